/*
 * Clears frameScheduled, so the next PostFramesTask run drops the frame callback and stops the
 * loop.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ResetTask extends Task {
    private FrameDispatcher outer;

    ResetTask(FrameDispatcher frameDispatcher) {
        super();
        this.outer = frameDispatcher;
    }

    @Override
    public final void execute() {
        this.outer.frameScheduled = false;
    }
}
