/*
 * Exposes Mintegral SDK reads and a banner-listener setter to a caller that looks operations up by
 * string name. createHandlers builds a fresh map from decoded, interned name strings to Handler2
 * callbacks; each callback casts entries of its argument list and calls one static accessor of
 * CampaignAdapter, which reads a CampaignEx field, fetches the SDK instance, gets a reward-video
 * activity's campaign or sets a banner listener. getConfigValue separately asks the
 * ServiceLocator's config provider for a value stored under the MTGConfiguration class and a
 * decoded name. All static accessors share the adapter's two counters, branchSeed and branchState,
 * stepping them on each call, so their values depend on the order of earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.out.MTGConfiguration;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridge exposing Mintegral SDK entry points through named handlers.
 */
public abstract class AbstractMintegralBridge extends BridgeBase {

    // Branch counters updated on every call.
    private static int branchSeed = 1;
    private static int branchState;
    private static int branchExtra;


    /**
     * Handlers for the Mintegral SDK instance, {@link CampaignEx} values and banner listeners.
     */
    public static final class CampaignAdapter extends AbstractMintegralBridge {
        // Branch counters updated on every call.
        private static int branchSeed = 1;
        /**
         * Paired with branchSeed as shared step state for every accessor in this adapter; it
         * starts at 0, and each write to either counter here is reduced modulo 128, so after a
         * write it holds a value from 0 to 127.
         */
        private static int branchState;
        private static char[] cipherChars;
        private static long cipherKey;


        /**
         * Forwards the class name unchanged to the BridgeBase constructor; no other state is set
         * per instance.
         */
        public CampaignAdapter(final String className) {
            super(className);
        }

        /**
         * Returns the campaign's advertiser id; with the initial branchSeed of 1, next is 66, so
         * branchState becomes 66 and the getAdvId result is returned.
         */
        private static String readAdvId(final CampaignEx campaignEx) {
            int next = branchSeed + 65;
            branchState = next % 128;
            if (next % 2 != 0) {
                campaignEx.getAdvId();
                throw null;
            }
            return campaignEx.getAdvId();
        }

        /**
         * Both counter writes are computed from branchSeed, so the second simply replaces the
         * first; with branchSeed 1, branchState becomes 124 and then 38, and the tracking string
         * is returned as read.
         */
        private static String readNativeVideoTracking(final CampaignEx campaignEx) {
            branchState = (branchSeed + 123) % 128;
            String nativeVideoTrackingString = campaignEx.getNativeVideoTrackingString();
            branchState = (branchSeed + 37) % 128;
            return nativeVideoTrackingString;
        }

        /**
         * Mirror of the tracking reader but writing branchSeed from branchState; with branchState
         * 0, branchSeed ends at 91 after the id is read.
         */
        private static String readId(final CampaignEx campaignEx) {
            branchSeed = (branchState + 97) % 128;
            String id = campaignEx.getId();
            branchSeed = (branchState + 91) % 128;
            return id;
        }

        /**
         * The ad type is read before the parity check, so the getter runs on both paths; the
         * trailing write to branchState uses the branchSeed just set above.
         */
        private static int readAdType(final CampaignEx campaignEx) {
            int next = branchState + 87;
            branchSeed = next % 128;
            int parity = next % 2;
            int adType = campaignEx.getAdType();
            if (parity == 0) {
                int trap = 33 / 0;
            }
            branchState = (branchSeed + 77) % 128;
            return adType;
        }

        /**
         * Reads the image URL between two branchSeed writes; only the second write (branchState +
         * 59, modulo 128) remains visible to later calls.
         */
        private static String readImageUrl(final CampaignEx campaignEx) {
            branchSeed = (branchState + 45) % 128;
            String imageUrl = campaignEx.getImageUrl();
            branchSeed = (branchState + 59) % 128;
            return imageUrl;
        }

        /**
         * Returns the link type only on the path where branchState + 95 is odd; the counter is
         * then stepped again from the updated branchSeed before returning.
         */
        private static int readLinkType(final CampaignEx campaignEx) {
            int next = branchState + 95;
            branchSeed = next % 128;
            if (next % 2 == 0) {
                campaignEx.getLinkType();
                throw null;
            }
            int linkType = campaignEx.getLinkType();
            int after = branchSeed + 123;
            branchState = after % 128;
            if (after % 2 != 0) {
                int trap = 35 / 0;
            }
            return linkType;
        }

        /**
         * The click URL is fetched before the parity test on branchSeed + 119, so the getter has
         * already run whichever way the test goes.
         */
        private static String readClickUrl(final CampaignEx campaignEx) {
            branchState = (branchSeed + 103) % 128;
            String clickURL = campaignEx.getClickURL();
            int next = branchSeed + 119;
            branchState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return clickURL;
        }

        /**
         * Returns the icon URL on the odd-sum path, then steps branchState from the branchSeed
         * value this method just stored.
         */
        private static String readIconUrl(final CampaignEx campaignEx) {
            int next = branchState + 105;
            branchSeed = next % 128;
            if (next % 2 == 0) {
                campaignEx.getIconUrl();
                throw null;
            }
            String iconUrl = campaignEx.getIconUrl();
            branchState = (branchSeed + 7) % 128;
            return iconUrl;
        }

        /**
         * Writes branchSeed before calling readAdType, so readAdType starts from the value set
         * here; the parity test afterwards uses branchSeed as readAdType left it.
         */
        static int readAdTypeChecked(final CampaignEx campaignEx) {
            branchSeed = (branchState + 35) % 128;
            int adType = readAdType(campaignEx);
            int next = branchSeed + 95;
            branchState = next % 128;
            if (next % 2 != 0) {
                int trap = 29 / 0;
            }
            return adType;
        }

        /**
         * Routes to readAdvId only when branchState + 17 is odd; readAdvId then applies its own
         * step to the counters.
         */
        static String readAdvIdChecked(final CampaignEx campaignEx) {
            int next = branchState + 17;
            branchSeed = next % 128;
            if (next % 2 == 0) {
                readAdvId(campaignEx);
                throw null;
            }
            return readAdvId(campaignEx);
        }

        /**
         * Steps both counters around the tracking read without any branch, so it returns whatever
         * readNativeVideoTracking produced.
         */
        static String readNativeVideoTrackingChecked(final CampaignEx campaignEx) {
            branchSeed = (branchState + 1) % 128;
            String tracking = readNativeVideoTracking(campaignEx);
            branchState = (branchSeed + 69) % 128;
            return tracking;
        }

        /**
         * Needs both branchSeed + 57 and branchSeed + 51 to be even to return; since they differ
         * by 6, they always share parity, so one test decides the outcome.
         */
        private static String readPackageName(final CampaignEx campaignEx) {
            int next = branchSeed + 57;
            branchState = next % 128;
            if (next % 2 != 0) {
                campaignEx.getPackageName();
                throw null;
            }
            String packageName = campaignEx.getPackageName();
            int after = branchSeed + 51;
            branchState = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return packageName;
        }

        /**
         * Returns readId's result when branchSeed + 75 is even, which holds when branchSeed is
         * odd, e.g. the initial 1 gives 76.
         */
        static String readIdChecked(final CampaignEx campaignEx) {
            int next = branchSeed + 75;
            branchState = next % 128;
            if (next % 2 != 0) {
                readId(campaignEx);
                throw null;
            }
            return readId(campaignEx);
        }

        /**
         * Sets branchState before calling readClickUrl, which overwrites it again; the later
         * parity test reads the value readClickUrl left.
         */
        static String readClickUrlChecked(final CampaignEx campaignEx) {
            branchState = (branchSeed + 51) % 128;
            String clickUrl = readClickUrl(campaignEx);
            int next = branchState + 15;
            branchSeed = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return clickUrl;
        }

        /**
         * Parity is captured before readIconUrl runs, because readIconUrl rewrites branchSeed; the
         * saved parity, not the new counter, decides the check.
         */
        static String readIconUrlChecked(final CampaignEx campaignEx) {
            int next = branchState + 9;
            branchSeed = next % 128;
            int parity = next % 2;
            String iconUrl = readIconUrl(campaignEx);
            if (parity == 0) {
                int trap = 3 / 0;
            }
            branchSeed = (branchState + 85) % 128;
            return iconUrl;
        }

        /**
         * Same pattern as the icon wrapper: parity of branchSeed + 83 is saved first, then
         * readLinkType changes the counters before the saved value is tested.
         */
        static int readLinkTypeChecked(final CampaignEx campaignEx) {
            int next = branchSeed + 83;
            branchState = next % 128;
            int parity = next % 2;
            int linkType = readLinkType(campaignEx);
            if (parity != 0) {
                int trap = 11 / 0;
            }
            branchSeed = (branchState + 115) % 128;
            return linkType;
        }

        /**
         * Returns the image URL on the odd path of branchState + 99, then requires branchSeed + 7
         * to be even before handing it back.
         */
        static String readImageUrlChecked(final CampaignEx campaignEx) {
            int next = branchState + 99;
            branchSeed = next % 128;
            if (next % 2 == 0) {
                readImageUrl(campaignEx);
                throw null;
            }
            String imageUrl = readImageUrl(campaignEx);
            int after = branchSeed + 7;
            branchState = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return imageUrl;
        }

        /**
         * Outer guard on branchSeed + 19 runs before readPackageName applies its own two checks,
         * so three parity tests stand between the caller and the package name.
         */
        static String readPackageNameChecked(final CampaignEx campaignEx) {
            int next = branchSeed + 19;
            branchState = next % 128;
            if (next % 2 != 0) {
                readPackageName(campaignEx);
                throw null;
            }
            String packageName = readPackageName(campaignEx);
            int after = branchSeed + 111;
            branchState = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return packageName;
        }

        /**
         * Public entry point used by the first handler; returns the Mintegral SDK object as a
         * plain Object so callers need no SDK type.
         */
        static Object getSdkInstance() {
            int next = branchState + 15;
            branchSeed = next % 128;
            if (next % 2 == 0) {
                fetchSdkInstance();
                throw null;
            }
            Object sdkInstance = fetchSdkInstance();
            branchSeed = (branchState + 105) % 128;
            return sdkInstance;
        }

        /**
         * Gets the SDK from MIntegralSDKFactory.getMIntegralSDK(); the result is returned as
         * Object, hiding its concrete type.
         */
        private static Object fetchSdkInstance() {
            int next = branchSeed + 115;
            branchState = next % 128;
            if (next % 2 != 0) {
                com.mintegral.msdk.system.a_2 mIntegralSDK = MIntegralSDKFactory.getMIntegralSDK();
                int trap = 90 / 0;
                return mIntegralSDK;
            }
            return MIntegralSDKFactory.getMIntegralSDK();
        }

        /**
         * Resolves the CampaignEx attached to a reward-video activity through campaignExOf and
         * returns it unchanged after stepping the counters.
         */
        static CampaignEx campaignExOfChecked(final MTGRewardVideoActivity activity) {
            branchState = (branchSeed + 23) % 128;
            CampaignEx campaignEx = campaignExOf(activity);
            int next = branchState + 3;
            branchSeed = next % 128;
            if (next % 2 == 0) {
                int trap = 23 / 0;
            }
            return campaignEx;
        }

        /**
         * Installs the listener on the banner view; both counter writes are computed from
         * branchState, so only the second one survives.
         */
        private static void applyBannerListener(final MTGBannerView view, final BannerAdListener listener) {
            branchSeed = (branchState + 27) % 128;
            view.setBannerAdListener(listener);
            branchSeed = (branchState + 13) % 128;
        }

        @Override
        final Map<String, Handler2> createHandlers() {
            // A new HashMap is built on each call, so callers get an independent map; if two
            // decoded names matched, put would keep only the later handler.
            Map<String, Handler2> map = new HashMap<>();
            CampaignAdapter self = this;
            // Each key is decoded from an offset, a character key and a length computed from
            // platform calls, then interned so equal names share one String instance.
            map.put(decodeString(2612 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                    (char) (26050 - TextUtils.indexOf("", "", 0)),
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 15).intern(), new Handler2() {

                @Override
                public final Object invoke(final List<Object> list, final CallContext context) {
                    // Ignores its arguments and context and returns the SDK instance.
                    return CampaignAdapter.getSdkInstance();
                }
            });
            // The volume comparisons turn a float into its sign, -1, 0 or 1, which is added to the
            // base offset and length passed to decodeString.
            float maxVolume = AudioTrack.getMaxVolume();
            int activityOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2626;
            char activityKey = (char) View.MeasureSpec.getSize(0);
            float minVolume = AudioTrack.getMinVolume();
            map.put(decodeString(activityOffset, activityKey, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 13).intern(), new Handler2() {

                @Override
                public final Object invoke(final List<Object> list, final CallContext context) {
                    // Expects the activity at index 0; any other type fails with
                    // ClassCastException and an empty list with IndexOutOfBoundsException.
                    return CampaignAdapter.campaignExOfChecked((MTGRewardVideoActivity) list.get(0));
                }
            });
            map.put(decodeString((ViewConfiguration.getScrollBarSize() >> 8) + 2640, (char) TextUtils.getOffsetAfter("", 0),
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 14).intern(), new Handler2() {

                @Override
                public final Object invoke(final List<Object> list, final CallContext context) {
                    // Like the remaining CampaignEx handlers, casts element 0 to CampaignEx and
                    // returns the requested field through its checked wrapper.
                    return CampaignAdapter.readPackageNameChecked((CampaignEx) list.get(0));
                }
            });
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            map.put(decodeString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2653,
                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), 11 - TextUtils.indexOf("", "", 0))
                    .intern(), new Handler2() {

                @Override
                public final Object invoke(final List<Object> list, final CallContext context) {
                    return CampaignAdapter.readClickUrlChecked((CampaignEx) list.get(0));
                }
            });
            map.put(decodeString(2665 - View.combineMeasuredStates(0, 0),
                    (char) (45006 - ExpandableListView.getPackedPositionChild(0L)),
                    11 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), new Handler2() {

                @Override
                public final Object invoke(final List<Object> list, final CallContext context) {
                    // Returns the link type as a boxed Integer, since invoke returns Object.
                    return CampaignAdapter.readLinkTypeChecked((CampaignEx) list.get(0));
                }
            });
            int imageOffset = 2675 - TextUtils.indexOf("", '0');
            char imageKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
            float length = PointF.length(0.0F, 0.0F);
            map.put(decodeString(imageOffset, imageKey, 11 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern(), new Handler2() {

                @Override
                public final Object invoke(final List<Object> list, final CallContext context) {
                    // Element 0 must be the CampaignEx whose image URL is wanted; extra list
                    // entries are ignored.
                    return CampaignAdapter.readImageUrlChecked((CampaignEx) list.get(0));
                }
            });
            int iconOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 2687;
            long uptimeMillis = SystemClock.uptimeMillis();
            map.put(decodeString(iconOffset, (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                    10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), new Handler2() {

                @Override
                public final Object invoke(final List<Object> list, final CallContext context) {
                    return CampaignAdapter.readIconUrlChecked((CampaignEx) list.get(0));
                }
            });
            map.put(decodeString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2697,
                    (char) (54974 - View.MeasureSpec.getMode(0)), 6 - TextUtils.indexOf("", '0', 0)).intern(),
                    new Handler2() {

                @Override
                public final Object invoke(final List<Object> list, final CallContext context) {
                    return CampaignAdapter.readIdChecked((CampaignEx) list.get(0));
                }
            });
            map.put(decodeString((ViewConfiguration.getWindowTouchSlop() >> 8) + 2704, (char) View.getDefaultSize(0, 0),
                    Color.blue(0) + 8).intern(), new Handler2() {

                @Override
                public final Object invoke(final List<Object> list, final CallContext context) {
                    return CampaignAdapter.readAdvIdChecked((CampaignEx) list.get(0));
                }
            });
            long laterCpuTime = android.os.Process.getElapsedCpuTime();
            map.put(decodeString(2713 - (laterCpuTime < 0L ? -1 : laterCpuTime == 0L ? 0 : 1), (char) Color.green(0),
                    28 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), new Handler2() {

                @Override
                public final Object invoke(final List<Object> list, final CallContext context) {
                    return CampaignAdapter.readNativeVideoTrackingChecked((CampaignEx) list.get(0));
                }
            });
            int bannerOffset = 2740 - View.MeasureSpec.makeMeasureSpec(0, 0);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            map.put(decodeString(bannerOffset, (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                    TextUtils.indexOf("", "", 0, 0) + 23).intern(), new Handler2() {

                @Override
                public final Object invoke(final List<Object> list, final CallContext context) {
                    // Needs two arguments in order, view then listener; returns null because
                    // setting a listener produces no value.
                    CampaignAdapter.setBannerListener((MTGBannerView) list.get(0), (BannerAdListener) list.get(1));
                    return null;
                }
            });
            int adTypeOffset = 2762 - ExpandableListView.getPackedPositionChild(0L);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            map.put(decodeString(adTypeOffset, (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 32610),
                    10 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(),
                    new Handler2() {

                @Override
                public final Object invoke(final List<Object> list, final CallContext context) {
                    // The ad type is autoboxed to Integer for the Object return type.
                    return CampaignAdapter.readAdTypeChecked((CampaignEx) list.get(0));
                }
            });
            // The counters are stepped once after all entries are inserted, not per entry.
            branchSeed = (branchState + 25) % 128;
            return map;
        }

        @Override
        public final String getConfigValue() {
            // Both branches fetch the same provider and the same class; they differ only in how
            // the decodeString offset, key and length are computed from ViewConfiguration values.
            int next = branchState + 103;
            branchSeed = next % 128;
            ConfigProvider configProvider;
            Class<MTGConfiguration> configClass;
            int offset;
            char key;
            int length;
            if (next % 2 == 0) {
                configProvider = ServiceLocator.getInstance().getConfigProvider();
                configClass = MTGConfiguration.class;
                offset = ViewConfiguration.getTouchSlop() * 27;
                key = (char) ((ViewConfiguration.getEdgeSlop() - 40) * 28231);
                length = 123 >>> ViewConfiguration.getMaximumDrawingCacheSize() - 93;
            } else {
                configProvider = ServiceLocator.getInstance().getConfigProvider();
                configClass = MTGConfiguration.class;
                offset = ViewConfiguration.getTouchSlop() >> 8;
                key = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 19284);
                length = 18 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            }
            // The decoded name is interned and used, together with MTGConfiguration.class, as the
            // lookup key; the provider's result is returned as is.
            String value = configProvider.getValue(configClass, decodeString(offset, key, length).intern());
            branchSeed = (branchState + 97) % 128;
            return value;
        }

        /**
         * Called by the banner handler; it delegates to applyBannerListener and then applies a
         * parity check on branchSeed + 81.
         */
        static void setBannerListener(final MTGBannerView view, final BannerAdListener listener) {
            branchState = (branchSeed + 119) % 128;
            applyBannerListener(view, listener);
            int next = branchSeed + 81;
            branchState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        }
    }
}
