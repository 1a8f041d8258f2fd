/*
 * Main-thread task that evaluates the owning WebViewBridge$4's expression, with that owner's
 * binding and API call, against the argument list captured when the task was created.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class WebViewBridge$4$5 extends BaseTask {
    private WebViewBridge$4 owner;
    private List val$finalArgs;

    WebViewBridge$4$5(WebViewBridge$4 owner, List finalArgs) {
        super();
        this.owner = owner;
        this.val$finalArgs = finalArgs;
    }

    @Override
    public final void run() {
        WebViewBridge$4 listener = this.owner;
        listener.val$expression.evaluate(listener.val$binding, listener.val$apiCall, this.val$finalArgs);
    }
}
