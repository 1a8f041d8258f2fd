/*
 * Wraps a prepared-media listener so that each onPrepared call is forwarded through a task posted
 * on the main thread, carrying the same source and MediaPlayer to the wrapped listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class WebViewBridge$2 implements PreparedSource.PreparedListener {
    final PreparedSource.PreparedListener val$listener;

    WebViewBridge$2(PreparedSource.PreparedListener listener) {
        this.val$listener = listener;
    }

    @Override
    public final void onPrepared(final PreparedSource source, final MediaPlayer mediaPlayer) {
        MainThreadPoster.post(new BaseTask() {
            @Override
            public final void run() {
                val$listener.onPrepared(source, mediaPlayer);
            }
        });
    }
}
