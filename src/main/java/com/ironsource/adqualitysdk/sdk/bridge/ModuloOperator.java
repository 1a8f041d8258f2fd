/*
 * Computes the remainder for script arithmetic and returns the operator's label. calculate uses
 * the widest operand type, taking double for any Double, long for any Long and int otherwise.
 * getLabel decodes its text through a reversed table lookup. The decoder's position and length are
 * kept in the shared CipherStateB fields under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

public final class ModuloOperator extends ArithmeticOperator {
    // Opaque counters; their parity only guards unreachable throws.
    private static int flowCounter = 1;
    private static int flowMirror;
    /**
     * These two flags pick the decode source: the byte path if useBytes is set, else the char path
     * if useChars is set, else the int array. With both initialised true, the byte path runs.
     */
    private static boolean useChars = true;
    private static boolean useBytes = true;
    private static int charShift = 24;
    /**
     * Every lookup index computed in decode must fall inside this one-entry table, or the lookup
     * throws ArrayIndexOutOfBoundsException.
     */
    private static char[] alphabet = {'='};

    public ModuloOperator(Condition condition, Condition condition2, ExecutionContext executionContext) {
        super(condition, condition2, executionContext);
    }

    // Decodes an obfuscated literal by reversed lookup into the alphabet table.
    private static String decode(String str, int offset, int[] codes, String str2) {
        try {
            byte[] bytes = str2 != null ? str2.getBytes("ISO-8859-1") : null;
            char[] charArray = str != null ? str.toCharArray() : null;
            String result;
            synchronized (CipherStateB.lock) {
                char[] table = alphabet;
                int shift = charShift;
                if (useBytes) {
                    char[] cArr = new char[CipherStateB.length = bytes.length];
                    CipherStateB.index = 0;
                    while (CipherStateB.index < CipherStateB.length) {
                        int target = CipherStateB.index;
                        int last = CipherStateB.length - 1;
                        int position = CipherStateB.index;
                        // Output slot i reads input slot length-1-i, so the result comes out in
                        // reverse order. The byte path adds offset to the lookup value, while the
                        // char and int paths subtract it.
                        cArr[target] = (char) (table[bytes[last - position] + offset] - shift);
                        CipherStateB.index = position + 1;
                    }
                    return new String(cArr);
                }
                if (useChars) {
                    char[] cArr2 = new char[CipherStateB.length = charArray.length];
                    CipherStateB.index = 0;
                    while (CipherStateB.index < CipherStateB.length) {
                        int target = CipherStateB.index;
                        int last = CipherStateB.length - 1;
                        int position = CipherStateB.index;
                        cArr2[target] = (char) (table[charArray[last - position] - offset] - shift);
                        CipherStateB.index = position + 1;
                    }
                    return new String(cArr2);
                }
                char[] cArr3 = new char[CipherStateB.length = codes.length];
                CipherStateB.index = 0;
                while (CipherStateB.index < CipherStateB.length) {
                    int target = CipherStateB.index;
                    int last = CipherStateB.length - 1;
                    int position = CipherStateB.index;
                    cArr3[target] = (char) (table[codes[last - position] - offset] - shift);
                    CipherStateB.index = position + 1;
                }
                result = new String(cArr3);
            }
            return result;
        } catch (Throwable thrown) {
            // The catch covers the checked UnsupportedEncodingException declared by getBytes and
            // rethrows it without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String getLabel() {
        flowMirror = (flowCounter + 23) % 128;
        String intern = decode(null, 127 - Color.blue(0), null, "\u0081").intern();
        int state = flowCounter + 99;
        flowMirror = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return intern;
    }

    @Override
    public final Number calculate(Number number, Number number2) {
        // A Double dividend skips straight to the double remainder. Otherwise a Double divisor
        // also goes there, and the remaining pairs choose long or int.
        if (!(number instanceof Double)) {
            int state = flowMirror + 51;
            flowCounter = state % 128;
            if (state % 2 == 0) {
                throw null;
            }
            if (!(number2 instanceof Double)) {
                if (!(number instanceof Long) && !(number2 instanceof Long)) {
                    // Java % takes the sign of the dividend, so -7 % 3 is -1 and 7 % -3 is 1. An
                    // int or long divisor of zero throws ArithmeticException, whereas the double
                    // path gives NaN.
                    return number.intValue() % number2.intValue();
                }
                Long longRemainder = number.longValue() % number2.longValue();
                flowMirror = (flowCounter + 99) % 128;
                return longRemainder;
            }
        }
        Double doubleRemainder = number.doubleValue() % number2.doubleValue();
        int state = flowCounter + 17;
        flowMirror = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return doubleRemainder;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
