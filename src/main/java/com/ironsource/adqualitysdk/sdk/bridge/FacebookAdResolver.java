package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.BuildConfig;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.internal.DisplayAdController;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.dynamicloading.DynamicLoader;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.settings.AdSdkVersion;
import com.facebook.ads.internal.view.component.CircularProgressView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class FacebookAdResolver extends BridgeBase {

    private static boolean useStringTable = true;
    private static boolean useByteTable = true;
    private static int charOffset = 165;
    private static char[] charTable = {};
    private static char tableModulus = '\u0007';
    private static char[] pairTable = {};

    public FacebookAdResolver(String sdkVersion) {
        super(sdkVersion);
    }

    private static String getViewPlacementId(AdView view) {

        return view.getPlacementId();

    }

    private static String getAdPlacementId(Ad ad) {

        return ad.getPlacementId();
    }

    private static void setViewListener(AdView view, AdListener listener) {

        view.setAdListener(listener);
    }

    private static void setInterstitialListener(InterstitialAd ad, InterstitialAdListener listener) {

        ad.setAdListener(listener);
    }

    private WeakHashMap<View, WeakReference<Object>> wrapViewMap(WeakHashMap<View, WeakReference<Object>> source, final CallContext callContext) {

        return new TrackedViewMap(source,callContext);

    }

    private static DynamicLoader loadDynamicLoader() {

        return DynamicLoaderFactory.getDynamicLoader();

    }

    private static AdPlacementType getAdapterPlacementType(AdAdapter adapter) {

        return adapter.getPlacementType();
    }

    private static String resolveNameA() {
        return decodePairCipher("", 34 - (ViewConfiguration.getPressedStateDuration() >> 16),
                (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 123)).intern();

    }

    private static String resolveNameB() {
        return decodePairCipher("", TextUtils.indexOf("", '0', 0) + 9,
                (byte) (Color.rgb(0, 0, 0) + 16777256)).intern();

    }

    @Override
    final Map<String, Handler2> createHandlerMap() {
        final FacebookAdResolver resolver = this;
        Map<String, Handler2> handlers = new HashMap<String, Handler2>();

        handlers.put(decodeFromIntSource(null, 127 - (ViewConfiguration.getJumpTapTimeout()>>16), null, "").intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, CallContext ctx) {

                return getViewPlacementId((AdView) args.get(0));
            }
        });

        handlers.put(decodeFromIntSource(null, 127 - (ViewConfiguration.getTapTimeout()>>16), null, "").intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, CallContext ctx) {

                return getAdPlacementId((Ad) args.get(0));
            }
        });

        handlers.put(decodeFromIntSource(null, 127 - (TextUtils.getOffsetAfter("",0)), null, "").intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, CallContext ctx) {

                setViewListener((AdView) args.get(0), (AdListener) args.get(1));
                return null;
            }
        });

        long elapsedCpuTime = Process.getElapsedCpuTime();
        handlers.put(decodePairCipher("",36 - (TextUtils.indexOf("",'0',0,0)), (byte) (((elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) + (38)))).intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, CallContext ctx) {

                return resolveNameB();
            }
        });

        handlers.put(decodeFromIntSource(null, 126 - (TextUtils.lastIndexOf("",'0',0)), null, "").intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, CallContext ctx) {

                return resolveNameA();
            }
        });

        float complexToFloat = TypedValue.complexToFloat(0);
        handlers.put(decodeFromIntSource(null, 127 - (complexToFloat > 0.0f?1:(complexToFloat == 0.0f?0:-1)), null, "").intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, CallContext ctx) {

                setInterstitialListener((InterstitialAd) args.get(0), (InterstitialAdListener) args.get(1));
                return null;
            }
        });

        float maxVolume = AudioTrack.getMaxVolume();
        float complexToFloatOther = TypedValue.complexToFloat(0);
        handlers.put(decodePairCipher("",17 - (maxVolume > 0.0f?1:(maxVolume == 0.0f?0:-1)),(byte) ((110 - (complexToFloatOther > 0.0f?1:(complexToFloatOther == 0.0f?0:-1))))).intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, CallContext ctx) {

                return loadDynamicLoader();
            }
        });

        handlers.put(decodePairCipher("",16 - (ViewConfiguration.getJumpTapTimeout() >> 16),(byte) (((TextUtils.getOffsetBefore("",0)) + (70)))).intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, CallContext ctx) {

                return getAdapterPlacementType((AdAdapter) args.get(0));
            }
        });

        handlers.put(decodeFromIntSource(null, 126 - (Process.getGidForName("")), null, "").intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, CallContext ctx) {

                return resolver.wrapViewMap((WeakHashMap<View, WeakReference<Object>>) args.get(0), ctx);
            }
        });

        return handlers;
    }

    @Override
    public final String getSdkVersion() {

        try {
            return (String) ServiceLocator.getInstance()
                    .getRegistry()
                    .getStaticField(AdSdkVersion.class,
                            String.class).get(null);
        } catch (Throwable e) {
            try {
                return (String) ServiceLocator.getInstance()
                        .getRegistry()
                        .getStaticField(AdSdkVersion.class,
                                String.class).get(null);
            } catch (Throwable t) {
                try {
                    return ServiceLocator.getInstance()
                            .getResolver()
                            .getConstant(BuildConfig.class,
                                    decodePairCipher("",10 - (ImageFormat.getBitsPerPixel(0)),(byte) (((Process.myTid() >> 22) + (33)))).intern());
                } catch (Throwable th) {
                }
            }
        }
        return null;
    }

    @Override
    final Class findClassByName(String className) {
        final String tmpClassName = className;
        switch (tmpClassName.hashCode()) {
            case -2107186802 :
                if (tmpClassName.equals(decodeFromIntSource(null, 127 - (ViewConfiguration.getKeyRepeatTimeout()>>16), null, "").intern()))
                {
                    return NativeAdListener.class;
                }
                break;
            case -1585374524 :
                if (tmpClassName.equals(decodeFromIntSource(null, 126 - (Process.getGidForName("")), null, "").intern()))
                {
                    return RewardedVideoAdListener.class;
                }
                break;
            case -1513928064 :
                if (tmpClassName.equals(decodePairCipher("",(TextUtils.indexOf("","",0)) + (40),(byte) (((View.combineMeasuredStates(0,0)) + (111)))).intern()))
                {
                    return AudienceNetworkActivity.class;
                }
                break;
            case -1256969519 :
                if (tmpClassName.equals(decodeFromIntSource(null, (TextUtils.indexOf("",'0',0,0)) + (128), null, "").intern()))
                {
                    return CircularProgressView.class;
                }
                break;
            case -501313640 :
                if (tmpClassName.equals(decodeFromIntSource(null, 126 + (ViewConfiguration.getZoomControlsTimeout() < 0L ? -1 : (ViewConfiguration.getZoomControlsTimeout() == 0L ? 0 : 1)), null, "").intern()))
                {
                    return DynamicLoaderFactory.class;
                }
                break;
            case -498709917 :
                if (tmpClassName.equals(decodeFromIntSource(null, (ViewConfiguration.getLongPressTimeout() >> 16) + (127), null, "").intern()))
                {
                    return InterstitialAdListener.class;
                }
                break;
            case -105717264 :
                if (tmpClassName.equals(decodePairCipher("",(TextUtils.indexOf("",'0',0)) + (16),(byte) ((34 - (PointF.length(0.0f,0.0f) > 0.0f?1:(PointF.length(0.0f,0.0f) == 0.0f?0:-1))))).intern()))
                {
                    return RewardedVideoAd.class;
                }
                break;
            case 2115 :
                long uptimeMillis = SystemClock.uptimeMillis();
                if (tmpClassName.equals(decodeFromIntSource(null, 128 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)), null, "").intern()))
                {
                    return Ad.class;
                }
                break;
            case 289409084 :
                if (tmpClassName.equals(decodePairCipher("",15 - (ViewConfiguration.getDoubleTapTimeout() >> 16),(byte) (Color.blue(0) + 47)).intern()))
                {
                    return AdPlacementType.class;
                }
                break;
            case 320151695 :
                if (tmpClassName.equals(decodePairCipher("",14 + (Drawable.resolveOpacity(0,0)),(byte) ((TextUtils.lastIndexOf("",'0',0,0)) + (64))).intern()))
                {
                    return InterstitialAd.class;
                }
                break;
            case 435867927 :
                if (tmpClassName.equals(decodePairCipher("",21 - (PointF.length(0.0f,0.0f) > 0.0f?1:(PointF.length(0.0f,0.0f) == 0.0f?0:-1)),(byte) ((38 - (((20 + (Process.getThreadPriority(0)))>>6))))).intern()))
                {
                    return SdkClassRegistry.resolveClass();
                }
                break;
            case 488344453 :
                if (tmpClassName.equals(decodeFromIntSource(null, 127 - (ViewConfiguration.getWindowTouchSlop() >> 8), null, "").intern()))
                {
                    return AdError.class;
                }
                break;
            case 535330969 :
                if (tmpClassName.equals(decodeFromIntSource(null, 127 - (View.resolveSizeAndState(0,0,0)), null, "").intern()))
                {
                    return AudienceNetworkActivity.class;
                }
                break;
            case 553704929 :
                if (tmpClassName.equals(decodeFromIntSource(null, 127 - (ViewConfiguration.getDoubleTapTimeout()>>16), null, "").intern()))
                {
                    return DisplayAdController.class;
                }
                break;
            case 1165508119 :
                if (tmpClassName.equals(decodeFromIntSource(null, -16777089 - (Color.rgb(0,0,0)), null, "").intern()))
                {
                    return AdListener.class;
                }
                break;
            case 1237162638 :
                if (tmpClassName.equals(decodeFromIntSource(null, (ViewConfiguration.getEdgeSlop() >> 16) + (127), null, "").intern()))
                {
                    return TrackedViewMap.class;
                }
                break;
            case 1476063628 :
                if (tmpClassName.equals(decodeFromIntSource(null, (TextUtils.indexOf("",'0')) + (128), null, "").intern()))
                {
                    return AdAdapter.class;
                }
                break;
            case 1838933446 :
                if (tmpClassName.equals(decodeFromIntSource(null, 127 - (ExpandableListView.getPackedPositionGroup(0L)), null, "").intern()))
                {
                    return NativeBannerAd.class;
                }
                break;
            case 1908493505 :
                if (tmpClassName.equals(decodeFromIntSource(null, 127 - (PointF.length(0.0f,0.0f) > 0.0f?1:(PointF.length(0.0f,0.0f) == 0.0f?0:-1)), null, "").intern()))
                {
                    return AdView.class;
                }
                break;
            case 1955913096 :
                if (tmpClassName.equals(decodePairCipher("",(TextUtils.indexOf("","")) + (6),(byte) ((106 + (View.getDefaultSize(0,0))))).intern()))
                {
                    return AdView.class;
                }
                break;
            case 2035065003 :
                if (tmpClassName.equals(decodeFromIntSource(null, 127 - (ExpandableListView.getPackedPositionGroup(0L)), null, "").intern()))
                {
                    return NativeAdBase.class;
                }
                break;
            case 2035668095 :
                if (tmpClassName.equals(decodePairCipher("",(12 + (-(ViewConfiguration.getPressedStateDuration()>>16))),(byte) ((18 - (TextUtils.indexOf("","",0))))).intern()))
                {
                    return NativeAdView.class;
                }
                break;
            case 2110329530 :
                if (tmpClassName.equals(decodePairCipher("",(TypedValue.complexToFraction(0,0.0f,0.0f) > 0.0f?1:(TypedValue.complexToFraction(0,0.0f,0.0f) == 0.0f?0:-1)) + (8),(byte) (((ViewConfiguration.getLongPressTimeout()>>16) + (20)))).intern()))
                {
                    return NativeAd.class;
                }
                break;
        }
        return null;
    }

    // Maps each source element, read back to front, through charTable and removes charOffset
    private static String decodeFromIntSource(String value, int delta, int decodeSet[], String key){
        try {
            byte[] keyBytes = key != null ? key.getBytes("") : null;
            char[] dataChars = value != null ? value.toCharArray() : null;

            synchronized (CipherStateB.lock) {
                char[] decodeSetB = charTable;
                int offset = charOffset;
                if (useByteTable) {
                    char[] dataB = new char[CipherStateB.length = keyBytes.length];
                    CipherStateB.index = 0;
                    while (CipherStateB.index < CipherStateB.length) {
                        int position = CipherStateB.index;
                        dataB[position] = (char) (decodeSetB[keyBytes[CipherStateB.length - 1 - position] + delta] - offset);
                        CipherStateB.index = position + 1;
                    }
                    return new String(dataB);
                }
                if (useStringTable) {
                    char[] dataB = new char[CipherStateB.length = dataChars.length];
                    CipherStateB.index = 0;
                    while (CipherStateB.index < CipherStateB.length) {
                        int position = CipherStateB.index;
                        dataB[position] = (char) (decodeSetB[dataChars[CipherStateB.length - 1 - position] - delta] - offset);
                        CipherStateB.index = position + 1;
                    }
                    return new String(dataB);
                }
                char[] dataB = new char[CipherStateB.length = decodeSet.length];
                CipherStateB.index = 0;
                while (CipherStateB.index < CipherStateB.length) {
                    int position = CipherStateB.index;
                    dataB[position] = (char) (decodeSetB[decodeSet[CipherStateB.length - 1 - position] - delta] - offset);
                    CipherStateB.index = position + 1;
                }
                return new String(dataB);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes character pairs through a square lookup grid of side tableModulus
    private static String decodePairCipher(String encoded, int decodedLength, byte offset) {
        char[] chars = (encoded != null) ? encoded.toCharArray() : null;
        int length = decodedLength;

        synchronized (DecodeTable.lock) {
            char[] tempTableB = pairTable;
            int n = tableModulus;

            char[] dataB = new char[length];

            if (length % 2 != 0) {
                length--;
                dataB[length] = (char) (chars[length] - (char) offset);
            }

            if (length > 1) {
                for (DecodeTable.index = 0; DecodeTable.index < length; DecodeTable.index += 2) {
                    DecodeTable.first = chars[DecodeTable.index];
                    DecodeTable.second = chars[DecodeTable.index + 1];

                    if (DecodeTable.first == DecodeTable.second) {
                        dataB[DecodeTable.index] = (char) (DecodeTable.first - (char) offset);
                        dataB[DecodeTable.index + 1] = (char) (DecodeTable.second - (char) offset);
                    } else {
                        DecodeTable.firstRow = DecodeTable.first / n;
                        DecodeTable.firstCol = DecodeTable.first % n;
                        DecodeTable.secondRow = DecodeTable.second / n;
                        DecodeTable.secondCol = DecodeTable.second % n;

                        if (DecodeTable.firstCol == DecodeTable.secondCol) {
                            DecodeTable.firstRow = (DecodeTable.firstRow + n - 1) % n;
                            DecodeTable.secondRow = (DecodeTable.secondRow + n - 1) % n;

                            dataB[DecodeTable.index] = tempTableB[DecodeTable.firstRow * n + DecodeTable.firstCol];
                            dataB[DecodeTable.index + 1] = tempTableB[DecodeTable.secondRow * n + DecodeTable.secondCol];
                        } else if (DecodeTable.firstRow == DecodeTable.secondRow) {
                            DecodeTable.firstCol = (DecodeTable.firstCol + n - 1) % n;
                            DecodeTable.secondCol = (DecodeTable.secondCol + n - 1) % n;

                            dataB[DecodeTable.index] = tempTableB[DecodeTable.firstRow * n + DecodeTable.firstCol];
                            dataB[DecodeTable.index + 1] = tempTableB[DecodeTable.secondRow * n + DecodeTable.secondCol];
                        } else {
                            dataB[DecodeTable.index] = tempTableB[DecodeTable.firstRow * n + DecodeTable.secondCol];
                            dataB[DecodeTable.index + 1] = tempTableB[DecodeTable.secondRow * n + DecodeTable.firstCol];
                        }
                    }
                }
            }
            return new String(dataB);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    class TrackedViewMap extends WeakHashMap implements MapProvider {

        private static boolean mapUseByteTable = true;
        private static int mapCharOffset = 194;
        private static boolean mapUseStringTable = true;
        private static char[] mapCharTable = {};

        private FacebookAdResolver owner = FacebookAdResolver.this;
        private CallContext proxyContext;

        public TrackedViewMap(WeakHashMap<View, WeakReference<Object>> source, CallContext callContext) {

            super(source);
            proxyContext = callContext;

        }

        @Override
        public Object put(Object key, Object value) {
            return putTrackedView((View)key, (WeakReference<Object>) value);
        }

        private WeakReference<Object> putTrackedView(final View key, final WeakReference<Object> value) {
            owner.reportCall(this, proxyContext,
                    decodeWithLocalTable(null, 127 - (View.getDefaultSize(0,0)), null, "").intern(), key, value);
            return (WeakReference<Object>) super.put(key,value);
        }

        @Override
        public final Object getMap() {
            return getSelf();
        }

        private WeakHashMap<View, WeakReference<Object>> getSelf() {
            return this;
        }

        // Same decoding as the outer class, using this class's own table and offset
        private static String decodeWithLocalTable(String value, int delta, int decodeSet[], String key) {
            try {
                byte[] keyBytes = key != null ? key.getBytes("") : null;
                char[] dataChars = value != null ? value.toCharArray() : null;

                synchronized (CipherStateB.lock) {
                    char[] table = mapCharTable;
                    int offset = mapCharOffset;
                    if (mapUseByteTable) {
                        char[] dataB = new char[CipherStateB.length = keyBytes.length];
                        CipherStateB.index = 0;
                        while (CipherStateB.index < CipherStateB.length) {
                            int position = CipherStateB.index;
                            dataB[position] = (char) (table[keyBytes[CipherStateB.length - 1 - position] + delta] - offset);
                            CipherStateB.index = position + 1;
                        }
                        return new String(dataB);
                    }
                    if (mapUseStringTable) {
                        char[] dataB = new char[CipherStateB.length = dataChars.length];
                        CipherStateB.index = 0;
                        while (CipherStateB.index < CipherStateB.length) {
                            int position = CipherStateB.index;
                            dataB[position] = (char) (table[dataChars[CipherStateB.length - 1 - position] - delta] - offset);
                            CipherStateB.index = position + 1;
                        }
                        return new String(dataB);
                    }
                    char[] dataB = new char[CipherStateB.length = decodeSet.length];
                    CipherStateB.index = 0;
                    while (CipherStateB.index < CipherStateB.length) {
                        int position = CipherStateB.index;
                        dataB[position] = (char) (table[decodeSet[CipherStateB.length - 1 - position] - delta] - offset);
                        CipherStateB.index = position + 1;
                    }
                    return new String(dataB);
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

    }


}
