/*
 * Builds a JSON payload from an optional flag entry, an optional settings entry and the given
 * value, then merges the dispatcher's custom data and system data into the same object. Every key
 * and log text comes from the private decode routine. That routine undoes 16 Feistel-style rounds
 * on pairs of chars using four static char keys. If any put fails, the error is logged and the
 * object is returned at once, but both data sets are merged first. A returned payload therefore
 * always carries the merged data, even when some entries are missing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayloadBuilder {
    /**
     * Static 16-bit keys used in every decode round: key2 and key3 mix into the second char of
     * each pair, and key0 and key1 mix into the first.
     */
    private static char key3 = 33297;
    private static char key1 = 15833;
    private static char key0 = 42045;
    private static char key2 = 60262;
    /**
     * Counters shared by all calls. Each step adds a constant and reduces modulo 128, and the
     * parity of the sum picks which of two decode calls gives a key. For example, flowCounter 0
     * plus 87 is 87, which is odd, so the second call is used.
     */
    private static int flowCounter = 0;
    private static int flowState = 1;

    public static JSONObject buildPayload(String value, EventDispatcher eventDispatcher, boolean includeFlag, Settings2 settings) {
        JSONObject json = new JSONObject();
        if (includeFlag) {
            try {
                int i = flowCounter + 87;
                flowState = i % 128;
                int i1 = i % 2;
                String key = (i1 == 0 ? decode("", 3 >> android.os.Process.myTid() / 36) : decode("", 2 - (android.os.Process.myTid() >> 22))).intern();
                json.put(key, true);
            } catch (JSONException e) {
                // After a failed put the remaining entries are skipped, yet the custom and system
                // data are still merged so the caller receives them.
                Logger.error(decode("", TextUtils.getOffsetBefore("", 0) + 26).intern(), decode("", 51 - Color.blue(0)).intern(), e);
                JsonUtils.merge(json, eventDispatcher.getCustomData());
                JsonUtils.merge(json, eventDispatcher.getSystemData());
                return json;
            }
        }
        // The enabled setting adds its own entry regardless of includeFlag, so both, either or
        // neither entry may appear.
        if (settings.isEnabled()) {
            int i2 = flowState + 29;
            flowCounter = i2 % 128;
            try {
                String key = (i2 % 2 != 0 ? decode("", 2 << Color.argb(0, 1, 1, 1)) : decode("", 5 - Color.argb(0, 0, 0, 0))).intern();
                json.put(key, true);
            } catch (JSONException e) {
                Logger.error(decode("", TextUtils.getOffsetBefore("", 0) + 26).intern(), decode("", 51 - Color.blue(0)).intern(), e);
                JsonUtils.merge(json, eventDispatcher.getCustomData());
                JsonUtils.merge(json, eventDispatcher.getSystemData());
                return json;
            }
        }
        try {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // The length argument is the sign of the scroll friction plus 3: positive friction
            // gives 4, zero gives 3 and negative gives 2.
            json.put(decode("", (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 3).intern(), value);
        } catch (JSONException e) {
            Logger.error(decode("", TextUtils.getOffsetBefore("", 0) + 26).intern(), decode("", 51 - Color.blue(0)).intern(), e);
            JsonUtils.merge(json, eventDispatcher.getCustomData());
            JsonUtils.merge(json, eventDispatcher.getSystemData());
            return json;
        }
        int i3 = flowCounter + 99;
        flowState = i3 % 128;
        // Both data sets are merged only after the local entries are written, with custom data
        // first.
        JsonUtils.merge(json, eventDispatcher.getCustomData());
        JsonUtils.merge(json, eventDispatcher.getSystemData());
        return json;
    }

    // Decrypts pairs of chars with 16 TEA-style rounds and keeps the first "length" chars.
    private static String decode(String encoded, int length) {
        char[] input;
        if (encoded != null) {
            input = encoded.toCharArray();
        } else {
            input = null;
        }
        // The pair index is the shared static BlockCipherState.position, reset to 0 on each call,
        // so the lock keeps two threads from advancing the same index.
        synchronized (BlockCipherState.lock) {
            char[] output = new char[input.length];
            BlockCipherState.position = 0;
            char[] block = new char[2];
            // Two chars are read on each pass, so the input length must be even for the second
            // read to stay in range.
            while (BlockCipherState.position < input.length) {
                block[0] = input[BlockCipherState.position];
                block[1] = input[BlockCipherState.position + 1];
                // The round constant starts at 58224 and drops by 40503 after each of the 16
                // rounds. The char casts keep each half at 16 bits, so the arithmetic wraps.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] = (char) (block[1] - ((block[0] + sum) ^ ((block[0] << 4) + key2) ^ ((block[0] >>> 5) + key3)));
                    block[0] = (char) (block[0] - (((block[1] >>> 5) + key1) ^ ((block[1] + sum) ^ ((block[1] << 4) + key0))));
                    sum -= 40503;
                }
                output[BlockCipherState.position] = block[0];
                output[BlockCipherState.position + 1] = block[1];
                BlockCipherState.position = 2 + BlockCipherState.position;
            }
            // length must not exceed the input length; any chars beyond it are dropped.
            return new String(output, 0, length);
        }
    }
}
