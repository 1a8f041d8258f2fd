/*
 * Runs an ordered block of child rules and renders it as text. The constructor copies the caller's
 * list into an array. evaluate walks that array in order against one Binding built from the
 * caller's binding. It stops at the first result carrying the secondary, tertiary or primary flag
 * and returns that result. toString places decoded fragments from decode around each child's text,
 * and decode holds BlockCipherState.lock while it moves the shared BlockCipherState.index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

public final class ConstantRule extends Rule {
    // State for the opaque branch checks below.
    private static int flowCounter = 1;
    private static int flowToggle;
    /**
     * Four 16-bit keys mixed into every round of decode; changing any of them changes every string
     * decode returns.
     */
    private static char keyFirst = '\u288f';
    private static char keySecond = '\uba9a';
    private static char keyThird = '\u79d3';
    private static char keyFourth = '\u4305';
    private Rule[] rules;

    /**
     * Copies the elements into a new array, so later changes to the list do not alter this rule; a
     * null list throws NullPointerException from size().
     */
    public ConstantRule(List<Rule> rules) {
        this.rules = new Rule[rules.size()];
        rules.toArray(this.rules);
    }

    // Decrypts an obfuscated string constant with a 16-round block cipher.
    private static String decode(String s, int length) {
        char[] source = (char[]) (s != null ? s.toCharArray() : s);
        // The index is shared static state, so the whole loop runs under the lock; without it, two
        // threads decoding at once would mix up each other's positions.
        synchronized (BlockCipherState.lock) {
            char[] result = new char[source.length];
            BlockCipherState.index = 0;
            char[] block = new char[2];
            // Reads two chars per pass, so the source length must be even or source[position]
            // after the increment runs past the end; the output is then cut to the first length
            // chars, and length must not exceed the source length.
            while (true) {
                int position = BlockCipherState.index;
                if (position >= source.length) {
                    return new String(result, 0, length);
                }
                block[0] = source[position];
                position++;
                block[1] = source[position];
                // Each pair goes through 16 rounds; sum is 58224 in round 0, 17721 in round 1 and
                // -22782 in round 2 as an int, dropping by 40503 each time.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // The second char is updated first, using the first char; the first char is
                    // then updated using the new second char, and swapping this order gives
                    // different output.
                    char newRight = (char) (right - (left + sum ^ (left << 4) + keyFourth ^ (left >>> 5) + keyThird));
                    block[1] = newRight;
                    int mixed = newRight + sum ^ (newRight << 4) + keyFirst;
                    block[0] = (char) (left - ((newRight >>> 5) + keySecond ^ mixed));
                    sum -= 40503;
                }
                int offset = BlockCipherState.index;
                result[offset] = block[0];
                result[offset + 1] = block[1];
                BlockCipherState.index = offset + 2;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (ConstantRule.class == obj.getClass()) {
                ConstantRule constantRule = (ConstantRule) obj;
                if (this.rules == null) {
                    if (constantRule.rules != null) {
                        return false;
                    }
                    int state = flowCounter + 11;
                    flowToggle = state % 128;
                    return state % 2 == 0;
                }
                return this.rules.equals(constantRule.rules);
            }
        }
        int state = flowToggle + 111;
        flowCounter = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the array's hashCode when rules is set and 0 when it is null.
        if (this.rules != null) {
            int state = flowToggle + 17;
            flowCounter = state % 128;
            int parity = state % 2;
            int hashCode = this.rules.hashCode();
            if (parity == 0) {
                int unused = 88 / 0;
            }
            return hashCode;
        }
        int state = flowToggle + 79;
        flowCounter = state % 128;
        if (state % 2 == 0) {
            int unused = 34 / 0;
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(
            decode("", 1 - MotionEvent.axisFromString("")).intern()
        );
        // Each child's text is placed between two decoded fragments, in array order.
        for (Rule rule : this.rules) {
            flowToggle = (flowCounter + 29) % 128;
            stringBuilder
                .append(decode("", 4 - View.resolveSize(0, 0)).intern()
            );
            stringBuilder.append(rule.toString());
            float maxVolume = AudioTrack.getMaxVolume();
            stringBuilder.append(
                decode("", maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1).intern()
            );
        }
        String result = stringBuilder.append(
            decode("", 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern()
        ).toString();
        int state = flowToggle + 71;
        flowCounter = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return result;
    }

    @Override
    public final ScriptValue evaluate(Binding binding, ApiCall apiCall) {
        ScriptValue rv = new ScriptValue(null);
        Binding childBinding = new Binding(binding);
        flowCounter = (flowToggle + 9) % 128;
        // Every child gets the same childBinding during this call.
        for (Rule rule : this.rules) {
            rv = rule.evaluate(childBinding, apiCall);
            // A secondary or tertiary flag ends the loop, and the flagged value is returned below,
            // just as the primary flag returns it at once; any of the three flags makes that
            // child's result the block's result.
            if (rv.getSecondaryFlag()) {
                break;
            }
            flowToggle = (flowCounter + 15) % 128;
            if (rv.getTertiaryFlag()) {
                break;
            }
            int state = flowCounter + 39;
            flowToggle = state % 128;
            if (state % 2 != 0) {
                boolean primary = rv.getPrimaryFlag();
                int unused = 75 / 0;
                if (primary) {
                    return rv;
                }
            } else if (rv.getPrimaryFlag()) {
                return rv;
            }
        }
        // With no rules this is the initial ScriptValue(null); otherwise it is the last child's
        // result when no child raised a flag.
        return rv;
    }
}
