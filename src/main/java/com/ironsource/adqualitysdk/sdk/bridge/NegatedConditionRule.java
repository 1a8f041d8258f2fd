/*
 * Wraps a condition like ConditionRule, but always sets the secondary flag on the result of
 * evaluation, so inside a ConstantRule block it ends the block with this rule's value. toString
 * puts a decoded fragment before the parent's text, or returns a decoded fragment alone when no
 * condition is set.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

public final class NegatedConditionRule extends ConditionRule {
    private static long cipherKey = -8270508966234101853L;
    // State for the opaque branch checks below.
    private static int flowCounter = 1;
    private static int flowToggle;

    public NegatedConditionRule(Condition condition) {
        super(condition);
    }

    @Override
    public final String toString() {
        int state = flowCounter + 9;
        flowToggle = state % 128;
        if (state % 2 != 0) {
            getCondition();
            throw null;
        }
        if (getCondition() != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(
                decode("", -android.os.Process.getGidForName("")).intern()
            );
            stringBuilder.append(super.toString());
            return stringBuilder.toString();
        }
        String intern = decode("", Color.red(0) + 1)
            .intern();
        flowToggle = (flowCounter + 7) % 128;
        return intern;
    }

    @Override
    public final ScriptValue evaluate(Binding binding, ApiCall apiCall) {
        flowCounter = (flowToggle + 13) % 128;
        // The parent returns the condition's value, or ScriptValue(null) when there is no
        // condition; the flag is set in both cases.
        ScriptValue rv = super.evaluate(binding, apiCall);
        boolean secondaryFlag = true;
        rv.setSecondaryFlag(secondaryFlag);
        flowCounter = (flowToggle + 49) % 128;
        return rv;
    }

    // Decrypts an obfuscated string constant with a position-keyed XOR.
    private static String decode(String s, int seed) {
        char[] source = (char[]) (s != null ? s.toCharArray() : s);
        synchronized (XorCipherState.lock) {
            // The first four chars of the prepared array act as a repeating key: each later char
            // at index i is XORed with result[i % 4] and with (i - 4) * cipherKey cut to a char,
            // and the four key chars are left out of the returned string.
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
}
