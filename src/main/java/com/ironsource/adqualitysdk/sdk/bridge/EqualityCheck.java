/*
 * Supplies the equality-specific hooks for EqualityComparison. acceptsComparison counts only an
 * exact zero comparison as equal, stringsEqual defers to String.equals and sameReference tests
 * identity, and getLabel returns the operator text through a position-keyed XOR decoder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class EqualityCheck extends EqualityComparison {
    // Opaque counters; their parity only guards unreachable throws.
    private static int flowMirror;
    private static int flowCounter = 1;
    /**
     * XORed into every decoded char; the cast to char keeps only its low 16 bits.
     */
    private static long cipherKey = 1142987686339786787L;

    public EqualityCheck(Condition condition, Condition condition2, ExecutionContext executionContext) {
        super(condition, condition2, executionContext);
    }

    @Override
    public final String getLabel() {
        int state = flowMirror + 87;
        flowCounter = state % 128;
        // Both branches decode the same input and differ only in how the multiplier is computed
        // from the fling velocity. Java uses only the low five bits of an int shift count, so a
        // shift by 71 shifts by 7.
        return (state % 2 == 0 ? decode("\ub81e\u1eb5", 42667 >> (ViewConfiguration.getMaximumFlingVelocity() >>> 71))
                : decode("\ub81e\u1eb5", 42667 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).intern();
    }

    @Override
    final boolean acceptsComparison(int comparison) {
        int mirror = (flowCounter + 67) % 128;
        flowMirror = mirror;
        // Positive and negative comparison results both return false; only zero passes.
        if (comparison == 0) {
            mirror += 109;
            flowCounter = mirror % 128;
            return true;
        }
        return false;
    }

    @Override
    final boolean stringsEqual(String s1, String s2) {
        int state = flowCounter + 7;
        flowMirror = state % 128;
        if (state % 2 != 0) {
            s1.equals(s2);
            throw null;
        }
        // A null s1 throws NullPointerException, and a null s2 with a non-null s1 returns false.
        return s1.equals(s2);
    }

    // Decodes an obfuscated literal with a position-dependent XOR.
    private static String decode(String str, int multiplier) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (CipherState2.lock) {
            CipherState2.key = multiplier;
            char[] cArr = new char[charArray.length];
            CipherState2.index = 0;
            while (true) {
                int position = CipherState2.index;
                if (position >= charArray.length) {
                    return new String(cArr);
                }
                cArr[position] = (char) (int) (charArray[position] ^ CipherState2.key * position ^ cipherKey);
                CipherState2.index++;
            }
        }
    }

    @Override
    final boolean sameReference(Object obj, Object obj2) {
        // Identical references, including two nulls, return true before any value comparison.
        if (obj == obj2) {
            flowCounter = (flowMirror + 87) % 128;
            return true;
        }
        int state = flowCounter + 85;
        flowMirror = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return false;
    }
}
