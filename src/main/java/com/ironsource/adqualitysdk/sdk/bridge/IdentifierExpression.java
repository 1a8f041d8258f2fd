/*
 * A script expression node that names a variable. compute strips a suffix, produced by
 * decodeString, from the stored name, looks the result up in the call's scope and wraps what it
 * finds in a ScriptValue. equals and hashCode depend only on the name, so two nodes for the same
 * identifier are equal whatever their ExecutionContext. decodeString shifts each character, then
 * may rotate and reverse the array while holding CipherState's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.View;

public final class IdentifierExpression extends Condition {
    private String name;
    /**
     * After the shift is added, keyOffset is subtracted from every decoded character.
     */
    private static int keyOffset = 121;
    private static int stateIndex = 1;
    private static int stateA;

    public IdentifierExpression(String name, ExecutionContext context)
    {
        super(context);
        // Names pass through the shared StringPool, so equal names share one String instance.
        this.name = StringPool.intern(name);
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String encoded, int length, boolean reverse, int rotation, int shift)
    {
        // Only the first length characters of encoded are read, so length must not exceed its
        // size.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        synchronized (CipherState.lock)
        {
            char[] decoded = new char[length];
            for (CipherState.index = 0; CipherState.index < length; CipherState.index += 1)
            {
                CipherState.current = source[CipherState.index];
                decoded[CipherState.index] = (char) (CipherState.current + shift);
                decoded[CipherState.index] -= keyOffset;
            }
            // A rotation r moves the first r characters to the end: "abcd" with r = 1 becomes
            // "bcda".
            if (rotation > 0)
            {
                CipherState.offset = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - CipherState.offset, CipherState.offset);
                System.arraycopy(copy, CipherState.offset, decoded, 0, length - CipherState.offset);
            }
            // Reversal runs after the rotation, so the output depends on that order.
            if (reverse)
            {
                char[] reversed = new char[length];
                for (CipherState.index = 0; CipherState.index < length; CipherState.index += 1) {
                    reversed[CipherState.index] = decoded[(length - CipherState.index - 1)];
                }
                decoded = reversed;
            }
            return new String(decoded);
        }
    }

    @Override
    public final boolean equals(Object other)
    {
        stateIndex = (stateA + 11) % 128;
        if (this == other)
        {
            return true;
        }
        // An exact class match is required, and two null names count as equal.
        if (other != null && IdentifierExpression.class == other.getClass())
        {
            IdentifierExpression that = (IdentifierExpression) other;
            if (this.name != null)
            {
                stateA = (stateIndex + 89) % 128;
                return this.name.equals(that.name);
            }
            return that.name == null;
        }
        int step = stateIndex + 43;
        stateA = step % 128;
        if (step % 2 != 0)
        {
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // This agrees with equals: equal names give equal hashes, and a null name hashes to 0.
        if (this.name != null) {
            int hash = this.name.hashCode();
            stateA = (stateIndex + 109) % 128;
            if (stateA % 2 != 0)
            {
                throw null;
            }
            return hash;
        }

        stateA = (stateIndex + 61) % 128;
        if (stateA % 2 != 0)
        {
            throw null;
        }
        return 0;

    }

    @Override
    public final String toString()
    {
        stateIndex = (stateA + 79) % 128;
        String str = this.name;
        stateA = (stateIndex + 99) % 128;

        return str;
    }

    @Override
    public final ScriptValue compute(Binding binding, ApiCall call)
    {
        // The scope lookup uses the name with the decoded suffix removed, and whatever lookup
        // returns is wrapped as it is.
        ScriptValue result = new ScriptValue(call.getScope().lookup(StringUtils.removeSuffix(this.name, decodeString("", (android.os.Process.getThreadPriority(0) + 20 >> 6 ) + 6, true,(byte) KeyEvent.getModifierMetaStateMask() + 7, View.MeasureSpec.getMode(0) + 217).intern())));
        int step = stateIndex + 53;
        stateA = step % 128;
        if (step % 2 != 0)
        {
            int fault = 69 / 0;
        }
        return result;
    }
}
