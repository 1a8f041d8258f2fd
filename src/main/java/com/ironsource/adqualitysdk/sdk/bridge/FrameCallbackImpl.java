/*
 * Adapts a Task to Choreographer's frame callback: on each frame it runs the task through
 * MainThreadPoster.runTask. Any Throwable is caught and passed to Logger.error with two decoded
 * strings, so a failing task does not escape the frame callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Choreographer;
import android.view.View;
import android.view.ViewConfiguration;

final class FrameCallbackImpl implements Choreographer.FrameCallback {
    private Task task;

    private static int decodeIndex = 1;
    private static int decodeFlag = 0;
    /**
     * Four 16-bit key words used by the pair rounds in decodeString.
     */
    private static char keyA = '\u9b48';
    private static char keyB = '\u4550';
    private static char keyC = '\u3250';
    private static char keyD = '\u27ed';

    FrameCallbackImpl(Task task) {
        this.task = task;
    }

    @Override
    public final void doFrame(long j) {
        decodeFlag = (decodeIndex + 55) % 128;
        try {
            MainThreadPoster.runTask(this.task);
        } catch (Throwable th) {
            Logger.error(decodeString("", View.combineMeasuredStates(0, 0) + 12).intern(), decodeString("", 14 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), th, false);
            return;
        }
        decodeFlag = (decodeIndex + 79) % 128;
    }

    // Decodes an obfuscated string constant with a block cipher over char pairs.
    private static String decodeString(String str, int i) {
        // Processes the input two chars at a time through 16 rounds. Each round subtracts a mix of
        // shifts, key words and a running sum that starts at 58224 and drops by 40503 per round.
        // Only the first i chars of the output are kept. The input length must be even, because
        // each step reads cursor+1.
        char[] cArr = str != null ? str.toCharArray() : null;
        synchronized (DecodeLock.lock) {
            char[] charArray = new char[cArr.length];
            DecodeLock.cursor = 0;
            char[] cArr2 = new char[2];
            while (DecodeLock.cursor < cArr.length) {
                cArr2[0] = cArr[DecodeLock.cursor];
                cArr2[1] = cArr[DecodeLock.cursor + 1];
                int sum = 58224;
                for (int i2 = 0; i2 < 16; i2++) {
                    cArr2[1] = (char) (cArr2[1] - ((((cArr2[0] << 4) + keyA) ^ (cArr2[0] + sum)) ^ ((cArr2[0] >>> 5) + keyC)));
                    cArr2[0] = (char) (cArr2[0] - ((((cArr2[1] << 4) + keyD) ^ (cArr2[1] + sum)) ^ ((cArr2[1] >>> 5) + keyB)));
                    sum -= 40503;
                }
                charArray[DecodeLock.cursor] = cArr2[0];
                charArray[DecodeLock.cursor + 1] = cArr2[1];
                DecodeLock.cursor += 2;
            }
            return new String(charArray, 0, i);
        }
    }
}
