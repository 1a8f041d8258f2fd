/*
 * Supplies a tag, a label and a target class for a bridge info object, building the tag and label
 * strings at run time from a static character table. getTag and getLabel each work out a table
 * offset, a char key and a length, then pass them to decode. createResult wraps the tag in a
 * DefaultInfoResult. The two static counters are shared by all instances, and each overridden
 * method writes at least one of them, so which branch runs depends on the order of earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class AdQualityMetadata extends InfoBase {
    // Counters driving the opaque control-flow checks.
    private static int secondaryCounter = 0;

    private static int primaryCounter = 1;

    private static char[] encodedChars = {};

    /**
     * Multiplied by the character index and XORed into each table entry in decode, so every
     * position gets a different mask.
     */
    private static long decodeKey = -2283986241463900965L;

    @Override
    public final String getTag() {
        char c;
        int i;
        int i2;
        // The branch follows the parity of primaryCounter + 77: from the starting value 1 the sum
        // is 78, which is even, so a first call takes the else branch.
        int i3 = primaryCounter + 77;
        secondaryCounter = i3 % 128;
        if (i3 % 2 != 0) {
            float complexToFloat = TypedValue.complexToFloat(1);
            i = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 39;
            c = (char) (36609 - ExpandableListView.getPackedPositionGroup(0L));
            i2 = TextUtils.lastIndexOf("", 'w', 0, 0) + 124;
        } else {
            float complexToFloat = TypedValue.complexToFloat(0);
            i = 51 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            c = (char) (36609 - ExpandableListView.getPackedPositionGroup(0L));
            i2 = TextUtils.lastIndexOf("", '0', 0, 0) + 16;
        }
        // intern returns the pooled instance, so repeated calls hand back the same String object
        // for equal text.
        return decode(i, c, i2).intern();
    }

    @Override
    public final BridgeBase createResult() {
        // getTag runs before the counter step below, so its own update to secondaryCounter is
        // overwritten here.
        DefaultInfoResult defaultInfoResult = new DefaultInfoResult(getTag());
        int i = primaryCounter + 119;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return defaultInfoResult;
    }

    @Override
    public final String getLabel() {
        int i3 = secondaryCounter + 19;
        primaryCounter = i3 % 128;
        int makeMeasureSpec;
        char c;
        int i;
        if (i3 % 2 == 0) {
            makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(1, 1);
            c = (char) (android.os.Process.getGidForName("") * 48141);
            i = 85 - TextUtils.getCapsMode("", 0, 0);
        } else {
            makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            c = (char) (48141 - android.os.Process.getGidForName(""));
            i = TextUtils.getCapsMode("", 0, 0) + 51;
        }
        return decode(makeMeasureSpec, c, i).intern();
    }

    // Decodes an obfuscated string from the encoded character table.
    private static String decode(int i, char c, int i2) {
        // The lock guards CharDecoderState.index, a static loop index held outside this class; two
        // threads decoding at once would otherwise move each other's position.
        synchronized (CharDecoderState.lock) {
            char[] cArr = new char[i2];
            CharDecoderState.index = 0;
            while (CharDecoderState.index < i2) {
                // Each output char is table[i + k] XOR (k * decodeKey) XOR c, cut to 16 bits, so i
                // + i2 must stay within encodedChars; at k = 0 the key term is zero and the first
                // char is table[i] XOR c alone.
                cArr[CharDecoderState.index] = (char) ((int) (((long) (encodedChars[i + CharDecoderState.index] ^ (CharDecoderState.index * decodeKey))) ^ c));
                CharDecoderState.index++;
            }
            return new String(cArr);
        }
    }

    @Override
    public final Class getTargetClass() {
        int i = secondaryCounter + 61;
        int i1 = i % 128;
        primaryCounter = i1;
        if (i % 2 == 0) {
            throw null;
        }
        i1 += 15;
        secondaryCounter = i1 % 128;
        return IronSourceAdQuality.class;
    }
}
