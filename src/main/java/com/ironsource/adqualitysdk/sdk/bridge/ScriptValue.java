/*
 * Wraps one result of script evaluation along with three boolean flags that callers set through
 * chainable methods returning this. isTruthy turns the value into a boolean according to its type.
 * getNumber exposes it as a Number only when it is an Integer, Long or Double. toString puts
 * decoded delimiters around String values and renders anything else through StringBuilder. The
 * accessors also move the static counters stateCounter and stateTemp, which all instances share.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

public final class ScriptValue {
    /**
     * All three flags start false; withPrimaryFlag and withTertiaryFlag can only set theirs to
     * true, while setSecondaryFlag can set either way.
     */
    private boolean primaryFlag;
    private boolean secondaryFlag;
    private boolean tertiaryFlag;
    /**
     * This may be null: isTruthy treats null as false, and toString prints it as "null".
     */
    private Object value;
    private static long xorKey;
    private static char[] xorTable;
    private static int stateCounter;
    private static int stateTemp;

    static {
        stateTemp = 0;
        // A one-entry table that decode reads at offset plus index.
        xorTable = new char[] { '"' };
        xorKey = 4852497320861986541L;
        stateCounter = 1;
    }

    public ScriptValue(Object value) {
        this.value = value;
    }


    @Override
    public final String toString() {
        stateCounter = (stateTemp + 123) % 128;
        // Only String values get the decoded prefix and suffix, so the text "5" and the Integer 5
        // render differently.
        if (this.value instanceof String) {
            return (decode(
                    (ViewConfiguration.getKeyRepeatDelay() >> 16),
                    (char) (Gravity.getAbsoluteGravity(0,
                            0)), (-(TextUtils
                            .indexOf(
                                    "",
                                    '0',
                                    0)))))
                    .intern()
                    + this.value
                    + (decode(
                    (ViewConfiguration
                            .getLongPressTimeout() >> 16),
                    (char) (ViewConfiguration.getTouchSlop() >> 8),
                    (View.resolveSize(0, 0) + 1)))
                    .intern();
        } else {
            // StringBuilder.append writes "null" for a null value and calls toString on any other
            // object.
            String text = (new StringBuilder()).append(this.value)
                    .toString();
            int step = stateTemp + 101;
            stateCounter = step % 128;
            if (step % 2 == 0) {
                int fault = 34 / 0;
            }
            return text;
        }
    }

    public final boolean getPrimaryFlag() {
        stateTemp = (stateCounter + 57)
                % 128;
        boolean flag = this.primaryFlag;
        stateCounter = (stateTemp + 105)
                % 128;
        return flag;
    }

    /**
     * Returns this so the flag can be set while the value is built inline.
     */
    public final ScriptValue withPrimaryFlag() {
        stateCounter = (stateTemp + 23)
                % 128;
        this.primaryFlag = true;
        stateTemp = (stateCounter + 85)
                % 128;
        if (stateTemp % 2 != 0) {
            throw null;
        }
        return this;
    }

    public final ScriptValue withTertiaryFlag() {
        stateTemp = (stateCounter + 79)
                % 128;
        this.tertiaryFlag = true;
        stateCounter = (stateTemp + 49)
                % 128;
        return this;
    }


    public final Object getValue() {
        stateCounter = (stateTemp + 95)
                % 128;
        Object current = this.value;
        stateTemp = (stateCounter + 63)
                % 128;
        if (stateTemp % 2 != 0) {
            int fault = 18 / 0;
        }
        return current;
    }


    /**
     * The three boxed types come back unchanged; null and any other type, including Float or
     * Short, give null, so callers must handle a null result.
     */
    public final Number getNumber() {
        int base = stateCounter;
        int step = base + 99;
        stateTemp = step % 128;
        if (step % 2 != 0) {
            boolean isInteger = this.value instanceof Integer;
            int fault = 45 / 0;
            if (isInteger) {
                return (Integer) this.value;
            }
        } else if (this.value instanceof Integer)
            return (Integer) this.value;

        if (this.value instanceof Long) {
            return (Long) this.value;
        } else if (this.value instanceof Double) {
            return (Double) this.value;
        }

        base += 95;
        stateTemp = base % 128;
        return null;
    }


    /**
     * Numbers are false only when zero, Booleans keep their own value, Strings are false when
     * empty, and any other non-null object is true; for example, Double 0.0 and -0.0 are false,
     * while NaN and Long 5 are true.
     */
    public final boolean isTruthy() {
        if (this.value == null) {
            stateCounter = (stateTemp + 17)
                    % 128;
            return false;
        } else if (this.value instanceof Boolean) {
            return (Boolean) this.value;
        } else if (this.value instanceof Integer) {
            stateTemp = (stateCounter + 115)
                    % 128;
            if (stateTemp %2 != 0){
                ((Integer) this.value).intValue();
                throw null;
            }
            return ((Integer) this.value).intValue() != 0;
        } else if (this.value instanceof Long) {
            if (((Long) this.value).longValue() == 0L) {
                return false;
            } else {
                stateCounter = (stateTemp + 23)
                        % 128;
                return true;
            }
        } else if (this.value instanceof Double) {
            if (((Double) this.value).doubleValue() == 0.0D) {
                return false;
            } else {
                stateCounter = (stateTemp + 75)
                        % 128;
                return true;
            }
        } else if (this.value instanceof String) {
            // TextUtils.isEmpty counts only zero-length text as empty, so " " is truthy.
            return !TextUtils.isEmpty((String) this.value);
        } else {
            return true;
        }
    }

    public final boolean getSecondaryFlag() {
        stateCounter = (stateTemp + 47)
                % 128;
        if (stateCounter % 2 == 0) {
            throw null;
        }
        return this.secondaryFlag;
    }

    public final boolean getTertiaryFlag() {
        stateTemp = (stateCounter + 115)
                % 128;
        if (stateTemp % 2 != 0) {
            boolean flag = this.tertiaryFlag;
            int fault = 48 / 0;
            return flag;
        }
        return this.tertiaryFlag;
    }

    /**
     * This is the only flag setter that can also clear its flag.
     */
    public final ScriptValue setSecondaryFlag(boolean flag) {
        stateCounter = (stateTemp + 17)
                % 128;
        this.secondaryFlag = flag;
        return this;
    }

    // Decodes an obfuscated string constant.
    private static String decode(int offset, char mask, int length) {
        synchronized (CharDecoderState.lock) {
            char[] chars = new char[length];

            for (CharDecoderState.index = 0; CharDecoderState.index < length; ++CharDecoderState.index) {
                // Uses the same per-character formula as MemberExpression's decrypt, with this
                // class's table and key; the index term is 0 for the first char.
                chars[CharDecoderState.index] = (char) (xorTable[offset + CharDecoderState.index]
                        ^ CharDecoderState.index
                        * xorKey ^ mask);
            }

            return new String(chars);
        }
    }
}
