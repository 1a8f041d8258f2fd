/*
 * Supplies the ComparisonOperator hook that accepts only strictly positive comparison results. Its
 * label is decoded by shifting every char and then optionally rotating and reversing, with the
 * working position held in the shared CipherState under its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

public final class PositiveCheck extends ComparisonOperator {
    // Opaque counters; their parity only guards unreachable throws.
    private static int flowCounter = 1;
    /**
     * Subtracted from every char after offset is added, so the net shift per char is offset minus
     * this value.
     */
    private static int charOffset = 91;
    private static int flowMirror;

    public PositiveCheck(Condition condition, Condition condition2, ExecutionContext executionContext) {
        super(condition, condition2, executionContext);
    }

    // Decodes an obfuscated literal by shifting each char, then optionally rotating and reversing.
    private static String decode(String str, int length, boolean reverse, int rotation, int offset) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (CipherState.lock) {
            char[] cArr = new char[length];
            CipherState.index = 0;
            while (true) {
                int position = CipherState.index;
                if (position >= length) {
                    break;
                }
                CipherState.current = charArray[position];
                cArr[CipherState.index] = (char) (CipherState.current + offset);
                int target = CipherState.index;
                cArr[target] -= charOffset;
                CipherState.index = target + 1;
            }
            if (rotation > 0) {
                CipherState.shift = rotation;
                char[] cArr2 = new char[length];
                System.arraycopy(cArr, 0, cArr2, 0, length);
                int shift = CipherState.shift;
                // The first shift chars of the copy move to the end, and the rest move to the
                // front on the next copy.
                System.arraycopy(cArr2, 0, cArr, length - shift, shift);
                int shift2 = CipherState.shift;
                System.arraycopy(cArr2, shift2, cArr, 0, length - shift2);
            }
            if (reverse) {
                char[] cArr3 = new char[length];
                CipherState.index = 0;
                while (true) {
                    int position = CipherState.index;
                    if (position >= length) {
                        break;
                    }
                    cArr3[position] = cArr[length - position - 1];
                    position++;
                    CipherState.index = position;
                }
                cArr = cArr3;
            }
            return new String(cArr);
        }
    }

    @Override
    public final String getLabel() {
        flowCounter = (flowMirror + 105) % 128;
        int length = 1 - View.resolveSize(0, 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The rotation is the sign of the zoom-controls timeout, so it is -1, 0 or 1. Only 1
        // actually rotates.
        String intern = decode("\0", length, true, zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1,
                TextUtils.indexOf("", '0', 0) + 154).intern();
        int state = flowCounter + 65;
        flowMirror = state % 128;
        if (state % 2 != 0) {
            int trap = 44 / 0;
        }
        return intern;
    }

    @Override
    final boolean accepts(int comparison) {
        int counter = flowCounter;
        flowMirror = (counter + 33) % 128;
        // Only a strictly positive result is accepted; zero returns false.
        if (comparison > 0) {
            counter += 65;
            flowMirror = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            return true;
        }
        return false;
    }
}
