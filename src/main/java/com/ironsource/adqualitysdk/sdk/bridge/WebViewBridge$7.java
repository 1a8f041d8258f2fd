package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/**
 * Wraps a media info callback so that each info event, with its what and extra codes, is forwarded
 * through a task posted on the main thread. It always returns false at once, before the wrapped
 * callback runs.
 */
final class WebViewBridge$7 implements MediaInfoListenerWrapper.InfoCallback {
    final MediaInfoListenerWrapper.InfoCallback val$listener;

    WebViewBridge$7(MediaInfoListenerWrapper.InfoCallback listener) {
        this.val$listener = listener;
    }

    @Override
    public final boolean onInfoEvent(final MediaInfoListenerWrapper source, final MediaPlayer mediaPlayer, final int what, final int extra) {
        MainThreadPoster.post(new BaseTask() {
            @Override
            public final void run() {
                val$listener.onInfoEvent(source, mediaPlayer, what, extra);
            }
        });
        return false;
    }
}
