/*
 * Holds a set of string properties for script-side callers and exposes them through the single
 * name-based invoke entry point. invoke switches on the hash of the requested name, confirms the
 * match against a name decoded at run time, then calls one private getter or setter, or toJson.
 * Every accessor also advances the two static counters flowState and flowCounter modulo 128; these
 * are shared by all instances and updated without locking. The two static decoders, decryptString
 * and decodeInts, produce the names being compared, and each drives shared index fields of
 * KeyCipher or BlockCipher while holding that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the counters and the two key fields are static; the twelve strings below belong to each
 * instance and change only through invoke.
 */
public class ScriptBridge extends BaseFunction implements Bridge {

    // Control-flow state counters updated on every access.
    private static int flowState = 1;
    /**
     * Key mixed into decoded text twice: once inside KeyCipher.expand and again in the
     * per-character XOR step of decryptString.
     */
    private static long stringKey = -7612144097639490785L;
    /**
     * Partner of flowState. Methods differ in which of the two they read and which they write, but
     * every assignment reduces modulo 128, so both stay within 0 to 127.
     */
    private static int flowCounter;
    /**
     * decodeInts clones this table on each call and reads round keys keys[0] through keys[17] from
     * the clone.
     */
    private static int[] blockKey = {};
    /**
     * Each string field has a private getter and setter, and invoke is the only caller of all of
     * them.
     */
    private String version;
    private String url;
    private String sessionId;
    private String type;
    private String callbackId;
    private String status;
    private String reason;
    private String additionalData;
    private String error;
    private String appName;
    private String errMsg;
    private String message;

    /**
     * Reads flowCounter and stores (flowCounter + 89) % 128 in flowState. For example, flowCounter
     * 0 gives flowState 89.
     */
    private Object getVersion() {
        int counter = flowCounter;
        String value = version;
        int next = counter + 89;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }

    private Object getUrl() {
        // The chained assignment writes flowCounter first, and flowState is then derived from it.
        // With flowState 1, flowCounter becomes 104 and flowState becomes 203 % 128 = 75.
        int counter = flowCounter = (flowState + 103) % 128;
        String value = url;
        flowState = (counter + 99) % 128;
        return value;
    }

    private void setVersion(String value) {
        int counter = flowCounter = (flowState + 17) % 128;
        version = value;
        int next = counter + 71;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    private void setUrl(String value) {
        // The parity is taken from flowCounter + 5 before url is written, and the field is
        // assigned on both parity paths.
        int next = flowCounter + 5;
        flowState = next % 128;
        int parity = next % 2;
        url = value;
        if (parity == 0) {
            int trap = 11 / 0;
        }
    }

    private String getCallbackId() {
        int next = flowCounter + 63;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return callbackId;
    }

    private String getSessionId() {
        int next = flowCounter + 15;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return sessionId;
    }

    /**
     * Both counter steps start from the same flowCounter value, so the second write replaces the
     * first. For example, flowCounter 10 gives flowState 41 and then 61.
     */
    private String getStatus() {
        int counter = flowCounter;
        int next = counter + 31;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        String value = status;
        // The sum starts from the unreduced original counter, not from the flowState just written.
        counter += 51;
        flowState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return value;
    }

    private void setCallbackId(String value) {
        int counter = flowCounter;
        callbackId = value;
        int next = counter + 57;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    private void setSessionId(String value) {
        // Reads flowState and writes flowCounter, the reverse of the direction getSessionId uses.
        int counter = flowState;
        sessionId = value;
        flowCounter = (counter + 1) % 128;
    }

    private void setError(String value) {
        int counter = flowState;
        error = value;
        flowCounter = (counter + 43) % 128;
    }

    private void setAppName(String appName) {
        int counter = flowCounter = (flowState + 49) % 128;
        this.appName = appName;
        int next = counter + 23;
        flowState = next % 128;
        if (next % 2 == 0) {
            int trap = 31 / 0;
        }
    }

    private String getError() {
        // Updates both counters in sequence. For example, flowCounter 0 sets flowState to 9 and
        // then flowCounter to 82.
        int counter = flowState = (flowCounter + 9) % 128;
        String value = error;
        flowCounter = (counter + 73) % 128;
        return value;
    }

    /**
     * flowCounter takes (flowState + 61) % 128, and flowState is then derived from that reduced
     * value.
     */
    private void setErrMsg(String value) {
        int next = flowState + 61;
        int counter = next % 128;
        flowCounter = counter;
        int parity = next % 2;
        errMsg = value;
        if (parity != 0) {
            int trap = 82 / 0;
        }
        // counter has already been reduced modulo 128 here. For example, flowState 100 gives
        // flowCounter 33 and then flowState 132 % 128 = 4.
        counter += 99;
        flowState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    private String getAppName() {
        int counter = flowState;
        String appName = this.appName;
        flowCounter = (counter + 25) % 128;
        return appName;
    }

    /**
     * Collects appName, error, additionalData, errMsg, callbackId, status, sessionId, reason and
     * type; version, url and message are not included. putOpt skips null values, so an unset field
     * is left out as a key instead of being written as JSON null.
     */
    private JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt(JsonKeys.APP_NAME, appName);
            jSONObject.putOpt(JsonKeys.ERROR, error);
            jSONObject.putOpt(JsonKeys.ADDITIONAL_DATA, additionalData);
            jSONObject.putOpt(JsonKeys.ERROR_MESSAGE, errMsg);
            jSONObject.putOpt(JsonKeys.CALLBACK_ID, callbackId);
            jSONObject.putOpt(JsonKeys.STATUS, status);
            jSONObject.putOpt(JsonKeys.SESSION_ID, sessionId);
            jSONObject.putOpt(JsonKeys.REASON, reason);
            jSONObject.putOpt(JsonKeys.TYPE, type);
        } catch (JSONException e) {
            // On a JSONException the object is returned as far as it was filled, and the counter
            // update below is skipped.
            return jSONObject;
        }
        // The counter is advanced only when every put completes.
        flowState = (flowCounter + 99) % 128;
        return jSONObject;
    }

    private void setStatus(String value) {
        int counter = flowState;
        status = value;
        flowCounter = (counter + 57) % 128;
    }

    /**
     * flowCounter is written twice from the same flowState, first with +43 and then with +45, and
     * the second value replaces the first. For example, flowState 1 gives 44 and then 46.
     */
    private void setType(String value) {
        int counter = flowState;
        int next = counter + 43;
        flowCounter = next % 128;
        int parity = next % 2;
        type = value;
        if (parity != 0) {
            throw null;
        }
        counter += 45;
        flowCounter = counter % 128;
        if (counter % 2 != 0) {
            int trap = 43 / 0;
        }
    }

    private void setReason(String value) {
        // The chained assignment moves flowCounter ahead of flowState: with flowState 0,
        // flowCounter becomes 9 and flowState becomes 56.
        int counter = flowCounter = (flowState + 9) % 128;
        reason = value;
        int next = counter + 47;
        flowState = next % 128;
        if (next % 2 == 0) {
            int trap = 39 / 0;
        }
    }

    private String getReason() {
        // The field is read before the counter arithmetic, so the value returned does not depend
        // on the counters.
        int counter = flowCounter;
        String value = reason;
        int next = counter + 93;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }

    private String getType() {
        int counter = flowState;
        String value = type;
        flowCounter = (counter + 79) % 128;
        return value;
    }

    private String getAdditionalData() {
        // flowState 0 gives flowCounter 5 and then flowState 68.
        int counter = flowCounter = (flowState + 5) % 128;
        String value = additionalData;
        flowState = (counter + 63) % 128;
        return value;
    }

    private Object getMessage() {
        // flowCounter is set to (flowState + 47) % 128. The parity of that sum chooses between two
        // branches, and both branches read message.
        int next = flowState + 47;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            String value = message;
            int trap = 96 / 0;
            return value;
        }
        return message;
    }

    /**
     * flowState takes the reduced value of flowCounter + 87, and flowCounter then takes that value
     * plus 49. For example, flowCounter 0 gives flowState 87 and then flowCounter 136 % 128 = 8.
     */
    private void setAdditionalData(String value) {
        int next = flowCounter + 87;
        int counter = next % 128;
        flowState = counter;
        int parity = next % 2;
        additionalData = value;
        if (parity == 0) {
            int trap = 11 / 0;
        }
        counter += 49;
        flowCounter = counter % 128;
    }

    private String getErrMsg() {
        // flowCounter 10 gives flowState 135 % 128 = 7.
        int counter = flowCounter;
        String value = errMsg;
        flowState = (counter + 125) % 128;
        return value;
    }

    private void setMessage(String value) {
        // The parity of flowCounter + 67 is computed before message is assigned.
        int next = flowCounter + 67;
        flowState = next % 128;
        int parity = next % 2;
        message = value;
        if (parity == 0) {
            int trap = 13 / 0;
        }
    }

    // Decodes an obfuscated string using the shared key stream.
    private static String decryptString(String encoded, int seed) {
        // A null input is passed on as a null array rather than being replaced with an empty one.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        // KeyCipher.index and KeyCipher.offset are static, so this lock keeps concurrent decodes
        // from interleaving their updates.
        synchronized (KeyCipher.LOCK) {
            char[] buffer = KeyCipher.expand(stringKey, chars, seed);
            // The first four characters of the expanded buffer serve as the repeating key and are
            // left out of the result, so the walk starts at index 4.
            KeyCipher.index = 4;
            while (true) {
                int position = KeyCipher.index;
                if (position >= buffer.length) {
                    // The result is the expanded buffer minus its four leading key characters.
                    return new String(buffer, 4, buffer.length - 4);
                }
                position -= 4;
                KeyCipher.offset = position;
                int current = KeyCipher.index;
                // Each character is XORed with one of the first four characters, chosen by index %
                // 4, and with its distance from index 4 multiplied by stringKey, truncated to 16
                // bits. At index 4 the distance is 0, so only buffer[0] applies. At index 9,
                // buffer[1] and 5 * stringKey apply.
                buffer[current] = (char) (int) (buffer[current] ^ buffer[current % 4] ^ KeyCipher.offset * stringKey);
                KeyCipher.index++;
            }
        }
    }

    @Override
    public final Object invoke(String name, List<Object> args, CallContext callContext) {
        // The hash selects one case, and equals against the decoded name confirms it. A different
        // name with the same hash therefore falls through to return null.
        switch (name.hashCode()) {
            case -2118395364:
                if (name.equals(decryptString("",
                        -TextUtils.indexOf("", '0')).intern())) {
                    return getError();
                }
                return null;
            case -2061646392:
                // This case breaks out of the switch instead of returning, so control continues at
                // the setStatus call after the switch.
                if (name.equals(decodeInts(new int[]{},
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12).intern())) {
                    break;
                }
                return null;
            case -1670022962:
                if (name.equals(decodeInts(new int[]{},
                        KeyEvent.getDeadChar(0, 0) + 11).intern())) {
                    // Each setter case reads the first argument as a String through
                    // BaseFunction.getArg and returns null whether or not the name matched.
                    setVersion(BaseFunction.getArg(args, 0, String.class));
                }
                return null;
            case -1616003519:
                if (name.equals(decryptString("",
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1).intern())) {
                    // Some cases advance the counters themselves before calling an accessor, which
                    // then advances them again.
                    flowCounter = (flowState + 77) % 128;
                    return getAdditionalData();
                }
                return null;
            case -1585083924:
                if (name.equals(decodeInts(new int[]{}, Color.red(0) + 15).intern())) {
                    setMessage(BaseFunction.getArg(args, 0, String.class));
                }
                return null;
            case -1581443134:
                if (name.equals(decryptString("",
                        ExpandableListView.getPackedPositionGroup(0L) + 1).intern())) {
                    return getVersion();
                }
                return null;
            case -1448564938:
                if (name.equals(decodeInts(new int[]{}, 16 - (android.os.Process.myPid() >> 22)).intern())) {
                    flowCounter = (flowState + 117) % 128;
                    return getType();
                }
                return null;
            case -1295434132:
                if (name.equals(decodeInts(new int[]{}, (ViewConfiguration.getTouchSlop() >> 8) + 14).intern())) {
                    setUrl(BaseFunction.getArg(args, 0, String.class));
                }
                return null;
            case -1207642840:
                {
                    int[] encoded = {};
                    float minVolume = AudioTrack.getMinVolume();
                    // The seed is 15 minus the sign of AudioTrack.getMinVolume(). That method
                    // returns 0.0, so the sign is 0 and the seed is 15.
                    if (name.equals(decodeInts(encoded, 15 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                        setError(BaseFunction.getArg(args, 0, String.class));
                    }
                    return null;
                }
            case -1027873480:
                if (name.equals(decodeInts(new int[]{},
                        10 - (android.os.Process.myTid() >> 22)).intern())) {
                    flowCounter = (flowState + 71) % 128;
                    setCallbackId(BaseFunction.getArg(args, 0, String.class));
                }
                return null;
            case -869156349:
                if (name.equals(decryptString("",
                        1 - KeyEvent.normalizeMetaState(0)).intern())) {
                    // Each call builds a new JSONObject, so setter calls made later do not change
                    // an object already returned.
                    return toJson();
                }
                return null;
            case -841872307:
                {
                    int[] encoded = {};
                    float length = PointF.length(0.0F, 0.0F);
                    if (name.equals(decodeInts(encoded, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 13).intern())) {
                        setAdditionalData(BaseFunction.getArg(args, 0, String.class));
                    }
                    return null;
                }
            case -587837303:
                {
                    int[] encoded = {};
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (name.equals(decodeInts(encoded, 17 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))
                            .intern())) {
                        // Both parity branches call setReason with the same argument. They differ
                        // only in where they return, after flowState has been advanced.
                        int next = flowCounter + 69;
                        flowState = next % 128;
                        if (next % 2 == 0) {
                            setReason(BaseFunction.getArg(args, 0, String.class));
                            return null;
                        }
                        setReason(BaseFunction.getArg(args, 0, String.class));
                    }
                    return null;
                }
            case -75693804:
                if (name.equals(decodeInts(new int[]{},
                        MotionEvent.axisFromString("") + 8).intern())) {
                    return getAppName();
                }
                return null;
            case 476302072:
                if (name.equals(decryptString("",
                        TextUtils.getTrimmedLength("") + 1).intern())) {
                    return getUrl();
                }
                return null;
            case 684328276:
                if (name.equals(decryptString("",
                        1 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    flowCounter = (flowState + 59) % 128;
                    return getStatus();
                }
                return null;
            case 1014959530:
                if (name.equals(decodeInts(new int[]{}, 15 - TextUtils.indexOf("", '0', 0)).intern())) {
                    setType(BaseFunction.getArg(args, 0, String.class));
                }
                return null;
            case 1076166944:
                if (name.equals(decryptString("",
                        Drawable.resolveOpacity(0, 0) + 1).intern())) {
                    return getErrMsg();
                }
                return null;
            case 1243605525:
                if (name.equals(decryptString("",
                        1 - Color.alpha(0)).intern())) {
                    // Both branches return getReason(); the branch only affects the flowCounter
                    // value left behind.
                    int next = flowState + 17;
                    flowCounter = next % 128;
                    if (next % 2 != 0) {
                        return getReason();
                    }
                    return getReason();
                }
                return null;
            case 1330288580:
                if (name.equals(decryptString("",
                        View.MeasureSpec.getSize(0) + 1).intern())) {
                    // Both branches return the same getter, so the parity test changes only
                    // flowState.
                    int next = flowCounter + 93;
                    flowState = next % 128;
                    if (next % 2 == 0) {
                        return getCallbackId();
                    }
                    return getCallbackId();
                }
                return null;
            case 1390601082:
                {
                    int[] encoded = {};
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals(decodeInts(encoded, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 7).intern())) {
                        // As with the reason setter, both branches store the same sessionId, and
                        // only the exit point differs.
                        int next = flowState + 57;
                        flowCounter = next % 128;
                        if (next % 2 != 0) {
                            setSessionId(BaseFunction.getArg(args, 0, String.class));
                            return null;
                        }
                        setSessionId(BaseFunction.getArg(args, 0, String.class));
                    }
                    return null;
                }
            case 1799130848:
                if (name.equals(decodeInts(new int[]{}, (ViewConfiguration.getLongPressTimeout() >> 16) + 15).intern())) {
                    return getMessage();
                }
                return null;
            case 1850298156:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(decryptString("",
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1).intern())) {
                        setErrMsg(BaseFunction.getArg(args, 0, String.class));
                    }
                    return null;
                }
            case 1951713542:
                if (name.equals(decryptString("",
                        1 - Drawable.resolveOpacity(0, 0)).intern())) {
                    return getSessionId();
                }
                return null;
            case 1984415776:
                if (name.equals(decryptString("",
                        -(byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    setAppName(BaseFunction.getArg(args, 0, String.class));
                }
                return null;
            default:
                return null;
        }
        // Reached only from the case that breaks out of the switch; it stores the first argument
        // as status.
        setStatus(BaseFunction.getArg(args, 0, String.class));
        return null;
    }

    // Decodes an obfuscated string from 32-bit blocks with a 16-round Feistel network.
    private static String decodeInts(int[] encoded, int length) {
        // BlockCipher.index, BlockCipher.left and BlockCipher.right are static, so the whole
        // decode runs under this lock.
        synchronized (BlockCipher.LOCK) {
            char[] block = new char[4];
            // The output holds two characters per input int. The returned string takes its first
            // length characters, so length must not exceed encoded.length * 2.
            char[] out = new char[encoded.length << 1];
            // The table is cloned so that mixKeys changes stay local to this call and each decode
            // starts from the same keys.
            int[] keys = (int[]) blockKey.clone();
            BlockCipher.index = 0;
            while (true) {
                int position = BlockCipher.index;
                if (position >= encoded.length) {
                    return new String(out, 0, length);
                }
                int word = encoded[position];
                // Two consecutive ints form one 64-bit block split into four chars.
                // encoded[position + 1] is read, so the array must have an even length.
                char c0 = block[0] = (char) (word >> 16);
                char c1 = block[1] = (char) word;
                char c2 = block[2] = (char) (encoded[position + 1] >> 16);
                position++;
                char c3 = block[3] = (char) encoded[position];
                BlockCipher.left = (c0 << 16) + c1;
                BlockCipher.right = (c2 << 16) + c3;
                BlockCipher.mixKeys(keys);
                // Each round XORs the left half with its round key, passes the result through
                // feistel, XORs that into the right half, and then swaps the two halves.
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.feistel(BlockCipher.left ^= keys[round]) ^ BlockCipher.right;
                    int held = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = held;
                }
                // Reverses the swap made by the last round, then XORs the halves with the two
                // final keys, keys[16] and keys[17].
                int swapped = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swapped;
                BlockCipher.right = swapped ^ keys[16];
                BlockCipher.left ^= keys[17];
                int blockIndex = BlockCipher.index;
                int leftWord = BlockCipher.left;
                block[0] = (char) (leftWord >>> 16);
                block[1] = (char) leftWord;
                int rightWord = BlockCipher.right;
                block[2] = (char) (rightWord >>> 16);
                block[3] = (char) rightWord;
                BlockCipher.mixKeys(keys);
                int slot = BlockCipher.index;
                // Each pair of ints produces four characters: the block at index i fills out[2i]
                // through out[2i + 3]. For example, index 2 writes out[4] to out[7].
                out[slot << 1] = block[0];
                out[(slot << 1) + 1] = block[1];
                out[(slot << 1) + 2] = block[2];
                out[(slot << 1) + 3] = block[3];
                // The index advances by two ints per block, so the loop ends once every pair has
                // been decoded.
                BlockCipher.index = slot + 2;
            }
        }
    }
}
