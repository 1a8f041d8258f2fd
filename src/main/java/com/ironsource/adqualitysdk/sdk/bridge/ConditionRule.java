package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class ConditionRule extends Rule {
    // State for the opaque branch checks below.
    private static int flowCounter = 1;
    private static int flowToggle;
    private static int intKey = 254551646;
    private static char charKey;
    private static long longKey;
    private Condition condition;

    public ConditionRule(Condition condition) {
        this.condition = condition;
    }

    // Decrypts an obfuscated string constant with a linear-congruential keystream.
    private static String decode(String data, char seedXor, String carry, int carryOffset, String seed) {
        char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
        char[] carryChars = (char[]) (carry != null ? carry.toCharArray() : carry);
        char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
        synchronized (LcgCipherState.lock) {
            char[] seedState = (char[]) seedChars.clone();
            char[] carryState = (char[]) carryChars.clone();
            seedState[0] = (char) (seedXor ^ seedState[0]);
            carryState[2] += (char) carryOffset;
            int length = dataChars.length;
            char[] result = new char[length];
            LcgCipherState.index = 0;
            while (true) {
                int position = LcgCipherState.index;
                if (position >= length) {
                    return new String(result);
                }
                int carryIndex = (position + 2) % 4;
                int targetIndex = (position + 3) % 4;
                int product = seedState[position % 4] * 32718;
                char carryValue = carryState[carryIndex];
                char next = (char) ((product + carryValue) % 65535);
                LcgCipherState.last = next;
                carryState[targetIndex] = (char) ((seedState[targetIndex] * 32718 + carryValue) / 65535);
                seedState[targetIndex] = next;
                int current = LcgCipherState.index;
                result[current] = (char) (int) (next ^ dataChars[current] ^ longKey ^ intKey ^ charKey);
                LcgCipherState.index = current + 1;
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            flowCounter = (flowToggle + 47) % 128;
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ConditionRule conditionRule = (ConditionRule) obj;
        if (this.condition != null) {
            return this.condition.equals(conditionRule.condition);
        }
        if (conditionRule.condition != null) {
            return false;
        }
        flowCounter = (flowToggle + 77) % 128;
        return true;
    }

    @Override
    public int hashCode() {
        if (this.condition != null) {
            int hashCode = this.condition.hashCode();
            flowCounter = (flowToggle + 125) % 128;
            return hashCode;
        }
        int state = flowCounter + 37;
        flowToggle = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return 0;
    }

    @Override
    public String toString() {
        flowToggle = (flowCounter + 47) % 128;
        if (this.condition != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(this.condition);
            stringBuilder.append(
                decode(
                    "", (char) (View.MeasureSpec.getSize(0) + 29413), 
                    "\u0000\u0000\u0000\u0000", 
                    1469890302 - (android.os.Process.myPid() >> 22), 
                    ""
                ).intern()
            );
            String result = stringBuilder.toString();
            flowCounter = (flowToggle + 41) % 128;
            return result;
        }
        return decode(
            "",
                (char) (ExpandableListView.getPackedPositionGroup(0L) + 29413),
            "\u0000\u0000\u0000\u0000", 
            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1469890302, 
            ""
            ).intern();
    }

    final Condition getCondition() {
        int state = flowToggle + 91;
        int next = state % 128;
        flowCounter = next;
        if (state % 2 == 0) {
            throw null;
        }
        Condition current = this.condition;
        next += 99;
        flowToggle = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return current;
    }

    @Override
    public ScriptValue evaluate(Binding binding, ApiCall apiCall) {
        int state = flowCounter + 9;
        int next = state % 128;
        flowToggle = next;
        if (state % 2 != 0) {
            throw null;
        }
        Condition current = this.condition;
        if (current != null) {
            next += 15;
            flowCounter = next % 128;
            ScriptValue rv = current.evaluate(binding, apiCall);
            flowToggle = (flowCounter + 43) % 128;
            return rv;
        }
        return new ScriptValue(null);
    }
}
