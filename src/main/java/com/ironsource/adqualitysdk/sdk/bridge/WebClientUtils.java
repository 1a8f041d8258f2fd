/*
 * Finds the WebViewClient and WebChromeClient attached to a WebView, and runs script in a WebView
 * through loadUrl. On API 26 and later, when the remote config enables it and a one-time probe
 * shows the platform getter returns the exact instance that was set, the client is read through
 * that getter. Otherwise a one-time probe of a throwaway WebView searches its fields reflectively
 * to learn whether the client sits in a WebView field directly or one object deeper, records that
 * in ClientFlags, and later lookups on real views follow those flags. All state is static:
 * one-shot guards, cached probe results and two shared counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Field;
import java.util.List;

public final class WebClientUtils {
    /**
     * Mixed into every character by decode; set by the static initializer, which runs before any
     * method of the class can call decode.
     */
    private static long xorKey;
    /**
     * Shared counters that most methods rewrite from each other plus a constant, kept in 0..127 by
     * % 128.
     */
    private static int mixIndex = 1;
    private static int mixSeed = (mixIndex + 119) % 128;
    /**
     * One-shot guards for the probes. Each is cleared before its probe does any work, so a probe
     * that fails is never retried and its cached result keeps its default.
     */
    private static boolean needsClientInit = true;
    private static boolean needsClientCheck = true;
    private static boolean needsChromeCheck = true;
    /**
     * Cached probe results; they stay false unless a probe completes and sees the same instance
     * come back.
     */
    private static boolean webViewClientSupported = false;
    private static boolean chromeClientSupported = false;
    /**
     * Where the probe found each client. With both flags false, findHolder returns null without
     * searching, and the resolve methods then throw.
     */
    private static ClientFlags webViewClientFlags = new ClientFlags();
    private static ClientFlags webChromeClientFlags = new ClientFlags();

    static void initKey() {
        xorKey = 4208827416649762035L;
    }

    /**
     * A null view is skipped. The script is placed between two decoded strings, and the combined
     * string goes to loadUrl.
     */
    public static void loadScript(WebView webView, String script) {
        if (webView != null) {
            boolean attached = true;
            // getHandler returns null when the view is not attached to a window; the code then
            // falls back to checking that getRootView is non-null.
            if (webView.getHandler() == null) {
                mixSeed = (mixIndex + 43) % 128;
                attached = webView.getRootView() != null;
            }
            if (attached) {
                // Each decode key is a constant plus a ViewConfiguration value shifted right 16
                // bits; any value below 65536 adds 0, so 6089 + (250 >> 16) gives 6089.
                String functionScript = new StringBuilder().append(decode("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6089).intern()).append(script).append(decode("", 30851 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern()).toString();
                webView.loadUrl(functionScript);
                mixSeed = (mixIndex + 49) % 128;
            }
        }
        int i2 = mixIndex + 101;
        mixSeed = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the view's WebViewClient, or throws RuntimeException when the reflective path finds
     * no holder (the probe failed or found neither layout).
     */
    public static WebViewClient resolveWebViewClient(WebView webView) {
        mixSeed = (mixIndex + 15) % 128;
        WebViewClient client;
        // The SDK check comes first so the getter is only called where it exists. The config flag
        // is checked before canSetWebViewClient, so the probe WebView is built only when the
        // getter path is enabled.
        if (Build.VERSION.SDK_INT >= 26 && getConfig().isWebViewClientEnabled() && canSetWebViewClient(webView.getContext())) {
            int i = mixIndex + 85;
            mixSeed = i % 128;
            if (i % 2 != 0) {
                webView.getWebViewClient();
                throw null;
            }
            client = webView.getWebViewClient();
        } else {
            // The reflective path; initClients runs the probe on first use with this view's
            // context.
            Item<WebViewClient> holder = getWebViewClientHolder(webView);
            if (holder == null) {
                throw new RuntimeException(decode("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 19433).intern());
            }
            client = holder.getValue();
        }
        int i2 = mixIndex + 75;
        mixSeed = i2 % 128;
        if (i2 % 2 != 0) {
            int ignored = 97 / 0;
        }
        return client;
    }

    /**
     * Returns the view's WebChromeClient through the platform getter when the config flag is on
     * and the probe confirms the getter works; otherwise it uses the reflective holder, with the
     * same RuntimeException when none is found.
     */
    public static WebChromeClient resolveWebChromeClient(WebView webView) {
        int i = mixSeed + 53;
        mixIndex = i % 128;
        if ((i % 2 == 0 || Build.VERSION.SDK_INT >= 26) && getConfig().isWebChromeClientEnabled() && canSetWebChromeClient(webView.getContext())) {
            WebChromeClient client = webView.getWebChromeClient();
            mixSeed = (mixIndex + 121) % 128;
            return client;
        }
        Item<WebChromeClient> holder = getChromeClientHolder(webView);
        if (holder == null) {
            throw new RuntimeException(decode("", (ViewConfiguration.getTapTimeout() >> 16) + 36457).intern());
        }
        WebChromeClient client = holder.getValue();
        mixIndex = (mixSeed + 51) % 128;
        return client;
    }

    /**
     * True only when the resolved client is a ViewClientWrapper; it throws the same
     * RuntimeException as resolveWebViewClient when no holder is found.
     */
    public static boolean isWrappedWebViewClient(WebView webView) {
        int i = mixSeed + 83;
        mixIndex = i % 128;
        if (i % 2 == 0) {
            resolveWebViewClient(webView);
            throw null;
        }
        return resolveWebViewClient(webView) instanceof ViewClientWrapper;
    }

    // Checks once whether a client set on a WebView is returned unchanged by getWebViewClient().
    private static boolean canSetWebViewClient(Context context) {
        if (needsClientCheck) {
            try {
                // Cleared before the WebView is built, so if construction throws, later calls
                // return the cached false without probing again.
                needsClientCheck = false;
                WebView webView = new WebView(context);
                // An anonymous subclass is wrapped so the probe sets an object of a known class;
                // the identity test below treats a getter that returns any other object as
                // unsupported.
                ViewClientWrapper webViewClient = new ViewClientWrapper(null, new WebViewClient() {
                });
                webView.setWebViewClient(webViewClient);
                boolean supported = false;
                if (webViewClient == webView.getWebViewClient()) {
                    mixIndex = (mixSeed + 99) % 128;
                    supported = true;
                }
                webViewClientSupported = supported;
                mixIndex = (mixSeed + 17) % 128;
                return webViewClientSupported;
            } catch (Throwable e) {
                long threadTime = SystemClock.currentThreadTimeMillis();
                // The key becomes 2885, 2886 or 2887 by the sign of the thread time; a positive
                // time gives 2887. The error is reported and the method falls through to return
                // the cached false.
                ErrorReporter.report(decode("", (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 2886).intern(), decode("", TextUtils.indexOf("", '0', 0) + 4092).intern(), e, false);
            }
        }
        return webViewClientSupported;
    }

    // Checks once whether a client set on a WebView is returned unchanged by getWebChromeClient().
    private static boolean canSetWebChromeClient(Context context) {
        if (needsChromeCheck) {
            boolean supported = false;
            // No try here, so an exception from the WebView constructor reaches the caller;
            // because the guard is already cleared, every later call returns false.
            needsChromeCheck = false;
            WebView webView = new WebView(context);
            ChromeClientWrapper webChromeClient = new ChromeClientWrapper(null, new WebChromeClient() {
            });
            webView.setWebChromeClient(webChromeClient);
            if (webChromeClient == webView.getWebChromeClient()) {
                supported = true;
                mixSeed = (mixIndex + 1) % 128;
            } else {
                mixIndex = (mixSeed + 15) % 128;
            }
            chromeClientSupported = supported;
        }
        return chromeClientSupported;
    }

    // Probes a fresh WebView once to learn where its clients are stored.
    private static void initClients(Context context) {
        int i = mixSeed + 113;
        mixIndex = i % 128;
        if (i % 2 == 0) {
            boolean pending = needsClientInit;
            int ignored = 61 / 0;
            if (!pending) {
                mixIndex = (mixSeed + 13) % 128;
                return;
            }
        } else if (!needsClientInit) {
            mixIndex = (mixSeed + 13) % 128;
            return;
        }
        // Cleared before the probe, so a second call returns at once even if this probe fails.
        needsClientInit = false;
        try {
            // Both wrappers are installed on one throwaway view; checkClientFlags then searches it
            // and compares each found value with the instance that was set.
            WebView finderView = new WebView(context);
            ViewClientWrapper viewClientWrapper = new ViewClientWrapper(null, new WebViewClient() {
            });
            finderView.setWebViewClient(viewClientWrapper);
            ChromeClientWrapper webChromeClientWrapper = new ChromeClientWrapper(null, new WebChromeClient() {
            });
            finderView.setWebChromeClient(webChromeClientWrapper);
            webViewClientFlags = checkClientFlags(finderView, viewClientWrapper, webViewClientMatcher());
            webChromeClientFlags = checkClientFlags(finderView, webChromeClientWrapper, chromeClientMatcher());
            return;
        } catch (Throwable th) {
            // On failure, any flag assignment that finished before the exception stays; otherwise
            // the defaults (both false) remain.
            ErrorReporter.report(decode("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2887).intern(), decode("", 13591 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), th, false);
        }
        mixIndex = (mixSeed + 13) % 128;
    }

    private static Item<WebViewClient> getWebViewClientHolder(WebView webView) {
        mixSeed = (mixIndex + 49) % 128;
        // The probe runs first so webViewClientFlags reflects where this device stores the client
        // before the real view is searched.
        initClients(webView.getContext());
        Item<WebViewClient> holder = findHolder(webView, webViewClientMatcher(), webViewClientFlags);
        int i = mixSeed + 45;
        mixIndex = i % 128;
        if (i % 2 == 0) {
            int ignored = 12 / 0;
        }
        return holder;
    }

    private static Item<WebChromeClient> getChromeClientHolder(WebView webView) {
        int i = mixIndex + 83;
        mixSeed = i % 128;
        if (i % 2 != 0) {
            initClients(webView.getContext());
            findHolder(webView, chromeClientMatcher(), webChromeClientFlags);
            throw null;
        }
        initClients(webView.getContext());
        Item<WebChromeClient> holder = findHolder(webView, chromeClientMatcher(), webChromeClientFlags);
        mixSeed = (mixIndex + 51) % 128;
        return holder;
    }

    /**
     * Synchronized and uncached: every lookup reads the current remote config from the Manager
     * singleton.
     */
    private static synchronized RemoteConfig getConfig() {
        mixIndex = (mixSeed + 89) % 128;
        RemoteConfig remoteConfig = Manager.getInstance().getRemoteConfig();
        int i = mixSeed + 53;
        mixIndex = i % 128;
        if (i % 2 != 0) {
            return remoteConfig;
        }
        throw null;
    }

    /**
     * Follows the layout that the probe recorded. It searches the WebView's fields using the
     * configured name list and depth, then goes one level deeper only when the probe found the
     * client nested.
     */
    private static <T> Item<T> findHolder(WebView webView, ClientMatcher clientMatcher, ClientFlags clientFlags) {
        try {
            if (!clientFlags.isEitherSet()) {
                mixIndex = (mixSeed + 107) % 128;
                return null;
            }
            Item<T> holder = findInWebView(webView, clientMatcher, getConfig().getWebViewFields(), getConfig().getWebViewDepth());
            if (clientFlags.isChromeSet() && holder != null) {
                int i = mixSeed + 121;
                mixIndex = i % 128;
                T value;
                if (i % 2 == 0) {
                    value = holder.getValue();
                    int ignored = 15 / 0;
                    if (value == null) {
                        return holder;
                    }
                } else {
                    value = holder.getValue();
                    if (value == null) {
                        return holder;
                    }
                }
                // The stored object is a wrapper; look for the client inside it.
                if (!value.getClass().equals(holder.getField().getType())) {
                    holder = createCheckedHolder(value, clientMatcher, getConfig().getClientFields(), getConfig().getClientDepth());
                }
            }
            return holder;
        } catch (Throwable th) {
            // Any reflective failure is reported and yields null, which the resolve methods turn
            // into a RuntimeException.
            ErrorReporter.report(decode("", Drawable.resolveOpacity(0, 0) + 2887).intern(), decode("", 58013 - Color.green(0)).intern(), th, false);
            return null;
        }
    }

    /**
     * Classifies where the instance that was set ended up. The value found in a WebView field
     * equal to it sets clientSet; if the value differs and a search inside it finds the instance,
     * chromeSet is set; if neither holds, both flags stay false.
     */
    private static <T> ClientFlags checkClientFlags(WebView webView, T sent, ClientMatcher clientMatcher) {
        ClientFlags flags = new ClientFlags();
        Item<T> holder = findInWebView(webView, clientMatcher, getConfig().getWebViewFields(), getConfig().getWebViewDepth());
        if (holder != null) {
            int i = mixIndex + 57;
            mixSeed = i % 128;
            if (i % 2 != 0) {
                holder.getValue();
                throw null;
            }
            T value = holder.getValue();
            // Identity, not equals: a copy or a re-wrapped client does not count as a match.
            if (value == sent) {
                mixSeed = (mixIndex + 13) % 128;
                flags.markClientSet();
                return flags;
            }
            holder = createCheckedHolder(value, clientMatcher, getConfig().getClientFields(), getConfig().getClientDepth());
            if (holder != null) {
                if (holder.getValue() == sent) {
                    mixSeed = (mixIndex + 91) % 128;
                    flags.markChromeSet();
                }
                return flags;
            }
        }
        return flags;
    }

    /**
     * Searches inside an arbitrary object rather than the WebView, using the client field list and
     * depth from the config.
     */
    private static <T> Item<T> createCheckedHolder(T object, ClientMatcher clientMatcher, List<String> classMatchers, int maxDepth) {
        int i1 = mixSeed + 107;
        mixIndex = i1 % 128;
        if (i1 % 2 == 0) {
            createResultHolder(object, clientMatcher, classMatchers, maxDepth);
            throw null;
        }
        Item<T> resultHolder = createResultHolder(object, clientMatcher, classMatchers, maxDepth);
        int i = mixSeed + 63;
        mixIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return resultHolder;
    }

    /**
     * Roots the reflective search at the WebView itself.
     */
    private static <T> Item<T> findInWebView(WebView webView, ClientMatcher clientMatcher, List<String> classMatchers, int maxDepth) {
        int i = mixSeed + 115;
        mixIndex = i % 128;
        int parity = i % 2;
        Item<T> resultHolder = createResultHolder(webView, clientMatcher, classMatchers, maxDepth);
        if (parity == 0) {
            int ignored = 32 / 0;
        }
        return resultHolder;
    }

    private static <T> Item<T> createResultHolder(Object object, ClientMatcher clientMatcher, final List<String> list, int maxDepth) {
        // The search itself is delegated to the holder factory. The FieldProvider lists each
        // visited object's fields through FieldFinder, filtered by the given name list, and
        // initializes the ServiceLocator on every request.
        FieldFinderHolderFactory holderFactory = ServiceLocator.getInstance().getHolderFactory();
        Item<T> createHolder = holderFactory.createHolder(object, clientMatcher, new FieldProvider() {
            @Override
            public final Field[] getFields(Object o) {
                ServiceLocator.getInstance().initialize();
                return FieldFinder.getAllFields(o.getClass(), true, -1, list);
            }
        }, list, maxDepth);
        mixSeed = (mixIndex + 19) % 128;
        return createHolder;
    }

    private static ClientMatcher webViewClientMatcher() {
        ClientMatcher matcher = new ClientMatcher() {
            @Override
            public final boolean matches(Item item) {
                // Exact type test: a field declared as a WebViewClient subclass or as Object does
                // not match.
                return WebViewClient.class.equals(item.getField().getType());
            }
        };
        mixIndex = (mixSeed + 65) % 128;
        return matcher;
    }

    private static ClientMatcher chromeClientMatcher() {
        ClientMatcher matcher = new ClientMatcher() {
            @Override
            public final boolean matches(Item item) {
                // Same exact-type rule as the WebViewClient matcher, applied to WebChromeClient
                // fields.
                return WebChromeClient.class.equals(item.getField().getType());
            }
        };
        int i = mixIndex + 119;
        mixSeed = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return matcher;
    }

    // XOR-decodes an obfuscated string with the given key.
    private static String decode(String encoded, int key) {
        // Each character becomes chars[i] ^ (key * i) ^ xorKey, computed in long and cut to 16
        // bits. The key and position live in shared CipherState2 fields, so the whole loop holds
        // its lock to keep concurrent calls from mixing them.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (CipherState2.lock) {
            CipherState2.key = key;
            char[] result = new char[chars.length];
            CipherState2.index = 0;
            while (true) {
                int index = CipherState2.index;
                if (index >= chars.length) {
                    return new String(result);
                }
                result[index] = (char) (chars[index] ^ CipherState2.key * index ^ xorKey);
                CipherState2.index++;
            }
        }
    }

    static {
        initKey();
    }

    /**
     * Probe result for one client kind: clientSet means the client sits directly in a WebView
     * field, and chromeSet means it sits one object deeper. Both kinds use the same pair of flags,
     * despite the name.
     */
    static final class ClientFlags {
        private boolean clientSet = false;
        private boolean chromeSet = false;

        private ClientFlags() {
        }

        private boolean isClientSet() {
            return clientSet;
        }

        final boolean isChromeSet() {
            return chromeSet;
        }

        final void markChromeSet() {
            chromeSet = true;
        }

        final boolean isEitherSet() {
            return isClientSet() || isChromeSet();
        }

        final void markClientSet() {
            clientSet = true;
        }
    }
}
