/*
 * Exposes parts of the Vungle ad SDK to a bridge by name. findClassByName picks a Vungle class by
 * switching on the lookup name's hash code and then checking equality against a string built by
 * one of the two decoders. createHandlers returns a map from decoded names to handlers; each
 * handler unpacks a positional argument list and calls one static accessor on Advertisement,
 * Placement or Repository. getCachedName scans VungleApiClient's String constants once, caches the
 * part of the first match before a separator, and resolveSecondPart returns the part after a
 * separator. Almost every method also updates the static branchSeed and branchCounter fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.vungle.warren.AdActivity;
import com.vungle.warren.AdvertisementPresentationFactory;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleApiClient;
import com.vungle.warren.VungleBanner;
import com.vungle.warren.model.Advertisement;
import com.vungle.warren.model.Placement;
import com.vungle.warren.model.Report;
import com.vungle.warren.persistence.Repository;
import com.vungle.warren.ui.VungleActivity;
import com.vungle.warren.ui.VungleWebViewActivity;
import com.vungle.warren.ui.contract.AdContract;
import com.vungle.warren.ui.contract.LocalAdContract;
import com.vungle.warren.ui.contract.WebAdContract;
import com.vungle.warren.ui.presenter.LocalAdPresenter;
import com.vungle.warren.ui.presenter.MRAIDAdPresenter;
import com.vungle.warren.ui.view.LocalAdView;
import com.vungle.warren.ui.view.MRAIDAdView;
import com.vungle.warren.ui.view.VungleBannerView;
import com.vungle.warren.ui.view.VungleNativeView;
import com.vungle.warren.ui.view.VungleWebClient;
import com.vungle.warren.ui.view.WebViewAPI;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Overrides the BridgeBase hooks createHandlers, findClassByName and getCachedName, and also
 * resolveSecondPart. The instance keeps only the cached name; everything else is static and shared
 * by all instances.
 */
public final class ClassNameResolver extends BridgeBase {
    /**
     * Shared by every instance and thread. Each update stores a sum modulo 128, so the value stays
     * in 0..127. The parity of a sum picks between two paths; for example, with branchCounter at
     * 0, one pass of the findConfigKey loop sets branchSeed to 91 % 128 = 91.
     */
    private static int branchSeed = 1;
    /**
     * Updated together with branchSeed, always as a sum taken modulo 128, so both fields stay in
     * 0..127.
     */
    private static int branchCounter;
    /**
     * Folded by XOR into every output char of decodeWithEncryption. The expression is computed as
     * a long, and the cast back to char keeps only the low 16 bits.
     */
    private static long mixKey = 1008023331162892476L;
    /**
     * Folded by XOR into every output char of decodeWithXOR. The cast to char keeps only the low
     * 16 bits of this long.
     */
    private static long xorKey = -7600208864456954284L;
    /**
     * Also XORed into each decodeWithEncryption output char, together with mixKey and mixInt.
     */
    private static char mixChar;
    private static int mixInt;

    /**
     * Filled by the first getCachedName call whose scan succeeds. A null scan result leaves this
     * null, so the next call scans the constants again.
     */
    private String cachedName;

    /**
     * Passes the argument unchanged to BridgeBase; nothing else is set up here.
     */
    public ClassNameResolver(final String str) {
        super(str);
    }

    // Scans the static final String constants of VungleApiClient for the first matching prefix.
    private static String findConfigKey() {
        // Comes from apiClientClass, which yields VungleApiClient.class and advances
        // branchCounter.
        Class apiClientClass = apiClientClass();
        ServiceLocator.getInstance().getFieldScanner();
        // The modifier values 8 and 16 match java.lang.reflect.Modifier.STATIC and Modifier.FINAL,
        // so only String fields that carry both are kept.
        FieldFilter filter = FieldFinder.newBuilder().ofType(String.class).withModifiers(8).andModifiers(16).build();
        // The scanner decides the order of the returned fields, so "first match" means first in
        // this list.
        List<Field> fields = ServiceLocator.getInstance().getFieldScanner().findFields(apiClientClass, filter);
        // Any exception ends the whole scan with null rather than skipping one field. That covers
        // a failing Field.get, or a null constant value reaching startsWith.
        try {
            Iterator iterator = fields.iterator();
            while (iterator.hasNext()) {
                int i = branchCounter + 91;
                branchSeed = i % 128;
                // Passing null as the receiver works because the filter admits only static fields.
                String value = (String) ((Field) iterator.next()).get(null);
                boolean matches;
                // The counter's parity selects one of two prefix keys for the first test. If that
                // test fails, a third prefix is tried on the same value.
                if (i % 2 == 0) {
                    matches = value.startsWith(decodeWithXOR("",
                            -16760897 >> Color.rgb(1, 1, 1)).intern());
                } else {
                    matches = value.startsWith(decodeWithXOR("",
                            -16760897 - Color.rgb(0, 0, 0)).intern());
                }
                // This is the fallback prefix test. Its key includes the sign of
                // complexToFloat(0), so the exact key follows from that call's result.
                if (!matches) {
                    branchCounter = (branchSeed + 29) % 128;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    matches = value.startsWith(decodeWithXOR("",
                            15427 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern());
                }
                // A field that matches no prefix is skipped after advancing branchCounter, and the
                // scan moves on.
                if (!matches) {
                    branchCounter = (branchSeed + 77) % 128;
                    continue;
                }
                // String.split treats the separator as a regular expression. Index 0 is the text
                // before the first match, or the whole value when the separator does not occur.
                String key = value.split(decodeWithXOR("",
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 46091).intern())[0];
                branchSeed = (branchCounter + 7) % 128;
                return key;
            }
        } catch (Exception e) {
            return null;
        }
        // The list ran out with no prefix match, so no key is reported.
        return null;
    }

    /**
     * Returns VungleApiClient.class, which findConfigKey uses as the class to scan. It also
     * advances branchCounter from branchSeed.
     */
    private static Class apiClientClass() {
        int i = branchSeed;
        int i1 = i + 107;
        branchCounter = i1 % 128;
        if (i1 % 2 != 0) {
            Class<VungleApiClient> cls = VungleApiClient.class;
            throw null;
        }
        Class<VungleApiClient> cls = VungleApiClient.class;
        i += 57;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return cls;
    }

    /**
     * Returns the raw Map that Advertisement.getDownloadableUrls gives back, without any copy or
     * conversion, and advances the shared counters.
     */
    private static Map<String, String> readDownloadableUrls(Advertisement advertisement) {
        int i = branchCounter + 5;
        branchSeed = i % 128;
        int i1 = i % 2;
        Map downloadableUrls = advertisement.getDownloadableUrls();
        if (i1 == 0) {
            int i2 = 88 / 0;
        }
        branchCounter = (branchSeed + 97) % 128;
        return downloadableUrls;
    }

    /**
     * The download-URL handler in createHandlers calls this, which in turn delegates to
     * readDownloadableUrls.
     */
    static Map getDownloadUrls(Advertisement advertisement) {
        int i = branchSeed + 95;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            readDownloadableUrls(advertisement);
            throw null;
        }
        return readDownloadableUrls(advertisement);
    }

    /**
     * The ad-market-id handler calls this. The value comes from readAdMarketId unchanged.
     */
    static String getAdMarketId(Advertisement advertisement) {
        branchSeed = (branchCounter + 101) % 128;
        String adMarketId = readAdMarketId(advertisement);
        int i = branchCounter + 71;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return adMarketId;
    }

    /**
     * The incentivized-flag handler calls this. It returns whatever Placement.isIncentivized
     * reports, via readIncentivized.
     */
    static boolean isPlacementIncentivized(Placement placement) {
        branchSeed = (branchCounter + 47) % 128;
        boolean incentivized = readIncentivized(placement);
        branchSeed = (branchCounter + 79) % 128;
        return incentivized;
    }

    /**
     * The campaign handler calls this. The value comes from readCampaign unchanged.
     */
    static String getCampaign(Advertisement advertisement) {
        int i = branchCounter + 47;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            readCampaign(advertisement);
            throw null;
        }
        String campaign = readCampaign(advertisement);
        branchCounter = (branchSeed + 79) % 128;
        return campaign;
    }

    /**
     * The placement handler calls this with a Repository and a placement id string. The result
     * comes from findPlacement.
     */
    static Placement loadPlacement(Repository repository, String str) {
        branchSeed = (branchCounter + 125) % 128;
        Placement placement = findPlacement(repository, str);
        int i = branchSeed + 97;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return placement;
    }

    /**
     * Reads Advertisement.getCampaign, advancing branchSeed from branchCounter before and after
     * the call.
     */
    private static String readCampaign(Advertisement advertisement) {
        int i = branchCounter + 101;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            advertisement.getCampaign();
            throw null;
        }
        String campaign = advertisement.getCampaign();
        int i1 = branchCounter + 29;
        branchSeed = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return campaign;
    }

    /**
     * Reads Placement.isIncentivized after advancing branchCounter from branchSeed.
     */
    private static boolean readIncentivized(Placement placement) {
        int i = branchSeed + 7;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            placement.isIncentivized();
            throw null;
        }
        return placement.isIncentivized();
    }

    /**
     * Builds a new HashMap with five entries on every call; nothing is cached between calls. Each
     * handler ignores callContext and reads arguments by position. A list that is too short raises
     * IndexOutOfBoundsException, and a wrong argument type raises ClassCastException.
     */
    @Override
    final Map<String, Handler2> createHandlers() {
        Map<String, Handler2> map = new HashMap<>();
        // The first key adds the sign of uptimeMillis to its decoder key, so the string built
        // depends on that platform value.
        long uptimeMillis = SystemClock.uptimeMillis();
        map.put(decodeWithXOR("",
                2100 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // The argument list must hold a Repository at index 0 and a placement id String at
                // index 1.
                return ClassNameResolver.loadPlacement((Repository) list.get(0), (String) list.get(1));
            }
        });
        map.put(decodeWithEncryption("",
                (char) (42943 - TextUtils.lastIndexOf("", '0', 0)), "",
                ViewConfiguration.getKeyRepeatTimeout() >> 16, "").intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // The argument list must hold a Placement at index 0; the boolean result is boxed
                // on return.
                return ClassNameResolver.isPlacementIncentivized((Placement) list.get(0));
            }
        });
        long elapsedRealtime = SystemClock.elapsedRealtime();
        map.put(decodeWithXOR("",
                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 23080).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // The argument list must hold an Advertisement at index 0; the handler returns its
                // ad market id.
                return ClassNameResolver.getAdMarketId((Advertisement) list.get(0));
            }
        });
        map.put(decodeWithEncryption("",
                (char) (-1 - TextUtils.indexOf("", '0')), "",
                343612716 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "").intern(),
                new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // The argument list must hold an Advertisement at index 0; the handler returns its
                // campaign string.
                return ClassNameResolver.getCampaign((Advertisement) list.get(0));
            }
        });
        map.put(decodeWithXOR("",
                47869 - ExpandableListView.getPackedPositionGroup(0L)).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // The argument list must hold an Advertisement at index 0; the handler returns its
                // downloadable-URL map as is.
                return ClassNameResolver.getDownloadUrls((Advertisement) list.get(0));
            }
        });
        // The shared counters advance once more after all five entries are in place.
        int i = branchSeed + 85;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 89 / 0;
        }
        return map;
    }

    /**
     * Returns element 1 of the cached name after splitting it on a decoded separator, or null when
     * getCachedName yields null. If the separator does not occur in the cached value, split
     * returns one element and indexing [1] throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final String resolveSecondPart() {
        int i = branchSeed + 55;
        branchCounter = i % 128;
        String name;
        if (i % 2 != 0) {
            name = getCachedName();
            int i1 = 11 / 0;
            if (name == null) {
                return null;
            }
        } else {
            name = getCachedName();
            if (name == null) {
                return null;
            }
        }
        // This runs only after a non-null name was found, so the split below never sees null.
        branchCounter = (branchSeed + 89) % 128;
        float maxVolume = AudioTrack.getMaxVolume();
        // The separator key includes the sign of AudioTrack.getMaxVolume(), and the string is
        // split as a regular expression.
        return name.split(decodeWithEncryption("", (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 19931),
                "", View.MeasureSpec.getSize(0) + 1761134994, "")
                .intern())[1];
    }

    /**
     * Scans lazily. onNameResolved receives every scan result, including null, and a null result
     * is not kept, so a later call triggers a new scan and another notification.
     */
    @Override
    public final String getCachedName() {
        if (cachedName == null) {
            branchSeed = (branchCounter + 17) % 128;
            onNameResolved(cachedName = findConfigKey());
        }
        // Reads the field into a local after the optional scan, so the value returned is the one
        // present at that point.
        String name = cachedName;
        branchCounter = (branchSeed + 59) % 128;
        return name;
    }

    /**
     * Loads the Placement for id str from the repository and returns what get() on the load result
     * yields, cast to Placement.
     */
    private static Placement findPlacement(Repository repository, String str) {
        int i = branchSeed + 61;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            Placement placement = (Placement) repository.load(str, Placement.class).get();
            throw null;
        }
        Placement placement = (Placement) repository.load(str, Placement.class).get();
        // The counters advance again after the load and before the placement is returned.
        int i1 = branchSeed + 95;
        branchCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 16 / 0;
        }
        return placement;
    }

    // Decodes an obfuscated string literal with a rolling key state.
    private static String decodeWithEncryption(String input, char seed, String state, int stateOffset, String key) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] inputChars = input != null ? input.toCharArray() : null;
        // CipherState.position and lastValue are shared static fields. The lock keeps two decodes
        // from advancing the same position at once.
        synchronized (CipherState.lock) {
            char[] keyCopy = keyChars.clone();
            char[] stateCopy = stateChars.clone();
            // This seeding step is the only place seed is used; later chars depend on it through
            // the rolling key.
            keyCopy[0] = (char) (seed ^ keyCopy[0]);
            // stateOffset enters only through stateCopy[2], which feeds the first output char at
            // position 0.
            stateCopy[2] += (char) stateOffset;
            int length = inputChars.length;
            char[] out = new char[length];
            CipherState.position = 0;
            while (true) {
                int i1 = CipherState.position;
                if (i1 >= length) {
                    return new String(out);
                }
                // For position p, the state slot (p+2)%4 is read, and key slot p%4 and state slot
                // (p+3)%4 are overwritten below. Example: p=0 reads state[2] and rewrites key[3]
                // and state[3].
                int i2 = (i1 + 2) % 4;
                int i3 = (i1 + 3) % 4;
                int i4 = keyCopy[i1 % 4] * 32718;
                char c1 = stateCopy[i2];
                // The modulo keeps the value in 0..65534. Worked example: key[0]=1 and state[2]=2
                // give (32718+2)%65535 = 32720.
                char c2 = (char) ((i4 + c1) % 65535);
                CipherState.lastValue = c2;
                // Stores the carry of the same style of product. Worked example: key[3]=0 and
                // state[2]=2 give (0+2)/65535 = 0.
                stateCopy[i3] = (char) ((keyCopy[i3] * 32718 + c1) / 65535);
                // The new char becomes key material for a later position, so each output depends
                // on everything produced before it.
                keyCopy[i3] = c2;
                int i5 = CipherState.position;
                // The input char is XORed with the rolling value and the three mix fields. Only
                // the low 16 bits survive the cast to char.
                out[i5] = (char) (c2 ^ inputChars[i5] ^ mixKey ^ mixInt ^ mixChar);
                CipherState.position = i5 + 1;
            }
        }
    }

    // Maps a lookup name to the matching Vungle class, or null when none matches.
    @Override
    final Class findClassByName(String name) {
        // The hash code only narrows the candidates; each case still checks equals against its
        // decoded string, so a different name with the same hash returns null. A null name throws
        // NullPointerException here.
        switch (name.hashCode()) {
            case -2075872274:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (name.equals(decodeWithEncryption("",
                            (char) (64197 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                            "",
                            1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            "").intern())) {
                        // Each case whose string matches returns its class; a case whose string
                        // does not match returns null at once, without trying other cases.
                        return MRAIDAdPresenter.class;
                    }
                    return null;
                }
            case -2012803321:
                {
                    char c = (char) (32326 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (name.equals(decodeWithEncryption("",
                            c, "", (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                            "").intern())) {
                        // VungleNativeView is also returned by case 156342925, so two distinct
                        // lookup names resolve to this class.
                        return VungleNativeView.class;
                    }
                    return null;
                }
            case -1853707364:
                if (name.equals(decodeWithXOR("",
                        64679 - (android.os.Process.myPid() >> 22)).intern())) {
                    // VungleBannerView is also returned by case 315438882.
                    return VungleBannerView.class;
                }
                return null;
            case -1850654380:
                {
                    char c = (char) (29973 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decodeWithEncryption("", c, "",
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                            "").intern())) {
                        // Both parity branches return Report.class; only the counter update comes
                        // before them.
                        int i = branchCounter + 19;
                        branchSeed = i % 128;
                        if (i % 2 == 0) {
                            return Report.class;
                        }
                        return Report.class;
                    }
                    return null;
                }
            case -1836618638:
                if (name.equals(decodeWithXOR("",
                        TextUtils.lastIndexOf("", '0', 0) + 18060).intern())) {
                    int i = branchCounter + 93;
                    branchSeed = i % 128;
                    if (i % 2 == 0) {
                        // Both branches return AdActivity.class, so the result does not depend on
                        // the counter's parity.
                        return AdActivity.class;
                    }
                    return AdActivity.class;
                }
                return null;
            case -1740904301:
                if (name.equals(decodeWithXOR("",
                        35363 - Color.green(0)).intern())) {
                    return LocalAdView.class;
                }
                return null;
            case -1721428911:
                if (name.equals(decodeWithEncryption("", (char) (-16749974 - Color.rgb(0, 0, 0)),
                        "", TextUtils.getOffsetBefore("", 0), "")
                        .intern())) {
                    branchCounter = (branchSeed + 15) % 128;
                    return Vungle.class;
                }
                return null;
            case -1057659822:
                if (name.equals(decodeWithEncryption("",
                        (char) TextUtils.indexOf("", "", 0), "",
                        ViewConfiguration.getMaximumFlingVelocity() >> 16, "").intern())) {
                    int i = branchSeed + 1;
                    branchCounter = i % 128;
                    if (i % 2 != 0) {
                        return AdContract.AdvertisementPresenter.EventListener.class;
                    }
                    return AdContract.AdvertisementPresenter.EventListener.class;
                }
                return null;
            case -965507231:
                if (name.equals(decodeWithEncryption("",
                        (char) (ImageFormat.getBitsPerPixel(0) + 1), "",
                        TextUtils.lastIndexOf("", '0') + 1, "").intern())) {
                    branchCounter = (branchSeed + 111) % 128;
                    return WebViewAPI.class;
                }
                return null;
            case -899612152:
                if (name.equals(decodeWithXOR("",
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 57973).intern())) {
                    // VungleWebViewActivity is also returned by case 505165239.
                    return VungleWebViewActivity.class;
                }
                return null;
            case -828205665:
                if (name.equals(decodeWithXOR("",
                        Color.green(0) + 30431).intern())) {
                    return MRAIDAdView.class;
                }
                return null;
            case -747599243:
                if (name.equals(decodeWithXOR("",
                        58309 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    return AdContract.class;
                }
                return null;
            case -498060603:
                if (name.equals(decodeWithEncryption("",
                        (char) TextUtils.indexOf("", "", 0, 0), "",
                        -1115220132 - View.combineMeasuredStates(0, 0), "").intern())) {
                    int i = branchSeed + 73;
                    branchCounter = i % 128;
                    if (i % 2 != 0) {
                        return Placement.class;
                    }
                    return Placement.class;
                }
                return null;
            case -350701718:
                if (name.equals(decodeWithXOR("",
                        25163 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    return Repository.class;
                }
                return null;
            case -92732536:
                if (name.equals(decodeWithEncryption("",
                        (char) (31797 - TextUtils.indexOf("", "", 0)), "",
                        View.combineMeasuredStates(0, 0), "").intern())) {
                    // VungleBanner is also returned by case 1766407901.
                    return VungleBanner.class;
                }
                return null;
            case 156342925:
                {
                    float length = PointF.length(0.0F, 0.0F);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (name.equals(decodeWithEncryption("",
                            (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 2314), "",
                            complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1, "")
                            .intern())) {
                        return VungleNativeView.class;
                    }
                    return null;
                }
            case 315438882:
                if (name.equals(decodeWithEncryption("",
                        (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 63105), "",
                        ViewConfiguration.getTouchSlop() >> 8, "").intern())) {
                    return VungleBannerView.class;
                }
                return null;
            case 332396988:
                if (name.equals(decodeWithXOR("",
                        ExpandableListView.getPackedPositionGroup(0L) + 61441).intern())) {
                    return WebAdContract.WebAdView.class;
                }
                return null;
            case 505165239:
                if (name.equals(decodeWithXOR("",
                        TextUtils.lastIndexOf("", '0') + 37398).intern())) {
                    return VungleWebViewActivity.class;
                }
                return null;
            case 670892517:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(decodeWithEncryption("",
                            (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1113),
                            "",
                            -1414637816 - (ViewConfiguration.getPressedStateDuration() >> 16),
                            "").intern())) {
                        int i = branchCounter + 125;
                        branchSeed = i % 128;
                        if (i % 2 == 0) {
                            return Advertisement.class;
                        }
                        return Advertisement.class;
                    }
                    return null;
                }
            case 746354589:
                {
                    char c = (char) (Color.argb(0, 0, 0, 0) + 13571);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (name.equals(decodeWithEncryption("",
                            c, "", 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                            "").intern())) {
                        return LocalAdContract.LocalPresenter.class;
                    }
                    return null;
                }
            case 798818448:
                {
                    char c = (char) TextUtils.getTrimmedLength("");
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decodeWithEncryption("", c,
                            "",
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 415578546,
                            "").intern())) {
                        branchCounter = (branchSeed + 67) % 128;
                        return LocalAdContract.LocalView.class;
                    }
                    return null;
                }
            case 1033471823:
                {
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals(decodeWithXOR("",
                            3019 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                        // Exits the switch instead of returning, so a match here yields
                        // VungleActivity.class from the statement after the switch.
                        break;
                    }
                    return null;
                }
            case 1110462460:
                if (name.equals(decodeWithEncryption("",
                        (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 45820), "",
                        1031921673 - View.combineMeasuredStates(0, 0), "").intern())) {
                    return WebViewAPI.MRAIDDelegate.class;
                }
                return null;
            case 1205766784:
                if (name.equals(decodeWithEncryption("",
                        (char) (58534 - ExpandableListView.getPackedPositionType(0L)), "",
                        KeyEvent.keyCodeFromString(""), "").intern())) {
                    // Also leaves the switch, so this name resolves to VungleActivity.class as
                    // well.
                    break;
                }
                return null;
            case 1208038126:
                if (name.equals(decodeWithEncryption("",
                        (char) (27365 - (byte) KeyEvent.getModifierMetaStateMask()), "",
                        -717627157 - View.resolveSizeAndState(0, 0, 0), "").intern())) {
                    branchSeed = (branchCounter + 101) % 128;
                    return VungleWebClient.class;
                }
                return null;
            case 1230133745:
                if (name.equals(decodeWithEncryption("",
                        (char) (50647 - ExpandableListView.getPackedPositionChild(0L)), "",
                        Gravity.getAbsoluteGravity(0, 0), "").intern())) {
                    return WebAdContract.WebAdPresenter.class;
                }
                return null;
            case 1461477995:
                if (name.equals(decodeWithEncryption("",
                        (char) (31267 - TextUtils.indexOf("", "", 0)), "",
                        View.MeasureSpec.getSize(0), "").intern())) {
                    return AdvertisementPresentationFactory.class;
                }
                return null;
            case 1611471226:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals(decodeWithEncryption("",
                            (char) (18625 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                            "",
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                            "").intern())) {
                        return LocalAdPresenter.class;
                    }
                    return null;
                }
            case 1731532800:
                if (name.equals(decodeWithEncryption("",
                        (char) (TextUtils.indexOf("", '0') + 8203), "",
                        1665346827 - Color.red(0), "").intern())) {
                    return LocalAdContract.class;
                }
                return null;
            case 1766407901:
                if (name.equals(decodeWithEncryption("",
                        (char) (-1 - android.os.Process.getGidForName("")), "",
                        KeyEvent.keyCodeFromString(""), "").intern())) {
                    return VungleBanner.class;
                }
                return null;
            case 1777696764:
                if (name.equals(decodeWithEncryption("",
                        (char) (55034 - TextUtils.indexOf("", "")), "",
                        AndroidCharacter.getMirror('0') - 48, "").intern())) {
                    return PlayAdCallback.class;
                }
                return null;
            case 1861686093:
                if (name.equals(decodeWithEncryption("",
                        (char) (ViewConfiguration.getTapTimeout() >> 16), "",
                        1208635484 - TextUtils.indexOf("", '0', 0, 0), "").intern())) {
                    return AdContract.AdvertisementPresenter.class;
                }
                return null;
            default:
                return null;
        }
        // Reached only through the two break statements above; every other path returns inside the
        // switch.
        return VungleActivity.class;
    }

    // Decodes an obfuscated string literal with a position-dependent XOR key.
    private static String decodeWithXOR(String input, int key) {
        char[] chars = input != null ? input.toCharArray() : null;
        // multiplier and position are shared static fields of XorState, so the lock keeps
        // concurrent decodes from overwriting each other's key and position.
        synchronized (XorState.lock) {
            XorState.multiplier = key;
            char[] out = new char[chars.length];
            XorState.position = 0;
            while (true) {
                int i1 = XorState.position;
                if (i1 >= chars.length) {
                    return new String(out);
                }
                // Multiplication binds tighter than XOR here, so the product key * i is computed
                // first and then XORed with the char and xorKey.
                out[i1] = (char) (chars[i1] ^ XorState.multiplier * i1 ^ xorKey);
                XorState.position++;
            }
        }
    }

    /**
     * Reads Advertisement.getAdMarketId after advancing branchSeed from branchCounter.
     */
    private static String readAdMarketId(Advertisement advertisement) {
        int i = branchCounter + 85;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            advertisement.getAdMarketId();
            throw null;
        }
        return advertisement.getAdMarketId();
    }
}
