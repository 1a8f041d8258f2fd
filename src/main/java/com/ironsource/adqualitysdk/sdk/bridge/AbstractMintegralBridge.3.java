/*
 * Maps string keys to handlers that read fields from Mintegral objects, attach a banner listener,
 * and fetch one configuration value. buildHandlers builds each key with decodeString from a slice
 * of the static charBuffer, combined with key and a per-entry mask, then interns it. Each handler
 * casts the first one or two entries of its argument list to a Mintegral type and forwards them to
 * a static helper. Most helpers also advance the shared counter and parity fields, so any call
 * changes state that later calls read. getConfigValue decodes one name and looks it up through the
 * provider from ServiceLocator.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBConfiguration;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base type for the Mintegral bridge, adding three static int fields on top of BridgeBase.
 */
public abstract class AbstractMintegralBridge extends BridgeBase {
    private static int stateIndex = 1;
    private static int stateStep;
    private static int stateParity;

    // Reads Mintegral ad object fields and attaches runtime listeners.
    public static final class CampaignReader extends AbstractMintegralBridge {
        /**
         * Starts at 1 and is rewritten as (parity + n) % 128 or (n + counter) % 128 by most
         * methods, so after any update it lies in 0..127.
         */
        private static int counter = 1;
        /**
         * Paired with counter. Each update takes the other field plus a constant, modulo 128, and
         * some methods branch on whether that sum is even or odd.
         */
        private static int parity;
        /**
         * Source table for decodeString, indexed from start up to start + length - 1, so it must
         * be at least that long for every call. Otherwise the read throws
         * ArrayIndexOutOfBoundsException.
         */
        private static char[] charBuffer;
        /**
         * Multiplied by the character position and XORed into each decoded char, so successive
         * characters of one string get different masks.
         */
        private static long key;

        /**
         * Fills a fresh HashMap on every call, so callers get a new map and no handler instance is
         * shared between calls.
         */
        @Override
        final Map<String, BridgeBase.Handler> buildHandlers() {
            Map<String, BridgeBase.Handler> map = new HashMap<>();
            CampaignReader campaignReader = this;
            // Each decodeString argument is a constant plus platform calls with fixed results:
            // Color.green(0) is 0 and getCapsMode on an empty string is 0. Assuming the
            // fling-velocity shift is 0, this reads 15 chars from index 1767 with mask 29983.
            map.put(decodeString(1767 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char) (29983 - Color.green(0)),
                    TextUtils.getCapsMode("", 0, 0) + 15).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignReader.access$15800();
                }
            });
            // Slices sit end to end in the table: the previous entry covered 1767..1781, and this
            // one starts at 1782 when the key-repeat shift is 0.
            map.put(decodeString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1782,
                    (char) (-1 - TextUtils.lastIndexOf("", '0')), (ViewConfiguration.getFadingEdgeLength() >> 16) + 14)
                    .intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignReader.access$16600((CampaignEx) list.get(0));
                }
            });
            map.put(decodeString((byte) KeyEvent.getModifierMetaStateMask() + 1797,
                    (char) (-1 - TextUtils.indexOf("", '0', 0, 0)), (ViewConfiguration.getTouchSlop() >> 8) + 11)
                    .intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignReader.access$16700((CampaignEx) list.get(0));
                }
            });
            // resolveSizeAndState(0, 0, 0) gives 0, so this slice starts at 1807 and, with touch
            // slop below 256, runs 11 chars to 1817.
            int sizeStart = View.resolveSizeAndState(0, 0, 0) + 1807;
            float pointLength = PointF.length(0.0F, 0.0F);
            // PointF.length(0, 0) is 0, so the sign expression gives 0 and the mask is 48682.
            map.put(decodeString(sizeStart, (char) (48682 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                    (ViewConfiguration.getTouchSlop() >> 8) + 11).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignReader.access$16300((CampaignEx) list.get(0));
                }
            });
            map.put(decodeString(View.MeasureSpec.getMode(0) + 1818, (char) (58391 - (ViewConfiguration.getEdgeSlop() >> 16)),
                    11 - TextUtils.indexOf("", "", 0)).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignReader.access$16400((CampaignEx) list.get(0));
                }
            });
            // TextUtils.indexOf("", "", 0) is 0, giving start 1829, which follows the 1818 entry
            // of length 11. getPackedPositionForGroup(0) is 0, so the length works out to 10.
            int searchStart = TextUtils.indexOf("", "", 0) + 1829;
            char flingChar = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
            map.put(decodeString(searchStart, flingChar, (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 10).intern(),
                    new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignReader.access$16500((CampaignEx) list.get(0));
                }
            });
            // Assuming the scroll-delay shift is 0, the start is 1839, right after the 1829..1838
            // slice. AudioTrack.getMinVolume() returns 0.0, so the mask is 0 and the length is 7.
            int delayStart = 1839 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            float minVolume = AudioTrack.getMinVolume();
            map.put(decodeString(delayStart, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    7 - KeyEvent.normalizeMetaState(0)).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignReader.access$16100((CampaignEx) list.get(0));
                }
            });
            // indexOf on an empty string returns -1, so the start is 1845 - (-1) = 1846, directly
            // after 1839 + 7. The slice is 23 chars long, ending at 1868.
            map.put(decodeString(1845 - TextUtils.indexOf("", '0', 0, 0), (char) (TextUtils.indexOf("", "") + 38202),
                    View.MeasureSpec.getSize(0) + 23).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    CampaignReader.access$17000((MBBannerView) list.get(0), (BannerAdListener) list.get(1));
                    return null;
                }
            });
            // Starts at 1869 = 1846 + 23. The length is 9 when the thread id shifted right by 22
            // is 0.
            map.put(decodeString(Color.green(0) + 1869, (char) (30409 - TextUtils.indexOf("", "", 0, 0)),
                    9 - (android.os.Process.myTid() >> 22)).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignReader.access$16000((CampaignEx) list.get(0));
                }
            });
            // getTrimmedLength("") is 0, so the start is 1878 = 1869 + 9 and the length is 15 (the
            // packed group position is again 0).
            int trimStart = 1878 - TextUtils.getTrimmedLength("");
            char slopChar = (char) (ViewConfiguration.getTouchSlop() >> 8);
            long secondGroupPosition = ExpandableListView.getPackedPositionForGroup(0);
            map.put(decodeString(trimStart, slopChar, (secondGroupPosition < 0L ? -1 : secondGroupPosition == 0L ? 0 : 1) + 15)
                    .intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignReader.access$16200((CampaignEx) list.get(0));
                }
            });
            map.put(decodeString(1893 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                    (char) ((ViewConfiguration.getTouchSlop() >> 8) + 56301), TextUtils.getOffsetBefore("", 0) + 17)
                    .intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignReader.access$16800((CampaignEx) list.get(0));
                }
            });
            // Starts at 1910, which is 1893 + 17 from the previous entry.
            map.put(decodeString(TextUtils.indexOf("", "") + 1910,
                    (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 27142),
                    14 - KeyEvent.normalizeMetaState(0)).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignReader.access$15900((CampaignEx) list.get(0));
                }
            });
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 = -16777216, so the start is
            // -16775292 + 16777216 = 1924 = 1910 + 14. View.resolveSize(0, 0) is 0, so the length
            // is 12.
            map.put(decodeString(-16775292 - Color.rgb(0, 0, 0), (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                    12 - View.resolveSize(0, 0)).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignReader.access$15700((CampaignEx) list.get(0));
                }
            });
            // Color.argb(0, 0, 0, 0) is 0, so the start is 1936 = 1924 + 12. A zero minimum volume
            // makes the length 8.
            int colorStart = 1936 - Color.argb(0, 0, 0, 0);
            char metaChar = (char) KeyEvent.normalizeMetaState(0);
            float secondMinVolume = AudioTrack.getMinVolume();
            map.put(decodeString(colorStart, metaChar, (secondMinVolume > 0.0F ? 1 : secondMinVolume == 0.0F ? 0 : -1) + 8).intern(),
                    new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignReader.access$15600((CampaignEx) list.get(0));
                }
            });
            // Drawable.resolveOpacity(0, 0) returns its equal arguments, 0, so the length is 17
            // and the slice covers 1944..1960.
            map.put(decodeString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1944,
                    (char) ((android.os.Process.myPid() >> 22) + 9733), Drawable.resolveOpacity(0, 0) + 17).intern(),
                    new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignReader.access$15500((CampaignEx) list.get(0));
                }
            });
            // lastIndexOf on an empty string is -1, so the start is 1961, continuing from 1944 +
            // 17.
            map.put(decodeString(1960 - TextUtils.lastIndexOf("", '0'), (char) (4750 - android.os.Process.getGidForName("")),
                    13 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignReader.access$15300((CampaignEx) list.get(0));
                }
            });
            map.put(decodeString(1974 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) TextUtils.indexOf("", ""),
                    9 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignReader.access$15400((CampaignEx) list.get(0));
                }
            });
            // Color.blue(0) and the argb term are 0, so 13 chars are read from 1983. That equals
            // 1974 + 9 from the entry above when the tap-timeout shift is 0.
            int blueStart = Color.blue(0) + 1983;
            float complexFloat = TypedValue.complexToFloat(0);
            map.put(decodeString(blueStart, (char) (50376 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1)),
                    Color.argb(0, 0, 0, 0) + 13).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignReader.access$15200((CampaignEx) list.get(0));
                }
            });
            // makeMeasureSpec(0, 0) is 0, so the start is 1996. The mask is (char) 0 while
            // uptimeMillis is positive, because the sign 1 minus 1 is 0.
            int specStart = View.MeasureSpec.makeMeasureSpec(0, 0) + 1996;
            long uptime = SystemClock.uptimeMillis();
            float complexFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            map.put(decodeString(specStart, (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1),
                    (complexFraction > 0.0F ? 1 : complexFraction == 0.0F ? 0 : -1) + 12).intern(),
                    new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignReader.access$14900((CampaignEx) list.get(0));
                }
            });
            int flingStart = 2008 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            float secondPointLength = PointF.length(0.0F, 0.0F);
            map.put(decodeString(flingStart, (char) (secondPointLength > 0.0F ? 1 : secondPointLength == 0.0F ? 0 : -1),
                    (KeyEvent.getMaxKeyCode() >> 16) + 10).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignReader.access$15000((CampaignEx) list.get(0));
                }
            });
            // With a zero long-press shift the start is 2018, and getOffsetAfter on an empty
            // string gives 0, so the length is 21.
            int pressStart = (ViewConfiguration.getLongPressTimeout() >> 16) + 2018;
            long cpuTime = android.os.Process.getElapsedCpuTime();
            map.put(decodeString(pressStart, (char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                    TextUtils.getOffsetAfter("", 0) + 21).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignReader.access$17100((MBridgeIds) list.get(0));
                }
            });
            // Thread priority lies in -20..19, so adding 20 and shifting right by 6 gives 0 and
            // the length is 16. The start is 2039 = 2018 + 21.
            map.put(decodeString((ViewConfiguration.getEdgeSlop() >> 16) + 2039,
                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                    16 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignReader.access$17200((MBridgeIds) list.get(0));
                }
            });
            // Starts at 2055 = 2039 + 16. Positive uptime makes the length 20, and lastIndexOf("",
            // '0', 0) + 1 makes the mask 0.
            int trimmedStart = 2055 - TextUtils.getTrimmedLength("");
            char lastIndexChar = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
            long secondUptime = SystemClock.uptimeMillis();
            map.put(decodeString(trimmedStart, lastIndexChar, (secondUptime < 0L ? -1 : secondUptime == 0L ? 0 : 1) + 19).intern(),
                    new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignReader.access$17400((RewardInfo) list.get(0));
                }
            });
            map.put(decodeString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2075,
                    (char) (64577 - TextUtils.indexOf("", "")), (byte) KeyEvent.getModifierMetaStateMask() + 14)
                    .intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignReader.access$16900((RewardInfo) list.get(0));
                }
            });
            map.put(decodeString(2088 - KeyEvent.normalizeMetaState(0), (char) View.resolveSize(0, 0),
                    15 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignReader.access$17300((RewardInfo) list.get(0));
                }
            });
            // indexOf("", '0', 0) is -1, so the start is 2103. That follows the 2088 entry of
            // length 15 when the tap-timeout shift is 0.
            int indexStart = TextUtils.indexOf("", '0', 0) + 2104;
            float thirdPointLength = PointF.length(0.0F, 0.0F);
            map.put(decodeString(indexStart, (char) (thirdPointLength > 0.0F ? 1 : thirdPointLength == 0.0F ? 0 : -1),
                    28 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), new BridgeBase.Handler() {
                @Override
                public final Object handle(List<Object> list, CallContext context) {
                    return CampaignReader.access$15100((CampaignEx) list.get(0));
                }
            });
            // Updates only parity from counter. counter is left as it was, so handler helpers
            // called later start from this value.
            parity = (CampaignReader.counter + 43) % 128;
            return map;
        }

        /**
         * Attaches the listener through MBBannerView.setBannerAdListener. It first sets parity
         * from counter + 1 and keeps that sum's evenness for the check after the call.
         */
        private static void setBannerListener(MBBannerView view, BannerAdListener listener) {
            int next = counter + 1;
            parity = next % 128;
            int branch = next % 2;
            view.setBannerAdListener(listener);
            if (branch != 0) {
                throw null;
            }
        }

        /**
         * Sets counter from parity, reads the unit id from MBridgeIds, then sets parity from
         * counter + 19 before returning the id.
         */
        private static String getUnitId(MBridgeIds ids) {
            counter = (parity + 53) % 128;
            String unitId = ids.getUnitId();
            int next = counter + 19;
            parity = next % 128;
            if (next % 2 != 0) {
                int trap = 90 / 0;
            }
            return unitId;
        }

        /**
         * Returns the result of rewardAmount for the given RewardInfo. Before the call counter is
         * set from parity + 33, and after it parity is set from counter + 41.
         */
        static String access$17300(RewardInfo info) {
            counter = (parity + 33) % 128;
            String s = rewardAmount(info);
            int next = counter + 41;
            parity = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return s;
        }

        /**
         * Returns isViewComplete for the RewardInfo, with the same before-and-after counter
         * updates using constants 121 and 1.
         */
        static boolean access$17400(RewardInfo info) {
            counter = (parity + 121) % 128;
            boolean complete = isViewComplete(info);
            int next = counter + 1;
            parity = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return complete;
        }

        /**
         * Reads the reward name from RewardInfo. The path taken depends on whether parity + 71 is
         * even, and on the returning path parity is then set from counter + 67.
         */
        private static String getRewardName(RewardInfo info) {
            int next = parity + 71;
            counter = next % 128;
            if (next % 2 == 0) {
                info.getRewardName();
                throw null;
            }
            String rewardName = info.getRewardName();
            parity = (counter + 67) % 128;
            return rewardName;
        }

        // Decodes a run of the obfuscated character table.
        private static String decodeString(int start, char mask, int length) {
            // DecodeState.index is static and shared by every caller, so the whole decode runs
            // under DecodeState.lock. Without it, two threads could reset or advance each other's
            // index mid-string.
            synchronized (DecodeState.lock) {
                // A length of 0 yields an empty string without touching charBuffer. A negative
                // length throws NegativeArraySizeException here.
                char[] chars = new char[length];
                // Reset before each decode because the index is left at the previous string's
                // length.
                DecodeState.index = 0;
                while (true) {
                    int position = DecodeState.index;
                    if (position >= length) {
                        return new String(chars);
                    }
                    // For example, at position 0 the key term drops out and the char is just
                    // charBuffer[start] ^ mask. At position 1 it is charBuffer[start + 1] ^ key ^
                    // mask, computed in long and then cut to 16 bits by the char cast.
                    chars[position] = (char) (charBuffer[start + position] ^ position * key ^ mask);
                    position++;
                    // Written back to the shared field so the loop condition reads the updated
                    // position on the next pass.
                    DecodeState.index = position;
                }
            }
        }

        /**
         * Picks a branch on whether parity + 57 is even, stores that sum in counter, and in both
         * branches asks the located provider for a value keyed by MBConfiguration.class and a
         * decoded name.
         */
        @Override
        public final String getConfigValue() {
            int next = parity + 57;
            counter = next % 128;
            ValueProvider provider;
            Class<MBConfiguration> configClass;
            String name;
            if (next % 2 == 0) {
                provider = ServiceLocator.getInstance().getProvider();
                configClass = MBConfiguration.class;
                int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                long childPosition = ExpandableListView.getPackedPositionForChild(0, 1);
                name = decodeString(measureSpec,
                        (char) (8707 >> (childPosition < 1L ? -1 : childPosition == 1L ? 0 : 1)),
                        12 / Drawable.resolveOpacity(0, 1));
            } else {
                provider = ServiceLocator.getInstance().getProvider();
                configClass = MBConfiguration.class;
                int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                // getPackedPositionForChild sets the top (child-type) bit, so the packed value is
                // negative and the sign term is -1. Together with the zero opacity term, the name
                // is the 18 chars at table index 0.
                long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                name = decodeString(measureSpec,
                        (char) ((childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 15051),
                        18 - Drawable.resolveOpacity(0, 0));
            }
            // The name is interned like the handler keys, so equal names share one String
            // instance.
            return provider.getValue(configClass, name.intern());
        }
    }
}
