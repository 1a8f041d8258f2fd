package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.monetization.ads.base.model.reward.RewardData;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdActivity;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdType;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class YandexAdsBridge extends BridgeBase {
    // Counters driving the parity branches throughout this class.
    private static int branchSeed = 1;
    private static int branchState;
    private static int[] blockKeys = {};
    private static char gridSize = '\u0006';
    private static char[] grid = {};

    public YandexAdsBridge(String str) {
        super(str);
    }

    static AdInfo access$14900(InterstitialAd ad) {
        branchState = (branchSeed + 49) % 128;
        AdInfo info = interstitialInfo(ad);
        int i = branchState + 1;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            int i1 = 67 / 0;
        }
        return info;
    }

    static String access$15000(AdInfo info) {
        int i = branchSeed + 47;
        branchState = i % 128;
        if (i % 2 != 0) {
            adUnitId(info);
            throw null;
        }
        String s = adUnitId(info);
        branchSeed = (branchState + 123) % 128;
        return s;
    }

    static String access$15100(Reward reward) {
        int i = branchState + 49;
        branchSeed = i % 128;
        int i1 = i % 2;
        String s = rewardType(reward);
        if (i1 == 0) {
            int i2 = 68 / 0;
        }
        branchSeed = (branchState + 109) % 128;
        return s;
    }

    static MediaFile access$15200(VideoAd ad) {
        int i = branchSeed + 73;
        branchState = i % 128;
        if (i % 2 != 0) {
            mediaFile(ad);
            throw null;
        }
        MediaFile file = mediaFile(ad);
        int i1 = branchState + 19;
        branchSeed = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 28 / 0;
        }
        return file;
    }

    static int access$15300(Reward reward) {
        int i = branchState + 117;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            rewardAmount(reward);
            throw null;
        }
        int i1 = rewardAmount(reward);
        branchState = (branchSeed + 99) % 128;
        return i1;
    }

    static String access$15400(ImpressionData data) {
        branchState = (branchSeed + 57) % 128;
        String s = rawData(data);
        branchSeed = (branchState + 45) % 128;
        return s;
    }

    static String access$15500(MediaFile file) {
        int i = branchState + 123;
        branchSeed = i % 128;
        int i1 = i % 2;
        String s = mediaFileUrl(file);
        if (i1 == 0) {
            int i2 = 36 / 0;
        }
        return s;
    }

    static void access$15600(VideoController controller, VideoEventListener listener) {
        branchState = (branchSeed + 7) % 128;
        setVideoListener(controller, listener);
        branchState = (branchSeed + 25) % 128;
    }

    private static int rewardAmount(Reward reward) {
        branchState = (branchSeed + 77) % 128;
        int amount = reward.getAmount();
        branchSeed = (branchState + 77) % 128;
        return amount;
    }

    static AdInfo access$15700(RewardedAd ad) {
        branchSeed = (branchState + 119) % 128;
        AdInfo info = rewardedInfo(ad);
        int i = branchSeed + 77;
        branchState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return info;
    }

    static void access$15800(RewardedAd ad, RewardedAdEventListener listener) {
        int i = branchSeed + 67;
        branchState = i % 128;
        int i1 = i % 2;
        setRewardedListener(ad, listener);
        if (i1 != 0) {
            int i2 = 70 / 0;
        }
        branchSeed = (branchState + 71) % 128;
    }

    static void access$15900(InterstitialAd ad, InterstitialAdEventListener listener) {
        int i = branchState + 31;
        branchSeed = i % 128;
        int i1 = i % 2;
        setInterstitialListener(ad, listener);
        if (i1 == 0) {
            int i2 = 93 / 0;
        }
        branchSeed = (branchState + 105) % 128;
    }

    private static void setRewardedListener(RewardedAd ad, RewardedAdEventListener listener) {
        int i = branchSeed + 73;
        branchState = i % 128;
        int i1 = i % 2;
        ad.setAdEventListener(listener);
        if (i1 != 0) {
            throw null;
        }
    }

    static String access$16000(VideoAd ad) {
        int i = branchState + 57;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            videoAdInfo(ad);
            throw null;
        }
        String s = videoAdInfo(ad);
        int i1 = branchState + 97;
        branchSeed = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return s;
    }

    @Override
    final Map<String, BridgeBase.Handler2> createHandlers() {
        Map<String, BridgeBase.Handler2> hashMap = new HashMap<>();
        YandexAdsBridge self = this;
        hashMap.put(decodeBlocks(new int[]{},
                11 - ExpandableListView.getPackedPositionGroup(0L)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return YandexAdsBridge.access$15000((AdInfo) list.get(0));
            }
        });
        int[] firstEncoded = {};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        hashMap.put(decodeBlocks(firstEncoded, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 9).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return YandexAdsBridge.access$15400((ImpressionData) list.get(0));
            }
        });
        hashMap.put(decodeDigraphs("",
                21 - Drawable.resolveOpacity(0, 0), (byte) (53 - View.MeasureSpec.makeMeasureSpec(0, 0))).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                YandexAdsBridge.access$15600((VideoController) list.get(0), (VideoEventListener) list.get(1));
                return null;
            }
        });
        hashMap.put(decodeBlocks(new int[]{}, 19 - ExpandableListView.getPackedPositionChild(0L)).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return YandexAdsBridge.access$14900((InterstitialAd) list.get(0));
            }
        });
        float length = PointF.length(0.0F, 0.0F);
        hashMap.put(decodeDigraphs("",
                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 15,
                (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 72)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return YandexAdsBridge.access$15300((Reward) list.get(0));
            }
        });
        int[] secondEncoded = {};
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        hashMap.put(decodeBlocks(secondEncoded,
                14 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return YandexAdsBridge.access$15100((Reward) list.get(0));
            }
        });
        hashMap.put(decodeDigraphs("",
                ExpandableListView.getPackedPositionGroup(0L) + 17,
                (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 35)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return YandexAdsBridge.access$15700((RewardedAd) list.get(0));
            }
        });
        hashMap.put(decodeDigraphs("",
                ExpandableListView.getPackedPositionType(0L) + 26, (byte) (14 - TextUtils.lastIndexOf("", '0')))
                .intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                YandexAdsBridge.access$15800((RewardedAd) list.get(0), (RewardedAdEventListener) list.get(1));
                return null;
            }
        });
        hashMap.put(decodeDigraphs("",
                KeyEvent.getDeadChar(0, 0) + 30, (byte) (64 - TextUtils.indexOf("", '0', 0))).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                YandexAdsBridge.access$15900((InterstitialAd) list.get(0), (InterstitialAdEventListener) list.get(1));
                return null;
            }
        });
        hashMap.put(decodeDigraphs("", 15 - Color.red(0),
                (byte) (123 - (ViewConfiguration.getScrollBarSize() >> 8))).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return YandexAdsBridge.access$15500((MediaFile) list.get(0));
            }
        });
        hashMap.put(decodeDigraphs("",
                19 - (ViewConfiguration.getTapTimeout() >> 16), (byte) (67 - Color.blue(0))).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return YandexAdsBridge.access$15200((VideoAd) list.get(0));
            }
        });
        int[] thirdEncoded = {};
        float minVolume = AudioTrack.getMinVolume();
        hashMap.put(decodeBlocks(thirdEncoded, 14 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return YandexAdsBridge.access$16000((VideoAd) list.get(0));
            }
        });
        int i = (ViewConfiguration.getJumpTapTimeout() >> 16) + 24;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        hashMap.put(decodeDigraphs("",
                i, (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 23)).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                YandexAdsBridge.access$16100((BannerAdView) list.get(0), (BannerAdEventListener) list.get(1));
                return null;
            }
        });
        branchState = (branchSeed + 81) % 128;
        return hashMap;
    }

    private static AdInfo rewardedInfo(RewardedAd ad) {
        branchState = (branchSeed + 21) % 128;
        AdInfo info = ad.getInfo();
        branchSeed = (branchState + 61) % 128;
        return info;
    }

    private static void setBannerListener(BannerAdView view, BannerAdEventListener listener) {
        int i = branchSeed + 69;
        branchState = i % 128;
        int i1 = i % 2;
        view.setBannerAdEventListener(listener);
        if (i1 != 0) {
            throw null;
        }
        branchState = (branchSeed + 115) % 128;
    }

    static void access$16100(BannerAdView view, BannerAdEventListener listener) {
        int i = branchState + 39;
        branchSeed = i % 128;
        int i1 = i % 2;
        setBannerListener(view, listener);
        if (i1 == 0) {
            int i2 = 8 / 0;
        }
        branchState = (branchSeed + 1) % 128;
    }

    @Override
    public final String getVersion() {
        int i = branchState + 5;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            MobileAds.getLibraryVersion();
            throw null;
        }
        String str = MobileAds.getLibraryVersion();
        int i2 = branchSeed + 119;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 71 / 0;
        }
        return str;
    }

    private static String rawData(ImpressionData data) {
        int i = branchSeed + 53;
        branchState = i % 128;
        if (i % 2 != 0) {
            data.getRawData();
            throw null;
        }
        return data.getRawData();
    }

    private static MediaFile mediaFile(VideoAd ad) {
        int i = branchState + 41;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            ad.getMediaFile();
            throw null;
        }
        return ad.getMediaFile();
    }

    // Decrypts the given 64-bit blocks with a 16-round Feistel cipher and keeps the first length chars.
    private static String decodeBlocks(int[] blocks, int length) {
        synchronized (BlockCipherState.LOCK) {
            char[] block = new char[4];
            char[] out = new char[blocks.length << 1];
            int[] keys = blockKeys.clone();
            BlockCipherState.index = 0;
            while (true) {
                int i1 = BlockCipherState.index;
                if (i1 >= blocks.length) {
                    return new String(out, 0, length);
                }
                int i2 = blocks[i1];
                char c = block[0] = (char) (i2 >> 16);
                char c1 = block[1] = (char) i2;
                char c2 = block[2] = (char) (blocks[i1 + 1] >> 16);
                i1++;
                char c3 = block[3] = (char) blocks[i1];
                BlockCipherState.left = (c << 16) + c1;
                BlockCipherState.right = (c2 << 16) + c3;
                BlockCipherState.shuffleKeys(keys);
                for (int i3 = 0; i3 < 16; i3++) {
                    BlockCipherState.right = BlockCipherState.round(BlockCipherState.left ^= keys[i3])
                            ^ BlockCipherState.right;
                    int i4 = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = i4;
                }
                int i3 = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = i3;
                BlockCipherState.right = i3 ^ keys[16];
                BlockCipherState.left ^= keys[17];
                int i4 = BlockCipherState.index;
                int i5 = BlockCipherState.left;
                block[0] = (char) (i5 >>> 16);
                block[1] = (char) i5;
                int i6 = BlockCipherState.right;
                block[2] = (char) (i6 >>> 16);
                block[3] = (char) i6;
                BlockCipherState.shuffleKeys(keys);
                int i7 = BlockCipherState.index;
                out[i7 << 1] = block[0];
                out[(i7 << 1) + 1] = block[1];
                out[(i7 << 1) + 2] = block[2];
                out[(i7 << 1) + 3] = block[3];
                BlockCipherState.index = i7 + 2;
            }
        }
    }

    @Override
    final Class resolveClass(String str) {
        int hashCode = str.hashCode();
        int i = 20;
        int i1 = 10;
        switch (hashCode) {
            case -1850459313:
                if (str.equals(decodeBlocks(new int[]{},
                        6 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    branchSeed = (branchState + 49) % 128;
                    i = 14;
                    break;
                }
                i = -1;
                break;
            case -1836618638:
                if (str.equals(decodeBlocks(new int[]{},
                        10 - View.MeasureSpec.getMode(0)).intern())) {
                    i = 0;
                    break;
                }
                i = -1;
                break;
            case -1666698098:
                if (str.equals(decodeBlocks(new int[]{},
                        9 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    i = 6;
                    break;
                }
                i = -1;
                break;
            case -1401317165:
                if (str.equals(decodeBlocks(new int[]{}, View.resolveSizeAndState(0, 0, 0) + 18)
                        .intern())) {
                    i = i1;
                    break;
                }
                i = -1;
                break;
            case -1338246468:
                if (str.equals(decodeDigraphs("",
                        ExpandableListView.getPackedPositionType(0L) + 41,
                        (byte) (106 - ExpandableListView.getPackedPositionGroup(0L))).intern())) {
                    i = 8;
                    break;
                }
                i = -1;
                break;
            case -1139615429:
                if (str.equals(decodeBlocks(new int[]{},
                        TextUtils.indexOf("", '0') + 40).intern())) {
                    i = 1;
                    break;
                }
                i = -1;
                break;
            case -1115843213:
                if (str.equals(decodeBlocks(new int[]{}, ExpandableListView.getPackedPositionType(0L) + 14).intern())) {
                    int i2 = branchState + 11;
                    branchSeed = i2 % 128;
                    if (i2 % 2 == 0) {
                        i = 3;
                        break;
                    }
                    i = 5;
                    break;
                }
                i = -1;
                break;
            case -650052115:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (str.equals(decodeDigraphs("",
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 22,
                            (byte) (47 - (ViewConfiguration.getPressedStateDuration() >> 16))).intern())) {
                        branchSeed = (branchState + 61) % 128;
                        i = 17;
                        break;
                    }
                    i = -1;
                    break;
                }
            case -610771047:
                if (str.equals(decodeBlocks(new int[]{},
                        10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                    break;
                }
                i = -1;
                break;
            case -609786639:
                if (str.equals(decodeDigraphs("",
                        (KeyEvent.getMaxKeyCode() >> 16) + 10, (byte) (Color.alpha(0) + 55)).intern())) {
                    branchState = (branchSeed + 99) % 128;
                    i = 15;
                    break;
                }
                i = -1;
                break;
            case -572702516:
                {
                    int[] encoded = {};
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (str.equals(decodeBlocks(encoded,
                            8 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))
                            .intern())) {
                        i = 3;
                        break;
                    }
                    i = -1;
                    break;
                }
            case -564429827:
                if (str.equals(decodeDigraphs("",
                        71 - AndroidCharacter.getMirror('0'), (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 5))
                        .intern())) {
                    int i2 = branchState + 61;
                    branchSeed = i2 % 128;
                    i = i2 % 2 == 0 ? 114 : 16;
                    break;
                }
                i = -1;
                break;
            case -150968480:
                {
                    int[] encoded = {};
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (str.equals(decodeBlocks(encoded,
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 8)
                            .intern())) {
                        i = 18;
                        break;
                    }
                    i = -1;
                    break;
                }
            case 308060116:
                if (str.equals(decodeDigraphs("",
                        12 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        (byte) (36 - TextUtils.indexOf("", '0', 0, 0))).intern())) {
                    branchSeed = (branchState + 25) % 128;
                    i = 7;
                    break;
                }
                i = -1;
                break;
            case 320151695:
                {
                    float length = PointF.length(0.0F, 0.0F);
                    int i2 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 14;
                    int argb = Color.argb(0, 0, 0, 0);
                    i1 = 74;
                    if (str.equals(decodeDigraphs("", i2,
                            (byte) (74 - argb)).intern())) {
                        int i3 = branchState + 103;
                        branchSeed = i3 % 128;
                        if (i3 % 2 == 0) {
                            i = i1;
                            break;
                        }
                        i = 12;
                        break;
                    }
                    i = -1;
                    break;
                }
            case 871099991:
                if (str.equals(decodeBlocks(new int[]{}, TextUtils.getCapsMode("", 0, 0) + 15).intern())) {
                    i = 9;
                    break;
                }
                i = -1;
                break;
            case 957243679:
                if (str.equals(decodeBlocks(new int[]{},
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 21).intern())) {
                    i = 11;
                    break;
                }
                i = -1;
                break;
            case 1228411167:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (str.equals(decodeDigraphs("",
                            28 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (byte) (5 - Color.red(0)))
                            .intern())) {
                        int i2 = branchSeed + 121;
                        branchState = i2 % 128;
                        i = i2 % 2 != 0 ? 60 : 13;
                        break;
                    }
                    i = -1;
                    break;
                }
            case 1955530641:
                {
                    int[] encoded = {};
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (str.equals(decodeBlocks(encoded,
                            7 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))
                            .intern())) {
                        branchState = (branchSeed + 91) % 128;
                        i = 2;
                        break;
                    }
                    i = -1;
                    break;
                }
            case 1955869213:
                if (str.equals(decodeDigraphs("",
                        6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 95)).intern())) {
                    i = 4;
                    break;
                }
                i = -1;
                break;
            case 2117435870:
                if (str.equals(decodeBlocks(new int[]{},
                        Gravity.getAbsoluteGravity(0, 0) + 7).intern())) {
                    i = 19;
                    break;
                }
                i = -1;
                break;
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0:
            case 1:
                return AdActivity.class;
            case 2:
                return AdInfo.class;
            case 3:
                return AdRequest.class;
            case 4:
                return AdType.class;
            case 5:
                return ImpressionData.class;
            case 6:
                return MobileAds.class;
            case 7:
            case 8:
                return BannerAdView.class;
            case 9:
                return VideoController.class;
            case 10:
                return VideoEventListener.class;
            case 11:
                return BannerAdEventListener.class;
            case 12:
                return InterstitialAd.class;
            case 13:
                return InterstitialAdEventListener.class;
            case 14:
                return Reward.class;
            case 15:
                return RewardedAd.class;
            case 16:
                return RewardedAdEventListener.class;
            case 17:
                return VideoAdPlaybackListener.class;
            case 18:
                return MediaFile.class;
            case 19:
                return VideoAd.class;
            case 20:
                return RewardData.class;
            default:
                return null;
        }
    }

    private static String rewardType(Reward reward) {
        branchState = (branchSeed + 33) % 128;
        String type = reward.getType();
        branchSeed = (branchState + 121) % 128;
        return type;
    }

    // Decodes character pairs against a square lookup grid; pairs of equal chars are only shifted by offset.
    private static String decodeDigraphs(String str, int length, byte offset) {
        char[] input = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        synchronized (DigraphCipherState.LOCK) {
            char[] table = grid;
            char size = gridSize;
            char[] out = new char[length];
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (input[length] - offset);
            }
            if (length > 1) {
                DigraphCipherState.index = 0;
                while (true) {
                    int i1 = DigraphCipherState.index;
                    if (i1 >= length) {
                        break;
                    }
                    DigraphCipherState.first = input[i1];
                    DigraphCipherState.second = input[DigraphCipherState.index + 1];
                    if (DigraphCipherState.first == DigraphCipherState.second) {
                        out[DigraphCipherState.index] = (char) (DigraphCipherState.first - offset);
                        out[DigraphCipherState.index + 1] = (char) (DigraphCipherState.second - offset);
                    } else {
                        DigraphCipherState.firstRow = DigraphCipherState.first / size;
                        DigraphCipherState.firstColumn = DigraphCipherState.first % size;
                        DigraphCipherState.secondRow = DigraphCipherState.second / size;
                        DigraphCipherState.secondColumn = DigraphCipherState.second % size;
                        if (DigraphCipherState.firstColumn == DigraphCipherState.secondColumn) {
                            DigraphCipherState.firstRow = (DigraphCipherState.firstRow + size - 1) % size;
                            DigraphCipherState.secondRow = (DigraphCipherState.secondRow + size - 1) % size;
                            int i2 = DigraphCipherState.firstRow * size + DigraphCipherState.firstColumn;
                            int i3 = DigraphCipherState.secondRow * size + DigraphCipherState.secondColumn;
                            int i4 = DigraphCipherState.index;
                            out[i4] = table[i2];
                            out[i4 + 1] = table[i3];
                        } else if (DigraphCipherState.firstRow == DigraphCipherState.secondRow) {
                            DigraphCipherState.firstColumn = (DigraphCipherState.firstColumn + size - 1) % size;
                            DigraphCipherState.secondColumn = (DigraphCipherState.secondColumn + size - 1) % size;
                            int i2 = DigraphCipherState.firstRow * size + DigraphCipherState.firstColumn;
                            int i3 = DigraphCipherState.secondRow * size + DigraphCipherState.secondColumn;
                            int i4 = DigraphCipherState.index;
                            out[i4] = table[i2];
                            out[i4 + 1] = table[i3];
                        } else {
                            int i2 = DigraphCipherState.firstRow * size + DigraphCipherState.secondColumn;
                            int i3 = DigraphCipherState.secondRow * size + DigraphCipherState.firstColumn;
                            int i4 = DigraphCipherState.index;
                            out[i4] = table[i2];
                            out[i4 + 1] = table[i3];
                        }
                    }
                    DigraphCipherState.index += 2;
                }
            }
            result = new String(out);
        }
        return result;
    }

    private static String videoAdInfo(VideoAd ad) {
        int i = branchSeed + 55;
        branchState = i % 128;
        if (i % 2 != 0) {
            ad.getInfo();
            throw null;
        }
        String info = ad.getInfo();
        branchSeed = (branchState + 75) % 128;
        return info;
    }

    private static String adUnitId(AdInfo info) {
        int i = branchState + 39;
        branchSeed = i % 128;
        int i1 = i % 2;
        String adUnitId = info.getAdUnitId();
        if (i1 == 0) {
            int i2 = 31 / 0;
        }
        int i2 = branchSeed + 25;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 67 / 0;
        }
        return adUnitId;
    }

    private static void setVideoListener(VideoController controller, VideoEventListener listener) {
        int i = branchSeed + 81;
        branchState = i % 128;
        int i1 = i % 2;
        controller.setVideoEventListener(listener);
        if (i1 != 0) {
            throw null;
        }
        branchState = (branchSeed + 95) % 128;
    }

    private static AdInfo interstitialInfo(InterstitialAd ad) {
        int i = branchState + 29;
        branchSeed = i % 128;
        int i1 = i % 2;
        AdInfo info = ad.getInfo();
        if (i1 == 0) {
            int i2 = 60 / 0;
        }
        return info;
    }

    private static void setInterstitialListener(InterstitialAd ad, InterstitialAdEventListener listener) {
        branchState = (branchSeed + 101) % 128;
        ad.setAdEventListener(listener);
        branchSeed = (branchState + 41) % 128;
    }

    private static String mediaFileUrl(MediaFile file) {
        branchSeed = (branchState + 9) % 128;
        String url = file.getUrl();
        int i = branchSeed + 55;
        branchState = i % 128;
        if (i % 2 != 0) {
            int i1 = 73 / 0;
        }
        return url;
    }
}
