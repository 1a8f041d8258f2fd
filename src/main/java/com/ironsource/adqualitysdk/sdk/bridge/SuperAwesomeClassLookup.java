/*
 * Connects a host to the tv.superawesome ad SDK classes: it resolves names to SDK classes,
 * registers three named handlers, and reports the SDK version. The handlers turn an SAAd into
 * JSON, return the video ad listener, and attach a listener to a banner. Every name it compares or
 * registers is built at run time by one of two static decoders, $decode and $secretC, from numeric
 * arguments and the static key fields below. Both decoders lock a shared state object for the
 * whole of a decode, so concurrent calls cannot mix their intermediate values. Two static counters
 * are advanced modulo 128 as methods run, and several methods branch on their parity.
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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import tv.superawesome.lib.samodelspace.saad.SAAd;
import tv.superawesome.lib.samodelspace.saad.SACreative;
import tv.superawesome.lib.samodelspace.saad.SACreativeFormat;
import tv.superawesome.lib.samodelspace.saad.SADetails;
import tv.superawesome.lib.samodelspace.saad.SAMedia;
import tv.superawesome.lib.samodelspace.saad.SAResponse;
import tv.superawesome.lib.samodelspace.vastad.SAVASTAd;
import tv.superawesome.lib.samodelspace.vastad.SAVASTMedia;
import tv.superawesome.lib.sawebplayer.SAWebPlayer;
import tv.superawesome.lib.sawebplayer.SAWebView;
import tv.superawesome.sdk.publisher.AwesomeAds;
import tv.superawesome.sdk.publisher.SABannerAd;
import tv.superawesome.sdk.publisher.SAEvent;
import tv.superawesome.sdk.publisher.SAInterface;
import tv.superawesome.sdk.publisher.SAInterstitialAd;
import tv.superawesome.sdk.publisher.SAVersion;
import tv.superawesome.sdk.publisher.SAVideoActivity;
import tv.superawesome.sdk.publisher.SAVideoAd;
import tv.superawesome.sdk.publisher.SAVideoClick;
import tv.superawesome.sdk.publisher.managed.AdViewJavaScriptBridge;
import tv.superawesome.sdk.publisher.managed.SACustomWebView;
import tv.superawesome.sdk.publisher.managed.SAManagedAdActivity;
import tv.superawesome.sdk.publisher.managed.SAManagedAdView;
import tv.superawesome.sdk.publisher.video.AdVideoPlayerControllerView;
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayer;
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayerController;
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayerControllerView;
import tv.superawesome.sdk.publisher.videoPlayer.VideoPlayerActivity;
import tv.superawesome.sdk.publisher.videoPlayer.VideoPlayerController;

/**
 * Supplies the three hooks it overrides from BridgeBase: the handler map, the class lookup by name
 * and the SDK version string; the rest is private helpers those hooks call.
 */
public final class SuperAwesomeClassLookup extends BridgeBase {

    /**
     * Each update of this counter or stateNext stores a non-negative sum modulo 128, so both stay
     * within 0 to 127 and never overflow.
     */
    private static int stateIndex = 1;
    private static int stateNext;
    /**
     * Read by $decode in place of byteData whenever byteData is null; entries are treated exactly
     * like byte entries but keep 16 bits.
     */
    private static short[] shortData;
    /**
     * Added to every $decode offset to turn the caller's large offset into an index into byteData
     * or shortData.
     */
    private static int keyOffset = -1274778089;
    /**
     * Added to the length argument of $decode to form the first decoded character, which comes
     * from no table entry.
     */
    private static int saltA = -1676931217;
    /**
     * Added to the salt argument of $decode to give the character count; a sum of exactly -1 tells
     * $decode to read the count from the table instead.
     */
    private static int keyShift = 83;
    /**
     * Preferred table for $decode; each entry is added to the argument, narrowed to a byte and
     * XORed with keyIndex before it is added to the previous character.
     */
    private static byte[] byteData = {};
    /**
     * This field, lookupKeyB and charKey are XORed into every character $secretC produces, after
     * its rolling mask.
     */
    private static long lookupKeyA = 0L;
    private static int lookupKeyB = 0;
    private static char charKey = '\u14f8';

    /**
     * Hands appVersion to BridgeBase unchanged; this class keeps no instance state of its own.
     */
    public SuperAwesomeClassLookup(String appVersion) {
        super(appVersion);
    }

    /**
     * Returns the listener held by SAVideoAd's static getter; the second handler in createHandlers
     * is its caller.
     */
    private static SAInterface getVideoListener() {
        int state = stateNext + 91;
        stateIndex = state % 128;
        if (state % 2 == 0) {
            SAVideoAd.getListener();
            throw null;
        }
        return SAVideoAd.getListener();
    }

    /**
     * Builds a new map on every call, so callers do not share handler registrations. Three
     * handlers are put under decoded names; a repeated key would let the later put replace the
     * earlier one. Each handler reads its arguments by position from the list, so a list that is
     * too short fails with IndexOutOfBoundsException and an argument of the wrong type with
     * ClassCastException.
     */
    @Override
    final Map<String, Handler2> createHandlers() {
        Map<String, Handler2> handlers = new HashMap<>();
        // The decoder arguments come from Android calls on zero or empty input, such as
        // Color.green(0), which is 0, and TextUtils.indexOf on an empty string, which is -1,
        // combined with large constants.
        int jsonOffset = 1274778420 - (ViewConfiguration.getTapTimeout() >> 16);
        short jsonArgument = (short) (11 - TextUtils.indexOf("", '0', 0, 0));
        int jsonFirstChar = Color.green(0) + 1676931314;
        byte jsonKeyIndex = (byte) (android.os.Process.myTid() >> 22);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The salt is the sign of the timeout (-1, 0 or 1) minus 85; when the timeout is positive
        // this gives -84, which keyShift 83 raises to -1, so $decode reads the name's length from
        // its table.
        handlers.put($decode(jsonOffset, jsonArgument, jsonFirstChar, jsonKeyIndex,
                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 85).intern(), new Handler2() {
            // Casts the first argument to SAAd and returns the JSONObject that adToJson builds
            // from it; the CallContext is not used.
            @Override
            public final Object handle(List<Object> objects, CallContext ctx) {
                int state = SuperAwesomeClassLookup.stateIndex + 83;
                SuperAwesomeClassLookup.stateNext = state % 128;
                int parity = state % 2;
                JSONObject adToJson = SuperAwesomeClassLookup.adToJson((SAAd) objects.get(0));
                if (parity != 0) {
                    int unused = 49 / 0;
                }
                return adToJson;
            }

        });
        handlers.put($decode(1274778433 - (ViewConfiguration.getPressedStateDuration() >> 16),
                (short) (-126 - (ViewConfiguration.getEdgeSlop() >> 16)), 1676931320 - Color.blue(0),
                (byte) (ViewConfiguration.getPressedStateDuration() >> 16),
                (ViewConfiguration.getLongPressTimeout() >> 16) - 84).intern(), new Handler2() {
            // Ignores both its argument list and context and returns whatever getVideoListener
            // yields, which may be null if no listener was set.
            @Override
            public final Object handle(List<Object> objects, CallContext ctx) {
                SuperAwesomeClassLookup.stateNext = (SuperAwesomeClassLookup.stateIndex + 37) % 128;
                SAInterface saInterface = SuperAwesomeClassLookup.getVideoListener();
                SuperAwesomeClassLookup.stateIndex = (SuperAwesomeClassLookup.stateNext + 11) % 128;
                return saInterface;
            }

        });
        int listenerOffset = TextUtils.getOffsetBefore("", 0) + 1274778451;
        short listenerArgument = (short) (Color.green(0) + 90);
        int listenerFirstChar = View.combineMeasuredStates(0, 0) + 1676931332;
        byte listenerKeyIndex = (byte) KeyEvent.normalizeMetaState(0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // As for the first key, a positive elapsedRealtime makes the salt -84, so this name's
        // length also comes from the table.
        handlers.put($decode(listenerOffset, listenerArgument, listenerFirstChar, listenerKeyIndex,
                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 85).intern(), new Handler2() {
            // Expects the banner at index 0 and the listener at index 1, attaches one to the other
            // through setBannerListener and returns null, as there is no result.
            @Override
            public final Object handle(List<Object> objects, CallContext ctx) {
                SABannerAd banner = (SABannerAd) objects.get(0);
                SAInterface saInterface = (SAInterface) objects.get(1);
                SuperAwesomeClassLookup.stateIndex = (SuperAwesomeClassLookup.stateNext + 63) % 128;
                SuperAwesomeClassLookup.setBannerListener(banner, saInterface);
                int state = SuperAwesomeClassLookup.stateNext + 97;
                SuperAwesomeClassLookup.stateIndex = state % 128;
                if (state % 2 == 0) {
                    throw null;
                }
                return null;
            }

        });
        int state = stateIndex + 21;
        stateNext = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return handlers;
    }

    /**
     * Returns the SDK class for a given name, or null when either the hash or the decoded
     * comparison fails. Some classes appear under two hash cases (SAManagedAdActivity,
     * VideoPlayerActivity and SAInterstitialAd), so two distinct names resolve to each of them. A
     * null name throws NullPointerException at hashCode.
     */
    @Override
    final Class findClassByName(String name) {
        // Matches the name's hash first, then the decoded class name
        switch (name.hashCode()) {
            case -1959951430:
                // The equals check is what decides the match; a different string that only shares
                // this hash code gets null.
                if (name.equals($secretC("",
                        (char) (9135 - Drawable.resolveOpacity(0, 0)), "\0\0\0\0",
                        (ViewConfiguration.getJumpTapTimeout() >> 16) - 1291269306, "").intern())) {
                    return AdVideoPlayerControllerView.class;
                }
                return null;
            case -1855458488:
                if (name.equals($secretC("",
                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), "\0\0\0\0",
                        -1 - TextUtils.indexOf("", '0'), "").intern())) {
                    return IVideoPlayerControllerView.Listener.class;
                }
                return null;
            case -1788589794:
                {
                    // Each ternary of this shape reduces a reading to its sign, -1, 0 or 1, before
                    // the sign is folded into a decoder argument.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (name.equals($secretC("",
                            (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1), "\0\0\0\0",
                            ViewConfiguration.getTapTimeout() >> 16, "").intern())) {
                        stateIndex = (stateNext + 51) % 128;
                        return AdViewJavaScriptBridge.class;
                    }
                    return null;
                }
            case -1718372116:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int offset = 1274778414 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    short argument = (short) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 117);
                    int firstChar = (android.os.Process.myPid() >> 22) + 1676931300;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Like the other $decode calls, this one passes a salt near -84, so whether
                    // the length comes from the table depends on the sign reading being 1.
                    if (name.equals($decode(offset, argument, firstChar,
                            (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                            -84 - KeyEvent.normalizeMetaState(0)).intern())) {
                        return SAEvent.class;
                    }
                    return null;
                }
            case -1711491530:
                if (name.equals($secretC("", (char) KeyEvent.normalizeMetaState(0),
                        "\0\0\0\0", ExpandableListView.getPackedPositionGroup(0L) - 744873547,
                        "").intern())) {
                    return SAMedia.class;
                }
                return null;
            case -1305374924:
                if (name.equals($decode(Color.alpha(0) + 1274778322, (short) (41 - View.resolveSizeAndState(0, 0, 0)),
                        1676931333 - (ViewConfiguration.getEdgeSlop() >> 16),
                        (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        -84 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    // This class is also returned by the case for hash 1067523235, whose decoded
                    // name differs.
                    return SAManagedAdActivity.class;
                }
                return null;
            case -1292741795:
                {
                    char key = (char) (-1 - android.os.Process.getGidForName(""));
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals($secretC("", key, "\0\0\0\0",
                            packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                            "").intern())) {
                        return SAVASTAd.class;
                    }
                    return null;
                }
            case -1246480821:
                if (name.equals($secretC("",
                        (char) (Color.rgb(0, 0, 0) + 16833708), "\0\0\0\0", TextUtils.getTrimmedLength("") + 1626561678,
                        "").intern())) {
                    stateIndex = (stateNext + 69) % 128;
                    return VideoPlayerActivity.class;
                }
                return null;
            case -983382056:
                {
                    char key = (char) TextUtils.indexOf("", "", 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals($secretC("",
                            key, "\0\0\0\0", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1489386991,
                            "").intern())) {
                        stateNext = (stateIndex + 89) % 128;
                        return VideoPlayerController.class;
                    }
                    return null;
                }
            case -926853969:
                {
                    char key = (char) Color.blue(0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (name.equals($secretC("", key, "\0\0\0\0",
                            1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), "")
                            .intern())) {
                        return SAResponse.class;
                    }
                    return null;
                }
            case -877887884:
                if (name.equals($secretC("",
                        (char) (56303 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), "\0\0\0\0",
                        android.os.Process.getGidForName("") + 1, "").intern())) {
                    return IVideoPlayerControllerView.class;
                }
                return null;
            case -844831949:
                if (name.equals($secretC("",
                        (char) KeyEvent.getDeadChar(0, 0), "\0\0\0\0", Color.blue(0), "")
                        .intern())) {
                    stateIndex = (stateNext + 65) % 128;
                    return IVideoPlayer.class;
                }
                return null;
            case -499959157:
                if (name.equals($secretC("",
                        (char) TextUtils.getTrimmedLength(""), "\0\0\0\0", -235887371 - MotionEvent.axisFromString(""),
                        "").intern())) {
                    stateNext = (stateIndex + 99) % 128;
                    return SAInterface.class;
                }
                return null;
            case -279114759:
                {
                    int offset = TextUtils.indexOf("", '0', 0, 0) + 1274778243;
                    short argument = (short) (ExpandableListView.getPackedPositionGroup(0L) - 29);
                    int firstChar = 1676931333 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    byte keyIndex = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (name.equals($decode(offset, argument, firstChar, keyIndex,
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 85).intern())) {
                        // Same class as the case for hash -1246480821, reached through a $decode
                        // name where that case uses $secretC.
                        return VideoPlayerActivity.class;
                    }
                    return null;
                }
            case -258874416:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals($secretC("",
                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1), "\0\0\0\0",
                            TextUtils.lastIndexOf("", '0', 0) - 1466224653, "").intern())) {
                        return SAVideoAd.class;
                    }
                    return null;
                }
            case 2537233:
                if (name.equals($secretC("",
                        (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 7370), "\0\0\0\0",
                        ViewConfiguration.getScrollBarSize() >> 8, "").intern())) {
                    return SAAd.class;
                }
                return null;
            case 102107741:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals($decode((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                            + 1274778121, (short) (TextUtils.lastIndexOf("", '0', 0) - 21),
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1676931300, (byte) View.resolveSize(0, 0),
                            -84 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                        return SAInterstitialAd.class;
                    }
                    return null;
                }
            case 347965699:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals($secretC("",
                            (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 47628), "\0\0\0\0",
                            minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1, "").intern())) {
                        return IVideoPlayerController.Listener.class;
                    }
                    return null;
                }
            case 511814123:
                {
                    int offset = 1274778379 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    short argument = (short) (-87 - Drawable.resolveOpacity(0, 0));
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals($decode(offset, argument,
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1676931299,
                            (byte) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                            -84 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                        stateNext = (stateIndex + 87) % 128;
                        // The counter update here only touches stateNext; the returned class does
                        // not depend on it.
                        return SAWebView.class;
                    }
                    return null;
                }
            case 562364207:
                {
                    char key = (char) ExpandableListView.getPackedPositionType(0L);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (name.equals($secretC("",
                            key, "\0\0\0\0", complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                            "").intern())) {
                        return IVideoPlayerController.class;
                    }
                    return null;
                }
            case 690451442:
                if (name.equals($secretC("",
                        (char) (58907 - TextUtils.lastIndexOf("", '0')), "\0\0\0\0", KeyEvent.getDeadChar(0, 0),
                        "").intern())) {
                    return AdViewJavaScriptBridge.Listener.class;
                }
                return null;
            case 816054202:
                if (name.equals($secretC("",
                        (char) (30254 - TextUtils.getCapsMode("", 0, 0)), "\0\0\0\0", -1757169067 - Color.rgb(0, 0, 0),
                        "").intern())) {
                    return SACustomWebView.class;
                }
                return null;
            case 846064660:
                {
                    int offset = 1274778404 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    short argument = (short) ((ViewConfiguration.getEdgeSlop() >> 16) + 3);
                    int firstChar = TextUtils.indexOf("", "", 0, 0) + 1676931300;
                    byte keyIndex = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (name.equals($decode(offset, argument, firstChar, keyIndex,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 85).intern())) {
                        return SADetails.class;
                    }
                    return null;
                }
            case 912139882:
                if (name.equals($secretC("",
                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), "\0\0\0\0",
                        KeyEvent.normalizeMetaState(0) + 1442393249, "").intern())) {
                    int state = stateNext + 73;
                    stateIndex = state % 128;
                    if (state % 2 == 0) {
                        return IVideoPlayerControllerView.Listener.class;
                    }
                    return SAVASTMedia.class;
                }
                return null;
            case 947295484:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1274778182;
                    short argument = (short) (TextUtils.indexOf("", "", 0) - 18);
                    int firstChar = 1676931299 - TextUtils.lastIndexOf("", '0', 0, 0);
                    byte keyIndex = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals($decode(offset, argument, firstChar, keyIndex,
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 84).intern())) {
                        // A match breaks out of the switch instead of returning, so this name
                        // resolves to SAVideoActivity at the end of the method.
                        break;
                    }
                    return null;
                }
            case 1067523235:
                {
                    int offset = 1274778303 - Color.alpha(0);
                    short argument = (short) (TextUtils.indexOf("", "", 0) + 50);
                    int firstChar = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1676931300;
                    byte keyIndex = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals($decode(offset, argument, firstChar, keyIndex,
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 85).intern())) {
                        return SAManagedAdActivity.class;
                    }
                    return null;
                }
            case 1179812605:
                {
                    int offset = TextUtils.getCapsMode("", 0, 0) + 1274778137;
                    short argument = (short) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 13);
                    int firstChar = 1676931333 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    byte keyIndex = (byte) Color.red(0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (name.equals($decode(offset, argument, firstChar, keyIndex,
                            -83 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                        // Same class as the case for hash 102107741, under a second decoded name.
                        return SAInterstitialAd.class;
                    }
                    return null;
                }
            case 1233891357:
                if (name.equals($secretC("", (char) Color.alpha(0),
                        "\0\0\0\0", AndroidCharacter.getMirror('0') - 48, "").intern())) {
                    int state = stateIndex + 99;
                    stateNext = state % 128;
                    if (state % 2 != 0) {
                        return SAVASTMedia.class;
                    }
                    return SACreative.class;
                }
                return null;
            case 1635726011:
                {
                    char key = (char) View.resolveSizeAndState(0, 0, 0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (name.equals($secretC("", key,
                            "\0\0\0\0", (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1,
                            "").intern())) {
                        return SAVideoClick.class;
                    }
                    return null;
                }
            case 1852615901:
                if (name.equals($secretC("",
                        (char) (-1 - android.os.Process.getGidForName("")), "\0\0\0\0", -1 - TextUtils.indexOf("", '0'),
                        "").intern())) {
                    return SABannerAd.class;
                }
                return null;
            case 1864912441:
                {
                    char key = (char) (28335 - ImageFormat.getBitsPerPixel(0));
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals($secretC("",
                            key, "\0\0\0\0", 1324095908 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            "").intern())) {
                        return SAManagedAdView.class;
                    }
                    return null;
                }
            case 1888267954:
                {
                    int offset = TextUtils.indexOf("", '0', 0) + 1274778199;
                    short argument = (short) (TextUtils.getOffsetAfter("", 0) + 107);
                    int firstChar = (ViewConfiguration.getPressedStateDuration() >> 16) + 1676931333;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals($decode(offset, argument, firstChar,
                            (byte) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                            -83 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                        int state = stateNext + 73;
                        stateIndex = state % 128;
                        if (state % 2 == 0) {
                            return SAVASTMedia.class;
                        }
                        // Breaking out here also lands on the SAVideoActivity return after the
                        // switch.
                        break;
                    }
                    return null;
                }
            case 1968274797:
                {
                    char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    float length = PointF.length(0.0F, 0.0F);
                    if (name.equals($secretC("", key, "\0\0\0\0",
                            length > 0.0F ? 1 : length == 0.0F ? 0 : -1, "").intern())) {
                        return AwesomeAds.class;
                    }
                    return null;
                }
            case 1976248583:
                {
                    int offset = 1274778100 - TextUtils.lastIndexOf("", '0');
                    short argument = (short) (-71 - TextUtils.lastIndexOf("", '0'));
                    int firstChar = 1676931290 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (name.equals($decode(offset, argument, firstChar,
                            (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                            View.combineMeasuredStates(0, 0) - 84).intern())) {
                        return IVideoPlayer.Listener.class;
                    }
                    return null;
                }
            case 2044807796:
                if (name.equals($decode(Color.red(0) + 1274778388, (short) (74 - TextUtils.lastIndexOf("", '0', 0, 0)),
                        (android.os.Process.myPid() >> 22) + 1676931300, (byte) KeyEvent.keyCodeFromString(""),
                        android.os.Process.getGidForName("") - 83).intern())) {
                    return SACreativeFormat.class;
                }
                return null;
            case 2057982119:
                {
                    char key = (char) View.resolveSizeAndState(0, 0, 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals($secretC("", key,
                            "\0\0\0\0", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1588057951,
                            "").intern())) {
                        int state = stateNext + 37;
                        stateIndex = state % 128;
                        if (state % 2 == 0) {
                            return null;
                        }
                        return SAWebPlayer.class;
                    }
                    return null;
                }
            default:
                return null;
        }
        // Reached only through the two break statements, in the cases for hashes 947295484 and
        // 1888267954; every other path returns inside the switch.
        return SAVideoActivity.class;
    }

    /**
     * Serialises the ad with its own writeToJson; a null ad throws NullPointerException, and the
     * JSON is returned as built, without changes.
     */
    private static JSONObject adToJson(final SAAd ad) {
        stateIndex = (stateNext + 91) % 128;
        final JSONObject adJson = ad.writeToJson();
        stateNext = (stateIndex + 91) % 128;
        return adJson;
    }

    /**
     * Asks SAVersion for the SDK version number. Catching Throwable rather than Exception also
     * covers errors such as NoClassDefFoundError, and any of them switches to the registry
     * fallback instead of failing.
     */
    @Override
    public final String getSdkVersion() {
        int state = stateNext + 113;
        stateIndex = state % 128;
        int parity = state % 2;
        String sdkVersion;
        try {
            if (parity == 0) {
                SAVersion.getSDKVersionNumber();
                throw null;
            }
            sdkVersion = SAVersion.getSDKVersionNumber();
        } catch (Throwable error) {
            // The fallback asks the ServiceLocator registry for a value stored under the SAVersion
            // class and a decoded key, and returns it as given.
            return ServiceLocator.getInstance().getRegistry()
                    .get(SAVersion.class,
                    $decode(1274778089 - View.resolveSizeAndState(0, 0, 0), (short) (TextUtils.indexOf("", '0', 0, 0) + 84),
                    1676931311 - Drawable.resolveOpacity(0, 0), (byte) Color.argb(0, 0, 0, 0), -84 - Color.green(0))
                    .intern());
        }
        stateIndex = (stateNext + 103) % 128;
        return sdkVersion;
    }

    // Decodes a string from the byte or short table, each character relative to the previous one
    private static String $decode(int offset, short argument, int length, byte keyIndex, int salt) {
        String decoded;
        // The loop keeps its position, key, counter and previous character in static DecodeState
        // fields shared by all callers; without this lock two concurrent decodes would read and
        // overwrite each other's values.
        synchronized (DecodeState.lock) {
            StringBuilder result = new StringBuilder();
            int shift = keyShift;
            // Character count n is salt plus keyShift; for example a salt of -84 with keyShift 83
            // gives -1, the marker for a count stored in the table.
            int effectiveShift = salt + shift;
            boolean useLongShift = effectiveShift == -1;
            if (useLongShift) {
                // With the marker, n is the table entry at base = keyOffset + offset plus
                // keyShift, narrowed to byte or short, so a large sum wraps.
                byte[] bytes = byteData;
                if (bytes != null) {
                    effectiveShift = (byte) (bytes[keyOffset + offset] + shift);
                } else {
                    effectiveShift = (short) (shortData[keyOffset + offset] + shift);
                }
            }
            // A count of zero or less appends nothing and skips all table reads.
            if (effectiveShift > 0) {
                // Start index worked through: with a table count it is base + n - 1, and the loop
                // reads downward to base + 1, the n - 1 slots after the count; with a literal
                // count it starts at base + n - 2 and ends at base.
                DecodeState.arrayIndex = offset + effectiveShift - 2 + keyOffset + (useLongShift ? 1 : 0);
                DecodeState.bits = keyIndex;
                // The first character is length plus saltA, cast to char so only the low 16 bits
                // remain; it needs no table entry.
                result.append(DecodeState.current = (char) (length + saltA));
                DecodeState.previous = DecodeState.current;
                DecodeState.counter = 1;
                // The counter starts at 1 because the first character is already appended, so the
                // loop adds n - 1 more and the result has n characters.
                while (DecodeState.counter < effectiveShift) {
                    byte[] bytes = byteData;
                    if (bytes != null) {
                        byte charCode = bytes[DecodeState.arrayIndex--];
                        // Each character is the previous one plus (entry + argument), narrowed to
                        // a byte and XORed with keyIndex. For example, previous 'A' (65), entry
                        // plus argument 3 and keyIndex 0 give 'D' (68). Char arithmetic wraps
                        // modulo 65536, so negative deltas step backward.
                        DecodeState.current = (char) (DecodeState.previous + ((byte) (charCode + argument) ^ DecodeState.bits));
                    } else {
                        short charCode = shortData[DecodeState.arrayIndex--];
                        // Same step for the 16-bit table: the sum is narrowed to a short before
                        // the XOR, so the deltas can exceed the byte range.
                        DecodeState.current = (char) (DecodeState.previous + ((short) (charCode + argument) ^ DecodeState.bits));
                    }
                    result.append(DecodeState.current);
                    DecodeState.previous = DecodeState.current;
                    DecodeState.counter++;
                }
            }
            decoded = result.toString();
        }
        return decoded;
    }

    // Decodes a string with a four-word rolling key derived from s3 and s2
    private static String $secretC(String s, char c, String s2, int i, String s3) {
        // A null s3, s2 or s leaves its array null, and the clone or length read under the lock
        // then throws NullPointerException.
        char[] cArr = s3 != null ? s3.toCharArray() : null;
        char[] cArr2 = s2 != null ? s2.toCharArray() : null;
        char[] cArr3 = s != null ? s.toCharArray() : null;
        // CipherState.index and CipherState.current are shared static fields, so the whole pass
        // runs under the lock to keep concurrent decodes apart.
        synchronized (CipherState.lock) {
            // Working copies of the two key arrays are rewritten as the key rolls forward while
            // the output is produced.
            char[] cArr5 = cArr.clone();
            char[] cArr6 = cArr2.clone();
            // The char argument c is XORed into the first word of the s3 key, and i is added to
            // the third word of the s2 key, wrapping within 16 bits.
            cArr5[0] = (char) (c ^ cArr5[0]);
            cArr6[2] += (char) i;
            int length = cArr3.length;
            char[] cArr7 = new char[length];
            CipherState.index = 0;
            // One output character is produced for each character of s, so the result is as long
            // as s.
            while (CipherState.index < length) {
                int d = CipherState.index;
                int i2 = (d + 2) % 4;
                int d3 = (d + 3) % 4;
                // For position d the mask is (word[d % 4] * 32718 + carry[(d + 2) % 4]) % 65535.
                // With chars at most 65535 the largest sum, about 2,144,239,665, still fits in an
                // int. Example: word 2 and carry 5 give 65436 + 5 = 65441, below 65535, so the
                // mask is 65441.
                int product = cArr5[d % 4] * 32718;
                char next = cArr6[i2];
                char mixed = (char) ((product + next) % 65535);
                CipherState.current = mixed;
                // The new carry at (d + 3) % 4 is the quotient of that word's product plus the
                // same carry by 65535. That word then takes the mask, so later positions see both
                // updates.
                cArr6[d3] = (char) ((cArr5[d3] * 32718 + next) / 65535);
                cArr5[d3] = mixed;
                int position = CipherState.index;
                // Output is the mask XOR the input character XOR the three key fields; the long
                // lookupKeyA widens the expression, and the char cast keeps only its low 16 bits.
                cArr7[position] = (char) (mixed ^ cArr3[position] ^ lookupKeyA ^ lookupKeyB ^ charKey);
                CipherState.index = position + 1;
            }
            return new String(cArr7);
        }
    }

    /**
     * Forwards the listener to the banner's setListener; the third handler calls this, and a null
     * banner throws NullPointerException.
     */
    private static void setBannerListener(final SABannerAd banner, final SAInterface saInterface) {
        stateIndex = (stateNext + 59) % 128;
        banner.setListener(saInterface);
        stateIndex = (stateNext + 75) % 128;
    }
}
