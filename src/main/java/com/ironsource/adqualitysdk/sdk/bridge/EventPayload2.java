/*
 * Pairs a JSON payload with a string id, which is a random UUID unless the caller supplies one,
 * and serialises both into a fresh two-field JSONObject. The field names come from decodeString,
 * which shifts, rotates and may reverse characters. The getters return the stored references
 * directly.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewConfiguration;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventPayload2 {

    /**
     * Identifier; a random UUID string unless the two-argument constructor is given one.
     */
    private String id;

    private static int decodeCursor = 1;
    private static int decodeState = 0;
    /**
     * Subtracted from every character in decodeString after the per-call offset i3 is added.
     */
    private static int decodeShift = 122;

    private JSONObject payload;

    public final JSONObject getPayload() {
        int i = decodeCursor;
        JSONObject jSONObject = this.payload;
        decodeState = (i + 63) % 128;
        return jSONObject;
    }

    public final String getId() {
        int i = decodeState + 115;
        int i2 = i % 128;
        decodeCursor = i2;
        if (i % 2 == 0) {
            throw null;
        }
        String str = this.id;
        i2 += 77;
        decodeState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return str;
    }

    /**
     * Each instance built this way gets a fresh random id, so two payloads with equal JSON still
     * differ by id.
     */
    EventPayload2(JSONObject jSONObject) {
        this(jSONObject, UUID.randomUUID().toString());
    }

    EventPayload2(JSONObject jSONObject, String str) {
        this.payload = jSONObject;
        this.id = str;
    }

    /**
     * Builds a new object on every call, with the payload under one decoded key and the id under
     * another; a JSONException from put reaches the caller.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put(decodeString("", TextUtils.indexOf("", '0', 0) + 9, true, Gravity.getAbsoluteGravity(0, 0) + 7, TextUtils.indexOf("", '0', 0, 0) + 227).intern(), this.payload);
        float complexToFloat = TypedValue.complexToFloat(0);
        jSONObject.put(decodeString("", 4 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)), false, (ViewConfiguration.getTouchSlop() >> 8) + 4, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 231).intern(), this.id);
        int i = decodeState + 33;
        decodeCursor = i % 128;
        if (i % 2 == 0) {
            int i2 = 55 / 0;
        }
        return jSONObject;
    }

    // Decodes an obfuscated string constant: shifts each char, then optionally rotates and reverses.
    private static String decodeString(String str, int i, boolean z, int i2, int i3) {
        // The first step adds i3 and subtracts decodeShift from each of the first i chars, so i3 =
        // 130 raises every char by 8. If i2 > 0, the result is rotated left by i2: for i = 4 and
        // i2 = 1, "abcd" becomes "bcda". If z is true, the result is then reversed. The
        // CipherState lock serialises use of its shared fields.
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (CipherState.lock) {
            char[] cArr = new char[i];
            CipherState.cursor = 0;
            while (CipherState.cursor < i) {
                CipherState.current = charArray[CipherState.cursor];
                cArr[CipherState.cursor] = (char) (CipherState.current + i3);
                cArr[CipherState.cursor] = (char) (cArr[CipherState.cursor] - decodeShift);
                CipherState.cursor++;
            }
            if (i2 > 0) {
                CipherState.shift = i2;
                char[] cArr2 = new char[i];
                System.arraycopy(cArr, 0, cArr2, 0, i);
                System.arraycopy(cArr2, 0, cArr, i - CipherState.shift, CipherState.shift);
                System.arraycopy(cArr2, CipherState.shift, cArr, 0, i - CipherState.shift);
            }
            if (z) {
                char[] cArr3 = new char[i];
                CipherState.cursor = 0;
                while (CipherState.cursor < i) {
                    cArr3[CipherState.cursor] = cArr[(i - CipherState.cursor) - 1];
                    CipherState.cursor++;
                }
                cArr = cArr3;
            }
            return new String(cArr);
        }
    }
}
