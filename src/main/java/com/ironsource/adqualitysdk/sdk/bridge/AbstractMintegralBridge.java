package com.ironsource.adqualitysdk.sdk.bridge;
import android.graphics.PointF;
import android.text.TextUtils;
import android.widget.ExpandableListView;
import java.nio.ByteBuffer;

public abstract class AbstractMintegralBridge extends BridgeBase {

    public static final class CampaignReader extends AbstractMintegralBridge {

        private static int stateIndex = 1;
        private static int indexC;
        private static char[] charBuffer;
        private static long key;

        CampaignReader(String str) {
            super(str);
        }

    }

    private static int stateIndex = 1;
    private static int indexB = 0;
    private static int indexC = 0;


    AbstractMintegralBridge(String str) {
        super(str);
    }


    // Decodes a string: shifts every char, rotates the result left by the given amount and optionally reverses it.
    private static String transformString(String encoded, int length, boolean reverse, int rotation, int offset) {
        char[] chars;
        if (encoded != null) {
            chars = encoded.toCharArray();
        } else {
            chars = null;
        }

        synchronized (CipherState.lock) {
            char[] decoded = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                CipherState.current = chars[CipherState.index];
                decoded[CipherState.index] = (char) (CipherState.current + offset);
                decoded[CipherState.index] = (char) (decoded[CipherState.index] - indexB);
                int position = CipherState.index;
                CipherState.index = position + 1;
            }
            if (rotation > 0) {
                CipherState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - CipherState.shift, CipherState.shift);
                System.arraycopy(copy, CipherState.shift, decoded, 0, length - CipherState.shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                CipherState.index = 0;
                while (CipherState.index < length) {
                    reversed[CipherState.index] = decoded[(length - CipherState.index) - 1];
                    CipherState.index++;
                }
                decoded = reversed;
            }
            return new String(decoded);
        }
    }

    @Override
    public final String extractValue() {
        indexC = (stateIndex + 75) % 128;
        String configValue = getConfigValue();
        if (configValue != null) {
            stateIndex = (indexC + 105) % 128;
            int indexOf = TextUtils.indexOf("", '0', 0, 0);
            float length = PointF.length(0.0f, 0.0f);
            return configValue.split(transformString("\u0000", -indexOf, true, 1 + ((length > 0.0f ? 1 : (length == 0.0f ? 0 : -1))), 95 - ExpandableListView.getPackedPositionGroup(0L)).intern())[1];
        }
        stateIndex = (indexC + 125) % 128;
        return null;
    }

    private static int sharedIndex;

    public static final class CampaignAdapter extends AbstractMintegralBridge {
        private static char[] keyChars;
        private static long keySeed;

        static {
            try {
                // Unpack the encoded character table from its byte form.
                char[] chars = new char[2772];
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 2772);
                keyChars = chars;
                keySeed = -2104057042694538389L;
            } catch (Throwable e) {
                throw rethrow$(e);
            }
        }
    }

}
