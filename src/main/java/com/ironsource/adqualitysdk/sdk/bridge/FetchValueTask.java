/*
 * Reads the value stored under the key when run, then posts it with this task to the main thread
 * for callback delivery.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FetchValueTask extends Task {
    private AsyncStorage asyncStorage;
    private String key;
    final AsyncStorage.ResultCallback callback;

    FetchValueTask(AsyncStorage asyncStorage, String str, AsyncStorage.ResultCallback resultCallback) {
        super();
        this.asyncStorage = asyncStorage;
        this.key = str;
        this.callback = resultCallback;
    }

    @Override
    public final void execute() {
        // The storage read runs on whichever thread calls execute; only the FetchCallbackTask runs
        // on the main thread.
        MainThreadPoster.postToMain(new FetchCallbackTask(this, this.asyncStorage.getValue(this.key)));
    }
}
