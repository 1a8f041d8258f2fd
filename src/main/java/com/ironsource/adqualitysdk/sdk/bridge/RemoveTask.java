/*
 * Drops a subscriber's pending action; a running frame loop keeps going and posts whatever actions
 * remain.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RemoveTask extends Task {
    private FrameDispatcher outer;
    private Subscriber subscriber;

    RemoveTask(FrameDispatcher frameDispatcher, Subscriber subscriber) {
        super();
        this.outer = frameDispatcher;
        this.subscriber = subscriber;
    }

    @Override
    public final void execute() {
        this.outer.pendingActions.remove(this.subscriber);
    }
}
