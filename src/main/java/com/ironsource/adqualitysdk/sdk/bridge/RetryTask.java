/*
 * Restarts the frame loop for the dispatcher reached through the SchedulerTaskImpl when no loop is
 * running and at least one action is pending. Setting frameScheduled before posting keeps a second
 * loop from starting.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;

final class RetryTask extends Task {
    private SchedulerTaskImpl outer;

    RetryTask(SchedulerTaskImpl schedulerTask) {
        super();
        this.outer = schedulerTask;
    }

    @Override
    public final void execute() {
        FrameDispatcher frameDispatcher = this.outer.scheduleTask.dispatcher;
        if (!frameDispatcher.frameScheduled) {
            if (!new HashMap(frameDispatcher.pendingActions).isEmpty()) {
                frameDispatcher.frameScheduled = true;
                MainThreadPoster.post(new PostFramesTask(frameDispatcher));
            }
        }
    }
}
