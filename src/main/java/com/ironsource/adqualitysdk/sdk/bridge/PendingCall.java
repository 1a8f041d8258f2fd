package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Runs an expression with the stored arguments, with itself prepended.
 */
final class PendingCall extends BaseTask {
    private ApiCall request;
    private List argList;
    private Binding scope;
    private Expression handler;
    /**
     * @param list    The arguments for the callback.
     * @param expr    The callback expression.
     * @param binding The binding for the callback.
     * @param apiCall The originating call.
     */
    PendingCall(List list, Expression expr, Binding binding, ApiCall apiCall) {
        this.argList = list;
        this.handler = expr;
        this.scope = binding;
        this.request = apiCall;
    }

    @Override
    public final void run() {
        Expression expression = this.handler;
        // The expression receives this task as its first argument, followed by the stored
        // arguments. Removing it afterwards restores the list for the next run, unless handle
        // throws first.
        this.argList.add(0, this);
        expression.handle(this.scope, this.request, this.argList);
        this.argList.remove(0);
    }
}
