/*
 * Holds a WebView weakly and installs wrapper clients that combine the WebView's existing client
 * with the bridge's own. setViewClient wraps the resolved view client, stores the wrapper as the
 * page state and records success in clientSet. setChromeClient wraps the resolved chrome client
 * only when one exists and is not already wrapped. Failures in either method are passed to
 * ErrorReporter and are not rethrown. The static counters and the decode lock are shared by every
 * holder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public final class WebViewHolder {
    private static char[] encoded = {};
    private static long key = 7554628286931770922L;
    /**
     * Static counters shared by all holders. Each is updated modulo 128, and their parity selects
     * branches in getWebView, isClientSet, getState and storeState.
     */
    private static int flowState = 1;
    private static int flowCounter = 0;
    /**
     * Weak references keep the holder from holding the WebView or the installed wrapper in memory.
     */
    private WeakReference<WebView> webViewRef;
    private WeakReference<WebStates.PageState> stateRef;
    private boolean clientSet;

    public WebViewHolder(WebView webView) {
        this.webViewRef = new WeakReference<>(webView);
    }

    public void setViewClient(WebViewClient webViewClient) {
        flowState = (flowCounter + 77) % 128;
        WebView webView = getWebView();
        if (webView != null) {
            try {
                WebViewClient resolveWebViewClient = WebClientUtils.resolveWebViewClient(webView);
                ViewClientWrapper viewClientWrapper = new ViewClientWrapper(resolveWebViewClient, webViewClient);
                // The wrapper itself is stored as the page state, so getState returns the
                // installed wrapper until it is collected.
                storeState(viewClientWrapper);
                webView.setWebViewClient(viewClientWrapper);
                this.clientSet = true;
            } catch (Exception e) {
                float minVolume = AudioTrack.getMinVolume();
                // The failure is reported rather than rethrown, and clientSet goes false so
                // isPageReady shows it.
                ErrorReporter.report(decode(minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1), (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), 16 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), decode(TextUtils.getTrimmedLength("") + 16, (char) (ViewConfiguration.getWindowTouchSlop() >> 8), 27 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), e, false);
                this.clientSet = false;
                return;
            }
            flowState = (flowCounter + 105) % 128;
            return;
        }
        // A collected WebView also leaves clientSet false.
        this.clientSet = false;
    }

    public void setChromeClient(WebChromeClient webChromeClient) {
        flowCounter = (flowState + 13) % 128;
        WebView webView = getWebView();
        if (webView != null) {
            try {
                WebChromeClient resolveWebChromeClient = WebClientUtils.resolveWebChromeClient(webView);
                // Skips when no chrome client is set or it is already wrapped, so repeated
                // installs don't nest wrappers. This method never changes clientSet.
                if (resolveWebChromeClient == null || resolveWebChromeClient instanceof ChromeClientWrapper) {
                    return;
                }
                ChromeClientWrapper chromeClientWrapper = new ChromeClientWrapper(resolveWebChromeClient, webChromeClient);
                referenceState(chromeClientWrapper);
                webView.setWebChromeClient(chromeClientWrapper);
            } catch (Exception e) {
                long threadTime = SystemClock.currentThreadTimeMillis();
                float maxVolume = AudioTrack.getMaxVolume();
                String tag = decode((threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)) - 1, (char) ((maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) - 1), 16 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
                float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                ErrorReporter.report(tag, decode(43 - (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1)), (char) (37142 - (ViewConfiguration.getTapTimeout() >> 16)), 29 - View.MeasureSpec.getSize(0)).intern(), e, false);
                return;
            }
            flowCounter = (flowState + 83) % 128;
        }
    }

    /**
     * Returns null once the WebView has been collected, and both setters check for that.
     */
    public WebView getWebView() {
        int i = flowCounter + 101;
        flowState = i % 128;
        if (i % 2 == 0) {
            this.webViewRef.get();
            throw null;
        }
        return this.webViewRef.get();
    }

    public boolean isClientSet() {
        int i = flowState + 53;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            boolean z2 = this.clientSet;
            int i2 = 40 / 0;
            return z2;
        }
        return this.clientSet;
    }

    /**
     * Null until storeState has run, or once the stored wrapper has been collected.
     */
    public WebStates.PageState getState() {
        WeakReference<WebStates.PageState> weakReference = this.stateRef;
        if (weakReference != null) {
            flowState = (flowCounter + 113) % 128;
            WebStates.PageState pageState = weakReference.get();
            int i = flowState + 121;
            flowCounter = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return pageState;
        }
        return null;
    }

    private void storeState(final WebStates.PageState pageState) {
        this.stateRef = new WeakReference<>(pageState);
        int i = flowState + 9;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    private static void referenceState(final WebStates.PageState pageState) {
        new WeakReference<>(pageState);
        int i = flowState + 79;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    // XORs a slice of the encoded table with a position-dependent key and a mask char.
    private static String decode(int offset, char mask, int length) {
        // The index is the shared static StreamCipherState.position, so the lock keeps concurrent
        // calls from advancing it together.
        synchronized (StreamCipherState.lock) {
            char[] chars = new char[length];
            StreamCipherState.position = 0;
            while (StreamCipherState.position < length) {
                // Each char is the table char at offset plus index, XORed with index times key and
                // then with mask, narrowed to 16 bits. At index 0 the product is 0, so only the
                // mask applies.
                chars[StreamCipherState.position] = (char) (encoded[offset + StreamCipherState.position] ^ ((((long) StreamCipherState.position) * key) ^ mask));
                StreamCipherState.position++;
            }
            return new String(chars);
        }
    }
}
