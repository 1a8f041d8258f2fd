package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import com.bytedance.sdk.openadsdk.R;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.api.PangleAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;

import java.nio.ByteBuffer;
import java.util.Map;

public final class ActivityClassResolver extends BridgeBase {
    // Counters that drive the obfuscated control flow.
    private static int cursor = 1;
    private static int cursorB;
    private static char[] charTable;
    private static long charKey;

    static {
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

    private static int getInsertAdImgId() {
        cursorB = (cursor + 47) % 128;
        int i10 = R.id.tt_insert_ad_img;
        cursor = (cursorB + 23) % 128;
        return i10;
    }

    static String accessConfigString(TTAdConfig config) {
        int i = cursor + 85;
        cursorB = i % 128;
        if (i % 2 != 0) {
            describeConfig(config);
            throw null;
        }
        return describeConfig(config);
    }

    static View accessBannerView(PAGBannerAd ad) {
        int i = cursorB + 71;
        cursor = i % 128;
        int i1 = i % 2;
        View view = getBannerView(ad);
        if (i1 == 0) {
            int i2 = 72 / 0;
        }
        cursorB = (cursor + 119) % 128;
        return view;
    }

    static int accessRewardItemValue(PAGRewardItem item) {
        cursor = (cursorB + 35) % 128;
        int i = rewardItemValue(item);
        int i1 = cursorB + 87;
        cursor = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return i;
    }

    static Map accessAdInfo(PangleAd ad) {
        cursor = (cursorB + 75) % 128;
        Map<String, Object> map = getAdInfo(ad);
        cursorB = (cursor + 35) % 128;
        return map;
    }
}
