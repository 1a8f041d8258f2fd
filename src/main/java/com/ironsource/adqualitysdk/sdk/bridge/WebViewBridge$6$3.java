/*
 * Main-thread task that WebViewBridge$6.onReceive posts when it is not synchronous. It passes the
 * owner's expression, binding, API call and extra arguments, along with the broadcast's context
 * and intent, to dispatchReceived.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

final class WebViewBridge$6$3 extends BaseTask {
    private WebViewBridge$6 owner;
    private Context val$context;
    private Intent val$intent;

    WebViewBridge$6$3(WebViewBridge$6 owner, Context context, Intent intent) {
        super();
        this.owner = owner;
        this.val$context = context;
        this.val$intent = intent;
    }

    @Override
    public final void run() {
        WebViewBridge$6 receiver = this.owner;
        WebViewBridge$6.dispatchReceived(receiver, receiver.val$expression, receiver.val$binding, receiver.val$apiCall, receiver.val$args, this.val$context, this.val$intent);
    }
}
