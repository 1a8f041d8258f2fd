/*
 * A script node for member access on the value of another expression. compute evaluates the
 * target, then asks an ApiCall result for the member by name; for any other value it reads a field
 * of that name by reflection, searching the class and then its superclasses, and returns a
 * ScriptValue holding null on any exception. toString joins the target's text, a decoded separator
 * and the member name, and equals and hashCode combine target and memberName.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import java.lang.reflect.Field;

public final class MemberExpression extends Condition
{
    private static long xorMultiplier = 2185630704471148785L;
    /**
     * decrypt reads this table starting at offset, so offset plus length must stay within its
     * single entry.
     */
    private static char[] xorChars = {'.'};
    private static int stateTemp = 1;
    private static int stateIndex;

    /**
     * The target is evaluated first in compute, and toString calls its toString, so it must be
     * non-null there.
     */
    private Condition target;
    private String memberName;

    public MemberExpression(Condition target, String memberName, ExecutionContext context)
    {
        super(context);
        this.target = target;
        this.memberName = memberName;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other) {
            stateTemp = (stateIndex + 107) % 128;
            return stateTemp % 2 != 0;
        }
        if ((other == null) || (MemberExpression.class != other.getClass()))
        {
            return false;
        }
        MemberExpression that = (MemberExpression)other;
        String ownName;
        // Targets compare with their own equals, two null targets match, and names are then
        // compared the same way.
        if (this.target != null) {
            if (!this.target.equals(that.target))
                return false;
        }
        else if (that.target != null) {
            return false;
        }
        ownName = this.memberName;
        String otherName = that.memberName;
        if (ownName != null) {
            return ownName.equals(otherName);
        }
        if (otherName != null) {

            stateTemp = (stateIndex + 43) % 128;

            if (stateTemp % 2 == 0)
            {
                throw null;
            }
            return false;

        }

        stateTemp = (stateIndex + 43) % 128;
        return true;
    }

    @Override
    public final int hashCode()
    {
        stateTemp = (stateIndex + 25) % 128;
        int i;
        if (stateTemp % 2 == 0) {
            Condition current = this.target;
            int fault = 36 / 0;
            if (current == null) {
                i = 0;
            } else {
                i = this.target.hashCode();
            }
        } else {
            if (this.target == null)
                i = 0;
            else {
                i = this.target.hashCode();
            }
        }
        // The hash is 31 times the target hash plus the name hash, each 0 when null; for example,
        // target hash 2 and name hash 5 give 67.
        i *= 31;
        int j = 0;
        if (this.memberName != null) {
            stateTemp = (stateIndex + 95) % 128;
            j = this.memberName.hashCode();
            stateTemp = (stateIndex + 71) % 128;
        }
        return i + j;

    }

    @Override
    public final String toString()
    {
        String str = this.target.toString() + decrypt(
                TextUtils.lastIndexOf("", '0', 0) + 1, (char) View.MeasureSpec.makeMeasureSpec(
                        0, 0), 1- KeyEvent.getDeadChar(0,0)).intern() + this.memberName;
        int step = stateTemp + 81;
        stateIndex = step % 128;
        if (step % 2 != 0)
        {
            int fault = 23 / 0;
        }
        return str;
    }

    @Override
    public final ScriptValue compute(Binding binding, ApiCall call)
    {
        int step = stateTemp + 93;
        stateIndex = step % 128;
        Object value;
        if (step % 2 != 0) {
            value = this.target.evaluate(binding, call).getValue();
            boolean isApiCall = value instanceof ApiCall;
            int fault = 46 / 0;
            if (isApiCall) {
                return new ScriptValue(((ApiCall)value).getMember(this.memberName));
            }
        } else {
            value = this.target.evaluate(binding, call).getValue();
            // An ApiCall value resolves the member through its own getMember, not by reflection.
            if ((value instanceof ApiCall)) {
                return new ScriptValue(((ApiCall)value).getMember(this.memberName));
            }
        }

        ScriptValue result;
        try
        {
            // A null value makes getClass throw, and the catch turns that into a null result.
            Class<?> valueClass = value.getClass();
            Field field = null;
            // The loop walks up the hierarchy until a declared field matches; once it passes
            // Object the superclass is null, the exception is rethrown, and the result is again
            // null.
            while (field == null) {
                try {
                    field = valueClass.getDeclaredField(this.memberName);
                } catch (NoSuchFieldException e) {
                    valueClass = valueClass.getSuperclass();
                    if (valueClass == null) {
                        throw e;
                    }
                }
            }
            // setAccessible allows private and protected fields to be read; Field.get ignores the
            // instance for static fields, so a static field with this name is read as well.
            field.setAccessible(true);
            result = new ScriptValue(field.get(value));
        }
        catch (Exception e) {
            return new ScriptValue(null);
        }
        int next = stateTemp + 87;
        stateIndex = next % 128;
        if (next % 2 != 0)
        {
            throw null;
        }
        return result;
    }

    // Decodes an obfuscated string constant.
    private static String decrypt(int offset, char mask, int length)
    {
        synchronized (CharDecoderState.lock)
        {
            char[] chars = new char[length];
            for (CharDecoderState.index = 0; CharDecoderState.index < length; CharDecoderState.index++) {
                // Each char is the table char XOR index*xorMultiplier XOR mask, cut to 16 bits; at
                // index 0 the middle term is 0, so the first char is the table char XOR mask.
                chars[CharDecoderState.index] = (char) (xorChars[offset + CharDecoderState.index]
                        ^ CharDecoderState.index * xorMultiplier ^ mask);
            }
            return new String(chars);
        }
    }
}
