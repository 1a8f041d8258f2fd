/*
 * Bridges the Five ad SDK into the BridgeBase framework. createHandlers builds a map from decoded
 * string keys to handlers; each handler casts its list arguments to Five SDK types and passes them
 * through the access$ and private wrapper methods to SDK calls such as getSlotId, setListener or
 * the FiveAdConfig.appId field. resolveClass maps a name to an SDK class by switching on its hash
 * and then comparing it with a decoded string. Keys and names come from two decoders, decodeText
 * and decodeIntPacked, and each decoder holds its helper's lock while it uses that helper's static
 * fields. Every wrapper also steps the shared static counters flowCounter and flowState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.five_corp.ad.AdActivity;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdInterstitialEventListener;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All fields are static, so every instance shares the counters, tables and key schedule; instance
 * behaviour lives in the three overrides, and the constructor only hands the name to BridgeBase.
 */
public final class FiveAdAdapter extends BridgeBase {
    // Control-flow counters; odd/even results select between equivalent or faulting paths.
    private static int flowCounter;
    /**
     * Starts at 1 while flowCounter starts at 0. Every update adds a positive constant to one
     * counter and takes the result modulo 128, so both counters stay in 0..127.
     */
    private static int flowState = 1;
    /**
     * decodeText reads this table only when byteTable is null, using the same indices and the same
     * arithmetic.
     */
    private static short[] shortTable;
    /**
     * Added to decodeText's firstChar argument to give the first output char, so callers pass
     * large negative constants that cancel against it.
     */
    private static int charBase = 1472771912;
    /**
     * Added to decodeText's tableIndex argument to form a real byteTable index. For example,
     * resolveClass case -939888073 passes -254671368 minus View.combineMeasuredStates(0, 0), which
     * is 0, giving absolute index 5.
     */
    private static int tableBase = 254671373;
    /**
     * Added to decodeText's lengthKey argument to give the output length. A lengthKey of -64
     * yields 12 chars.
     */
    private static int lengthBase = 76;
    /**
     * decodeText reads this table backwards from a computed position, and each byte turns into the
     * difference between two neighbouring output chars. When the computed length is the -1
     * sentinel, decodeText takes the length from this table instead.
     */
    private static byte[] byteTable = {-6, -77, -58, -28, -6, -49, -44, -55, -48, -3, -80, -12, -83, -64, -34, -12, -101, -94,
            -110, -76, -79, 123, -102, -105, -99, -102, -50, 123, -65, 120, -117, -87, -65, 70, 51, 48, 70, 48, 60, 60,
            72, 44, 65, 96, 32, 94, 23, 42, 72, 94, 96, 74, 92, 68, 84, 93, 112, 59, 86, 69, 118, 59, 118, 47, 66, 96,
            118, 67, 73, 49, 75, 51, 79, 96, 27, 97, -8, -2, -26, 0, -24, 4, 21, -48, 22, 6, -67, -10, 38, -79, -15,
            -10, -1, -9, -19, -30, 0, -10, 43, -76, -15, -1, -64, -86, -68, -92, -76, -67, -48, -117, -71, -68, -94,
            -28, -116, -66, -85, -88, -66, -88, -76, -76, -64, -92, -71, -40, -104, -42, -113, -94, -64, -42, -113, 121,
            -117, 115, -125, -116, -97, 90, -120, -117, 113, -77, 99, 116, -109, 108, -108, -107, 101, -116, -125, 125,
            -107, 116, -91, 94, 113, -113, -91, 70, 75, 64, 71, 116, 39, 107, 28, 70, 69, 116, 42, 99, 33, 72, 119, 21,
            87, 70, -102, 84, -124, -126, -104, 109, -127, -127, 122, 115, -116, 112, -123, -92, 100, -94, 91, 110,
            -116, -94, 81, -114, 125, 5, 7, 53, -1, -1, 29, 5, 35, 12, 3, 63, -18, 18, 18, 11, 4, 29, 1, 22, 53, -11,
            51, -20, -1, 29, 51, -30, 31, 14, -5, -33, -3, -26, -6, -35, -1, -1, -38, 17, -54, -16, -16, -23, -30, -5,
            -33, -12, 19, -45, 17, -54, -35, -5, 17, -64, -3, -20, 83, 79, 99, 77, 89, 77, 89, 106, 67, 119, 48, 67, 97,
            119, 38, 99, 82, 95, 73, 91, 67, 83, 92, 111, 58, 85, 68, 117, 42, 97, 68, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0};
    /**
     * Eighteen round keys. decodeIntPacked clones the array for each call, XORs keys 0..15 into
     * the 16 rounds and keys 16 and 17 into the final step, so this array is never changed.
     */
    private static int[] keySchedule = {720882266, -1416870603, -1425046455, 1231524284, 1273029799, -203038938, -1793209744,
            -1184030495, -1761341783, -140480542, 1393988058, -1714034617, -33552292, -1721199414, -1669486875,
            -1091957586, 1093468038, -1092358794};

    public FiveAdAdapter(String name) {
        super(name);
    }

    /**
     * Backs the handler at the map entry that takes no arguments, and returns the process-wide
     * FiveAd singleton through getSingleton.
     */
    static FiveAd access$14900() {
        flowState = (flowCounter + 75) % 128;
        FiveAd ad = getSingleton();
        int next = flowCounter + 95;
        flowState = next % 128;
        if (next % 2 == 0) {
            int fault = 30 / 0;
        }
        return ad;
    }

    /**
     * Reads the creative type from the ad and advances flowCounter from flowState, modulo 128.
     */
    private static CreativeType getCreativeType(FiveAdInterface ad) {
        int next = flowState + 19;
        flowCounter = next % 128;
        int parity = next % 2;
        CreativeType creativeType = ad.getCreativeType();
        if (parity != 0) {
            int fault = 76 / 0;
        }
        return creativeType;
    }

    /**
     * Plain pass-through to FiveAdInterface.getSlotId; only flowState is updated around the call.
     */
    private static String getSlotId(FiveAdInterface ad) {
        flowState = (flowCounter + 3) % 128;
        String slotId = ad.getSlotId();
        flowState = (flowCounter + 81) % 128;
        return slotId;
    }

    private static String getAdParameter(FiveAdInterface ad) {
        int next = flowCounter + 11;
        flowState = next % 128;
        if (next % 2 == 0) {
            ad.getAdParameter();
            throw null;
        }
        return ad.getAdParameter();
    }

    /**
     * Reads the listener currently set on the ad; access$15200 exposes it to the handler map.
     */
    private static FiveAdListener getListener(FiveAdInterface ad) {
        flowCounter = (flowState + 91) % 128;
        FiveAdListener listener = ad.getListener();
        int next = flowCounter + 23;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return listener;
    }

    /**
     * Handler entry for a FiveAdCustomLayout argument; returns the advertiser name read by
     * getAdvertiserName.
     */
    static String access$15000(FiveAdCustomLayout layout) {
        int next = flowCounter + 65;
        flowState = next % 128;
        int parity = next % 2;
        String advertiserName = getAdvertiserName(layout);
        if (parity == 0) {
            int fault = 13 / 0;
        }
        return advertiserName;
    }

    /**
     * Handler entry that returns the ad's CreativeType through getCreativeType.
     */
    static CreativeType access$15100(FiveAdInterface ad) {
        int next = flowState + 23;
        flowCounter = next % 128;
        int parity = next % 2;
        CreativeType type = getCreativeType(ad);
        if (parity != 0) {
            int fault = 6 / 0;
        }
        return type;
    }

    /**
     * Handler entry returning the ad's current FiveAdListener, bracketing the call with two
     * flowCounter updates.
     */
    static FiveAdListener access$15200(FiveAdInterface ad) {
        flowCounter = (flowState + 41) % 128;
        FiveAdListener listener = getListener(ad);
        flowCounter = (flowState + 5) % 128;
        return listener;
    }

    /**
     * Handler entry returning the slot id. flowCounter is recomputed after the call from the
     * flowState value that getSlotId left behind.
     */
    static String access$15300(FiveAdInterface ad) {
        int next = flowState + 25;
        flowCounter = next % 128;
        int parity = next % 2;
        String slotId = getSlotId(ad);
        if (parity != 0) {
            int fault = 6 / 0;
        }
        flowCounter = (flowState + 19) % 128;
        return slotId;
    }

    /**
     * Handler entry returning the ad parameter string from getAdParameter.
     */
    static String access$15400(FiveAdInterface ad) {
        flowState = (flowCounter + 69) % 128;
        String parameter = getAdParameter(ad);
        flowState = (flowCounter + 63) % 128;
        return parameter;
    }

    /**
     * Reads the ad's Five tag; access$15500 exposes it to the handler map.
     */
    private static String getFiveAdTag(FiveAdInterface ad) {
        flowState = (flowCounter + 59) % 128;
        String fiveAdTag = ad.getFiveAdTag();
        flowState = (flowCounter + 111) % 128;
        return fiveAdTag;
    }

    /**
     * Single place where FiveAd.getSingleton is called; access$14900 wraps it for the handler map.
     */
    private static FiveAd getSingleton() {
        flowCounter = (flowState + 77) % 128;
        FiveAd singleton = FiveAd.getSingleton();
        flowState = (flowCounter + 9) % 128;
        return singleton;
    }

    /**
     * Handler entry returning the Five tag, with a counter step taken both before and after the
     * read.
     */
    static String access$15500(FiveAdInterface ad) {
        int next = flowCounter + 65;
        flowState = next % 128;
        if (next % 2 == 0) {
            getFiveAdTag(ad);
            throw null;
        }
        String tag = getFiveAdTag(ad);
        int after = flowState + 77;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            int fault = 54 / 0;
        }
        return tag;
    }

    /**
     * Handler entry for a FiveAdConfig argument; returns its appId through getAppId.
     */
    static String access$15600(FiveAdConfig config) {
        flowState = (flowCounter + 51) % 128;
        String appId = getAppId(config);
        flowCounter = (flowState + 77) % 128;
        return appId;
    }

    /**
     * Installs a FiveAdListener on the ad; reached from access$15800.
     */
    private static void setListener(FiveAdInterface ad, FiveAdListener listener) {
        int next = flowCounter + 115;
        flowState = next % 128;
        int parity = next % 2;
        ad.setListener(listener);
        if (parity == 0) {
            int fault = 97 / 0;
        }
    }

    /**
     * Installs a view event listener on the ad; reached from access$15900.
     */
    private static void setViewEventListener(FiveAdInterface ad, FiveAdViewEventListener listener) {
        int next = flowCounter + 49;
        flowState = next % 128;
        int parity = next % 2;
        ad.setViewEventListener(listener);
        if (parity == 0) {
            throw null;
        }
        int after = flowState + 45;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    /**
     * Handler entry that sets a load listener and returns nothing; the map wrapper returns null to
     * the caller.
     */
    static void access$15700(FiveAdInterface ad, FiveAdLoadListener listener) {
        flowCounter = (flowState + 115) % 128;
        setLoadListener(ad, listener);
        flowState = (flowCounter + 35) % 128;
    }

    /**
     * Handler entry that sets a FiveAdListener; the map handler passes list element 1 as the
     * listener.
     */
    static void access$15800(FiveAdInterface ad, FiveAdListener listener) {
        flowState = (flowCounter + 53) % 128;
        setListener(ad, listener);
        flowState = (flowCounter + 1) % 128;
    }

    // Decodes a string stored two chars per int, using a 16-round Feistel cipher over 64-bit blocks.
    private static String decodeIntPacked(int[] values, int length) {
        // PackedCipher's index, left and right are static and shared, so the lock keeps two
        // threads from interleaving blocks of different strings.
        synchronized (PackedCipher.lock) {
            char[] block = new char[4];
            // Each int carries two chars, so the buffer holds twice as many chars as there are
            // ints. The length argument must not exceed this size, or the final String constructor
            // throws IndexOutOfBoundsException.
            char[] output = new char[values.length << 1];
            // Works on a clone because mixKeys is passed this array before and after every block;
            // the static keySchedule stays the same for the next call.
            int[] keys = (int[]) keySchedule.clone();
            // Reset before the loop; the index counts ints consumed and advances by two per 64-bit
            // block.
            PackedCipher.index = 0;
            while (true) {
                int position = PackedCipher.index;
                // Ends once every int pair is consumed and returns only the first length chars.
                // For example, 12 ints give 24 chars, and a length of 21 drops the last 3.
                if (position >= values.length) {
                    return new String(output, 0, length);
                }
                // Takes two ints per block, so values.length must be even, or values[position + 1]
                // runs past the end.
                int first = values[position];
                char c0 = block[0] = (char) (first >> 16);
                char c1 = block[1] = (char) first;
                char c2 = block[2] = (char) (values[position + 1] >> 16);
                position++;
                char c3 = block[3] = (char) values[position];
                // Joins the four 16-bit chars back into the two 32-bit halves that the rounds work
                // on.
                PackedCipher.left = (c0 << 16) + c1;
                PackedCipher.right = (c2 << 16) + c3;
                PackedCipher.mixKeys(keys);
                // In each round, left is XORed with the round key, passed through feistel and
                // mixed into right, and then the halves swap.
                for (int round = 0; round < 16; round++) {
                    PackedCipher.right = PackedCipher.feistel(PackedCipher.left ^= keys[round]) ^ PackedCipher.right;
                    int swap = PackedCipher.left;
                    PackedCipher.left = PackedCipher.right;
                    PackedCipher.right = swap;
                }
                // Undoes the swap from round 16 and then XORs in the two remaining keys, right
                // with keys[16] and left with keys[17].
                int last = PackedCipher.left;
                PackedCipher.left = PackedCipher.right;
                PackedCipher.right = last;
                PackedCipher.right = last ^ keys[16];
                PackedCipher.left ^= keys[17];
                int blockIndex = PackedCipher.index;
                int leftWord = PackedCipher.left;
                // Splits the result into four chars; the unsigned shift keeps the high char free
                // of sign extension.
                block[0] = (char) (leftWord >>> 16);
                block[1] = (char) leftWord;
                int rightWord = PackedCipher.right;
                block[2] = (char) (rightWord >>> 16);
                block[3] = (char) rightWord;
                PackedCipher.mixKeys(keys);
                // Char offset is twice the int index, so the four chars land exactly where this
                // block's two ints came from.
                int outIndex = PackedCipher.index;
                output[outIndex << 1] = block[0];
                output[(outIndex << 1) + 1] = block[1];
                output[(outIndex << 1) + 2] = block[2];
                output[(outIndex << 1) + 3] = block[3];
                PackedCipher.index = outIndex + 2;
            }
        }
    }

    static void access$15900(FiveAdInterface ad, FiveAdViewEventListener listener) {
        int next = flowCounter + 3;
        flowState = next % 128;
        int parity = next % 2;
        setViewEventListener(ad, listener);
        if (parity == 0) {
            int fault = 94 / 0;
        }
    }

    /**
     * Reports the Five SDK's semantic version string unchanged, so the result depends only on the
     * linked SDK.
     */
    @Override
    public final String getSdkVersion() {
        flowState = (flowCounter + 15) % 128;
        String sdkSemanticVersion = FiveAd.getSdkSemanticVersion();
        flowState = (flowCounter + 93) % 128;
        return sdkSemanticVersion;
    }

    // Decodes a string from the table, each char being the previous one plus a shifted, xored table value.
    private static String decodeText(int tableIndex, short shift, int firstChar, byte xorKey, int lengthKey) {
        // Runs under ShiftCipher.lock because position, xorKey, current, previous and count are
        // static fields shared by every call.
        String result;
        synchronized (ShiftCipher.lock) {
            StringBuilder builder = new StringBuilder();
            int base = lengthBase;
            // The final length is lengthKey plus 76. For example, createHandlers' first key passes
            // -56 minus ExpandableListView.getPackedPositionType(0L), which is 0 for a group
            // position, so the key is 20 chars.
            int length = lengthKey + base;
            int fromTable;
            // A length of -1 is a sentinel meaning the real length is stored in the table at the
            // string's start index.
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // Sentinel path: the stored byte plus lengthBase becomes the length, and
                    // fromTable shifts the read position by one so this length byte is not read as
                    // a char.
                    length = (byte) (bytes[tableBase + tableIndex] + base);
                } else {
                    length = (short) (shortTable[tableBase + tableIndex] + base);
                }
            }
            // A zero or negative length skips decoding entirely and returns an empty string.
            if (length > 0) {
                // Reading starts from the top of the string's slice and moves downward. For case
                // -939888073 the index is 5 and the length is 12, so bytes 15 down to 5 supply 11
                // chars after the first.
                ShiftCipher.position = tableIndex + length - 2 + tableBase + fromTable;
                ShiftCipher.xorKey = xorKey;
                // The first char comes from the argument rather than the table, which is why only
                // length - 1 table entries are read.
                builder.append(ShiftCipher.current = (char) (firstChar + charBase));
                ShiftCipher.previous = ShiftCipher.current;
                ShiftCipher.count = 1;
                while (ShiftCipher.count < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[ShiftCipher.position--];
                        // Each table value, shifted and XORed with the key, is a delta added to
                        // the previous char. A wrong value therefore corrupts every char after it.
                        ShiftCipher.current = (char) (ShiftCipher.previous + ((byte) (value + shift) ^ ShiftCipher.xorKey));
                    } else {
                        short value = shortTable[ShiftCipher.position--];
                        ShiftCipher.current = (char) (ShiftCipher.previous + ((short) (value + shift) ^ ShiftCipher.xorKey));
                    }
                    builder.append(ShiftCipher.current);
                    ShiftCipher.previous = ShiftCipher.current;
                    ShiftCipher.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    @Override
    final Map<String, Handler2> createHandlers() {
        // A fresh map on each call. Each key is decoded and interned, and each value is a handler
        // that casts list elements to the SDK type its wrapper expects.
        HashMap<String, Handler2> map = new HashMap<>();
        FiveAdAdapter self = this;
        // Each argument mixes a large constant with platform calls on empty or zero input, such as
        // TextUtils.getTrimmedLength(""), which returns 0, so the constant sets the value.
        map.put(decodeText(-254671212 - (ViewConfiguration.getTouchSlop() >> 8), (short) ((-72) - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), -1472771809 - TextUtils.getTrimmedLength(""), (byte) ((-1) - ImageFormat.getBitsPerPixel(0)), (-56) - ExpandableListView.getPackedPositionType(0L)).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FiveAdAdapter.access$15600((FiveAdConfig) list.get(0));
            }
        });
        map.put(decodeText(-254671194 - ExpandableListView.getPackedPositionChild(0L), (short) (View.MeasureSpec.getSize(0) - 127), View.combineMeasuredStates(0, 0) - 1472771809, (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16), (-52) - TextUtils.getCapsMode("", 0, 0)).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FiveAdAdapter.access$15300((FiveAdInterface) list.get(0));
            }
        });
        // TextUtils.indexOf on an empty string returns -1, so the length is 1 - 1 + 21 = 21 chars
        // from the 24 that 12 ints produce.
        map.put(decodeIntPacked(new int[]{1975908541, -469418724, -619268784, 1618548073, 638286416, -150618631, 1096091467, 1244528762, 1142363547, -368093769, 706546046, -1554523241}, 1 + TextUtils.indexOf("", '0', 0, 0) + 21).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FiveAdAdapter.access$15500((FiveAdInterface) list.get(0));
            }
        });
        int iCombineMeasuredStates = View.combineMeasuredStates(0, 0) - 254671170;
        short packedPositionGroup = (short) (ExpandableListView.getPackedPositionGroup(0L) - 16);
        int touchSlop = (ViewConfiguration.getTouchSlop() >> 8) - 1472771809;
        double dComplexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        double d = AudioTrack.getMinVolume();
        // The double comparisons turn each platform value into -1, 0 or 1 before it is added to a
        // constant, so only the sign of the value matters.
        map.put(decodeText(iCombineMeasuredStates, packedPositionGroup, touchSlop, (byte) (dComplexToFraction > 0.0d ? 1 : dComplexToFraction == 0.0d ? 0 : -1), ((-46) + (d > 0.0d ? 1 : d == 0.0d ? 0 : -1))).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FiveAdAdapter.access$15100((FiveAdInterface) list.get(0));
            }
        });
        float scrollFriction = ViewConfiguration.getScrollFriction();
        float scrollFriction2 = ViewConfiguration.getScrollFriction();
        float maxVolume = AudioTrack.getMaxVolume();
        map.put(decodeText(((-254671142) + (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1)), (short) ((17 + (scrollFriction2 > 0.0f ? 1 : scrollFriction2 == 0.0f ? 0 : -1))), (-1472771808) - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1), (byte) (KeyEvent.getMaxKeyCode() >> 16), (TextUtils.getTrimmedLength("") - 47)).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FiveAdAdapter.access$15400((FiveAdInterface) list.get(0));
            }
        });
        int[] iArr = {1975908541, -469418724, -619268784, 1618548073, 638286416, -150618631, 1096091467, 1244528762, 1513761701, 1947500446, -2110967104, -202865917, 1782911949, -2045409909};
        double dMinVolume = AudioTrack.getMinVolume();
        // AudioTrack.getMinVolume() returns 0.0, so the sign term is 0 and the length is 26 of the
        // 28 chars that 14 ints produce.
        map.put(decodeIntPacked(iArr, (26 - (dMinVolume > 0.0d ? 1 : dMinVolume == 0.0d ? 0 : -1))).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FiveAdAdapter.access$15200((FiveAdInterface) list.get(0));
            }
        });
        map.put(decodeIntPacked(new int[]{1542804737, 1219270746, -619268784, 1618548073, 638286416, -150618631, 1096091467, 1244528762, 1513761701, 1947500446, -2110967104, -202865917, 1782911949, -2045409909}, 27 + TextUtils.indexOf("", (CharSequence) "", 0, 0) + (-1)).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Setter handlers take the ad from element 0 and the listener from element 1, and
                // return null because there is no result.
                FiveAdAdapter.access$15800((FiveAdInterface) list.get(0), (FiveAdListener) list.get(1));
                return null;
            }
        });
        map.put(decodeText(((-254671113) + Color.green(0)), (short) (((-84) - (ViewConfiguration.getJumpTapTimeout() >> 16))), (-1472771809) + KeyEvent.getDeadChar(0, 0), (byte) (ViewConfiguration.getTouchSlop() >> 8), ((-57) + TextUtils.lastIndexOf("", '0', 0))).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FiveAdAdapter.access$14900();
            }
        });
        // Color.rgb(0, 0, 0) is opaque black, -16777216, so the length is -16777181 + 16777216 =
        // 35 of 36 chars.
        map.put(decodeIntPacked(new int[]{1975908541, -469418724, -619268784, 1618548073, -475471965, -718993013, -338521532, -730000583, -270289619, -522982910, 978598071, -743940250, -1020550635, -611156158, -1879294972, -251288936, 1553680995, 498123090}, (-16777181) - Color.rgb(0, 0, 0)).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FiveAdAdapter.access$15000((FiveAdCustomLayout) list.get(0));
            }
        });
        float scrollFriction3 = ViewConfiguration.getScrollFriction();
        map.put(decodeText((-254671095) - (scrollFriction3 > 0.0f ? 1 : scrollFriction3 == 0.0f ? 0 : -1), (short) (((-83) - TextUtils.indexOf("", '0', 0))), (-1472771797) + (ViewConfiguration.getScrollBarSize() >> 8), (byte) (ViewConfiguration.getPressedStateDuration() >> 16), ((-62) - android.os.Process.getGidForName(""))).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                FiveAdAdapter.access$15700((FiveAdInterface) list.get(0), (FiveAdLoadListener) list.get(1));
                return null;
            }
        });
        int[] iArr2 = {2073349605, -553382035, 223331183, 1974430698, 129765128, -1957445328, -31270150, -9214183, 2132990143, 1931226178};
        double dComplexToFraction2 = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        // complexToFraction(0, 0, 0) is 0.0, so the sign term is 0 and the length is 20, the full
        // output of 10 ints.
        map.put(decodeIntPacked(iArr2, ((dComplexToFraction2 > 0.0d ? 1 : dComplexToFraction2 == 0.0d ? 0 : -1) + 20)).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                FiveAdAdapter.access$15900((FiveAdInterface) list.get(0), (FiveAdViewEventListener) list.get(1));
                return null;
            }
        });
        // One counter step after the whole map is built; the map itself does not depend on it.
        flowCounter = (flowState + 43) % 128;
        return map;
    }

    @Override
    final Class resolveClass(String name) {
        // The hash narrows the name to one candidate, and equals against the decoded string then
        // rejects any other name that shares the hash.
        switch (name.hashCode()) {
            case -1836618638: {
                int tableIndex = -254671307 - ExpandableListView.getPackedPositionChild(0L);
                short shift = (short) (-62 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                int firstChar = -1472771847 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                float length = PointF.length(0.0f, 0.0f);
                if (name.equals(decodeText(tableIndex, shift, firstChar, (byte) (length > 0.0f ? 1 : length == 0.0f ? 0 : -1), (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 66).intern())) {
                    return AdActivity.class;
                }
                return null;
            }
            case -1782131271:
                if (name.equals(decodeText(-254671241 - TextUtils.getTrimmedLength(""), (short) (126 - View.combineMeasuredStates(0, 0)), ExpandableListView.getPackedPositionType(0L) - 1472771842, (byte) (TextUtils.indexOf("", '0', 0, 0) + 1), View.resolveSizeAndState(0, 0, 0) - 46).intern())) {
                    // If the name matches, the parity of flowCounter + 99 decides between the two
                    // listener classes.
                    int next = flowCounter + 99;
                    flowState = next % 128;
                    if (next % 2 == 0) {
                        return FiveAdListener.class;
                    }
                    return FiveAdVideoRewardEventListener.class;
                }
                return null;
            case -962125644:
                if (name.equals(decodeIntPacked(new int[]{-538768864, 1531606709, -1757149766, 1349277739, -1539786459, -1519254562, 2087013407, 800091799, 44044394, -1017300190, -1521896545, -707005203}, 23 - Color.green(0)).intern())) {
                    return FiveAdViewEventListener.class;
                }
                return null;
            case -939888073:
                if (name.equals(decodeText((-254671368) - View.combineMeasuredStates(0, 0), (short) (47 - View.combineMeasuredStates(0, 0)), ((-1472771842) + (ViewConfiguration.getLongPressTimeout() >> 16)), (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16), (-64) - Color.red(0)).intern())) {
                    return FiveAdConfig.class;
                }
                return null;
            case -853874964:
                if (name.equals(decodeIntPacked(new int[]{-538768864, 1531606709, -1804402089, -1100485543, -1094614513, 1637096605}, 12 + (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    int next = flowCounter + 11;
                    flowState = next % 128;
                    if (next % 2 == 0) {
                        // On an even step, break skips FiveAdFormat and falls through to the
                        // FiveAdCustomLayout return after the switch.
                        break;
                    }
                    return FiveAdFormat.class;
                }
                return null;
            case -735613671: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                float length = PointF.length(0.0f, 0.0f);
                long uptimeMillis = SystemClock.uptimeMillis();
                if (name.equals(decodeText((-254671296) - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), (short) (13 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1)), (-1472771812) - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 1), (android.os.Process.myPid() >> 22) - 49).intern())) {
                    return AdActivity.class;
                }
                return null;
            }
            case -624329424:
                if (name.equals(decodeText((-254671358) - TextUtils.lastIndexOf("", '0', 0), (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 100), (ViewConfiguration.getDoubleTapTimeout() >> 16) + (-1472771842), (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16), MotionEvent.axisFromString("") - 57).intern())) {
                    flowState = (flowCounter + 91) % 128;
                    // A match here leaves the switch and returns FiveAdCustomLayout from the
                    // shared return after the switch.
                    break;
                }
                return null;
            case -295916403:
                if (name.equals(decodeText((-254671271) - KeyEvent.getDeadChar(0, 0), (short) (76 - MotionEvent.axisFromString("")), ((ViewConfiguration.getDoubleTapTimeout() >> 16) - 1472771842), (byte) Color.alpha(0), ((-44) + TextUtils.indexOf("", '0'))).intern())) {
                    return FiveAdInterstitialEventListener.class;
                }
                return null;
            case -189625759: {
                int tableIndex = -254671341 - TextUtils.indexOf("", '0');
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (name.equals(decodeText(tableIndex, (short) ((-58) - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1)), ((-1472771842) - KeyEvent.getDeadChar(0, 0)), (byte) (TextUtils.getOffsetAfter("", 0)), ((-58) - Color.argb(0, 0, 0, 0))).intern())) {
                    flowCounter = (flowState + 11) % 128;
                    return FiveAdInterstitial.class;
                }
                return null;
            }
            case -6611420:
                if (name.equals(decodeIntPacked(new int[]{-538768864, 1531606709, -1525746190, 556566038, 496707883, -190997987, 1853319737, -1153976126}, 16 + android.os.Process.getGidForName("")).intern())) {
                    flowCounter = (flowState + 37) % 128;
                    return FiveAdInterface.class;
                }
                return null;
            case 636996201: {
                int[] values = {-538768864, 1531606709, -173846565, -433051915, -2110967104, -202865917, 1782911949, -2045409909};
                long uptimeMillis = SystemClock.uptimeMillis();
                // uptimeMillis is positive once the device has booted, so the sign term is 1 and
                // the length is 14 of the 16 chars that 8 ints produce.
                if (name.equals(decodeIntPacked(values, 13 + (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                    return FiveAdListener.class;
                }
                return null;
            }
            case 890103511:
                if (name.equals(decodeIntPacked(new int[]{282654654, 857011283, -1643812402, -1949334567, -1727169734, -847358235, -1866973873, -640488882, -1861997851, 356912679, 1647469136, 1648814721, -360574604, 326081327, 2027296671, 1891317934, -1184314152, -1883164888}, View.getDefaultSize(0, 0) + 35).intern())) {
                    // Also resolves to FiveAdCustomLayout through the shared return after the
                    // switch.
                    break;
                }
                return null;
            case 1252059573: {
                int[] values = {-538768864, 1531606709, -1757149766, 1349277739, -1184303893, -1075700935, 632654458, 2056165960, 1398407486, 1505970468};
                float complexToFloat = TypedValue.complexToFloat(0);
                if (name.equals(decodeIntPacked(values, 17 + (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1)).intern())) {
                    return FiveAdVideoReward.class;
                }
                return null;
            }
            case 1508614908:
                if (name.equals(decodeIntPacked(new int[]{-538768864, 1531606709, 290329911, 730648250, -1522923890, -2137080094}, 11 - (android.os.Process.myTid() >> 22)).intern())) {
                    flowState = (flowCounter + 31) % 128;
                    return FiveAdState.class;
                }
                return null;
            case 1835584239: {
                int tableIndex = Color.green(0) - 254671323;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (name.equals(decodeText(tableIndex, (short) ((scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) - 84), TextUtils.indexOf("", '0') - 1472771841, (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16), (ViewConfiguration.getTouchSlop() >> 8) - 58).intern())) {
                    return FiveAdLoadListener.class;
                }
                return null;
            }
            case 1942443945: {
                int[] values = {683730733, 904681296, 1200120302, 1588034910, 1820996709, -1829757850};
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                if (name.equals(decodeIntPacked(values, 12 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1)).intern())) {
                    return CreativeType.class;
                }
                return null;
            }
            case 2104624789: {
                int tableIndex = -254671373 - KeyEvent.keyCodeFromString("");
                short shift = (short) (41 - (ViewConfiguration.getEdgeSlop() >> 16));
                int firstChar = -1472771842 - TextUtils.getTrimmedLength("");
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (name.equals(decodeText(tableIndex, shift, firstChar, (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1), ((android.os.Process.getThreadPriority(0) + 20) >> 6) - 70).intern())) {
                    return FiveAd.class;
                }
                return null;
            }
            // Unknown hashes return null, the same result as a hash match whose string comparison
            // fails.
            default:
                return null;
        }
        // Reached only by the break statements above, each taken after its name comparison has
        // succeeded.
        return FiveAdCustomLayout.class;
    }

    /**
     * Sets the load listener first and updates the counters after the call.
     */
    private static void setLoadListener(FiveAdInterface ad, FiveAdLoadListener listener) {
        flowState = (flowCounter + 15) % 128;
        ad.setLoadListener(listener);
        int next = flowCounter + 49;
        flowState = next % 128;
        if (next % 2 == 0) {
            int fault = 14 / 0;
        }
    }

    /**
     * Reads the public appId field directly from the config; no SDK method is called.
     */
    private static String getAppId(FiveAdConfig config) {
        int next = flowState + 87;
        flowCounter = next % 128;
        int parity = next % 2;
        String appId = config.appId;
        if (parity != 0) {
            int fault = 62 / 0;
        }
        int after = flowCounter + 83;
        flowState = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return appId;
    }

    /**
     * Reads the advertiser name from a custom layout ad; reached only from access$15000.
     */
    private static String getAdvertiserName(FiveAdCustomLayout layout) {
        flowCounter = (flowState + 39) % 128;
        String advertiserName = layout.getAdvertiserName();
        int next = flowCounter + 95;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return advertiserName;
    }
}
