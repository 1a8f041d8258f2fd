/*
 * Wraps a touch handler so that each touch is handed to it later on the main thread. It copies the
 * event with MotionEvent.obtain because the framework may recycle the original after onTouch
 * returns. It always returns false, so the event is never reported as consumed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

final class WebViewBridge$12 implements TouchDispatcher.TouchHandler {
    final TouchDispatcher.TouchHandler val$handler;

    WebViewBridge$12(TouchDispatcher.TouchHandler handler) {
        this.val$handler = handler;
    }

    @Override
    public final boolean onTouch(final TouchDispatcher touchDispatcher, final View v, MotionEvent event) {
        final MotionEvent copy = MotionEvent.obtain(event);
        MainThreadPoster.post(new BaseTask() {
            @Override
            public final void run() {
                val$handler.onTouch(touchDispatcher, v, copy);
            }
        });
        return false;
    }
}
