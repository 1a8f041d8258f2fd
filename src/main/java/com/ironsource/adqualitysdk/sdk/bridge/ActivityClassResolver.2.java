/*
 * Maps a class-name string to one of the ad SDK's or the platform's Class objects, through the
 * single override of BridgeBase's resolveActivityClass. The method switches on the name's
 * hashCode. In the matching case it compares the name with a string that decodeString builds from
 * three arguments computed from Android platform calls. An equal name returns that case's class;
 * anything else returns null. Many classes can be reached from two cases, and two cases break to a
 * shared final return. A few cases also read and update the two static counters, and the counters'
 * parity picks the result there.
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
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.bytedance.pangle.activity.GenerateProxyActivity;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadInfo;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.bytedance.sdk.openadsdk.activity.AdActivity;
import com.bytedance.sdk.openadsdk.activity.TTAdActivity;
import com.bytedance.sdk.openadsdk.activity.TTAppOpenAdActivity;
import com.bytedance.sdk.openadsdk.activity.TTLandingPageActivity;
import com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity;
import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;
import com.bytedance.sdk.openadsdk.activity.base.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.activity.base.TTMiddlePageActivity;
import com.bytedance.sdk.openadsdk.activity.base.TTPlayableWebPageActivity;
import com.bytedance.sdk.openadsdk.activity.base.TTVideoScrollWebPageActivity;
import com.bytedance.sdk.openadsdk.activity.base.TTVideoWebPageActivity;
import com.bytedance.sdk.openadsdk.activity.base.TTWebPageActivity;
import com.bytedance.sdk.openadsdk.activity.direct.TTDelegateDirectActivity;
import com.bytedance.sdk.openadsdk.activity.direct.TTFullScreenVideoDirectActivity;
import com.bytedance.sdk.openadsdk.activity.direct.TTPlayableWebPageDirectActivity;
import com.bytedance.sdk.openadsdk.activity.direct.TTRewardVideoDirectActivity;
import com.bytedance.sdk.openadsdk.activity.direct.TTVideoWebPageDirectActivity;
import com.bytedance.sdk.openadsdk.activity.direct.TTWebPageDirectActivity;
import com.bytedance.sdk.openadsdk.adapter.activity.TTStandardActivity;
import com.bytedance.sdk.openadsdk.adapter.activity.TTStandardDelegateActivity;
import com.bytedance.sdk.openadsdk.adapter.activity.TTStandardLandscapeActivity;
import com.bytedance.sdk.openadsdk.adapter.activity.TTStandardOrientationActivity;
import com.bytedance.sdk.openadsdk.adapter.activity.TTStandardPortraitActivity;
import com.bytedance.sdk.openadsdk.api.PAGAdListener;
import com.bytedance.sdk.openadsdk.api.PAGClientBidding;
import com.bytedance.sdk.openadsdk.api.PangleAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdWrapperListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTFullScreenVideoActivity;
import com.bytedance.sdk.openadsdk.core.bannerexpress.BannerExpressBackupView;
import com.bytedance.sdk.openadsdk.core.bannerexpress.BannerExpressVideoView;
import com.bytedance.sdk.openadsdk.core.bannerexpress.BannerExpressView;
import com.bytedance.sdk.openadsdk.core.bannerexpress.VastBannerBackupView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.BackupView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.BrandBannerController;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressVideoView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.core.video.renderview.SSRenderTextureView;
import com.bytedance.sdk.openadsdk.core.video.renderview.SSSurfaceView;
import com.bytedance.sdk.openadsdk.multipro.TTMultiProvider;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.bytedance.sdk.openadsdk.widget.SSWebView;
import com.ss.android.downloadlib.AdWebViewDownloadManagerImpl;

/**
 * Every member is static apart from the one override, so all instances share the counters and see
 * updates made through any other instance; the only per-call input is the name passed in.
 */
public final class ActivityClassResolver extends BridgeBase {

    /**
     * Starts at 1 and is only ever set to branchIndex plus an odd constant (9, 35 or 45) taken mod
     * 128. It therefore stays in 0..127, and stays odd while branchIndex is even. Worked: with
     * branchIndex still at its default 0, a match in case 1542959707 sets it to (0 + 45) % 128 =
     * 45.
     */
    private static int branchCounter = 1;
    /**
     * Defaults to 0 and is only set to branchCounter plus an odd constant (13, 19, 41, 45, 77, 103
     * or 109) mod 128, so it stays in 0..127 and even while branchCounter is odd. With the rule on
     * branchCounter, the pair starts and stays odd/even, which settles every parity test below.
     * Worked: from branchCounter 1, case -1031004297 stores (1 + 77) % 128 = 78.
     */
    private static int branchIndex;
    private static char[] encodedChars;
    private static long decodeKey;

    // Returns the SDK class whose decoded name equals the given name, or null when none matches.
    @Override
    final Class resolveActivityClass(final String className) {
        // A null className throws NullPointerException here, before any case runs. The hash
        // selects at most one case, so decodeString runs at most once per call, and only for that
        // case. The hash only narrows the choice; the equals check inside each case decides. Two
        // different names that share a hash cannot both resolve.
        switch (className.hashCode()) {
            // Returns the class that the import binds to the short name TTFullScreenVideoActivity,
            // which is the one in core.activity.base; case -2084440530 returns it too. As in every
            // case, a name that hits this hash but fails equals gets null rather than falling
            // through to a later case.
            case -2147482553:
                if (className.equals(decodeString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 4385, (char) (Color.alpha(0) + 82),
                        72 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                    return TTFullScreenVideoActivity.class;
                }
                return null;
            // Written out in full as activity.base.TTFullScreenVideoActivity because the short
            // name is already bound to the core.activity.base class; case 2060351724 resolves to
            // this same class.
            case -2084483744:
                if (className.equals(decodeString(TextUtils.indexOf("", '0', 0, 0) + 106,
                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 29).intern())) {
                    return com.bytedance.sdk.openadsdk.activity.base.TTFullScreenVideoActivity.class;
                }
                return null;
            // Second name for the core.activity.base TTFullScreenVideoActivity, alongside case
            // -2147482553. The zoom-controls timeout is read into a local so that its three-way
            // sign (-1, 0 or 1) can enter the first decodeString argument.
            case -2084440530:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (className.equals(decodeString((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 4355,
                            (char) (49812 - (byte) KeyEvent.getModifierMetaStateMask()),
                            TextUtils.getOffsetBefore("", 0) + 29).intern())) {
                        return TTFullScreenVideoActivity.class;
                    }
                    return null;
                }
            // Returns TTRewardVideoActivity from the activity package, as the import binds it, and
            // shares it with case -976477695. The activity.base and core.activity.base classes
            // with that simple name are reached only through the fully qualified cases.
            case -2080197861:
                if (className.equals(decodeString(Color.rgb(0, 0, 0) + 16777682, (char) (ViewConfiguration.getTouchSlop() >> 8),
                        21 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    return TTRewardVideoActivity.class;
                }
                return null;
            // The only case yielding TTDislikeDialogAbstract. The packed child position is
            // captured first so that its sign can be subtracted in the first argument.
            case -2073361553:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (className.equals(decodeString(5184 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            (char) (android.os.Process.getGidForName("") + 1),
                            ExpandableListView.getPackedPositionType(0L) + 23).intern())) {
                        return TTDislikeDialogAbstract.class;
                    }
                    return null;
                }
            // One of two names for the activity.base TTMiddlePageActivity, the other being case
            // -1710811530. The core.activity.base class of that name comes instead from cases
            // 714373586 and -262365637.
            case -2006952045:
                if (className.equals(decodeString(ExpandableListView.getPackedPositionType(0L) + 2385,
                        (char) View.MeasureSpec.makeMeasureSpec(0, 0), TextUtils.lastIndexOf("", '0', 0, 0) + 21)
                        .intern())) {
                    return TTMiddlePageActivity.class;
                }
                return null;
            // The single plain case for TTAdManagerFactory. The sign of AudioTrack.getMaxVolume()
            // is captured and subtracted from the first argument's base, so that argument is
            // computed on each call rather than fixed.
            case -1935156672:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (className.equals(decodeString(2328 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                            (char) (9539 - TextUtils.lastIndexOf("", '0', 0, 0)), 17 - TextUtils.lastIndexOf("", '0'))
                            .intern())) {
                        return TTAdManagerFactory.class;
                    }
                    return null;
                }
            // Resolves TTLandingPageActivity, which case -808912197 also reaches. Three platform
            // values are read first: the jump-tap timeout, a packed child position and a complex
            // fraction. Only their shifted or sign-reduced forms reach decodeString.
            case -1912632363:
                {
                    int i = 979 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (className.equals(decodeString(i,
                            (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 21).intern())) {
                        return TTLandingPageActivity.class;
                    }
                    return null;
                }
            // The only case for Plugin, which, like GenerateProxyActivity, comes from a package
            // root other than the openadsdk types that most cases return.
            case -1901307053:
                if (className.equals(decodeString(3805 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1), View.MeasureSpec.getSize(0) + 6)
                        .intern())) {
                    return Plugin.class;
                }
                return null;
            // Fully qualified activity.base TTRewardVideoActivity, because the short import points
            // at the activity package class; case -1489776488 also resolves here.
            case -1894963060:
                if (className.equals(decodeString(545 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        (char) (32839 - TextUtils.indexOf("", "", 0)),
                        25 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    return com.bytedance.sdk.openadsdk.activity.base.TTRewardVideoActivity.class;
                }
                return null;
            // The core.activity.base TTRewardVideoActivity, paired with case 462373235. The third
            // argument compares currentThreadTimeMillis with -1 rather than with 0, unlike most
            // sign tests in this method.
            case -1894919846:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int i = 4264 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    char c = (char) (24429 - KeyEvent.getDeadChar(0, 0));
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (className.equals(decodeString(i, c,
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 24).intern())) {
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTRewardVideoActivity.class;
                    }
                    return null;
                }
            // Resolves the activity.base TTVideoScrollWebPageActivity; case -562343315 reaches the
            // same class through its parity test.
            case -1882970486:
                if (className.equals(decodeString(2467 - Drawable.resolveOpacity(0, 0),
                        (char) (14264 - ExpandableListView.getPackedPositionType(0L)),
                        28 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    return TTVideoScrollWebPageActivity.class;
                }
                return null;
            // TTStandardDelegateActivity, also returned by case 985782065. Three locals are
            // prepared first: the bits per pixel of format 0, an empty-string indexOf cast to
            // char, and a packed group position's sign.
            case -1855814164:
                {
                    int i = 2724 - ImageFormat.getBitsPerPixel(0);
                    char c = (char) TextUtils.indexOf("", "");
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (className.equals(decodeString(i, c,
                            71 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())) {
                        return TTStandardDelegateActivity.class;
                    }
                    return null;
                }
            // First of two names for AdActivity; the other is case 361648460. No counter is read
            // or written here, so the same name always gives the same class.
            case -1836618638:
                if (className.equals(decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 5314,
                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), Color.blue(0) + 10).intern())) {
                    return AdActivity.class;
                }
                return null;
            // A match sets branchCounter to branchIndex + 9 mod 128 before returning
            // TTVideoWebPageDirectActivity. Because branchIndex is even, the new value stays odd;
            // worked from the start, 0 + 9 = 9. Case 1496888875 returns the same class without
            // touching the counters.
            case -1812280864:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (className.equals(decodeString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1233,
                            (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), 27 - TextUtils.indexOf("", '0'))
                            .intern())) {
                        branchCounter = (branchIndex + 9) % 128;
                        return TTVideoWebPageDirectActivity.class;
                    }
                    return null;
                }
            // TTStandardOrientationActivity, together with case -1563756446. Its first and second
            // arguments draw on View.resolveSizeAndState and View.resolveSize called with zero
            // sizes.
            case -1751610425:
                if (className.equals(decodeString(2924 - View.resolveSizeAndState(0, 0, 0), (char) View.resolveSize(0, 0),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 74).intern())) {
                    return TTStandardOrientationActivity.class;
                }
                return null;
            // Second name for the activity.base TTMiddlePageActivity, matching case -2006952045.
            case -1710811530:
                if (className.equals(decodeString(TextUtils.lastIndexOf("", '0', 0) + 2406, (char) (KeyEvent.getMaxKeyCode() >> 16),
                        Color.rgb(0, 0, 0) + 16777278).intern())) {
                    return TTMiddlePageActivity.class;
                }
                return null;
            // Stub_SingleTask_Activity_T, also reachable through case 817018885. getMaxVolume is
            // read into two separate locals: one sign feeds the char argument and the other feeds
            // the third argument.
            case -1638377655:
                {
                    int i = 3351 - (KeyEvent.getMaxKeyCode() >> 16);
                    float maxVolume = AudioTrack.getMaxVolume();
                    float maxVolume1 = AudioTrack.getMaxVolume();
                    if (className.equals(decodeString(i, (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                            69 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1)).intern())) {
                        return Stub_SingleTask_Activity_T.class;
                    }
                    return null;
                }
            // TTStandardOrientationActivity again, paired with case -1751610425. The sign of the
            // global-action-key timeout is subtracted from the char argument's base.
            case -1563756446:
                {
                    int i = 2895 - View.resolveSizeAndState(0, 0, 0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (className.equals(decodeString(i,
                            (char) (12933 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                            Color.red(0) + 29).intern())) {
                        return TTStandardOrientationActivity.class;
                    }
                    return null;
                }
            // TTStandardActivity; its other name is case -778612409. The bits-per-pixel lookup and
            // the maximum key code feed the first two arguments.
            case -1555384436:
                if (className.equals(decodeString(2617 - ImageFormat.getBitsPerPixel(0),
                        (char) (24342 - (KeyEvent.getMaxKeyCode() >> 16)), 18 - Color.red(0)).intern())) {
                    return TTStandardActivity.class;
                }
                return null;
            // The only name for PAGRewardItem. The result depends on the name alone, because this
            // path neither reads nor changes the counters.
            case -1542093832:
                if (className.equals(decodeString(4773 - TextUtils.lastIndexOf("", '0', 0), (char) TextUtils.indexOf("", "", 0, 0),
                        13 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    return PAGRewardItem.class;
                }
                return null;
            // PAGRewardedAd has this single name. Its interaction listener is resolved separately
            // by case 1929043839, so the ad and its listener need two distinct names.
            case -1541276185:
                if (className.equals(decodeString(TextUtils.indexOf("", '0') + 4694,
                        (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 31796),
                        61 - AndroidCharacter.getMirror('0')).intern())) {
                    return PAGRewardedAd.class;
                }
                return null;
            // The activity.base TTPlayableWebPageActivity, shared with case 1739338785.
            // Process.getElapsedCpuTime() is reduced to its sign before it enters the char
            // argument.
            case -1519379164:
                {
                    int i = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1499;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (className.equals(decodeString(i, (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                            24 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                        return TTPlayableWebPageActivity.class;
                    }
                    return null;
                }
            // The only case for PAGInterstitialAdInteractionListener. The sign of elapsedRealtime
            // feeds the second argument, so that argument is computed fresh on every call.
            case -1502683615:
                {
                    int i = 4705 - ImageFormat.getBitsPerPixel(0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (className.equals(decodeString(i, (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 55530),
                            Color.red(0) + 36).intern())) {
                        return PAGInterstitialAdInteractionListener.class;
                    }
                    return null;
                }
            // Second path to the activity.base TTRewardVideoActivity, next to case -1894963060.
            case -1489776488:
                if (className.equals(decodeString(570 - (ViewConfiguration.getLongPressTimeout() >> 16),
                        (char) KeyEvent.getDeadChar(0, 0), View.getDefaultSize(0, 0) + 63).intern())) {
                    return com.bytedance.sdk.openadsdk.activity.base.TTRewardVideoActivity.class;
                }
                return null;
            // SSRenderTextureView, which case 1607560298 also returns. Process.getGidForName("")
            // takes part in the char argument.
            case -1463580076:
                if (className.equals(decodeString(2243 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        (char) (android.os.Process.getGidForName("") + 1),
                        (ViewConfiguration.getTapTimeout() >> 16) + 69).intern())) {
                    return SSRenderTextureView.class;
                }
                return null;
            // The activity.base TTWebPageActivity, also given by case 1818181007. The
            // core.activity.base class of that name comes from cases 1699144785 and 1874023402
            // instead.
            case -1414407790:
                if (className.equals(decodeString(TextUtils.lastIndexOf("", '0', 0) + 1334,
                        (char) (30611 - TextUtils.lastIndexOf("", '0', 0, 0)), 17 - View.resolveSize(0, 0)).intern())) {
                    return TTWebPageActivity.class;
                }
                return null;
            // The nested type TTInteractionAd.AdInteractionListener. Its outer type
            // TTInteractionAd is resolved separately by case 1725157173, so each needs its own
            // name.
            case -1360683101:
                if (className.equals(decodeString((ViewConfiguration.getPressedStateDuration() >> 16) + 880,
                        (char) (TextUtils.getCapsMode("", 0, 0) + 5579), 21 - (android.os.Process.myPid() >> 22))
                        .intern())) {
                    return TTInteractionAd.AdInteractionListener.class;
                }
                return null;
            // The nested TTAdDislike.DislikeInteractionCallback and the only entry for it. The
            // outer TTAdDislike appears here only as a qualifier and has no case of its own.
            case -1323162830:
                {
                    int i = (ViewConfiguration.getTouchSlop() >> 8) + 5159;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (className.equals(decodeString(i, (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            25 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                        return TTAdDislike.DislikeInteractionCallback.class;
                    }
                    return null;
                }
            // PAGBannerRequest. Each banner API type here gets exactly one case: this one,
            // PAGBannerSize, PAGBannerAd and the load, interaction and wrapper listeners.
            case -1299821331:
                if (className.equals(decodeString(Color.rgb(0, 0, 0) + 16782346, (char) (60201 - TextUtils.lastIndexOf("", '0', 0, 0)),
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 16).intern())) {
                    return PAGBannerRequest.class;
                }
                return null;
            // The nested FullScreenVideoAdInteractionListener, distinct from the outer
            // TTFullScreenVideoAd that case -251976957 resolves.
            case -1258012061:
                {
                    int i = 750 - TextUtils.getCapsMode("", 0, 0);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (className.equals(decodeString(i, (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            35 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                        return TTFullScreenVideoAd.FullScreenVideoAdInteractionListener.class;
                    }
                    return null;
                }
            // TTStandardLandscapeActivity, paired with case 982603533. The sign of getMaxVolume,
            // minus one, becomes the char argument.
            case -1207533646:
                {
                    int i = View.combineMeasuredStates(0, 0) + 2823;
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (className.equals(decodeString(i, (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                            71 - TextUtils.indexOf("", '0', 0)).intern())) {
                        return TTStandardLandscapeActivity.class;
                    }
                    return null;
                }
            // The activity package TTFullScreenVideoActivity, written in full to keep it apart
            // from the core.activity.base and activity.base classes with the same simple name.
            // Case 144567765 resolves to it as well.
            case -1198366225:
                {
                    int i = 18 - TextUtils.indexOf("", "", 0, 0);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (className.equals(decodeString(i, (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 34680),
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 26).intern())) {
                        return com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity.class;
                    }
                    return null;
                }
            // Stub_Standard_Activity_T, with case -346013451 as its second name.
            case -1179852487:
                if (className.equals(decodeString(TextUtils.indexOf("", "", 0) + 3529,
                        (char) ExpandableListView.getPackedPositionType(0L),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 66).intern())) {
                    return Stub_Standard_Activity_T.class;
                }
                return null;
            // TTRewardVideoDirectActivity, which case 800555300 also yields. The fading-edge
            // length, shifted, feeds both the first and the third argument.
            case -1170907271:
                if (className.equals(decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 660,
                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 71).intern())) {
                    return TTRewardVideoDirectActivity.class;
                }
                return null;
            // NativeVideoTsView, a view class rather than an activity, also returned by case
            // 68374888. Its result ignores the counters.
            case -1156421119:
                if (className.equals(decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 2008, (char) (Color.argb(0, 0, 0, 0) + 39008),
                        TextUtils.getOffsetAfter("", 0) + 68).intern())) {
                    return NativeVideoTsView.class;
                }
                return null;
            // The activity.base TTBaseVideoActivity via the short import, also returned by case
            // 449069354. The activity package class of that name comes only from the shared return
            // after the switch.
            case -1043389578:
                {
                    int i = 405 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    char c = (char) TextUtils.indexOf("", "");
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (className.equals(decodeString(i, c, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 60).intern())) {
                        return TTBaseVideoActivity.class;
                    }
                    return null;
                }
            // A match also stores (branchCounter + 77) % 128 in branchIndex before returning
            // TTAppDownloadInfo. Worked: with branchCounter at 1 that gives 78, which is even and
            // keeps the parity that later cases test.
            case -1031004297:
                if (className.equals(decodeString(android.os.Process.getGidForName("") + 1945,
                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16), View.combineMeasuredStates(0, 0) + 17)
                        .intern())) {
                    branchIndex = (branchCounter + 77) % 128;
                    return TTAppDownloadInfo.class;
                }
                return null;
            // GenerateProxyActivity, also resolved by case 367566052. The long-press timeout,
            // shifted, is subtracted from the char argument's base.
            case -1023179768:
                if (className.equals(decodeString(Color.green(0) + 3095,
                        (char) (35094 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                        TextUtils.indexOf("", "", 0, 0) + 21).intern())) {
                    return GenerateProxyActivity.class;
                }
                return null;
            // The one plain case for TTAdNative.InteractionAdListener. The sign of the uptime is
            // added to the first argument's base.
            case -1011913335:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (className.equals(decodeString((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 858,
                            (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 49252),
                            TextUtils.indexOf("", "", 0, 0) + 21).intern())) {
                        return TTAdNative.InteractionAdListener.class;
                    }
                    return null;
                }
            // Second name for the activity package TTRewardVideoActivity, matching case
            // -2080197861. The uptime's sign is subtracted from 1 to form the char argument.
            case -976477695:
                {
                    int i = TextUtils.indexOf("", '0', 0) + 488;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (className.equals(decodeString(i, (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                            ExpandableListView.getPackedPositionType(0L) + 58).intern())) {
                        return TTRewardVideoActivity.class;
                    }
                    return null;
                }
            // The only case for BannerExpressBackupView. Process.myTid() shifted right by 22
            // enters the char argument, so that argument is computed per call from the calling
            // thread's id.
            case -952850133:
                if (className.equals(decodeString(View.resolveSizeAndState(0, 0, 0) + 5228, (char) (android.os.Process.myTid() >> 22),
                        23 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    return BannerExpressBackupView.class;
                }
                return null;
            // TTFullScreenVideoDirectActivity, also the result of case 151153869.
            case -940195592:
                if (className.equals(decodeString(201 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (char) (TextUtils.indexOf("", '0', 0, 0) + 31494), Color.rgb(0, 0, 0) + 16777247).intern())) {
                    return TTFullScreenVideoDirectActivity.class;
                }
                return null;
            // The only case for PAGBannerAdLoadListener. Two signs, of the CPU time and of the
            // elapsed realtime, are read into locals before the call, one for each of the first
            // two arguments.
            case -937243809:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (className.equals(decodeString(5052 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            (char) (64975 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                            TextUtils.indexOf("", "", 0) + 23).intern())) {
                        return PAGBannerAdLoadListener.class;
                    }
                    return null;
                }
            // The only case for TTAdNative.FullScreenVideoAdListener. It is one of five nested
            // TTAdNative listener types that each get their own case.
            case -937176233:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (className.equals(decodeString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 901,
                            (char) (View.resolveSize(0, 0) + 36193), KeyEvent.getDeadChar(0, 0) + 25).intern())) {
                        return TTAdNative.FullScreenVideoAdListener.class;
                    }
                    return null;
                }
            // The core.activity.base TTDelegateActivity via the short import; case 1555367955 is
            // its other name. The activity and activity.base classes of that name are written out
            // in full elsewhere.
            case -907411716:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (className.equals(decodeString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 4197,
                            (char) View.resolveSizeAndState(0, 0, 0), 65 - (android.os.Process.myTid() >> 22)).intern())) {
                        return TTDelegateActivity.class;
                    }
                    return null;
                }
            // Stub_Standard_Activity, with case 1223351908 as its other name.
            case -903152352:
                if (className.equals(decodeString(3419 - Color.green(0), (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        21 - TextUtils.lastIndexOf("", '0')).intern())) {
                    return Stub_Standard_Activity.class;
                }
                return null;
            // NativeExpressView, also returned by case -640236353. The sign of the elapsed CPU
            // time is added to the char argument's base.
            case -826443394:
                {
                    int i = Color.argb(0, 0, 0, 0) + 4868;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (className.equals(decodeString(i, (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 51466),
                            17 - View.getDefaultSize(0, 0)).intern())) {
                        return NativeExpressView.class;
                    }
                    return null;
                }
            // Second name for TTLandingPageActivity, alongside case -1912632363.
            case -808912197:
                if (className.equals(decodeString(1000 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        (char) (23197 - TextUtils.getOffsetBefore("", 0)), 58 - Color.blue(0)).intern())) {
                    return TTLandingPageActivity.class;
                }
                return null;
            // TTAdActivity, paired with case -203663630. The sign of a packed group position
            // shifts the first argument's base.
            case -792892084:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (className.equals(decodeString((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 5458,
                            (char) ExpandableListView.getPackedPositionType(0L), TextUtils.getTrimmedLength("") + 49)
                            .intern())) {
                        return TTAdActivity.class;
                    }
                    return null;
                }
            // TTAdManager has only this name. Its factory, TTAdManagerFactory, is resolved through
            // separate cases.
            case -780459158:
                if (className.equals(decodeString(6 - MotionEvent.axisFromString(""), (char) (ViewConfiguration.getTouchSlop() >> 8),
                        11 - View.getDefaultSize(0, 0)).intern())) {
                    return TTAdManager.class;
                }
                return null;
            // Second path to TTStandardActivity, next to case -1555384436. The sign of
            // PointF.length(0, 0) is subtracted from the third argument's base.
            case -778612409:
                {
                    int i = -16774580 - Color.rgb(0, 0, 0);
                    char c = (char) TextUtils.getCapsMode("", 0, 0);
                    float length = PointF.length(0.0F, 0.0F);
                    if (className.equals(decodeString(i, c, 63 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                        return TTStandardActivity.class;
                    }
                    return null;
                }
            // The other name for NativeExpressView, alongside case -826443394.
            case -640236353:
                if (className.equals(decodeString(4884 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (char) (-1 - MotionEvent.axisFromString("")), TextUtils.lastIndexOf("", '0') + 65).intern())) {
                    return NativeExpressView.class;
                }
                return null;
            // SSSurfaceView, which case -488645006 also returns. It differs from the platform
            // SurfaceView that cases 265037010 and 1489489084 resolve.
            case -611240996:
                if (className.equals(decodeString(ExpandableListView.getPackedPositionGroup(0L) + 2089,
                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                        63 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                    return SSSurfaceView.class;
                }
                return null;
            // The class returned depends on the parity of branchCounter + 45, which is also stored
            // mod 128 in branchIndex. As branchCounter stays odd, the sum is even and
            // TTVideoScrollWebPageActivity is returned. Worked from the start: 1 + 45 = 46,
            // branchIndex becomes 46, and 46 % 2 == 0.
            case -562343315:
                if (className.equals(decodeString(2494 - ExpandableListView.getPackedPositionChild(0L),
                        (char) (44199 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), 70 - KeyEvent.getDeadChar(0, 0))
                        .intern())) {
                    int i = branchCounter + 45;
                    branchIndex = i % 128;
                    if (i % 2 != 0) {
                        return TTAdNative.InteractionAdListener.class;
                    }
                    return TTVideoScrollWebPageActivity.class;
                }
                return null;
            // BannerExpressView, also returned by case -128562923.
            case -498500791:
                if (className.equals(decodeString((ViewConfiguration.getWindowTouchSlop() >> 8) + 4787,
                        (char) KeyEvent.keyCodeFromString(""), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 17)
                        .intern())) {
                    return BannerExpressView.class;
                }
                return null;
            // Second name for SSSurfaceView, next to case -611240996.
            case -488645006:
                if (className.equals(decodeString(View.resolveSizeAndState(0, 0, 0) + 2076,
                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), 13 - Color.alpha(0)).intern())) {
                    return SSSurfaceView.class;
                }
                return null;
            // TTRewardVideoAd, whose nested RewardAdInteractionListener is resolved separately by
            // case 1257823156.
            case -426064593:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (className.equals(decodeString(786 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (char) (46168 - ExpandableListView.getPackedPositionGroup(0L)),
                            15 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                        return TTRewardVideoAd.class;
                    }
                    return null;
                }
            // The only case for PAGBannerAdInteractionListener. The sign of
            // ViewConfiguration.getScrollFriction() is subtracted from the first argument's base.
            case -387502687:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (className.equals(decodeString(5075 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            (char) View.resolveSizeAndState(0, 0, 0), 29 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                        return PAGBannerAdInteractionListener.class;
                    }
                    return null;
                }
            // The other name for Stub_Standard_Activity_T, matching case -1179852487.
            case -346013451:
                if (className.equals(decodeString(KeyEvent.normalizeMetaState(0) + 3505, (char) (10506 - ImageFormat.getBitsPerPixel(0)),
                        24 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    return Stub_Standard_Activity_T.class;
                }
                return null;
            // Stub_Standard_Landscape_Activity, also returned by case 29745412. The result depends
            // on the name alone.
            case -341836472:
                if (className.equals(decodeString(3627 - (ViewConfiguration.getEdgeSlop() >> 16),
                        (char) (54342 - (KeyEvent.getMaxKeyCode() >> 16)), 74 - TextUtils.getOffsetBefore("", 0))
                        .intern())) {
                    return Stub_Standard_Landscape_Activity.class;
                }
                return null;
            // The only case for VastBannerBackupView. Process.myPid() shifted right by 22 enters
            // the third argument, so that argument comes from the running process.
            case -338016673:
                if (className.equals(decodeString(ExpandableListView.getPackedPositionChild(0L) + 5209,
                        (char) (View.combineMeasuredStates(0, 0) + 55909), (android.os.Process.myPid() >> 22) + 20)
                        .intern())) {
                    return VastBannerBackupView.class;
                }
                return null;
            // TTAdSdk has this single name. Its first argument is Color.argb(0, 0, 0, 0) with no
            // constant added, unlike the other cases.
            case -291162505:
                if (className.equals(decodeString(Color.argb(0, 0, 0, 0), (char) (-16777216 - Color.rgb(0, 0, 0)),
                        7 - View.combineMeasuredStates(0, 0)).intern())) {
                    return TTAdSdk.class;
                }
                return null;
            // The parity of branchCounter + 109, stored mod 128 in branchIndex, picks the class.
            // With branchCounter odd the sum is even, so the core.activity.base
            // TTMiddlePageActivity is returned. Worked: 1 + 109 = 110, branchIndex becomes 110,
            // and 110 % 2 == 0.
            case -262365637:
                if (className.equals(decodeString(4480 - ExpandableListView.getPackedPositionChild(0L),
                        (char) View.MeasureSpec.getSize(0), 67 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))
                        .intern())) {
                    int i = branchCounter + 109;
                    branchIndex = i % 128;
                    if (i % 2 != 0) {
                        return TTFullScreenVideoActivity.class;
                    }
                    return com.bytedance.sdk.openadsdk.core.activity.base.TTMiddlePageActivity.class;
                }
                return null;
            // TTFullScreenVideoAd, the outer type of the listener that case -1258012061 resolves.
            case -251976957:
                {
                    int i = MotionEvent.axisFromString("") + 732;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (className.equals(decodeString(i, (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            19 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                        return TTFullScreenVideoAd.class;
                    }
                    return null;
                }
            // The core.activity.base TTBaseVideoActivity, with case 449112568 as its other name.
            case -236799324:
                {
                    int i = 3834 - View.combineMeasuredStates(0, 0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (className.equals(decodeString(i,
                            (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            60 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTBaseVideoActivity.class;
                    }
                    return null;
                }
            // Stub_SingleTask_Activity, also returned by case 617609264.
            case -216229772:
                if (className.equals(decodeString((ViewConfiguration.getPressedStateDuration() >> 16) + 3259,
                        (char) View.MeasureSpec.makeMeasureSpec(0, 0), MotionEvent.axisFromString("") + 67).intern())) {
                    return Stub_SingleTask_Activity.class;
                }
                return null;
            // Second name for TTAdActivity, with case -792892084. Two platform values are reduced
            // to signs, one for each of the first two arguments.
            case -203663630:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (className.equals(decodeString(5445 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 54524),
                            ImageFormat.getBitsPerPixel(0) + 13).intern())) {
                        return TTAdActivity.class;
                    }
                    return null;
                }
            // The parity of branchCounter + 103, saved mod 128 in branchIndex, picks the class. An
            // odd branchCounter makes the sum even, so Stub_Standard_Portrait_Activity is
            // returned. Worked: 1 + 103 = 104, which is even.
            case -195402654:
                if (className.equals(decodeString(3701 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), TextUtils.indexOf("", "", 0, 0) + 31)
                        .intern())) {
                    int i = branchCounter + 103;
                    branchIndex = i % 128;
                    if (i % 2 != 0) {
                        return com.bytedance.sdk.openadsdk.activity.TTDelegateActivity.class;
                    }
                    return Stub_Standard_Portrait_Activity.class;
                }
                return null;
            // TTMultiProvider has only this name, and no counter changes on this path.
            case -181326934:
                if (className.equals(decodeString(TextUtils.lastIndexOf("", '0') + 2313, (char) (TextUtils.indexOf("", '0') + 1),
                        15 - View.combineMeasuredStates(0, 0)).intern())) {
                    return TTMultiProvider.class;
                }
                return null;
            // Second name for BannerExpressView, next to case -498500791.
            // Gravity.getAbsoluteGravity(0, 0) enters the third argument.
            case -128562923:
                {
                    int i = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4804;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (className.equals(decodeString(i, (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 62978),
                            64 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                        return BannerExpressView.class;
                    }
                    return null;
                }
            // TTPlayableWebPageDirectActivity, paired with case 1024601154.
            // AndroidCharacter.getMirror('0') is subtracted from the char argument's base.
            case -66748307:
                if (className.equals(decodeString(1591 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        (char) (57680 - AndroidCharacter.getMirror('0')), 30 - TextUtils.indexOf("", '0')).intern())) {
                    return TTPlayableWebPageDirectActivity.class;
                }
                return null;
            // The only case for BrandBannerController, the one controller type resolved here.
            case -47208081:
                if (className.equals(decodeString(View.MeasureSpec.getMode(0) + 5261, (char) (KeyEvent.getMaxKeyCode() >> 16),
                        21 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                    return BrandBannerController.class;
                }
                return null;
            // Stub_Standard_Landscape_Activity again, with case -341836472.
            case 29745412:
                if (className.equals(decodeString(3595 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        (char) TextUtils.getOffsetAfter("", 0), TextUtils.indexOf("", "") + 32).intern())) {
                    return Stub_Standard_Landscape_Activity.class;
                }
                return null;
            // The only case for PAGBannerSize.
            case 30265955:
                if (className.equals(decodeString(Color.alpha(0) + 5146, (char) View.resolveSizeAndState(0, 0, 0),
                        13 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    return PAGBannerSize.class;
                }
                return null;
            // Second name for NativeVideoTsView, with case -1156421119.
            case 68374888:
                if (className.equals(decodeString(ExpandableListView.getPackedPositionType(0L) + 1991,
                        (char) ExpandableListView.getPackedPositionType(0L), 16 - TextUtils.indexOf("", '0', 0))
                        .intern())) {
                    return NativeVideoTsView.class;
                }
                return null;
            // Stub_Activity, also returned by case 251491772.
            case 136876928:
                if (className.equals(decodeString((ViewConfiguration.getPressedStateDuration() >> 16) + 3167,
                        (char) (2636 - TextUtils.indexOf("", "", 0, 0)),
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 13).intern())) {
                    return Stub_Activity.class;
                }
                return null;
            // The core.activity.base TTPlayableWebPageActivity, also the result of case
            // 1826471804. The activity.base class of that name uses the short import in cases
            // -1519379164 and 1739338785.
            case 137694947:
                {
                    int i = (ViewConfiguration.getWindowTouchSlop() >> 8) + 3895;
                    char c = (char) (17513 - (ViewConfiguration.getLongPressTimeout() >> 16));
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (className.equals(decodeString(i, c, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 29).intern())) {
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTPlayableWebPageActivity.class;
                    }
                    return null;
                }
            // Second name for the activity package TTFullScreenVideoActivity, alongside case
            // -1198366225.
            case 144567765:
                if (className.equals(decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 43,
                        (char) (15735 - ExpandableListView.getPackedPositionType(0L)),
                        61 - android.os.Process.getGidForName("")).intern())) {
                    return com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity.class;
                }
                return null;
            // TTFullScreenVideoDirectActivity, also returned by case -940195592. The sign of
            // getMaxVolume shifts the char argument.
            case 151153869:
                {
                    int i = (ViewConfiguration.getEdgeSlop() >> 16) + 232;
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (className.equals(decodeString(i, (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54255),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 75).intern())) {
                        return TTFullScreenVideoDirectActivity.class;
                    }
                    return null;
                }
            // TTWebPageDirectActivity. Case 1542959707 also returns it, from the branch its parity
            // test takes.
            case 157549360:
                {
                    int i = 1431 - TextUtils.indexOf("", '0', 0);
                    char c = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 35577);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (className.equals(decodeString(i, c,
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 67).intern())) {
                        return TTWebPageDirectActivity.class;
                    }
                    return null;
                }
            // The activity.base TTVideoWebPageActivity via the short import, paired with case
            // 1318898426.
            case 195705047:
                if (className.equals(decodeString((ViewConfiguration.getJumpTapTimeout() >> 16) + 1147,
                        (char) (45725 - TextUtils.indexOf("", '0')), 22 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    return TTVideoWebPageActivity.class;
                }
                return null;
            // A match stores (branchCounter + 13) % 128 in branchIndex before returning
            // TTAppOpenAdActivity; worked from branchCounter 1, that is 14. Case 425573405 returns
            // the same class without touching the counters.
            case 207727747:
                {
                    int i = 5390 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (className.equals(decodeString(i,
                            (char) (56285 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                            56 - (android.os.Process.myTid() >> 22)).intern())) {
                        branchIndex = (branchCounter + 13) % 128;
                        return TTAppOpenAdActivity.class;
                    }
                    return null;
                }
            // Stub_Standard_Portrait_Activity, which case -195402654 also returns through its
            // parity test.
            case 208252830:
                if (className.equals(decodeString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3732,
                        (char) (17115 - View.MeasureSpec.getMode(0)), AndroidCharacter.getMirror('0') + 25).intern())) {
                    return Stub_Standard_Portrait_Activity.class;
                }
                return null;
            // The activity package TTDelegateActivity, fully qualified; case 1608882478 is its
            // other name.
            case 230436436:
                if (className.equals(decodeString(TextUtils.getCapsMode("", 0, 0) + 1697, (char) (5148 - Color.blue(0)),
                        Drawable.resolveOpacity(0, 0) + 18).intern())) {
                    return com.bytedance.sdk.openadsdk.activity.TTDelegateActivity.class;
                }
                return null;
            // The only case for PAGAdListener.
            case 234018573:
                if (className.equals(decodeString(-16772553 - Color.rgb(0, 0, 0),
                        (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 41091), 13 - Color.green(0)).intern())) {
                    return PAGAdListener.class;
                }
                return null;
            // Second name for Stub_Activity, beside case 136876928. The scroll friction's sign is
            // subtracted from the first argument's base.
            case 251491772:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (className.equals(decodeString(3181 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 25480),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 55).intern())) {
                        return Stub_Activity.class;
                    }
                    return null;
                }
            // The platform's android.view.SurfaceView, not the SDK's SSSurfaceView; case
            // 1489489084 also returns it.
            case 265037010:
                if (className.equals(decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 2152,
                        (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                        11 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    return SurfaceView.class;
                }
                return null;
            // The only case for PAGBannerAdWrapperListener.
            case 334194850:
                if (className.equals(decodeString(5103 - TextUtils.lastIndexOf("", '0', 0), (char) (22513 - Color.alpha(0)),
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 26).intern())) {
                    return PAGBannerAdWrapperListener.class;
                }
                return null;
            // Second name for AdActivity, matching case -1836618638.
            case 361648460:
                if (className.equals(decodeString(5324 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (char) (18605 - KeyEvent.getDeadChar(0, 0)), 47 - TextUtils.getOffsetBefore("", 0)).intern())) {
                    return AdActivity.class;
                }
                return null;
            // Second name for GenerateProxyActivity, next to case -1023179768. The calling
            // thread's id shifted right by 22 enters the first argument.
            case 367566052:
                if (className.equals(decodeString((android.os.Process.myTid() >> 22) + 3116,
                        (char) (KeyEvent.normalizeMetaState(0) + 61500), 51 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    return GenerateProxyActivity.class;
                }
                return null;
            // TTAppOpenAdActivity, but without the branchIndex update that case 207727747 makes.
            case 425573405:
                if (className.equals(decodeString(5371 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        (char) (36867 - android.os.Process.getGidForName("")),
                        19 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    return TTAppOpenAdActivity.class;
                }
                return null;
            // TTStandardPortraitActivity, also returned by case 1898442242.
            case 445071175:
                {
                    int i = 2998 - View.getDefaultSize(0, 0);
                    char c = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 12027);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (className.equals(decodeString(i, c, 27 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                        return TTStandardPortraitActivity.class;
                    }
                    return null;
                }
            // The activity.base TTBaseVideoActivity again, with case -1043389578. The sign of
            // AudioTrack.getMinVolume() is subtracted from the char argument's base.
            case 449069354:
                {
                    int i = 382 - (android.os.Process.myPid() >> 22);
                    float minVolume = AudioTrack.getMinVolume();
                    if (className.equals(decodeString(i, (char) (37144 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 23).intern())) {
                        return TTBaseVideoActivity.class;
                    }
                    return null;
                }
            // Second name for the core.activity.base TTBaseVideoActivity, with case -236799324.
            case 449112568:
                if (className.equals(decodeString(3811 - KeyEvent.getDeadChar(0, 0), (char) TextUtils.getTrimmedLength(""),
                        22 - android.os.Process.getGidForName("")).intern())) {
                    return com.bytedance.sdk.openadsdk.core.activity.base.TTBaseVideoActivity.class;
                }
                return null;
            // Second name for the core.activity.base TTRewardVideoActivity, beside case
            // -1894919846.
            case 462373235:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (className.equals(decodeString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 4287,
                            (char) (50540 - TextUtils.getOffsetBefore("", 0)),
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 68).intern())) {
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTRewardVideoActivity.class;
                    }
                    return null;
                }
            // TTVideoLandingPageActivity, also returned by case 1887223962. The thread id, the
            // thread priority and the process id each shape one of the three arguments.
            case 568504692:
                if (className.equals(decodeString((android.os.Process.myTid() >> 22) + 1084,
                        (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 40139),
                        63 - (android.os.Process.myPid() >> 22)).intern())) {
                    return TTVideoLandingPageActivity.class;
                }
                return null;
            // Second name for Stub_SingleTask_Activity, with case -216229772.
            case 617609264:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (className.equals(decodeString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3234,
                            (char) (KeyEvent.keyCodeFromString("") + 570), 24 - TextUtils.indexOf("", "", 0, 0))
                            .intern())) {
                        return Stub_SingleTask_Activity.class;
                    }
                    return null;
                }
            // The core.activity.base TTMiddlePageActivity, which case -262365637 also returns
            // through its parity test.
            case 714373586:
                if (className.equals(decodeString(TextUtils.getOffsetBefore("", 0) + 4457, (char) Color.red(0),
                        TextUtils.indexOf("", "", 0, 0) + 24).intern())) {
                    return com.bytedance.sdk.openadsdk.core.activity.base.TTMiddlePageActivity.class;
                }
                return null;
            // The core.activity.base TTVideoScrollWebPageActivity, paired with case 1057178930.
            // KeyEvent.keyCodeFromString("") feeds both the char argument and the third argument.
            case 754578761:
                if (className.equals(decodeString((ViewConfiguration.getLongPressTimeout() >> 16) + 4548,
                        (char) KeyEvent.keyCodeFromString(""), 32 - KeyEvent.keyCodeFromString("")).intern())) {
                    return com.bytedance.sdk.openadsdk.core.activity.base.TTVideoScrollWebPageActivity.class;
                }
                return null;
            // Second name for TTRewardVideoDirectActivity, alongside case -1170907271.
            case 800555300:
                {
                    int i = 632 - MotionEvent.axisFromString("");
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (className.equals(decodeString(i, (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            27 - TextUtils.indexOf("", "")).intern())) {
                        return TTRewardVideoDirectActivity.class;
                    }
                    return null;
                }
            // TTDelegateDirectActivity, also returned by case 814331752.
            case 812379549:
                if (className.equals(decodeString(1851 - TextUtils.lastIndexOf("", '0', 0),
                        (char) (Gravity.getAbsoluteGravity(0, 0) + 18721), 24 - TextUtils.indexOf("", "", 0, 0))
                        .intern())) {
                    return TTDelegateDirectActivity.class;
                }
                return null;
            // Second name for TTDelegateDirectActivity, next to case 812379549. The uptime's sign
            // is subtracted from the third argument's base.
            case 814331752:
                {
                    int i = 1876 - TextUtils.indexOf("", "", 0, 0);
                    char c = (char) (35439 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (className.equals(decodeString(i, c, 69 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                        return TTDelegateDirectActivity.class;
                    }
                    return null;
                }
            // Second name for Stub_SingleTask_Activity_T, with case -1638377655.
            case 817018885:
                if (className.equals(decodeString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3325,
                        (char) (21163 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                        25 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    return Stub_SingleTask_Activity_T.class;
                }
                return null;
            // SSWebView, which is also the branch that case 1817629081's parity test takes.
            case 865259444:
                if (className.equals(decodeString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2574,
                        (char) (ExpandableListView.getPackedPositionChild(0L) + 42194),
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 44).intern())) {
                    return SSWebView.class;
                }
                return null;
            // The only case for PAGClientBidding.
            case 880412762:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (className.equals(decodeString(5299 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            (char) (55241 - TextUtils.getTrimmedLength("")), 16 - (android.os.Process.myPid() >> 22))
                            .intern())) {
                        return PAGClientBidding.class;
                    }
                    return null;
                }
            // The only case for TTAdConstant. Two signs, of the CPU time and of a packed group
            // position, shape the char and third arguments.
            case 884492167:
                {
                    int i = Color.red(0) + 2373;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (className.equals(decodeString(i, (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 43770),
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 12).intern())) {
                        return TTAdConstant.class;
                    }
                    return null;
                }
            // BannerExpressVideoView, also returned by case 916755356.
            case 900498768:
                if (className.equals(decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 4971,
                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        69 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    return BannerExpressVideoView.class;
                }
                return null;
            // Second name for BannerExpressVideoView, beside case 900498768.
            case 916755356:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (className.equals(decodeString(4950 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            (char) Color.alpha(0), 22 - KeyEvent.getDeadChar(0, 0)).intern())) {
                        return BannerExpressVideoView.class;
                    }
                    return null;
                }
            // Second name for TTStandardLandscapeActivity, with case -1207533646.
            case 982603533:
                if (className.equals(decodeString(2796 - TextUtils.getCapsMode("", 0, 0), (char) TextUtils.getOffsetAfter("", 0),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 27).intern())) {
                    return TTStandardLandscapeActivity.class;
                }
                return null;
            // Second name for TTStandardDelegateActivity, with case -1855814164.
            case 985782065:
                if (className.equals(decodeString((android.os.Process.myPid() >> 22) + 2699,
                        (char) (30993 - Drawable.resolveOpacity(0, 0)), TextUtils.lastIndexOf("", '0') + 27).intern())) {
                    return TTStandardDelegateActivity.class;
                }
                return null;
            // Second name for TTPlayableWebPageDirectActivity, with case -66748307.
            case 1024601154:
                {
                    int i = (android.os.Process.myPid() >> 22) + 1622;
                    char c = (char) (55546 - TextUtils.getTrimmedLength(""));
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (className.equals(decodeString(i, c, 76 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                        return TTPlayableWebPageDirectActivity.class;
                    }
                    return null;
                }
            // Second name for the core.activity.base TTVideoScrollWebPageActivity, next to case
            // 754578761.
            case 1057178930:
                if (className.equals(decodeString(KeyEvent.normalizeMetaState(0) + 4580,
                        (char) (38909 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                        75 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    return com.bytedance.sdk.openadsdk.core.activity.base.TTVideoScrollWebPageActivity.class;
                }
                return null;
            // The only case for the nativeexpress BackupView. It is distinct from the
            // bannerexpress backup views that cases -952850133 and -338016673 resolve.
            case 1059475367:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int i = 5251 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    char c = (char) (1237 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (className.equals(decodeString(i, c, 11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                        return BackupView.class;
                    }
                    return null;
                }
            // The only case for PAGBannerAd.
            case 1112878853:
                if (className.equals(decodeString(KeyEvent.normalizeMetaState(0) + 5040, (char) (Color.green(0) + 14876),
                        (byte) KeyEvent.getModifierMetaStateMask() + 12).intern())) {
                    return PAGBannerAd.class;
                }
                return null;
            // The only case for PangleAd.
            case 1127063046:
                if (className.equals(decodeString(4655 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (char) (39516 - KeyEvent.getDeadChar(0, 0)), 8 - (ViewConfiguration.getTapTimeout() >> 16))
                        .intern())) {
                    return PangleAd.class;
                }
                return null;
            // The core.activity.base TTVideoWebPageActivity, also returned by case 1705997695.
            // Like case -1894919846, it compares currentThreadTimeMillis against -1.
            case 1204033814:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (className.equals(decodeString(3997
                            - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 26).intern())) {
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTVideoWebPageActivity.class;
                    }
                    return null;
                }
            // Second name for Stub_Standard_Activity, with case -903152352.
            case 1223351908:
                if (className.equals(decodeString(Color.red(0) + 3441, (char) TextUtils.indexOf("", ""),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 65).intern())) {
                    return Stub_Standard_Activity.class;
                }
                return null;
            // The nested TTRewardVideoAd.RewardAdInteractionListener, separate from the outer
            // TTRewardVideoAd in case -426064593.
            case 1257823156:
                if (className.equals(decodeString(801 - (ViewConfiguration.getScrollBarSize() >> 8),
                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        27 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    return TTRewardVideoAd.RewardAdInteractionListener.class;
                }
                return null;
            // Second name for the activity.base TTVideoWebPageActivity, with case 195705047.
            case 1318898426:
                {
                    int i = TextUtils.lastIndexOf("", '0', 0, 0) + 1170;
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (className.equals(decodeString(i, (char) (16844 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                            (byte) KeyEvent.getModifierMetaStateMask() + 65).intern())) {
                        return TTVideoWebPageActivity.class;
                    }
                    return null;
                }
            // The only case for TTAdConfig. The sign of the global-action-key timeout is added to
            // the char argument's base.
            case 1364034533:
                {
                    int i = AndroidCharacter.getMirror('0') + 1933;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (className.equals(decodeString(i,
                            (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 50680),
                            ExpandableListView.getPackedPositionGroup(0L) + 10).intern())) {
                        return TTAdConfig.class;
                    }
                    return null;
                }
            // The only case for TTAdNative.SplashAdListener; the splash ad type TTSplashAd has its
            // own case, 1596007306.
            case 1387141086:
                if (className.equals(decodeString(947 - Color.blue(0), (char) View.resolveSizeAndState(0, 0, 0),
                        15 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    return TTAdNative.SplashAdListener.class;
                }
                return null;
            // Second name for android.view.SurfaceView, with case 265037010.
            case 1489489084:
                {
                    int i = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2163;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (className.equals(decodeString(i,
                            (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                            KeyEvent.normalizeMetaState(0) + 61).intern())) {
                        return SurfaceView.class;
                    }
                    return null;
                }
            // TTVideoWebPageDirectActivity, without the branchCounter update that case -1812280864
            // performs.
            case 1496888875:
                if (className.equals(decodeString((android.os.Process.myPid() >> 22) + 1261,
                        (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                        72 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    return TTVideoWebPageDirectActivity.class;
                }
                return null;
            // The only case for TTAdNative.BannerAdListener.
            case 1505622627:
                if (className.equals(decodeString((ViewConfiguration.getEdgeSlop() >> 16) + 963,
                        (char) (39555 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                        15 - TextUtils.indexOf("", '0', 0)).intern())) {
                    return TTAdNative.BannerAdListener.class;
                }
                return null;
            // Unlike most parity cases, this one reads branchIndex and writes branchCounter, and
            // it returns the landscape stub only on an even sum. branchIndex stays even, so
            // branchIndex + 45 is odd and TTWebPageDirectActivity is returned. Worked from the
            // start: 0 + 45 = 45, and branchCounter becomes 45, which is odd.
            case 1542959707:
                if (className.equals(decodeString(Color.argb(0, 0, 0, 0) + 1409, (char) TextUtils.indexOf("", "", 0, 0),
                        23 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    int i = branchIndex + 45;
                    branchCounter = i % 128;
                    if (i % 2 == 0) {
                        return Stub_Standard_Landscape_Activity.class;
                    }
                    return TTWebPageDirectActivity.class;
                }
                return null;
            // The activity.base TTDelegateActivity, which case 1656441335 also returns through its
            // parity test.
            case 1555324741:
                {
                    int i = 1770 - TextUtils.indexOf("", "", 0);
                    float length = PointF.length(0.0F, 0.0F);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (className.equals(decodeString(i, (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 41761),
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 21).intern())) {
                        return com.bytedance.sdk.openadsdk.activity.base.TTDelegateActivity.class;
                    }
                    return null;
                }
            // Second name for the core.activity.base TTDelegateActivity, with case -907411716.
            case 1555367955:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (className.equals(decodeString((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 4175,
                            (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 22).intern())) {
                        return TTDelegateActivity.class;
                    }
                    return null;
                }
            // The only case for TTSplashAd.
            case 1596007306:
                if (className.equals(decodeString(1961 - View.getDefaultSize(0, 0), (char) (ViewConfiguration.getEdgeSlop() >> 16),
                        (ViewConfiguration.getTapTimeout() >> 16) + 10).intern())) {
                    return TTSplashAd.class;
                }
                return null;
            // Second name for SSRenderTextureView, with case -1463580076.
            case 1607560298:
                if (className.equals(decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 2225, (char) TextUtils.indexOf("", "", 0),
                        18 - TextUtils.indexOf("", '0', 0)).intern())) {
                    return SSRenderTextureView.class;
                }
                return null;
            // Second name for the activity package TTDelegateActivity, next to case 230436436.
            case 1608882478:
                if (className.equals(decodeString(View.resolveSize(0, 0) + 1715, (char) (View.combineMeasuredStates(0, 0) + 24678),
                        ExpandableListView.getPackedPositionGroup(0L) + 55).intern())) {
                    return com.bytedance.sdk.openadsdk.activity.TTDelegateActivity.class;
                }
                return null;
            // The only case for ExpressVideoView.
            case 1648509008:
                if (className.equals(decodeString(5282 - KeyEvent.normalizeMetaState(0), (char) (48 - AndroidCharacter.getMirror('0')),
                        16 - KeyEvent.getDeadChar(0, 0)).intern())) {
                    return ExpressVideoView.class;
                }
                return null;
            // The parity of branchCounter + 41, kept mod 128 in branchIndex, chooses the class. An
            // odd branchCounter gives an even sum, so the activity.base TTDelegateActivity is
            // returned. Worked: 1 + 41 = 42.
            case 1656441335:
                if (className.equals(decodeString((ViewConfiguration.getTapTimeout() >> 16) + 1792,
                        (char) (ViewConfiguration.getLongPressTimeout() >> 16), View.MeasureSpec.getSize(0) + 60)
                        .intern())) {
                    int i = branchCounter + 41;
                    branchIndex = i % 128;
                    if (i % 2 != 0) {
                        return TTFullScreenVideoDirectActivity.class;
                    }
                    return com.bytedance.sdk.openadsdk.activity.base.TTDelegateActivity.class;
                }
                return null;
            // The only case for TTAdNative itself, separate from its nested listener types.
            case 1666207930:
                {
                    int i = 834 - Gravity.getAbsoluteGravity(0, 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (className.equals(decodeString(i, (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                            TextUtils.indexOf("", '0', 0) + 11).intern())) {
                        return TTAdNative.class;
                    }
                    return null;
                }
            // The only case for TTBannerAd. PointF.length(0, 0) and AudioTrack.getMinVolume() are
            // each reduced to a sign, one for the first argument and one for the second.
            case 1674205967:
                {
                    float length = PointF.length(0.0F, 0.0F);
                    float minVolume = AudioTrack.getMinVolume();
                    if (className.equals(decodeString((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1971,
                            (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), Color.blue(0) + 10).intern())) {
                        return TTBannerAd.class;
                    }
                    return null;
                }
            // The core.activity.base TTWebPageActivity, with case 1874023402 as its other name.
            case 1699144785:
                if (className.equals(decodeString(4091 - ExpandableListView.getPackedPositionType(0L),
                        (char) KeyEvent.normalizeMetaState(0), 21 - View.MeasureSpec.getSize(0)).intern())) {
                    return com.bytedance.sdk.openadsdk.core.activity.base.TTWebPageActivity.class;
                }
                return null;
            // Second name for the core.activity.base TTVideoWebPageActivity, beside case
            // 1204033814.
            case 1705997695:
                {
                    int i = TextUtils.lastIndexOf("", '0', 0, 0) + 4023;
                    char c = (char) (30995 - TextUtils.lastIndexOf("", '0', 0, 0));
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (className.equals(decodeString(i, c, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 68).intern())) {
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTVideoWebPageActivity.class;
                    }
                    return null;
                }
            // The only case for TTAdNative.RewardVideoAdListener.
            case 1720043907:
                if (className.equals(decodeString(926 - Color.argb(0, 0, 0, 0), (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                        Color.argb(0, 0, 0, 0) + 21).intern())) {
                    return TTAdNative.RewardVideoAdListener.class;
                }
                return null;
            // The only case for TTInteractionAd, whose nested AdInteractionListener is resolved by
            // case -1360683101.
            case 1725157173:
                if (className.equals(decodeString(View.MeasureSpec.getSize(0) + 844, (char) TextUtils.getOffsetBefore("", 0),
                        View.MeasureSpec.getMode(0) + 15).intern())) {
                    return TTInteractionAd.class;
                }
                return null;
            // Second name for the activity.base TTPlayableWebPageActivity, with case -1519379164.
            case 1739338785:
                if (className.equals(decodeString(1524 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        (char) (Color.rgb(0, 0, 0) + 16801443), 67 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    return TTPlayableWebPageActivity.class;
                }
                return null;
            // A match breaks out of the switch instead of returning, so it reaches the shared
            // final return. Case 1995098809 does the same, so both names resolve to the activity
            // package TTBaseVideoActivity.
            case 1777253151:
                if (className.equals(decodeString(326 - TextUtils.getCapsMode("", 0, 0),
                        (char) (View.combineMeasuredStates(0, 0) + 4609),
                        56 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    break;
                }
                return null;
            // Reads branchIndex, stores branchIndex + 35 mod 128 in branchCounter, and returns
            // TTAdManagerFactory only on an even sum. branchIndex stays even, so the sum is odd
            // and SSWebView is returned. Worked: 0 + 35 = 35.
            case 1817629081:
                if (className.equals(decodeString(2565 - (ViewConfiguration.getScrollBarSize() >> 8),
                        (char) (TextUtils.getTrimmedLength("") + 62874), 9 - (ViewConfiguration.getTapTimeout() >> 16))
                        .intern())) {
                    int i = branchIndex + 35;
                    branchCounter = i % 128;
                    if (i % 2 == 0) {
                        return TTAdManagerFactory.class;
                    }
                    return SSWebView.class;
                }
                return null;
            // Second name for the activity.base TTWebPageActivity, with case -1414407790.
            case 1818181007:
                {
                    int i = 1350 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (className.equals(decodeString(i, (char) (64213 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                            58 - TextUtils.indexOf("", '0')).intern())) {
                        return TTWebPageActivity.class;
                    }
                    return null;
                }
            // A match stores (branchCounter + 19) % 128 in branchIndex, which is 20 from the
            // start, before returning the core.activity.base TTPlayableWebPageActivity. Case
            // 137694947 returns it without touching the counters.
            case 1826471804:
                {
                    int i = 3924 - (ViewConfiguration.getScrollBarSize() >> 8);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (className.equals(decodeString(i, (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 60709),
                            Gravity.getAbsoluteGravity(0, 0) + 72).intern())) {
                        branchIndex = (branchCounter + 19) % 128;
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTPlayableWebPageActivity.class;
                    }
                    return null;
                }
            // The only case for AdWebViewDownloadManagerImpl, the one class here from the
            // downloadlib package.
            case 1845366671:
                {
                    int i = 2345 - View.getDefaultSize(0, 0);
                    char c = (char) (View.resolveSizeAndState(0, 0, 0) + 39815);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (className.equals(decodeString(i, c,
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 29).intern())) {
                        return AdWebViewDownloadManagerImpl.class;
                    }
                    return null;
                }
            // Second name for the core.activity.base TTWebPageActivity, with case 1699144785.
            case 1874023402:
                {
                    int i = ExpandableListView.getPackedPositionChild(0L) + 4113;
                    char c = (char) (48 - AndroidCharacter.getMirror('0'));
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (className.equals(decodeString(i, c, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 64).intern())) {
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTWebPageActivity.class;
                    }
                    return null;
                }
            // Second name for TTVideoLandingPageActivity, next to case 568504692.
            case 1887223962:
                if (className.equals(decodeString(MotionEvent.axisFromString("") + 1059, (char) (Color.rgb(0, 0, 0) + 16824658),
                        26 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    return TTVideoLandingPageActivity.class;
                }
                return null;
            // Second name for TTStandardPortraitActivity, with case 445071175.
            case 1898442242:
                {
                    int i = AndroidCharacter.getMirror('0') + 2976;
                    float length = PointF.length(0.0F, 0.0F);
                    if (className.equals(decodeString(i, (char) (10567 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                            71 - TextUtils.indexOf("", "", 0)).intern())) {
                        return TTStandardPortraitActivity.class;
                    }
                    return null;
                }
            // The only case for PAGRewardedAdInteractionListener. Three platform values feed the
            // three arguments; the last one uses the sign of the zoom-controls timeout.
            case 1929043839:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    int i = 4743 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    char c = (char) (39136 - (ViewConfiguration.getPressedStateDuration() >> 16));
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (className.equals(decodeString(i, c, 33 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))
                            .intern())) {
                        return PAGRewardedAdInteractionListener.class;
                    }
                    return null;
                }
            // The only case for AdSlot.
            case 1955826913:
                if (className.equals(decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 829,
                        (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6).intern())) {
                    return AdSlot.class;
                }
                return null;
            // Like case 1777253151, a match breaks to the shared final return instead of returning
            // here.
            case 1995098809:
                if (className.equals(decodeString(KeyEvent.keyCodeFromString("") + 307,
                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        View.resolveSizeAndState(0, 0, 0) + 19).intern())) {
                    break;
                }
                return null;
            // The only case for PAGInterstitialAd, whose interaction listener has its own case,
            // -1502683615.
            case 2047757957:
                if (className.equals(decodeString(4675 - TextUtils.lastIndexOf("", '0'), (char) (10727 - TextUtils.indexOf("", "", 0)),
                        KeyEvent.normalizeMetaState(0) + 17).intern())) {
                    return PAGInterstitialAd.class;
                }
                return null;
            // Second name for the activity.base TTFullScreenVideoActivity, beside case
            // -2084483744.
            case 2060351724:
                if (className.equals(decodeString(AndroidCharacter.getMirror('0') + 86, (char) (AndroidCharacter.getMirror('0') + 37839),
                        (byte) KeyEvent.getModifierMetaStateMask() + 68).intern())) {
                    return com.bytedance.sdk.openadsdk.activity.base.TTFullScreenVideoActivity.class;
                }
                return null;
            // Any hash without a label gives null without calling decodeString.
            default:
                return null;
        }
        // Reached only through the breaks in cases 1777253151 and 1995098809, since every other
        // path returns inside the switch. This is the one place the activity package
        // TTBaseVideoActivity is produced.
        return com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity.class;
    }
}
