/*
 * Broadcast receiver that evaluates an Expression with a fixed Binding and ApiCall each time a
 * broadcast arrives. The argument list holds the receiver, the context and the intent, followed by
 * the caller's extra arguments. With sync set, it evaluates inside onReceive; otherwise it posts a
 * WebViewBridge$6$3 task, which later calls dispatchReceived on the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class WebViewBridge$6 extends BroadcastReceiver {
    private WebViewBridge val$bridge;
    private boolean val$sync;
    final Expression val$expression;
    final Binding val$binding;
    final ApiCall val$apiCall;
    final List val$args;

    WebViewBridge$6(WebViewBridge bridge, boolean sync, Expression expression, Binding binding, ApiCall apiCall, List args) {
        super();
        this.val$bridge = bridge;
        this.val$sync = sync;
        this.val$expression = expression;
        this.val$binding = binding;
        this.val$apiCall = apiCall;
        this.val$args = args;
    }

    /**
     * Static so the posted task can build the same argument list as the synchronous path, with the
     * receiver, context and intent placed first.
     */
    static void dispatchReceived(WebViewBridge$6 receiver, Expression expression, Binding binding, ApiCall apiCall, List args, Context context, Intent intent) {
        expression.evaluate(binding, apiCall, WebViewBridge.buildArgs(args, new Object[]{receiver, context, intent}));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // In synchronous mode the expression runs on the thread that delivered the broadcast, and
        // the method returns before anything is posted.
        if (this.val$sync) {
            this.val$expression.evaluate(this.val$binding, this.val$apiCall, WebViewBridge.buildArgs(this.val$args, new Object[]{this, context, intent}));
            return;
        }
        MainThreadPoster.post(new WebViewBridge$6$3(this, context, intent));
    }
}
