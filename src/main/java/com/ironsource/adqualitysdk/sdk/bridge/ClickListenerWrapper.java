/*
 * Intercepts view clicks: each click goes first to a ClickCallback, together with this wrapper,
 * and then to the original listener kept by the ListenerWrapper base. Any throwable from the
 * callback is caught and passed to ErrorReporter with two labels built by the private decoder, so
 * a failing callback does not stop the original listener from running. The decoder keeps its
 * progress in the static CipherState.index and holds CipherState.lock for the whole run, so two
 * decodes through it cannot interleave.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

/**
 * Wrapper for OnClickListener.
 * Redirect click event to method interface.
 */
public final class ClickListenerWrapper extends ListenerWrapper<View.OnClickListener>
        implements View.OnClickListener {
    /**
     * These counters are updated with % 128 on each call, so after the first update they stay
     * within 0 to 127; their parity picks the branch taken in onClick.
     */
    private static int flowCounter = 1;
    private static int flowState;
    /**
     * These four chars are the round keys of decode: key1 and key2 mix into the right half, and
     * key3 and key4 into the left.
     */
    private static char key1 = '\ue8f0';
    private static char key3 = '\ud08d';
    private static char key2 = '\u137c';
    private static char key4 = '\udf8d';
    /**
     * Receives every click before the wrapped listener does; if it is null, the call throws inside
     * the try and is reported like any other callback failure.
     */
    private ClickCallback callback;

    /**
     * Wraps the original listener
     * @param listener - listener
     * @param callback - interface
     */
    public ClickListenerWrapper(View.OnClickListener listener, ClickCallback callback) {
        super(listener);
        this.callback = callback;
    }

    /**
     * Decodes a string two chars at a time with 16 TEA-style rounds and keeps the first {@code length} chars.
     */
    private static String decode(String input, int length) {
        char[] chars = input != null ? input.toCharArray() : null;
        synchronized (CipherState.lock) {
            // Input is consumed in pairs, so its length must be even and no shorter than length;
            // the result array matches the input size, and only its first length chars are
            // returned.
            char[] result = new char[chars.length];
            CipherState.index = 0;
            char[] block = new char[2];
            while (true) {
                int index = CipherState.index;
                if (index >= chars.length) {
                    return new String(result, 0, length);
                }
                block[0] = chars[index];
                index++;
                block[1] = chars[index];
                // Each of the 16 rounds undoes one step: sum starts at 58224 and drops by 40503
                // per round, giving 17721 in the second round, and int arithmetic is cut to a char
                // on each store.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    char newRight = (char) (right - (left + sum ^ (left << 4) + key1 ^ (left >>> 5) + key2));
                    block[1] = newRight;
                    int mixed = newRight + sum ^ (newRight << 4) + key3;
                    block[0] = (char) (left - ((newRight >>> 5) + key4 ^ mixed));
                    sum -= 40503;
                }
                // The pair is written at the shared index, which still points at the pair's first
                // char; the index then advances by two.
                int position = CipherState.index;
                result[position] = block[0];
                result[position + 1] = block[1];
                CipherState.index = position + 2;
            }
        }
    }

    @Override
    public final void onClick(View view) {
        int i = flowState + 67;
        flowCounter = i % 128;
        int parity = i % 2;
        dispatch: {
            try {
                if (parity == 0) {
                    callback.onClickEvent(this, view);
                    throw null;
                }
                callback.onClickEvent(this, view);
            } catch (Throwable exception) {
                // For tap and long-press timeouts under 65536 ms the shifts give 0, so the two
                // labels are decoded at lengths 24 and 28.
                ErrorReporter.report(decode("",
                        (ViewConfiguration.getTapTimeout() >> 16) + 24).intern(),
                        decode("",
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 28).intern(), exception, false);
                break dispatch;
            }
            flowCounter = (flowState + 15) % 128;
        }
        // The original listener runs after the callback, whether or not the callback failed.
        if (getDelegate() != null) {
            getDelegate().onClick(view);
        }
        int next = flowCounter + 89;
        flowState = next % 128;
        if (next % 2 != 0) {
            int unused = 15 / 0;
        }
    }

    /**
     * interface to redirect onClick event
     */
    public interface ClickCallback {
        /**
         * method used to redirect onClick event
         * @param wrapper - instance of ClickListenerWrapper
         * @param v - View
         */
        void onClickEvent(ClickListenerWrapper wrapper, View v);
    }
}
