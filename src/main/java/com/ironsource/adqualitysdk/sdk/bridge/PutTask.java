/*
 * Records a call to the subscriber's onFrame as that subscriber's pending action. It then starts
 * the frame loop if none is running and actions are pending, setting frameScheduled before posting
 * so that a later PutTask does not start a second loop.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;

final class PutTask extends Task {
    private FrameDispatcher dispatcher;
    final Subscriber subscriber;

    PutTask(FrameDispatcher frameDispatcher, Subscriber subscriber) {
        super();
        this.dispatcher = frameDispatcher;
        this.subscriber = subscriber;
    }

    @Override
    public final void execute() {
        final PutTask putTask = this;

        this.dispatcher.pendingActions.put(this.subscriber, new Task() {
            @Override
            public final void execute() {
                putTask.subscriber.onFrame();
            }
        });

        if (!this.dispatcher.frameScheduled) {
            FrameDispatcher frameDispatcher = this.dispatcher;
            if (!new HashMap(frameDispatcher.pendingActions).isEmpty()) {
                frameDispatcher.frameScheduled = true;
                MainThreadPoster.post(new PostFramesTask(frameDispatcher));
            }
        }
    }
}
