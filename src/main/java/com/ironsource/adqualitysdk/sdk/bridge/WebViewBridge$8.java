package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/**
 * Wraps a media completion listener so that each onCompletion call is re-delivered to it through a
 * task posted on the main thread, with the same source and MediaPlayer.
 */
final class WebViewBridge$8 implements CompletionSource.CompletionListener {
    final CompletionSource.CompletionListener val$listener;

    WebViewBridge$8(CompletionSource.CompletionListener listener) {
        this.val$listener = listener;
    }

    @Override
    public final void onCompletion(final CompletionSource source, final MediaPlayer mediaPlayer) {
        MainThreadPoster.post(new BaseTask() {
            @Override
            public final void run() {
                val$listener.onCompletion(source, mediaPlayer);
            }
        });
    }
}
