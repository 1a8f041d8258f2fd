/*
 * Offers functions that take a positional argument list. Some look up clients and listeners
 * already attached to web views, views and media players; others build listener objects that
 * evaluate an Expression with a Binding and ApiCall when an event arrives. Built listeners receive
 * themselves and the event's values first, followed by the caller's extra arguments, through
 * buildArgs and prependArgs. Each set-listener function installs a callback through
 * ListenerInjector and wraps it, so the callback runs on the main thread unless the Boolean at
 * index 2 is true. Most factory functions log through Log2 and return null when reading their
 * arguments fails.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class WebViewBridge extends BaseFunction {
    static int stateIndex;
    static int stateCounter = 1;
    /**
     * Subtracted from every char looked up in keyTable by decryptText.
     */
    private static int cipherKey = 271;
    /**
     * Chosen first in decryptText: when true, the byte-array branch runs and the other two are
     * never reached.
     */
    private static boolean useByteKeys = true;
    /**
     * Consulted only when useByteKeys is false; it picks the char-array branch over the int-array
     * one.
     */
    private static boolean useCharKeys = true;
    private static char[] keyTable = {};
    /**
     * mixA to mixD are the four constants added inside each round of decryptCipher.
     */
    private static char mixA = '\u51bb';
    private static char mixD = '\u5288';
    private static char mixB = '\u69e6';
    private static char mixC = '\u264b';

    /**
     * Resolves the WebChromeClient currently used by the WebView at index 0, through
     * WebViewClientResolver.
     */
    public static WebChromeClient getChromeClient(List<Object> args) {
        int flow = stateIndex + 15;
        stateCounter = flow % 128;
        int parity = flow % 2;
        return WebViewClientResolver.resolveWebChromeClient(BaseFunction.getArg(args, 0, WebView.class));
    }

    /**
     * Resolves the WebViewClient currently used by the WebView at index 0, through
     * WebViewClientResolver.
     */
    public static WebViewClient getWebViewClient(List<Object> args) {
        stateIndex = (stateCounter + 15) % 128;
        WebViewClient client = WebViewClientResolver.resolveWebViewClient(BaseFunction.getArg(args, 0, WebView.class));
        int flow = stateCounter + 51;
        stateIndex = flow % 128;
        if (flow % 2 != 0) {
            throw null;
        }
        return client;
    }

    /**
     * Returns the JsBridge for the WebView at index 0. The length passed to decryptCipher is 9
     * whenever the tap timeout is below 65536 ms, because the shift by 16 then yields 0.
     */
    public static JsBridge getJsBridge(List<Object> args) {
        stateCounter = (stateIndex + 51) % 128;
        JsBridge jsBridge = JsBridge.getInstance(BaseFunction.getArg(args, 0, WebView.class),
                decryptCipher("", 9 - (ViewConfiguration.getTapTimeout() >> 16)).intern());
        int flow = stateIndex + 23;
        stateCounter = flow % 128;
        if (flow % 2 == 0) {
            throw null;
        }
        return jsBridge;
    }

    /**
     * Reports whether the object at index 0 counts as true, as decided by Reflector.isTrue.
     */
    public static boolean checkFlag(List<Object> args) {
        int flow = stateCounter + 21;
        stateIndex = flow % 128;
        int parity = flow % 2;
        return Reflector.isTrue(BaseFunction.getArg(args, 0, Object.class));
    }

    /**
     * Returns the map held by a MapProvider, or null when none is found. The index read is 1 when
     * the updated counter is even and 0 when it is odd.
     */
    public static Object getValue(List<Object> args) {
        int flow = stateIndex + 109;
        stateCounter = flow % 128;
        MapProvider mapProvider;
        if (flow % 2 == 0) {
            mapProvider = BaseFunction.getArg(args, 1, MapProvider.class);
            if (mapProvider == null) {
                return null;
            }
        } else {
            mapProvider = BaseFunction.getArg(args, 0, MapProvider.class);
            if (mapProvider == null) {
                return null;
            }
        }
        Object value = mapProvider.getMap();
        stateCounter = (stateIndex + 43) % 128;
        return value;
    }

    /**
     * Has the JsBridge at index 0 reinstall its chrome client; always returns null.
     */
    public static Object callJsRelease(List<Object> args) {
        stateCounter = (stateIndex + 29) % 128;
        BaseFunction.getArg(args, 0, JsBridge.class).reinstallChromeClient();
        int flow = stateCounter + 45;
        stateIndex = flow % 128;
        if (flow % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Has the JsBridge at index 0 reinstall its view client; returns null.
     */
    public static Object callJsStart(List<Object> args) {
        int flow = stateIndex + 119;
        stateCounter = flow % 128;
        int parity = flow % 2;
        BaseFunction.getArg(args, 0, JsBridge.class).reinstallViewClient();
        return null;
    }

    /**
     * Returns the touch listener that ListenerInjector finds on the view at index 0.
     */
    public static View.OnTouchListener getTouchListener(List<Object> args) {
        stateIndex = (stateCounter + 35) % 128;
        View.OnTouchListener listener = ListenerInjector.getOnTouchListener(BaseFunction.getArg(args, 0, View.class));
        stateIndex = (stateCounter + 125) % 128;
        return listener;
    }

    /**
     * Removes the Subscriber at index 0 from the FrameDispatcher singleton; this undoes
     * registerTask.
     */
    public static Object unregisterTask(List<Object> args) {
        stateIndex = (stateCounter + 61) % 128;
        Subscriber subscriber = BaseFunction.getArg(args, 0, Subscriber.class);
        FrameDispatcher.getInstance().unregister(subscriber);
        stateCounter = (stateIndex + 83) % 128;
        return null;
    }

    // Used by the listener classes to build the argument list passed to an expression.
    static List buildArgs(List list, Object[] values) {
        // The result puts values first and then the entries of list; for example, list [a, b] and
        // values [x, y] give [x, y, a, b].
        stateCounter = (stateIndex + 11) % 128;
        List<Object> result = prependArgs(list, values);
        stateIndex = (stateCounter + 41) % 128;
        return result;
    }

    /**
     * Reads the expression at index 0, the extra-argument list at index 1 and the sync flag at
     * index 2, and wraps them in a WebViewBridge$4 tied to this bridge.
     */
    public final Object createDeferredListener(ApiCall apiCall, List<Object> args, Binding binding) {
        WebViewBridge$4 listener;
        try {
            Expression expression = BaseFunction.getArg(args, 0, Expression.class);
            List<Object> extraArgs = BaseFunction.getList(args, 1);
            boolean sync = hasFlag(args, 2);
            listener = new WebViewBridge$4(this, extraArgs, sync, expression, binding, apiCall);
        } catch (Exception e) {
            // Any failure while reading arguments is logged under the API call's name and turns
            // into a null result; the log message length is 37 because the trimmed length of an
            // empty string is 0.
            Log2.log(apiCall.getName(),
                    decryptCipher("",
                    TextUtils.getTrimmedLength("") + 37).intern(), e);
            return null;
        }
        stateIndex = (stateCounter + 85) % 128;
        return listener;
    }

    /**
     * With the flag at index 2 set, the listener is bound unwrapped and runs on the player's
     * callback thread; otherwise WebViewBridge$8 re-posts each completion to the main thread.
     */
    public final Object setOnCompletionListener(List<Object> args) {
        MediaPlayer mediaPlayer = BaseFunction.getArg(args, 0, MediaPlayer.class);
        CompletionSource.CompletionListener listener = BaseFunction.getArg(args, 1, CompletionSource.CompletionListener.class);
        if (hasFlag(args, 2)) {
            stateCounter = (stateIndex + 21) % 128;
            ListenerInjector.bindCompletion(mediaPlayer, listener);
            stateIndex = (stateCounter + 17) % 128;
        } else {
            ListenerInjector.bindCompletion(mediaPlayer, new WebViewBridge$8(listener));
        }
        return null;
    }

    /**
     * Builds a completion listener whose expression receives the listener itself, the source and
     * the MediaPlayer, followed by the extra arguments from index 1.
     */
    public final Object createCompletionListener(final ApiCall apiCall, List<Object> args, final Binding binding) {
        CompletionSource.CompletionListener listener;
        try {
            final Expression expression = BaseFunction.getArg(args, 0, Expression.class);
            final List extraArgs = BaseFunction.getList(args, 1);
            listener = new CompletionSource.CompletionListener() {
                @Override
                public final void onCompletion(CompletionSource source, MediaPlayer mediaPlayer) {
                    expression.evaluate(binding, apiCall, WebViewBridge.buildArgs(extraArgs, new Object[]{this, source, mediaPlayer}));
                }
            };
        } catch (Exception e) {
            String name = apiCall.getName();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Log2.log(name,
                    decryptText(null, 128 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), null,
                    "")
                    .intern(), e);
            return null;
        }
        stateCounter = (stateIndex + 93) % 128;
        return listener;
    }

    /**
     * Builds a prepared listener that evaluates the expression with itself, the source and the
     * MediaPlayer first, followed by the extra arguments from index 1.
     */
    public final Object createPreparedListener(final ApiCall apiCall, List<Object> args, final Binding binding) {
        PreparedSource.PreparedListener listener;
        try {
            final Expression expression = BaseFunction.getArg(args, 0, Expression.class);
            final List extraArgs = BaseFunction.getList(args, 1);
            listener = new PreparedSource.PreparedListener() {
                @Override
                public final void onPrepared(PreparedSource source, MediaPlayer mediaPlayer) {
                    expression.evaluate(binding, apiCall, WebViewBridge.buildArgs(extraArgs, new Object[]{this, source, mediaPlayer}));
                }
            };
        } catch (Exception e) {
            Log2.log(apiCall.getName(),
                    decryptText(null, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127, null,
                    "")
                    .intern(), e);
            return null;
        }
        stateCounter = (stateIndex + 25) % 128;
        return listener;
    }

    /**
     * Copies the list at index 1 into a new list, so the subscriber's add and remove at index 0
     * never touch the caller's list; returns null when no expression is present.
     */
    public final Subscriber createSubscriber(ApiCall apiCall, List<Object> args, Binding binding) {
        Expression expression = BaseFunction.getArg(args, 0, Expression.class);
        List extraArgs = new ArrayList<>();
        if (args.size() > 1) {
            extraArgs.addAll(BaseFunction.getArg(args, 1, List.class));
            stateCounter = (stateIndex + 33) % 128;
        }
        if (expression != null) {
            WebViewBridge$5 subscriber = new WebViewBridge$5(extraArgs, expression, binding, apiCall);
            stateCounter = (stateIndex + 69) % 128;
            return subscriber;
        }
        return null;
    }

    /**
     * Binds a click callback to the view at index 0, wrapping it in WebViewBridge$14 so it runs on
     * the main thread unless the flag at index 2 is true.
     */
    public final Object setOnClickCallback(List<Object> args) {
        View view = BaseFunction.getArg(args, 0, View.class);
        ClickListenerWrapper.ClickCallback callback = BaseFunction.getArg(args, 1, ClickListenerWrapper.ClickCallback.class);
        int flow;
        if (hasFlag(args, 2)) {
            stateCounter = (stateIndex + 69) % 128;
            ListenerInjector.bindClick(view, callback);
            flow = stateCounter + 69;
        } else {
            ListenerInjector.bindClick(view, new WebViewBridge$14(callback));
            flow = stateCounter + 81;
        }
        stateIndex = flow % 128;
        return null;
    }

    /**
     * Builds a click callback that evaluates the expression with itself, the wrapper and the
     * clicked view, followed by the extra arguments.
     */
    public final Object createClickCallback(final ApiCall apiCall, List<Object> args, final Binding binding) {
        ClickListenerWrapper.ClickCallback callback;
        try {
            final Expression expression = BaseFunction.getArg(args, 0, Expression.class);
            final List extraArgs = BaseFunction.getList(args, 1);
            callback = new ClickListenerWrapper.ClickCallback() {
                @Override
                public final void onClickEvent(ClickListenerWrapper wrapper, View view) {
                    expression.evaluate(binding, apiCall, WebViewBridge.buildArgs(extraArgs, new Object[]{this, wrapper, view}));
                }
            };
        } catch (Exception e) {
            String name = apiCall.getName();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            Log2.log(name,
                    decryptText(null, 128 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), null,
                    "")
                    .intern(), e);
            return null;
        }
        int flow = stateIndex + 101;
        stateCounter = flow % 128;
        if (flow % 2 == 0) {
            int fault = 0 / 0;
        }
        return callback;
    }

    /**
     * Binds a touch handler to the view at index 0. Without the flag at index 2, WebViewBridge$12
     * copies each event and hands it to the handler on the main thread, reporting it unconsumed.
     */
    public final Object setOnTouchListener(List<Object> args) {
        View view = BaseFunction.getArg(args, 0, View.class);
        TouchDispatcher.TouchHandler handler = BaseFunction.getArg(args, 1, TouchDispatcher.TouchHandler.class);
        if (hasFlag(args, 2)) {
            ListenerInjector.bindTouch(view, handler);
        } else {
            ListenerInjector.bindTouch(view, new WebViewBridge$12(handler));
            stateCounter = (stateIndex + 77) % 128;
        }
        int flow = stateIndex + 81;
        stateCounter = flow % 128;
        if (flow % 2 == 0) {
            int fault = 47 / 0;
        }
        return null;
    }

    /**
     * Reads the attach expression at index 0, the detach expression at index 1, the extra
     * arguments at index 2 and the sync flag at index 3, and stores them in a WebViewBridge$1.
     */
    public final Object createAttachStateListener(ApiCall apiCall, List<Object> args, Binding binding) {
        WebViewBridge$1 listener;
        try {
            Expression attachExp = BaseFunction.getArg(args, 0, Expression.class);
            Expression detachExp = BaseFunction.getArg(args, 1, Expression.class);
            List<Object> listenerArgs = BaseFunction.getList(args, 2);
            boolean sync = hasFlag(args, 3);
            listener = new WebViewBridge$1(this, attachExp, detachExp, listenerArgs, sync, binding, apiCall);
        } catch (Exception e) {
            Log2.log(apiCall.getName(),
                    decryptText(null, TextUtils.lastIndexOf("", '0', 0, 0) + 128, null,
                    "")
                    .intern(), e);
            return null;
        }
        int flow = stateIndex + 111;
        stateCounter = flow % 128;
        if (flow % 2 == 0) {
            throw null;
        }
        return listener;
    }

    /**
     * Builds a touch handler whose return value, which tells whether the touch was consumed, is
     * the expression's result converted with toBoolean.
     */
    public final Object createTouchListener(final ApiCall apiCall, List<Object> args, final Binding binding) {
        TouchDispatcher.TouchHandler handler;
        try {
            final Expression expression = BaseFunction.getArg(args, 0, Expression.class);
            final List prefixArgs = BaseFunction.getList(args, 1);
            handler = new TouchDispatcher.TouchHandler() {
                @Override
                public final boolean onTouch(TouchDispatcher dispatcher, View view, MotionEvent event) {
                    return expression.evaluate(binding, apiCall, WebViewBridge.buildArgs(prefixArgs, new Object[]{this, dispatcher, view, event})).toBoolean();
                }
            };
        } catch (Exception e) {
            Log2.log(apiCall.getName(),
                    decryptText(null, TextUtils.lastIndexOf("", '0', 0, 0) + 128, null,
                    "")
                    .intern(), e);
            return null;
        }
        int flow = stateIndex + 107;
        stateCounter = flow % 128;
        if (flow % 2 == 0) {
            int fault = 57 / 0;
        }
        return handler;
    }

    /**
     * Returns the click listener found on a View; the index read is 0 when the updated counter is
     * odd and 1 when it is even.
     */
    public static View.OnClickListener getClickListener(List<Object> args) {
        int flow = stateCounter + 37;
        stateIndex = flow % 128;
        return ListenerInjector.getOnClickListener(BaseFunction.getArg(args, flow % 2 != 0 ? 1 : 0, View.class));
    }

    /**
     * Binds a prepared listener to the MediaPlayer at index 0, wrapping it in WebViewBridge$2
     * unless the flag at index 2 is true.
     */
    public final Object setOnPreparedListener(List<Object> args) {
        stateCounter = (stateIndex + 121) % 128;
        MediaPlayer mediaPlayer = BaseFunction.getArg(args, 0, MediaPlayer.class);
        PreparedSource.PreparedListener listener = BaseFunction.getArg(args, 1, PreparedSource.PreparedListener.class);
        if (hasFlag(args, 2)) {
            ListenerInjector.bindPrepared(mediaPlayer, listener);
            stateIndex = (stateCounter + 47) % 128;
        } else {
            ListenerInjector.bindPrepared(mediaPlayer, new WebViewBridge$2(listener));
            stateCounter = (stateIndex + 37) % 128;
        }
        return null;
    }

    /**
     * Binds an info callback to the MediaPlayer at index 0, wrapping it in WebViewBridge$7 unless
     * the flag at index 2 is true.
     */
    public final Object setOnInfoListener(List<Object> args) {
        stateCounter = (stateIndex + 81) % 128;
        MediaPlayer mediaPlayer = BaseFunction.getArg(args, 0, MediaPlayer.class);
        MediaInfoListenerWrapper.InfoCallback callback = BaseFunction.getArg(args, 1, MediaInfoListenerWrapper.InfoCallback.class);
        if (hasFlag(args, 2)) {
            stateIndex = (stateCounter + 83) % 128;
            ListenerInjector.bindInfo(mediaPlayer, callback);
        } else {
            ListenerInjector.bindInfo(mediaPlayer, new WebViewBridge$7(callback));
        }
        int flow = stateCounter + 11;
        stateIndex = flow % 128;
        if (flow % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Binds an error listener to the MediaPlayer at index 0, wrapping it in WebViewBridge$3 unless
     * the flag at index 2 is true.
     */
    public final Object setOnErrorListener(List<Object> args) {
        stateIndex = (stateCounter + 23) % 128;
        MediaPlayer mediaPlayer = BaseFunction.getArg(args, 0, MediaPlayer.class);
        ErrorSource.ErrorListener listener = BaseFunction.getArg(args, 1, ErrorSource.ErrorListener.class);
        if (hasFlag(args, 2)) {
            int flow = stateIndex + 111;
            stateCounter = flow % 128;
            if (flow % 2 == 0) {
                ListenerInjector.bindError(mediaPlayer, listener);
                throw null;
            }
            ListenerInjector.bindError(mediaPlayer, listener);
        } else {
            ListenerInjector.bindError(mediaPlayer, new WebViewBridge$3(listener));
        }
        return null;
    }

    /**
     * Adds a Subscriber to the FrameDispatcher singleton; the index read is 1 when the updated
     * counter is odd and 0 when it is even.
     */
    public static Object registerTask(List<Object> args) {
        int flow = stateCounter + 103;
        stateIndex = flow % 128;
        Subscriber subscriber = BaseFunction.getArg(args, flow % 2 != 0 ? 1 : 0, Subscriber.class);
        FrameDispatcher.getInstance().register(subscriber);
        return null;
    }

    /**
     * Reads the expression at index 0, the extra arguments at index 1 and the sync flag at index
     * 2, and builds a WebViewBridge$6 broadcast receiver from them.
     */
    public final Object createReceiver(ApiCall apiCall, List<Object> args, Binding binding) {
        WebViewBridge$6 receiver;
        try {
            Expression expression = BaseFunction.getArg(args, 0, Expression.class);
            List<Object> prefixArgs = BaseFunction.getList(args, 1);
            boolean sync = hasFlag(args, 2);
            receiver = new WebViewBridge$6(this, sync, expression, binding, apiCall, prefixArgs);
        } catch (Exception e) {
            String name = apiCall.getName();
            float minVolume = AudioTrack.getMinVolume();
            Log2.log(name,
                    decryptText(null, 127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), null,
                    "")
                    .intern(), e);
            return null;
        }
        stateCounter = (stateIndex + 77) % 128;
        return receiver;
    }

    /**
     * Builds an error listener that evaluates the expression with itself, the source and the
     * MediaPlayer, followed by the extra arguments.
     */
    public final Object createErrorListener(final ApiCall apiCall, List<Object> args, final Binding binding) {
        ErrorSource.ErrorListener listener;
        try {
            final Expression expression = BaseFunction.getArg(args, 0, Expression.class);
            final List extraArgs = BaseFunction.getList(args, 1);
            listener = new ErrorSource.ErrorListener() {
                @Override
                public final void onError(ErrorSource source, MediaPlayer mediaPlayer) {
                    expression.evaluate(binding, apiCall, WebViewBridge.buildArgs(extraArgs, new Object[]{this, source, mediaPlayer}));
                }
            };
        } catch (Exception e) {
            Log2.log(apiCall.getName(),
                    decryptText(null, TextUtils.indexOf("", "") + 127, null,
                    "")
                    .intern(), e);
            return null;
        }
        int flow = stateCounter + 121;
        stateIndex = flow % 128;
        if (flow % 2 != 0) {
            throw null;
        }
        return listener;
    }

    /**
     * Builds an info callback that passes what and extra as boxed integers after the source and
     * player, and returns the expression's result as a boolean.
     */
    public final Object createInfoListener(final ApiCall apiCall, List<Object> args, final Binding binding) {
        MediaInfoListenerWrapper.InfoCallback callback;
        try {
            final Expression expression = BaseFunction.getArg(args, 0, Expression.class);
            final List extraArgs = BaseFunction.getList(args, 1);
            callback = new MediaInfoListenerWrapper.InfoCallback() {
                @Override
                public final boolean onInfoEvent(MediaInfoListenerWrapper source, MediaPlayer mediaPlayer, int what, int extra) {
                    return expression.evaluate(binding, apiCall, WebViewBridge.buildArgs(extraArgs, new Object[]{this, source, mediaPlayer, what, extra})).toBoolean();
                }
            };
        } catch (Exception e) {
            Log2.log(apiCall.getName(),
                    decryptText(null, 127 - Color.alpha(0), null,
                    "")
                    .intern(), e);
            return null;
        }
        stateCounter = (stateIndex + 3) % 128;
        return callback;
    }

    /**
     * Builds a Reflector proxy for the class at index 0. The sync flag comes from index 2 when
     * present, and the display name comes from index 3 or else the class's simple name.
     */
    public final Object createSenderFunction(ApiCall apiCall, List<Object> args) {
        int flow = stateCounter + 109;
        stateIndex = flow % 128;
        int parity = flow % 2;
        boolean sync = false;
        Class cls;
        Object impl;
        // The implementation object is read from index 0 when the counter parity is odd and from
        // index 1 otherwise.
        if (parity != 0) {
            cls = BaseFunction.getArg(args, 0, Class.class);
            impl = BaseFunction.getArg(args, 0, Object.class);
            if (args.size() > 2) {
                sync = BaseFunction.getArg(args, 2, Boolean.class).booleanValue();
                stateIndex = (stateCounter + 31) % 128;
            }
        } else {
            cls = BaseFunction.getArg(args, 0, Class.class);
            impl = BaseFunction.getArg(args, 1, Object.class);
            if (args.size() > 2) {
                sync = BaseFunction.getArg(args, 2, Boolean.class).booleanValue();
                stateIndex = (stateCounter + 31) % 128;
            }
        }
        String displayClassName;
        if (args.size() > 3) {
            displayClassName = BaseFunction.getArg(args, 3, String.class);
        } else {
            displayClassName = cls.getSimpleName();
            stateIndex = (stateCounter + 43) % 128;
        }
        return Reflector.createProxy(cls, impl, new WebViewBridge$10(this, displayClassName, sync, apiCall));
    }

    /**
     * Starts from a fresh, growable copy of first and then appends args; a null args leaves just
     * the leading values.
     */
    private static List<Object> prependArgs(List<Object> args, Object... first) {
        List arguments = new ArrayList<>(Arrays.asList(first));
        if (args != null) {
            stateCounter = (stateIndex + 27) % 128;
            arguments.addAll(args);
        }
        stateCounter = (stateIndex + 67) % 128;
        return arguments;
    }

    // Decodes an obfuscated string constant (two chars per block, 16 rounds).
    private static String decryptCipher(String a, int len) {
        // The input must be non-null and of even length, because each pass reads two chars; len
        // must not exceed that length.
        final char[] src = (a != null) ? a.toCharArray() : null;
        // The lock guards DecodeLock.index, which is static and shared by every caller.
        synchronized (DecodeLock.lock) {
            char[] out = new char[src.length];
            DecodeLock.index = 0;
            final char[] buf = new char[2];
            while (DecodeLock.index < src.length) {
                buf[0] = src[DecodeLock.index];
                buf[1] = src[DecodeLock.index + 1];
                char sum = (char) 58224;
                final char delta = (char) 40503;
                // Each of the 16 rounds first subtracts from the second char a mix of the first
                // char (shifted left 4 plus mixA, plus sum, and shifted right 5 plus mixB). It
                // then does the same to the first char using the second with mixC and mixD, and
                // lowers sum by delta.
                for (int r = 0; r < 16; r++) {
                    int f1 = (buf[0] << 4) + mixA;
                    int f2 = buf[0] + sum;
                    int f3 = (buf[0] >>> 5) + mixB;
                    buf[1] -= (f1 ^ f2 ^ f3);
                    int f4 = (buf[1] << 4) + mixC;
                    int f5 = buf[1] + sum;
                    int f6 = (buf[1] >>> 5) + mixD;
                    buf[0] -= (f4 ^ f5 ^ f6);
                    sum -= delta;
                }
                out[DecodeLock.index] = buf[0];
                out[DecodeLock.index + 1] = buf[1];
                DecodeLock.index += 2;
            }
            // Only the first len decoded chars are kept, which drops any trailing padding in the
            // last pair.
            return new String(out, 0, len);
        }
    }

    private static boolean hasFlag(List<Object> args, int index) {
        int flow = stateIndex + 79;
        stateCounter = flow % 128;
        if (flow % 2 == 0) {
            args.size();
            throw null;
        }
        // True only when the index lies inside the list and the element there is Boolean true; a
        // short list gives false.
        if (args.size() > index && BaseFunction.getArg(args, index, Boolean.class).booleanValue()) {
            return true;
        }
        int next = stateCounter + 45;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int fault = 81 / 0;
        }
        return false;
    }

    // Decodes an obfuscated string constant through the lookup table.
    private static String decryptText(String text, int i, int[] keys, String noKeys) {
        try {
            byte[] byteArray = noKeys != null ? noKeys.getBytes("") : null;
            char[] charArray = text != null ? text.toCharArray() : null;
            // The lock guards CipherStateB's static length and index, which are used as loop
            // state.
            synchronized (CipherStateB.lock) {
                char[] key = keyTable;
                final int cipherKeyCache = cipherKey;
                // Every branch reads its source from the last element backward, offsets the code
                // by i, looks it up in keyTable and subtracts cipherKey; with three elements,
                // dst[0] comes from source[2].
                if (useByteKeys) {
                    char[] dst = new char[CipherStateB.length = byteArray.length];
                    CipherStateB.index = 0;
                    for (; CipherStateB.index < CipherStateB.length; CipherStateB.index++) {
                        // For bytes, i is added to the index, whereas the char and int branches
                        // below subtract it.
                        dst[CipherStateB.index] = (char) (key[byteArray[CipherStateB.length - 1 - CipherStateB.index] + i] - cipherKeyCache);
                    }
                    return new String(dst);
                }

                if (useCharKeys) {
                    char[] dst = new char[CipherStateB.length = charArray.length];
                    CipherStateB.index = 0;
                    for (; CipherStateB.index < CipherStateB.length; CipherStateB.index++) {
                        dst[CipherStateB.index] = (char) (key[charArray[CipherStateB.length - 1 - CipherStateB.index] - i] - cipherKeyCache);
                    }
                    return new String(dst);
                } else {
                    char[] dst = new char[CipherStateB.length = keys.length];
                    CipherStateB.index = 0;
                    for (; CipherStateB.index < CipherStateB.length; CipherStateB.index++) {
                        dst[CipherStateB.index] = (char) (key[keys[CipherStateB.length - 1 - CipherStateB.index] - i] - cipherKeyCache);
                    }
                    return new String(dst);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable propagates unchanged while
        // callers can still write throw rethrow(...).
        throw (T) thrown;
    }
}
