/*
 * Finishes a ListLoadTask with a new empty list, calling its callback's onLoaded when the task
 * executes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

final class EmptyResultTask extends BaseTask {
    private ListLoadTask task;

    EmptyResultTask(ListLoadTask listLoadTask) {
        this.task = listLoadTask;
    }

    @Override
    public final void execute() {
        this.task.callback.onLoaded(new ArrayList());
    }
}
