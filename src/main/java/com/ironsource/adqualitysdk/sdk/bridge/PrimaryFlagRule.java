/*
 * Marks the enclosing block as finished: evaluate returns an empty ScriptValue with the primary
 * flag raised, which makes ConstantRule return it at once. toString returns a fixed label built by
 * decode under ShiftCipherState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.widget.ExpandableListView;

public final class PrimaryFlagRule extends Rule {
    // State for the opaque branch checks below.
    private static int flowToggle;
    private static int charOffset = 169;
    private static int flowCounter = 1;

    @Override
    public final String toString() {
        flowToggle = (flowCounter + 15) % 128;
        String intern = decode("",
                ExpandableListView.getPackedPositionChild(0L) + 10, true, 5 - android.os.Process.getGidForName(""),
                272 - Color.blue(0)).intern();
        int state = flowCounter + 121;
        flowToggle = state % 128;
        if (state % 2 != 0) {
            int unused = 7 / 0;
        }
        return intern;
    }

    @Override
    public final ScriptValue evaluate(Binding binding, ApiCall apiCall) {
        ScriptValue value = new ScriptValue(null);
        // Each call builds a new value, so raising the flag never changes a result held by other
        // rules.
        value.raisePrimaryFlag();
        int state = flowToggle + 5;
        flowCounter = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return value;
    }

    // Decrypts an obfuscated string constant: shifts each char, then optionally rotates and reverses.
    private static String decode(String s, int length, boolean reverse, int rotation, int addend) {
        char[] source = (char[]) (s != null ? s.toCharArray() : s);
        synchronized (ShiftCipherState.lock) {
            char[] result = new char[length];
            ShiftCipherState.index = 0;
            while (true) {
                // Only the first length source chars are read; each gets addend added and
                // charOffset taken away, so with addend 272 and charOffset 169 every char moves up
                // by 103.
                int position = ShiftCipherState.index;
                if (position >= length) {
                    break;
                }
                ShiftCipherState.current = source[position];
                result[ShiftCipherState.index] = (char) (ShiftCipherState.current + addend);
                int current = ShiftCipherState.index;
                result[current] -= charOffset;
                ShiftCipherState.index = current + 1;
            }
            // Rotates left by rotation places: the chars from index rotation onward move to the
            // front and the first rotation chars move to the end, so abcde with rotation 2 becomes
            // cdeab; rotation must not exceed length.
            if (rotation > 0) {
                ShiftCipherState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int shift = ShiftCipherState.shift;
                System.arraycopy(copy, 0, result, length - shift, shift);
                int shiftAgain = ShiftCipherState.shift;
                System.arraycopy(copy, shiftAgain, result, 0, length - shiftAgain);
            }
            // Reversal runs after the rotation, so cdeab reversed becomes baedc.
            if (reverse) {
                char[] reversed = new char[length];
                ShiftCipherState.index = 0;
                while (true) {
                    int position = ShiftCipherState.index;
                    if (position >= length) {
                        break;
                    }
                    reversed[position] = result[length - position - 1];
                    position++;
                    ShiftCipherState.index = position;
                }
                result = reversed;
            }
            return new String(result);
        }
    }
}
