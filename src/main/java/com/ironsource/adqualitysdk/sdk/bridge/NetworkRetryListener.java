/*
 * Retries a content fetch when connectivity returns: onAvailable first removes this listener from
 * the loader's network monitor, then re-runs the loader's fetch for the saved request and
 * callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class NetworkRetryListener implements AvailabilityListener {
    private FetchTask task;
    private ContentRequest request;
    private ResultCallback callback;

    NetworkRetryListener(FetchTask task, ContentRequest request, ResultCallback callback) {
        this.task = task;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onAvailable() {
        ContentLoader.access$15100(task.loader).getNetworkMonitor().removeListener(this);
        ContentLoader.access$15200(task.loader, request, callback);
    }
}
