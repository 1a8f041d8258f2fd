/*
 * Performs subtraction for script arithmetic and returns a label from a key-prefixed decoder that
 * shares LongDecodeState. calculate checks the left operand, then the right one, for Double. It
 * falls back to long when either operand is a Long, and to int otherwise.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class SubtractOperator extends ArithmeticOperator {
    // Opaque counters; their parity only guards unreachable throws.
    private static int flowMirror;
    private static int flowCounter = 1;
    private static long cipherKey = -4469007644165108338L;

    public SubtractOperator(Condition condition, Condition condition2, ExecutionContext executionContext) {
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
        int state = flowMirror + 59;
        flowCounter = state % 128;
        String intern = decode("\u28f7\u28da\u85ed\uf7cf\u8334",
                state % 2 == 0 ? ViewConfiguration.getTapTimeout() >> 98 : ViewConfiguration.getTapTimeout() >> 16).intern();
        flowCounter = (flowMirror + 101) % 128;
        return intern;
    }

    @Override
    public final Number calculate(Number number, Number number2) {
        int state = (flowMirror + 15) % 128;
        flowCounter = state;
        if (!(number instanceof Double)) {
            state += 67;
            int mirror = state % 128;
            flowMirror = mirror;
            if (state % 2 != 0) {
                boolean isDouble = number2 instanceof Double;
                int trap = 1 / 0;
                if (isDouble) {
                    return number.doubleValue() - number2.doubleValue();
                }
            } else if (number2 instanceof Double) {
                // A Double on either side gives double subtraction, for example 10 - 2.5 = 7.5.
                return number.doubleValue() - number2.doubleValue();
            }
            if (!(number instanceof Long)) {
                mirror += 101;
                flowCounter = mirror % 128;
                if (mirror % 2 == 0) {
                    throw null;
                }
                if (!(number2 instanceof Long)) {
                    // Int subtraction wraps on overflow, so Integer.MIN_VALUE - 1 yields
                    // Integer.MAX_VALUE. Long subtraction wraps the same way at 64 bits.
                    return number.intValue() - number2.intValue();
                }
            }
            // This line is reached when the left operand is a Long, or when the left operand is an
            // int-like type and the right one is a Long.
            return number.longValue() - number2.longValue();
        }
        return number.doubleValue() - number2.doubleValue();
    }
}
