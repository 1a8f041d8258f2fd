/*
 * Performs one frame-loop step. While frameScheduled is set, it posts every subscriber's action to
 * the main handler and asks Choreographer to run this same task on the next frame through a cached
 * FrameCallbackImpl. Once the flag is false, it drops the cached callback and the loop ends.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Choreographer;

import java.util.HashMap;

final class PostFramesTask extends Task {

    private FrameDispatcher dispatcher;

    PostFramesTask(FrameDispatcher dispatcher) {
        super();
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute() {
        if (this.dispatcher.frameScheduled) {
            // Iterates a snapshot of the map taken at this frame.
            HashMap<Subscriber, Task> hashMap = new HashMap<>(this.dispatcher.pendingActions);

            for (Subscriber subscriber : hashMap.keySet()) {
                this.dispatcher.mainHandler.post((Runnable) hashMap.get(subscriber));
            }

            if (this.dispatcher.frameCallback == null) {
                this.dispatcher.frameCallback = new FrameCallbackImpl(this);
            }

            Choreographer.getInstance().postFrameCallback(this.dispatcher.frameCallback);
            return;
        }

        this.dispatcher.frameCallback = null;
    }
}
