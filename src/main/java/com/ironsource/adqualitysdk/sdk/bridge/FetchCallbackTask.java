/*
 * Delivers a looked-up value, null included, unchanged to the ResultCallback held by the
 * FetchValueTask that created this task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FetchCallbackTask extends Task {
    private FetchValueTask outer;
    private String value;

    FetchCallbackTask(FetchValueTask fetchTask, String str) {
        super();
        this.outer = fetchTask;
        this.value = str;
    }

    @Override
    public final void execute() {
        this.outer.callback.onResult(this.value);
    }
}
