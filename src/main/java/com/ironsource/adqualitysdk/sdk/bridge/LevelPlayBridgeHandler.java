/*
 * Exposes a set of ad mediation SDK operations and classes to a caller that refers to them only by
 * encoded names. buildHandlerMap pairs each decoded name with a Handler2 that casts entries of its
 * argument list and forwards them through a static wrapper to a private helper, which calls
 * IronSource, LevelPlay or the ad object itself. findClass turns a decoded name into a Class
 * object, and getSdkVersion reports the mediation SDK version with a fallback. Every name comes
 * from decodeString, which reads the static character table, so the static initializer must finish
 * before any lookup. Two static counters, callIndex and phase, are rewritten on nearly every call
 * and shared by every instance.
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

import com.amazon.device.ads.DTBAdView;
import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayMediaView;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener;
import com.ironsource.mediationsdk.ads.nativead.NativeAdLayout;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdAdapterInterface;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdDataInterface;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdInteractionListener;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdInterface;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdViewBinderInterface;
import com.ironsource.mediationsdk.ads.nativead.internal.InternalNativeAdListener;
import com.ironsource.mediationsdk.ads.nativead.internal.NativeAdViewHolder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoAutomaticListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.ironsource.sdk.controller.ControllerActivity;
import com.ironsource.sdk.controller.InterstitialActivity;
import com.ironsource.sdk.controller.OpenUrlActivity;
import com.unity3d.ironsourceads.IronSourceAds;
import com.unity3d.ironsourceads.banner.BannerAdInfo;
import com.unity3d.ironsourceads.banner.BannerAdRequest;
import com.unity3d.ironsourceads.banner.BannerAdView;
import com.unity3d.ironsourceads.banner.BannerAdViewListener;
import com.unity3d.ironsourceads.interstitial.InterstitialAd;
import com.unity3d.ironsourceads.interstitial.InterstitialAdInfo;
import com.unity3d.ironsourceads.interstitial.InterstitialAdListener;
import com.unity3d.ironsourceads.interstitial.InterstitialAdRequest;
import com.unity3d.ironsourceads.rewarded.RewardedAd;
import com.unity3d.ironsourceads.rewarded.RewardedAdInfo;
import com.unity3d.ironsourceads.rewarded.RewardedAdListener;
import com.unity3d.ironsourceads.rewarded.RewardedAdRequest;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;
import com.unity3d.mediation.impression.LevelPlayImpressionData;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Final subclass of BridgeBase whose only per-instance state is the tag passed to the base
 * constructor; every other member here is static.
 */
public final class LevelPlayBridgeHandler extends BridgeBase {

    /**
     * Counter kept in the range 0 to 127 by the % 128 applied at each write; methods add a fixed
     * offset to phase and store the result here, so its value depends on the order of all earlier
     * calls. It starts at 0.
     */
    private static int callIndex;
    /**
     * Partner counter to callIndex, also kept in 0 to 127 by % 128 and starting at 1; most methods
     * write one counter from the other, so the two values feed each other across calls.
     */
    private static int phase = 1;

    /**
     * Source characters for decodeString; every offset plus length passed to it must stay within
     * the 1642 entries that the static initializer allocates.
     */
    private static char[] charTable;
    /**
     * Multiplied by the character position in decodeString, so the mask changes at every index of
     * a decoded string; at index 0 the product is zero and only the char argument affects the
     * first character.
     */
    private static long xorKey;

    /**
     * The tag goes to BridgeBase unchanged; nothing else is set up per instance.
     */
    public LevelPlayBridgeHandler(String tag) {
        super(tag);
    }

    @Override
    public final String getSdkVersion() {
        // The counter is written before the lookup, so this update happens even when both version
        // lookups fail.
        phase = (callIndex + 117) % 128;
        String sdkVersion;
        try {
            // Catching Throwable rather than Exception also covers linkage errors such as
            // NoClassDefFoundError or NoSuchMethodError, which the runtime raises when the
            // LevelPlay class or method is absent.
            sdkVersion = LevelPlay.getSdkVersion();
        } catch (Throwable unused) {
            // Older SDKs only expose the version through IronSourceUtils
            try {
                // The fallback returns directly, so the counter update after the try block runs
                // only when LevelPlay answered.
                return IronSourceUtils.getSDKVersion();
            } catch (Throwable unused2) {
                // Null means neither entry point could be called, so callers must be ready for a
                // missing version.
                return null;
            }
        }
        callIndex = (phase + 89) % 128;
        return sdkVersion;
    }

    // Decodes an obfuscated string from the character table.
    private static String decodeString(int offset, char xor, int length) {
        // The lock is required because the loop index lives in the shared static
        // CharDecoderState.index rather than in a local variable; two threads decoding at once
        // would otherwise overwrite each other's position.
        synchronized (CharDecoderState.lock) {
            // A length of zero skips the loop and yields an empty string; a negative length throws
            // NegativeArraySizeException here.
            char[] result = new char[length];
            CharDecoderState.index = 0;
            while (CharDecoderState.index < length) {
                // Each output char is the table char XORed with xorKey times the position, then
                // XORed with the xor argument; the long product is narrowed to int and the result
                // to char, so only the low 16 bits take effect. Reading charTable at offset plus
                // index needs offset plus length to be at most 1642, or
                // ArrayIndexOutOfBoundsException escapes while the lock is released.
                result[CharDecoderState.index] = (char) (((int) (charTable[offset + CharDecoderState.index] ^ (LevelPlayBridgeHandler.xorKey * ((long) CharDecoderState.index)))) ^ xor);
                CharDecoderState.index++;
            }
            // Every caller in this class interns the returned string, so equal names share one
            // String instance; the equals checks in findClass do not depend on that.
            return new String(result);
        }
    }

    static {
        // Runs once, when the class is first initialised, so the table is in place before any
        // method can decode a name.
        try {
            char[] result = new char[1642];
            // Decoding as ISO-8859-1 maps each byte to one char value, and asCharBuffer then pairs
            // bytes big-endian into 16-bit chars, so get asks for 1642 chars drawn from two source
            // bytes each.
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(result, 0, 1642);
            charTable = result;
            xorKey = -9000052433372959744L;
        } catch (Throwable e) {
            // Any failure, including the checked UnsupportedEncodingException that getBytes
            // declares, is rethrown unchanged; a throw from a static initializer reaches the first
            // user of the class as ExceptionInInitializerError, and later uses of the class then
            // fail with NoClassDefFoundError.
            throw rethrow(e);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave a method that declares none, because
     * T is erased and the compiler infers RuntimeException at the call site. The RuntimeException
     * return type only lets callers write throw rethrow(e) so the compiler sees the path end; the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

    /**
     * Entry point for the handler map's two-argument native ad entry; it forwards to
     * setNativeAdListener, which installs the listener on the given ad.
     */
    static void handleSetNativeAdListener(LevelPlayNativeAd ad, LevelPlayNativeAdListener listener) {
        phase = (callIndex + 43) % 128;
        setNativeAdListener(ad, listener);
        int i = phase + 41;
        callIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the banner layout's placement name through getBannerPlacementName, which needs a
     * non-null banner.
     */
    static String handleBannerPlacementName(IronSourceBannerLayout banner) {
        callIndex = (phase + 89) % 128;
        String placementName = getBannerPlacementName(banner);
        phase = (callIndex + 73) % 128;
        return placementName;
    }

    /**
     * Returns the full JSON of a LevelPlay impression as produced by its getAllData method.
     */
    static JSONObject handleLevelPlayImpressionJson(LevelPlayImpressionData data) {
        callIndex = (phase + 23) % 128;
        JSONObject json = getLevelPlayImpressionJson(data);
        phase = (callIndex + 75) % 128;
        return json;
    }

    /**
     * The only helper with a null check: a null placement yields null instead of a call on it, and
     * the counter write inside the branch happens only for a non-null placement.
     */
    private static String placementNameOf(Placement placement) {
        int i = (callIndex + 41) % 128;
        phase = i;
        if (placement != null) {
            i += 31;
            callIndex = i % 128;
            return placement.getPlacementName();
        }
        return null;
    }

    /**
     * Unregisters an IronSource impression listener through removeIronSourceListener.
     */
    static void handleRemoveIronSourceListener(ImpressionDataListener listener) {
        callIndex = (phase + 65) % 128;
        removeIronSourceListener(listener);
        int i = phase + 45;
        callIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Registers an IronSource impression listener through addIronSourceListener;
     * handleRemoveIronSourceListener is the matching removal entry.
     */
    static void handleAddIronSourceListener(ImpressionDataListener listener) {
        callIndex = (phase + 47) % 128;
        addIronSourceListener(listener);
        int i = phase + 43;
        callIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the server data string held by an AdData object, read through getAdDataServerData.
     */
    static String handleAdDataServerData(AdData adData) {
        int i = phase + 55;
        callIndex = i % 128;
        int r1 = i % 2;
        String serverData = getAdDataServerData(adData);
        if (r1 != 0) {
            int i2 = 84 / 0;
        }
        phase = (callIndex + 29) % 128;
        return serverData;
    }

    /**
     * Unregisters a LevelPlay impression listener through removeLevelPlayListener.
     */
    static void handleRemoveLevelPlayListener(LevelPlayImpressionDataListener listener) {
        int i = phase + 17;
        callIndex = i % 128;
        int r1 = i % 2;
        removeLevelPlayListener(listener);
        if (r1 != 0) {
            throw null;
        }
        phase = (callIndex + 23) % 128;
    }

    /**
     * Delegates to placementNameOf, so a null placement is answered with null rather than with an
     * exception from a method call on it.
     */
    static String handlePlacementName(Placement placement) {
        int i = phase + 85;
        callIndex = i % 128;
        if (i % 2 != 0) {
            placementNameOf(placement);
            throw null;
        }
        return placementNameOf(placement);
    }

    /**
     * Returns all fields of an IronSource impression as JSON through getImpressionDataJson.
     */
    static JSONObject handleImpressionDataJson(ImpressionData impressionData) {
        phase = (callIndex + 103) % 128;
        JSONObject json = getImpressionDataJson(impressionData);
        phase = (callIndex + 45) % 128;
        return json;
    }

    /**
     * Registers a LevelPlay impression listener; unlike the IronSource pair, this wrapper only
     * writes phase before and after the call.
     */
    static void handleAddLevelPlayListener(LevelPlayImpressionDataListener listener) {
        phase = (callIndex + 1) % 128;
        addLevelPlayListener(listener);
        phase = (callIndex + 61) % 128;
    }

    @Override
    final Map<String, BridgeBase.Handler2> buildHandlerMap() {
        // A new HashMap is built on each call and filled by ten put calls keyed by interned
        // decoded names; if two keys ever decoded to the same string, the later put would replace
        // the earlier handler.
        Map<String, BridgeBase.Handler2> map = new HashMap<String, BridgeBase.Handler2>();
        LevelPlayBridgeHandler handler = this;
        // Worked example for the first key: Color.alpha(0) is 0, so the offset is 1399;
        // complexToFloat(0) is 0.0, so the xor char is 0; AudioTrack.getMinVolume() is 0.0, so the
        // length is 0 + 16 = 16. The other keys derive their three arguments the same way from
        // platform calls on zero inputs.
        int i = 1399 - Color.alpha(0);
        float complexToFloat = TypedValue.complexToFloat(0);
        float minVolume = AudioTrack.getMinVolume();
        map.put(decodeString(i, (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 16).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                // Handlers read positional arguments: index 0 must be a Placement, or the cast
                // throws ClassCastException, and an empty list raises IndexOutOfBoundsException.
                // No handler in this map reads its ctx parameter.
                return LevelPlayBridgeHandler.handlePlacementName((Placement) args.get(0));
            }
        });
        // KeyEvent.getMaxKeyCode() and ViewConfiguration.getKeyRepeatDelay() are both far below
        // 65536, so each shift by 16 gives 0, which makes the offset 1415 and the length 28.
        map.put(decodeString(1415 - (KeyEvent.getMaxKeyCode() >> 16), (char) KeyEvent.keyCodeFromString(""),
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 28).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                // Expects an IronSourceBannerLayout at index 0; a null there reaches
                // banner.getPlacementName() and throws NullPointerException.
                return LevelPlayBridgeHandler.handleBannerPlacementName((IronSourceBannerLayout) args.get(0));
            }
        });
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // getGlobalActionKeyTimeout() returns a positive timeout, so its sign term is 1 and the
        // offset is 1443; getPackedPositionGroup(0L) is 0, giving xor 15391;
        // MeasureSpec.getSize(0) is 0, giving length 21.
        map.put(decodeString(1444 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                (char) (ExpandableListView.getPackedPositionGroup(0L) + 15391), View.MeasureSpec.getSize(0) + 21)
                .intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                // Expects an IronSource ImpressionData at index 0 and hands back the JSON from its
                // getAllData.
                return LevelPlayBridgeHandler.handleImpressionDataJson((ImpressionData) args.get(0));
            }
        });
        // Thread priorities run from -20 to 19, so priority plus 20 stays below 64 and the shift
        // by 6 gives 0, making the length 25; addition binds tighter than the shift, so the sum is
        // computed first.
        map.put(decodeString(1464 - KeyEvent.keyCodeFromString(""), (char) TextUtils.indexOf("", "", 0, 0),
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 25).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                LevelPlayBridgeHandler.handleAddIronSourceListener((ImpressionDataListener) args.get(0));
                // The registration entries return null because the calls they wrap return nothing.
                return null;
            }
        });
        // Color.blue(0) is 0, so the length is 28, and Drawable.resolveOpacity(0, 0) is 0, so the
        // xor char is 0.
        map.put(decodeString(1488 - MotionEvent.axisFromString(""), (char) Drawable.resolveOpacity(0, 0), 28 - Color.blue(0))
                .intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                // Mirrors the previous entry, but passes the listener to the IronSource removal
                // call instead of the registration call.
                LevelPlayBridgeHandler.handleRemoveIronSourceListener((ImpressionDataListener) args.get(0));
                return null;
            }
        });
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // currentThreadTimeMillis() is compared with -1 rather than 0, so any non-negative thread
        // time counts as greater, the sign term is 1 and the offset becomes 1517.
        map.put(decodeString(1518 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                (char) (-1 - MotionEvent.axisFromString("")), 30 - TextUtils.getOffsetAfter("", 0)).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                // Expects a LevelPlayImpressionData at index 0; it is the LevelPlay counterpart of
                // the ImpressionData entry above and goes through a separate helper.
                return LevelPlayBridgeHandler.handleLevelPlayImpressionJson((LevelPlayImpressionData) args.get(0));
            }
        });
        int i1 = ExpandableListView.getPackedPositionType(0L) + 1547;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // getPackedPositionType(0L) is 0, so the offset is 1547; getScrollFriction() is positive,
        // making the xor 35882; elapsedRealtime() is positive once the device has been up for any
        // time, making the length 30.
        map.put(decodeString(i1, (char) (35883 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                31 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                // Registers through LevelPlay rather than IronSource; each of the two listener
                // families has its own add and remove entries in this map.
                LevelPlayBridgeHandler.handleAddLevelPlayListener((LevelPlayImpressionDataListener) args.get(0));
                return null;
            }
        });
        // MeasureSpec.makeMeasureSpec(0, 0) is 0, so the xor char is 0, and the thread-priority
        // term shifts to 0, so the length is 33.
        map.put(decodeString(TextUtils.indexOf("", '0') + 1578, (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 33).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                // Undoes the LevelPlay registration made by the entry above through
                // LevelPlay.removeImpressionDataListener.
                LevelPlayBridgeHandler.handleRemoveLevelPlayListener((LevelPlayImpressionDataListener) args.get(0));
                return null;
            }
        });
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // getElapsedCpuTime() is positive for a running process, so its sign term adds 1 and the
        // offset is 1610; getDoubleTapTimeout() is far below 65536, so the xor char is 0.
        map.put(decodeString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1609,
                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), ImageFormat.getBitsPerPixel(0) + 20).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                // The only entry that reads two arguments: index 0 is the LevelPlayNativeAd and
                // index 1 the listener to install on it. The first cast happens before the second
                // get, so a one-element list fails with IndexOutOfBoundsException after the ad
                // cast has succeeded.
                LevelPlayBridgeHandler.handleSetNativeAdListener((LevelPlayNativeAd) args.get(0), (LevelPlayNativeAdListener) args.get(1));
                return null;
            }
        });
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // complexToFraction(0, 0, 0) is 0.0 in both calls, so both sign terms are 0, which gives
        // offset 1629 and xor 0.
        map.put(decodeString((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1629,
                (char) (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1),
                13 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                // Expects an AdData at index 0 and returns its server data string through
                // handleAdDataServerData.
                return LevelPlayBridgeHandler.handleAdDataServerData((AdData) args.get(0));
            }
        });
        // The counter is written only after every entry is in place, and the finished map goes
        // back to the caller.
        phase = (callIndex + 109) % 128;
        return map;
    }

    /**
     * Helper behind handleAddIronSourceListener; the registration itself is
     * IronSource.addImpressionDataListener, with counter writes before and after it.
     */
    private static void addIronSourceListener(ImpressionDataListener impressionDataListener) {
        int i = phase + 123;
        callIndex = i % 128;
        int r1 = i % 2;
        IronSource.addImpressionDataListener(impressionDataListener);
        if (r1 != 0) {
            int i2 = 59 / 0;
        }
        int i3 = phase + 61;
        callIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Helper behind handleRemoveIronSourceListener; it unregisters through
     * IronSource.removeImpressionDataListener.
     */
    private static void removeIronSourceListener(ImpressionDataListener impressionDataListener) {
        int i = phase + 63;
        callIndex = i % 128;
        int r1 = i % 2;
        IronSource.removeImpressionDataListener(impressionDataListener);
        if (r1 != 0) {
            throw null;
        }
    }

    /**
     * Helper behind handleAddLevelPlayListener; it registers through
     * LevelPlay.addImpressionDataListener.
     */
    private static void addLevelPlayListener(LevelPlayImpressionDataListener impressionDataListener) {
        int i = phase + 1;
        callIndex = i % 128;
        int r1 = i % 2;
        LevelPlay.addImpressionDataListener(impressionDataListener);
        if (r1 != 0) {
            throw null;
        }
        int i2 = phase + 99;
        callIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 71 / 0;
        }
    }

    /**
     * Both writes set phase from callIndex, which does not change in between, so the second write
     * replaces the first; for example, with callIndex 10 phase ends as (10 + 125) % 128 = 7.
     */
    private static void removeLevelPlayListener(LevelPlayImpressionDataListener impressionDataListener) {
        phase = (callIndex + 13) % 128;
        LevelPlay.removeImpressionDataListener(impressionDataListener);
        phase = (callIndex + 125) % 128;
    }

    /**
     * Reads the placement name straight from the banner layout with no null check, so a null
     * banner throws NullPointerException.
     */
    private static String getBannerPlacementName(IronSourceBannerLayout banner) {
        phase = (callIndex + 7) % 128;
        String placementName = banner.getPlacementName();
        int i = phase + 11;
        callIndex = i % 128;
        if (i % 2 != 0) {
            int i2 = 74 / 0;
        }
        return placementName;
    }

    /**
     * Converts an IronSource impression to JSON through ImpressionData.getAllData; a null argument
     * throws NullPointerException.
     */
    private static JSONObject getImpressionDataJson(ImpressionData impressionData) {
        int i = phase + 75;
        callIndex = i % 128;
        if (i % 2 == 0) {
            return impressionData.getAllData();
        }
        impressionData.getAllData();
        throw null;
    }

    /**
     * Converts a LevelPlay impression to JSON through getAllData; callIndex is derived from phase
     * and then phase from the new callIndex, so each write feeds the next.
     */
    private static JSONObject getLevelPlayImpressionJson(LevelPlayImpressionData data) {
        callIndex = (phase + 39) % 128;
        JSONObject allData = data.getAllData();
        int i = callIndex + 29;
        phase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return allData;
    }

    /**
     * Installs the listener on the native ad with LevelPlayNativeAd.setListener; the ad must be
     * non-null.
     */
    private static void setNativeAdListener(LevelPlayNativeAd ad, LevelPlayNativeAdListener listener) {
        int i = phase + 29;
        callIndex = i % 128;
        int r1 = i % 2;
        ad.setListener(listener);
        if (r1 != 0) {
            throw null;
        }
        callIndex = (phase + 123) % 128;
    }

    /**
     * Reads the server data with AdData.getServerData; a null argument throws
     * NullPointerException.
     */
    private static String getAdDataServerData(AdData adData) {
        int i = phase + 87;
        callIndex = i % 128;
        if (i % 2 == 0) {
            return adData.getServerData();
        }
        adData.getServerData();
        throw null;
    }

    // Resolves a class from its encoded name.
    @Override
    public final Class findClass(String className) {
        // Switching on hashCode narrows each lookup to at most one candidate name, and equals then
        // confirms it, so a different name with the same hash gets null. A hash with no case
        // returns null through default, and a null className throws NullPointerException from
        // hashCode. Only the reached case decodes its name, so one lookup decodes one string.
        switch (className.hashCode()) {
            case -2063883567:
                // getDefaultSize(0, 0) returns the size 0 under an unspecified spec,
                // resolveSizeAndState(0, 0, 0) is 0, and getJumpTapTimeout() shifted by 16 is 0,
                // so this name comes from offset 616 with xor 64240 and length 18. The intern call
                // does not affect the equals result.
                if (className.equals(decodeString(616 - View.getDefaultSize(0, 0),
                        (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 64240),
                        18 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    callIndex = (phase + 121) % 128;
                    // Some cases write a counter before returning; in this case the class returned
                    // does not depend on that write.
                    return LevelPlayMediaView.class;
                }
                // The hash matched but the name did not, so the lookup reports no class.
                return null;
            case -2054763962:
                if (className.equals(decodeString(591 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        (char) (ViewConfiguration.getScrollBarSize() >> 8), TextUtils.getCapsMode("", 0, 0) + 25)
                        .intern())) {
                    return LevelPlayNativeAdListener.class;
                }
                return null;
            case -2044561387:
                {
                    int i = 719 - TextUtils.indexOf("", "", 0, 0);
                    char c = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                    float minVolume = AudioTrack.getMinVolume();
                    if (className.equals(decodeString(i, c, 21 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                        return NativeAdDataInterface.class;
                    }
                    return null;
                }
            case -2012752057:
                {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // getGlobalActionKeyTimeout() is positive, so the offset is 1230, and
                    // complexToFloat(0) is 0.0, so the xor is 36379.
                    if (className.equals(decodeString(1231 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                            (char) (36379 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                            MotionEvent.axisFromString("") + 24).intern())) {
                        return LevelPlayInterstitialAd.class;
                    }
                    return null;
                }
            case -1879025222:
                // combineMeasuredStates(0, 0) is 0 and getEdgeSlop() shifted by 16 is 0, so this
                // name starts at offset 357 with xor 20820.
                if (className.equals(decodeString(357 - View.combineMeasuredStates(0, 0),
                        (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 20820), 8 - TextUtils.lastIndexOf("", '0'))
                        .intern())) {
                    callIndex = (phase + 123) % 128;
                    // DTBAdView is also the answer for the name checked in case 2019413793, so two
                    // different names resolve to the same class.
                    return DTBAdView.class;
                }
                return null;
            case -1810844504:
                if (className.equals(decodeString(1075 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (char) (2664 - TextUtils.lastIndexOf("", '0', 0)), TextUtils.getTrimmedLength("") + 20).intern())) {
                    return BannerAdViewListener.class;
                }
                return null;
            case -1704786309:
                {
                    int i = TextUtils.getTrimmedLength("") + 90;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // getZoomControlsTimeout() is positive, making the xor 34122, and
                    // complexToFraction(0, 0, 0) is 0.0, keeping the length at 20.
                    if (className.equals(decodeString(i,
                            (char) (34123 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                            20 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                        callIndex = (phase + 113) % 128;
                        // InterstitialActivity is also returned for the name checked in case
                        // -1406023077, so either name yields this class.
                        return InterstitialActivity.class;
                    }
                    return null;
                }
            case -1678289205:
                if (className.equals(decodeString(42 - Color.alpha(0), (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                        47 - MotionEvent.axisFromString("")).intern())) {
                    return ControllerActivity.class;
                }
                return null;
            case -1555060867:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // elapsedRealtime() is positive on a running device, so the offset is 1303,
                    // and getEdgeSlop() shifted by 16 gives a xor of 0.
                    if (className.equals(decodeString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1302,
                            (char) (ViewConfiguration.getEdgeSlop() >> 16), 27 - TextUtils.getTrimmedLength(""))
                            .intern())) {
                        return LevelPlayRewardedAdListener.class;
                    }
                    return null;
                }
            case -1406023077:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int i = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 109;
                    char c = (char) (View.resolveSizeAndState(0, 0, 0) + 4891);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // Worked values: a positive zoom timeout gives offset 110,
                    // resolveSizeAndState(0, 0, 0) leaves the xor at 4891, and a positive CPU time
                    // gives length 50.
                    if (className.equals(decodeString(i, c, 51 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                        phase = (callIndex + 25) % 128;
                        return InterstitialActivity.class;
                    }
                    return null;
                }
            case -1282106699:
                if (className.equals(decodeString(ExpandableListView.getPackedPositionGroup(0L) + 894,
                        (char) (TextUtils.getOffsetAfter("", 0) + 57558), AndroidCharacter.getMirror('0') + 2).intern())) {
                    int i = callIndex + 59;
                    phase = i % 128;
                    if (i % 2 == 0) {
                        return null;
                    }
                    return LevelPlayBannerAdView.class;
                }
                return null;
            case -1276273849:
                // The thread-priority term is 0, so the offset is 335; getPackedPositionType(0L)
                // is 0, so the xor is 0; getKeyRepeatDelay() shifted by 16 is 0, so the length is
                // 22.
                if (className.equals(decodeString(335 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        (char) ExpandableListView.getPackedPositionType(0L),
                        22 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    return ImpressionDataListener.class;
                }
                return null;
            case -1115843213:
                // getScrollDefaultDelay() and getJumpTapTimeout() both shift to 0, giving offset
                // 321 and xor 48299; getPackedPositionChild(0L) is -1 because 0L packs a group
                // position, so the length is 14.
                if (className.equals(decodeString(321 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (char) (48299 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                        ExpandableListView.getPackedPositionChild(0L) + 15).intern())) {
                    return ImpressionData.class;
                }
                return null;
            case -1088585376:
                {
                    int i = 944 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (className.equals(decodeString(i, (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                            29 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())) {
                        return LevelPlayBannerAdViewListener.class;
                    }
                    return null;
                }
            case -989825485:
                if (className.equals(decodeString(634 - View.getDefaultSize(0, 0), (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        18 - android.os.Process.getGidForName("")).intern())) {
                    return AdapterNativeAdData.class;
                }
                return null;
            case -838208757:
                // getScrollBarFadeDuration() shifted by 16 and getScrollBarSize() shifted by 8 are
                // both 0, giving offset 653 and length 18, with getTrimmedLength leaving the xor
                // near 25288.
                if (className.equals(decodeString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 653,
                        (char) (25288 - TextUtils.getTrimmedLength("")),
                        18 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    return NativeAdViewHolder.class;
                }
                return null;
            case -643050252:
                if (className.equals(decodeString(175 - View.combineMeasuredStates(0, 0),
                        (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                        45 - KeyEvent.normalizeMetaState(0)).intern())) {
                    return OpenUrlActivity.class;
                }
                return null;
            case -609786639:
                // Linux process ids stay below 2 to the 22nd, so myPid() shifted by 22 is 0 and
                // the length is 10.
                if (className.equals(decodeString(1171 - TextUtils.getCapsMode("", 0, 0),
                        (char) (24520 - TextUtils.getCapsMode("", 0, 0)), (android.os.Process.myPid() >> 22) + 10)
                        .intern())) {
                    return RewardedAd.class;
                }
                return null;
            case -559540471:
                if (className.equals(decodeString(488 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (char) (27903 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                        TextUtils.indexOf("", '0') + 31).intern())) {
                    return LevelPlayRewardedVideoListener.class;
                }
                return null;
            case -498709917:
                if (className.equals(decodeString(1128 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        (char) (android.os.Process.myTid() >> 22), 22 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                    return InterstitialAdListener.class;
                }
                return null;
            case -498060603:
                // The fade duration and thread-priority terms both shift to 0 and
                // getDefaultSize(0, 0) is 0, so this name comes from offset 15 with xor 59666 and
                // length 9.
                if (className.equals(decodeString(15 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (char) (59666 - View.getDefaultSize(0, 0)),
                        9 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    return Placement.class;
                }
                return null;
            case -393802555:
                {
                    int i = 1195 - KeyEvent.normalizeMetaState(0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    float length = PointF.length(0.0F, 0.0F);
                    // normalizeMetaState(0) is 0, so the offset is 1195; getMaxVolume() is 1.0,
                    // making the xor 46722; PointF.length(0, 0) is 0.0, keeping the length at 18.
                    if (className.equals(decodeString(i, (char) (46723 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 18).intern())) {
                        return RewardedAdListener.class;
                    }
                    return null;
                }
            case -284636416:
                {
                    int i = 1003 - ExpandableListView.getPackedPositionChild(0L);
                    char c = (char) (TextUtils.getOffsetAfter("", 0) + 44423);
                    float minVolume = AudioTrack.getMinVolume();
                    if (className.equals(decodeString(i, c, 15 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                        return BannerAdRequest.class;
                    }
                    return null;
                }
            case -154075626:
                {
                    int i = (byte) KeyEvent.getModifierMetaStateMask() + 805;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (className.equals(decodeString(i, (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 18757),
                            21 - View.getDefaultSize(0, 0)).intern())) {
                        return NativeAdSmashListener.class;
                    }
                    return null;
                }
            case -153002112:
                // Color.red(0) is 0, so the offset is 1031; getDoubleTapTimeout() shifted by 16 is
                // 0, so the xor is 43281; getTouchSlop() shifted by 8 is 0, so the length is 45.
                if (className.equals(decodeString(1031 - Color.red(0), (char) (43281 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                        45 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    // BannerAdView is also the answer for the name checked in case 308060116.
                    return BannerAdView.class;
                }
                return null;
            case 30304559:
                {
                    // getPressedStateDuration() shifted by 16 is 0, so the offset is 518; a packed
                    // child position sets the top bit, so getPackedPositionForChild(0, 0) is
                    // negative and the xor becomes 38818.
                    int i = 518 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (className.equals(decodeString(i,
                            (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 38819),
                            36 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                        return LevelPlayRewardedVideoManualListener.class;
                    }
                    return null;
                }
            case 85893348:
                // Color.blue(0) and KeyEvent.getDeadChar(0, 0) are both 0, so this name comes from
                // offset 973 with xor 0 and length 19; the class returned is the nested AdFormat
                // type of IronSourceAds.
                if (className.equals(decodeString(Color.blue(0) + 973, (char) KeyEvent.getDeadChar(0, 0), 19 - Color.blue(0)).intern())) {
                    return IronSourceAds.AdFormat.class;
                }
                return null;
            case 149942051:
                if (className.equals(decodeString(310 - (byte) KeyEvent.getModifierMetaStateMask(),
                        (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 55224),
                        Gravity.getAbsoluteGravity(0, 0) + 10).intern())) {
                    return IronSource.class;
                }
                return null;
            case 204617641:
                {
                    int i = KeyEvent.keyCodeFromString("") + 1284;
                    char c = (char) (5638 - ExpandableListView.getPackedPositionGroup(0L));
                    float maxVolume = AudioTrack.getMaxVolume();
                    // getMaxVolume() is 1.0, so the length is 19, and getPackedPositionGroup(0L)
                    // is 0, so the xor stays at 5638.
                    if (className.equals(decodeString(i, c, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 18).intern())) {
                        return LevelPlayRewardedAd.class;
                    }
                    return null;
                }
            case 204897024:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    // getPackedPositionForChild(0, 0) is negative, so its sign term is -1 and the
                    // offset becomes 1150; getPackedPositionType(0L) is 0, leaving the xor at
                    // 64693.
                    if (className.equals(decodeString(1149 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            (char) (64693 - ExpandableListView.getPackedPositionType(0L)),
                            21 - View.combineMeasuredStates(0, 0)).intern())) {
                        return InterstitialAdRequest.class;
                    }
                    return null;
                }
            case 307677661:
                {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // getGlobalActionKeyTimeout() is positive, so the offset is 992.
                    if (className.equals(decodeString(993 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                            (char) (ImageFormat.getBitsPerPixel(0) + 62669), 11 - TextUtils.lastIndexOf("", '0'))
                            .intern())) {
                        return BannerAdInfo.class;
                    }
                    return null;
                }
            case 308060116:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int i = 1020 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    char c = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // A positive scroll friction gives offset 1019, makeMeasureSpec(0, 0) gives
                    // xor 0, and a positive CPU time gives length 12.
                    if (className.equals(decodeString(i, c, 13 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                        return BannerAdView.class;
                    }
                    return null;
                }
            case 320151695:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    int i = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1095;
                    char c = (char) (Color.blue(0) + 52554);
                    float maxVolume1 = AudioTrack.getMaxVolume();
                    // Both getMaxVolume() calls return 1.0, making the offset 1096 and the length
                    // 14, and Color.blue(0) is 0, so the xor is 52554.
                    if (className.equals(decodeString(i, c, 15 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1)).intern())) {
                        phase = (callIndex + 79) % 128;
                        return InterstitialAd.class;
                    }
                    return null;
                }
            case 334118616:
                // getWindowTouchSlop() shifted by 8 is 0 and resolveOpacity(0, 0) is 0, so the
                // offset is 397 and the xor 25271.
                if (className.equals(decodeString(397 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        (char) (25271 - Drawable.resolveOpacity(0, 0)), 23 - TextUtils.indexOf("", "", 0)).intern())) {
                    return LevelPlayBannerListener.class;
                }
                return null;
            case 663296747:
                if (className.equals(decodeString(TextUtils.indexOf("", "", 0, 0) + 24, (char) (TextUtils.lastIndexOf("", '0') + 5158),
                        18 - (android.os.Process.myTid() >> 22)).intern())) {
                    // ControllerActivity is also the answer for the name checked in case
                    // -1678289205.
                    return ControllerActivity.class;
                }
                return null;
            case 766880816:
                {
                    int i = (ViewConfiguration.getTouchSlop() >> 8) + 825;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    // getTouchSlop() shifted by 8 is 0, so the offset is 825; the negative packed
                    // child position lowers the xor to 41023; getMaxKeyCode() shifted by 16 is 0,
                    // so the length is 27.
                    if (className.equals(decodeString(i,
                            (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 41024),
                            27 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                        return NativeAdViewBinderInterface.class;
                    }
                    return null;
                }
            case 779287609:
                {
                    int i = 219 - TextUtils.lastIndexOf("", '0', 0, 0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (className.equals(decodeString(i,
                            (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 22).intern())) {
                        int i1 = callIndex + 69;
                        phase = i1 % 128;
                        if (i1 % 2 == 0) {
                            return ControllerActivity.class;
                        }
                        return IronSourceBannerLayout.class;
                    }
                    return null;
                }
            case 823061407:
                // The tap timeout, maximum fling velocity and fading edge length all shift to 0,
                // so the offset is 767, the xor 64132 and the length 17.
                if (className.equals(decodeString(767 - (ViewConfiguration.getTapTimeout() >> 16),
                        (char) (64132 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                        17 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    return NativeAdInterface.class;
                }
                return null;
            case 846220331:
                if (className.equals(decodeString(1345 - KeyEvent.keyCodeFromString(""), (char) Color.argb(0, 0, 0, 0),
                        22 - TextUtils.lastIndexOf("", '0')).intern())) {
                    return LevelPlayImpressionData.class;
                }
                return null;
            case 894546539:
                {
                    int i = 671 - Color.alpha(0);
                    char c = (char) (58669 - View.MeasureSpec.getSize(0));
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (className.equals(decodeString(i, c, 24 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))
                            .intern())) {
                        return InternalNativeAdListener.class;
                    }
                    return null;
                }
            case 1052532031:
                {
                    int i = 1181 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    char c = (char) (ExpandableListView.getPackedPositionType(0L) + 17597);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (className.equals(decodeString(i, c,
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 15).intern())) {
                        int i1 = callIndex + 1;
                        phase = i1 % 128;
                        if (i1 % 2 == 0) {
                            return null;
                        }
                        return RewardedAdInfo.class;
                    }
                    return null;
                }
            case 1069602180:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    // getMaxVolume() is 1.0, so the offset is 695, and Color.green(0) is 0, so the
                    // length is 24.
                    if (className.equals(decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 694,
                            (char) (-1 - TextUtils.lastIndexOf("", '0', 0)), Color.green(0) + 24).intern())) {
                        return NativeAdAdapterInterface.class;
                    }
                    return null;
                }
            case 1081984916:
                {
                    int i = 783 - MotionEvent.axisFromString("");
                    char c = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 42282);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // A positive zoom controls timeout makes the length 20.
                    if (className.equals(decodeString(i, c, 21 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))
                            .intern())) {
                        return NativeAdLoadListener.class;
                    }
                    return null;
                }
            case 1180349927:
                if (className.equals(decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 243,
                        (char) (31635 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                        (ViewConfiguration.getEdgeSlop() >> 16) + 50).intern())) {
                    int i = phase + 107;
                    callIndex = i % 128;
                    if (i % 2 != 0) {
                        return null;
                    }
                    return IronSourceBannerLayout.class;
                }
                return null;
            case 1226831433:
                if (className.equals(decodeString((android.os.Process.getThreadPriority(0) + 20 >> 6) + 858,
                        (char) (android.os.Process.getGidForName("") + 40106), Color.green(0) + 15).intern())) {
                    int i = phase + 77;
                    callIndex = i % 128;
                    if (i % 2 != 0) {
                        break;
                    }
                    return LevelPlayAdInfo.class;
                }
                return null;
            case 1266525324:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (className.equals(decodeString(873 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16), KeyEvent.normalizeMetaState(0) + 21)
                            .intern())) {
                        // LevelPlayBannerAdView is also reachable from the name checked in case
                        // -1282106699.
                        return LevelPlayBannerAdView.class;
                    }
                    return null;
                }
            case 1267145181:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    float length = PointF.length(0.0F, 0.0F);
                    // A positive elapsedRealtime() makes the offset 1110, a zero complexToFraction
                    // keeps the xor at 37222, and a zero PointF.length keeps the length at 18.
                    if (className.equals(decodeString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1109,
                            (char) (37222 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                            18 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                        return InterstitialAdInfo.class;
                    }
                    return null;
                }
            case 1304950957:
                {
                    int i = -1 - TextUtils.lastIndexOf("", '0', 0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (className.equals(decodeString(i,
                            (char) (53696
                            - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                            TextUtils.indexOf("", "", 0) + 15).intern())) {
                        return AbstractAdapter.class;
                    }
                    return null;
                }
            case 1325013503:
                // getDefaultSize(0, 0) is 0 and getJumpTapTimeout() shifted by 16 is 0, so the
                // offset is 1368 and the xor 54779.
                if (className.equals(decodeString(View.getDefaultSize(0, 0) + 1368,
                        (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54779), 31 - KeyEvent.getDeadChar(0, 0))
                        .intern())) {
                    return LevelPlayImpressionDataListener.class;
                }
                return null;
            case 1432059210:
                if (className.equals(decodeString(TextUtils.indexOf("", '0', 0, 0) + 450, (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                        38 - android.os.Process.getGidForName("")).intern())) {
                    return LevelPlayRewardedVideoAutomaticListener.class;
                }
                return null;
            case 1517126868:
                if (className.equals(decodeString(160 - View.resolveSize(0, 0), (char) (Drawable.resolveOpacity(0, 0) + 22756),
                        15 - TextUtils.indexOf("", "")).intern())) {
                    // OpenUrlActivity is also returned for the name checked in case -643050252.
                    return OpenUrlActivity.class;
                }
                return null;
            case 1628896204:
                {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // A positive global action key timeout gives offset 740, and
                    // getJumpTapTimeout() shifted by 16 is 0 in both uses, so the xor is 0 and the
                    // length 27.
                    if (className.equals(decodeString(741 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                            27 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                        return NativeAdInteractionListener.class;
                    }
                    return null;
                }
            case 1715808775:
                {
                    int i = TextUtils.indexOf("", '0', 0) + 1331;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (className.equals(decodeString(i, (char) (22360 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                            KeyEvent.keyCodeFromString("") + 15).intern())) {
                        // A match here leaves the switch through break, so the return after the
                        // switch supplies LevelPlayReward.class instead of a return inside this
                        // case.
                        break;
                    }
                    return null;
                }
            case 1773831812:
                if (className.equals(decodeString(577 - View.resolveSizeAndState(0, 0, 0),
                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), Color.blue(0) + 14).intern())) {
                    return NativeAdLayout.class;
                }
                return null;
            case 1870849118:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    float maxVolume = AudioTrack.getMaxVolume();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // A positive scroll friction gives offset 1213, getMaxVolume() of 1.0 gives
                    // xor 0, and a positive CPU time gives length 17.
                    if (className.equals(decodeString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1212,
                            (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 16).intern())) {
                        return RewardedAdRequest.class;
                    }
                    return null;
                }
            case 1910059890:
                // myPid() shifted by 22 is 0, getDefaultSize(0, 0) is 0 and Color.red(0) is 0, so
                // this name comes from offset 560 with xor 17852 and length 17.
                if (className.equals(decodeString((android.os.Process.myPid() >> 22) + 560, (char) (View.getDefaultSize(0, 0) + 17852),
                        Color.red(0) + 17).intern())) {
                    return LevelPlayNativeAd.class;
                }
                return null;
            case 1910219460:
                if (className.equals(decodeString(292 - View.combineMeasuredStates(0, 0), (char) (TextUtils.indexOf("", "") + 15557),
                        TextUtils.indexOf("", "", 0) + 19).intern())) {
                    return BannerSmashListener.class;
                }
                return null;
            case 1955369613:
                if (className.equals(decodeString(TextUtils.lastIndexOf("", '0', 0) + 853,
                        (char) (53215 - TextUtils.lastIndexOf("", '0', 0)), 6 - Color.argb(0, 0, 0, 0)).intern())) {
                    return AdData.class;
                }
                return null;
            case 1955530641:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // uptimeMillis() is positive on a running device, so the offset is 554, and
                    // resolveOpacity(0, 0) supplies a xor of 0.
                    if (className.equals(decodeString(555 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            (char) Drawable.resolveOpacity(0, 0),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6).intern())) {
                        return AdInfo.class;
                    }
                    return null;
                }
            case 2019413793:
                if (className.equals(decodeString(365 - ImageFormat.getBitsPerPixel(0), (char) (Color.red(0) + 57434),
                        30 - android.os.Process.getGidForName("")).intern())) {
                    // Color.red(0) is 0, so the xor is 57434; this name and the one in case
                    // -1879025222 both resolve to DTBAdView.
                    return DTBAdView.class;
                }
                return null;
            case 2019599576:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (className.equals(decodeString((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 420,
                            (char) (48 - AndroidCharacter.getMirror('0')), 29 - TextUtils.getCapsMode("", 0, 0))
                            .intern())) {
                        return LevelPlayInterstitialListener.class;
                    }
                    return null;
                }
            case 2102577435:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    int i = 1254 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    char c = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // getMaxVolume() of 1.0 makes the offset 1253, and a positive scroll friction
                    // makes the length 31.
                    if (className.equals(decodeString(i, c, 32 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                        return LevelPlayInterstitialAdListener.class;
                    }
                    return null;
                }
            default:
                // Hashes outside the listed cases mean an unknown name, answered with null.
                return null;
        }
        // Reached only through a break inside the switch; every other path returns from within its
        // own case.
        return LevelPlayReward.class;
    }
}
