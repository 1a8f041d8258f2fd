/*
 * Exposes a fixed set of ad SDK operations to the bridge layer as named handlers. The operations
 * read an ad config's app ID and data string, the SDK version, an ad's media extra info, a reward
 * item's amount and name, and a banner's view, and they attach interaction listeners to banners.
 * getHandlers builds the map, keying each handler by a name decoded from the shared charTable.
 * Each handler casts its positional arguments and forwards them to a private static helper. The
 * package-level accessors wrap the same helpers for direct callers, and most methods also advance
 * the shared static counters cursor and cursorB modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.bytedance.sdk.openadsdk.R;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.api.PangleAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdWrapperListener;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.core.bannerexpress.BannerExpressView;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance state of its own; the constructor only passes the package name to the base
 * class, and every helper is static.
 */
public final class ActivityClassResolver extends BridgeBase {
    // Counters that drive the obfuscated control flow.
    private static int cursor = 1;
    private static int cursorB;
    /**
     * Filled once in the static initializer with 5671 chars; decryptString reads slices of it,
     * starting at a given offset, and never modifies it.
     */
    private static char[] charTable;
    private static long charKey;
    /**
     * Multiplied by each char's index inside decryptString, so the same stored char decodes
     * differently at different positions.
     */
    private static long seed;

    static {
        // The bytes are taken as ISO-8859-1 and viewed as big-endian chars, so each pair of bytes
        // becomes one table entry. Any failure goes through rethrowUnchecked and is thrown, so
        // class initialization fails instead of leaving charTable null.
        try {
            char[] cs = new char[5671];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 5671);
            charTable = cs;
            charKey = 7395668730792456255L;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public ActivityClassResolver(String packageName) {
        super(packageName);
    }

    /**
     * Returns the resource id of the insert-ad image view by delegating to getInsertAdImgId.
     */
    static int accessInsertAdImgId() {
        int i = cursorB + 19;
        cursor = i % 128;
        int i1;
        if (i % 2 == 0) {
            i1 = getInsertAdImgId();
            int i2 = 89 / 0;
        } else {
            i1 = getInsertAdImgId();
        }
        int i2 = cursorB + 53;
        cursor = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return i1;
    }

    /**
     * Reads the id from the SDK's generated R class, so the value is fixed when the app is built.
     */
    private static int getInsertAdImgId() {
        cursorB = (cursor + 47) % 128;
        int i10 = R.id.tt_insert_ad_img;
        cursor = (cursorB + 23) % 128;
        return i10;
    }

    /**
     * Package-level entry to extractData for callers outside the handler map.
     */
    static String accessConfigString(TTAdConfig config) {
        int i = cursor + 85;
        cursorB = i % 128;
        if (i % 2 != 0) {
            extractData(config);
            throw null;
        }
        return extractData(config);
    }

    /**
     * Package-level entry to extractBannerView; the ad must not be null or the call throws
     * NullPointerException.
     */
    static View accessBannerView(PAGBannerAd ad) {
        int i = cursorB + 71;
        cursor = i % 128;
        int i1 = i % 2;
        View view = extractBannerView(ad);
        if (i1 == 0) {
            int i2 = 72 / 0;
        }
        cursorB = (cursor + 119) % 128;
        return view;
    }

    /**
     * Package-level entry to extractRewardAmount, returning the reward item's amount unchanged.
     */
    static int accessRewardItemValue(PAGRewardItem item) {
        cursor = (cursorB + 35) % 128;
        int i = extractRewardAmount(item);
        int i1 = cursorB + 87;
        cursor = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return i;
    }

    /**
     * Package-level entry to extractMediaExtraInfo; the map returned is whatever the ad object
     * gives back.
     */
    static Map accessAdInfo(PangleAd ad) {
        cursor = (cursorB + 75) % 128;
        Map<String, Object> map = extractMediaExtraInfo(ad);
        cursorB = (cursor + 35) % 128;
        return map;
    }

    /**
     * Reads the amount straight from the reward item; a null item throws NullPointerException.
     */
    private static int extractRewardAmount(PAGRewardItem item) {
        int step = cursor + 91;
        cursorB = step % 128;
        int parity = step % 2;
        int rewardAmount = item.getRewardAmount();
        if (parity != 0) {
            int unused = 8 / 0;
        }
        int next = cursor + 61;
        cursorB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return rewardAmount;
    }

    /**
     * Tries the TTAdSdk ad manager first. If anything in that chain throws, including a linkage
     * error, it asks PAGSdk instead, and it returns null only when both attempts throw.
     */
    @Override
    public final String getSdkVersion() {
        cursorB = (cursor + 89) % 128;
        try {
            String result = TTAdSdk.getAdManager().getSDKVersion();
            cursorB = (cursor + 105) % 128;
            return result;
        } catch (Throwable e) {
            try {
                return PAGSdk.getSDKVersion();
            } catch (Throwable ignore) {
                return null;
            }
        }
    }

    /**
     * Sets the listener on the banner ad; the handler that calls this returns null because there
     * is no result to report.
     */
    private static void applyInteractionListener(PAGBannerAd ad, PAGBannerAdInteractionListener listener) {
        cursorB = (cursor + 123) % 128;
        ad.setAdInteractionListener(listener);
        cursorB = (cursor + 71) % 128;
    }

    /**
     * Builds a new HashMap of nine handlers on every call. Keys are decoded and interned, so equal
     * keys share one String instance. Each handler expects the SDK object at index 0, and the two
     * listener handlers also expect the listener at index 1. A wrong type throws
     * ClassCastException, and too few arguments throw IndexOutOfBoundsException.
     */
    @Override
    final Map<String, Handler2> getHandlers() {
        Map<String, Handler2> map = new HashMap<>();
        
        ActivityClassResolver obj;
        
        obj = this;
        // Takes a TTAdConfig at index 0 and returns its app ID.
        map.put(decryptString(5507 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), 16 + (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1))).intern(), new Handler2() {
            @Override
            public Object invoke(List<Object> args, CallContext ctx) {
                return extractAppId((TTAdConfig) args.get(0));
            }
        });
        
        // Takes a TTAdConfig at index 0 and returns its data string.
        map.put(decryptString(5523 - (ViewConfiguration.getWindowTouchSlop() >> 8), (char) (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1)), 15 + Color.blue(0)).intern(), new Handler2() {
            @Override
            public Object invoke(List<Object> args, CallContext ctx) {
                return extractData((TTAdConfig) args.get(0));
            }
        });
        
        // Ignores its arguments and returns the result of resolveSdkVersion.
        map.put(decryptString(5539 - (ViewConfiguration.getZoomControlsTimeout() < 0 ? -1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : 1)), (char) (-1 - android.os.Process.getGidForName("")), 22 - ExpandableListView.getPackedPositionGroup(0L)).intern(), new Handler2() {
            @Override
            public Object invoke(List<Object> args, CallContext ctx) {
                return resolveSdkVersion();
            }
        });
        
        // Takes a PangleAd at index 0 and returns its media extra info map.
        map.put(decryptString(5560 + (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1)), (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), -16777199 - Color.rgb(0, 0, 0)).intern(), new Handler2() {
            @Override
            public Object invoke(List<Object> args, CallContext ctx) {
                return extractMediaExtraInfo((PangleAd) args.get(0));
            }
        });
        
        // Takes a PAGRewardItem at index 0; the int amount is returned boxed as an Integer.
        map.put(decryptString(5577 - (ViewConfiguration.getPressedStateDuration() >> 16), (char) (-1 - TextUtils.indexOf("", '0')), 15 - (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1))).intern(), new Handler2() {
            @Override
            public Object invoke(List<Object> args, CallContext ctx) {
                return extractRewardAmount((PAGRewardItem) args.get(0));
            }
        });
        
        // Takes a PAGRewardItem at index 0 and returns its reward name.
        map.put(decryptString(5592 + ((android.os.Process.getThreadPriority(0) + 20) >> 6), (char) (ExpandableListView.getPackedPositionForGroup(0) < 0L ? -1 : (ExpandableListView.getPackedPositionForGroup(0) == 0L ? 0 : 1)), 61 - (AndroidCharacter.getMirror('0'))).intern(), new Handler2() {
            @Override
            public Object invoke(List<Object> args, CallContext ctx) {
                return extractRewardName((PAGRewardItem) args.get(0));
            }
        });
        
        // Attaches the listener at index 1 to the banner ad at index 0 and returns null.
        map.put(decryptString(5605 + (TextUtils.indexOf("", "")), (char) (51632 + (SystemClock.currentThreadTimeMillis() < -1L ? -1 : (SystemClock.currentThreadTimeMillis() == -1L ? 0 : 1))), 24 + (TextUtils.getOffsetAfter("", 0))).intern(), new Handler2() {
            @Override
            public Object invoke(List<Object> args, CallContext ctx) {
                applyInteractionListener((PAGBannerAd) args.get(0), (PAGBannerAdInteractionListener) args.get(1));
                return null;
            }
        });
        
        // Attaches the wrapper listener at index 1 to the express view at index 0 and returns
        // null.
        map.put(decryptString(5629 + (View.MeasureSpec.getSize(0)), (char) (KeyEvent.getDeadChar(0, 0)), 29 + (View.combineMeasuredStates(0, 0))).intern(), new Handler2() {
            @Override
            public Object invoke(List<Object> args, CallContext ctx) {
                applyExpressListener((BannerExpressView) args.get(0), (PAGBannerAdWrapperListener) args.get(1));
                return null;
            }
        });
        
        // Takes a PAGBannerAd at index 0 and returns its banner View.
        map.put(decryptString(5658 - (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1)), (char) (32123 + (View.getDefaultSize(0, 0))), 13 - (View.resolveSizeAndState(0, 0, 0))).intern(), new Handler2() {
            @Override
            public Object invoke(List<Object> args, CallContext ctx) {
                return extractBannerView((PAGBannerAd) args.get(0));
            }
        });
        
        int step = cursorB + 113;
        cursor = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return map;
    }

    // Decodes a string from the shared char table: each char is XORed with its index times the seed and with the key.
    private static String decryptString(int offset, char key, int length) {
        // The loop position lives in the shared static CipherState.index rather than a local, so
        // holding CipherState.lock keeps two threads from overwriting each other's position
        // mid-decode.
        synchronized (CipherState.lock) {
            char[] chars = new char[length];
            CipherState.index = 0;
            while (true) {
                int position = CipherState.index;
                if (position >= length) {
                    return new String(chars);
                }
                // offset + position must stay inside charTable for every position below length,
                // else ArrayIndexOutOfBoundsException; the cast to char keeps only the low 16 bits
                // of the XOR.
                chars[position] = (char) (int) (charTable[offset + position] ^ position * seed ^ key);
                position++;
                CipherState.index = position;
            }
        }
    }

    /**
     * Returns the config's app ID as given, including null; a null config throws
     * NullPointerException.
     */
    private static String extractAppId(TTAdConfig config) {
        cursor = (cursorB + 43) % 128;
        String appId = config.getAppId();
        cursor = (cursorB + 1) % 128;
        return appId;
    }

    /**
     * Returns the reward item's name as given by the SDK.
     */
    private static String extractRewardName(PAGRewardItem item) {
        int step = cursorB + 5;
        cursor = step % 128;
        int parity = step % 2;
        String rewardName = item.getRewardName();
        if (parity == 0) {
            int unused = 96 / 0;
        }
        cursorB = (cursor + 23) % 128;
        return rewardName;
    }

    /**
     * Sets the express interaction listener on the view; a null view throws NullPointerException.
     */
    private static void applyExpressListener(BannerExpressView view, PAGBannerAdWrapperListener listener) {
        int step = cursor + 89;
        cursorB = step % 128;
        int parity = step % 2;
        view.setExpressInteractionListener(listener);
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Returns the config's data string as given by the SDK.
     */
    private static String extractData(TTAdConfig config) {
        cursor = (cursorB + 75) % 128;
        String data = config.getData();
        int step = cursorB + 53;
        cursor = step % 128;
        if (step % 2 == 0) {
            int unused = 94 / 0;
        }
        return data;
    }

    /**
     * Fetches the media extra info from the ad and returns it directly.
     */
    private static Map<String, Object> extractMediaExtraInfo(PangleAd ad) {
        int step = cursor + 91;
        cursorB = step % 128;
        if (step % 2 != 0) {
            ad.getMediaExtraInfo();
            throw null;
        }
        return ad.getMediaExtraInfo();
    }

    /**
     * Returns the ad's banner View as given by the SDK.
     */
    private static View extractBannerView(PAGBannerAd ad) {
        cursor = (cursorB + 107) % 128;
        View bannerView = ad.getBannerView();
        int step = cursorB + 9;
        cursor = step % 128;
        if (step % 2 == 0) {
            int unused = 33 / 0;
        }
        return bannerView;
    }
}
