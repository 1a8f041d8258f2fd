/*
 * Gives a host bridge read access to values held by Smaato SDK objects, and a way to attach
 * listeners to them. Those objects are ad presenters, banner views, interstitial bases, ad
 * responses and the VAST scenario model. handlers() builds a map from decoded string keys to
 * Handler2 callbacks. Each callback casts entries of its argument list and calls a package-level
 * access$ method, which delegates to a private helper that reads one getter or public field or
 * sets one listener. resolveClass turns a name string into a Smaato Class by switching on its hash
 * and confirming with equals against a decoded string. Every key and name comes from decodeString
 * over the static char table, and every method advances the two shared static counters.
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

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.banner.model.BannerAdRequest;
import com.smaato.sdk.banner.model.soma.BannerSomaRemoteSource;
import com.smaato.sdk.banner.view.BannerViewDelegate;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.core.ad.AdInteractor;
import com.smaato.sdk.core.ad.AdObject;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.ad.BaseAdPresenter;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.ad.RewardedAdPresenter;
import com.smaato.sdk.core.api.ApiAdResponse;
import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.framework.SimpleModuleInterface;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.core.mvvm.model.AdRequest;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.model.AdResponseParser;
import com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView;
import com.smaato.sdk.core.mvvm.model.imagead.ImageAdResponseParser;
import com.smaato.sdk.core.mvvm.model.soma.SomaAdRequest;
import com.smaato.sdk.core.mvvm.model.soma.SomaRemoteSource;
import com.smaato.sdk.core.mvvm.model.video.VideoResourceCache;
import com.smaato.sdk.core.mvvm.model.video.VideoWrappedInRichMediaAdResponseParser;
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.ui.WatermarkImageButton;
import com.smaato.sdk.core.util.Metadata;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.interstitial.AdEvent;
import com.smaato.sdk.interstitial.DiInterstitial;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialAdBase;
import com.smaato.sdk.interstitial.InterstitialBase;
import com.smaato.sdk.interstitial.InterstitialServerAdFormatResolvingFunction;
import com.smaato.sdk.interstitial.ad.InterstitialAdLoaderPlugin;
import com.smaato.sdk.interstitial.framework.InterstitialModuleInterface;
import com.smaato.sdk.interstitial.model.InterstitialAdRequest;
import com.smaato.sdk.interstitial.model.soma.InterstitialSomaRemoteSource;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.interstitial.view.InterstitialAdDelegate;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotificationsInterface;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdBaseViewModel;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdViewModel;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.rewarded.repository.RetainedAdPresenterRepository;
import com.smaato.sdk.rewarded.view.RewardedAdDelegate;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdViewModel;
import com.smaato.sdk.rewarded.widget.RewardedInterstitialAdActivity;
import com.smaato.sdk.richmedia.ad.RichMediaAdObject;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.ad.InterstitialVideoAdPresenter;
import com.smaato.sdk.video.ad.RewardedVideoAdPresenter;
import com.smaato.sdk.video.ad.VastParsingResult;
import com.smaato.sdk.video.vast.model.Advertiser;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.VastCompanionScenario;
import com.smaato.sdk.video.vast.model.VastMediaFileScenario;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.model.VastScenarioCreativeData;
import com.smaato.sdk.video.vast.model.VastScenarioResourceData;
import com.smaato.sdk.video.vast.model.VideoClicks;
import com.smaato.sdk.video.vast.player.VastVideoPlayer;
import com.smaato.sdk.video.vast.player.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.player.VideoPlayer;
import com.smaato.sdk.video.vast.player.system.SystemMediaPlayer;
import com.smaato.sdk.video.vast.widget.companion.CompanionPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Supplies the Smaato-specific handler table, class lookup and SDK version to BridgeBase. All of
 * its state is static, so every instance shares the same counters and the same decoded table.
 */
public final class SmaatoBridge extends BridgeBase {
    // Counters mixed into every method; their values only pick between equivalent paths.
    private static int phaseA = 1;
    /**
     * Starts at the int default of 0. Each update takes a sum modulo 128, so it stays in 0..127.
     * For example, the first call to impressionTrackingUrls with phaseA still at 1 sets phaseB to
     * (1 + 109) % 128 = 110.
     */
    private static int phaseB;
    // Encoded string table used by decodeString.
    private static char[] encodedChars;
    /**
     * Multiplied by the character index in decodeString. Only the low 16 bits of each product
     * reach the output, because the result is narrowed to char.
     */
    private static long decodeKey;

    static {
        // Fills the table when the class is loaded, so decodeString can rely on encodedChars and
        // decodeKey being set before handlers() or resolveClass runs. A throwable escaping this
        // block makes class initialisation fail, and the class cannot be used afterwards.
        try {
            // The table length is fixed at 3078 chars. Every offset plus length passed to
            // decodeString must stay within it, or the read at the decode step goes out of bounds.
            char[] cs = new char[3078];
            // ISO-8859-1 turns each source character into one byte. asCharBuffer then joins each
            // pair of bytes into one char, high byte first, because a wrapped ByteBuffer defaults
            // to big-endian order. Filling 3078 chars therefore consumes 6156 bytes.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 3078);
            encodedChars = cs;
            decodeKey = 6330124186664362991L;
        } catch (Throwable undeclared$) {
            // rethrow is declared to return RuntimeException, so "throw rethrow(...)" lets the
            // compiler accept the catch block as ending abruptly. Inside rethrow the original
            // throwable is what is actually thrown.
            throw rethrow(undeclared$);
        }
    }

    /**
     * The string is passed straight to the BridgeBase constructor. This class keeps no
     * per-instance state of its own.
     */
    public SmaatoBridge(String str) {
        super(str);
    }

    /**
     * Returns the impression tracking URL list from the ad response, typed as Object so a Handler2
     * can hand it back unchanged. It is reached only through access$15000. A null response throws
     * NullPointerException at the getter call.
     */
    private static Object impressionTrackingUrls(AdResponse response) {
        phaseB = (phaseA + 109) % 128;
        List impressionTrackingUrls = response.getImpressionTrackingUrls();
        int i = phaseB + 11;
        phaseA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return impressionTrackingUrls;
    }

    /**
     * Reads the click tracking URL list from the ad response, for access$16000 and the handler
     * that calls it. The counter update uses phaseA, for example (1 + 83) % 128 = 84 when phaseA
     * is 1.
     */
    private static Object clickTrackingUrls(AdResponse response) {
        int i = phaseA + 83;
        phaseB = i % 128;
        if (i % 2 != 0) {
            response.getClickTrackingUrls();
            throw null;
        }
        return response.getClickTrackingUrls();
    }

    /**
     * Reads the publisher id from the SDK's static SmaatoSdk entry point, so the value reflects
     * whatever the SDK holds globally at call time rather than any argument.
     */
    private static String publisherId() {
        phaseB = (phaseA + 73) % 128;
        String publisherId = SmaatoSdk.getPublisherId();
        phaseA = (phaseB + 35) % 128;
        return publisherId;
    }

    /**
     * The package-level entry for the first handler in handlers(), which takes nothing from its
     * argument list. It forwards to publisherId and returns that string.
     */
    static String access$14900() {
        phaseA = (phaseB + 67) % 128;
        String s = publisherId();
        int i = phaseA + 111;
        phaseB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return s;
    }

    /**
     * Returns the rich media markup string from an AdResponse. It is used by access$16300.
     */
    private static String richMediaContent(AdResponse response) {
        phaseB = (phaseA + 33) % 128;
        String richMediaContent = response.getRichMediaContent();
        phaseA = (phaseB + 101) % 128;
        return richMediaContent;
    }

    /**
     * Forwards to impressionTrackingUrls for the handler registered near the end of the response
     * group in handlers(). The argument must be an AdResponse already cast by the handler.
     */
    static Object access$15000(AdResponse response) {
        phaseB = (phaseA + 95) % 128;
        Object o = impressionTrackingUrls(response);
        int i = phaseA + 93;
        phaseB = i % 128;
        if (i % 2 != 0) {
            int i1 = 9 / 0;
        }
        return o;
    }

    /**
     * Reads the creative id from an interstitial ad base through its getter. It is the last step
     * of the path from the handler, through access$16800, to this helper.
     */
    private static String interstitialCreativeId(InterstitialAdBase base) {
        int i = phaseB + 87;
        phaseA = i % 128;
        int i1 = i % 2;
        String creativeId = base.getCreativeId();
        if (i1 == 0) {
            int i2 = 91 / 0;
        }
        int i2 = phaseA + 61;
        phaseB = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return creativeId;
    }

    /**
     * Goes one level down the VAST tree, from a VastScenario to its media-file scenario. Its
     * result can be fed into access$15600 for the video clicks or access$15900 for the creative
     * data.
     */
    static VastMediaFileScenario access$15100(VastScenario scenario) {
        int i = phaseA + 63;
        phaseB = i % 128;
        int i1 = i % 2;
        VastMediaFileScenario scenario1 = vastMediaFileScenario(scenario);
        if (i1 != 0) {
            int i2 = 11 / 0;
        }
        return scenario1;
    }

    /**
     * Goes from a companion scenario to its resource data. Its result is the input for
     * access$15300, which returns the static resource. A null companion scenario throws
     * NullPointerException in the field read inside resourceData.
     */
    static VastScenarioResourceData access$15200(VastCompanionScenario scenario) {
        int i = phaseB + 47;
        phaseA = i % 128;
        if (i % 2 == 0) {
            resourceData(scenario);
            throw null;
        }
        VastScenarioResourceData data = resourceData(scenario);
        phaseB = (phaseA + 21) % 128;
        return data;
    }

    /**
     * Takes resource data and returns its static resource. Its result is the input for
     * access$17500, which reads the resource URI.
     */
    static StaticResource access$15300(VastScenarioResourceData data) {
        int i = phaseA + 31;
        phaseB = i % 128;
        if (i % 2 != 0) {
            staticResources(data);
            throw null;
        }
        StaticResource resource = staticResources(data);
        phaseB = (phaseA + 5) % 128;
        return resource;
    }

    /**
     * Goes from a VastScenario to its companion scenario, the other branch of the tree besides the
     * media-file scenario. Its result feeds access$15200 and access$17400.
     */
    static VastCompanionScenario access$15400(VastScenario scenario) {
        phaseB = (phaseA + 71) % 128;
        VastCompanionScenario scenario1 = vastCompanionScenario(scenario);
        phaseB = (phaseA + 5) % 128;
        return scenario1;
    }

    /**
     * Returns the click-through beacon of a VideoClicks object. Passing the beacon to access$18000
     * or access$18100 yields its uri.
     */
    static VastBeacon access$15500(VideoClicks clicks) {
        phaseA = (phaseB + 29) % 128;
        VastBeacon beacon = clickThrough(clicks);
        int i = phaseA + 121;
        phaseB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return beacon;
    }

    /**
     * Reads the creative id through the generic AdPresenter interface, so it works for banner,
     * interstitial and rewarded presenters alike. It is used by access$16100.
     */
    private static String presenterCreativeId(AdPresenter presenter) {
        phaseB = (phaseA + 87) % 128;
        String creativeId = presenter.getCreativeId();
        int i = phaseA + 11;
        phaseB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return creativeId;
    }

    /**
     * Returns the single click URL of an ad response. It is distinct from the click tracking URL
     * list returned by clickTrackingUrls.
     */
    private static String clickUrl(AdResponse response) {
        int i = phaseA + 85;
        phaseB = i % 128;
        int i1 = i % 2;
        String clickUrl = response.getClickUrl();
        if (i1 != 0) {
            int i2 = 17 / 0;
        }
        return clickUrl;
    }

    /**
     * Returns the response's VAST object as an untyped Object. Nothing in this class casts it
     * further; the handler that reaches it through access$15700 returns it as is.
     */
    private static Object vastObject(AdResponse response) {
        int i = phaseA + 11;
        phaseB = i % 128;
        if (i % 2 != 0) {
            response.getVastObject();
            throw null;
        }
        Object vastObject = response.getVastObject();
        int i1 = phaseA + 57;
        phaseB = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 10 / 0;
        }
        return vastObject;
    }

    /**
     * Forwards a media-file scenario to videoClicks. The returned VideoClicks is the input for
     * access$15500 (click-through beacon) and access$17800 (tracking beacons).
     */
    static VideoClicks access$15600(VastMediaFileScenario scenario) {
        phaseB = (phaseA + 9) % 128;
        VideoClicks clicks = videoClicks(scenario);
        int i = phaseB + 105;
        phaseA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return clicks;
    }

    /**
     * The handler-facing wrapper for vastObject. It takes the AdResponse the handler has already
     * cast.
     */
    static Object access$15700(AdResponse response) {
        int i = phaseB + 51;
        phaseA = i % 128;
        int i1 = i % 2;
        Object o = vastObject(response);
        if (i1 == 0) {
            int i2 = 72 / 0;
        }
        int i2 = phaseB + 35;
        phaseA = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 5 / 0;
        }
        return o;
    }

    /**
     * The root of the VAST path. It turns a VastParsingResult into its VastScenario, which the
     * media-file and companion accessors then descend from.
     */
    static VastScenario access$15800(VastParsingResult result) {
        int i = phaseB + 93;
        phaseA = i % 128;
        int i1 = i % 2;
        VastScenario scenario = vastScenario(result);
        if (i1 == 0) {
            int i2 = 22 / 0;
        }
        return scenario;
    }

    /**
     * Returns the creative data of a media-file scenario. That object is the input for
     * access$17300 (ad id) and access$18300 (id).
     */
    static VastScenarioCreativeData access$15900(VastMediaFileScenario scenario) {
        int i = phaseA + 81;
        phaseB = i % 128;
        if (i % 2 != 0) {
            creativeData(scenario);
            throw null;
        }
        VastScenarioCreativeData data = creativeData(scenario);
        int i1 = phaseA + 75;
        phaseB = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return data;
    }

    /**
     * The handler-facing wrapper for clickTrackingUrls. It returns the list as Object.
     */
    static Object access$16000(AdResponse response) {
        phaseB = (phaseA + 19) % 128;
        Object o = clickTrackingUrls(response);
        int i = phaseA + 117;
        phaseB = i % 128;
        if (i % 2 != 0) {
            int i1 = 10 / 0;
        }
        return o;
    }

    /**
     * Reads the image URL of an ad response for access$17100. The value comes straight from the
     * getter, with no check for null or empty.
     */
    private static String imageUrl(AdResponse response) {
        int i = phaseA + 35;
        phaseB = i % 128;
        if (i % 2 != 0) {
            response.getImageUrl();
            throw null;
        }
        String imageUrl = response.getImageUrl();
        phaseA = (phaseB + 21) % 128;
        return imageUrl;
    }

    /**
     * Exposes presenterCreativeId to the handler that passes an AdPresenter as its only argument.
     */
    static String access$16100(AdPresenter presenter) {
        phaseA = (phaseB + 115) % 128;
        String s = presenterCreativeId(presenter);
        int i = phaseA + 123;
        phaseB = i % 128;
        if (i % 2 != 0) {
            int i1 = 66 / 0;
        }
        return s;
    }

    /**
     * Exposes bannerAdSpaceId to its handler. The argument must be a BannerView.
     */
    static String access$16200(BannerView view) {
        phaseA = (phaseB + 117) % 128;
        String s = bannerAdSpaceId(view);
        phaseB = (phaseA + 77) % 128;
        return s;
    }

    /**
     * The handler-facing wrapper for richMediaContent. The handler supplies the AdResponse from
     * its first list entry.
     */
    static String access$16300(AdResponse response) {
        int i = phaseB + 101;
        phaseA = i % 128;
        if (i % 2 == 0) {
            richMediaContent(response);
            throw null;
        }
        return richMediaContent(response);
    }

    /**
     * The handler-facing wrapper for clickUrl. It returns the same single URL string described
     * there.
     */
    static String access$16400(AdResponse response) {
        int i = phaseB + 89;
        phaseA = i % 128;
        if (i % 2 == 0) {
            clickUrl(response);
            throw null;
        }
        return clickUrl(response);
    }

    /**
     * Exposes bannerCreativeId. It reads the creative id straight from a BannerView rather than
     * from a presenter.
     */
    static String access$16500(BannerView view) {
        phaseB = (phaseA + 11) % 128;
        String s = bannerCreativeId(view);
        int i = phaseB + 101;
        phaseA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return s;
    }

    /**
     * Returns the creative id of an ApiAdResponse. ApiAdResponse is a different type from the mvvm
     * AdResponse used by the other response accessors.
     */
    static String access$16600(ApiAdResponse response) {
        phaseA = (phaseB + 41) % 128;
        String s = responseCreativeId(response);
        int i = phaseB + 125;
        phaseA = i % 128;
        if (i % 2 == 0) {
            int i1 = 41 / 0;
        }
        return s;
    }

    /**
     * Exposes presenterSessionId for the handler that receives an AdPresenter.
     */
    static String access$16700(AdPresenter presenter) {
        phaseB = (phaseA + 77) % 128;
        String s = presenterSessionId(presenter);
        phaseB = (phaseA + 25) % 128;
        return s;
    }

    /**
     * Exposes interstitialCreativeId for the handler that receives an InterstitialAdBase.
     */
    static String access$16800(InterstitialAdBase base) {
        int i = phaseB + 11;
        phaseA = i % 128;
        int i1 = i % 2;
        String s = interstitialCreativeId(base);
        if (i1 == 0) {
            int i2 = 24 / 0;
        }
        return s;
    }

    /**
     * Exposes interstitialSessionId. It is used together with access$17200 and access$16800 to
     * read the three identifiers of an interstitial.
     */
    static String access$16900(InterstitialAdBase base) {
        int i = phaseA + 103;
        phaseB = i % 128;
        if (i % 2 != 0) {
            interstitialSessionId(base);
            throw null;
        }
        return interstitialSessionId(base);
    }

    /**
     * Exposes presenterAdSpaceId. It is the second handler registered in handlers().
     */
    static String access$17000(AdPresenter presenter) {
        phaseA = (phaseB + 105) % 128;
        String s = presenterAdSpaceId(presenter);
        int i = phaseB + 91;
        phaseA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return s;
    }

    /**
     * The handler-facing wrapper for imageUrl.
     */
    static String access$17100(AdResponse response) {
        phaseB = (phaseA + 63) % 128;
        String s = imageUrl(response);
        int i = phaseB + 1;
        phaseA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return s;
    }

    /**
     * Exposes interstitialAdSpaceId for its handler.
     */
    static String access$17200(InterstitialAdBase base) {
        int i = phaseB + 101;
        phaseA = i % 128;
        int i1 = i % 2;
        String s = interstitialAdSpaceId(base);
        if (i1 == 0) {
            int i2 = 55 / 0;
        }
        phaseA = (phaseB + 83) % 128;
        return s;
    }

    /**
     * Returns the adId field of VAST creative data. The same object's id field is returned by
     * access$18300, so these two give different identifiers from one input.
     */
    static String access$17300(VastScenarioCreativeData data) {
        int i = phaseB + 13;
        phaseA = i % 128;
        if (i % 2 == 0) {
            adId(data);
            throw null;
        }
        return adId(data);
    }

    /**
     * Returns the companion click-through URL string stored directly on a VastCompanionScenario.
     * It is a plain string, not a VastBeacon.
     */
    static String access$17400(VastCompanionScenario scenario) {
        int i = phaseB + 63;
        phaseA = i % 128;
        if (i % 2 == 0) {
            companionClickThrough(scenario);
            throw null;
        }
        String s = companionClickThrough(scenario);
        phaseA = (phaseB + 45) % 128;
        return s;
    }

    /**
     * Returns the uri field of a static companion resource. It is the last step of the path
     * VastScenario → companion scenario → resource data → static resource.
     */
    static String access$17500(StaticResource resource) {
        phaseA = (phaseB + 53) % 128;
        String s = staticResourceUri(resource);
        int i = phaseB + 105;
        phaseA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return s;
    }

    /**
     * Returns the content string held by a RichMediaAdObject, for the handler that passes one.
     */
    static String access$17600(RichMediaAdObject object) {
        phaseA = (phaseB + 111) % 128;
        String s = content(object);
        phaseA = (phaseB + 39) % 128;
        return s;
    }

    /**
     * Installs an interstitial EventListener on a notifications object. It returns nothing, so the
     * matching handler returns null after the call.
     */
    static void access$17700(EventListenerNotificationsInterface notifications, EventListener listener) {
        phaseB = (phaseA + 109) % 128;
        attachEventListener(notifications, listener);
        int i = phaseA + 29;
        phaseB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the list of click tracking beacons from VideoClicks. Each VastBeacon in it can be
     * passed to access$18000 or access$18100 to get its uri.
     */
    static List access$17800(VideoClicks clicks) {
        phaseB = (phaseA + 61) % 128;
        List<VastBeacon> list = clickTrackings(clicks);
        int i = phaseA + 91;
        phaseB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return list;
    }

    /**
     * Installs a rewarded-ad EventListener. This is the rewarded-package listener type, not the
     * interstitial EventListener used by access$17700.
     */
    static void access$17900(RewardedAdEventListenerNotifications notifications,
            com.smaato.sdk.rewarded.EventListener listener) {
        int i = phaseB + 117;
        phaseA = i % 128;
        int i1 = i % 2;
        attachRewardedListener(notifications, listener);
        if (i1 == 0) {
            throw null;
        }
        phaseB = (phaseA + 111) % 128;
    }

    /**
     * Returns a VastBeacon's uri field. A null beacon, for example an absent click-through, throws
     * NullPointerException at the field read.
     */
    static String access$18000(VastBeacon beacon) {
        phaseA = (phaseB + 85) % 128;
        String s = beaconUri(beacon);
        int i = phaseB + 37;
        phaseA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return s;
    }

    /**
     * Also returns VastBeacon.uri, through beaconUriAlt. The two entry points differ only in how
     * they advance the counters, so either handler gives the same string for the same beacon.
     */
    static String access$18100(VastBeacon beacon) {
        phaseA = (phaseB + 5) % 128;
        String s = beaconUriAlt(beacon);
        int i = phaseA + 15;
        phaseB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return s;
    }

    /**
     * Installs a banner EventListener on a BannerView. It returns nothing, so its handler returns
     * null.
     */
    static void access$18200(BannerView view, BannerView.EventListener listener) {
        phaseB = (phaseA + 117) % 128;
        attachBannerListener(view, listener);
        int i = phaseA + 93;
        phaseB = i % 128;
        if (i % 2 != 0) {
            int i1 = 19 / 0;
        }
    }

    /**
     * Reads the session id through the AdPresenter interface. It is used by access$16700.
     */
    private static String presenterSessionId(AdPresenter presenter) {
        int i = phaseA + 7;
        phaseB = i % 128;
        if (i % 2 != 0) {
            presenter.getSessionId();
            throw null;
        }
        return presenter.getSessionId();
    }

    /**
     * Returns the id field of VAST creative data. This differs from adId, which access$17300
     * returns.
     */
    static String access$18300(VastScenarioCreativeData data) {
        phaseA = (phaseB + 73) % 128;
        String s = creativeDataId(data);
        phaseA = (phaseB + 85) % 128;
        return s;
    }

    @Override
    public final String version() {
        phaseB = (phaseA + 103) % 128;
        String version = SmaatoSdk.getVersion();
        int i = phaseA + 123;
        phaseB = i % 128;
        if (i % 2 != 0) {
            int i1 = 18 / 0;
        }
        return version;
    }

    /**
     * Registers a StateMachine listener on an AdInteractor. This uses add rather than set, so how
     * repeated calls combine depends on AdInteractor.
     */
    static void access$18400(AdInteractor interactor, StateMachine.Listener listener) {
        phaseB = (phaseA + 103) % 128;
        addStateListener(interactor, listener);
        phaseA = (phaseB + 17) % 128;
    }

    /**
     * Reads the public uri field directly, for access$18000.
     */
    private static String beaconUri(VastBeacon beacon) {
        int i = phaseB + 27;
        phaseA = i % 128;
        int i1 = i % 2;
        String uri = beacon.uri;
        if (i1 == 0) {
            throw null;
        }
        return uri;
    }

    /**
     * Sets the listener on an interstitial video presenter. Each call replaces whatever
     * setListener replaces; the bridge keeps no reference to the listener.
     */
    static void access$18500(InterstitialVideoAdPresenter presenter, InterstitialAdPresenter.Listener listener) {
        int i = phaseB + 125;
        phaseA = i % 128;
        int i1 = i % 2;
        attachPresenterListener(presenter, listener);
        if (i1 == 0) {
            throw null;
        }
    }

    /**
     * Reads the creative id getter of the raw API response. It is used by access$16600.
     */
    private static String responseCreativeId(ApiAdResponse response) {
        phaseA = (phaseB + 5) % 128;
        String creativeId = response.getCreativeId();
        phaseA = (phaseB + 123) % 128;
        return creativeId;
    }

    /**
     * Returns the raw response body bytes as the SDK hands them back, without copying here. The
     * handler returns the same array reference.
     */
    static byte[] access$18600(ApiAdResponse response) {
        phaseA = (phaseB + 69) % 128;
        byte[] bs = body(response);
        phaseB = (phaseA + 59) % 128;
        return bs;
    }

    /**
     * Reads the content getter of a RichMediaAdObject for access$17600.
     */
    private static String content(RichMediaAdObject object) {
        phaseA = (phaseB + 57) % 128;
        String content = object.getContent();
        int i = phaseA + 21;
        phaseB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return content;
    }

    /**
     * Reads the ad space id through AdPresenter for access$17000.
     */
    private static String presenterAdSpaceId(AdPresenter presenter) {
        int i = phaseA + 77;
        phaseB = i % 128;
        if (i % 2 != 0) {
            presenter.getAdSpaceId();
            throw null;
        }
        String adSpaceId = presenter.getAdSpaceId();
        phaseB = (phaseA + 61) % 128;
        return adSpaceId;
    }

    /**
     * Reads the same uri field as beaconUri, for the second beacon handler.
     */
    private static String beaconUriAlt(VastBeacon beacon) {
        phaseA = (phaseB + 49) % 128;
        String uri = beacon.uri;
        phaseA = (phaseB + 107) % 128;
        return uri;
    }

    @Override
    final Map<String, BridgeBase.Handler2> handlers() {
        Map<String, BridgeBase.Handler2> map = new HashMap<>();
        SmaatoBridge smaatoBridge = this;
        // Registers the publisher id lookup. It uses no list entries, so an empty argument list is
        // accepted.
        map.put(decodeString(View.combineMeasuredStates(0, 0) + 2143, (char) (23998 - (android.os.Process.myPid() >> 22)),
                14 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$14900();
            }
        });
        // Registers the AdPresenter ad space id read; list entry 0 must be an AdPresenter.
        map.put(decodeString(Color.red(0) + 2157, (char) TextUtils.getOffsetAfter("", 0),
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 12).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$17000((AdPresenter) list.get(0));
            }
        });
        // Registers the AdPresenter session id read; list entry 0 must be an AdPresenter.
        map.put(decodeString(2168 - ExpandableListView.getPackedPositionChild(0L), (char) (-1 - TextUtils.lastIndexOf("", '0')),
                TextUtils.getCapsMode("", 0, 0) + 12).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$16700((AdPresenter) list.get(0));
            }
        });
        // Registers the AdPresenter creative id read. With the two puts before it, this completes
        // the presenter identifier set.
        map.put(decodeString(android.os.Process.getGidForName("") + 2182, (char) (ViewConfiguration.getTapTimeout() >> 16),
                13 - View.resolveSizeAndState(0, 0, 0)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$16100((AdPresenter) list.get(0));
            }
        });
        // Registers the interstitial ad space id read; list entry 0 must be an InterstitialAdBase.
        map.put(decodeString(2194 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char) TextUtils.indexOf("", "", 0),
                View.MeasureSpec.getSize(0) + 30).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$17200((InterstitialAdBase) list.get(0));
            }
        });
        // Registers the interstitial session id read. Its argument comes from list entry 0.
        map.put(decodeString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2224,
                (char) (View.MeasureSpec.getSize(0) + 59679), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 30)
                .intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$16900((InterstitialAdBase) list.get(0));
            }
        });
        // Registers the interstitial creative id read.
        map.put(decodeString(ImageFormat.getBitsPerPixel(0) + 2255, (char) Color.green(0),
                30 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$16800((InterstitialAdBase) list.get(0));
            }
        });
        // Registers the companion click-through string read; list entry 0 must be a
        // VastCompanionScenario.
        map.put(decodeString(TextUtils.getOffsetAfter("", 0) + 2285, (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 4190),
                23 - MotionEvent.axisFromString("")).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$17400((VastCompanionScenario) list.get(0));
            }
        });
        // The offset, key and length for this key are taken into locals before the put. The values
        // are the same kind as the inline expressions elsewhere.
        int i = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2309;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // Registers the first VastBeacon uri reader. It is paired with the handler further down
        // that reaches the same field through access$18100.
        map.put(decodeString(i, (char) (43279 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                (ViewConfiguration.getScrollBarSize() >> 8) + 16).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$18000((VastBeacon) list.get(0));
            }
        });
        float minVolume = AudioTrack.getMinVolume();
        // Registers the BannerView ad space id read.
        map.put(decodeString((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2325,
                (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 3535), 22 - View.combineMeasuredStates(0, 0))
                .intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$16200((BannerView) list.get(0));
            }
        });
        float maxVolume = AudioTrack.getMaxVolume();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Registers the RichMediaAdObject content read.
        map.put(decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2346,
                (char) (58306 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                27 - View.MeasureSpec.getSize(0)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$17600((RichMediaAdObject) list.get(0));
            }
        });
        // Registers a two-argument setter: entry 0 is the interstitial video presenter and entry 1
        // its Listener. The handler returns null.
        map.put(decodeString(2374 - (android.os.Process.myPid() >> 22),
                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), 38 - TextUtils.lastIndexOf("", '0', 0, 0))
                .intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                SmaatoBridge.access$18500((InterstitialVideoAdPresenter) list.get(0),
                        (InterstitialAdPresenter.Listener) list.get(1));
                return null;
            }
        });
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Registers the banner event listener setter: entry 0 is the BannerView and entry 1 the
        // BannerView.EventListener.
        map.put(decodeString(2413 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                (char) (android.os.Process.myTid() >> 22), 26 - (KeyEvent.getMaxKeyCode() >> 16)).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                SmaatoBridge.access$18200((BannerView) list.get(0), (BannerView.EventListener) list.get(1));
                return null;
            }
        });
        // Registers the AdInteractor state listener adder: entry 0 is the AdInteractor and entry 1
        // the StateMachine.Listener.
        map.put(decodeString(2439 - ExpandableListView.getPackedPositionType(0L), (char) (48486 - Color.blue(0)),
                (ViewConfiguration.getPressedStateDuration() >> 16) + 16).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                SmaatoBridge.access$18400((AdInteractor) list.get(0), (StateMachine.Listener) list.get(1));
                return null;
            }
        });
        // Registers the ApiAdResponse body read, which returns a byte array.
        map.put(decodeString(TextUtils.indexOf("", '0', 0) + 2456, (char) (-16777216 - Color.rgb(0, 0, 0)),
                View.getDefaultSize(0, 0) + 15).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$18600((ApiAdResponse) list.get(0));
            }
        });
        // Registers the ApiAdResponse creative id read.
        map.put(decodeString(TextUtils.getOffsetAfter("", 0) + 2470,
                (char) (44945 - (ViewConfiguration.getWindowTouchSlop() >> 8)), 21 - View.MeasureSpec.getSize(0))
                .intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$16600((ApiAdResponse) list.get(0));
            }
        });
        // Registers the AdResponse click URL read. This and the next several handlers all take an
        // mvvm AdResponse in entry 0.
        map.put(decodeString(2490 - MotionEvent.axisFromString(""), (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                21 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$16400((AdResponse) list.get(0));
            }
        });
        // Registers the AdResponse image URL read.
        map.put(decodeString(TextUtils.getTrimmedLength("") + 2512, (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                21 - Color.green(0)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$17100((AdResponse) list.get(0));
            }
        });
        // Registers the AdResponse VAST object read.
        map.put(decodeString(TextUtils.indexOf("", "", 0, 0) + 2533, (char) Color.blue(0), 23 - Color.red(0)).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$15700((AdResponse) list.get(0));
            }
        });
        // Registers the AdResponse rich media content read.
        map.put(decodeString(2555 - TextUtils.lastIndexOf("", '0', 0, 0),
                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                29 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$16300((AdResponse) list.get(0));
            }
        });
        // Registers the AdResponse click tracking list read.
        map.put(decodeString(KeyEvent.getDeadChar(0, 0) + 2585, (char) TextUtils.indexOf("", "", 0), 30 - View.resolveSize(0, 0))
                .intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$16000((AdResponse) list.get(0));
            }
        });
        // Registers the AdResponse impression tracking list read.
        map.put(decodeString(2615 - (ViewConfiguration.getPressedStateDuration() >> 16), (char) View.MeasureSpec.getMode(0),
                KeyEvent.getDeadChar(0, 0) + 35).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$15000((AdResponse) list.get(0));
            }
        });
        // Registers the entry point of the VAST path: it takes a VastParsingResult and returns its
        // VastScenario.
        map.put(decodeString(2650 - TextUtils.getTrimmedLength(""), (char) (64354 - (ViewConfiguration.getEdgeSlop() >> 16)),
                14 - MotionEvent.axisFromString("")).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$15800((VastParsingResult) list.get(0));
            }
        });
        int i1 = View.resolveSizeAndState(0, 0, 0) + 2665;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Registers VastScenario → companion scenario.
        map.put(decodeString(i1, (char) (28158 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                24 - View.resolveSize(0, 0)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$15400((VastScenario) list.get(0));
            }
        });
        int i2 = 2689 - KeyEvent.getDeadChar(0, 0);
        char c = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 46955);
        float length = PointF.length(0.0F, 0.0F);
        // Registers companion scenario → resource data.
        map.put(decodeString(i2, c, 27 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$15200((VastCompanionScenario) list.get(0));
            }
        });
        // Registers resource data → static resource.
        map.put(decodeString(TextUtils.indexOf("", "") + 2716, (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                KeyEvent.normalizeMetaState(0) + 17).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$15300((VastScenarioResourceData) list.get(0));
            }
        });
        int i3 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2733;
        long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Registers static resource → uri string.
        map.put(decodeString(i3, (char) ((globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) - 1),
                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 19).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$17500((StaticResource) list.get(0));
            }
        });
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i4 = 2754 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        char c1 = (char) KeyEvent.keyCodeFromString("");
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Registers media-file scenario → creative data.
        map.put(decodeString(i4, c1, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 26).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$15900((VastMediaFileScenario) list.get(0));
            }
        });
        // Registers creative data → id.
        map.put(decodeString(-16774436 - Color.rgb(0, 0, 0), (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                28 - ImageFormat.getBitsPerPixel(0)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$18300((VastScenarioCreativeData) list.get(0));
            }
        });
        int i5 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 2809;
        long uptimeMillis = SystemClock.uptimeMillis();
        // Registers creative data → adId.
        map.put(decodeString(i5, (char) (13858 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 31).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$17300((VastScenarioCreativeData) list.get(0));
            }
        });
        // Registers VastScenario → media-file scenario.
        map.put(decodeString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2840,
                (char) (22501 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 24).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$15100((VastScenario) list.get(0));
            }
        });
        int i6 = 2864 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        char c2 = (char) (AndroidCharacter.getMirror('0') + 57082);
        float minVolume1 = AudioTrack.getMinVolume();
        // Registers media-file scenario → VideoClicks.
        map.put(decodeString(i6, c2, (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 14).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$15600((VastMediaFileScenario) list.get(0));
            }
        });
        // Registers VideoClicks → click-through beacon.
        map.put(decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 2878,
                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                26 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$15500((VideoClicks) list.get(0));
            }
        });
        int i7 = 2904 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        // Registers VideoClicks → list of click tracking beacons.
        map.put(decodeString(i7, (char) (-1 - (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1)),
                (ViewConfiguration.getLongPressTimeout() >> 16) + 31).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$17800((VideoClicks) list.get(0));
            }
        });
        // Registers the second beacon uri reader.
        map.put(decodeString((android.os.Process.getThreadPriority(0) + 20 >> 6) + 2935,
                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), 11 - MotionEvent.axisFromString("")).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$18100((VastBeacon) list.get(0));
            }
        });
        int i8 = Color.red(0) + 2947;
        float minVolume2 = AudioTrack.getMinVolume();
        // Registers the rewarded listener setter: entry 0 is the
        // RewardedAdEventListenerNotifications and entry 1 the rewarded EventListener.
        map.put(decodeString(i8, (char) (31791 - (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1)),
                52 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                SmaatoBridge.access$17900((RewardedAdEventListenerNotifications) list.get(0),
                        (com.smaato.sdk.rewarded.EventListener) list.get(1));
                return null;
            }
        });
        int i9 = 2999 - View.resolveSize(0, 0);
        char c3 = (char) (TextUtils.indexOf("", '0', 0) + 1);
        long uptimeMillis1 = SystemClock.uptimeMillis();
        // Registers the interstitial listener setter: entry 0 is the
        // EventListenerNotificationsInterface and entry 1 the interstitial EventListener.
        map.put(decodeString(i9, c3, (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 55).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                SmaatoBridge.access$17700((EventListenerNotificationsInterface) list.get(0), (EventListener) list.get(1));
                return null;
            }
        });
        // Registers the last handler, BannerView → creative id. With the earlier banner ad space
        // id handler, it covers both banner identifiers.
        map.put(decodeString(TextUtils.indexOf("", "") + 3055, (char) TextUtils.getCapsMode("", 0, 0),
                TextUtils.getOffsetAfter("", 0) + 23).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return SmaatoBridge.access$16500((BannerView) list.get(0));
            }
        });
        int i10 = phaseA + 59;
        phaseB = i10 % 128;
        if (i10 % 2 != 0) {
            int i11 = 91 / 0;
        }
        return map;
    }

    @Override
    final Class resolveClass(String s) {
        switch (s.hashCode()) {
            case -2049897434:
                {
                    float minVolume = AudioTrack.getMinVolume();
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (s.equals(decodeString((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 626,
                            (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                            View.resolveSize(0, 0) + 11).intern())) {
                        // This VideoClicks is the VAST model type that the click accessors above
                        // take as input.
                        return VideoClicks.class;
                    }
                    return null;
                }
            case -1900544603:
                {
                    int i = 1344 - TextUtils.getTrimmedLength("");
                    float length = PointF.length(0.0F, 0.0F);
                    if (s.equals(decodeString(i, (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            25 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                        int i1 = phaseB + 119;
                        phaseA = i1 % 128;
                        if (i1 % 2 == 0) {
                            return VastElementPresenterImpl.class;
                        }
                        return InterstitialAdBaseDelegate.class;
                    }
                    return null;
                }
            case -1861698122:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (s.equals(decodeString(369 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            (char) (KeyEvent.keyCodeFromString("") + 9593),
                            (ViewConfiguration.getTouchSlop() >> 8) + 28).intern())) {
                        // Resolves the interstitial video presenter type, the one accepted by the
                        // presenter-listener handler.
                        return InterstitialVideoAdPresenter.class;
                    }
                    return null;
                }
            case -1769924254:
                {
                    int i = TextUtils.lastIndexOf("", '0', 0, 0) + 772;
                    char c = (char) (37263 - TextUtils.lastIndexOf("", '0', 0));
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (s.equals(decodeString(i, c, 8 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                        return AdObject.class;
                    }
                    return null;
                }
            case -1677935844:
                if (s.equals(decodeString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 511,
                        (char) ((android.os.Process.myPid() >> 22) + 38353), TextUtils.indexOf("", "", 0) + 11).intern())) {
                    // This VideoPlayer comes from the vast.player package. The case at hash
                    // 1737707748 resolves a different VideoPlayer from vast.vastplayer, so the two
                    // names must not be swapped.
                    return VideoPlayer.class;
                }
                return null;
            case -1675718270:
                if (s.equals(decodeString(2117 - TextUtils.indexOf("", '0', 0, 0), (char) (Color.rgb(0, 0, 0) + 16777216),
                        25 - View.MeasureSpec.getMode(0)).intern())) {
                    return EventListener.class;
                }
                return null;
            case -1674650815:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (s.equals(decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 329,
                            (char) ((KeyEvent.getMaxKeyCode() >> 16) + 21172), 27 - TextUtils.indexOf("", "", 0))
                            .intern())) {
                        // InterstitialModuleInterface is also returned for hash 496581789. Two
                        // different names lead to the same class.
                        return InterstitialModuleInterface.class;
                    }
                    return null;
                }
            case -1605194088:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (s.equals(decodeString(748 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            (char) (ViewConfiguration.getScrollBarSize() >> 8), 23 - TextUtils.indexOf("", '0', 0))
                            .intern())) {
                        phaseA = (phaseB + 105) % 128;
                        return RewardedVideoAdPresenter.class;
                    }
                    return null;
                }
            case -1584225191:
                {
                    int i = (ViewConfiguration.getScrollBarSize() >> 8) + 806;
                    char c = (char) (25087 - TextUtils.indexOf("", '0', 0, 0));
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (s.equals(decodeString(i, c, 39 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))
                            .intern())) {
                        // BannerView is also the result for hash 961844241, so two names resolve
                        // to this one class.
                        return BannerView.class;
                    }
                    return null;
                }
            case -1583575161:
                {
                    int i = 420 - Color.red(0);
                    char c = (char) (ViewConfiguration.getTouchSlop() >> 8);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (s.equals(decodeString(i, c, 53 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                        // SmaatoSdkBrowserActivity is also returned for hash 1529031602.
                        return SmaatoSdkBrowserActivity.class;
                    }
                    return null;
                }
            case -1571835843:
                if (s.equals(decodeString((ViewConfiguration.getLongPressTimeout() >> 16) + 1159,
                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        16 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    return InterstitialBase.class;
                }
                return null;
            case -1503687848:
                if (s.equals(decodeString(487 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (char) (55857 - KeyEvent.normalizeMetaState(0)),
                        24 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    phaseB = (phaseA + 7) % 128;
                    return VastVideoPlayerPresenter.class;
                }
                return null;
            case -1440136784:
                if (s.equals(decodeString(ImageFormat.getBitsPerPixel(0) + 586, (char) Color.green(0),
                        Drawable.resolveOpacity(0, 0) + 21).intern())) {
                    return VastCompanionScenario.class;
                }
                return null;
            case -1436015311:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (s.equals(decodeString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1452,
                            (char) (TextUtils.getTrimmedLength("") + 12666),
                            (byte) KeyEvent.getModifierMetaStateMask() + 17).intern())) {
                        return SomaRemoteSource.class;
                    }
                    return null;
                }
            case -1402220894:
                {
                    int i = 1955 - TextUtils.indexOf("", "", 0);
                    float minVolume = AudioTrack.getMinVolume();
                    if (s.equals(decodeString(i, (char) (21822 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                            20 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                        // This LifecycleListener is nested in vast.vastplayer.VideoPlayer. The
                        // case at hash -1219148258 returns the one nested in
                        // vast.player.VideoPlayer.
                        return com.smaato.sdk.video.vast.vastplayer.VideoPlayer.LifecycleListener.class;
                    }
                    return null;
                }
            case -1341412401:
                {
                    int i = KeyEvent.normalizeMetaState(0) + 1370;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (s.equals(decodeString(i, (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                            Color.red(0) + 21).intern())) {
                        return SmaatoSdkViewDelegate.class;
                    }
                    return null;
                }
            case -1233246005:
                if (s.equals(decodeString(KeyEvent.getDeadChar(0, 0) + 699, (char) (View.getDefaultSize(0, 0) + 28965),
                        29 - Color.green(0)).intern())) {
                    return RetainedAdPresenterRepository.class;
                }
                return null;
            case -1219148258:
                {
                    int i = (android.os.Process.myPid() >> 22) + 779;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (s.equals(decodeString(i,
                            (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 16).intern())) {
                        // This LifecycleListener is nested in the vast.player VideoPlayer, not the
                        // vastplayer one.
                        return VideoPlayer.LifecycleListener.class;
                    }
                    return null;
                }
            case -1087751373:
                {
                    int i = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 858;
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (s.equals(decodeString(i, (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                            KeyEvent.getDeadChar(0, 0) + 22).intern())) {
                        return RichMediaAdContentView.class;
                    }
                    return null;
                }
            case -1071862731:
                if (s.equals(decodeString((ViewConfiguration.getEdgeSlop() >> 16) + 2035,
                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        TextUtils.indexOf("", "", 0, 0) + 24).intern())) {
                    phaseB = (phaseA + 89) % 128;
                    return VastScenarioCreativeData.class;
                }
                return null;
            case -1040892388:
                if (s.equals(decodeString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 1992,
                        (char) (50190 - TextUtils.indexOf("", "", 0, 0)), 11 - TextUtils.lastIndexOf("", '0', 0, 0))
                        .intern())) {
                    return VastScenario.class;
                }
                return null;
            case -1025547468:
                {
                    int i = 1322 - View.combineMeasuredStates(0, 0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (s.equals(decodeString(i,
                            (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 23533),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 22).intern())) {
                        return InterstitialAdDelegate.class;
                    }
                    return null;
                }
            case -1013665366:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (s.equals(decodeString(923 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (char) (ViewConfiguration.getTapTimeout() >> 16),
                            17 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                        return RichMediaAdObject.class;
                    }
                    return null;
                }
            case -920640106:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (s.equals(decodeString(1582 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            17 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                        return RewardedAdDelegate.class;
                    }
                    return null;
                }
            case -787846165:
                if (s.equals(decodeString(1546 - (ViewConfiguration.getTouchSlop() >> 8),
                        (char) (View.MeasureSpec.getMode(0) + 54608), View.MeasureSpec.getSize(0) + 36).intern())) {
                    return RewardedAdEventListenerNotifications.class;
                }
                return null;
            case -742272100:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (s.equals(decodeString(1790 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            (char) (41805 - Color.green(0)), (ViewConfiguration.getPressedStateDuration() >> 16) + 39)
                            .intern())) {
                        return VideoWrappedInRichMediaAdResponseParser.class;
                    }
                    return null;
                }
            case -712253219:
                {
                    int i = 899 - (byte) KeyEvent.getModifierMetaStateMask();
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (s.equals(decodeString(i, (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            22 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                        return BannerView.EventListener.class;
                    }
                    return null;
                }
            case -589175173:
                {
                    int i = Drawable.resolveOpacity(0, 0) + 845;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (s.equals(decodeString(i,
                            (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                            13 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                        phaseB = (phaseA + 111) % 128;
                        return AdContentView.class;
                    }
                    return null;
                }
            case -572702516:
                if (s.equals(decodeString(1747 - (ViewConfiguration.getScrollBarSize() >> 8),
                        (char) (1838 - TextUtils.getTrimmedLength("")), 9 - Drawable.resolveOpacity(0, 0)).intern())) {
                    return AdRequest.class;
                }
                return null;
            case -541270242:
                if (s.equals(decodeString(972 - ExpandableListView.getPackedPositionGroup(0L),
                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 52494),
                        13 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    return ApiAdResponse.class;
                }
                return null;
            case -520974940:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (s.equals(decodeString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1736,
                            (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                            10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                        return AdResponse.class;
                    }
                    return null;
                }
            case -385360049:
                if (s.equals(decodeString(691 - (ViewConfiguration.getScrollBarSize() >> 8), (char) (Color.red(0) + 22873),
                        TextUtils.indexOf("", '0', 0) + 9).intern())) {
                    return Metadata.class;
                }
                return null;
            case -323297896:
                if (s.equals(decodeString(606 - View.resolveSizeAndState(0, 0, 0),
                        (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 63032),
                        19 - TextUtils.lastIndexOf("", '0')).intern())) {
                    return VastElementPresenter.class;
                }
                return null;
            case -284636416:
                if (s.equals(decodeString(1669 - View.getDefaultSize(0, 0),
                        (char) (50044 - (ViewConfiguration.getEdgeSlop() >> 16)), 15 - TextUtils.indexOf("", "", 0))
                        .intern())) {
                    return BannerAdRequest.class;
                }
                return null;
            case -273562919:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int i = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 954;
                    char c = (char) (-1 - TextUtils.indexOf("", '0', 0));
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (s.equals(decodeString(i, c, 17 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))
                            .intern())) {
                        return BannerAdPresenter.class;
                    }
                    return null;
                }
            case -270120119:
                {
                    int i = Drawable.resolveOpacity(0, 0) + 1868;
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (s.equals(decodeString(i, (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                            ExpandableListView.getPackedPositionType(0L) + 28).intern())) {
                        int i1 = phaseA + 75;
                        phaseB = i1 % 128;
                        if (i1 % 2 != 0) {
                            return InterstitialAdBase.class;
                        }
                        return MvvmCommonInterface.class;
                    }
                    return null;
                }
            case -19118816:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (s.equals(decodeString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1828,
                            (char) KeyEvent.getDeadChar(0, 0), TextUtils.indexOf("", '0', 0, 0) + 19).intern())) {
                        return ImageAdContentView.class;
                    }
                    return null;
                }
            case -6319260:
                {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (s.equals(decodeString((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1215,
                            (char) (ViewConfiguration.getWindowTouchSlop() >> 8), 27 - Gravity.getAbsoluteGravity(0, 0))
                            .intern())) {
                        return InterstitialAdBaseViewModel.class;
                    }
                    return null;
                }
            case 8254577:
                if (s.equals(decodeString(316 - (ViewConfiguration.getTapTimeout() >> 16),
                        (char) (15532 - TextUtils.indexOf("", '0', 0, 0)),
                        13 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    return DiInterstitial.class;
                }
                return null;
            case 35040560:
                if (s.equals(decodeString(TextUtils.indexOf("", "", 0) + 472, (char) Color.red(0),
                        15 - TextUtils.indexOf("", "", 0)).intern())) {
                    // This is the vast.player VastVideoPlayer. The vast.vastplayer class of the
                    // same simple name is returned at hash 216348240.
                    return VastVideoPlayer.class;
                }
                return null;
            case 38686469:
                if (s.equals(decodeString(View.combineMeasuredStates(0, 0) + 1011,
                        (char) (14886 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                        Gravity.getAbsoluteGravity(0, 0) + 55).intern())) {
                    // Returns the InterstitialAdActivity from the interstitial.view package, the
                    // same class as at hash 578263171. The cases at 794130622 and 847197472 return
                    // com.smaato.sdk.interstitial.InterstitialAdActivity, a different class.
                    return InterstitialAdActivity.class;
                }
                return null;
            case 73990117:
                {
                    int i = -1 - (byte) KeyEvent.getModifierMetaStateMask();
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (s.equals(decodeString(i,
                            (char) (46712 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                            9 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                        return SmaatoSdk.class;
                    }
                    return null;
                }
            case 114527097:
                if (s.equals(decodeString(1772 - Color.blue(0), (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                        MotionEvent.axisFromString("") + 19).intern())) {
                    return VideoResourceCache.class;
                }
                return null;
            case 144295720:
                if (s.equals(decodeString(1914 - (ViewConfiguration.getTouchSlop() >> 8),
                        (char) (24181 - TextUtils.indexOf("", '0', 0)), TextUtils.indexOf("", '0') + 28).intern())) {
                    int i = phaseB + 47;
                    phaseA = i % 128;
                    if (i % 2 == 0) {
                        return com.smaato.sdk.rewarded.EventListener.class;
                    }
                    return com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter.class;
                }
                return null;
            case 181475721:
                if (s.equals(decodeString(880 - (KeyEvent.getMaxKeyCode() >> 16), (char) TextUtils.indexOf("", ""),
                        Color.green(0) + 20).intern())) {
                    return WatermarkImageButton.class;
                }
                return null;
            case 204897024:
                if (s.equals(decodeString((android.os.Process.getThreadPriority(0) + 20 >> 6) + 1391,
                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 61088),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 21).intern())) {
                    return InterstitialAdRequest.class;
                }
                return null;
            case 216348240:
                if (s.equals(decodeString((ViewConfiguration.getPressedStateDuration() >> 16) + 1896,
                        (char) (TextUtils.lastIndexOf("", '0') + 43934), 18 - TextUtils.getTrimmedLength("")).intern())) {
                    // Returns the vastplayer variant of VastVideoPlayer, fully qualified to keep
                    // it apart from the imported vast.player class.
                    return com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer.class;
                }
                return null;
            case 280670893:
                if (s.equals(decodeString(195 - TextUtils.getTrimmedLength(""), (char) KeyEvent.normalizeMetaState(0),
                        31 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    return InterstitialAdPresenter.Listener.class;
                }
                return null;
            case 305949075:
                if (s.equals(decodeString(1527 - TextUtils.indexOf("", ""),
                        (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 31513), 19 - Color.alpha(0))
                        .intern())) {
                    return RewardedAdViewModel.class;
                }
                return null;
            case 312751073:
                {
                    int i = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1975;
                    float length = PointF.length(0.0F, 0.0F);
                    if (s.equals(decodeString(i, (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            16 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                        return VastParsingResult.class;
                    }
                    return null;
                }
            case 320151695:
                if (s.equals(decodeString(TextUtils.indexOf("", '0', 0, 0) + 227,
                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (byte) KeyEvent.getModifierMetaStateMask() + 15).intern())) {
                    return InterstitialAd.class;
                }
                return null;
            case 349056031:
                {
                    int i = View.resolveSizeAndState(0, 0, 0) + 1287;
                    char c = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 14752);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (s.equals(decodeString(i, c,
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 34).intern())) {
                        return EventListenerNotificationsInterface.class;
                    }
                    return null;
                }
            case 452090875:
                if (s.equals(decodeString(1505 - android.os.Process.getGidForName(""),
                        (char) (29399 - Drawable.resolveOpacity(0, 0)),
                        ExpandableListView.getPackedPositionChild(0L) + 22).intern())) {
                    int i = phaseA + 49;
                    phaseB = i % 128;
                    if (i % 2 != 0) {
                        return InterstitialModuleInterface.class;
                    }
                    return SimpleModuleInterface.class;
                }
                return null;
            case 488451095:
                {
                    int i = 283 - Color.green(0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (s.equals(decodeString(i,
                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                            6 - TextUtils.indexOf("", '0')).intern())) {
                        return AdEvent.class;
                    }
                    return null;
                }
            case 496581789:
                {
                    int i = (byte) KeyEvent.getModifierMetaStateMask() + 1470;
                    char c = (char) TextUtils.getOffsetBefore("", 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (s.equals(decodeString(i, c, 38 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                        return InterstitialModuleInterface.class;
                    }
                    return null;
                }
            case 578263171:
                if (s.equals(decodeString(985 - (ViewConfiguration.getTouchSlop() >> 8),
                        (char) (AndroidCharacter.getMirror('0') - 48),
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 26).intern())) {
                    return InterstitialAdActivity.class;
                }
                return null;
            case 588580693:
                {
                    int i = 290 - View.combineMeasuredStates(0, 0);
                    char c = (char) TextUtils.indexOf("", "");
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (s.equals(decodeString(i, c,
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 25).intern())) {
                        return InterstitialAdLoaderPlugin.class;
                    }
                    return null;
                }
            case 597879523:
                {
                    int i = TextUtils.indexOf("", '0') + 1757;
                    char c = (char) (-1 - MotionEvent.axisFromString(""));
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (s.equals(decodeString(i, c, 16 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                        return AdResponseParser.class;
                    }
                    return null;
                }
            case 623119894:
                if (s.equals(decodeString(Color.rgb(0, 0, 0) + 16777738, (char) Color.blue(0),
                        android.os.Process.getGidForName("") + 18).intern())) {
                    return SystemMediaPlayer.class;
                }
                return null;
            case 650807658:
                if (s.equals(decodeString(TextUtils.getOffsetBefore("", 0) + 671,
                        (char) (-1 - android.os.Process.getGidForName("")),
                        20 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    return StateMachine.Listener.class;
                }
                return null;
            case 675758650:
                {
                    int i = (android.os.Process.myPid() >> 22) + 1261;
                    char c = (char) TextUtils.getOffsetBefore("", 0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (s.equals(decodeString(i, c, 27 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                        return EventListenerNotifications.class;
                    }
                    return null;
                }
            case 676623548:
                {
                    int i = (ViewConfiguration.getWindowTouchSlop() >> 8) + 2083;
                    char c = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (s.equals(decodeString(i, c,
                            14 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())) {
                        return StaticResource.class;
                    }
                    return null;
                }
            case 702241176:
                if (s.equals(decodeString(1635 - TextUtils.indexOf("", '0', 0), (char) (-16777216 - Color.rgb(0, 0, 0)),
                        15 - TextUtils.indexOf("", "", 0)).intern())) {
                    return BannerViewModel.class;
                }
                return null;
            case 794130622:
                if (s.equals(decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 9,
                        (char) View.resolveSizeAndState(0, 0, 0), Color.rgb(0, 0, 0) + 16777238).intern())) {
                    // Fully qualified because the import of InterstitialAdActivity refers to the
                    // interstitial.view class. This one is the top-level interstitial-package
                    // activity.
                    return com.smaato.sdk.interstitial.InterstitialAdActivity.class;
                }
                return null;
            case 812241244:
                if (s.equals(decodeString(539 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 46912),
                        22 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    return CompanionPresenterImpl.class;
                }
                return null;
            case 835423389:
                if (s.equals(decodeString(Color.rgb(0, 0, 0) + 16778922, (char) (14141 - TextUtils.indexOf("", "")),
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31).intern())) {
                    return BannerModuleInterface.class;
                }
                return null;
            case 846122526:
                {
                    int i = 1847 - View.resolveSizeAndState(0, 0, 0);
                    char c = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                    float minVolume = AudioTrack.getMinVolume();
                    if (s.equals(decodeString(i, c, 21 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                        return ImageAdResponseParser.class;
                    }
                    return null;
                }
            case 847197472:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (s.equals(decodeString((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 30,
                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16), 49 - TextUtils.lastIndexOf("", '0'))
                            .intern())) {
                        return com.smaato.sdk.interstitial.InterstitialAdActivity.class;
                    }
                    return null;
                }
            case 847587288:
                {
                    int i = 561 - TextUtils.indexOf("", "", 0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (s.equals(decodeString(i,
                            (char) (13946 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                            24 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                        return VastElementPresenterImpl.class;
                    }
                    return null;
                }
            case 884316988:
                if (s.equals(decodeString(647 - (KeyEvent.getMaxKeyCode() >> 16), (char) (ViewConfiguration.getTouchSlop() >> 8),
                        12 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                    return AdInteractor.class;
                }
                return null;
            case 916971807:
                if (s.equals(decodeString(1243 - Color.green(0), (char) Gravity.getAbsoluteGravity(0, 0),
                        (ViewConfiguration.getTouchSlop() >> 8) + 18).intern())) {
                    return SmaatoSdkViewModel.class;
                }
                return null;
            case 961844241:
                if (s.equals(decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 797, (char) TextUtils.getTrimmedLength(""),
                        10 - TextUtils.indexOf("", "")).intern())) {
                    return BannerView.class;
                }
                return null;
            case 967684716:
                {
                    int i = 81 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    float minVolume = AudioTrack.getMinVolume();
                    if (s.equals(decodeString(i, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            TextUtils.lastIndexOf("", '0', 0) + 31).intern())) {
                        // Returns the imported RewardedInterstitialAdActivity from
                        // rewarded.widget, as does hash 1512520214. The fall-through after the
                        // switch returns a different class of the same simple name.
                        return RewardedInterstitialAdActivity.class;
                    }
                    return null;
                }
            case 973798583:
                if (s.equals(decodeString(728 - View.resolveSize(0, 0), (char) (Color.rgb(0, 0, 0) + 16777216),
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 19).intern())) {
                    return RewardedAdPresenter.class;
                }
                return null;
            case 1060616468:
                {
                    int i = (ViewConfiguration.getWindowTouchSlop() >> 8) + 2059;
                    char c = (char) View.resolveSizeAndState(0, 0, 0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (s.equals(decodeString(i, c,
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 23).intern())) {
                        return VastScenarioResourceData.class;
                    }
                    return null;
                }
            case 1119630518:
                if (s.equals(decodeString(1651 - Color.blue(0), (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        (byte) KeyEvent.getModifierMetaStateMask() + 19).intern())) {
                    return BannerViewDelegate.class;
                }
                return null;
            case 1162892950:
                if (s.equals(decodeString(659 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (char) (42145 - TextUtils.lastIndexOf("", '0')), Color.argb(0, 0, 0, 0) + 12).intern())) {
                    return StateMachine.class;
                }
                return null;
            case 1178278880:
                {
                    int i = View.MeasureSpec.makeMeasureSpec(0, 0) + 2097;
                    char c = (char) View.getDefaultSize(0, 0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (s.equals(decodeString(i, c, 22 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                        // The rewarded-package EventListener, distinct from the interstitial
                        // EventListener at hash -1675718270. It is the type the rewarded listener
                        // handler expects for its second argument.
                        return com.smaato.sdk.rewarded.EventListener.class;
                    }
                    return null;
                }
            case 1266924544:
                if (s.equals(decodeString(1175 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (char) View.resolveSize(0, 0), TextUtils.getOffsetBefore("", 0) + 18).intern())) {
                    return InterstitialAdBase.class;
                }
                return null;
            case 1348788149:
                if (s.equals(decodeString(1193 - KeyEvent.getDeadChar(0, 0), (char) (View.resolveSize(0, 0) + 32888),
                        ExpandableListView.getPackedPositionChild(0L) + 24).intern())) {
                    return InterstitialAdViewModel.class;
                }
                return null;
            case 1404027096:
                if (s.equals(decodeString(240 - (ViewConfiguration.getEdgeSlop() >> 16),
                        (char) ((android.os.Process.myTid() >> 22) + 42422), 43 - KeyEvent.keyCodeFromString(""))
                        .intern())) {
                    return InterstitialServerAdFormatResolvingFunction.class;
                }
                return null;
            case 1467009488:
                if (s.equals(decodeString(637 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        (char) (21910 - ExpandableListView.getPackedPositionType(0L)),
                        10 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    return VastBeacon.class;
                }
                return null;
            case 1512520214:
                if (s.equals(decodeString(111 - View.combineMeasuredStates(0, 0),
                        (char) ExpandableListView.getPackedPositionGroup(0L), 61 - Color.alpha(0)).intern())) {
                    return RewardedInterstitialAdActivity.class;
                }
                return null;
            case 1529031602:
                if (s.equals(decodeString(TextUtils.indexOf("", '0', 0, 0) + 397,
                        (char) (ViewConfiguration.getWindowTouchSlop() >> 8), 24 - TextUtils.getOffsetBefore("", 0))
                        .intern())) {
                    return SmaatoSdkBrowserActivity.class;
                }
                return null;
            case 1607887623:
                {
                    int i = View.MeasureSpec.makeMeasureSpec(0, 0) + 1600;
                    char c = (char) KeyEvent.keyCodeFromString("");
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (s.equals(decodeString(i, c, 37 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                        return RewardedAdsModuleInterface.class;
                    }
                    return null;
                }
            case 1682698788:
                {
                    int i = (android.os.Process.myTid() >> 22) + 2004;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (s.equals(decodeString(i,
                            (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 12358),
                            21 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                        return VastMediaFileScenario.class;
                    }
                    return null;
                }
            case 1737707748:
                {
                    int i = 1941 - TextUtils.indexOf("", "");
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (s.equals(decodeString(i, (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 7255),
                            TextUtils.indexOf("", "") + 14).intern())) {
                        // The vastplayer VideoPlayer, kept apart from the vast.player VideoPlayer
                        // at hash -1677935844.
                        return com.smaato.sdk.video.vast.vastplayer.VideoPlayer.class;
                    }
                    return null;
                }
            case 1758259732:
                {
                    int i = TextUtils.lastIndexOf("", '0') + 941;
                    char c = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (s.equals(decodeString(i, c, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 14).intern())) {
                        return BaseAdPresenter.class;
                    }
                    return null;
                }
            case 1839156017:
                if (s.equals(decodeString((ViewConfiguration.getWindowTouchSlop() >> 8) + 1066,
                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        34 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    // A confirmed match here leaves the switch instead of returning, so control
                    // reaches the shared return after it. The case at hash 2025864597 does the
                    // same.
                    break;
                }
                return null;
            case 1943455869:
                if (s.equals(decodeString(TextUtils.getCapsMode("", 0, 0) + 1425, (char) (KeyEvent.getMaxKeyCode() >> 16),
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 28).intern())) {
                    return InterstitialSomaRemoteSource.class;
                }
                return null;
            case 2016637657:
                {
                    int i = Color.green(0) + 172;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (s.equals(decodeString(i,
                            (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                            23 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                        return InterstitialAdPresenter.class;
                    }
                    return null;
                }
            case 2025864597:
                if (s.equals(decodeString(1100 - TextUtils.indexOf("", "", 0), (char) TextUtils.indexOf("", ""),
                        59 - View.resolveSize(0, 0)).intern())) {
                    break;
                }
                return null;
            case 2065545547:
                if (s.equals(decodeString(KeyEvent.getDeadChar(0, 0) + 2025, (char) (ImageFormat.getBitsPerPixel(0) + 1),
                        TextUtils.lastIndexOf("", '0') + 11).intern())) {
                    return Advertiser.class;
                }
                return null;
            case 2067789221:
                if (s.equals(decodeString(357 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        (char) (Color.red(0) + 50008), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11)
                        .intern())) {
                    return AdPresenter.class;
                }
                return null;
            case 2106788284:
                if (s.equals(decodeString(KeyEvent.keyCodeFromString("") + 1412, (char) KeyEvent.keyCodeFromString(""),
                        12 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                    int i = phaseA + 69;
                    phaseB = i % 128;
                    if (i % 2 != 0) {
                        return AdEvent.class;
                    }
                    return SomaAdRequest.class;
                }
                return null;
            case 2127198333:
                if (s.equals(decodeString(1684 - (ViewConfiguration.getPressedStateDuration() >> 16),
                        (char) (Color.rgb(0, 0, 0) + 16777216), (ViewConfiguration.getTouchSlop() >> 8) + 22).intern())) {
                    int i = phaseA + 53;
                    phaseB = i % 128;
                    if (i % 2 != 0) {
                        return null;
                    }
                    return BannerSomaRemoteSource.class;
                }
                return null;
            default:
                return null;
        }
        // Reached only by the two cases that break out of the switch. It is the rewarded.view
        // RewardedInterstitialAdActivity, not the rewarded.widget class returned at hashes
        // 967684716 and 1512520214.
        return com.smaato.sdk.rewarded.view.RewardedInterstitialAdActivity.class;
    }

    /**
     * Hands the listener to the presenter's setListener. It is reached from the handler through
     * access$18500.
     */
    private static void attachPresenterListener(InterstitialVideoAdPresenter presenter, InterstitialAdPresenter.Listener listener) {
        phaseB = (phaseA + 53) % 128;
        presenter.setListener(listener);
        int i = phaseA + 121;
        phaseB = i % 128;
        if (i % 2 != 0) {
            int i1 = 45 / 0;
        }
    }

    /**
     * Reads the body getter of ApiAdResponse for access$18600.
     */
    private static byte[] body(ApiAdResponse response) {
        phaseA = (phaseB + 23) % 128;
        byte[] body = response.getBody();
        phaseB = (phaseA + 7) % 128;
        return body;
    }

    /**
     * Reads the creative id getter on the BannerView itself.
     */
    private static String bannerCreativeId(BannerView view) {
        int i = phaseA + 33;
        phaseB = i % 128;
        if (i % 2 != 0) {
            view.getCreativeId();
            throw null;
        }
        return view.getCreativeId();
    }

    /**
     * Reads the public uri field of StaticResource for access$17500.
     */
    private static String staticResourceUri(StaticResource resource) {
        phaseB = (phaseA + 27) % 128;
        String uri = resource.uri;
        phaseA = (phaseB + 107) % 128;
        return uri;
    }

    /**
     * Reads the vastScenarioCreativeData field of a media-file scenario.
     */
    private static VastScenarioCreativeData creativeData(VastMediaFileScenario scenario) {
        int i = phaseA + 101;
        phaseB = i % 128;
        int i1 = i % 2;
        VastScenarioCreativeData vastScenarioCreativeData = scenario.vastScenarioCreativeData;
        if (i1 != 0) {
            throw null;
        }
        return vastScenarioCreativeData;
    }

    /**
     * Reads the adId field of creative data.
     */
    private static String adId(VastScenarioCreativeData data) {
        int i = phaseA + 125;
        phaseB = i % 128;
        int i1 = i % 2;
        String adId = data.adId;
        if (i1 != 0) {
            throw null;
        }
        return adId;
    }

    // Decodes a slice of the encoded string table.
    private static String decodeString(int offset, char key, int length) {
        // Holds a single shared lock, because the running position lives in the static
        // DecoderState.index and would be overwritten by a concurrent caller. A length of 0
        // returns an empty string without touching the table, and a negative length throws
        // NegativeArraySizeException at the allocation.
        synchronized (DecoderState.lock) {
            char[] cs = new char[length];
            DecoderState.index = 0;
            while (true) {
                int i2 = DecoderState.index;
                if (i2 >= length) {
                    return new String(cs);
                }
                // i2 * decodeKey is computed first, then the two XORs, all in long arithmetic
                // after char promotion. The cast back to char keeps the low 16 bits. At i2 = 0 the
                // middle term is 0, so the first output char is encodedChars[offset] ^ key. An
                // offset + i2 at or past 3078 throws ArrayIndexOutOfBoundsException.
                cs[i2] = (char) (int) (encodedChars[offset + i2] ^ i2 * decodeKey ^ key);
                i2++;
                // Stored back so the loop test at the top reads the advanced position. The index
                // is reset to 0 at the start of each call.
                DecoderState.index = i2;
            }
        }
    }

    /**
     * Reads the vastMediaFileScenario field of a VastScenario.
     */
    private static VastMediaFileScenario vastMediaFileScenario(VastScenario scenario) {
        phaseA = (phaseB + 105) % 128;
        VastMediaFileScenario vastMediaFileScenario = scenario.vastMediaFileScenario;
        phaseB = (phaseA + 77) % 128;
        return vastMediaFileScenario;
    }

    /**
     * Reads the videoClicks field of a media-file scenario.
     */
    private static VideoClicks videoClicks(VastMediaFileScenario scenario) {
        int i = phaseA + 87;
        phaseB = i % 128;
        int i1 = i % 2;
        VideoClicks videoClicks = scenario.videoClicks;
        if (i1 != 0) {
            throw null;
        }
        int i2 = phaseB + 61;
        phaseA = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return videoClicks;
    }

    /**
     * Returns the clickTrackings field as a raw List typed to VastBeacon. The element type is not
     * checked here, so a wrong element type only surfaces when a caller casts an entry.
     */
    private static List<VastBeacon> clickTrackings(VideoClicks clicks) {
        phaseB = (phaseA + 15) % 128;
        List clickTrackings = clicks.clickTrackings;
        phaseA = (phaseB + 105) % 128;
        return clickTrackings;
    }

    /**
     * Reads the ad space id getter of InterstitialAdBase.
     */
    private static String interstitialAdSpaceId(InterstitialAdBase base) {
        phaseB = (phaseA + 19) % 128;
        String adSpaceId = base.getAdSpaceId();
        int i = phaseA + 83;
        phaseB = i % 128;
        if (i % 2 != 0) {
            int i1 = 64 / 0;
        }
        return adSpaceId;
    }

    /**
     * Reads the companionClickThrough string field.
     */
    private static String companionClickThrough(VastCompanionScenario scenario) {
        phaseA = (phaseB + 115) % 128;
        String companionClickThrough = scenario.companionClickThrough;
        phaseB = (phaseA + 7) % 128;
        return companionClickThrough;
    }

    /**
     * Reads the ad space id getter on BannerView.
     */
    private static String bannerAdSpaceId(BannerView view) {
        int i = phaseA + 19;
        phaseB = i % 128;
        if (i % 2 != 0) {
            view.getAdSpaceId();
            throw null;
        }
        String adSpaceId = view.getAdSpaceId();
        phaseA = (phaseB + 105) % 128;
        return adSpaceId;
    }

    /**
     * Reads the id field of creative data, as opposed to adId.
     */
    private static String creativeDataId(VastScenarioCreativeData data) {
        int i = phaseA + 27;
        phaseB = i % 128;
        int i1 = i % 2;
        String id = data.id;
        if (i1 != 0) {
            throw null;
        }
        return id;
    }

    /**
     * Reads the clickThrough beacon field of VideoClicks.
     */
    private static VastBeacon clickThrough(VideoClicks clicks) {
        phaseA = (phaseB + 83) % 128;
        VastBeacon clickThrough = clicks.clickThrough;
        phaseA = (phaseB + 117) % 128;
        return clickThrough;
    }

    /**
     * Calls setEventListener on the interstitial notifications object.
     */
    private static void attachEventListener(EventListenerNotificationsInterface notifications, EventListener listener) {
        int i = phaseB + 41;
        phaseA = i % 128;
        int i1 = i % 2;
        notifications.setEventListener(listener);
        if (i1 == 0) {
            throw null;
        }
        phaseA = (phaseB + 61) % 128;
    }

    /**
     * Reads the session id getter of InterstitialAdBase.
     */
    private static String interstitialSessionId(InterstitialAdBase base) {
        int i = phaseB + 45;
        phaseA = i % 128;
        if (i % 2 == 0) {
            base.getSessionId();
            throw null;
        }
        String sessionId = base.getSessionId();
        int i1 = phaseA + 49;
        phaseB = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return sessionId;
    }

    /**
     * Calls setEventListener on the banner view.
     */
    private static void attachBannerListener(BannerView view, BannerView.EventListener listener) {
        int i = phaseA + 63;
        phaseB = i % 128;
        int i1 = i % 2;
        view.setEventListener(listener);
        if (i1 != 0) {
            throw null;
        }
        phaseB = (phaseA + 51) % 128;
    }

    /**
     * Adds the listener to the interactor's state notifications.
     */
    private static void addStateListener(AdInteractor interactor, StateMachine.Listener listener) {
        int i = phaseB + 33;
        phaseA = i % 128;
        int i1 = i % 2;
        interactor.addStateListener(listener);
        if (i1 == 0) {
            throw null;
        }
    }

    /**
     * Reads the vastScenario field of the parsing result.
     */
    private static VastScenario vastScenario(VastParsingResult result) {
        int i = phaseA + 69;
        phaseB = i % 128;
        int i1 = i % 2;
        VastScenario vastScenario = result.vastScenario;
        if (i1 != 0) {
            int i2 = 98 / 0;
        }
        return vastScenario;
    }

    /**
     * Reads the vastCompanionScenario field of a VastScenario.
     */
    private static VastCompanionScenario vastCompanionScenario(VastScenario scenario) {
        phaseB = (phaseA + 35) % 128;
        VastCompanionScenario vastCompanionScenario = scenario.vastCompanionScenario;
        phaseB = (phaseA + 45) % 128;
        return vastCompanionScenario;
    }

    /**
     * Reads the resourceData field of a companion scenario.
     */
    private static VastScenarioResourceData resourceData(VastCompanionScenario scenario) {
        int i = phaseB + 17;
        phaseA = i % 128;
        int i1 = i % 2;
        VastScenarioResourceData resourceData = scenario.resourceData;
        if (i1 == 0) {
            int i2 = 9 / 0;
        }
        int i2 = phaseB + 17;
        phaseA = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return resourceData;
    }

    /**
     * Reads the staticResources field of resource data. Despite the plural field name, its type is
     * a single StaticResource.
     */
    private static StaticResource staticResources(VastScenarioResourceData data) {
        phaseB = (phaseA + 49) % 128;
        StaticResource staticResources = data.staticResources;
        int i = phaseA + 5;
        phaseB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return staticResources;
    }

    /**
     * Calls setEventListener on the rewarded notifications object.
     */
    private static void attachRewardedListener(RewardedAdEventListenerNotifications notifications,
            com.smaato.sdk.rewarded.EventListener listener) {
        phaseA = (phaseB + 85) % 128;
        notifications.setEventListener(listener);
        phaseB = (phaseA + 105) % 128;
    }

    /**
     * Throws its argument unchanged. Because T is inferred as an unchecked type at the call site
     * and the cast is erased, a checked exception passes through without the caller declaring it.
     * The RuntimeException return type exists only so callers can write "throw rethrow(...)"; the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
