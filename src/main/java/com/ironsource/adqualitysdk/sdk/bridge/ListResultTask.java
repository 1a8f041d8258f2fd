/*
 * Hands a ready list to a ListLoadTask's callback through onLoaded when executed, passing the list
 * exactly as the constructor received it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ListResultTask extends BaseTask {
    private ListLoadTask task;
    private List items;

    ListResultTask(ListLoadTask listLoadTask, List list) {
        this.task = listLoadTask;
        this.items = list;
    }

    @Override
    public final void execute() {
        this.task.callback.onLoaded(this.items);
    }
}
