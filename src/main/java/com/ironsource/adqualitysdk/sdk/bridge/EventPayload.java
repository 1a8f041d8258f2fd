/*
 * Holds one event's session id, label, url, ad format, a tag list and a separate JSON map of extra
 * values, and lets a script read or change them by method name through invoke. The set, get and
 * add methods work on the plain fields and the tag list. The put and opt methods write and read
 * the same kinds of values inside the extras object. toJson merges both stores into a new
 * JSONObject, and hasData reports whether any plain text field or tag is set. The static counters
 * and the two decoders that rebuild the names invoke compares against are shared by all instances
 * but hold no payload data.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Iterator;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the fields of a single event payload and exposes them to scripted
 * calls through {@link #invoke}.
 */
public class EventPayload extends BaseFunction implements Bridge {
    // Counters that only drive the opaque branch checks below.
    private static int opCounter = 1;
    /**
     * Both counters start non-negative and are only ever replaced by (other counter + positive
     * constant) % 128, so they stay within 0 to 127.
     */
    private static int opPhase;

    // Character table and offset used by the name decoders.
    private static char[] charTable = {};
    /**
     * Subtracted from every character that decodeChars produces, after the per-call offset is
     * added.
     */
    private static int charDelta = 23;

    /**
     * The plain fields are filled by the set methods. toJson writes them as top-level keys and
     * leaves out any that are null.
     */
    private String sessionId;
    private String label;
    private String url;
    /**
     * Appears in toJson only together with sessionId: if either is null, neither key is written.
     */
    private AdFormat adUnit;

    /**
     * Receives the put methods' values under JsonKeys constants and is read back by the opt
     * methods. It is kept apart from the plain fields, so putUrl and setUrl never affect each
     * other.
     */
    private final JSONObject extras = new JSONObject();
    /**
     * Insertion-ordered tag list with no duplicates, kept that way by addTag; getTags hands out
     * this list itself, so changes a caller makes to it show up in later toJson output.
     */
    private final List<String> tags = new ArrayList<>();

    public EventPayload() {
    }

    /**
     * Dispatches first on the hash of the method name, then confirms with equals against a decoded
     * name. A name that is unknown, or whose hash matches but whose text differs, gets null.
     * Setters and adders return null, getters return the stored value, and only the first
     * positional argument is ever read through getArg.
     */
    @Override
    public final Object invoke(String method, List<Object> args, CallContext nativeObject) {

        switch (method.hashCode()) {

            case -2118395364:
                if (method.equals(decodeText(new int[]{}, "", true).intern())) {
                    return getSessionId();
                }
                return null;

            case -1836320845:
                if (method.equals(decodeText(new int[]{}, null, true).intern())) {
                    addTag(getArg(args, 0, String.class));
                }
                return null;

            case -1700761801:
                if (method.equals(decodeText(new int[]{}, "", false).intern())) {
                    return getLabel();
                }
                return null;

            case -1409157227:
                if (method.equals(decodeText(new int[]{}, "", true).intern())) {
                    return getTags();
                }
                return null;

            case -1296571754: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // Each sign expression yields -1, 0 or 1, so this length comes out as 17, 18 or 19
                // depending on the platform value; the other decodeChars cases build their
                // arguments the same way.
                int length = 18 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                int rotation = 14 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                float pointLength = PointF.length(0.0F, 0.0F);
                if (method.equals(decodeChars("", length, false, rotation,
                        126 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern())) {
                    // Both parity outcomes end in putUrl: the even path calls it here, and the odd
                    // path breaks out of the switch to the putUrl call after it.
                    int step = opPhase + 5;
                    opCounter = step % 128;
                    if (step % 2 == 0) {
                        putUrl(getArg(args, 0, String.class));
                        return null;
                    }
                    break;
                }
                return null;
            }

            case -1247838300:
                if (method.equals(decodeChars("", -16777193 - Color.rgb(0, 0, 0), false,
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 19, Color.alpha(0) + 127).intern())) {
                    return getExtras();
                }
                return null;

            case -1207642840:
                if (method.equals(decodeText(new int[]{}, "", true).intern())) {
                    opPhase = (opCounter + 57) % 128;
                    setSessionId(getArg(args, 0, String.class));
                }
                return null;

            case -1091371232: {
                int length = Color.green(0) + 13;
                long uptimeMillis = SystemClock.uptimeMillis();
                if (method.equals(decodeChars("", length, true,
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 12,
                        KeyEvent.normalizeMetaState(0) + 126).intern())) {
                    opCounter = (opPhase + 39) % 128;
                    addTags(getArg(args, 0, List.class));
                }
                return null;
            }

            case -869156349:
                if (method.equals(decodeText(new int[]{}, "", false).intern())) {
                    return toJson();
                }
                return null;

            case -772930430: {
                float pointLength = PointF.length(0.0F, 0.0F);
                if (method.equals(decodeChars("",
                        19 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), true,
                        View.MeasureSpec.getSize(0) + 10, 126 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    // The integer argument is turned into an AdFormat here, and the getter case
                    // below turns it back with getValue, so a script sees the same integer it
                    // passed in.
                    setAdUnit(AdFormat.fromValue(getArg(args, 0, Integer.class).intValue()));
                    opCounter = (opPhase + 41) % 128;
                }
                return null;
            }

            case -407028174: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (method.equals(decodeChars("",
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 15, true,
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 14,
                        126 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    return optLabel();
                }
                return null;
            }

            case -356418934: {
                int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 17;
                int rotation = 8 - (KeyEvent.getMaxKeyCode() >> 16);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (method.equals(decodeChars("", length, false, rotation,
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 124).intern())) {
                    return optUrl();
                }
                return null;
            }

            case -140869031:
                if (method.equals(decodeText(new int[]{}, "", false).intern())) {
                    return optTags();
                }
                return null;

            case 205499235:
                if (method.equals(decodeChars("", MotionEvent.axisFromString("") + 22, true,
                        5 - View.combineMeasuredStates(0, 0), View.getDefaultSize(0, 0) + 126).intern())) {
                    // Both branches below call putSessionId with the first argument; they differ
                    // only in where they return.
                    int step = opCounter + 37;
                    opPhase = step % 128;
                    if (step % 2 != 0) {
                        putSessionId(getArg(args, 0, String.class));
                        return null;
                    }
                    putSessionId(getArg(args, 0, String.class));
                }
                return null;

            case 236043435:
                if (method.equals(decodeText(new int[]{}, "", false).intern())) {
                    setLabel(getArg(args, 0, String.class));
                }
                return null;

            case 770797430:
                if (method.equals(decodeText(new int[]{}, "", false).intern())) {
                    // Returns the format's integer value, or null when no format has been set.
                    return getAdUnit() != null ? getAdUnit().getValue() : null;
                }
                return null;

            case 779164621: {
                int length = 18 - View.MeasureSpec.getSize(0);
                float maxVolume = AudioTrack.getMaxVolume();
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (method.equals(decodeChars("", length, true,
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10,
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126).intern())) {
                    putTags(getArg(args, 0, String.class));
                }
                return null;
            }

            case 1308044955: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (method.equals(decodeChars("",
                        12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), false,
                        1 - TextUtils.getOffsetAfter("", 0),
                        125 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                    setUrl(getArg(args, 0, String.class));
                    return null;
                }
                return null;
            }

            case 1396624783:
                if (method.equals(decodeChars("", MotionEvent.axisFromString("") + 12, true,
                        TextUtils.indexOf("", '0', 0) + 6,
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 124).intern())) {
                    return getUrl();
                }
                return null;

            case 1924460979:
                if (method.equals(decodeText(new int[]{}, "", false).intern())) {
                    opPhase = (opCounter + 111) % 128;
                    return hasData();
                }
                return null;

            case 1964255575:
                if (method.equals(decodeText(new int[]{}, "", false).intern())) {
                    return optSessionId();
                }
                return null;

            case 2056496294: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (method.equals(decodeChars("",
                        17 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), true,
                        4 - (ViewConfiguration.getPressedStateDuration() >> 16),
                        127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    putLabel(getArg(args, 0, String.class));
                }
                return null;
            }

            default:
                return null;
        }

        // Reached only through the break in the putUrl case; every other case returns inside the
        // switch.
        putUrl(getArg(args, 0, String.class));
        return null;
    }

    /**
     * Returns the live extras object rather than a copy, so a caller can add keys that toJson will
     * then serialize.
     */
    private JSONObject getExtras() {
        int step = opPhase + 45;
        opCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        step = opPhase + 63;
        opCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return extras;
    }

    /**
     * Returns the field itself, so adding to it here bypasses addTag's empty and duplicate checks.
     */
    private List<String> getTags() {
        int step = opCounter + 75;
        opPhase = step % 128;
        if (step % 2 != 0) {
            int unused = 59 / 0;
        }
        return tags;
    }

    /**
     * Reads the string stored by putTags, not the tag list; optString gives an empty string when
     * the key is absent.
     */
    private String optTags() {
        int step = opPhase + 43;
        opCounter = step % 128;
        String value = extras.optString(JsonKeys.TAGS);
        if (step % 2 == 0) {
            int unused = 42 / 0;
        }
        opPhase = (opCounter + 113) % 128;
        return value;
    }

    /**
     * Reads the label stored by putLabel in extras, not the label field; empty string if it was
     * never put.
     */
    private String optLabel() {
        int step = opCounter + 43;
        opPhase = step % 128;
        String value = extras.optString(JsonKeys.LABEL);
        if (step % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Same lookup pattern as optLabel, for the url key written by putUrl.
     */
    private Object optUrl() {
        opCounter = (opPhase + 87) % 128;
        String value = extras.optString(JsonKeys.URL);
        opCounter = (opPhase + 83) % 128;
        return value;
    }

    /**
     * Returns the session id written by putSessionId, or an empty string when that key is missing.
     */
    private String optSessionId() {
        int step = opCounter + 39;
        opPhase = step % 128;
        String value = extras.optString(JsonKeys.SESSION_ID);
        if (step % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Returns false only when sessionId, label and url are each null or empty and the tag list is
     * empty. adUnit and extras are not checked, so a payload holding only those still reports no
     * data. The boolean is boxed so invoke can return it as an Object.
     */
    private Object hasData() {
        opCounter = (opPhase + 69) % 128;
        if (TextUtils.isEmpty(sessionId) && TextUtils.isEmpty(label) && TextUtils.isEmpty(url) && tags.size() <= 0) {
            opPhase = (opCounter + 85) % 128;
            return false;
        }
        return true;
    }

    /**
     * Plain read; the counter updates around it do not change the returned value.
     */
    private AdFormat getAdUnit() {
        opPhase = (opCounter + 71) % 128;
        AdFormat value = adUnit;
        opCounter = (opPhase + 51) % 128;
        return value;
    }

    /**
     * Overwrites any earlier format; toJson emits it only while sessionId is also non-null.
     */
    private void setAdUnit(AdFormat adUnit) {
        int step = opCounter + 7;
        opPhase = step % 128;
        this.adUnit = adUnit;
        if (step % 2 != 0) {
            throw null;
        }
    }

    private String getUrl() {
        opCounter = (opPhase + 111) % 128;
        String value = url;
        opPhase = (opCounter + 125) % 128;
        return value;
    }

    /**
     * Sets only the top-level url; the url stored in extras by putUrl stays as it was.
     */
    private void setUrl(String url) {
        int step = opPhase + 85;
        opCounter = step % 128;
        this.url = url;
        if (step % 2 == 0) {
            throw null;
        }
        step = opPhase + 69;
        opCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    private String getLabel() {
        int step = opCounter + 77;
        opPhase = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return label;
    }

    /**
     * A null label simply leaves the LABEL key out of toJson, because putOpt skips null values.
     */
    private void setLabel(String label) {
        this.label = label;
        opPhase = (opCounter + 33) % 128;
    }

    private String getSessionId() {
        int step = opPhase + 71;
        opCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return sessionId;
    }

    /**
     * Passing null clears the id, which also removes the ad format from toJson output even when a
     * format is set.
     */
    private void setSessionId(String sessionId) {
        opPhase = (opCounter + 25) % 128;
        this.sessionId = sessionId;
        opCounter = (opPhase + 45) % 128;
    }

    /**
     * Sends each element through addTag, so empty and repeated entries are skipped just as for
     * single tags; a null list fails at iterator().
     */
    private void addTags(List<String> tag) {
        int step = opPhase + 115;
        opCounter = step % 128;
        if (step % 2 == 0) {
            tag.iterator();
            throw null;
        }
        Iterator<String> iterator = tag.iterator();
        while (iterator.hasNext()) {
            int loopStep = opPhase + 69;
            opCounter = loopStep % 128;
            addTag(iterator.next());
            if (loopStep % 2 == 0) {
                throw null;
            }
        }
    }

    /**
     * Ignores null or empty tags and tags already present. contains is a linear scan, so adding n
     * tags takes on the order of n squared comparisons. Example: adding "a", "b", "a" leaves [a,
     * b].
     */
    private void addTag(String tag) {
        int step = opPhase + 109;
        opCounter = step % 128;
        boolean empty = TextUtils.isEmpty(tag);
        if (step % 2 == 0) {
            int unused = 4 / 0;
        }
        if (empty) return;
        if (this.tags.contains(tag)) return;
        opPhase = (opCounter + 39) % 128;
        tags.add(tag);
    }

    /**
     * Writes into extras, not the url field. JSONObject.put with a null value removes the key
     * instead of storing null, and a JSONException makes the method return silently.
     */
    private void putUrl(String url) {
        opCounter = (opPhase + 57) % 128;
        try {
            extras.put(JsonKeys.URL, url);
        } catch (JSONException ignored) {
            return;
        }
        int step = opPhase + 13;
        opCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Same rules as putUrl: null removes the LABEL key from extras, and a JSONException is
     * ignored.
     */
    private void putLabel(String label) {
        opCounter = (opPhase + 113) % 128;
        try {
            extras.put(JsonKeys.LABEL, label);
        } catch (JSONException ignored) {
            return;
        }
        opCounter = (opPhase + 117) % 128;
    }

    /**
     * Stores one string under TAGS in extras. It does not touch the tag list, and toJson emits
     * this value only inside the serialized extras string.
     */
    private void putTags(String tags) {
        opPhase = (opCounter + 115) % 128;
        try {
            extras.put(JsonKeys.TAGS, tags);
        } catch (JSONException ignored) {
            return;
        }
        opPhase = (opCounter + 21) % 128;
    }

    /**
     * Writes the extras copy of the session id, independent of the sessionId field that toJson
     * pairs with the ad format.
     */
    private void putSessionId(String sessionId) {
        opPhase = (opCounter + 123) % 128;
        try {
            extras.put(JsonKeys.SESSION_ID, sessionId);
        } catch (JSONException ignored) {
            return;
        }
        int step = opPhase + 103;
        opCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Builds a fresh object on each call, so later changes to the payload do not alter objects
     * returned earlier. putOpt skips null values, so an unset label or url produces no key rather
     * than a JSON null. A JSONException is swallowed, and whatever keys were already added are
     * returned.
     */
    private JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            if (sessionId != null && adUnit != null) {
                opPhase = (opCounter + 55) % 128;
                result.putOpt(JsonKeys.SESSION_ID, sessionId);
                result.putOpt(JsonKeys.AD_FORMAT, adUnit.getValue());
            }

            result.putOpt(JsonKeys.LABEL, label);
            result.putOpt(JsonKeys.URL, url);
            if (tags.size() > 0) {
                // The tags become a JSONArray built from the list's contents at call time.
                result.putOpt(JsonKeys.TAGS, new JSONArray(tags));
                opCounter = (opPhase + 113) % 128;
            }
            if (extras.length() > 0) {
                int step = opPhase + 125;
                opCounter = step % 128;
                // The extras are nested as their string form rather than as an object, so a reader
                // must parse this value again; for example extras {"k":"v"} arrive as the string
                // "{\"k\":\"v\"}".
                result.putOpt(JsonKeys.EXTRAS, extras.toString());
                if (step % 2 == 0) {
                    throw null;
                }
            }
        } catch (JSONException e) {
        }

        int step = opPhase + 27;
        opCounter = step % 128;
        if (step % 2 == 0) {
            int unused = 26 / 0;
        }
        return result;
    }

    // Decodes an obfuscated name by shifting, rotating and optionally reversing its characters.
    private static String decodeChars(String encoded, int length, boolean reverse, int rotation, int offset) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;

        // The loop index, current character and shift live in static fields of CipherState, so
        // this lock keeps two threads from advancing the same index.
        synchronized (CipherState.LOCK) {
            char[] result = new char[length];
            CipherState.index = 0;

            while (CipherState.index < length) {
                CipherState.value = chars[CipherState.index];
                // Each output character is the input plus offset minus charDelta, computed in char
                // arithmetic, so it wraps modulo 65536; for example input 100 with offset 126 and
                // charDelta 23 gives 203.
                result[CipherState.index] = (char) (CipherState.value + offset);
                result[CipherState.index] -= charDelta;
                CipherState.index++;
            }

            if (rotation > 0) {
                CipherState.shift = rotation;
                char[] temp = new char[length];
                System.arraycopy(result, 0, temp, 0, length);
                // Rotates left by rotation places: with length 5 and rotation 2, positions 2 to 4
                // move to 0 to 2 and positions 0 to 1 move to 3 to 4. A rotation larger than
                // length makes arraycopy throw.
                System.arraycopy(temp, 0, result, (length - CipherState.shift), CipherState.shift);
                System.arraycopy(temp, CipherState.shift, result, 0, (length - CipherState.shift));
            }

            // Reversal runs after the rotation, so the result depends on that order.
            if (reverse) {
                char[] temp = new char[length];
                CipherState.index = 0;

                while (CipherState.index < length) {
                    temp[CipherState.index] = result[length - CipherState.index - 1];
                    CipherState.index++;
                }
                result = temp;
            }

            return new String(result);
        }
    }

    // Decodes an obfuscated name from a slice of the character table described by {offset, length, delta, rotation}.
    private static String decodeText(int[] params, String mask, boolean reverse) {
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            // Guards the static index in ArrayCipherState for the same reason as the lock in
            // decodeChars.
            synchronized (ArrayCipherState.LOCK) {
                int offset = params[0];
                int length = params[1];
                int delta = params[2];
                int rotation = params[3];
                char[] charValues = new char[length];
                // Copies params[1] characters from charTable, starting at index params[0]; a slice
                // that runs past the table's end makes arraycopy throw, and the catch below passes
                // that on.
                System.arraycopy(charTable, offset, charValues, 0, length);
                if (maskBytes != null) {
                    char[] result = new char[length];
                    char last = '\0';
                    ArrayCipherState.index = 0;

                    while (ArrayCipherState.index < length) {
                        if (maskBytes[ArrayCipherState.index] == 1) {
                            // With a mask, each output is twice the table character plus the mask
                            // bit, minus the previous output; for example chars [3, 5] with mask
                            // bytes [1, 0] give 7, then 10 - 7 = 3.
                            result[ArrayCipherState.index] = (char) ((charValues[ArrayCipherState.index] << 1) + 1 - last);
                        } else {
                            result[ArrayCipherState.index] = (char) ((charValues[ArrayCipherState.index] << 1) - last);
                        }

                        last = result[ArrayCipherState.index];
                        ArrayCipherState.index++;
                    }
                    charValues = result;
                }

                // Same left rotation as in decodeChars, applied to the masked or raw slice.
                if (rotation > 0) {
                    char[] result = new char[length];
                    System.arraycopy(charValues, 0, result, 0, length);
                    System.arraycopy(result, 0, charValues, (length - rotation), rotation);
                    System.arraycopy(result, rotation, charValues, 0, (length - rotation));
                }

                if (reverse) {
                    char[] result = new char[length];
                    ArrayCipherState.index = 0;

                    while (ArrayCipherState.index < length) {
                        result[ArrayCipherState.index] = charValues[length - ArrayCipherState.index - 1];
                        ArrayCipherState.index++;
                    }
                    charValues = result;
                }

                // Unlike decodeChars, the delta is subtracted last, after rotation and reversal;
                // the loop reads params[2] directly, which is the same value as delta.
                if (delta > 0) {
                    ArrayCipherState.index = 0;

                    while (ArrayCipherState.index < length) {
                        charValues[ArrayCipherState.index] -= params[2];
                        ArrayCipherState.index++;
                    }
                }

                return new String(charValues);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Casting to the inferred type T lets a checked exception be thrown without a throws clause,
     * since T resolves to RuntimeException at the call site. The declared return type only lets
     * callers write throw sneakyThrow(...); the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
