/*
 * Supplies the ComparisonOperator hook that accepts only a negative comparison result, together
 * with a label decoded from a key-prefixed string via the shared LongDecodeState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class NegativeCheck extends ComparisonOperator {
    // Opaque counters; their parity only guards unreachable throws.
    private static int flowCounter = 1;
    private static int flowMirror;
    /**
     * Multiplied by each char's distance from the key prefix and XORed into that char.
     */
    private static long cipherKey = 7581883361927453574L;

    public NegativeCheck(Condition condition, Condition condition2, ExecutionContext executionContext) {
        super(condition, condition2, executionContext);
    }

    // Decodes an obfuscated literal; the first four chars act as a rolling key.
    private static String decode(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (LongDecodeState.lock) {
            char[] cArr = LongDecodeState.prepare(cipherKey, charArray, i);
            LongDecodeState.index = 4;
            while (true) {
                int position = LongDecodeState.index;
                if (position >= cArr.length) {
                    return new String(cArr, 4, cArr.length - 4);
                }
                position -= 4;
                LongDecodeState.offset = position;
                int target = LongDecodeState.index;
                cArr[target] = (char) (int) (cArr[target] ^ cArr[target % 4] ^ LongDecodeState.offset * cipherKey);
                LongDecodeState.index++;
            }
        }
    }

    @Override
    public final String getLabel() {
        int state = flowMirror + 47;
        flowCounter = state % 128;
        // Both branches decode the same input and differ only in how the second argument is
        // computed.
        String intern = (state % 2 == 0 ? decode("\u22a4\u2298\u8703\ua271\u9cc1", 0 - TextUtils.indexOf("", 'r', 0))
                : decode("\u22a4\u2298\u8703\ua271\u9cc1", TextUtils.indexOf("", '0', 0) + 1)).intern();
        int state2 = flowMirror + 35;
        flowCounter = state2 % 128;
        if (state2 % 2 == 0) {
            throw null;
        }
        return intern;
    }

    @Override
    final boolean accepts(int comparison) {
        int mirror = (flowMirror + 19) % 128;
        flowCounter = mirror;
        // Zero and positive results return false.
        if (comparison < 0) {
            mirror += 13;
            flowMirror = mirror % 128;
            return true;
        }
        return false;
    }
}
