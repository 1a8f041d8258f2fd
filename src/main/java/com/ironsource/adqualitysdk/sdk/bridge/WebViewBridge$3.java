/*
 * Wraps a media error listener so that each onError call is re-delivered to it through a task
 * posted on the main thread, with the same source and MediaPlayer.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class WebViewBridge$3 implements ErrorSource.ErrorListener {
    final ErrorSource.ErrorListener val$listener;

    WebViewBridge$3(ErrorSource.ErrorListener listener) {
        this.val$listener = listener;
    }

    @Override
    public final void onError(final ErrorSource source, final MediaPlayer mediaPlayer) {
        MainThreadPoster.post(new BaseTask() {
            @Override
            public final void run() {
                val$listener.onError(source, mediaPlayer);
            }
        });
    }
}
