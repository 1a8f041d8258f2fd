/*
 * Runs one count query for a DataLoader and returns the count to the caller's LoadParams. execute
 * builds the query argument from a decoded constant through DataLoader.access$14900 and runs it,
 * on the executing thread, on the object from access$15200. It then posts a task through
 * IconHolder.runOnMain that calls params.onResult with that count.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

final class LoadTask extends BaseTask {
    private static int branchState;
    private static int branchIndex = 1;
    private static int[] keySchedule = {};
    private DataLoader loader;
    final DataLoader.LoadParams params;

    LoadTask(DataLoader dataLoader, DataLoader.LoadParams loadParams) {
        this.loader = dataLoader;
        this.params = loadParams;
    }

    // Decodes an obfuscated string constant with a 16-round Feistel cipher.
    private static String decode(int[] iArr, int i) {
        synchronized (BlockCipher.lock) {
            char[] cArr = new char[4];
            // Each pair of ints yields four chars, so the output holds twice as many chars as
            // there are ints, and the input length must be even.
            char[] cArr2 = new char[(iArr.length << 1)];
            // Works on a clone so reverseKeys changes only this call's copy and the static
            // schedule keeps its order.
            int[] iArr2 = (int[]) keySchedule.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < iArr.length) {
                int block = BlockCipher.index;
                int word = iArr[block];
                cArr[0] = (char) (word >> 16);
                cArr[1] = (char) word;
                cArr[2] = (char) (iArr[block + 1] >> 16);
                cArr[3] = (char) iArr[block + 1];
                BlockCipher.left = (cArr[0] << 16) + cArr[1];
                BlockCipher.right = (cArr[2] << 16) + cArr[3];
                // Reversing before the rounds and again after each block returns the copy to its
                // first order, so every block is decrypted with the same reversed keys.
                BlockCipher.reverseKeys(iArr2);
                for (int i2 = 0; i2 < 16; i2++) {
                    BlockCipher.right = BlockCipher.feistel(BlockCipher.left ^= iArr2[i2]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ iArr2[16];
                BlockCipher.left ^= iArr2[17];
                int left = BlockCipher.left;
                cArr[0] = (char) (left >>> 16);
                cArr[1] = (char) left;
                int right = BlockCipher.right;
                cArr[2] = (char) (right >>> 16);
                cArr[3] = (char) right;
                BlockCipher.reverseKeys(iArr2);
                int position = BlockCipher.index;
                cArr2[position << 1] = cArr[0];
                cArr2[(position << 1) + 1] = cArr[1];
                cArr2[(position << 1) + 2] = cArr[2];
                cArr2[(position << 1) + 3] = cArr[3];
                BlockCipher.index = position + 2;
            }
            // Only the first i chars are returned, trimming whatever the last block produces
            // beyond them.
            return new String(cArr2, 0, i);
        }
    }

    @Override
    public final void execute() {
        final int count = DataLoader.access$15200(this.loader).query(DataLoader.access$14900(this.loader, decode(new int[]{2033453276, -1384175377}, (ViewConfiguration.getEdgeSlop() >> 16) + 1).intern()));
        IconHolder.runOnMain(new BaseTask() {
            @Override
            public final void execute() {
                params.onResult(count);
            }
        });
        branchIndex = (branchState + 31) % 128;
    }
}
