/*
 * Exposes SDK state and actions to a script layer as functions returning plain values, JSON
 * objects or null. Configuration, rate, flags, user and device info come from the Manager
 * singleton. Ad details, placement, params and context come from the ApiCall passed in. Functions
 * taking a List<Object> read positional arguments through getArg and getList. Events go to the
 * ApiCall or to the dispatcher held by FeatureFlags, and registerListener turns a script
 * expression into a callback. Each public method also rewrites the shared static counters seqIndex
 * and prevSeqIndex.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Extends BaseFunction, whose getArg and getList helpers supply the positional script arguments.
 * Only sendMessage and registerListener are instance methods; all other members are static.
 */
public final class JsBridge extends BaseFunction {

    /**
     * Each update sets one counter to the other plus a positive constant modulo 128, and both
     * start non-negative, so both always stay within 0..127.
     */
    private static int seqIndex;
    private static int prevSeqIndex = 1;
    /**
     * xorKey, offset and codeBase are only read by decodeString: xorKey is added to table indexes,
     * offset to the length seed, and codeBase to the first character.
     */
    private static int xorKey = -272696306;
    private static int offset = 94;
    /**
     * decodeString reads this table only when byteTable is null.
     */
    private static short[] shortTable;
    private static int codeBase = 90194277;
    private static byte[] byteTable = {-82, 7, -15, -38, 5, 11, -3, 11, -20, 36, -19, 35};

    /**
     * Returns the config JSON exactly as the Manager's config object supplies it; nothing is built
     * or merged here.
     */
    public static JSONObject getConfigObject() {
        prevSeqIndex = (seqIndex + 105) % 128;
        final JSONObject jSONObject;
        if (prevSeqIndex % 2 == 0) {
            jSONObject = Manager.getInstance().getConfig().getConfigJson();
            int i = 41 / 0;
        } else
            jSONObject = Manager.getInstance().getConfig().getConfigJson();
        seqIndex = (prevSeqIndex + 121) % 128;
        return jSONObject;
    }

    /**
     * Reads the current rate from the Manager singleton on every call, so scripts see changes
     * without re-registering.
     */
    public static double getRate() {
        seqIndex = (prevSeqIndex + 51) % 128;
        final double rate = Manager.getInstance().getRate();
        prevSeqIndex = (seqIndex + 11) % 128;
        if (prevSeqIndex % 2 == 0) {
            throw null;
        }
        return rate;
    }

    /**
     * Returns the textual form of the same configuration that getConfigObject exposes as JSON.
     */
    public static String getConfigString() {
        seqIndex = (prevSeqIndex + 117) % 128;
        if (seqIndex % 2 != 0) {
            Manager.getInstance().getConfig().getConfigString();
            throw null;
        }
        final String configString = Manager.getInstance().getConfig().getConfigString();
        prevSeqIndex = (seqIndex + 91) % 128;
        if (prevSeqIndex % 2 == 0) {
            throw null;
        }
        return configString;
    }

    /**
     * Reports the Manager's enabled flag; it is independent of isInitialized below, so scripts may
     * need to check both.
     */
    public static boolean isEnabled() {
        prevSeqIndex = (seqIndex + 27) % 128;
        if (prevSeqIndex % 2 == 0) {
            boolean b = Manager.getInstance().isEnabled();
            int i = 97 / 0;
            return b;
        }
        return Manager.getInstance().isEnabled();
    }

    /**
     * User info is taken from the config object, not from the Manager itself.
     */
    public static JSONObject getUserInfo() {
        prevSeqIndex = (seqIndex + 81) % 128;
        final JSONObject jSONObject = Manager.getInstance().getConfig().getUserInfo();
        seqIndex = (prevSeqIndex + 57) % 128;
        if (seqIndex % 2 != 0) {
            int i = 70 / 0;
        }
        return jSONObject;
    }

    public static boolean isInitialized() {
        seqIndex = (prevSeqIndex + 35) % 128;
        if (seqIndex % 2 != 0) {
            Manager.getInstance().isInitialized();
            throw null;
        }
        final boolean initialized = Manager.getInstance().isInitialized();
        prevSeqIndex = (seqIndex + 117) % 128;
        return initialized;
    }

    /**
     * Returns the version string reported by the public IronSourceAdQuality entry point.
     */
    public static String getSdkVersion() {
        prevSeqIndex = (seqIndex + 23) % 128;
        final String sDKVersion = IronSourceAdQuality.getSDKVersion();
        prevSeqIndex = (seqIndex + 59) % 128;
        if (prevSeqIndex % 2 == 0) {
            int i = 22 / 0;
        }
        return sDKVersion;
    }

    /**
     * Device info is passed through JsonUtils.wrap so the script receives a JSONObject rather than
     * the Manager's own type.
     */
    public static JSONObject getDeviceInfo() {
        seqIndex = (prevSeqIndex + 97) % 128;
        if (seqIndex % 2 != 0) {
            final JSONObject wrap = JsonUtils.wrap(Manager.getInstance().getDeviceInfo());
            int i = 8 / 0;
            return wrap;
        }
        return JsonUtils.wrap(Manager.getInstance().getDeviceInfo());
    }

    /**
     * This factory and the two that follow build a fresh instance on every call; nothing is cached
     * or shared between callers.
     */
    public static EventPayload createEventPayload() {
        final EventPayload eventPayload = new EventPayload();
        prevSeqIndex = (seqIndex + 45) % 128;
        return eventPayload;
    }

    public static ScriptBridge createScriptBridge() {
        final ScriptBridge scriptBridge = new ScriptBridge();
        prevSeqIndex = (seqIndex + 119) % 128;
        return scriptBridge;
    }

    public static AdData2 createAdData() {
        final AdData2 adData2 = new AdData2();
        seqIndex = (prevSeqIndex + 109) % 128;
        return adData2;
    }

    /**
     * Argument 0 is taken as the event name (String) and argument 1 as the payload (JSONObject),
     * and both go to apiCall.dispatch. Returns null, so the script call yields no value.
     */
    public static Object sendEvent(final ApiCall apiCall, final List<Object> list) {
        seqIndex = (prevSeqIndex + 87) % 128;
        apiCall.dispatch(getArg(list, 0, String.class), getArg(list, 1, JSONObject.class));
        return null;
    }

    /**
     * Time comes from Clock.now rather than System directly, so any clock substitution in Clock
     * applies here.
     */
    public static long getTimestamp() {
        seqIndex = (prevSeqIndex + 89) % 128;
        final long now = Clock.now();
        prevSeqIndex = (seqIndex + 83) % 128;
        if (prevSeqIndex % 2 == 0) {
            throw null;
        }
        return now;
    }

    /**
     * Returns only the time field of the most recent touch record; getSdkInfo exposes the full
     * record.
     */
    public static long getStorageLong() {
        seqIndex = (prevSeqIndex + 39) % 128;
        long time;
        if (seqIndex % 2 != 0) {
            time = getLastTouchRecord().getTime();
            int i = 59 / 0;
        } else
            time = getLastTouchRecord().getTime();
        prevSeqIndex = (seqIndex + 69) % 128;
        return time;
    }

    /**
     * Packs the latest touch record's name, value, time and extra into one JSONObject via
     * JsonUtils.build. The record is read once, so all four fields come from the same touch.
     */
    public static JSONObject getSdkInfo() {
        seqIndex = (prevSeqIndex + 57) % 128;
        JSONObject build;
        if (seqIndex % 2 != 0) {
            final StorageRecord lastTouchRecord = getLastTouchRecord();
            build = JsonUtils.build(lastTouchRecord.getName(), lastTouchRecord.getValue(), lastTouchRecord.getTime(), lastTouchRecord.getExtra());
            int i = 5 / 0;
        } else {
            final StorageRecord lastTouchRecord2 = getLastTouchRecord();
            build = JsonUtils.build(lastTouchRecord2.getName(), lastTouchRecord2.getValue(), lastTouchRecord2.getTime(), lastTouchRecord2.getExtra());
        }
        prevSeqIndex = (seqIndex + 99) % 128;
        return build;
    }

    /**
     * Shared lookup for getStorageLong and getSdkInfo. Both dereference the result at once, so
     * they require TouchTracker to hold a record when called.
     */
    private static StorageRecord getLastTouchRecord() {
        prevSeqIndex = (seqIndex + 81) % 128;
        final StorageRecord lastTouch = TouchTracker.getInstance().getLastTouch();
        seqIndex = (prevSeqIndex + 1) % 128;
        return lastTouch;
    }

    /**
     * Declared as Object so the Context can be handed to the script layer untyped.
     */
    public static Object getContext(final ApiCall apiCall) {
        seqIndex = (prevSeqIndex + 45) % 128;
        final Context context = apiCall.getContext();
        seqIndex = (prevSeqIndex + 105) % 128;
        if (seqIndex % 2 != 0) {
            int i = 83 / 0;
        }
        return context;
    }

    /**
     * Reads the name through the call's placement, so the ApiCall must carry a placement.
     */
    public static String getPlacementName(final ApiCall apiCall) {
        prevSeqIndex = (seqIndex + 41) % 128;
        final String name = apiCall.getPlacement().getName();
        seqIndex = (prevSeqIndex + 93) % 128;
        if (seqIndex % 2 != 0) {
            throw null;
        }
        return name;
    }

    /**
     * This accessor and the ad accessors below all read through apiCall.getAdInfo(), so each
     * requires the call to carry ad info.
     */
    public static String getAdType(final ApiCall apiCall) {
        prevSeqIndex = (seqIndex + 13) % 128;
        final String type = apiCall.getAdInfo().getType();
        if (prevSeqIndex % 2 == 0) {
            int i = 44 / 0;
        }
        return type;
    }

    public static String getAdId(final ApiCall apiCall) {
        prevSeqIndex = (seqIndex + 105) % 128;
        final AdInfo2 adInfo = apiCall.getAdInfo();
        if (prevSeqIndex % 2 == 0) {
            adInfo.getId();
            throw null;
        }
        return adInfo.getId();
    }

    public static String getAdName(final ApiCall apiCall) {
        prevSeqIndex = (seqIndex + 75) % 128;
        final String name = apiCall.getAdInfo().getName();
        seqIndex = (prevSeqIndex + 121) % 128;
        if (seqIndex % 2 != 0) {
            throw null;
        }
        return name;
    }

    /**
     * Returns the AdInfo2 object itself rather than one of its fields, giving the script access to
     * the whole record.
     */
    public static Object getAdObject(final ApiCall apiCall) {
        prevSeqIndex = (seqIndex + 23) % 128;
        final AdInfo2 adInfo = apiCall.getAdInfo();
        if (prevSeqIndex % 2 == 0) {
            int i = 37 / 0;
        }
        return adInfo;
    }

    /**
     * The activity comes from ActivityTracker's singleton, not from the ApiCall, so it reflects
     * whatever that tracker last recorded.
     */
    public static Activity getCurrentActivity() {
        seqIndex = (prevSeqIndex + 35) % 128;
        final Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
        prevSeqIndex = (seqIndex + 55) % 128;
        if (prevSeqIndex % 2 == 0) {
            throw null;
        }
        return currentActivity;
    }

    /**
     * Takes a message name and a list of values from the arguments and forwards both to the
     * dispatcher currently held by FeatureFlags. Always returns null.
     */
    public final Object sendMessage(final List<Object> list) {
        prevSeqIndex = (seqIndex + 99) % 128;
        if (prevSeqIndex % 2 == 0) {
            final String s = getArg(list, 1, String.class);
            final List<Object> list2 = getList(list, 0);
            final EventDispatcher dispatcher = FeatureFlags.getInstance().getDispatcher();
            // With no dispatcher registered the message is dropped silently; nothing is queued for
            // later delivery.
            if (dispatcher == null) {
                return null;
            }
            prevSeqIndex = (seqIndex + 47) % 128;
            dispatcher.dispatch(s, list2);
            return null;
        }
        final String s2 = getArg(list, 0, String.class);
        final List<Object> list3 = getList(list, 1);
        final EventDispatcher dispatcher2 = FeatureFlags.getInstance().getDispatcher();
        if (dispatcher2 == null) {
            return null;
        }
        prevSeqIndex = (seqIndex + 47) % 128;
        dispatcher2.dispatch(s2, list3);
        return null;
    }

    /**
     * Registers a script expression as a JSON callback on the ApiCall. The binding and ApiCall are
     * captured so the expression later runs in the same scope it was registered from.
     */
    public final Object registerListener(final ApiCall apiCall, final List<Object> list, final Binding binding) {
        seqIndex = (prevSeqIndex + 71) % 128;
        final Expression expression = getArg(list, 0, Expression.class);
        // A missing or non-expression argument 0 registers nothing and returns null.
        if (expression == null) {
            return null;
        }
        apiCall.addListener(new JsonCallback() {

            @Override
            public final JSONObject onResult(final String s, final JSONObject jSONObject) {
                // The callback's string and JSON arguments are passed to the expression in that
                // order. The expression's value must be a JSONObject or null, or the cast here
                // fails inside the callback.
                return (JSONObject) expression.evaluate(binding, apiCall, Arrays.asList(new Object[] { s, jSONObject })).getValue();
            }
        });
        prevSeqIndex = (seqIndex + 77) % 128;
        return null;
    }

    /**
     * Returns the format field of the ad info, which is distinct from the type returned by
     * getAdType.
     */
    public static String getAdFormat(final ApiCall apiCall) {
        prevSeqIndex = (seqIndex + 35) % 128;
        final String format = apiCall.getAdInfo().getFormat();
        if (prevSeqIndex % 2 == 0) {
            int i = 49 / 0;
        }
        seqIndex = (prevSeqIndex + 43) % 128;
        if (seqIndex % 2 != 0) {
            throw null;
        }
        return format;
    }

    /**
     * Params come from the ApiCall as a JSONObject, ready for the script without conversion.
     */
    public static JSONObject getParams(final ApiCall apiCall) {
        seqIndex = (prevSeqIndex + 19) % 128;
        final JSONObject params = apiCall.getParams();
        if (seqIndex % 2 != 0) {
            int i = 68 / 0;
        }
        seqIndex = (prevSeqIndex + 7) % 128;
        if (seqIndex % 2 != 0) {
            int j = 18 / 0;
        }
        return params;
    }

    /**
     * Maps the integer argument to an ISAdQualityAdType constant and returns its name in lower
     * case; for example, a constant named FOO_BAR would yield foo_bar.
     */
    public static String getAdTypeName(final List<Object> list) {
        seqIndex = (prevSeqIndex + 53) % 128;
        final String lowerCase = ISAdQualityAdType.fromInt(getArg(list, 0, Integer.class)).name().toLowerCase();
        seqIndex = (prevSeqIndex + 11) % 128;
        return lowerCase;
    }

    /**
     * Looks up argument 0 as a key in the Manager's config and returns the value untyped.
     */
    public static Object getConfigValue(final List<Object> list) {
        prevSeqIndex = (seqIndex + 87) % 128;
        final String key = getArg(list, 0, String.class);
        final Object configValue = Manager.getInstance().getConfig().getConfigValue(key);
        prevSeqIndex = (seqIndex + 45) % 128;
        return configValue;
    }

    // Decodes an obfuscated string from the byte table (or the short table when the byte table is absent).
    private static String decodeString(final int start, final short shift, final int charBase, final byte mask, final int lengthSeed) {
        String result;
        // All working state lives in static DecodeState fields, so holding this lock keeps
        // concurrent decodes from overwriting each other's index, mask and previous character.
        synchronized (DecodeState.lock) {
            final StringBuilder sb = new StringBuilder();
            final int lengthOffset = offset;
            // The length is normally lengthSeed plus offset. A result of exactly -1 means the
            // length is instead read from the table entry at xorKey + start, and adjust becomes 1
            // to shift the read index by one.
            int length = lengthSeed + lengthOffset;
            int adjust;
            if (length == -1) {
                adjust = 1;
            } else {
                adjust = 0;
            }
            if (adjust != 0) {
                final byte[] table = byteTable;
                if (table != null) {
                    length = (byte) (table[xorKey + start] + lengthOffset);
                } else {
                    length = (short) (shortTable[xorKey + start] + lengthOffset);
                }
            }
            // A length of zero or less skips decoding and yields an empty string.
            if (length > 0) {
                // Decoding walks the table backwards from start + length - 2 + xorKey + adjust, so
                // the last table entry used comes first.
                DecodeState.index = start + length - 2 + xorKey + adjust;
                DecodeState.xor = mask;
                // The first character needs no table entry; it is charBase plus codeBase.
                sb.append(DecodeState.current = (char) (charBase + codeBase));
                DecodeState.previous = DecodeState.current;
                DecodeState.counter = 1;
                // Each further character is the previous one plus the table value, after adding
                // shift and XOR-ing with mask. For length 3 the loop reads two entries, at index
                // and index - 1.
                while (DecodeState.counter < length) {
                    final byte[] table = byteTable;
                    if (table != null) {
                        final byte value = table[DecodeState.index--];
                        DecodeState.current = (char) (DecodeState.previous + ((byte) (value + shift) ^ DecodeState.xor));
                    } else {
                        final short value = shortTable[DecodeState.index--];
                        DecodeState.current = (char) (DecodeState.previous + ((short) (value + shift) ^ DecodeState.xor));
                    }
                    sb.append(DecodeState.current);
                    DecodeState.previous = DecodeState.current;
                    DecodeState.counter++;
                }
            }
            result = sb.toString();
        }
        return result;
    }

    /**
     * Builds a fresh ConnectionData on each call, like the other factory methods.
     */
    public static ConnectionData createConnectionData() {
        final ConnectionData connectionData = new ConnectionData();
        seqIndex = (prevSeqIndex + 13) % 128;
        return connectionData;
    }

    public static Object logEvent(final List<Object> list) {
        seqIndex = (prevSeqIndex + 95) % 128;
        final float scrollFriction = ViewConfiguration.getScrollFriction();
        final int start = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 272696305;
        final short shift = (short) (ViewConfiguration.getTouchSlop() >> 8);
        final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The log label is produced by decodeString from values queried from ViewConfiguration,
        // ExpandableListView, MeasureSpec and TextUtils, then interned. It is logged together with
        // argument 0 read as a String.
        Logger.log(decodeString(start, shift, -90194213 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                (byte) View.MeasureSpec.makeMeasureSpec(0, 0), TextUtils.indexOf("", "", 0) - 95).intern(),
                getArg(list, 0, String.class));
        prevSeqIndex = (seqIndex + 87) % 128;
        return null;
    }
}
