/*
 * Reads single fields from Mintegral ad objects (CampaignEx, RewardInfo, MBridgeIds), fetches the
 * Mintegral SDK instance and attaches banner listeners, all through static methods of the nested
 * CampaignReader. Each package-visible access method mixes its own counter step with a private
 * getter that steps the counters again. Both take the same two shared static counters, branchSeed
 * and branchCounter. Every step adds a constant and reduces mod 128, and many steps test the
 * parity of the sum. On one parity the method throws instead of returning, so whether a call
 * completes depends on the counter values left by every earlier call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.RewardInfo;

/**
 * Abstract base that only forwards its constructor string to BridgeBase; the Mintegral-specific
 * readers live in the nested CampaignReader.
 */
public abstract class AbstractMintegralBridge extends BridgeBase {
    // State of the opaque branch predicates that obscure the control flow.
    private static int outerSeed = 1;
    private static int outerCounter;

    public AbstractMintegralBridge(String s) {
        super(s);
    }

    /**
     * Concrete bridge whose static helpers carry the field reads; the instance itself adds nothing
     * beyond the inherited constructor.
     */
    public static final class CampaignReader extends AbstractMintegralBridge {
        // State of the opaque branch predicates that obscure the control flow.
        private static int branchSeed = 1;
        /**
         * Starts at 0 and, like branchSeed, stays in 0..127, because each update is a sum of
         * non-negative values taken mod 128. The parity tests use the sum before reduction, which
         * has the same parity as the stored value since 128 is even.
         */
        private static int branchCounter;
        private static char[] cipherChars;
        private static long cipherKey;

        public CampaignReader(String s) {
            super(s);
        }

        /**
         * Returns the campaign's package source. The counter step runs before the getter and the
         * parity test after it, so the getter is invoked even on the path that then throws.
         */
        private static String pkgSourceOf(CampaignEx ex) {
            branchSeed = (branchCounter + 11) % 128;
            String pkgSource = ex.getPkgSource();
            int i = branchCounter + 111;
            branchSeed = i % 128;
            // An even sum reaches an integer division by zero, which raises ArithmeticException;
            // an odd sum returns normally.
            if (i % 2 == 0) {
                int i1 = 62 / 0;
            }
            return pkgSource;
        }

        /**
         * Makes two parity tests on branchSeed with different offsets, and the value is returned
         * only if neither one throws.
         */
        private static String nativeVideoTrackingOf(CampaignEx ex) {
            int i = branchSeed + 115;
            branchCounter = i % 128;
            // The parity is captured before the getter runs but tested after it.
            int i1 = i % 2;
            String nativeVideoTrackingString = ex.getNativeVideoTrackingString();
            if (i1 != 0) {
                int i2 = 74 / 0;
            }
            int i2 = branchSeed + 31;
            branchCounter = i2 % 128;
            if (i2 % 2 != 0) {
                // Throwing null raises NullPointerException, so this path ends the call like the
                // ArithmeticException branch above.
                throw null;
            }
            return nativeVideoTrackingString;
        }

        /**
         * Has no parity test, so it returns whatever getHtmlUrl returns, whatever the counters
         * hold; it only advances branchCounter.
         */
        private static String htmlUrlOf(CampaignEx ex) {
            branchCounter = (branchSeed + 9) % 128;
            String htmlUrl = ex.getHtmlUrl();
            branchCounter = (branchSeed + 69) % 128;
            return htmlUrl;
        }

        /**
         * The getter is called on both paths, but its value is returned only when the sum is odd;
         * on an even sum the first result is discarded and the method throws.
         */
        private static String videoUrlEncodeOf(CampaignEx ex) {
            int i = branchCounter + 107;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                ex.getVideoUrlEncode();
                throw null;
            }
            return ex.getVideoUrlEncode();
        }

        private static String bannerHtmlOf(CampaignEx ex) {
            int i = branchSeed + 53;
            branchCounter = i % 128;
            if (i % 2 != 0) {
                ex.getBannerHtml();
                throw null;
            }
            return ex.getBannerHtml();
        }

        /**
         * Same pattern as pkgSourceOf, but for a long creative id: it returns on an odd sum and
         * throws on an even one.
         */
        private static long creativeIdOf(CampaignEx ex) {
            branchSeed = (branchCounter + 61) % 128;
            long creativeId = ex.getCreativeId();
            int i = branchCounter + 113;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                int i1 = 34 / 0;
            }
            return creativeId;
        }

        private static String adZipOf(CampaignEx ex) {
            branchCounter = (branchSeed + 57) % 128;
            String adZip = ex.getAdZip();
            branchCounter = (branchSeed + 91) % 128;
            return adZip;
        }

        private static String adHtmlOf(CampaignEx ex) {
            int i = branchCounter + 121;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                ex.getAdHtml();
                throw null;
            }
            return ex.getAdHtml();
        }

        private static String campaignIdOf(CampaignEx ex) {
            branchCounter = (branchSeed + 15) % 128;
            String id = ex.getId();
            branchSeed = (branchCounter + 43) % 128;
            return id;
        }

        private static String bannerUrlOf(CampaignEx ex) {
            branchCounter = (branchSeed + 77) % 128;
            String bannerUrl = ex.getBannerUrl();
            branchSeed = (branchCounter + 105) % 128;
            return bannerUrl;
        }

        private static String campaignUnitIdOf(CampaignEx ex) {
            branchSeed = (branchCounter + 51) % 128;
            String campaignUnitId = ex.getCampaignUnitId();
            int i = branchCounter + 101;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                int i1 = 3 / 0;
            }
            return campaignUnitId;
        }

        private static String endScreenUrlOf(CampaignEx ex) {
            branchCounter = (branchSeed + 23) % 128;
            String endScreenUrl = ex.getEndScreenUrl();
            branchSeed = (branchCounter + 99) % 128;
            return endScreenUrl;
        }

        private static String campaignPlacementIdOf(CampaignEx ex) {
            int i = branchCounter + 67;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                ex.getPlacementId();
                throw null;
            }
            return ex.getPlacementId();
        }

        private static String clickUrlOf(CampaignEx ex) {
            int i = branchSeed + 39;
            branchCounter = i % 128;
            if (i % 2 != 0) {
                ex.getClickURL();
                throw null;
            }
            String clickURL = ex.getClickURL();
            branchCounter = (branchSeed + 109) % 128;
            return clickURL;
        }

        private static String imageUrlOf(CampaignEx ex) {
            branchCounter = (branchSeed + 83) % 128;
            String imageUrl = ex.getImageUrl();
            branchSeed = (branchCounter + 107) % 128;
            return imageUrl;
        }

        /**
         * The int link type is read before the parity test, so an exception from the getter
         * surfaces before any counter-driven throw.
         */
        private static int linkTypeOf(CampaignEx ex) {
            branchCounter = (branchSeed + 27) % 128;
            int linkType = ex.getLinkType();
            int i = branchCounter + 7;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                int i1 = 31 / 0;
            }
            return linkType;
        }

        private static String iconUrlOf(CampaignEx ex) {
            branchSeed = (branchCounter + 23) % 128;
            String iconUrl = ex.getIconUrl();
            int i = branchSeed + 73;
            branchCounter = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return iconUrl;
        }

        /**
         * Captures the parity of branchCounter+51 before reading the ad type and throws afterwards
         * when that parity was even.
         */
        private static int adTypeOf(CampaignEx ex) {
            int i = branchCounter + 51;
            branchSeed = i % 128;
            int i1 = i % 2;
            int adType = ex.getAdType();
            if (i1 == 0) {
                int i2 = 38 / 0;
            }
            return adType;
        }

        /**
         * Worked trace from the initial state (branchSeed 1, branchCounter 0): branchCounter
         * becomes 26. Inside pkgSourceOf, branchSeed becomes 37, then 137 % 128 = 9, and 137 is
         * odd, so no throw. Back here 26+45 = 71 is odd, so branchSeed is 71 and the value is
         * returned.
         */
        static String accessPkgSource(CampaignEx ex) {
            branchCounter = (branchSeed + 25) % 128;
            String s = pkgSourceOf(ex);
            int i = branchCounter + 45;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return s;
        }

        private static String packageNameOf(CampaignEx ex) {
            branchSeed = (branchCounter + 121) % 128;
            String packageName = ex.getPackageName();
            int i = branchSeed + 75;
            branchCounter = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return packageName;
        }

        /**
         * Only this wrapper's own test can throw here, because htmlUrlOf has none; an odd
         * branchSeed+45 ends in NullPointerException.
         */
        static String accessHtmlUrl(CampaignEx ex) {
            branchSeed = (branchCounter + 43) % 128;
            String s = htmlUrlOf(ex);
            int i = branchSeed + 45;
            branchCounter = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return s;
        }

        /**
         * Makes no test of its own; both possible throws come from nativeVideoTrackingOf, and the
         * final step only rewrites branchCounter.
         */
        static String accessNativeVideoTracking(CampaignEx ex) {
            branchCounter = (branchSeed + 67) % 128;
            String s = nativeVideoTrackingOf(ex);
            branchCounter = (branchSeed + 97) % 128;
            return s;
        }

        static String accessBannerHtml(CampaignEx ex) {
            branchCounter = (branchSeed + 89) % 128;
            String s = bannerHtmlOf(ex);
            branchSeed = (branchCounter + 103) % 128;
            return s;
        }

        static long accessCreativeId(CampaignEx ex) {
            branchSeed = (branchCounter + 13) % 128;
            long l = creativeIdOf(ex);
            int i = branchSeed + 81;
            branchCounter = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return l;
        }

        /**
         * The parity of branchCounter+5 is taken before adHtmlOf rewrites branchSeed. The later
         * division check therefore uses the old parity, while the final branchCounter update reads
         * the new branchSeed.
         */
        static String accessAdHtml(CampaignEx ex) {
            int i = branchCounter + 5;
            branchSeed = i % 128;
            int i1 = i % 2;
            String s = adHtmlOf(ex);
            if (i1 == 0) {
                int i2 = 5 / 0;
            }
            branchCounter = (branchSeed + 39) % 128;
            return s;
        }

        /**
         * Carries no check of its own and relies on videoUrlEncodeOf, which throws on an even
         * branchCounter+107.
         */
        static String accessVideoUrlEncode(CampaignEx ex) {
            branchSeed = (branchCounter + 105) % 128;
            String s = videoUrlEncodeOf(ex);
            branchSeed = (branchCounter + 77) % 128;
            return s;
        }

        static String accessAdZip(CampaignEx ex) {
            branchSeed = (branchCounter + 57) % 128;
            String s = adZipOf(ex);
            branchSeed = (branchCounter + 119) % 128;
            return s;
        }

        static String accessBannerUrl(CampaignEx ex) {
            branchCounter = (branchSeed + 123) % 128;
            String s = bannerUrlOf(ex);
            branchCounter = (branchSeed + 49) % 128;
            return s;
        }

        /**
         * Returns the SDK handle as a plain Object. On an even sum it calls mBridgeSdk once and
         * throws, discarding the result.
         */
        static Object accessMBridgeSdk() {
            int i = branchCounter + 101;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                mBridgeSdk();
                throw null;
            }
            return mBridgeSdk();
        }

        static String accessCampaignPlacementId(CampaignEx ex) {
            branchSeed = (branchCounter + 55) % 128;
            String s = campaignPlacementIdOf(ex);
            int i = branchSeed + 115;
            branchCounter = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return s;
        }

        static int accessAdType(CampaignEx ex) {
            branchSeed = (branchCounter + 13) % 128;
            int i = adTypeOf(ex);
            branchCounter = (branchSeed + 97) % 128;
            return i;
        }

        static String accessCampaignId(CampaignEx ex) {
            branchCounter = (branchSeed + 73) % 128;
            String s = campaignIdOf(ex);
            int i = branchCounter + 85;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                int i1 = 60 / 0;
            }
            return s;
        }

        /**
         * Has two tests: the first, on branchSeed+125, throws on odd after one lookup; the second,
         * on branchSeed+21, uses the branchSeed value that endScreenUrlOf just rewrote.
         */
        static String accessEndScreenUrl(CampaignEx ex) {
            int i = branchSeed + 125;
            branchCounter = i % 128;
            if (i % 2 != 0) {
                endScreenUrlOf(ex);
                throw null;
            }
            String s = endScreenUrlOf(ex);
            int i1 = branchSeed + 21;
            branchCounter = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return s;
        }

        static int accessLinkType(CampaignEx ex) {
            branchSeed = (branchCounter + 3) % 128;
            int i = linkTypeOf(ex);
            int i1 = branchSeed + 45;
            branchCounter = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return i;
        }

        static String accessImageUrl(CampaignEx ex) {
            branchSeed = (branchCounter + 27) % 128;
            String s = imageUrlOf(ex);
            branchCounter = (branchSeed + 99) % 128;
            return s;
        }

        /**
         * The decision is made before any getter runs, so on the returning path iconUrlOf runs
         * once and can still throw from its own test on branchSeed+73.
         */
        static String accessIconUrl(CampaignEx ex) {
            int i = branchCounter + 91;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                iconUrlOf(ex);
                throw null;
            }
            return iconUrlOf(ex);
        }

        /**
         * Same shape as accessIconUrl: an even branchCounter+45 leads to one discarded lookup and
         * a throw, while an odd one returns packageNameOf's result.
         */
        static String accessPackageName(CampaignEx ex) {
            int i = branchCounter + 45;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                packageNameOf(ex);
                throw null;
            }
            return packageNameOf(ex);
        }

        static String accessClickUrl(CampaignEx ex) {
            branchCounter = (branchSeed + 115) % 128;
            String s = clickUrlOf(ex);
            int i = branchCounter + 49;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return s;
        }

        static String accessCampaignUnitId(CampaignEx ex) {
            branchCounter = (branchSeed + 107) % 128;
            String s = campaignUnitIdOf(ex);
            int i = branchCounter + 79;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                int i1 = 82 / 0;
            }
            return s;
        }

        /**
         * Fetches the SDK object from MBridgeSDKFactory. It is typed as
         * com.mbridge.msdk.system.a_2 locally but returned as Object to callers.
         */
        private static Object mBridgeSdk() {
            int i = branchSeed + 115;
            branchCounter = i % 128;
            if (i % 2 != 0) {
                MBridgeSDKFactory.getMBridgeSDK();
                throw null;
            }
            com.mbridge.msdk.system.a_2 mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
            branchSeed = (branchCounter + 73) % 128;
            return mBridgeSDK;
        }

        /**
         * Reads the reward amount string as the RewardInfo reports it, with no parsing or numeric
         * check; an odd branchSeed+113 makes it throw after one read.
         */
        private static String rewardAmountOf(RewardInfo info) {
            int i = branchSeed + 113;
            branchCounter = i % 128;
            if (i % 2 != 0) {
                info.getRewardAmount();
                throw null;
            }
            String rewardAmount = info.getRewardAmount();
            branchCounter = (branchSeed + 41) % 128;
            return rewardAmount;
        }

        /**
         * Delegates to rewardTextOf, throwing on an even branchCounter+57 after calling it once.
         */
        static String accessRewardText(RewardInfo info) {
            int i = branchCounter + 57;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                rewardTextOf(info);
                throw null;
            }
            return rewardTextOf(info);
        }

        /**
         * Attaches the listener through setBannerListener before its parity test. On an even sum
         * the listener is already set when the ArithmeticException is raised.
         */
        static void accessSetBannerListener(MBBannerView view, BannerAdListener listener) {
            branchCounter = (branchSeed + 21) % 128;
            setBannerListener(view, listener);
            int i = branchCounter + 123;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                int i1 = 19 / 0;
            }
        }

        /**
         * Delegates to idsUnitId; on an even branchCounter+5 it calls it once and throws,
         * otherwise it returns a second call's result.
         */
        static String accessIdsUnitId(MBridgeIds ids) {
            int i = branchCounter + 5;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                idsUnitId(ids);
                throw null;
            }
            return idsUnitId(ids);
        }

        /**
         * Captures the parity of branchSeed+23 before idsPlacementId runs and raises
         * ArithmeticException afterwards when it was odd. The returning path also advances
         * branchSeed from the updated branchCounter.
         */
        static String accessIdsPlacementId(MBridgeIds ids) {
            int i = branchSeed + 23;
            branchCounter = i % 128;
            int i1 = i % 2;
            String s = idsPlacementId(ids);
            if (i1 != 0) {
                int i2 = 83 / 0;
            }
            branchSeed = (branchCounter + 31) % 128;
            return s;
        }
    }
}
