/*
 * Main-thread task that WebViewBridge$1.dispatch posts when the listener is not synchronous. When
 * it runs, it evaluates the chosen attach or detach expression with the owner's binding and API
 * call and the argument list built earlier.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class WebViewBridge$1$3 extends BaseTask {
    private WebViewBridge$1 owner;
    private Expression val$expression;
    private List val$finalArgs;

    WebViewBridge$1$3(WebViewBridge$1 owner, Expression expression, List finalArgs) {
        super();
        this.owner = owner;
        this.val$expression = expression;
        this.val$finalArgs = finalArgs;
    }

    @Override
    public final void run() {
        Expression expression = this.val$expression;
        WebViewBridge$1 listener = this.owner;
        expression.evaluate(listener.val$binding, listener.val$apiCall, this.val$finalArgs);
    }
}
