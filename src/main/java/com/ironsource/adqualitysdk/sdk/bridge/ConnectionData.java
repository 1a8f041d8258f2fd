/*
 * Gathers string lists, two integer-backed value holders and a JSON object of single string
 * entries, and reads and writes them through call(), which selects an operation by name. Write
 * cases either append to the de-duplicating lists, store one string in the json field, replace a
 * holder, or replace json. Read cases return a live list, a stored string, a holder's value, or a
 * fresh snapshot built by toJson. Each case checks the incoming name by its hash, then by equality
 * with a string built at call time by one of the two static decoders. Those decoders lock their
 * shared static state, but call and the instance fields take no lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Bridge by routing every external request through call. The private accessors are
 * reached only from inside call.
 */
public class ConnectionData extends BaseFunction implements Bridge {

    /**
     * Each of the five lists keeps insertion order and holds no null, empty or repeated strings,
     * because all writes from call go through addUnique.
     */
    private final List<String> firstList = new ArrayList<>();
    private final List<String> secondList = new ArrayList<>();
    private final List<String> thirdList = new ArrayList<>();
    private final List<String> fourthList = new ArrayList<>();
    private final List<String> fifthList = new ArrayList<>();

    /**
     * Holds the single string entries, keyed by the same JsonKeys names the lists use, plus OTHER.
     * The two never collide because toJson nests this object as a string under EXTRAS.
     */
    private JSONObject json = new JSONObject();
    /**
     * Set only with non-null values, so once assigned it can be replaced but not cleared through
     * call.
     */
    private ValueHolder primary;
    private ValueHolder secondary;

    /**
     * Builds a new object on each call, so callers can change the result without touching this
     * instance's state.
     */
    private JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (primary != null) jsonObject.put(JsonKeys.PRIMARY, primary.getValue());
            if (secondary != null) jsonObject.put(JsonKeys.SECONDARY, secondary.getValue());
            // Lists are copied into new JSONArray instances and added only when non-empty, so an
            // empty list leaves its key absent rather than writing [].
            if (firstList.size() > 0) jsonObject.put(JsonKeys.FIRST, new JSONArray(firstList));
            if (secondList.size() > 0) jsonObject.put(JsonKeys.SECOND, new JSONArray(secondList));
            if (thirdList.size() > 0) jsonObject.put(JsonKeys.THIRD, new JSONArray(thirdList));
            if (fourthList.size() > 0) jsonObject.put(JsonKeys.FOURTH, new JSONArray(fourthList));
            if (fifthList.size() > 0) jsonObject.put(JsonKeys.FIFTH, new JSONArray(fifthList));
            // The extras object goes in as its serialized text, not as a nested object. A reader
            // must parse it again, and an empty json leaves EXTRAS out.
            if (json.length() > 0) {
                jsonObject.putOpt(JsonKeys.EXTRAS, json.toString());
            }
        } catch (JSONException ignored) {
        }
        // Any JSONException stops filling the object, so keys after the failing put are missing
        // from the result. The object is still returned.
        return jsonObject;
    }

    /**
     * optString gives the fallback string when the key is absent, so this read never throws.
     */
    private String getFirstString() {
        return json.optString(JsonKeys.FIRST);
    }

    /**
     * Overwrites any earlier value under FIRST. Each set*String method below follows the same
     * pattern for its own key.
     */
    private void setFirstString(String firstString) {
        try {
            json.put(JsonKeys.FIRST, firstString);
        } catch (JSONException ignored) {
        }
    }

    private String getSecondString() {
        return json.optString(JsonKeys.SECOND);
    }

    private void setSecondString(String secondString) {
        try {
            json.put(JsonKeys.SECOND, secondString);
        } catch (JSONException ignored) {
        }
    }

    private String getThirdString() {
        return json.optString(JsonKeys.THIRD);
    }

    private void setThirdString(String thirdString) {
        try {
            json.put(JsonKeys.THIRD, thirdString);
        } catch (JSONException ignored) {
        }
    }

    private String getFourthString() {
        return json.optString(JsonKeys.FOURTH);
    }

    private void setFourthString(String fourthString) {
        try {
            json.put(JsonKeys.FOURTH, fourthString);
        } catch (JSONException ignored) {
        }
    }

    private String getFifthString() {
        return json.optString(JsonKeys.FIFTH);
    }

    private void setFifthString(String fifthString) {
        try {
            json.put(JsonKeys.FIFTH, fifthString);
        } catch (JSONException ignored) {
        }
    }

    private String getOtherString() {
        return json.optString(JsonKeys.OTHER);
    }

    private void setOtherString(String otherString) {
        try {
            json.put(JsonKeys.OTHER, otherString);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Returns the holder itself. The read cases in call unwrap it with getValue and turn a missing
     * holder into null.
     */
    private ValueHolder getPrimary() {
        return primary;
    }

    /**
     * A null argument is ignored, so a failed lookup cannot wipe out an earlier value.
     * setSecondary follows the same rule.
     */
    private void setPrimary(ValueHolder primary) {
        if (primary != null) this.primary = primary;
    }

    private ValueHolder getSecondary() {
        return secondary;
    }

    private void setSecondary(ValueHolder secondary) {
        if (secondary != null) this.secondary = secondary;
    }

    /**
     * Returns the internal list, not a copy. A caller that adds to it bypasses the uniqueness
     * filter in addUnique.
     */
    private List<String> getFirstList() {
        return firstList;
    }

    /**
     * The add* and addAll* methods for all five lists share addUnique and addAllUnique, so the
     * filtering rules are identical for each list.
     */
    private void addToFirstList(String value) {
        addUnique(value, firstList);
    }

    private void addAllToFirstList(List<String> values) {
        addAllUnique(values, firstList);
    }

    private List<String> getSecondList() {
        return secondList;
    }

    private void addToSecondList(String value) {
        addUnique(value, secondList);
    }

    private void addAllToSecondList(List<String> values) {
        addAllUnique(values, secondList);
    }

    private List<String> getThirdList() {
        return thirdList;
    }

    private void addToThirdList(String value) {
        addUnique(value, thirdList);
    }

    private void addAllToThirdList(List<String> values) {
        addAllUnique(values, thirdList);
    }

    private List<String> getFourthList() {
        return fourthList;
    }

    private void addToFourthList(String value) {
        addUnique(value, fourthList);
    }

    private void addAllToFourthList(List<String> values) {
        addAllUnique(values, fourthList);
    }

    private List<String> getFifthList() {
        return fifthList;
    }

    private void addToFifthList(String value) {
        addUnique(value, fifthList);
    }

    private void addAllToFifthList(List<String> values) {
        addAllUnique(values, fifthList);
    }

    private JSONObject getJson() {
        return json;
    }

    /**
     * Replaces the whole extras object with whatever JsonUtils.copy returns. No keys are merged
     * with those set before.
     */
    private void setJson(JSONObject jsonObject) {
        json = JsonUtils.copy(jsonObject);
    }

    /**
     * Returns a boxed Boolean so it fits call's Object return type. It counts only the first,
     * second and fifth lists; entries in the third or fourth list leave it false.
     */
    private Object hasEntries() {
        return (firstList.size() > 0 || secondList.size() > 0 || fifthList.size() > 0);
    }

    // Dispatches on the hash of the requested name, then confirms it against the decoded name.
    @Override
    public final Object call(String name, List<Object> args, CallContext context) {
        // A hash match alone is not enough. Each case also compares the full name and returns null
        // on a mismatch, and so does any hash with no case. Write cases always return null; only
        // read cases return data. intern() does not affect the match, because equals compares
        // contents.
        switch (name.hashCode()) {
            case -1836320845:
                // Every argument passed to the decoder is computed from platform calls each time
                // this line runs. The expected name is therefore rebuilt on every request, not
                // cached.
                if (name.equals(unscramble("",
                        12 - (ViewConfiguration.getScrollDefaultDelay() >> 16), true,
                        View.combineMeasuredStates(0, 0) + 5, Gravity.getAbsoluteGravity(0, 0) + 144).intern())) {
                    addToFirstList(BaseFunction.getArg(args, 0, String.class));
                }
                return null;
            case -1833890347:
                {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (name.equals(unscrambleLong("",
                            1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
                        addToSecondList(BaseFunction.getArg(args, 0, String.class));
                    }
                    return null;
                }
            case -1803337567:
                if (name.equals(unscrambleLong("",
                        -1 - Process.getGidForName("")).intern())) {
                    setThirdString(BaseFunction.getArg(args, 0, String.class));
                }
                return null;
            case -1712168770:
                if (name.equals(unscrambleLong("",
                        TextUtils.getCapsMode("", 0, 0)).intern())) {
                    addAllToFourthList(BaseFunction.getArg(args, 0, List.class));
                }
                return null;
            case -1409157227:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (name.equals(unscramble("",
                            14 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), false,
                            1 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            147 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                        // Hands out the live first list, so later writes through call show up in
                        // what the caller holds.
                        return getFirstList();
                    }
                    return null;
                }
            case -1362450249:
                if (name.equals(unscramble("",
                        15 - TextUtils.indexOf("", ""), false, 9 - View.getDefaultSize(0, 0),
                        192 - AndroidCharacter.getMirror('0')).intern())) {
                    return hasEntries();
                }
                return null;
            case -1273813711:
                if (name.equals(unscramble("",
                        17 - View.combineMeasuredStates(0, 0), true, 15 - (Process.myPid() >> 22),
                        145 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                    setFifthString(BaseFunction.getArg(args, 0, String.class));
                }
                return null;
            case -1249364341:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int count = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6;
                    int rotation = 6 - Color.alpha(0);
                    float complexToFloat1 = TypedValue.complexToFloat(0);
                    if (name.equals(unscramble("", count, false, rotation,
                            (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) + 144).intern())) {
                        return getOtherString();
                    }
                    return null;
                }
            case -1245993915:
                if (name.equals(unscrambleLong("",
                        ViewConfiguration.getMinimumFlingVelocity() >> 16).intern())) {
                    return getSecondString();
                }
                return null;
            case -1190960472:
                if (name.equals(unscrambleLong("",
                        ViewConfiguration.getFadingEdgeLength() >> 16).intern())) {
                    return getJson();
                }
                return null;
            case -1099149698:
                if (name.equals(unscramble("",
                        22 - Color.green(0), true, KeyEvent.keyCodeFromString("") + 14,
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 142).intern())) {
                    // Unwraps the holder so the caller gets its stored value, or null if
                    // setSecondary has never received a non-null holder.
                    return getSecondary() != null ? getSecondary().getValue() : null;
                }
                return null;
            case -1091371232:
                {
                    int count = ExpandableListView.getPackedPositionGroup(0L) + 13;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    float pointLength = PointF.length(0.0F, 0.0F);
                    if (name.equals(unscramble("", count, false,
                            10 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                            145 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern())) {
                        addAllToFirstList(BaseFunction.getArg(args, 0, List.class));
                    }
                    return null;
                }
            case -1016025794:
                {
                    int count = 11 - TextUtils.indexOf("", '0');
                    float maxVolume = AudioTrack.getMaxVolume();
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(unscramble("", count, true,
                            4 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                            142 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                        addAllToSecondList(BaseFunction.getArg(args, 0, List.class));
                    }
                    return null;
                }
            case -924327250:
                if (name.equals(unscramble("",
                        TextUtils.indexOf("", '0', 0) + 15, true,
                        (Process.getThreadPriority(0) + 20 >> 6) + 5,
                        (ViewConfiguration.getEdgeSlop() >> 16) + 140).intern())) {
                    addAllToThirdList(BaseFunction.getArg(args, 0, List.class));
                }
                return null;
            case -905814529:
                if (name.equals(unscrambleLong("",
                        View.MeasureSpec.getMode(0)).intern())) {
                    setOtherString(BaseFunction.getArg(args, 0, String.class));
                }
                return null;
            case -890333697:
                {
                    long elapsedCpuTime = Process.getElapsedCpuTime();
                    if (name.equals(unscramble("",
                            16 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), false,
                            KeyEvent.keyCodeFromString("") + 15, 144 - (byte) KeyEvent.getModifierMetaStateMask())
                            .intern())) {
                        // Same unwrapping as for the secondary holder, applied to primary.
                        return getPrimary() != null ? getPrimary().getValue() : null;
                    }
                    return null;
                }
            case -887729623:
                {
                    int count = 12 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    int rotation = 11 - Drawable.resolveOpacity(0, 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals(unscramble("", count, false, rotation,
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 143).intern())) {
                        return getSecondList();
                    }
                    return null;
                }
            case -869156349:
                if (name.equals(unscramble("", 5 - ExpandableListView.getPackedPositionChild(0L),
                        true, Color.argb(0, 0, 0, 0) + 4, ImageFormat.getBitsPerPixel(0) + 149).intern())) {
                    // Returns a fresh snapshot from toJson, unlike the list reads, which share
                    // internal state.
                    return toJson();
                }
                return null;
            case -747967915:
                if (name.equals(unscramble("", 9 - TextUtils.indexOf("", '0', 0),
                        true, 9 - View.resolveSize(0, 0), 141 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    addToFourthList(BaseFunction.getArg(args, 0, String.class));
                }
                return null;
            case -333660891:
                if (name.equals(unscrambleLong("",
                        ViewConfiguration.getScrollBarSize() >> 8).intern())) {
                    return getFifthString();
                }
                return null;
            case -259609707:
                if (name.equals(unscrambleLong("",
                        ViewConfiguration.getKeyRepeatDelay() >> 16).intern())) {
                    return getThirdString();
                }
                return null;
            case -140869031:
                if (name.equals(unscrambleLong("",
                        View.resolveSizeAndState(0, 0, 0)).intern())) {
                    return getFirstString();
                }
                return null;
            case 20418827:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (name.equals(unscramble("",
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 14, true,
                            7 - KeyEvent.keyCodeFromString(""), 146 - View.MeasureSpec.getMode(0)).intern())) {
                        // The argument is fetched as Integer and unboxed with intValue before
                        // being wrapped. The setter at 421 does the same for secondary.
                        setPrimary(ValueHolder.of(BaseFunction.getArg(args, 0, Integer.class).intValue()));
                    }
                    return null;
                }
            case 108267695:
                if (name.equals(unscrambleLong("",
                        ExpandableListView.getPackedPositionType(0L)).intern())) {
                    setFourthString(BaseFunction.getArg(args, 0, String.class));
                }
                return null;
            case 177098421:
                {
                    long elapsedCpuTime = Process.getElapsedCpuTime();
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals(unscramble("",
                            12 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), false,
                            10 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 142).intern())) {
                        addToFifthList(BaseFunction.getArg(args, 0, String.class));
                    }
                    return null;
                }
            case 213978610:
                if (name.equals(unscramble("",
                        Color.rgb(0, 0, 0) + 16777238, false, 22 - TextUtils.getOffsetAfter("", 0),
                        143 - View.MeasureSpec.getSize(0)).intern())) {
                    setSecondary(ValueHolder.of(BaseFunction.getArg(args, 0, Integer.class).intValue()));
                }
                return null;
            case 779164621:
                if (name.equals(unscramble("",
                        17 - TextUtils.lastIndexOf("", '0'), true, 8 - Color.argb(0, 0, 0, 0),
                        146 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                    setFirstString(BaseFunction.getArg(args, 0, String.class));
                }
                return null;
            case 801466981:
                if (name.equals(unscrambleLong("",
                        KeyEvent.normalizeMetaState(0)).intern())) {
                    addToThirdList(BaseFunction.getArg(args, 0, String.class));
                }
                return null;
            case 1195083870:
                {
                    float pointLength = PointF.length(0.0F, 0.0F);
                    if (name.equals(unscrambleLong("",
                            pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1).intern())) {
                        addAllToFifthList(BaseFunction.getArg(args, 0, List.class));
                    }
                    return null;
                }
            case 1323380041:
                if (name.equals(unscrambleLong("",
                        Drawable.resolveOpacity(0, 0)).intern())) {
                    return getFifthList();
                }
                return null;
            case 1340011123:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(unscrambleLong("",
                            packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1).intern())) {
                        return getFourthList();
                    }
                    return null;
                }
            case 1345250484:
                if (name.equals(unscrambleLong("",
                        TextUtils.indexOf("", "")).intern())) {
                    // Replaces the extras object used by all the single-string reads and writes,
                    // so earlier set*String values are dropped unless they are present in the new
                    // object.
                    setJson(BaseFunction.getArg(args, 0, JSONObject.class));
                }
                return null;
            case 1939710523:
                if (name.equals(unscrambleLong("",
                        Process.myTid() >> 22).intern())) {
                    return getFourthString();
                }
                return null;
            case 2108820561:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals(unscramble("",
                            18 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), true,
                            5 - TextUtils.indexOf("", '0', 0), ImageFormat.getBitsPerPixel(0) + 145).intern())) {
                        setSecondString(BaseFunction.getArg(args, 0, String.class));
                    }
                    return null;
                }
            case 2109208793:
                if (name.equals(unscrambleLong("",
                        View.resolveSize(0, 0)).intern())) {
                    return getThirdList();
                }
                return null;
            // Hashes with no case fall through here and get null, the same result as a hash match
            // whose name comparison fails.
            default:
                return null;
        }
    }

    /**
     * Filters one candidate: a null list, a null or empty value, or a value already present makes
     * this a no-op. contains is a linear scan, so each add costs time in proportion to the list
     * length.
     */
    private static void addUnique(String value, List<String> list) {
        if (list == null || TextUtils.isEmpty(value) || list.contains(value)) {
            return;
        }
        // Appends at the end, so the lists keep first-seen order.
        list.add(value);
    }

    /**
     * A null batch is ignored. Each element is filtered on its own, so duplicates inside the batch
     * are dropped too. Example: list [a] with batch [b, "", a, b] becomes [a, b].
     */
    private static void addAllUnique(List<String> values, List<String> list) {
        if (values == null) {
            return;
        }
        for (String value : values) {
            addUnique(value, list);
        }
    }

    /**
     * Shared by every unscrambleLong call, both passed to LongDecodeState.prepare and multiplied
     * into each char. It is static and not final, so changing it changes every name built by
     * unscrambleLong and therefore which requests call matches.
     */
    private static long key = -2209947779230674584L;
    /**
     * Subtracted from every char in unscramble after the per-call offset. Changing it changes
     * every name that unscramble builds.
     */
    private static int shift = 42;

    // Decodes a string by offsetting each char, optionally rotating the result and optionally reversing it.
    private static String unscramble(String s, int x, boolean customCharEncoding, int alphaNumericNurse, int tradeMarkersPrincipal) {
        char[] charArray = s != null ? s.toCharArray() : null;
        // The loop counters live in static CipherState fields, so the lock keeps concurrent
        // decodes from overwriting each other's index and current char.
        synchronized (CipherState.lock) {
            // The output has exactly x chars and the loop reads the first x input chars, so the
            // input must be at least x long.
            char[] hiddenMessage = new char[x];
            CipherState.index = 0;
            while (CipherState.index < x) {
                CipherState.currently = charArray[CipherState.index];
                // Each char shifts by tradeMarkersPrincipal minus shift, and the char cast wraps
                // it into 16 bits. Example: with tradeMarkersPrincipal 50 and shift 42, each char
                // rises by 8.
                hiddenMessage[CipherState.index] = (char) (CipherState.currently + tradeMarkersPrincipal);
                hiddenMessage[CipherState.index] -= shift;
                CipherState.index++;
            }
            // A positive count rotates the buffer left by that many places. Example: x = 5 and a
            // count of 2 turn abcde into cdeab. The count must not exceed x, or arraycopy fails.
            if (alphaNumericNurse > 0) {
                CipherState.birthday = alphaNumericNurse;
                char[] bytes = new char[x];
                System.arraycopy(hiddenMessage, 0, bytes, 0, x);
                // The first birthday chars move to the tail, then the next line fills the front
                // from the rest of the saved copy. Both copies read from bytes, so neither
                // overwrites the other's source.
                System.arraycopy(bytes, 0, hiddenMessage, x - CipherState.birthday, CipherState.birthday);
                System.arraycopy(bytes, CipherState.birthday, hiddenMessage, 0, x - CipherState.birthday);
            }
            // Reversal runs after rotation, so the order of these two steps changes the result
            // whenever both are enabled.
            if (customCharEncoding) {
                char[] bytes = new char[x];
                CipherState.index = 0;
                while (CipherState.index < x) {
                    bytes[CipherState.index] = hiddenMessage[x - CipherState.index - 1];
                    CipherState.index++;
                }
                hiddenMessage = bytes;
            }
            // Builds a new String from the final buffer, so no shared array leaks after the lock
            // is released.
            return new String(hiddenMessage);
        }
    }

    // Decodes a string by XOR-ing each char after the 4-char header with the header and the key.
    private static String unscrambleLong(String s, int x) {
        char[] charArray = s != null ? s.toCharArray() : null;
        // The static index and clock fields are shared by all callers, so the whole decode runs
        // under this lock.
        synchronized (LongDecodeState.lock) {
            // LongDecodeState.prepare produces the working buffer from the key, the input chars
            // and x. The loop below needs it to be at least four chars long, because those first
            // four are the header it reads.
            char[] bytes = LongDecodeState.prepare(key, charArray, x);
            // Starts after the four-char header, which stays unchanged and is cycled through as a
            // mask by position % 4.
            LongDecodeState.index = 4;
            while (LongDecodeState.index < bytes.length) {
                // clock counts from zero at the first body char, so each body char gets a
                // different multiple of key. Example: at position 6 the mask is bytes[2] combined
                // with 2 * key.
                LongDecodeState.clock = LongDecodeState.index - 4;
                int position = LongDecodeState.index;
                // The XOR is computed in long arithmetic, and the char cast keeps only the low 16
                // bits. Overflow in clock * key just wraps, and no exception is thrown.
                bytes[position] = (char) (bytes[position] ^ bytes[position % 4] ^ (LongDecodeState.clock * key));
                LongDecodeState.index++;
            }
            // Returns only the body after the header. A buffer of exactly four chars gives an
            // empty string.
            return new String(bytes, 4, bytes.length - 4);
        }
    }
}
