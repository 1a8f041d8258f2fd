/*
 * Supplies the ComparisonOperator hook that accepts zero or positive comparison results. Its label
 * comes from slicing a static two-char table and XORing each char with its position times
 * cipherKey and a key char.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

public final class NonNegativeCheck extends ComparisonOperator {
    // Opaque counters; their parity only guards unreachable throws.
    private static int flowCounter = 1;
    private static int flowMirror;
    /**
     * decode reads offset + position from this table, so offset plus length must not exceed two.
     */
    private static char[] encoded = {'\ub53b', '\u418a'};
    private static long cipherKey = 8246048245581083826L;

    public NonNegativeCheck(Condition condition, Condition condition2, ExecutionContext executionContext) {
        super(condition, condition2, executionContext);
    }

    // Decodes a slice of the encoded table with a position-dependent XOR.
    private static String decode(int offset, char key, int length) {
        synchronized (CharDecoderState.lock) {
            char[] cArr = new char[length];
            CharDecoderState.index = 0;
            while (true) {
                int position = CharDecoderState.index;
                if (position >= length) {
                    return new String(cArr);
                }
                cArr[position] = (char) (int) (encoded[offset + position] ^ position * cipherKey ^ key);
                position++;
                CharDecoderState.index = position;
            }
        }
    }

    @Override
    public final String getLabel() {
        flowMirror = (flowCounter + 107) % 128;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The starting offset is the sign of a framework float result: 1 for positive, 0 for zero,
        // -1 for negative. A -1 would index before the table start.
        String intern = decode(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                (char) (46341 - View.getDefaultSize(0, 0)), TextUtils.indexOf("", "") + 2).intern();
        flowMirror = (flowCounter + 69) % 128;
        return intern;
    }

    @Override
    final boolean accepts(int comparison) {
        int mirror = flowMirror;
        int state = mirror + 31;
        flowCounter = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        // Both zero and positive results are accepted; only negative ones return false.
        if (comparison >= 0) {
            return true;
        }
        mirror += 43;
        flowCounter = mirror % 128;
        return false;
    }
}
