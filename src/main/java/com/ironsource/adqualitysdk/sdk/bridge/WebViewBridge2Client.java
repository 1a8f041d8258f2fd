/*
 * View client that routes URLs starting with the bridge scheme to onBridgeMessage and cancels
 * those navigations. Other URLs go to onUrlLoading with a redirect flag. The flag comes from start
 * and finish events tracked in startDone and finishDone and from the last recorded original URL.
 * Both page start and page finish notify onPageLoaded.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewBridge2Client extends WebViewClient {
    private WebViewBridge2 bridge;
    private boolean startDone = false;
    private boolean finishDone = false;
    private String lastUrl = null;

    WebViewBridge2Client(WebViewBridge2 webViewBridge2) {
        this.bridge = webViewBridge2;
    }

    private boolean checkRedirect(WebView webView) {
        // True when a start followed an earlier finish, or when the original URL no longer matches
        // lastUrl. A null original URL or a null lastUrl alone never counts as a change.
        return (this.startDone && this.finishDone) || !(webView.getOriginalUrl() == null || this.lastUrl == null || webView.getOriginalUrl().equals(this.lastUrl));
    }

    private boolean redirectBridge(WebView webView, String str) {
        // The text after the scheme becomes the payload; for scheme "b:" and URL "b:ping" the
        // payload is "ping". Returning true cancels the navigation.
        if (!str.startsWith(this.bridge.bridgeScheme)) {
            return false;
        }
        // Recording the current original URL stops a bridge call from making the next navigation
        // look like a redirect.
        this.lastUrl = webView.getOriginalUrl();
        this.bridge.onBridgeMessage(webView, this.bridge.bridgeScheme, str.substring(this.bridge.bridgeScheme.length()));
        return true;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        this.bridge.onPageLoaded(webView);
        // Clearing startDone means only a later onPageStarted can pair with this finish in
        // checkRedirect.
        this.startDone = false;
        this.finishDone = true;
        if (this.lastUrl == null) {
            this.lastUrl = webView.getOriginalUrl();
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        this.bridge.onPageLoaded(webView);
        this.startDone = true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        if (redirectBridge(webView, str)) {
            return true;
        }
        if (this.lastUrl == null) {
            this.lastUrl = webView.getOriginalUrl();
        }
        this.bridge.onUrlLoading(webView, str, checkRedirect(webView));
        // After reporting, the state matches a just-finished page, so the next onPageStarted makes
        // checkRedirect true.
        this.finishDone = true;
        this.startDone = false;
        return false;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // Delegates with the request URL as a string.
        return shouldOverrideUrlLoading(webView, webResourceRequest.getUrl().toString());
    }
}
