/*
 * Raises the tertiary flag: evaluate returns a new empty ScriptValue with that flag set, which
 * stops a ConstantRule block and makes this value its result. toString returns a decoded label
 * through decode, which runs the same XorCipherState steps as NegatedConditionRule with its own
 * cipherKey.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Gravity;

public final class TertiaryFlagRule extends Rule {
    private static long cipherKey = 7666803880783220377L;
    // State for the opaque branch checks below.
    private static int flowToggle;
    private static int flowCounter = 1;

    // Decrypts an obfuscated string constant with a position-keyed XOR.
    private static String decode(String s, int seed) {
        char[] source = (char[]) (s != null ? s.toCharArray() : s);
        synchronized (XorCipherState.lock) {
            // Chars from index 4 onward are XORed with one of the first four chars and with (index
            // - 4) * cipherKey cut to a char, and only those later chars are returned.
            char[] result = XorCipherState.prepare(cipherKey, source, seed);
            XorCipherState.index = 4;
            while (true) {
                int position = XorCipherState.index;
                if (position >= result.length) {
                    return new String(result, 4, result.length - 4);
                }
                position -= 4;
                XorCipherState.offset = position;
                int current = XorCipherState.index;
                result[current] = (char) (int) (result[current] ^ result[current % 4] ^ XorCipherState.offset * cipherKey);
                XorCipherState.index++;
            }
        }
    }

    @Override
    public final ScriptValue evaluate(Binding binding, ApiCall apiCall) {
        ScriptValue value = new ScriptValue(null);
        value.raiseTertiaryFlag();
        int state = flowCounter + 33;
        flowToggle = state % 128;
        if (state % 2 != 0) {
            int unused = 67 / 0;
        }
        return value;
    }

    @Override
    public final String toString() {
        int state = flowToggle + 117;
        flowCounter = state % 128;
        String decoded;
        // Both branches call decode on the same source; they differ only in the seed passed.
        if (state % 2 == 0) {
            Gravity.getAbsoluteGravity(0, 1);
            decoded = decode("", 0);
        } else {
            decoded = decode("", 1 - Gravity.getAbsoluteGravity(0, 0));
        }
        String intern = decoded.intern();
        int next = flowCounter + 5;
        flowToggle = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return intern;
    }
}
