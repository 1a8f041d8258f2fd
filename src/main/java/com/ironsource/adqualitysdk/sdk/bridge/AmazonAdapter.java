/*
 * Exposes getters and classes of the APS/DTB ad SDK to a generic bridge. buildFunctions maps
 * decoded names to handlers that cast their positional arguments and forward them to small static
 * accessors. findClass maps decoded class names to SDK classes or to this adapter's wrapper
 * classes. Every name is rebuilt at run time by decryptString from a character table that the
 * static initializer fills once, so the table must be loaded before any lookup. Two handlers wrap
 * a caller's thread pool or fetch-manager map in inner classes that report each execute or put
 * through logExecution, with the caller's CallContext, before doing the work. The static counters
 * stateIndex and stateCounter are shared by every method and instance and are updated without
 * locking.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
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

import androidx.activity.m0_2;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.ApsAdController;
import com.amazon.aps.ads.ApsAdRequest;
import com.amazon.aps.ads.ApsAdView;
import com.amazon.aps.ads.activity.ApsAdActivity;
import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.aps.ads.listeners.ApsAdListener;
import com.amazon.aps.ads.listeners.ApsAdRequestListener;
import com.amazon.aps.ads.model.ApsAdFormat;
import com.amazon.aps.ads.model.ApsAdType;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdType;
import com.amazon.device.ads.DTBActivity;
import com.amazon.device.ads.DTBAdActivity;
import com.amazon.device.ads.DTBAdBannerListener;
import com.amazon.device.ads.DTBAdBaseBannerListener;
import com.amazon.device.ads.DTBAdBaseInterstitialListener;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdExpandedListener;
import com.amazon.device.ads.DTBAdInterstitial;
import com.amazon.device.ads.DTBAdInterstitialListener;
import com.amazon.device.ads.DTBAdListener;
import com.amazon.device.ads.DTBAdLoader;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdView;
import com.amazon.device.ads.DTBAdViewSupportClient;
import com.amazon.device.ads.DTBFetchFactory;
import com.amazon.device.ads.DTBFetchManager;
import com.amazon.device.ads.DTBInterstitialActivity;
import com.amazon.device.ads.DTBRenderer;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Instances hold no fields of their own: per-call data arrives through handler arguments and the
 * CallContext. The inner wrapper classes keep a reference back to the enclosing adapter so they
 * can reach logExecution.
 */
public final class AmazonAdapter extends BridgeBase {
	// Opaque-predicate counters; they keep a fixed parity, so the guarded branches never run.
	private static int stateIndex = 1;
	/**
	 * stateIndex starts odd and stateCounter starts even. Each update adds an odd literal to the
	 * other counter, and reducing modulo the even number 128 keeps that parity, e.g. (0 + 91) %
	 * 128 = 91 is still odd. The parity tests below rely on this.
	 */
	private static int stateCounter = 0;
	/**
	 * Read-only after class initialization. decryptString reads decodeTable[offset + i] for every
	 * i below length, so offset + length must not exceed the 1191 entries or an
	 * ArrayIndexOutOfBoundsException is thrown.
	 */
	private static char[] decodeTable;
	/**
	 * Mixed into decoded character i as i * xorKey. Only the low 16 bits of that long product
	 * survive the cast to char.
	 */
	private static long xorKey;
	static {
		try {
			char[] decTable = new char[1191];
			// Views the ISO-8859-1 bytes of the packed string as big-endian 16-bit chars, two
			// bytes per char, and copies 1191 of them into the table.
			ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(decTable, 0, decTable.length);
			decodeTable = decTable;
			xorKey = -7216870558439361896L;
		} catch (Throwable error) {
			// rethrow is declared to return RuntimeException so this line type-checks as a throw.
			// It actually throws the original Throwable, checked or unchecked, without wrapping
			// it.
			throw rethrow(error);
		}
	}

	public AmazonAdapter(String name) {
		// The name goes unchanged to BridgeBase; the constructor sets up no other state.
		super(name);
	}

	/**
	 * Returns the SDK's DTBFetchFactory instance. stateCounter is even, so step = stateCounter +
	 * 97 is odd and the throw is skipped.
	 */
	private static DTBFetchFactory getFetchFactory() {
		stateIndex = (stateCounter + 91) % 128;
		DTBFetchFactory ret = DTBFetchFactory.getInstance();
		int step = stateCounter + 97;
		stateIndex = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return ret;
	}

	/**
	 * Returns the app key held by AdRegistration as the SDK gives it. No parsing or defaulting is
	 * applied, so a null from the SDK passes straight through.
	 */
	private static String getAppKey() {
		stateIndex = (stateCounter + 111) % 128;
		String ret = AdRegistration.getAppKey();
		int step = stateCounter + 81;
		stateIndex = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return ret;
	}

	/**
	 * Both parity checks add an odd literal to the even stateCounter, so both steps are odd. The
	 * single getDTBAds call on the normal path therefore supplies the returned list.
	 */
	private static List<DTBAdSize> getDtbAds(DTBAdResponse response) {
		int step = stateCounter + 19;
		stateIndex = step % 128;
		if (step % 2 == 0) {
			response.getDTBAds();
			throw null;
		}
		List<DTBAdSize> ret = response.getDTBAds();
		int nextStep = stateCounter + 71;
		stateIndex = nextStep % 128;
		if (nextStep % 2 == 0) {
			throw null;
		}
		return ret;
	}

	/**
	 * Has no parity guard. It only advances both counters around the SDK call and hands back the
	 * response's rendering bundle.
	 */
	private static Bundle getRenderingBundle(DTBAdResponse response) {
		stateCounter = (stateIndex + 77) % 128;
		Bundle ret = response.getRenderingBundle();
		stateIndex = (stateCounter + 109) % 128;
		return ret;
	}

	/**
	 * Returns the response's default custom parameters for video ad requests as the SDK provides
	 * them. stateCounter + 79 is odd, so the division trap is not reached.
	 */
	private static Map<String, String> getDefaultVideoParams(DTBAdResponse response) {
		stateIndex = (stateCounter + 7) % 128;
		Map<String, String> ret = response.getDefaultVideoAdsRequestCustomParams();
		int step = stateCounter + 79;
		stateIndex = step % 128;
		if (step % 2 == 0) {
			int trap = 89 / 0;
		}
		return ret;
	}

	/**
	 * The SDK getter runs before the parity test, so any exception it throws surfaces before the
	 * trap would be checked.
	 */
	private static String getImpressionUrl(DTBAdResponse response) {
		int step = stateCounter + 89;
		stateIndex = step % 128;
		int parity = step % 2;
		String ret = response.getImpressionUrl();
		if (parity == 0) {
			int trap = 47 / 0;
		}
		stateIndex = (stateCounter + 15) % 128;
		return ret;
	}

	/**
	 * The SDK's getAdLoader on an ApsAd is typed ApsAdRequest here, so bridge callers receive a
	 * request object under this entry.
	 */
	private static ApsAdRequest getAdLoader(ApsAd ad) {
		int step = stateCounter + 3;
		stateIndex = step % 128;
		if (step % 2 == 0) {
			ad.getAdLoader();
			throw null;
		}
		return ad.getAdLoader();
	}

	/**
	 * Unguarded like getRenderingBundle: it updates stateCounter from stateIndex, fetches the
	 * rendering map and updates stateIndex back.
	 */
	private static HashMap<String, Object> getRenderingMap(DTBAdResponse response) {
		stateCounter = (stateIndex + 89) % 128;
		HashMap<String, Object> ret = response.getRenderingMap();
		stateIndex = (stateCounter + 123) % 128;
		return ret;
	}

	/**
	 * Returns the slot identifier of an ApsAd. getSlotUUID below reads the same kind of value from
	 * a DTBAdSize instead.
	 */
	private static String getSlotUuid(ApsAd ad) {
		stateIndex = (stateCounter + 43) % 128;
		String ret = ad.getSlotUuid();
		stateCounter = (stateIndex + 65) % 128;
		return ret;
	}

	/**
	 * The parity is taken from stateCounter + 37, which is odd, so the trap after the getter is
	 * skipped.
	 */
	private static ApsAdFormat getApsAdFormat(ApsAd ad) {
		int step = stateCounter + 37;
		stateIndex = step % 128;
		int parity = step % 2;
		ApsAdFormat ret = ad.getApsAdFormat();
		if (parity == 0) {
			int trap = 67 / 0;
		}
		return ret;
	}

	/**
	 * Both counter updates are written to stateCounter from stateIndex, so stateIndex is left
	 * unchanged by this accessor.
	 */
	private static DTBAdView getAdView(ApsAd ad) {
		stateCounter = (stateIndex + 87) % 128;
		DTBAdView ret = ad.getAdView();
		stateCounter = (stateIndex + 33) % 128;
		return ret;
	}

	/**
	 * The two steps chain: stateIndex becomes stateCounter + 35 (odd), then stateCounter becomes
	 * stateIndex + 63 (odd plus odd, so even). Worked from 0: stateIndex becomes 35, then
	 * stateCounter becomes 98, and neither trap fires.
	 */
	private static AdType getDtbAdType(DTBAdSize ad) {
		int step = stateCounter + 35;
		stateIndex = step % 128;
		int parity = step % 2;
		AdType ret = ad.getDTBAdType();
		if (parity == 0) {
			int trap = 80 / 0;
		}
		int nextStep = stateIndex + 63;
		stateCounter = nextStep % 128;
		if (nextStep % 2 != 0) {
			int trap = 94 / 0;
		}
		return ret;
	}

	/**
	 * stateCounter + 77 is odd, so the duplicated call and the throw are skipped and the SDK's
	 * flag is returned.
	 */
	private static boolean isInterstitialAd(DTBAdSize ad) {
		int step = stateCounter + 77;
		stateIndex = step % 128;
		if (step % 2 == 0) {
			ad.isInterstitialAd();
			throw null;
		}
		return ad.isInterstitialAd();
	}

	/**
	 * Returns the price point string of an ApsAd. getPricePoints below asks a DTBAdResponse for a
	 * specific slot size instead.
	 */
	private static String getPricePoint(ApsAd ad) {
		stateIndex = (stateCounter + 81) % 128;
		String ret = ad.getPricePoint();
		stateCounter = (stateIndex + 87) % 128;
		return ret;
	}

	/**
	 * Returns the creative identifier of the response when stateCounter + 105 is odd, which the
	 * counter parity guarantees.
	 */
	private static String getCrid(DTBAdResponse response) {
		int step = stateCounter + 105;
		stateIndex = step % 128;
		if (step % 2 == 0) {
			response.getCrid();
			throw null;
		}
		return response.getCrid();
	}

	/**
	 * The bid identifier is fetched before the parity check, as in getImpressionUrl.
	 */
	private static String getBidId(DTBAdResponse response) {
		int step = stateCounter + 97;
		stateIndex = step % 128;
		int parity = step % 2;
		String ret = response.getBidId();
		if (parity == 0) {
			int trap = 99 / 0;
		}
		return ret;
	}

	/**
	 * Unlike most accessors, this one derives step from stateIndex. stateIndex is odd, so step =
	 * stateIndex + 73 is even and the != 0 test skips the throw.
	 */
	private static String getBidInfo(ApsAd ad) {
		int step = stateIndex + 73;
		stateCounter = step % 128;
		if (step % 2 != 0) {
			ad.getBidInfo();
			throw null;
		}
		return ad.getBidInfo();
	}

	/**
	 * Both steps start from the odd stateIndex plus an odd literal, giving even values, so the
	 * trap guarded by != 0 is not reached.
	 */
	private static ApsAdRequest getApsAdRequest(ApsAd ad) {
		stateCounter = (stateIndex + 77) % 128;
		ApsAdRequest ret = ad.getApsAdRequest();
		int step = stateIndex + 65;
		stateCounter = step % 128;
		if (step % 2 != 0) {
			int trap = 82 / 0;
		}
		return ret;
	}

	/**
	 * Returns the publisher settings JSON of a slot size. The duplicate call inside the guard runs
	 * only on an even step, which the parity rules out.
	 */
	private static JSONObject getPubSettings(DTBAdSize ad) {
		int step = stateCounter + 59;
		stateIndex = step % 128;
		if (step % 2 == 0) {
			ad.getPubSettings();
			throw null;
		}
		JSONObject ret = ad.getPubSettings();
		stateIndex = (stateCounter + 27) % 128;
		return ret;
	}

	/**
	 * Takes two inputs: the response and the slot size whose price points are requested.
	 * stateIndex + 83 is even, so the trap guarded by != 0 is skipped.
	 */
	private static String getPricePoints(DTBAdResponse response, DTBAdSize ad) {
		int step = stateIndex + 83;
		stateCounter = step % 128;
		int parity = step % 2;
		String ret = response.getPricePoints(ad);
		if (parity != 0) {
			int trap = 8 / 0;
		}
		return ret;
	}

	/**
	 * Reads the slot identifier from a DTBAdSize. stateCounter is first set from stateIndex + 25
	 * (even), so stateCounter + 69 is odd and no throw occurs.
	 */
	private static String getSlotUUID(DTBAdSize ad) {
		stateCounter = (stateIndex + 25) % 128;
		String ret = ad.getSlotUUID();
		int step = stateCounter + 69;
		stateIndex = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return ret;
	}

	@Override
	final Map<String, Handler2> buildFunctions() {
		// A new map is built on every call. Keys are names decoded from decodeTable and interned;
		// values are anonymous handlers. Only the createFetchMap and newExecutor handlers use the
		// CallContext.
		HashMap<String, Handler2> ret = new HashMap<>();
		// Each key's offset, mask and length are a literal adjusted by framework call results.
		// Changing any of these expressions selects a different slice of decodeTable and so
		// registers a different key.
		int appKeyOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 753;
		float scrollFriction = ViewConfiguration.getScrollFriction();
		long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
		ret.put(decryptString(appKeyOffset, (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
				10 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(), new Handler2() {
			@Override
			public final Object handle(List<Object> args, CallContext callback) {
				// Ignores both the argument list and the CallContext.
				return getAppKey();
			}
		});
		ret.put(decryptString(762 - TextUtils.getOffsetBefore("", 0), (char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
				View.MeasureSpec.getMode(0) + 23).intern(), new Handler2() {
			@Override
			public final Object handle(List<Object> args, CallContext callback) {
				return getFetchFactory();
			}
		});
		ret.put(decryptString(785 - TextUtils.indexOf("", "", 0, 0),
				(char) (53410 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
				(ViewConfiguration.getScrollBarSize() >> 8) + 18).intern(), new Handler2() {
			@Override
			public final Object handle(List<Object> args, CallContext callback) {
				// args.get(0) must be a DTBAdResponse. A shorter list or an object of another type
				// fails with IndexOutOfBoundsException or ClassCastException before the SDK is
				// touched.
				return getBidId((DTBAdResponse) args.get(0));
			}
		});
		ret.put(decryptString(TextUtils.getOffsetBefore("", 0) + 803, (char) ExpandableListView.getPackedPositionGroup(0L),
				(android.os.Process.myPid() >> 22) + 23).intern(), new Handler2() {
			@Override
			public final Object handle(List<Object> args, CallContext callback) {
				return getCrid((DTBAdResponse) args.get(0));
			}
		});
		long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
		long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
		ret.put(decryptString((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 827,
				(char) ((packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 1),
				25 - MotionEvent.axisFromString("")).intern(), new Handler2() {
			@Override
			public final Object handle(List<Object> args, CallContext callback) {
				return getImpressionUrl((DTBAdResponse) args.get(0));
			}
		});
		int renderingMapOffset = 852 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
		char renderingMapMask = (char) Color.blue(0);
		long packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0);
		ret.put(decryptString(renderingMapOffset, renderingMapMask,
				24 - (packedPositionForChild2 < 0L ? -1 : packedPositionForChild2 == 0L ? 0 : 1)).intern(), new Handler2() {
			@Override
			public final Object handle(List<Object> args, CallContext callback) {
				return getRenderingMap((DTBAdResponse) args.get(0));
			}
		});
		int renderingBundleOffset = MotionEvent.axisFromString("") + 878;
		float complexToFloat = TypedValue.complexToFloat(0);
		ret.put(decryptString(renderingBundleOffset, (char) (65188 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
				TextUtils.lastIndexOf("", '0') + 29).intern(), new Handler2() {
			@Override
			public final Object handle(List<Object> args, CallContext callback) {
				return getRenderingBundle((DTBAdResponse) args.get(0));
			}
		});
		ret.put(decryptString((android.os.Process.getThreadPriority(0) + 20 >> 6) + 905,
				(char) (27585 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
				37 - (android.os.Process.myPid() >> 22)).intern(), new Handler2() {
			@Override
			public final Object handle(List<Object> args, CallContext callback) {
				return getDefaultVideoParams((DTBAdResponse) args.get(0));
			}
		});
		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		ret.put(decryptString((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 942,
				(char) (40133 - TextUtils.indexOf("", "", 0)), View.resolveSize(0, 0) + 16).intern(), new Handler2() {
			@Override
			public final Object handle(List<Object> args, CallContext callback) {
				return getDtbAds((DTBAdResponse) args.get(0));
			}
		});
		long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
		ret.put(decryptString(959 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1),
				(char) TextUtils.indexOf("", "", 0), 23 - View.getDefaultSize(0, 0)).intern(), new Handler2() {
			@Override
			public final Object handle(List<Object> args, CallContext callback) {
				// Expects two positional arguments: index 0 is the response and index 1 is the
				// DTBAdSize passed to getPricePoints.
				return getPricePoints((DTBAdResponse) args.get(0), (DTBAdSize) args.get(1));
			}
		});
		int slotOffset = 981 - TextUtils.getOffsetAfter("", 0);
		char slotMask = (char) TextUtils.getCapsMode("", 0, 0);
		long elapsedRealtime = SystemClock.elapsedRealtime();
		ret.put(decryptString(slotOffset, slotMask, 18 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(),
				new Handler2() {
			@Override
			public final Object handle(List<Object> args, CallContext callback) {
				return getSlotUUID((DTBAdSize) args.get(0));
			}
		});
		ret.put(decryptString(Color.red(0) + 998, (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
				15 - KeyEvent.getDeadChar(0, 0)).intern(), new Handler2() {
			@Override
			public final Object handle(List<Object> args, CallContext callback) {
				return getDtbAdType((DTBAdSize) args.get(0));
			}
		});
		int pubSettingsOffset = 1013 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
		char pubSettingsMask = (char) (ExpandableListView.getPackedPositionGroup(0L) + 62438);
		long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
		ret.put(decryptString(pubSettingsOffset, pubSettingsMask,
				21 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern(), new Handler2() {
			@Override
			public final Object handle(List<Object> args, CallContext callback) {
				return getPubSettings((DTBAdSize) args.get(0));
			}
		});
		float scrollFriction1 = ViewConfiguration.getScrollFriction();
		ret.put(decryptString(1034 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1),
				(char) (-1 - TextUtils.indexOf("", '0')), 22 - Drawable.resolveOpacity(0, 0)).intern(), new Handler2() {
			@Override
			public final Object handle(List<Object> args, CallContext callback) {
				return isInterstitialAd((DTBAdSize) args.get(0));
			}
		});
		ret.put(decryptString(1055 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
				(char) (MotionEvent.axisFromString("") + 1), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 30)
				.intern(), new Handler2() {
			@Override
			public final Object handle(List<Object> args, CallContext callback) {
				// Wraps the caller's map so that later puts are reported with this call's
				// CallContext. The raw HashMap cast means key and value types are checked only
				// when FetchManagerMap.put casts them.
				return createFetchMap((HashMap) args.get(0), callback);
			}
		});
		int executorOffset = View.resolveSizeAndState(0, 0, 0) + 1085;
		char executorMask = (char) (61360 - TextUtils.indexOf("", ""));
		float pointLength = PointF.length(0.0F, 0.0F);
		ret.put(decryptString(executorOffset, executorMask, (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 23).intern(),
				new Handler2() {
			@Override
			public final Object handle(List<Object> args, CallContext callback) {
				// Returns a new executor configured like the given pool; the given pool is not
				// changed by this call.
				return newExecutor((ThreadPoolExecutor) args.get(0), callback);
			}
		});
		ret.put(decryptString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1108,
				(char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), Color.alpha(0) + 15).intern(), new Handler2() {
			@Override
			public final Object handle(List<Object> args, CallContext callback) {
				return getApsAdRequest((ApsAd) args.get(0));
			}
		});
		float pointLength1 = PointF.length(0.0F, 0.0F);
		ret.put(decryptString((pointLength1 > 0.0F ? 1 : pointLength1 == 0.0F ? 0 : -1) + 1123,
				(char) (31887 - TextUtils.indexOf("", "", 0, 0)),
				(ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10).intern(), new Handler2() {
			@Override
			public final Object handle(List<Object> args, CallContext callback) {
				return getBidInfo((ApsAd) args.get(0));
			}
		});
		ret.put(decryptString(Color.green(0) + 1133, (char) (10581 - Color.argb(0, 0, 0, 0)),
				ExpandableListView.getPackedPositionGroup(0L) + 13).intern(), new Handler2() {
			@Override
			public final Object handle(List<Object> args, CallContext callback) {
				return getPricePoint((ApsAd) args.get(0));
			}
		});
		int slotUuidOffset = (KeyEvent.getMaxKeyCode() >> 16) + 1146;
		char slotUuidMask = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
		float minVolume = AudioTrack.getMinVolume();
		ret.put(decryptString(slotUuidOffset, slotUuidMask, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11).intern(),
				new Handler2() {
			@Override
			public final Object handle(List<Object> args, CallContext callback) {
				return getSlotUuid((ApsAd) args.get(0));
			}
		});
		ret.put(decryptString(1157 - View.getDefaultSize(0, 0), (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 28111),
				14 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), new Handler2() {
			@Override
			public final Object handle(List<Object> args, CallContext callback) {
				return getApsAdFormat((ApsAd) args.get(0));
			}
		});
		ret.put(decryptString(1171 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) View.MeasureSpec.getMode(0),
				Color.blue(0) + 11).intern(), new Handler2() {
			@Override
			public final Object handle(List<Object> args, CallContext callback) {
				return getAdLoader((ApsAd) args.get(0));
			}
		});
		ret.put(decryptString(1182 - View.combineMeasuredStates(0, 0), (char) View.MeasureSpec.getMode(0),
				TextUtils.indexOf("", '0') + 10).intern(), new Handler2() {
			@Override
			public final Object handle(List<Object> args, CallContext callback) {
				return getAdView((ApsAd) args.get(0));
			}
		});
		// The counter is advanced once after all entries are registered, not per entry.
		stateIndex = (stateCounter + 17) % 128;
		return ret;
	}

	@Override
	public final String extractVersion() {
		// The raw version string comes from AdRegistration through getVersion.
		String version = getVersion();
		int positionType = ExpandableListView.getPackedPositionType(0L);
		float complexToFloat = TypedValue.complexToFloat(0);
		// The pattern is decoded and compiled on every call. matches() requires it to cover the
		// whole version string, not just a substring.
		Matcher matcher = Pattern.compile(decryptString(positionType,
				(char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
				(android.os.Process.myTid() >> 22) + 13).intern()).matcher(version);
		if (matcher.matches()) {
			stateIndex = (stateCounter + 41) % 128;
			// Capture group 1 of the decoded pattern is the returned part; a version that does not
			// match yields null below.
			String ret = matcher.group(1);
			stateIndex = (stateCounter + 69) % 128;
			return ret;
		}
		stateIndex = (stateCounter + 33) % 128;
		return null;
	}

	/**
	 * Returns a LoggingExecutor built from the pool and CallContext. stateCounter + 71 is odd, so
	 * the trap is skipped.
	 */
	private LoggingExecutor newExecutor(ThreadPoolExecutor poolExecutor, CallContext callback) {
		LoggingExecutor ret = new LoggingExecutor(poolExecutor, callback);
		int step = stateCounter + 71;
		stateIndex = step % 128;
		if (step % 2 == 0) {
			int trap = 96 / 0;
		}
		return ret;
	}

	@Override
	public final String getVersion() {
		// Derived from the odd stateIndex: step = stateIndex + 55 is even, so the != 0 guard and
		// its duplicate SDK call are skipped.
		int step = stateIndex + 55;
		stateCounter = step % 128;
		if (step % 2 != 0) {
			AdRegistration.getVersion();
			throw null;
		}
		String ret = AdRegistration.getVersion();
		stateCounter = (stateIndex + 107) % 128;
		return ret;
	}

	// Resolves an SDK class from its (encoded) class name.
	@Override
	final Class findClass(String className) {
		// 48 has no entry in the index table below, so a branch that leaves it unchanged makes the
		// method return null.
		int classIndex = 48;
		matched: {
			// The hash selects a candidate and equals against the decoded name confirms it, so a
			// different name with a colliding hash still ends at -1. A match breaks out of the
			// labelled block; a failed equals or an unknown hash falls through to the -1
			// assignment.
			switch (className.hashCode()) {
				case -2137858584: {
					int offset = 204 - KeyEvent.normalizeMetaState(0);
					float pointLength = PointF.length(0.0F, 0.0F);
					long threadTime = SystemClock.currentThreadTimeMillis();
					if (className.equals(decryptString(offset, (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
							12 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern())) {
						classIndex = 8;
						break matched;
					}
					break;
				}
				case -2133119933: {
					int offset = View.resolveSizeAndState(0, 0, 0) + 673;
					char mask = (char) View.combineMeasuredStates(0, 0);
					long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
					if (className.equals(decryptString(offset, mask, 16 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))
							.intern())) {
						classIndex = 34;
						break matched;
					}
					break;
				}
				case -1987686071: {
					int offset = 482 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
					float complexToFloat = TypedValue.complexToFloat(0);
					if (className.equals(decryptString(offset,
							(char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11075),
							13 - TextUtils.indexOf("", "")).intern())) {
						classIndex = 24;
						break matched;
					}
					break;
				}
				case -1885106463: {
					int offset = 26 - TextUtils.lastIndexOf("", '0', 0, 0);
					long uptimeMillis = SystemClock.uptimeMillis();
					if (className.equals(decryptString(offset, (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
							11 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
						classIndex = 1;
						break matched;
					}
					break;
				}
				case -1879113962: {
					long elapsedRealtime = SystemClock.elapsedRealtime();
					long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
					if (className.equals(decryptString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 279,
							(char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
							9 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
						// stateCounter is even, so step = stateCounter + 125 is odd. The match
						// therefore yields index 13 (DTBAdSize), not 5.
						int step = stateCounter + 125;
						stateIndex = step % 128;
						if (step % 2 == 0) {
							classIndex = 5;
							break matched;
						}
						classIndex = 13;
						break matched;
					}
					break;
				}
				case -1879025222:
					if (className.equals(decryptString(240 - Color.red(0), (char) (TextUtils.lastIndexOf("", '0', 0) + 56091),
							9 - TextUtils.indexOf("", "", 0)).intern())) {
						classIndex = 11;
						break matched;
					}
					break;
				case -1554728876: {
					long elapsedRealtime = SystemClock.elapsedRealtime();
					long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
					if (className.equals(decryptString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 93,
							(char) (19349 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
							TextUtils.indexOf("", "", 0, 0) + 45).intern())) {
						classIndex = 4;
						break matched;
					}
					break;
				}
				case -1464660218:
					if (className.equals(decryptString(View.combineMeasuredStates(0, 0) + 394, (char) (View.MeasureSpec.getMode(0) + 151),
							TextUtils.indexOf("", '0') + 30).intern())) {
						// stateIndex is odd, so step is even and the match yields 20. Index 61 has
						// no entry below and would give null.
						int step = stateIndex + 29;
						stateCounter = step % 128;
						classIndex = step % 2 != 0 ? 61 : 20;
						break matched;
					}
					break;
				case -1358954558: {
					float pointLength = PointF.length(0.0F, 0.0F);
					long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
					if (className.equals(decryptString(311 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
							(char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
							14 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
						// With stateIndex odd, step is even and the match yields 15
						// (DTBFetchFactory).
						int step = stateIndex + 67;
						stateCounter = step % 128;
						classIndex = step % 2 != 0 ? 59 : 15;
						break matched;
					}
					break;
				}
				case -1293925587: {
					int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 71;
					long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
					if (className.equals(decryptString(offset,
							(char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
							(ViewConfiguration.getTapTimeout() >> 16) + 23).intern())) {
						classIndex = 3;
						break matched;
					}
					break;
				}
				case -1291566264: {
					int offset = View.resolveSizeAndState(0, 0, 0) + 741;
					char mask = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 12248);
					long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
					if (className.equals(decryptString(offset, mask,
							13 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
						classIndex = 39;
						break matched;
					}
					break;
				}
				case -1092884085: {
					int offset = 151 - android.os.Process.getGidForName("");
					char mask = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
					long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
					if (className.equals(decryptString(offset, mask,
							(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 36).intern())) {
						classIndex = 6;
						break matched;
					}
					break;
				}
				case -1090060454:
					if (className.equals(decryptString(215 - Gravity.getAbsoluteGravity(0, 0),
							(char) (ViewConfiguration.getPressedStateDuration() >> 16),
							12 - View.combineMeasuredStates(0, 0)).intern())) {
						classIndex = 9;
						break matched;
					}
					break;
				case -832298225: {
					int offset = 495 - Color.red(0);
					char mask = (char) TextUtils.getOffsetAfter("", 0);
					long elapsedRealtime = SystemClock.elapsedRealtime();
					if (className.equals(decryptString(offset, mask, 17 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))
							.intern())) {
						classIndex = 25;
						break matched;
					}
					break;
				}
				case -791598050:
					if (className.equals(decryptString(721 - Color.alpha(0), (char) (64940 - View.MeasureSpec.getSize(0)),
							11 - Color.argb(0, 0, 0, 0)).intern())) {
						classIndex = 37;
						break matched;
					}
					break;
				case -723985259:
					if (className.equals(decryptString(Color.red(0) + 341, (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
							MotionEvent.axisFromString("") + 12).intern())) {
						classIndex = 17;
						break matched;
					}
					break;
				case -696695160: {
					int offset = 37 - (byte) KeyEvent.getModifierMetaStateMask();
					char mask = (char) (TextUtils.indexOf("", '0', 0) + 47916);
					long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
					if (className.equals(decryptString(offset, mask,
							32 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
						classIndex = 2;
						break matched;
					}
					break;
				}
				case -694845532:
					if (className.equals(decryptString(139 - (ViewConfiguration.getFadingEdgeLength() >> 16),
							(char) TextUtils.getCapsMode("", 0, 0), android.os.Process.getGidForName("") + 14).intern())) {
						// This match sets index 5 directly and only advances stateCounter, unlike
						// the hash case that derives its index from a parity test.
						stateCounter = (stateIndex + 39) % 128;
						classIndex = 5;
						break matched;
					}
					break;
				case -466918522:
					if (className.equals(decryptString(371 - (android.os.Process.myPid() >> 22),
							(char) (4400 - (ViewConfiguration.getFadingEdgeLength() >> 16)), 23 - Color.red(0)).intern())) {
						int step = stateIndex + 49;
						stateCounter = step % 128;
						// stateIndex + 49 is even, so the match yields 19
						// (DTBAdBaseBannerListener); 53 has no entry below.
						classIndex = step % 2 != 0 ? 53 : 19;
						break matched;
					}
					break;
				case -341719851: {
					float pointLength = PointF.length(0.0F, 0.0F);
					if (className.equals(decryptString((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 352,
							(char) (15496 - TextUtils.indexOf("", '0', 0, 0)),
							(ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19).intern())) {
						classIndex = 18;
						break matched;
					}
					break;
				}
				case -300800492:
					if (className.equals(decryptString(TextUtils.lastIndexOf("", '0') + 512, (char) TextUtils.indexOf("", "", 0),
							17 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
						classIndex = 26;
						break matched;
					}
					break;
				case -197992833: {
					int offset = 528 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
					char mask = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
					float scrollFriction = ViewConfiguration.getScrollFriction();
					if (className.equals(decryptString(offset, mask, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 22)
							.intern())) {
						classIndex = 27;
						break matched;
					}
					break;
				}
				case -27446238:
					if (className.equals(decryptString(Gravity.getAbsoluteGravity(0, 0) + 436, (char) (8350 - KeyEvent.getDeadChar(0, 0)),
							20 - ImageFormat.getBitsPerPixel(0)).intern())) {
						stateCounter = (stateIndex + 93) % 128;
						classIndex = 22;
						break matched;
					}
					break;
				case 66052:
					if (className.equals(decryptString(713 - AndroidCharacter.getMirror('0'),
							(char) (ImageFormat.getBitsPerPixel(0) + 41459),
							ExpandableListView.getPackedPositionType(0L) + 3).intern())) {
						classIndex = 32;
						break matched;
					}
					break;
				case 63478087:
					if (className.equals(decryptString(668 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
							(char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
							(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5).intern())) {
						classIndex = 33;
						break matched;
					}
					break;
				case 355568411:
					if (className.equals(decryptString(KeyEvent.normalizeMetaState(0) + 688, (char) View.MeasureSpec.getSize(0),
							12 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
						classIndex = 35;
						break matched;
					}
					break;
				case 568188517:
					if (className.equals(decryptString(326 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
							(char) (TextUtils.getOffsetBefore("", 0) + 50278), View.getDefaultSize(0, 0) + 15).intern())) {
						// step is even, so the early break is skipped and index 16
						// (DTBFetchManager) is set. Taking that break would have left 48 and
						// returned null.
						int step = stateIndex + 77;
						stateCounter = step % 128;
						if (step % 2 != 0) {
							break matched;
						}
						classIndex = 16;
						break matched;
					}
					break;
				case 620798166:
					if (className.equals(decryptString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 227,
							(char) (49003 - View.MeasureSpec.makeMeasureSpec(0, 0)), View.MeasureSpec.getMode(0) + 13)
							.intern())) {
						classIndex = 10;
						break matched;
					}
					break;
				case 788901082: {
					float scrollFriction = ViewConfiguration.getScrollFriction();
					int offset = 424 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
					char mask = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
					float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
					if (className.equals(decryptString(offset, mask,
							13 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
						classIndex = 21;
						break matched;
					}
					break;
				}
				case 1036908700:
					if (className.equals(decryptString(13 - TextUtils.indexOf("", "", 0), (char) (-1 - TextUtils.indexOf("", '0')),
							14 - View.combineMeasuredStates(0, 0)).intern())) {
						classIndex = 0;
						break matched;
					}
					break;
				case 1251356764: {
					float maxVolume = AudioTrack.getMaxVolume();
					if (className.equals(decryptString(616 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
							(char) View.combineMeasuredStates(0, 0),
							41 - ExpandableListView.getPackedPositionType(0L)).intern())) {
						classIndex = 30;
						break matched;
					}
					break;
				}
				case 1306698049: {
					int offset = 187 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
					float complexToFloat = TypedValue.complexToFloat(0);
					if (className.equals(decryptString(offset, (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
							17 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
						stateIndex = (stateCounter + 25) % 128;
						classIndex = 7;
						break matched;
					}
					break;
				}
				case 1328085269:
					if (className.equals(decryptString(Gravity.getAbsoluteGravity(0, 0) + 457,
							(char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
							(ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 25).intern())) {
						classIndex = 23;
						break matched;
					}
					break;
				case 1340383521:
					if (className.equals(decryptString(732 - View.MeasureSpec.getMode(0),
							(char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 62572),
							KeyEvent.getDeadChar(0, 0) + 9).intern())) {
						classIndex = 38;
						break matched;
					}
					break;
				case 1340427404: {
					long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
					int offset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 655;
					char mask = (char) (5808 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
					long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
					if (className.equals(decryptString(offset, mask,
							10 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
						int step = stateIndex + 91;
						stateCounter = step % 128;
						// stateIndex + 91 is even, so the match yields 31 (ApsAdView); 44 has no
						// entry below.
						classIndex = step % 2 != 0 ? 44 : 31;
						break matched;
					}
					break;
				}
				case 1600627740:
					if (className.equals(decryptString(701 - (android.os.Process.myTid() >> 22),
							(char) (48 - AndroidCharacter.getMirror('0')), android.os.Process.getGidForName("") + 21)
							.intern())) {
						classIndex = 36;
						break matched;
					}
					break;
				case 1648408950:
					if (className.equals(decryptString(602 - KeyEvent.normalizeMetaState(0),
							(char) (31609 - (KeyEvent.getMaxKeyCode() >> 16)),
							12 - android.os.Process.getGidForName("")).intern())) {
						classIndex = 29;
						break matched;
					}
					break;
				case 1713728997: {
					int offset = (KeyEvent.getMaxKeyCode() >> 16) + 551;
					char mask = (char) (android.os.Process.myTid() >> 22);
					long elapsedRealtime = SystemClock.elapsedRealtime();
					if (className.equals(decryptString(offset, mask, 52 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))
							.intern())) {
						classIndex = 28;
						break matched;
					}
					break;
				}
				case 2019413793:
					if (className.equals(decryptString(249 - View.MeasureSpec.getMode(0),
							(char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 647),
							View.MeasureSpec.getMode(0) + 31).intern())) {
						classIndex = 12;
						break matched;
					}
					break;
				case 2144664800:
					if (className.equals(decryptString(TextUtils.indexOf("", '0', 0, 0) + 290, (char) Color.green(0),
							22 - TextUtils.getCapsMode("", 0, 0)).intern())) {
						stateIndex = (stateCounter + 23) % 128;
						classIndex = 14;
						break matched;
					}
					break;
				default:
					break;
			}
			// Reached only when no case matched, because every match leaves the labelled block
			// before this line.
			classIndex = -1;
		}
		// Several indices share a class, e.g. 1 and 2 both give DTBActivity, so two different
		// names resolve to the same class. -1, 48 and any unlisted index give null.
		switch (classIndex) {
			case 0:
				return AdRegistration.class;
			case 1:
			case 2:
				return DTBActivity.class;
			case 3:
			case 4:
				return DTBInterstitialActivity.class;
			case 5:
			case 6:
				return DTBAdActivity.class;
			case 7:
				return DTBAdInterstitial.class;
			case 8:
				return DTBAdLoader.class;
			case 9:
				return DTBAdRequest.class;
			case 10:
				return DTBAdResponse.class;
			case 11:
			case 12:
				return DTBAdView.class;
			case 13:
				return DTBAdSize.class;
			case 14:
				return DTBAdViewSupportClient.class;
			case 15:
				return DTBFetchFactory.class;
			case 16:
				return DTBFetchManager.class;
			case 17:
				return DTBRenderer.class;
			case 18:
				return DTBAdBannerListener.class;
			case 19:
				return DTBAdBaseBannerListener.class;
			case 20:
				return DTBAdBaseInterstitialListener.class;
			case 21:
				return DTBAdCallback.class;
			case 22:
				return DTBAdExpandedListener.class;
			case 23:
				return DTBAdInterstitialListener.class;
			case 24:
				return DTBAdListener.class;
			case 25:
				// Names can also resolve to this adapter's own wrapper classes, so the bridge can
				// refer to them the same way as SDK types.
				return FetchManagerMap.class;
			case 26:
				return LoggingExecutor.class;
			case 27:
			case 28:
				return ApsInterstitialActivity.class;
			case 29:
			case 30:
				return ApsAdActivity.class;
			case 31:
				return ApsAdView.class;
			case 32:
				return Aps.class;
			case 33:
				return ApsAd.class;
			case 34:
				return ApsAdController.class;
			case 35:
				return ApsAdListener.class;
			case 36:
				return ApsAdRequestListener.class;
			case 37:
				return ApsAdFormat.class;
			case 38:
				return ApsAdType.class;
			case 39:
				return ApsAdRequest.class;
			default:
				return null;
		}
	}

	private FetchManagerMap createFetchMap(HashMap<String, DTBFetchManager> fetchManagerMap, CallContext callback) {
		// Wraps the map with the caller's CallContext. stateCounter + 17 is odd, so the throw is
		// skipped.
		FetchManagerMap ret = new FetchManagerMap(fetchManagerMap, callback);
		int step = stateCounter + 17;
		stateIndex = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return ret;
	}

	// Decodes a slice of the packed string table.
	private static String decryptString(int offset, char mask, int length) {
		// The lock serializes decoding because the loop index lives in the shared
		// CharDecoderState, not in a local variable. Without it, concurrent calls would overwrite
		// each other's position.
		synchronized (CharDecoderState.lock) {
			char[] result = new char[length];
			CharDecoderState.index = 0;
			while (CharDecoderState.index < length) {
				int position = CharDecoderState.index;
				// For position i, the table char at offset + i is XORed with i * xorKey and with
				// mask, and the cast keeps the low 16 bits. At i = 0 the product is zero, so the
				// first char depends only on the table entry and mask.
				result[position] = (char) (decodeTable[offset + position] ^ position * xorKey ^ mask);
				CharDecoderState.index = position + 1;
			}
			// Callers intern the result, so equal decoded names share one String instance.
			return new String(result);
		}
	}

	/**
	 * The unchecked cast to T is erased, so nothing is checked at run time. This lets a checked
	 * Throwable be thrown without a throws clause at the call site.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	// Executor wrapper that reports each submitted task before running it.
	class LoggingExecutor extends ThreadPoolExecutor implements MapProvider, AutoCloseable {
		/**
		 * These counters are separate from the adapter's. decodeIndexA starts odd and decodeIndexB
		 * even, and each update adds an odd literal, which keeps those parities.
		 */
		private static int decodeIndexA = 1;
		private static int decodeIndexB = 0;
		/**
		 * Subtracted from every character in decryptLogTag after mask has been added.
		 */
		private static int decodeShift = 26;
		/**
		 * Captured from the enclosing instance so that execute can call logExecution on the
		 * adapter that created this wrapper.
		 */
		private AmazonAdapter adapter;
		private CallContext callback;

		public LoggingExecutor(ThreadPoolExecutor poolExecutor, CallContext callback) {
			// Copies core size, maximum size and keep-alive, truncated to whole milliseconds, from
			// the given pool and reuses its task queue object. The thread factory and rejection
			// handler are not copied, so this constructor's JDK defaults apply.
			super(poolExecutor.getCorePoolSize(), poolExecutor.getMaximumPoolSize(), poolExecutor.getKeepAliveTime(TimeUnit.MILLISECONDS), TimeUnit.MILLISECONDS, poolExecutor.getQueue());
			adapter = AmazonAdapter.this;
			this.callback = callback;
		}

		private ThreadPoolExecutor asExecutor() {
			// decodeIndexA is odd, so step is even, the throw is skipped and this executor is
			// returned.
			int step = decodeIndexA + 37;
			decodeIndexB = step % 128;
			if (step % 2 != 0) {
				throw null;
			}
			return this;
		}

		@Override
		public void close() {
			m0_2.a(this);
		}

		@Override
		public void execute(Runnable command) {
			decodeIndexA = (decodeIndexB + 99) % 128;
			// Logging happens before super.execute, so a task is reported even if the pool then
			// rejects it or fails to start it.
			adapter.logExecution(this, callback, decryptLogTag("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 25, true, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 5, 126 - TextUtils.getOffsetBefore("", 0)).intern(), command);
			super.execute(command);
			decodeIndexB = (decodeIndexA + 79) % 128;
		}

		@Override
		public final Object unwrap() {
			// Returns this wrapper as a ThreadPoolExecutor, not the pool that was passed to the
			// constructor.
			decodeIndexB = (decodeIndexA + 75) % 128;
			ThreadPoolExecutor result = asExecutor();
			int step = decodeIndexB + 71;
			decodeIndexA = step % 128;
			if (step % 2 == 0) {
				throw null;
			}
			return result;
		}

		/**
		 * Builds length characters from inputKey by adding mask to each and subtracting
		 * decodeShift, then rotates left by shift when positive and reverses when asked. Worked
		 * with length 5 and shift 2: abcde becomes cdeab, and reversing gives baedc. inputKey must
		 * supply at least length chars, and shift must not exceed length.
		 */
		private static String decryptLogTag(String inputKey, int length, boolean reverse, int shift, int mask) {
			char[] inputKeyCharArray = (inputKey != null) ? inputKey.toCharArray() : null;
			// The lock is needed because the index, current value and offset are held in shared
			// CipherState fields rather than in locals.
			synchronized (CipherState.lock) {
				char[] buffer = new char[length];
				CipherState.index = 0;
				while (CipherState.index < length) {
					CipherState.value = inputKeyCharArray[CipherState.index];
					buffer[CipherState.index] = (char) (CipherState.value + mask);
					buffer[CipherState.index] -= decodeShift;
					CipherState.index++;
				}
				if (shift > 0) {
					// Rotate the decoded characters left by the shift amount.
					CipherState.offset = shift;
					char[] temp = new char[length];
					System.arraycopy(buffer, 0, temp, 0, length);
					// The first shift characters move to the tail, e.g. with length 5 and shift 2,
					// temp[0..1] land in buffer[3..4].
					System.arraycopy(temp, 0, buffer, length - CipherState.offset, CipherState.offset);
					// The remaining length - shift characters move to the front, starting from
					// temp[shift].
					System.arraycopy(temp, CipherState.offset, buffer, 0, length - CipherState.offset);
				}
				if (reverse) {
					char[] temp = new char[length];
					CipherState.index = 0;
					while (CipherState.index < length) {
						temp[CipherState.index] = buffer[length - CipherState.index - 1];
						CipherState.index++;
					}
					buffer = temp;
				}
				return new String(buffer);
			}
		}
	}

	// Fetch manager map wrapper that reports each insertion.
	class FetchManagerMap extends HashMap implements MapProvider {
		/**
		 * hashSeedA starts even and hashSeedB odd. Every update adds an odd literal to the other
		 * seed, which keeps those parities for the guards below.
		 */
		private static int hashSeedA = 0;
		private static int hashSeedB = 1;
		/**
		 * As initialized, useByteKeys selects the first branch of decryptKey; the other two
		 * branches are reached only if it becomes false.
		 */
		private static boolean useByteKeys = true;
		private static int keyOffset = 42;
		private static boolean useStringKeys = true;
		/**
		 * Table that decryptKey indexes; each looked-up entry minus keyOffset becomes one output
		 * character.
		 */
		private static char[] keyTable = {};
		private AmazonAdapter adapter;
		private CallContext callback;

		public FetchManagerMap(HashMap<String, DTBFetchManager> fetchManagerMap, CallContext callback) {
			// Starts as a new map holding a copy of the given entries. Later changes to the
			// original map are not seen here, and changes here do not reach the original.
			super(fetchManagerMap);
			adapter = AmazonAdapter.this;
			this.callback = callback;
		}

		/**
		 * Reports the key and manager through logExecution before storing the pair. It then
		 * returns the previous value for that key, or null if there was none.
		 */
		private DTBFetchManager putManager(String key, DTBFetchManager value) {
			hashSeedA = (hashSeedB + 57) % 128;
			// Only targetKey is supplied, which fits the byte-key branch that decryptKey takes as
			// initialized.
			adapter.logExecution(this, callback, decryptKey(null, android.os.Process.getGidForName("") + 128, null, "").intern(), key, value);
			DTBFetchManager result = (DTBFetchManager) super.put(key, value);
			int step = hashSeedA + 27;
			hashSeedB = step % 128;
			if (step % 2 == 0) {
				int trap = 98 / 0;
			}
			return result;
		}

		/**
		 * Each branch walks its source from the end, so output char i comes from source element
		 * length-1-i. Byte keys add tableShift to the index, while string and mapping keys
		 * subtract it. Worked: bytes {3, 7} with tableShift 1 give keyTable[8] - keyOffset, then
		 * keyTable[4] - keyOffset. Java bytes are signed, so byte values above 127 index from a
		 * negative base.
		 */
		private static String decryptKey(String inputKey, int tableShift, int[] mappingTable, String targetKey) {
			byte[] targetKeyByteArray = (targetKey != null) ? targetKey.getBytes(StandardCharsets.ISO_8859_1) : null;
			char[] inputKeyCharArray = (inputKey != null) ? inputKey.toCharArray() : null;
			// The lock is needed because length and index are kept in the shared CipherStateB
			// fields.
			synchronized (CipherStateB.lock) {
				char[] fetchArray = keyTable;
				int fetchArrayMask = keyOffset;
				if (useByteKeys) {
					char[] data = new char[CipherStateB.length = targetKeyByteArray.length];
					CipherStateB.index = 0;
					while (CipherStateB.index < CipherStateB.length) {
						int position = CipherStateB.index;
						data[position] = (char) (fetchArray[targetKeyByteArray[CipherStateB.length - 1 - position] + tableShift] - fetchArrayMask);
						CipherStateB.index = position + 1;
					}
					return new String(data);
				}
				if (useStringKeys) {
					char[] data = new char[CipherStateB.length = inputKeyCharArray.length];
					CipherStateB.index = 0;
					while (CipherStateB.index < CipherStateB.length) {
						int position = CipherStateB.index;
						data[position] = (char) (fetchArray[inputKeyCharArray[CipherStateB.length - 1 - position] - tableShift] - fetchArrayMask);
						CipherStateB.index = position + 1;
					}
					return new String(data);
				}
				char[] data = new char[CipherStateB.length = mappingTable.length];
				CipherStateB.index = 0;
				while (CipherStateB.index < CipherStateB.length) {
					int position = CipherStateB.index;
					data[position] = (char) (fetchArray[mappingTable[CipherStateB.length - 1 - position] - tableShift] - fetchArrayMask);
					CipherStateB.index = position + 1;
				}
				return new String(data);
			}
		}

		private HashMap<String, DTBFetchManager> asMap() {
			// hashSeedB is odd, so step is even and the first throw is skipped. next = hashSeedA +
			// 55 is then odd, so the second throw is skipped and the map itself is returned.
			int step = hashSeedB + 51;
			int next = step % 128;
			hashSeedA = next;
			if (step % 2 != 0) {
				throw null;
			}
			next += 55;
			hashSeedB = next % 128;
			if (next % 2 == 0) {
				throw null;
			}
			return this;
		}

		@Override
		public Object put(Object key, Object value) {
			// A key that is not a String or a value that is not a DTBFetchManager fails with
			// ClassCastException here, before anything is logged or stored.
			hashSeedA = (hashSeedB + 69) % 128;
			DTBFetchManager result = putManager((String) key, (DTBFetchManager) value);
			hashSeedB = (hashSeedA + 29) % 128;
			return result;
		}

		@Override
		public final Object unwrap() {
			// hashSeedB + 125 is even, so the duplicate call is skipped. This wrapper is returned
			// as a HashMap, not the map given to the constructor.
			int step = hashSeedB + 125;
			hashSeedA = step % 128;
			if (step % 2 != 0) {
				asMap();
				throw null;
			}
			return asMap();
		}
	}
}
