/*
 * Wraps a click callback so that every click event is forwarded to it through a task posted on the
 * main thread, with the same wrapper and view, instead of on the caller's thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

final class WebViewBridge$14 implements ClickListenerWrapper.ClickCallback {
    final ClickListenerWrapper.ClickCallback val$callback;

    WebViewBridge$14(ClickListenerWrapper.ClickCallback callback) {
        this.val$callback = callback;
    }

    @Override
    public final void onClickEvent(final ClickListenerWrapper clickListener, final View v) {
        MainThreadPoster.post(new BaseTask() {
            @Override
            public final void run() {
                val$callback.onClickEvent(clickListener, v);
            }
        });
    }
}
