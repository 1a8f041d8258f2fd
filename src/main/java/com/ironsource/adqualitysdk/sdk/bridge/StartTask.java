/*
 * Posts a ResetTask for the dispatcher reached through its SchedulerTaskImpl, so the frame loop
 * stops on a later pass rather than at once.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StartTask extends Task {
    private SchedulerTaskImpl outer;

    StartTask(SchedulerTaskImpl schedulerTask) {
        super();
        this.outer = schedulerTask;
    }

    @Override
    public final void execute() {
        MainThreadPoster.post(new ResetTask(this.outer.scheduleTask.dispatcher));
    }
}
