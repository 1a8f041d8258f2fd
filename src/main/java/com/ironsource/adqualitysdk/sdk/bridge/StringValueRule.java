/*
 * Holds a string constant for the rule engine and renders it between two decoded fragments. The
 * constructor passes the value through StringPool.intern before ValueRule stores it, and toString
 * places ValueRule's own text between the fragments. decode rebuilds each fragment from byteTable
 * or shortTable under ByteCipherState.lock, deriving each char from the one before it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class StringValueRule extends ValueRule<String> {
    // State for the opaque branch checks below.
    private static int flowToggle;
    private static int flowCounter = 1;
    /**
     * indexBase, charBase and lengthBase shift the start index, first char and length passed to
     * decode, and the callers' arguments are written against these exact values.
     */
    private static int indexBase = -412639670;
    private static short[] shortTable;
    private static int charBase = 390053162;
    private static int lengthBase = 31;
    private static byte[] byteTable = {0};

    public StringValueRule(String value, ExecutionContext executionContext) {
        super(StringPool.intern(value), executionContext);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(
            decode(412639670 - (ViewConfiguration.getScrollBarSize() >> 8), (short) TextUtils.indexOf("", ""),
                View.MeasureSpec.makeMeasureSpec(0, 0) - 390053128,
                (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) - 116), -31 - MotionEvent.axisFromString("")).intern()
        );
        stringBuilder.append(super.toString());
        stringBuilder.append(
            decode(412639669 - TextUtils.lastIndexOf("", '0'),
                (short) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                -390053129 - (byte) KeyEvent.getModifierMetaStateMask(),
                (byte) (Gravity.getAbsoluteGravity(0, 0) - 116), View.getDefaultSize(0, 0) - 30).intern()
        );
        String result = stringBuilder.toString();
        int state = flowCounter + 79;
        flowToggle = state % 128;
        if (state % 2 != 0) {
            int unused = 42 / 0;
        }
        return result;
    }

    // Decrypts an obfuscated string constant from the byte (or short) table, each char relative to the previous one.
    private static String decode(int start, short delta, int firstChar, byte mask, int lengthOffset) {
        String result;
        synchronized (ByteCipherState.lock) {
            StringBuilder builder = new StringBuilder();
            int base = lengthBase;
            // The output length is lengthOffset plus lengthBase, so -30 plus 31 gives 1: only the
            // first char is produced and no table entry is read. A sum of exactly -1 means the
            // length is read from the table at indexBase + start instead, and fromTable then moves
            // the read position one entry later.
            int length = lengthOffset + base;
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] bytes = StringValueRule.byteTable;
                if (bytes != null) {
                    length = (byte) (bytes[indexBase + start] + base);
                } else {
                    length = (short) (shortTable[indexBase + start] + base);
                }
            }
            // A length of zero or less gives an empty string.
            if (length > 0) {
                // Entries are read backwards from the last one needed, so position drops by one
                // for each char.
                ByteCipherState.position = start + length - 2 + indexBase + fromTable;
                ByteCipherState.mask = mask;
                builder.append(ByteCipherState.current = (char) (firstChar + charBase));
                ByteCipherState.previous = ByteCipherState.current;
                ByteCipherState.count = 1;
                while (ByteCipherState.count < length) {
                    byte[] bytes = StringValueRule.byteTable;
                    if (bytes != null) {
                        byte value = bytes[ByteCipherState.position--];
                        // Each char is the previous char plus the table entry shifted by delta and
                        // XORed with mask, cut to 16 bits.
                        ByteCipherState.current = (char) (ByteCipherState.previous + ((byte) (value + delta) ^ ByteCipherState.mask));
                    } else {
                        short value = shortTable[ByteCipherState.position--];
                        ByteCipherState.current = (char) (ByteCipherState.previous + ((short) (value + delta) ^ ByteCipherState.mask));
                    }
                    builder.append(ByteCipherState.current);
                    ByteCipherState.previous = ByteCipherState.current;
                    ByteCipherState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }
}
