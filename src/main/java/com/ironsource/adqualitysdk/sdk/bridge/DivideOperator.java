/*
 * Performs division for script arithmetic and supplies the operator's label text. calculate picks
 * the numeric width from the operand types. If either operand is a Double, it divides as double.
 * Otherwise, if either is a Long, it divides as long, and in every other case it divides as int.
 * getLabel builds its text with a private pair-wise decoder whose loop position lives in the
 * shared DecodeLock state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class DivideOperator extends ArithmeticOperator {
    // Opaque counters; their parity only guards unreachable throws.
    private static int flowCounter = 1;
    private static char keyPart2 = '\u2ca1';
    private static char keyPart1 = '\u292d';
    private static char keyPart0 = '\ue95b';
    private static char keyPart3 = '\u4a19';
    private static int flowMirror;

    public DivideOperator(Condition condition, Condition condition2, ExecutionContext executionContext) {
        super(condition, condition2, executionContext);
    }

    // Deciphers an obfuscated literal two chars at a time in 16 TEA-style rounds.
    private static String decode(String str, int length) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // DecodeLock.index is static and shared, so holding the lock stops concurrent decodes from
        // moving each other's position.
        synchronized (DecodeLock.lock) {
            char[] cArr = new char[charArray.length];
            DecodeLock.index = 0;
            char[] cArr2 = new char[2];
            while (true) {
                int position = DecodeLock.index;
                if (position >= charArray.length) {
                    // Only the first length chars are returned, so length must not exceed the
                    // input length.
                    return new String(cArr, 0, length);
                }
                cArr2[0] = charArray[position];
                position++;
                cArr2[1] = charArray[position];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = cArr2[1];
                    char first = cArr2[0];
                    char nextSecond = (char) (second - (first + sum ^ (first << 4) + keyPart2 ^ (first >>> 5) + keyPart3));
                    cArr2[1] = nextSecond;
                    int mixed = nextSecond + sum ^ (nextSecond << 4) + keyPart0;
                    cArr2[0] = (char) (first - ((nextSecond >>> 5) + keyPart1 ^ mixed));
                    sum -= 40503;
                }
                int target = DecodeLock.index;
                cArr[target] = cArr2[0];
                cArr[target + 1] = cArr2[1];
                DecodeLock.index = target + 2;
            }
        }
    }

    @Override
    public final String getLabel() {
        flowMirror = (flowCounter + 39) % 128;
        String intern = decode("\ud809\u5c4c", -TextUtils.indexOf("", '0', 0)).intern();
        flowCounter = (flowMirror + 5) % 128;
        return intern;
    }

    @Override
    public final Number calculate(Number number, Number number2) {
        int state = flowCounter + 69;
        int mirror = state % 128;
        flowMirror = mirror;
        if (state % 2 != 0) {
            throw null;
        }
        // Integer/Integer gives int division, which truncates toward zero, so 7 and 2 give 3. Any
        // Long operand gives long division, so Long 7 and Integer 2 give 3L. A Double operand
        // gives 7 / 2.0 = 3.5.
        if (!(number instanceof Double) && !(number2 instanceof Double)) {
            if (!(number instanceof Long)) {
                mirror += 25;
                flowCounter = mirror % 128;
                if (!(number2 instanceof Long)) {
                    // An integer divisor of zero throws ArithmeticException here and on the long
                    // path, whereas the double path yields Infinity or NaN.
                    return number.intValue() / number2.intValue();
                }
            }
            return number.longValue() / number2.longValue();
        }
        return number.doubleValue() / number2.doubleValue();
    }
}
