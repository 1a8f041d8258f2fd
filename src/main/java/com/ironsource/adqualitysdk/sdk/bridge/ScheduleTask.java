/*
 * Creates the dispatcher's SchedulerTaskImpl once and posts a ScheduleRunnable to the main
 * handler. Later runs do nothing while frameTask is set, so repeated scheduleFrames calls collapse
 * into one.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ScheduleTask extends Task {
    final FrameDispatcher dispatcher;

    ScheduleTask(FrameDispatcher dispatcher) {
        super();
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute() {
        if (this.dispatcher.frameTask == null) {
            this.dispatcher.frameTask = new SchedulerTaskImpl(this);
            this.dispatcher.mainHandler.post(new ScheduleRunnable(this));
        }
    }
}
