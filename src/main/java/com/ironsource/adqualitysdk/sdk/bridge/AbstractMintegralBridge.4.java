/*
 * Resolves string keys to classes of the Mintegral ad SDK and offers a few static helpers around
 * its types. CampaignReader.resolveClass switches on the key's hashCode to pick candidate cases.
 * Each case compares the key with the string that decodeString builds from three integers taken
 * from Android platform calls; the first match returns a class literal, and a key that matches
 * nothing gives null. CampaignReader keeps two static counters, indexA and indexB2, which
 * resolveClass and the helpers update in turn; each write sets one counter to the other plus a
 * constant, modulo 128. The helpers read a placement id from MBridgeIds and a complete-view flag
 * from RewardInfo, and rethrow passes any throwable on without a throws clause. CampaignAdapter
 * holds its own separate static fields.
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

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.activity.DomainMBCommonActivity;
import com.mbridge.msdk.activity.MBBaseActivity;
import com.mbridge.msdk.activity.MBCommonActivity;
import com.mbridge.msdk.click.CommonJumpLoader;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.fragment.BaseFragment;
import com.mbridge.msdk.foundation.webview.BrowserView;
import com.mbridge.msdk.foundation.webview.WebViewFragment;
import com.mbridge.msdk.interstitial.signalcommon.interstitial;
import com.mbridge.msdk.interstitial.view.MBInterstitialActivity;
import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.mbridge.msdk.mbbanner.view.MBBannerWebView;
import com.mbridge.msdk.mbsignalcommon.base.BaseWebView;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneWebView;
import com.mbridge.msdk.newout.IMBRRewardVideoHandler;
import com.mbridge.msdk.newout.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.IDownloadListener;
import com.mbridge.msdk.out.InterstitialListener;
import com.mbridge.msdk.out.LoadingActivity;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBConfiguration;
import com.mbridge.msdk.out.MBInterstitialHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.out.OnMBMediaViewListener;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.mbridge.msdk.reward.player.MBRewardVideoActivity;
import com.mbridge.msdk.video.module.MBridgeBaseView;
import com.mbridge.msdk.video.module.MBridgeClickCTAView;
import com.mbridge.msdk.video.module.MBridgeClickMiniCardView;
import com.mbridge.msdk.video.module.MBridgeContainerView;
import com.mbridge.msdk.video.module.MBridgeH5EndCardView;
import com.mbridge.msdk.video.module.MBridgeLandingPageView;
import com.mbridge.msdk.video.module.MBridgeNativeEndCardView;
import com.mbridge.msdk.video.module.MBridgePlayableView;
import com.mbridge.msdk.video.module.MBridgeVastEndCardView;
import com.mbridge.msdk.video.module.MBridgeVideoView;
import com.mbridge.msdk.video.signal.activity.AbstractJSActivity;
import com.mbridge.msdk.videocommon.listener.InterVideoOutListener;
import com.mbridge.msdk.widget.MBImageView;

/**
 * Abstract base for the Mintegral bridge types, extending BridgeBase; it cannot be instantiated
 * itself, so the nested final classes CampaignReader and CampaignAdapter are its concrete forms.
 * The static fields declared here belong to this class alone; the nested classes declare their own
 * counters and do not share these.
 */
public abstract class AbstractMintegralBridge extends BridgeBase {
    private static int stateIndex = 1;
    private static int indexB;
    private static int indexC;

    /**
     * Concrete bridge that maps key strings to Mintegral classes through resolveClass. All of its
     * state is static, so every instance and every thread reads and writes the same indexA and
     * indexB2; the helpers below are static too and need no instance.
     */
    public static final class CampaignReader extends AbstractMintegralBridge {
        /**
         * indexA starts at 1 and indexB2 at 0. Each update sets one of them to the other plus a
         * positive constant, modulo 128, so from these starting values both stay within 0 to 127.
         * Most matched cases leave both untouched, and a few advance one of them before returning.
         */
        private static int indexA = 1;
        private static int indexB2;
        private static char[] charBuffer;

        // Resolves a key to one of the Mintegral SDK classes; returns null when none matches.
        @Override
        final Class resolveClass(String s) {
            // Runs before the key is examined, so every call moves indexA, including calls that
            // end in null or in a NullPointerException from a null key. For example, indexB2 = 0
            // gives indexA = 37, and indexB2 = 91 gives (91 + 37) % 128 = 0.
            indexA = (indexB2 + 37) % 128;
            // The hash only narrows the search; each case still checks equals, so a different key
            // that shares a listed hash is rejected. Arrow cases never fall through, so a failed
            // equals leaves this switch and control moves on to the second switch below, not into
            // the next case.
            switch (s.hashCode()) {
                case -2107186802 -> {
                    // Each case has this shape: three integers are built from platform calls,
                    // passed to decodeString, and the result is interned before comparison. intern
                    // returns the pooled instance of the same text and equals compares characters,
                    // so a match depends only on the text decodeString returns.
                    if (s.equals(decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 453,
                            (char) TextUtils.getCapsMode("", 0, 0), (ViewConfiguration.getTouchSlop() >> 8) + 16)
                            .intern())) {
                        return NativeListener.NativeAdListener.class;
                    }
                }
                case -1980005015 -> {
                    float minVolume = AudioTrack.getMinVolume();
                    // The nested ternary maps a float to -1, 0 or 1 by sign; a NaN fails both
                    // tests and maps to -1. This three-way sign pattern recurs for floats and
                    // longs across the method, and each one shifts its argument by at most one, so
                    // the sign term and the base constant must be changed together.
                    if (s.equals(decodeString(547 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            (char) (64515 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                            TextUtils.indexOf("", '0') + 16).intern())) {
                        return WebViewFragment.class;
                    }
                }
                case -1945308362 -> {
                    // MBridgeNativeEndCardView is also returned under hash 989671232, so two
                    // different keys lead to the same class; removing one case leaves the other
                    // key working.
                    int i = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 993;
                    char c = (char) ExpandableListView.getPackedPositionType(0L);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (s.equals(decodeString(i, c,
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 54).intern())) {
                        return MBridgeNativeEndCardView.class;
                    }
                }
                case -1940754118 -> {
                    // Addition binds tighter than the shift, so this reads 73 - ((priority + 20)
                    // >> 6). getThreadPriority(0) reads the calling thread; with a priority of 0,
                    // (0 + 20) >> 6 is 0 and the first argument is 73. AbstractJSActivity is also
                    // returned under hash -1058625022.
                    int i = 73 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    char c = (char) View.resolveSize(0, 0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (s.equals(decodeString(i, c,
                            19 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                        return AbstractJSActivity.class;
                    }
                }
                case -1874906197 -> {
                    if (s.equals(decodeString(View.combineMeasuredStates(0, 0) + 891,
                            (char) (27756 - Drawable.resolveOpacity(0, 0)), 24 - TextUtils.indexOf("", "", 0)).intern())) {
                        // The updated counter is advanced here, but both parities return
                        // MBridgeVideoView. For example, indexA = 4 gives i = 39, which is odd,
                        // so MBridgeVideoView is returned.
                        int i = indexA + 35;
                        indexB2 = i % 128;
                        if (i % 2 != 0) {
                            return MBridgeVideoView.class;
                        }
                        return MBridgeVideoView.class;
                    }
                }
                case -1850171958 -> {
                    // The shifts on ViewConfiguration values are arithmetic int shifts, so each
                    // result depends only on the high bits of the platform value. MBBannerWebView
                    // is returned both here and under hash -1091491584.
                    int i = (ViewConfiguration.getTouchSlop() >> 8) + 287;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (s.equals(decodeString(i,
                            (char) (24347 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                            15 - MotionEvent.axisFromString("")).intern())) {
                        return MBBannerWebView.class;
                    }
                }
                case -1766796574 -> {
                    int i = Gravity.getAbsoluteGravity(0, 0) + 431;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (s.equals(decodeString(i,
                            (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 54906),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 22).intern())) {
                        // NativeListener and two of its nested types each have their own key:
                        // NativeTrackingListener here, NativeAdListener under hash -2107186802,
                        // and the outer NativeListener under 745946635.
                        return NativeListener.NativeTrackingListener.class;
                    }
                }
                // Third key that resolves to MBridgeVideoView, alongside hashes -1874906197 and
                // -1702626105. Only the first of these three advances indexB2, so the same class
                // comes back with or without a counter update depending on which key was used.
                case -1728440643 -> {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (s.equals(decodeString(
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 846,
                            (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), 46 - Color.red(0))
                            .intern())) {
                        return MBridgeVideoView.class;
                    }
                }
                case -1702626105 -> {
                    int i = 827 - (KeyEvent.getMaxKeyCode() >> 16);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // This sign test compares against -1 rather than 0: any thread time of 0 or
                    // more yields 1, and the character argument is then 1 - 1 = 0.
                    if (s.equals(decodeString(i,
                            (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                            18 - KeyEvent.getDeadChar(0, 0)).intern())) {
                        return MBridgeVideoView.class;
                    }
                }
                case -1679044855 -> {
                    if (s.equals(decodeString(1549 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            20 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                        return OnMBMediaViewListener.class;
                    }
                }
                case -1656370481 -> {
                    if (s.equals(decodeString(TextUtils.lastIndexOf("", '0', 0) + 757, (char) (Color.red(0) + 11119),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 15).intern())) {
                        // WindVaneWebView is returned here without touching the counters, and
                        // under hash 1050400725 only after indexA has been advanced.
                        return WindVaneWebView.class;
                    }
                }
                case -1358506046 -> {
                    int i = (ViewConfiguration.getScrollBarSize() >> 8) + 254;
                    char c = (char) (Color.rgb(0, 0, 0) + 16777216);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (s.equals(decodeString(i, c,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 32).intern())) {
                        // MBBannerView is also the result for the key under hash -323393690.
                        return MBBannerView.class;
                    }
                }
                case -1355055839 -> {
                    if (s.equals(decodeString(915 - Gravity.getAbsoluteGravity(0, 0),
                            (char) (188 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                            52 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                        return MBridgeVastEndCardView.class;
                    }
                }
                case -1346045035 -> {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    // The same packed position is computed twice from the same input, and each
                    // result feeds its own sign test: the first shifts the base 708 and the second
                    // becomes the character argument.
                    long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (s.equals(decodeString(
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 708,
                            (char) (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1),
                            49 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))
                            .intern())) {
                        // BaseWebView comes back here with no counter update; the key under hash
                        // 897829864 returns the same class but first advances indexB2.
                        return BaseWebView.class;
                    }
                }
                case -1119480813 -> {
                    if (s.equals(decodeString(1610 - TextUtils.getTrimmedLength(""), (char) (Color.rgb(0, 0, 0) + 16777216),
                            22 - KeyEvent.keyCodeFromString("")).intern())) {
                        // DomainMBCommonActivity is also returned under hash -239039370.
                        return DomainMBCommonActivity.class;
                    }
                }
                case -1091491584 -> {
                    if (s.equals(decodeString(View.resolveSizeAndState(0, 0, 0) + 303,
                            (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), 45 - TextUtils.indexOf("", '0', 0, 0))
                            .intern())) {
                        return MBBannerWebView.class;
                    }
                }
                case -1058625022 -> {
                    int i = 1586 - View.MeasureSpec.getSize(0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (s.equals(decodeString(i, (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                            24 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                        return AbstractJSActivity.class;
                    }
                }
                case -920590771 -> {
                    if (s.equals(decodeString((ViewConfiguration.getEdgeSlop() >> 16) + 1260,
                            (char) (41702 - ExpandableListView.getPackedPositionChild(0L)),
                            22 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                        // A matching key returns MBridgeContainerView whatever the parity of
                        // indexA + 7. The counter indexB2 is advanced on the way.
                        int i = indexA + 7;
                        indexB2 = i % 128;
                        if (i % 2 == 0) {
                            return MBridgeContainerView.class;
                        }
                        return MBridgeContainerView.class;
                    }
                }
                // MBridgeLandingPageView has a second key under hash -374448056; the elapsed CPU
                // time's sign here shifts the length argument by one.
                case -894298414 -> {
                    int i = 1404 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    char c = (char) (Gravity.getAbsoluteGravity(0, 0) + 52857);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (s.equals(decodeString(i, c,
                            25 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                        return MBridgeLandingPageView.class;
                    }
                }
                case -667901878 -> {
                    // myPid() >> 22 is nonzero only for process ids of 4194304 (2 to the 22nd) or
                    // more, so below that the first argument is the base 1332 alone. The same
                    // shift is applied to myTid under hash 174921027.
                    if (s.equals(decodeString((android.os.Process.myPid() >> 22) + 1332,
                            (char) (ExpandableListView.getPackedPositionChild(0L) + 50067),
                            TextUtils.lastIndexOf("", '0') + 23).intern())) {
                        return MBridgeH5EndCardView.class;
                    }
                }
                case -610610019 -> {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (s.equals(decodeString(1691 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            (char) View.MeasureSpec.getSize(0), 10 - TextUtils.getOffsetAfter("", 0)).intern())) {
                        // RewardInfo is returned whatever the parity of indexB2 + 27. This case
                        // reads indexB2 and writes indexA, the reverse of the cases above.
                        int i = indexB2 + 27;
                        indexA = i % 128;
                        if (i % 2 != 0) {
                            return RewardInfo.class;
                        }
                        return RewardInfo.class;
                    }
                }
                case -495785498 -> {
                    if (s.equals(decodeString(ImageFormat.getBitsPerPixel(0) + 53,
                            (char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                            View.combineMeasuredStates(0, 0) + 21).intern())) {
                        return MBRewardVideoActivity.class;
                    }
                }
                case -453012127 -> {
                    if (s.equals(decodeString(17 - ImageFormat.getBitsPerPixel(0),
                            (char) (TextUtils.indexOf("", '0', 0) + 63696), Color.argb(0, 0, 0, 0) + 15).intern())) {
                        return MBConfiguration.class;
                    }
                }
                case -374448056 -> {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (s.equals(decodeString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1427,
                            (char) (-1 - MotionEvent.axisFromString("")), View.MeasureSpec.getSize(0) + 52).intern())) {
                        return MBridgeLandingPageView.class;
                    }
                }
                case -323393690 -> {
                    if (s.equals(decodeString(242 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 12).intern())) {
                        return MBBannerView.class;
                    }
                }
                case -239039370 -> {
                    if (s.equals(decodeString(KeyEvent.normalizeMetaState(0) + 1632,
                            (char) (AndroidCharacter.getMirror('0') - 48),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 48).intern())) {
                        return DomainMBCommonActivity.class;
                    }
                }
                case -156796625 -> {
                    int i = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1118;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (s.equals(decodeString(i,
                            (char) (49285 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                            16 - TextUtils.lastIndexOf("", '0')).intern())) {
                        return MBridgeBaseView.class;
                    }
                }
                case -126256187 -> {
                    int i = View.combineMeasuredStates(0, 0) + 668;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (s.equals(decodeString(i,
                            (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                            17 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                        return IDownloadListener.class;
                    }
                }
                case -121577375 -> {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (s.equals(decodeString(624 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                            12 - KeyEvent.getDeadChar(0, 0)).intern())) {
                        return MBridgeSDK.class;
                    }
                }
                case -75274960 -> {
                    float length = PointF.length(0.0F, 0.0F);
                    if (s.equals(decodeString((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 117,
                            (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 5408),
                            8 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                        // Campaign, CampaignEx under 675209731 and CampaignUnit under 336960212
                        // each have a distinct key; none of these keys resolves to another of
                        // these classes.
                        return Campaign.class;
                    }
                }
                case -33766813 -> {
                    if (s.equals(decodeString(156 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 15371),
                            25 - Color.argb(0, 0, 0, 0)).intern())) {
                        // A match advances indexB2 from indexA before returning; with indexA = 37
                        // from the entry update, (37 + 95) % 128 = 4.
                        indexB2 = (indexA + 95) % 128;
                        return InterstitialVideoListener.class;
                    }
                }
                case 114573451 -> {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (s.equals(decodeString(577 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 5812),
                            KeyEvent.keyCodeFromString("") + 11).intern())) {
                        // MBImageView is also returned under hash 1118286493.
                        return MBImageView.class;
                    }
                }
                case 154057692 -> {
                    if (s.equals(decodeString(636 - TextUtils.indexOf("", "", 0),
                            (char) (47238 - TextUtils.lastIndexOf("", '0', 0)),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 17).intern())) {
                        return MBridgeConstans.class;
                    }
                }
                case 174921027 -> {
                    if (s.equals(decodeString(Drawable.resolveOpacity(0, 0) + 1282,
                            (char) (54198 - KeyEvent.normalizeMetaState(0)), 50 - (android.os.Process.myTid() >> 22))
                            .intern())) {
                        // This key returns MBridgeContainerView directly, while the key under hash
                        // -920590771 returns it only after moving indexB2.
                        return MBridgeContainerView.class;
                    }
                }
                case 329817920 -> {
                    if (s.equals(decodeString(TextUtils.indexOf("", "", 0, 0) + 181, (char) TextUtils.getOffsetAfter("", 0),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 19).intern())) {
                        // This RewardVideoListener is the type imported from the out package; the
                        // newout type with the same simple name is reached only through the second
                        // switch, under hash -1258619456.
                        return RewardVideoListener.class;
                    }
                }
                case 336960212 -> {
                    if (s.equals(decodeString(469 - ExpandableListView.getPackedPositionGroup(0L),
                            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            View.MeasureSpec.getMode(0) + 12).intern())) {
                        return CampaignUnit.class;
                    }
                }
                case 373899945 -> {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (s.equals(decodeString(348 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                            21 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                        return MBInterstitialHandler.class;
                    }
                }
                case 427609920 -> {
                    if (s.equals(decodeString(1354 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            (char) (33809 - Color.green(0)), View.getDefaultSize(0, 0) + 50).intern())) {
                        return MBridgeH5EndCardView.class;
                    }
                }
                case 604727084 -> {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int i = 686 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    char c = (char) Color.alpha(0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (s.equals(decodeString(i, c,
                            13 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                        return interstitial.class;
                    }
                }
                case 675209731 -> {
                    int i = 124 - ImageFormat.getBitsPerPixel(0);
                    char c = (char) Drawable.resolveOpacity(0, 0);
                    float minVolume = AudioTrack.getMinVolume();
                    if (s.equals(decodeString(i, c, 10 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                        // CampaignEx is returned for an even or an odd sum.
                        int i1 = indexA + 11;
                        indexB2 = i1 % 128;
                        if (i1 % 2 == 0) {
                            return CampaignEx.class;
                        }
                        return CampaignEx.class;
                    }
                }
                case 713779451 -> {
                    int i = View.resolveSize(0, 0) + 1180;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (s.equals(decodeString(i, (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                            27 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                        return MBridgeClickMiniCardView.class;
                    }
                }
                case 745946635 -> {
                    float minVolume = AudioTrack.getMinVolume();
                    if (s.equals(decodeString(417 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            (char) (38107 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                            KeyEvent.normalizeMetaState(0) + 14).intern())) {
                        // A match writes indexA from indexB2, the reverse direction of most
                        // counter updates in these cases; with indexB2 = 4 this gives (4 + 49) %
                        // 128 = 53.
                        indexA = (indexB2 + 49) % 128;
                        return NativeListener.class;
                    }
                }
                case 824636291 -> {
                    if (s.equals(decodeString(135 - View.combineMeasuredStates(0, 0),
                            (char) (57296 - TextUtils.indexOf("", '0', 0)),
                            21 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                        return InterVideoOutListener.class;
                    }
                }
                case 858158177 -> {
                    // MBridgePlayableView is also returned under hash 1074855404, with no counter
                    // update in either case.
                    if (s.equals(decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 1501,
                            (char) Drawable.resolveOpacity(0, 0),
                            48 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                        return MBridgePlayableView.class;
                    }
                }
                case 888727913 -> {
                    if (s.equals(decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 33,
                            (char) TextUtils.getOffsetAfter("", 0), View.resolveSize(0, 0) + 19).intern())) {
                        return MBridgeSDKFactory.class;
                    }
                }
                case 892841421 -> {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int i = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 493;
                    char c = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    float minVolume = AudioTrack.getMinVolume();
                    if (s.equals(decodeString(i, c, 11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                        return BrowserView.class;
                    }
                }
                case 897829864 -> {
                    int i = 697 - View.combineMeasuredStates(0, 0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (s.equals(decodeString(i,
                            (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                            11 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                        // BaseWebView is returned here on an even or an odd sum. The same class is
                        // also reachable unconditionally through the key under hash -1346045035.
                        int i1 = indexA + 35;
                        indexB2 = i1 % 128;
                        if (i1 % 2 == 0) {
                            return BaseWebView.class;
                        }
                        return BaseWebView.class;
                    }
                }
                case 950749305 -> {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    float minVolume = AudioTrack.getMinVolume();
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (s.equals(decodeString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1134,
                            (char) (57074 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 45).intern())) {
                        return MBridgeBaseView.class;
                    }
                }
                case 989671232 -> {
                    if (s.equals(decodeString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 967,
                            (char) (5655 - ImageFormat.getBitsPerPixel(0)), 26 - TextUtils.indexOf("", "", 0, 0))
                            .intern())) {
                        return MBridgeNativeEndCardView.class;
                    }
                }
                case 1014009286 -> {
                    int i = 1046 - TextUtils.lastIndexOf("", '0', 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (s.equals(decodeString(i, (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 50234),
                            21 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())) {
                        return MBridgeClickCTAView.class;
                    }
                }
                case 1050400725 -> {
                    if (s.equals(decodeString(ExpandableListView.getPackedPositionGroup(0L) + 771,
                            (char) (MotionEvent.axisFromString("") + 1), View.getDefaultSize(0, 0) + 56).intern())) {
                        // Both outcomes return WindVaneWebView for this key. For example, indexB2
                        // = 1 gives i = 72, which is even, and WindVaneWebView is returned.
                        int i = indexB2 + 71;
                        indexA = i % 128;
                        if (i % 2 == 0) {
                            return WindVaneWebView.class;
                        }
                        return WindVaneWebView.class;
                    }
                }
                case 1074855404 -> {
                    if (s.equals(decodeString(1480 - Drawable.resolveOpacity(0, 0), (char) Drawable.resolveOpacity(0, 0),
                            21 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                        return MBridgePlayableView.class;
                    }
                }
                case 1118286493 -> {
                    if (s.equals(decodeString(ImageFormat.getBitsPerPixel(0) + 590, (char) (MotionEvent.axisFromString("") + 1),
                            Color.rgb(0, 0, 0) + 16777251).intern())) {
                        return MBImageView.class;
                    }
                }
                case 1139753057 -> {
                    if (s.equals(decodeString(481 - TextUtils.getTrimmedLength(""), (char) (Color.red(0) + 35334),
                            11 - android.os.Process.getGidForName("")).intern())) {
                        return BaseFragment.class;
                    }
                }
                case 1297340448 -> {
                    int i = ExpandableListView.getPackedPositionGroup(0L) + 222;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (s.equals(decodeString(i,
                            (char) (11817 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                            (byte) KeyEvent.getModifierMetaStateMask() + 21).intern())) {
                        return InterstitialListener.class;
                    }
                }
                case 1331885131 -> {
                    int i = TextUtils.indexOf("", '0', 0, 0) + 654;
                    char c = (char) (TextUtils.indexOf("", "") + 53703);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (s.equals(decodeString(i, c,
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 16).intern())) {
                        return LoadingActivity.class;
                    }
                }
                case 1342927760 -> {
                    int i = 200 - (ViewConfiguration.getTapTimeout() >> 16);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (s.equals(decodeString(i, (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            ExpandableListView.getPackedPositionGroup(0L) + 22).intern())) {
                        return MBInterstitialActivity.class;
                    }
                }
                case 1357502028 -> {
                    int i = Color.red(0) + 562;
                    char c = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (s.equals(decodeString(i, c,
                            16 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                        // On a match indexB2 is set from indexA; for indexA = 37 this gives (37 +
                        // 105) % 128 = 14.
                        indexB2 = (indexA + 105) % 128;
                        return CommonJumpLoader.class;
                    }
                }
                case 1424096196 -> {
                    if (s.equals(decodeString(Gravity.getAbsoluteGravity(0, 0) + 91,
                            (char) (4863 - AndroidCharacter.getMirror('0')), 10 - Color.alpha(0)).intern())) {
                        return MBBaseActivity.class;
                    }
                }
                case 1492060322 -> {
                    int i = View.getDefaultSize(0, 0) + 1680;
                    char c = (char) (48 - AndroidCharacter.getMirror('0'));
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (s.equals(decodeString(i, c,
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 9).intern())) {
                        return MBridgeIds.class;
                    }
                }
                case 1505622627 -> {
                    if (s.equals(decodeString((ViewConfiguration.getTapTimeout() >> 16) + 1570,
                            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            64 - AndroidCharacter.getMirror('0')).intern())) {
                        return BannerAdListener.class;
                    }
                }
                case 1664904176 -> {
                    if (s.equals(decodeString(1067 - android.os.Process.getGidForName(""),
                            (char) Gravity.getAbsoluteGravity(0, 0), 50 - (android.os.Process.myPid() >> 22)).intern())) {
                        // MBridgeClickCTAView is also returned under hash 1014009286, and
                        // MBridgeClickMiniCardView likewise has two keys, 713779451 and
                        // 2073767153.
                        return MBridgeClickCTAView.class;
                    }
                }
                case 1855930960 -> {
                    int i = TextUtils.getOffsetAfter("", 0) + 370;
                    char c = (char) (MotionEvent.axisFromString("") + 58513);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (s.equals(decodeString(i, c, 27 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                        return MBInterstitialVideoHandler.class;
                    }
                }
                // Hash 1884374718 is listed again in the second switch. A key that fails this
                // comparison leaves the switch and is checked there against a different string
                // from decodeString for the newout MBRewardVideoHandler; a match here returns the
                // out package's MBRewardVideoHandler instead.
                case 1884374718 -> {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int i = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 395;
                    char c = (char) (19086 - KeyEvent.keyCodeFromString(""));
                    long elapsedRealtime1 = SystemClock.elapsedRealtime();
                    if (s.equals(decodeString(i, c,
                            (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 20).intern())) {
                        return MBRewardVideoHandler.class;
                    }
                }
                case 2041991951 -> {
                    if (s.equals(decodeString(101 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            (char) (Gravity.getAbsoluteGravity(0, 0) + 35755), 16 - Gravity.getAbsoluteGravity(0, 0))
                            .intern())) {
                        return MBCommonActivity.class;
                    }
                }
                case 2073767153 -> {
                    if (s.equals(decodeString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1206,
                            (char) View.resolveSizeAndState(0, 0, 0), 102 - AndroidCharacter.getMirror('0')).intern())) {
                        return MBridgeClickMiniCardView.class;
                    }
                }
                case 2118015322 -> {
                    int i = 504 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (s.equals(decodeString(i,
                            (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 43).intern())) {
                        return BrowserView.class;
                    }
                }
                default -> {
                }
            }
            // Consulted only when the first switch returned nothing. A switch cannot repeat a case
            // label, so this second switch is what lets hash 1884374718 be tested against two
            // keys. Two of its four results are written fully qualified because their simple names
            // match classes imported from the out package.
            switch (s.hashCode()) {
                case -1258619456 -> {
                    if (s.equals(decodeString(1745 - View.resolveSizeAndState(0, 0, 0), (char) Color.green(0),
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 22).intern())) {
                        return com.mbridge.msdk.newout.RewardVideoListener.class;
                    }
                }
                case 834115686 -> {
                    if (s.equals(decodeString(1700 - Drawable.resolveOpacity(0, 0),
                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            23 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                        return MBBidRewardVideoHandler.class;
                    }
                }
                case 1499766450 -> {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (s.equals(decodeString(1724 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            (char) KeyEvent.getDeadChar(0, 0), TextUtils.lastIndexOf("", '0', 0) + 23).intern())) {
                        return IMBRRewardVideoHandler.class;
                    }
                }
                case 1884374718 -> {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    // The arguments here differ from the first switch's case for the same hash,
                    // such as the base 397 against 395 there, so the two cases compare the key
                    // with different strings.
                    int i = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 397;
                    char c = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19086);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (s.equals(decodeString(i, c, 22 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                        return com.mbridge.msdk.newout.MBRewardVideoHandler.class;
                    }
                }
                default -> {
                }
            }
            // Reached for a null-free key that matches no case. A null key throws
            // NullPointerException at hashCode instead.
            return null;
        }

        /**
         * Reads the placement id while stepping both counters: indexA is set from indexB2, then
         * indexB2 from the new indexA, and the parity of indexA + 61 decides the outcome. With
         * indexB2 = 0, indexA becomes 105 and 166 is even, so the id is returned and indexB2 ends
         * at 38. With indexB2 = 1, indexA is 106 and 167 is odd, so throw null raises a
         * NullPointerException after the id was read.
         */
        private static String getPlacementId(MBridgeIds ids) {
            indexA = (indexB2 + 105) % 128;
            // A null ids throws NullPointerException here, after indexA has already been updated.
            String placementId = ids.getPlacementId();
            int i = indexA + 61;
            indexB2 = i % 128;
            if (i % 2 == 0) {
                return placementId;
            }
            throw null;
        }

        /**
         * Returns info.isCompleteView() unchanged. Both writes give indexB2 the same value, since
         * indexA does not change between them; a null info throws NullPointerException after the
         * first write.
         */
        private static boolean isViewComplete(RewardInfo info) {
            indexB2 = (indexA + 49) % 128;
            boolean completeView = info.isCompleteView();
            indexB2 = (indexA + 49) % 128;
            return completeView;
        }

        // Throws any throwable without the caller having to declare it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is unchecked under erasure, so any throwable, checked or not, is
            // thrown as is. Where nothing else fixes T, Java infers RuntimeException, so callers
            // need no throws clause; the RuntimeException return type lets a caller write throw
            // rethrow(e) to end a path, though the method never returns normally.
            throw (T) thrown;
        }
    }

    /**
     * Second concrete bridge type; its four static fields are its own and do not alias
     * CampaignReader's counters or buffer, even where they share starting values.
     */
    public static final class CampaignAdapter extends AbstractMintegralBridge {
        /**
         * counter starts at 1 and index at 0, the same opening values as CampaignReader's indexA
         * and indexB2.
         */
        private static int counter = 1;
        private static int index;
        private static char[] keyChars;
        private static long keySeed;
    }
}
