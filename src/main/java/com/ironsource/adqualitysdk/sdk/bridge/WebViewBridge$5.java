/*
 * Subscriber that answers each event by evaluating an Expression with a fixed Binding and ApiCall.
 * It reuses one argument list for every event, with this subscriber briefly placed at its front.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class WebViewBridge$5 implements Subscriber {
    private List val$args;
    private Expression val$expression;
    private Binding val$binding;
    private ApiCall val$apiCall;

    WebViewBridge$5(List args, Expression expression, Binding binding, ApiCall apiCall) {
        this.val$args = args;
        this.val$expression = expression;
        this.val$binding = binding;
        this.val$apiCall = apiCall;
    }

    @Override
    public final void onEvent() {
        // Inserting at index 0 and removing afterwards restores the list to its original contents,
        // so the next event starts from the same arguments.
        this.val$args.add(0, this);
        this.val$expression.evaluate(this.val$binding, this.val$apiCall, this.val$args);
        this.val$args.remove(0);
    }
}
