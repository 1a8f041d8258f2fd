/*
 * Keeps one bridge per WebView and fans out the page, navigation, prompt and bridge-message
 * callbacks from the wrapped clients to registered listeners. On construction, a WebViewHolder
 * installs a WebViewBridge2Client and a WebViewBridge2ChromeClient, and both call back into this
 * object. Listeners are kept in a set, so registering the same listener twice has no extra effect.
 * The reinstall methods put fresh client instances in place, which resets their per-instance
 * tracking.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class WebViewBridge2 implements WebViewListener {
    /**
     * Weak keys let an entry drop out once its WebView is unreachable elsewhere.
     */
    private static Map<WebView, WebViewBridge2> instances = new WeakHashMap<>();
    String bridgeScheme;
    private Set<WebViewListener> listeners = new HashSet<>();
    private WebViewHolder viewHolder;

    /**
     * Returns the already registered bridge when one exists, so bridgeScheme is taken only from
     * the first call for a given WebView.
     */
    public static WebViewBridge2 getInstance(WebView webView, String bridgeScheme) {
        WebViewBridge2 bridge2 = instances.get(webView);
        if (bridge2 == null) {
            bridge2 = new WebViewBridge2(webView, bridgeScheme);
            instances.put(webView, bridge2);
        }
        return bridge2;
    }

    private WebViewBridge2(WebView inner, String s) {
        this.bridgeScheme = s;
        viewHolder = new WebViewHolder(inner);
        viewHolder.setViewClient(new WebViewBridge2Client(this));
        viewHolder.setChromeClient(new WebViewBridge2ChromeClient(this));
    }

    public final void addListener(WebViewListener webViewListener) {
        this.listeners.add(webViewListener);
    }

    public final WebStates.PageState getState() {
        return this.viewHolder.getState();
    }

    public final void removeListener(WebViewListener webViewListener) {
        this.listeners.remove(webViewListener);
    }

    public final WebView getWebView() {
        return this.viewHolder.getWebView();
    }

    /**
     * True only after the holder has installed the wrapped view client. It is false if the WebView
     * was gone or the install threw.
     */
    public final boolean isPageReady() {
        return this.viewHolder.isClientSet();
    }

    @Override
    public final void onPageLoaded(WebView webView) {
        // A copy is iterated so listeners can add or remove themselves during dispatch; null
        // entries are skipped.
        for (WebViewListener webViewListener : new HashSet<>(this.listeners)) {
            if (webViewListener != null) {
                webViewListener.onPageLoaded(webView);
            }
        }
    }

    @Override
    public final void onUrlLoading(WebView webView, String s, boolean z) {
        for (WebViewListener webViewListener : new HashSet<>(this.listeners)) {
            if (webViewListener != null) {
                webViewListener.onUrlLoading(webView, s, z);
            }
        }
    }

    @Override
    public final void onJsPrompt(WebView webView, String s) {
        for (WebViewListener webViewListener : new HashSet<>(this.listeners)) {
            if (webViewListener != null) {
                webViewListener.onJsPrompt(webView, s);
            }
        }
    }

    /**
     * A new client starts with cleared start, finish and last-URL tracking.
     */
    public final void reinstallViewClient() {
        this.viewHolder.setViewClient(new WebViewBridge2Client(this));
    }

    @Override
    public final void onBridgeMessage(WebView webView, String str, String str2) {
        for (WebViewListener webViewListener : new HashSet<>(this.listeners)) {
            if (webViewListener != null) {
                webViewListener.onBridgeMessage(webView, str, str2);
            }
        }
    }

    /**
     * A new chrome client has progressDone cleared, but the holder skips installing it when the
     * resolved chrome client is already a ChromeClientWrapper.
     */
    public final void reinstallChromeClient() {
        this.viewHolder.setChromeClient(new WebViewBridge2ChromeClient(this));
    }
}
