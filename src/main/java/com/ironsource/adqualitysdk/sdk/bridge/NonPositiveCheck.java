/*
 * Supplies the ComparisonOperator hook that accepts zero or negative comparison results. getLabel
 * decodes its text with a keystream from a multiply-with-carry generator. The generator's state
 * comes from a four-char seed and a four-char carry array, and its position is kept in the shared
 * CipherState3 under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;

public final class NonPositiveCheck extends ComparisonOperator {
    /**
     * Together with intMask and charMask, this field is XORed into every decoded char.
     */
    private static long longMask;
    // Opaque counters; their parity only guards unreachable throws.
    private static int flowMirror;
    private static int flowCounter = 1;
    private static char charMask = '\ufce7';
    private static int intMask;

    public NonPositiveCheck(Condition condition, Condition condition2, ExecutionContext executionContext) {
        super(condition, condition2, executionContext);
    }

    @Override
    public final String getLabel() {
        int state = flowCounter + 81;
        flowMirror = state % 128;
        // The arguments are the encoded text, a char XORed into the first seed slot, the carry
        // seed, an int added to the third carry slot and the four-char state seed.
        String intern = decode("\u9df8\ua5e5",
                (char) (state % 2 != 0 ? 14429 >>> TextUtils.getTrimmedLength("") : TextUtils.getTrimmedLength("") + 4725),
                "\0\0\0\0", KeyEvent.normalizeMetaState(0), "\u9bd9\u7a4b\u751e\ufe12").intern();
        flowMirror = (flowCounter + 105) % 128;
        return intern;
    }

    @Override
    final boolean accepts(int comparison) {
        int counter = flowCounter;
        int state = counter + 75;
        flowMirror = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        // Zero and negative results are accepted; only positive ones return false.
        if (comparison <= 0) {
            counter += 15;
            flowMirror = counter % 128;
            return true;
        }
        return false;
    }

    // Decodes an obfuscated literal with a keystream from a multiply-with-carry generator.
    private static String decode(String str, char c, String str2, int i, String str3) {
        char[] keyChars = str3 != null ? str3.toCharArray() : null;
        char[] carryChars = str2 != null ? str2.toCharArray() : null;
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (CipherState3.lock) {
            // The seed arrays are cloned so that the adjustments below and the per-char updates
            // stay local to this call.
            char[] state = keyChars.clone();
            char[] carry = carryChars.clone();
            state[0] = (char) (c ^ state[0]);
            carry[2] += (char) i;
            int length = charArray.length;
            char[] cArr = new char[length];
            CipherState3.index = 0;
            while (true) {
                int position = CipherState3.index;
                if (position >= length) {
                    return new String(cArr);
                }
                // At position 0 the step reads state[0] and carry[2], then writes carry[3] and
                // state[3]. Position 1 reads state[1] and carry[3], then writes slot 0. Each char
                // therefore feeds the slot two steps ahead.
                int carryIndex = (position + 2) % 4;
                int nextIndex = (position + 3) % 4;
                int product = state[position % 4] * 32718;
                char carryChar = carry[carryIndex];
                // The low part, (state * 32718 + carry) mod 65535, becomes the keystream char. The
                // matching quotient on the next line becomes the new carry.
                char next = (char) ((product + carryChar) % 65535);
                CipherState3.last = next;
                carry[nextIndex] = (char) ((state[nextIndex] * 32718 + carryChar) / 65535);
                state[nextIndex] = next;
                int target = CipherState3.index;
                cArr[target] = (char) (int) (next ^ charArray[target] ^ longMask ^ intMask ^ charMask);
                CipherState3.index = target + 1;
            }
        }
    }
}
