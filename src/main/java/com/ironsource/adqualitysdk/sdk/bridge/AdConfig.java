/*
 * Reads four string settings and one boolean from a JSON response, each under a key that decode
 * builds during construction from empty literals and values taken from platform calls. decode runs
 * a seeded character keystream under CipherState3's lock and XORs it with the input and the static
 * keys. The getters return the stored fields and also move the class-wide counters stateTemp and
 * stateIndex, which every instance shares.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class AdConfig {
    /**
     * These stay null when the response is null; otherwise optString gives an empty string for a
     * missing key.
     */
    private String primaryValue, secondaryValue, tertiaryValue,
            quaternaryValue;
    /**
     * This is false for a null response, and also when optBoolean finds no usable value under its
     * key.
     */
    private boolean enabled;
    /**
     * Static counters shared by all instances; every later assignment takes them modulo 128, so
     * they stay in 0..127.
     */
    private static int stateIndex;
    private static int stateTemp;
    /**
     * Static XOR terms folded into each decoded character; xorKey is a long, so the XOR runs in
     * long arithmetic before the cast to char keeps the low 16 bits.
     */
    private static long xorKey;
    private static int mixKey;
    private static char xorChar;

    static {
        stateTemp = 1;
        xorKey = 5395319252759566620L;
        stateIndex = 0;
        mixKey = 0;
        xorChar = (char) 0;
    }

    public AdConfig(JSONObject response) {
        // With a null response every field keeps its default: null strings and false.
        if (response != null) {
            this.primaryValue = response
                    .optString(
                            (decode("",
                                    (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                    "",
                                    1657881477 - (ViewConfiguration.getTouchSlop() >> 8),
                                    "")).intern());
            char secondarySeed = (char) (3002 - (android.os.Process.myPid() >> 22));
            // The thread time only feeds the key offset below: any value above -1 makes the inner
            // sign term 1 and the offset 0; exactly -1 gives 1 and anything lower gives 2.
            long threadTime = SystemClock.currentThreadTimeMillis();
            this.secondaryValue = response
                    .optString((decode(
                            "",
                            secondarySeed,
                            "",
                            1 - (threadTime < -1l ? -1
                                    : (threadTime == -1l ? 0
                                    : 1)),
                            "")).intern());
            this.tertiaryValue = response
                    .optString((decode(
                            "",
                            (char) (31747 - (ViewConfiguration.getScrollBarSize() >> 8)),
                            "",
                            (PointF.length(0, 0) > 0 ? 1 : (PointF
                                    .length(0, 0) == 0 ? 0 : -1))
                                    - 250290941,
                            "")).intern());
            this.quaternaryValue = response
                    .optString(
                            (decode("",
                                    (char) (TextUtils.indexOf("", "", 0)),
                                    "",
                                    -340680329
                                            - ((android.os.Process
                                            .getThreadPriority(0) + 20) >> 6),
                                    "")).intern());
            this.enabled = response.optBoolean((decode(
                    "", (char) (android.os.Process.myPid() >> 22), "",
                    KeyEvent.keyCodeFromString(""), "")).intern());
        }
    }

    // Decodes an obfuscated string constant.
    private static String decode(String encoded, char seedChar,
                                 String keyText, int keyOffset, String seedText) {
        // Both state arrays are indexed modulo 4, so decode reads the first four characters of
        // seedText and keyText.
        char[] seedChars;
        if (seedText != null)
            seedChars = seedText.toCharArray();
        else {
            seedChars = null;
        }
        char[] keyChars;
        if (keyText != null)
            keyChars = keyText.toCharArray();
        else {
            keyChars = null;
        }
        char[] encodedChars;
        if (encoded != null)
            encodedChars = encoded.toCharArray();
        else {
            encodedChars = null;
        }
        char[] keyState;
        char[] state;
        // The lock serializes use of CipherState3's static index and current fields, which this
        // loop uses as its counter and its last keystream value.
        synchronized (CipherState3.lock) {
            state = (char[]) seedChars.clone();
            keyState = (char[]) keyChars.clone();

            // The seed char alters the first state slot and keyOffset is added to the third key
            // slot before any output, so callers with the same texts but different numbers get
            // different keystreams.
            state[0] = (char) (seedChar ^ state[0]);
            keyState[2] += (char) keyOffset;

            int i = encodedChars.length;
            char[] result = new char[i];
            CipherState3.index = 0;
            while (CipherState3.index < i) {
                // Each step reads state slot index%4 and key slot (index+2)%4, then rewrites slot
                // (index+3)%4; for index 0 it reads state[0] and keyState[2] and updates slot 3.
                int j = (CipherState3.index + 2) % 4;
                int k = (CipherState3.index + 3) % 4;

                // The keystream char is (state*32718 + key) mod 65535, and the quotient of the
                // same product for slot k becomes the new key value in that slot.
                char m = (char) ((state[CipherState3.index % 4] * 32718 + keyState[j])
                        % 65535);
                CipherState3.current = m;

                int n = (state[k] * 32718 + keyState[j]) / 65535;
                keyState[k] = (char) n;
                state[k] = m;

                // Each output char is the keystream char XOR the input char XOR the static keys,
                // cut to 16 bits, so the result is always as long as encoded.
                result[CipherState3.index] = (char) (m
                        ^ encodedChars[CipherState3.index] ^ xorKey
                        ^ mixKey ^ xorChar);
                CipherState3.index += 1;

            }
            return new String(result);

        }
    }

    /**
     * @return the quaternaryValue
     */
    public final String getQuaternaryValue() {
        // With stateTemp 1 the step is 24, so stateIndex becomes 24.
        int step = stateTemp + 23;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this.quaternaryValue;
    }


    /**
     * @return the enabled
     */
    public final boolean isEnabled() {
        int base = stateTemp;
        int step = base + 63;
        stateIndex = step % 128;
        boolean result;
        if (step % 2 != 0) {
            result = this.enabled;
            int fault = 90 / 0;
        } else {
            result = this.enabled;
        }
        base += 15;
        stateIndex = base % 128;
        if (base % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * This only rewrites stateTemp from stateIndex; for example, stateIndex 0 gives stateTemp 33.
     */
    public final String getPrimaryValue() {
        stateTemp = (stateIndex + 33)
                % 128;
        return this.primaryValue;
    }


    public final String getSecondaryValue() {
        stateTemp = (stateIndex + 77) % 128;
        int step = stateTemp + 35;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this.secondaryValue;
    }


    public final String getTertiaryValue() {
        stateTemp = (stateIndex + 63)
                % 128;
        // For example, stateIndex 0 gives stateTemp 63, and then stateIndex (63+93)%128 = 28.
        stateIndex = (stateTemp + 93) % 128;
        return this.tertiaryValue;
    }

}
