/*
 * Describes the GDT ad SDK to the InfoBase machinery: it reports GDTAdSdk as the SDK class,
 * decodes the SDK and network names from the static char table, and builds a GdtBridge given that
 * network name. Both names go through one private XOR decoder, which holds CharDecoderState.lock
 * and keeps its position in CharDecoderState.index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.comm.managers.GDTAdSdk;

/**
 * ads sdk adapter
 */
public final class GdtAdapter extends InfoBase {
    /**
     * These are call counters kept within 0 to 127 by the % 128 updates; their parity picks the
     * branches in these methods.
     */
    private static int flowState;
    private static int flowCounter = 1;
    private static char[] charTable = {};
    /**
     * This is the per-position mask factor: char i is XORed with i times this value, and only the
     * low 16 bits survive the char cast.
     */
    private static long multiplier = 7272734496055548952L;

    /**
     * get bridge
     *
     * @return - bridge
     */
    @Override
    public final BridgeBase createAdapter() {
        // The bridge receives the decoded network name, so it shares the label that getNetworkName
        // returns.
        GdtBridge bridge = new GdtBridge(getNetworkName());
        int i = flowState + 89;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return bridge;
    }

    @Override
    public final String getSdkName() {
        flowState = (flowCounter + 87) % 128;
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // Start, key and length come from platform calls on constant arguments; the table slice
        // they select must lie inside charTable.
        String result = decode((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1,
                (char) TextUtils.indexOf("", "", 0, 0), android.os.Process.getGidForName("") + 32).intern();
        flowState = (flowCounter + 109) % 128;
        return result;
    }

    /**
     * get ads sdk class
     *
     * @return class
     */
    @Override
    public final Class getSdkClass() {
        int i = flowState = (flowCounter + 95) % 128;
        Class<GDTAdSdk> sdkClass = GDTAdSdk.class;
        int next = i + 73;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return sdkClass;
    }

    @Override
    public final String getNetworkName() {
        int i = flowCounter + 105;
        flowState = i % 128;
        int start;
        char key;
        int length;
        if (i % 2 != 0) {
            start = ViewConfiguration.getScrollBarSize() + 153;
            key = (char) (8653 << ViewConfiguration.getTouchSlop() * 70);
            length = 26 << View.MeasureSpec.getSize(1);
        } else {
            // On this branch, scroll bar sizes and touch slop under 256 shift to 0, and
            // MeasureSpec.getSize(0) is 0, so the name is the 7 chars at charTable[31..37] XORed
            // with key 31461.
            start = 31 - (ViewConfiguration.getScrollBarSize() >> 8);
            key = (char) (31461 - (ViewConfiguration.getTouchSlop() >> 8));
            length = 7 - View.MeasureSpec.getSize(0);
        }
        return decode(start, key, length).intern();
    }

    /**
     * Decodes {@code length} chars of the table starting at {@code start} with an index-dependent XOR.
     */
    private static String decode(int start, char key, int length) {
        synchronized (CharDecoderState.lock) {
            char[] result = new char[length];
            CharDecoderState.index = 0;
            while (true) {
                int index = CharDecoderState.index;
                if (index >= length) {
                    return new String(result);
                }
                // The index term is 0 at position 0, so the first char is just charTable[start] ^
                // key; start plus length must not pass the end of the table.
                result[index] = (char) (int) (charTable[start + index] ^ index * multiplier ^ key);
                index++;
                CharDecoderState.index = index;
            }
        }
    }
}
