/*
 * Chrome client that forwards a page's JavaScript prompt message to the bridge and reports the
 * first full-progress event as a page load.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebViewBridge2ChromeClient extends WebChromeClient {
    private WebViewBridge2 bridge;
    private boolean progressDone = false;

    WebViewBridge2ChromeClient(WebViewBridge2 webViewBridge2) {
        this.bridge = webViewBridge2;
    }

    @Override
    public final boolean onJsPrompt(WebView webView, String str, String str2, String str3, JsPromptResult jsPromptResult) {
        this.bridge.onJsPrompt(webView, str2);
        // Returning false leaves the prompt to the WebView's default handling.
        return false;
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        // progressDone is never cleared, so each instance reports reaching 100 at most once.
        if (i == 100 && !this.progressDone) {
            this.progressDone = true;
            this.bridge.onPageLoaded(webView);
        }
    }
}
