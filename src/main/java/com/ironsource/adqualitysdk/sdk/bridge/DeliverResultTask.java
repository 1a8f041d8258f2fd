/*
 * FetchTask posts this after caching non-empty content; execute passes that content to the
 * callback, and the constructor keeps no cache key.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DeliverResultTask extends BaseTask {
    private ResultCallback callback;
    private String result;

    DeliverResultTask(ResultCallback callback, String cacheKey, String result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void execute() {
        callback.onResult(result);
    }
}
