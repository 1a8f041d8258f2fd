/*
 * Maps string keys to handlers that read or set fields on Tapjoy placement, placement-data and
 * split-web-view objects, and maps class names to the Tapjoy classes this bridge can reach. Each
 * key and each compared class name is rebuilt at run time by one of two table decoders, each of
 * which holds its own lock while it runs. Every accessor wrapper and delegate also moves two
 * shared static counters, always storing a value reduced modulo 128. A caller first gets the
 * handler map from buildHandlers, then calls handlers with argument lists, and uses resolveClass
 * and getSdkVersion on their own.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TapJoy SDK Placement Class bridge.
 */
public final class TapjoyPlacementBridge extends BridgeBase {

    /**
     * Table that decryptCharString indexes from its start argument; each entry is XORed with a
     * position-dependent term and a per-string key.
     */
    private static char[] charTable = {};
    /**
     * Table for decryptByteString; when it is null the decoder reads shortTable at the same
     * positions instead.
     */
    private static byte[] byteTable = {};
    private static short[] shortTable;
    /**
     * Added to the seed argument of decryptByteString to produce the first character of each
     * decoded string.
     */
    private static int keySeedA = 993486785;
    /**
     * Added to the offset argument of decryptByteString to turn it into a table position; for
     * example, an offset of 62191731 becomes position 165.
     */
    private static int keySeedB = -62191566;
    /**
     * Added to the length argument of decryptByteString; a length of -40 plus 39 gives -1, which
     * tells the decoder to read the real length from the table.
     */
    private static int keyOffset = 39;
    /**
     * Multiplied by the character position in decryptCharString, so each position in a string gets
     * a different XOR term.
     */
    private static long keyMask = -7321215430975941406L;
    /**
     * Both counters start in range and are only ever replaced by (counter + constant) % 128, so
     * they always stay between 0 and 127; the methods below branch on the parity of these sums.
     */
    private static int stepCounter = 1, stepIndex;

    /**
     * Passes the class name to BridgeBase unchanged; this class keeps no per-instance state of its
     * own.
     */
    public TapjoyPlacementBridge(String className) {
        super(className);
    }

    @Override
    final Map<String, BridgeBase.Handler> buildHandlers() {
        // Each entry pairs a decoded key with a handler that takes its target object from
        // args.get(0). A wrong argument type fails with ClassCastException, and an empty list
        // fails with IndexOutOfBoundsException.
        final Map<String, BridgeBase.Handler> m =
                new HashMap<String, BridgeBase.Handler>();
        TapjoyPlacementBridge obj = TapjoyPlacementBridge.this;

        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The length argument is the sign of the timeout minus 41, so a positive timeout gives
        // -40, and -40 plus keyOffset is -1, which makes the decoder take the key's length from
        // the table.
        m.put(decryptByteString((ViewConfiguration.getEdgeSlop() >> 16) + 62191731, (short) (13 - KeyEvent.normalizeMetaState(0)), -1010263898 - Color.rgb(0, 0, 0), (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 1), (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 41).intern(), new BridgeBase.Handler() {
            @Override
            public Object invoke(List<Object> args, CallContext ctx) {
                // Returns the placement name read from a TJPlacementData through the
                // counter-updating wrappers.
                return placementNameOf((TJPlacementData) args.get(0));
            }
        });

        // Char-table key built from a start of about 315, a key of 0 and a length of 7, because
        // TextUtils.indexOf on an empty string returns -1 and getPackedPositionChild(0) returns
        // -1.
        m.put(decryptCharString(315 - (ViewConfiguration.getLongPressTimeout() >> 16), (char) (-1 - TextUtils.indexOf("", '0', 0)), ExpandableListView.getPackedPositionChild(0L) + 7).intern(), new BridgeBase.Handler() {
            @Override
            public Object invoke(List<Object> args, CallContext ctx) {
                // Returns the URL stored in the TJPlacementData argument.
                return urlOf((TJPlacementData) args.get(0));
            }
        });

        float minVolume = AudioTrack.getMinVolume();
        float maxVolume = AudioTrack.getMaxVolume();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The shift argument becomes -82 when the minimum volume is zero. The key byte becomes -1
        // minus the sign of the packed child position.
        m.put(decryptByteString(62191747 - View.MeasureSpec.getMode(0), (short) (-82 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 993486683, (byte) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)), View.MeasureSpec.getSize(0) - 40).intern(), new BridgeBase.Handler() {
            @Override
            public Object invoke(List<Object> args, CallContext ctx) {
                // Returns the HTTP response text held by the TJPlacementData argument.
                return httpResponseOf((TJPlacementData) args.get(0));
            }
        });

        m.put(decryptCharString(321 - ExpandableListView.getPackedPositionType(0L), (char) (ViewConfiguration.getWindowTouchSlop() >> 8), 7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), new BridgeBase.Handler() {
            @Override
            public Object invoke(List<Object> args, CallContext ctx) {
                // Returns TJPlacement.getName() for the placement passed first.
                return nameOf((TJPlacement) args.get(0));
            }
        });

        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The length argument subtracts a term derived from the calling thread's priority, so the
        // decoded length can vary with that priority.
        m.put(decryptByteString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 62191762, (short) (Color.red(0) - 52), -993486682 - Gravity.getAbsoluteGravity(0, 0), (byte) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)), -40 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), new BridgeBase.Handler() {
            @Override
            public Object invoke(List<Object> args, CallContext ctx) {
                // Returns the TJPlacementListener registered on the placement.
                return listenerOf((TJPlacement) args.get(0));
            }
        });

        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Key and shift come from the sign of elapsed CPU time and from TextUtils.indexOf on an
        // empty string, which returns -1, making the shift -104.
        m.put(decryptByteString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 62191772, (short) (TextUtils.indexOf("", '0', 0) - 103), Gravity.getAbsoluteGravity(0, 0) - 993486682, (byte) Color.red(0), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 40).intern(), new BridgeBase.Handler() {
            @Override
            public Object invoke(List<Object> args, CallContext ctx) {
                // Returns the placement's current TJPlacementVideoListener, which may be whatever
                // was last set through the handler below.
                return videoListenerOf((TJPlacement) args.get(0));
            }
        });

        float pointLength = PointF.length(0.0F, 0.0F);
        long cpuTime = android.os.Process.getElapsedCpuTime();
        // The decoded key names the only handler here that changes state rather than reading it.
        m.put(decryptByteString(62191789 - (ViewConfiguration.getEdgeSlop() >> 16), (short) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) - 65), -993486670 - (KeyEvent.getMaxKeyCode() >> 16), (byte) View.getDefaultSize(0, 0), (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 41).intern(), new BridgeBase.Handler() {
            @Override
            public Object invoke(List<Object> args, CallContext ctx) {
                // Expects two arguments: the placement first and the listener to install second.
                // The handler returns null because there is no result to report.
                applyVideoListener((TJPlacement) args.get(0), (TJPlacementVideoListener) args.get(1));
                return null;
            }
        });

        // Moves the shared counter once while the map is built, so later parity branches depend on
        // whether buildHandlers has already run.
        stepCounter = (stepIndex + 51) % 128;
        float complexToFloat = TypedValue.complexToFloat(0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Char-table key whose length is 9 when the action-key timeout is positive and whose start
        // shifts by the sign of complexToFloat(0).
        m.put(decryptCharString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 328, (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 9).intern(), new BridgeBase.Handler() {
            @Override
            public Object invoke(List<Object> args, CallContext ctx) {
                // The target of this handler is a TJSplitWebView, not a placement, and it returns
                // the last URL that the view reports.
                return lastUrlOf((TJSplitWebView) args.get(0));
            }
        });
        // Returns a new HashMap on each call, so callers may keep or change it without affecting
        // later builds.
        return m;
    }

    /**
     * Rebuilds a string by delta decoding. The first character comes from seed plus keySeedA, and
     * each later character is the previous one plus a table entry adjusted by shift and XORed with
     * key. The whole run holds DecodeState.lock because its working values live in shared static
     * fields.
     */
    private static String decryptByteString(int offset, short shift, int seed, byte key, int length) {
        synchronized (DecodeState.lock) {
            StringBuilder sb = new StringBuilder();
            // The length argument is biased by keyOffset, so a caller passes -40 to mean "length
            // stored in the table".
            int bias = keyOffset;
            int len = length + bias;
            int fromTable;
            if (len == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            // a length of -1 means the real length is stored in the table
            if (fromTable != 0) {
                // The byte table is preferred, and the short table is used only when the byte
                // table is null. In both cases the stored length is biased by keyOffset, and the
                // result is narrowed to byte or short.
                byte[] bytes = byteTable;
                if (bytes != null) {
                    len = (byte) (bytes[keySeedB + offset] + bias);
                } else {
                    len = (short) (shortTable[keySeedB + offset] + bias);
                }
            }

            // A length of zero or less skips decoding, so the method returns an empty string.
            if (len > 0) {
                // Starts at the last entry this string uses and walks backward. The extra
                // fromTable term skips past the stored length entry, which sits at offset +
                // keySeedB.
                DecodeState.index = offset + len - 2 + keySeedB + fromTable;
                DecodeState.key = key;
                // The first character does not come from the table at all; only the following len
                // - 1 characters do.
                sb.append(DecodeState.current = (char) (seed + keySeedA));
                DecodeState.previous = DecodeState.current;
                DecodeState.count = 1;

                // Produces len characters in total, counting the seed character already appended.
                while (DecodeState.count < len) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        // Adding shift before the XOR and narrowing back to byte keep the delta
                        // within a signed byte before it is added to the previous character.
                        byte value = bytes[DecodeState.index--];
                        DecodeState.current = (char) (DecodeState.previous + ((byte) (value + shift) ^ DecodeState.key));
                    } else {
                        short value = shortTable[DecodeState.index--];
                        // The same step as the byte branch but with 16-bit entries, so each delta
                        // can cover a wider range of characters.
                        DecodeState.current = (char) (DecodeState.previous + ((short) (value + shift) ^ DecodeState.key));
                    }
                    sb.append(DecodeState.current);
                    DecodeState.previous = DecodeState.current;
                    DecodeState.count++;
                }
            }

            String str_env = sb.toString();
            return str_env;
        }
    }

    /**
     * Decodes length characters starting at charTable[start]. Each character is its table entry
     * XORed with index times keyMask and with key, keeping the low 16 bits. The work runs under
     * CharDecoderState.lock because the loop index is a shared static field.
     */
    private static String decryptCharString(int start, char key, int length) {
        synchronized (CharDecoderState.lock) {
            char[] buf = new char[length];
            CharDecoderState.index = 0;
            while (CharDecoderState.index < length) {
                // index * keyMask is a long product, so the XOR is done in 64 bits and the (char)
                // cast keeps only the low 16 bits; at index 0 the term is 0, so the first
                // character is just the entry XOR key.
                buf[CharDecoderState.index] = (char) (charTable[start + CharDecoderState.index] ^
                        CharDecoderState.index * keyMask ^ key);
                CharDecoderState.index++;
            }
            return new String(buf);
        }
    }

    /**
     * Delegates to getLastUrl and returns its result unchanged. The sum of stepIndex and 29 also
     * sets stepCounter before the delegate runs.
     */
    static String lastUrlOf(TJSplitWebView view) {
        int step = stepIndex + 29;
        stepCounter = step % 128;
        int parity = step % 2;
        String tMP = getLastUrl(view);
        if (parity == 0) {
            int unused = 92 / 0;
        }
        return tMP;
    }

    /**
     * Sets stepIndex from stepCounter both before and after reading the listener, so after the
     * call stepIndex is (stepCounter + 19) % 128.
     */
    static TJPlacementVideoListener videoListenerOf(TJPlacement placement) {
        stepIndex = (stepCounter + 37) % 128;
        TJPlacementVideoListener tMP = getVideoListener(placement);
        int step = stepCounter + 19;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return tMP;
    }

    /**
     * Reads the name through getName. When stepIndex + 51 is odd, it then sets stepIndex to
     * (stepCounter + 39) % 128 before returning.
     */
    static String nameOf(TJPlacement placement) {
        int step = stepIndex + 51;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            getName(placement);
            throw null;
        }
        String tMP = getName(placement);
        stepIndex = (stepCounter + 39) % 128;
        return tMP;
    }

    /**
     * Reads the placement listener through getListener and then sets stepCounter to (stepIndex +
     * 119) % 128.
     */
    static TJPlacementListener listenerOf(TJPlacement placement) {
        stepCounter = (stepIndex + 75) % 128;
        TJPlacementListener tMP = getListener(placement);
        int step = stepIndex + 119;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return tMP;
    }

    /**
     * Installs the listener through setVideoListener. The final counter value does not depend on
     * the delegate's own update, because it is recomputed from stepIndex afterwards.
     */
    static void applyVideoListener(TJPlacement placement, TJPlacementVideoListener listener) {
        stepCounter = (stepIndex + 79) % 128;
        setVideoListener(placement, listener);
        stepCounter = (stepIndex + 87) % 128;
    }

    /**
     * Reads TJPlacementData.getPlacementName through getPlacementName. The counter branches before
     * and after the read both depend on stepCounter, which the delegate itself changes.
     */
    static String placementNameOf(TJPlacementData data) {
        int step = stepCounter + 45;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            getPlacementName(data);
            throw null;
        }
        String tMP = getPlacementName(data);
        int nextStep = stepCounter + 69;
        stepIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            int unused = 39 / 0;
        }
        return tMP;
    }

    /**
     * Computes the parity of stepCounter + 69 before calling getUrl, so the later branch uses the
     * counter value from before the delegate changed it.
     */
    static String urlOf(TJPlacementData data) {
        int step = stepCounter + 69;
        stepIndex = step % 128;
        int parity = step % 2;
        String tMP = getUrl(data);
        if (parity != 0) {
            int unused = 65 / 0;
        }
        return tMP;
    }

    /**
     * Same pattern as urlOf but keyed on stepIndex + 123, and it reads the HTTP response instead
     * of the URL.
     */
    static String httpResponseOf(TJPlacementData data) {
        int step = stepIndex + 123;
        stepCounter = step % 128;
        int parity = step % 2;
        String tMP = getHttpResponse(data);
        if (parity == 0) {
            int unused = 68 / 0;
        }
        return tMP;
    }

    /**
     * Innermost step of the video-listener path: reads TJPlacement.getVideoListener, then sets
     * stepIndex to (stepCounter + 5) % 128.
     */
    private static TJPlacementVideoListener getVideoListener(TJPlacement o) {
        stepIndex = (stepCounter + 25) % 128;
        TJPlacementVideoListener tMP = o.getVideoListener();
        int step = stepCounter + 5;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return tMP;
    }

    /**
     * Reports the Tapjoy SDK version by calling the static Tapjoy.getVersion(), without needing a
     * placement.
     */
    @Override
    public final String getSdkVersion() {
        stepIndex = (stepCounter + 77) % 128;
        String tMP = Tapjoy.getVersion();
        int step = stepCounter + 41;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return tMP;
    }

    /**
     * Innermost step of the listener-setting path: calls TJPlacement.setVideoListener, then sets
     * stepCounter to (stepIndex + 45) % 128.
     */
    private static void setVideoListener(TJPlacement o, TJPlacementVideoListener listener) {
        stepCounter = (stepIndex + 27) % 128;
        o.setVideoListener(listener);
        int step = stepIndex + 45;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns the placement name with no branch, updating stepIndex before the read and
     * stepCounter after it.
     */
    private static String getPlacementName(TJPlacementData o) {
        stepIndex = (stepCounter + 31) % 128;
        String tMP = o.getPlacementName();
        stepCounter = (stepIndex + 83) % 128;
        return tMP;
    }

    /**
     * Parity is taken from stepIndex + 27 before the URL is read. For example, with stepIndex 1
     * the sum is 28, so stepCounter becomes 28 and the parity is even.
     */
    private static String getUrl(TJPlacementData o) {
        int step = stepIndex + 27;
        stepCounter = step % 128;
        int parity = step % 2;
        String tMP = o.getUrl();
        if (parity == 0) {
            int unused = 95 / 0;
        }
        return tMP;
    }

    /**
     * Two paths both call getListener. Only the odd-sum path returns the value and then sets
     * stepIndex to (stepCounter + 9) % 128.
     */
    private static TJPlacementListener getListener(TJPlacement o) {
        int step = stepIndex + 41;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            o.getListener();
            throw null;
        }
        TJPlacementListener tMP = o.getListener();
        stepIndex = (stepCounter + 9) % 128;
        return tMP;
    }

    /**
     * Branches on the parity of stepIndex + 87 and then of stepIndex + 25. Because 87 and 25 are
     * both odd, the two sums always have the same parity.
     */
    private static String getName(TJPlacement o) {
        int step = stepIndex + 87;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            o.getName();
            throw null;
        }
        String tMP = o.getName();
        int nextStep = stepIndex + 25;
        stepCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return tMP;
    }

    /**
     * Reads TJSplitWebView.getLastUrl. Both counter updates use stepCounter, so stepIndex ends as
     * (stepCounter + 99) % 128.
     */
    private static String getLastUrl(TJSplitWebView o) {
        stepIndex = (stepCounter + 61) % 128;
        String tMP = o.getLastUrl();
        stepIndex = (stepCounter + 99) % 128;
        return tMP;
    }

    /**
     * Captures the parity before the read and sets stepIndex twice from stepCounter, so the final
     * value is (stepCounter + 23) % 128.
     */
    private static String getHttpResponse(TJPlacementData o) {
        int step = stepCounter + 29;
        stepIndex = step % 128;
        int parity = step % 2;
        String tMP = o.getHttpResponse();
        if (parity != 0) {
            int unused = 0 / 0;
        }
        stepIndex = (stepCounter + 23) % 128;
        return tMP;
    }

    /**
     * Returns the Tapjoy class for a recognised name, or null for anything else. The switch picks
     * a candidate by String.hashCode, and equals then checks the full decoded name, so a different
     * string with the same hash still gets null.
     */
    @Override
    final Class resolveClass(String className) {
        switch (className.hashCode()) {
            case -1983375197:
                // The mirror of '0' is '0' (48), so the start is 263. The key is -16741996 minus
                // the opaque-black int, which is 35220.
                if (className.equals(decryptCharString(AndroidCharacter.getMirror('0') + 215, (char) (-16741996 - Color.rgb(0, 0, 0)), TextUtils.indexOf("", '0', 0, 0) + 16).intern())) {
                    return TJActionRequest.class;
                }
                return null;
            case -1687314074: {
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // makeMeasureSpec(0, 0) is 0, so this name is read from position 85. This is one
                // of two case labels that return Browser.
                if (className.equals(decryptCharString(View.MeasureSpec.makeMeasureSpec(0, 0) + 85, (char) (2890 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)), 29 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    return Browser.class;
                }
                return null;
            }
            case -1640254126:
                // Color.green(0) and Color.alpha(0) are both 0, so this name starts at position 27
                // and uses a key of 0.
                if (className.equals(decryptCharString(Color.green(0) + 27, (char) Color.alpha(0), TextUtils.getOffsetBefore("", 0) + 17).intern())) {
                    stepCounter = (stepIndex + 111) % 128;
                    return TJContentActivity.class;
                }
                return null;
            case -1628534628:
                // Maps to MraidView, which another case label further down also returns.
                if (className.equals(decryptCharString(114 - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) (Gravity.getAbsoluteGravity(0, 0) + 10747), 9 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                    return MraidView.class;
                }
                return null;
            case -1429063965: {
                long uptimeMillis = SystemClock.uptimeMillis();
                // The start is 182 plus the sign of uptime, so it is normally 183.
                if (className.equals(decryptCharString((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 182, (char) (ExpandableListView.getPackedPositionGroup(0L) + 54425), 19 - TextUtils.indexOf("", "", 0)).intern())) {
                    return TJPlacementListener.class;
                }
                return null;
            }
            case -1414965228:
                // One of two names, in different cases, that resolve to ActionHandler.
                if (className.equals(decryptCharString(72 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 61156), 13 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                    return ActionHandler.class;
                }
                return null;
            case -1147119309:
                // The counter update here does not change the result: both branches return
                // TJWebView.
                if (className.equals(decryptCharString(163 - (ViewConfiguration.getTouchSlop() >> 8), (char) (TextUtils.getOffsetBefore("", 0) + 42277), 20 - TextUtils.indexOf("", "", 0)).intern())) {
                    int step = stepIndex + 67;
                    stepCounter = step % 128;
                    if (step % 2 == 0) {
                        return TJWebView.class;
                    }
                    return TJWebView.class;
                }
                return null;
            case -872754855: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // Compares against a byte-table name; a resulting length of -40 makes the decoder
                // read the true length from the table.
                if (className.equals(decryptByteString((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 62191582, (short) (-14 - (ViewConfiguration.getPressedStateDuration() >> 16)), -993486700 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), -40 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                    stepCounter = (stepIndex + 121) % 128;
                    return TJPlacementData.class;
                }
                return null;
            }
            case -721136035: {
                float maxVolume = AudioTrack.getMaxVolume();
                // 45414423 minus the opaque-black int gives 62191639, the same kind of offset that
                // the other byte-table calls pass.
                if (className.equals(decryptByteString(45414423 - Color.rgb(0, 0, 0), (short) (56 - TextUtils.getOffsetAfter("", 0)), -993486702 - MotionEvent.axisFromString(""), (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16), (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 41).intern())) {
                    return TJAdUnit.class;
                }
                return null;
            }
            case -668579974:
                // Another name that resolves to MraidView.
                if (className.equals(decryptCharString(122 - TextUtils.lastIndexOf("", '0', 0), (char) TextUtils.getTrimmedLength(""), 31 - (android.os.Process.myTid() >> 22)).intern())) {
                    return MraidView.class;
                }
                return null;
            case -593336436:
                // Both parity branches return TJAwardCurrencyListener; only the counter changes.
                if (className.equals(decryptCharString(278 - (ViewConfiguration.getLongPressTimeout() >> 16), (char) View.getDefaultSize(0, 0), 23 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    int step = stepCounter + 61;
                    stepIndex = step % 128;
                    if (step % 2 != 0) {
                        return TJAwardCurrencyListener.class;
                    }
                    return TJAwardCurrencyListener.class;
                }
                return null;
            case -217417742: {
                float complexToFloat = TypedValue.complexToFloat(0);
                // The second name that resolves to ActionHandler.
                if (className.equals(decryptByteString(62191597 - View.resolveSizeAndState(0, 0, 0), (short) ((android.os.Process.myTid() >> 22) + 24), -993486686 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), (byte) View.MeasureSpec.getSize(0), TextUtils.getOffsetAfter("", 0) - 40).intern())) {
                    return ActionHandler.class;
                }
                return null;
            }
            case 178410181: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (className.equals(decryptByteString(TextUtils.lastIndexOf("", '0', 0) + 62191707, (short) (ExpandableListView.getPackedPositionChild(0L) + 87), (ViewConfiguration.getLongPressTimeout() >> 16) - 993486686, (byte) (ImageFormat.getBitsPerPixel(0) + 1), (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 41).intern())) {
                    // A match breaks out of the switch and falls through to the shared
                    // TJSplitWebView return at the end.
                    break;
                }
                return null;
            }
            case 206635148:
                // One of two names that resolve to TJAdUnitActivity.
                if (className.equals(decryptByteString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 62191566, (short) (MotionEvent.axisFromString("") + 79), Drawable.resolveOpacity(0, 0) - 993486701, (byte) Gravity.getAbsoluteGravity(0, 0), -40 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    return TJAdUnitActivity.class;
                }
                return null;
            case 268330895:
                // Both branches return TJAdUnitJSBridge; the branch choice only moves stepIndex.
                if (className.equals(decryptCharString(226 - TextUtils.getOffsetBefore("", 0), (char) (android.os.Process.myTid() >> 22), 16 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    int step = stepCounter + 25;
                    stepIndex = step % 128;
                    if (step % 2 != 0) {
                        return TJAdUnitJSBridge.class;
                    }
                    return TJAdUnitJSBridge.class;
                }
                return null;
            case 327820672: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // The key is -1 minus the sign of the packed child position, which is 0, so the
                // key is the char 0xFFFF.
                if (className.equals(decryptCharString(202 - KeyEvent.keyCodeFromString(""), (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)), View.MeasureSpec.makeMeasureSpec(0, 0) + 24).intern())) {
                    return TJPlacementVideoListener.class;
                }
                return null;
            }
            case 705136807: {
                float complexToFloat = TypedValue.complexToFloat(0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // Reads a name of 9 or 10 characters, depending on the sign of elapsed CPU time.
                if (className.equals(decryptCharString((ViewConfiguration.getWindowTouchSlop() >> 8) + 242, (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 9).intern())) {
                    return TJCurrency.class;
                }
                return null;
            }
            case 741045788:
                // getDeadChar(0, 0) yields 0 here, so this name starts at the beginning of the
                // char table.
                if (className.equals(decryptCharString(KeyEvent.getDeadChar(0, 0), (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), (KeyEvent.getMaxKeyCode() >> 16) + 27).intern())) {
                    return TJAdUnitActivity.class;
                }
                return null;
            case 832039888: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // Resolves to the web-view listener nested in TJAdUnit.
                if (className.equals(decryptByteString((ViewConfiguration.getEdgeSlop() >> 16) + 62191662, (short) (25 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)), -993486701 - KeyEvent.keyCodeFromString(""), (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (android.os.Process.myTid() >> 22) - 40).intern())) {
                    int step = stepCounter + 125;
                    stepIndex = step % 128;
                    if (step % 2 != 0) {
                        return TJAdUnit.TJAdUnitWebViewListener.class;
                    }
                    return TJAdUnit.TJAdUnitWebViewListener.class;
                }
                return null;
            }
            case 906946425: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // Both parity paths return TJVideoListener.
                if (className.equals(decryptByteString(62191647 - View.resolveSizeAndState(0, 0, 0), (short) ((ViewConfiguration.getKeyRepeatDelay() >> 16) - 30), TextUtils.getCapsMode("", 0, 0) - 993486701, (byte) (-1 - TextUtils.lastIndexOf("", '0', 0)), (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 39).intern())) {
                    int step = stepIndex + 117;
                    stepCounter = step % 128;
                    if (step % 2 == 0) {
                        return TJVideoListener.class;
                    }
                    return TJVideoListener.class;
                }
                return null;
            }
            case 1317517621:
                if (className.equals(decryptCharString((ViewConfiguration.getPressedStateDuration() >> 16) + 301, (char) (TextUtils.indexOf("", '0') + 1), 13 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                    // The second name that breaks out of the switch to return TJSplitWebView.
                    break;
                }
                return null;
            case 1504750787: {
                float maxVolume = AudioTrack.getMaxVolume();
                // Both branches return TJWebView, the same class as the earlier TJWebView case.
                if (className.equals(decryptCharString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 153, (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 47382), 9 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    int step = stepCounter + 101;
                    stepIndex = step % 128;
                    if (step % 2 != 0) {
                        return TJWebView.class;
                    }
                    return TJWebView.class;
                }
                return null;
            }
            case 1519750415:
                // The length is the mirror of '0' (48) minus 37, which is 11.
                if (className.equals(decryptCharString(252 - ExpandableListView.getPackedPositionGroup(0L), (char) ExpandableListView.getPackedPositionType(0L), AndroidCharacter.getMirror('0') - 37).intern())) {
                    return TJPlacement.class;
                }
                return null;
            case 1815593736:
                // The second name that resolves to Browser.
                if (className.equals(decryptByteString(62191632 - KeyEvent.getDeadChar(0, 0), (short) ((android.os.Process.getThreadPriority(0) + 20 >> 6) - 67), -993486719 - (android.os.Process.myPid() >> 22), (byte) Color.red(0), (ViewConfiguration.getScrollBarSize() >> 8) - 40).intern())) {
                    return Browser.class;
                }
                return null;
            case 1891461874:
                // Resolves to the video listener nested in TJAdUnit, and moves stepCounter first.
                if (className.equals(decryptByteString(TextUtils.getOffsetAfter("", 0) + 62191685, (short) (-82 - TextUtils.indexOf("", '0', 0, 0)), (ViewConfiguration.getKeyRepeatDelay() >> 16) - 993486701, (byte) (ViewConfiguration.getFadingEdgeLength() >> 16), View.MeasureSpec.getMode(0) - 40).intern())) {
                    stepCounter = (stepIndex + 39) % 128;
                    return TJAdUnit.TJAdUnitVideoListener.class;
                }
                return null;
            case 2041573826:
                // The second name that resolves to TJContentActivity.
                if (className.equals(decryptCharString(43 - TextUtils.lastIndexOf("", '0', 0, 0), (char) (TextUtils.indexOf("", "", 0) + 57289), (ViewConfiguration.getScrollBarSize() >> 8) + 28).intern())) {
                    return TJContentActivity.class;
                }
                return null;
            // Any hash with no case label returns null without decoding anything.
            default:
                return null;
        }
        // Reached only through the two break statements above, so only those two names resolve to
        // TJSplitWebView.
        return TJSplitWebView.class;
    }
}
