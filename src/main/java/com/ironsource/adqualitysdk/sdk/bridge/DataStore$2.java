/*
 * A task that reacts to a broadcast intent for a DataStore. It first checks the intent's action
 * against a decoded constant and returns early on a mismatch. On a match it logs, then reads a
 * boolean extra and posts a follow-up task through IconHolder. Depending on the extra and on
 * DataStore.access$14900, that task calls refresh and access$15100 with false, in an order set by
 * the branch. Any exception is passed to ErrorReporter and ends the run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

final class DataStore$2 extends BaseTask {
    // Counters driving the obfuscated control flow
    private static int flowState = 1;
    private static long cipherKey = -39966568424095470L;
    private static int flowCounter;
    final DataStore this$0;
    private Intent val$intent;
    private Context val$applicationContext;

    /**
     * Captures the outer DataStore, the intent and the context so run can use them when the task
     * executes later.
     */
    DataStore$2(DataStore dataStore, Intent intent, Context context) {
        this.this$0 = dataStore;
        this.val$intent = intent;
        this.val$applicationContext = context;
    }

    // Decodes an encoded string; the first four chars of the transformed buffer serve as the XOR mask
    private static String decodeString(String encoded, int seed) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The lock is held because StringCipher.index and offset are shared static fields that
        // every caller rewrites.
        synchronized (StringCipher.lock) {
            char[] decoded = StringCipher.transform(cipherKey, chars, seed);
            StringCipher.index = 4;
            while (StringCipher.index < decoded.length) {
                StringCipher.offset = StringCipher.index - 4;
                int position = StringCipher.index;
                // Each char from position 4 on is XORed with one of the first four chars and with
                // offset times cipherKey, cut to 16 bits; at position 6, for example, the mask is
                // decoded[2] and the offset is 2.
                decoded[position] = (char) (decoded[position] ^ decoded[position % 4] ^ StringCipher.offset * cipherKey);
                StringCipher.index++;
            }
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    @Override
    public final void run() {
        try {
            // A null action makes equals throw, and the catch below reports that instead of
            // crashing.
            if (!this.val$intent.getAction().equals(decodeString("", Color.red(0)).intern())) {
                return;
            }
        } catch (Exception e) {
            ErrorReporter.report(DataStore.access$15000(), decodeString("", View.resolveSizeAndState(0, 0, 0)).intern(), e, false);
            return;
        }
        flowState = (flowCounter + 65) % 128;
        try {
            Logger.log(DataStore.access$15000(), decodeString("", View.MeasureSpec.makeMeasureSpec(0, 0)).intern());
            if (!this.val$intent.getBooleanExtra(decodeString("", TextUtils.getOffsetBefore("", 0)).intern(), false)) {
                // This branch is reached only when the extra is absent or false.
                if (DataStore.access$14900(this.this$0, this.val$applicationContext)) {
                    IconHolder.post(new BaseTask() {
                        @Override
                        public final void run() {
                        }
                    });
                    return;
                }
                // When access$14900 returns false, access$15100 runs with false before refresh.
                IconHolder.post(new BaseTask() {
                    @Override
                    public final void run() {
                        DataStore.access$15100(DataStore$2.this.this$0, false);
                        DataStore$2.this.this$0.refresh();
                    }
                });
                return;
            }
            Logger.log(DataStore.access$15000(), decodeString("", Color.green(0)).intern());
            // When the extra is true, refresh runs first and access$15100 runs second.
            IconHolder.post(new BaseTask() {
                @Override
                public final void run() {
                    DataStore$2.this.this$0.refresh();
                    DataStore.access$15100(DataStore$2.this.this$0, false);
                }
            });
        } catch (Exception e) {
            ErrorReporter.report(DataStore.access$15000(), decodeString("", View.resolveSizeAndState(0, 0, 0)).intern(), e, false);
            return;
        }
        // flowCounter becomes flowState plus 19, reduced modulo 128.
        int step = flowState + 19;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }
}
