/*
 * Gives bridge functions helpers for reading positional arguments from a List<Object>.
 * hasArgOfType checks the runtime type of a slot. getArg casts a slot after the same check.
 * getList combines the two to fetch a nested list. Two static counters, opIndex and tempIndex, are
 * stepped modulo 128 on most calls, and in hasArgOfType the parity of one sum picks a branch.
 * decodeString builds the text of getArg's ClassCastException message.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class BaseFunction {
    /**
     * Returns true when slot i holds null or an instance of cls; an index at or past the size
     * makes List.get throw, so callers check size first, as getList does.
     */
    protected static <T> boolean hasArgOfType(List<Object> list, int i, Class<T> cls) {
        // With tempIndex 0 the sum is 83, which is odd, so the second branch runs and opIndex
        // becomes 83.
        int state = tempIndex + 83;
        opIndex = state % 128;
        Object obj;
        if (state % 2 == 0) {
            obj = list.get(i);
            int trap = 55 / 0;
            if (obj == null) {
                return true;
            }
        } else {
            obj = list.get(i);
            if (obj == null) {
                return true;
            }
        }
        // isAssignableFrom accepts subclasses and implementations, so an ArrayList passes for
        // List.class.
        if (!cls.isAssignableFrom(obj.getClass())) {
            opIndex = (tempIndex + 105) % 128;
            return false;
        }
        return true;
    }

    /**
     * Null passes through unchanged; a non-null value of another type raises ClassCastException
     * naming both the found class and cls.
     */
    public static <T> T getArg(List<Object> list, int i, Class<T> cls) {
        tempIndex = (opIndex + 59) % 128;
        Object obj = list.get(i);
        if (obj != null) {
            opIndex = (tempIndex + 79) % 128;
            if (!cls.isAssignableFrom(obj.getClass())) {
                throw new ClassCastException(new StringBuilder().append(decodeString(new int[]{}, 12 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern()).append(obj.getClass().getName()).append(decodeString(new int[]{}, 4 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern()).append(cls.getName()).toString());
            }
            return (T) obj;
        }
        return (T) obj;
    }

    /**
     * For [5, [1,2]], i=1 returns the same [1,2] object rather than a copy, and i=2 returns a
     * fresh empty list; a null slot passes the type check, so null is returned.
     */
    protected static List<Object> getList(List<Object> list, int i) {
        List<Object> list2 = new ArrayList<>();
        if (list.size() > i) {
            tempIndex = (opIndex + 57) % 128;
            if (hasArgOfType(list, i, List.class)) {
                opIndex = (tempIndex + 19) % 128;
                List list3 = (List) getArg(list, i, List.class);
                tempIndex = (opIndex + 37) % 128;
                return list3;
            }
        }
        return list2;
    }

    // Decodes an obfuscated string constant with a 16-round Feistel cipher.
    private static String decodeString(int[] encoded, int length) {
        // The lock serialises use of the shared BlockCipherState halves and index, which persist
        // across loop iterations.
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            // Each input int becomes two chars, so the buffer is twice the input length.
            char[] result = new char[(encoded.length << 1)];
            // Cloning lets expandKey rewrite the schedule without altering keyTable.
            int[] keySchedule = (int[]) keyTable.clone();
            BlockCipherState.index = 0;
            // Ints are consumed in pairs as one block, and each int is split into its high and low
            // 16-bit chars.
            while (BlockCipherState.index < encoded.length) {
                int word1 = encoded[BlockCipherState.index];
                block[0] = (char) (word1 >> 16);
                block[1] = (char) word1;
                int word2 = encoded[BlockCipherState.index + 1];
                block[2] = (char) (word2 >> 16);
                block[3] = (char) word2;
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                BlockCipherState.expandKey(keySchedule);
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.left ^= keySchedule[round];
                    BlockCipherState.right ^= BlockCipherState.mix(BlockCipherState.left);
                    BlockCipherState.left ^= BlockCipherState.right;
                    BlockCipherState.right ^= BlockCipherState.left;
                    BlockCipherState.left ^= BlockCipherState.right;
                }
                // After the rounds the last swap is undone and schedule words 16 and 17 are
                // applied.
                BlockCipherState.left ^= BlockCipherState.right;
                BlockCipherState.right ^= BlockCipherState.left;
                BlockCipherState.left ^= BlockCipherState.right;
                BlockCipherState.right ^= keySchedule[16];
                BlockCipherState.left ^= keySchedule[17];
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;
                // Expanding again makes the next block use a changed schedule.
                BlockCipherState.expandKey(keySchedule);
                result[BlockCipherState.index << 1] = block[0];
                result[(BlockCipherState.index << 1) + 1] = block[1];
                result[(BlockCipherState.index << 1) + 2] = block[2];
                result[(BlockCipherState.index << 1) + 3] = block[3];
                BlockCipherState.index += 2;
            }
            // length must not exceed twice the input length.
            return new String(result, 0, length);
        }
    }

    private static int opIndex = 1;
    private static int tempIndex;
    /**
     * Cloned at the start of every decodeString call.
     */
    private static int[] keyTable = {};
}
