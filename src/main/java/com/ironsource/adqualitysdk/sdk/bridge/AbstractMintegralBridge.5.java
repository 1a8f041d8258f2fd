package com.ironsource.adqualitysdk.sdk.bridge;

import java.nio.ByteBuffer;

public abstract class AbstractMintegralBridge extends BridgeBase {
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
