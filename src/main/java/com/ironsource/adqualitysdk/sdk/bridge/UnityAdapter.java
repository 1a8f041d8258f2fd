package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.unity3d.services.UnityServices;
import com.unity3d.services.ads.adunit.AdUnitActivity;

/**
 * ads sdk adapter
 */
public final class UnityAdapter extends InfoBase {
    private static int flowCounter = 1;
    private static boolean decodeFromBytes = true;
    private static boolean decodeFromChars = true;
    private static int charOffset = 15;
    private static int flowState;
    private static char[] charTable = {};

    /**
     * get bridge
     *
     * @return - bridge
     */
    @Override
    public final BridgeBase createAdapter() {
        UnityBridge bridge = new UnityBridge(getNetworkName());
        flowState = (flowCounter + 37) % 128;
        return bridge;
    }

    @Override
    public final String getSdkName() {
        int i = flowCounter + 23;
        flowState = i % 128;
        String result = decode(null, i % 2 != 0 ? 94 >> KeyEvent.normalizeMetaState(0) : KeyEvent.normalizeMetaState(0) + 127,
                null,
                "")
                .intern();
        flowCounter = (flowState + 85) % 128;
        return result;
    }

    @Override
    public final Class getSdkClass() {
        int i = flowState + 99;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return UnityServices.class;
    }

    @Override
    public final String getNetworkName() {
        int i = flowCounter + 81;
        flowState = i % 128;
        int parity = i % 2;
        long uptimeMillis = SystemClock.uptimeMillis();
        String result = decode(null,
                parity != 0 ? 118 << (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)
                : (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126, null,
                "").intern();
        int next = flowCounter + 9;
        flowState = next % 128;
        if (next % 2 != 0) {
            int unused = 88 / 0;
        }
        return result;
    }

    /**
     * Decodes a string by reading the source in reverse and mapping each code through the char table.
     */
    private static String decode(String chars, int shift, int[] codes, String bytes) {
        try {
            byte[] byteData = bytes != null ? bytes.getBytes("") : null;
            char[] charData = chars != null ? chars.toCharArray() : null;
            String result;
            synchronized (ArrayDecoderState.lock) {
                char[] table = UnityAdapter.charTable;
                int offset = charOffset;
                if (decodeFromBytes) {
                    char[] out = new char[ArrayDecoderState.length = byteData.length];
                    ArrayDecoderState.index = 0;
                    while (ArrayDecoderState.index < ArrayDecoderState.length) {
                        int target = ArrayDecoderState.index;
                        int last = ArrayDecoderState.length - 1;
                        int current = ArrayDecoderState.index;
                        out[target] = (char) (table[byteData[last - current] + shift] - offset);
                        ArrayDecoderState.index = current + 1;
                    }
                    return new String(out);
                }
                if (decodeFromChars) {
                    char[] out = new char[ArrayDecoderState.length = charData.length];
                    ArrayDecoderState.index = 0;
                    while (ArrayDecoderState.index < ArrayDecoderState.length) {
                        int target = ArrayDecoderState.index;
                        int last = ArrayDecoderState.length - 1;
                        int current = ArrayDecoderState.index;
                        out[target] = (char) (table[charData[last - current] - shift] - offset);
                        ArrayDecoderState.index = current + 1;
                    }
                    return new String(out);
                }
                char[] out = new char[ArrayDecoderState.length = codes.length];
                ArrayDecoderState.index = 0;
                while (ArrayDecoderState.index < ArrayDecoderState.length) {
                    int target = ArrayDecoderState.index;
                    int last = ArrayDecoderState.length - 1;
                    int current = ArrayDecoderState.index;
                    out[target] = (char) (table[codes[last - current] - shift] - offset);
                    ArrayDecoderState.index = current + 1;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class UnityActivityAdapter extends InfoBase {
        private static int flowCounter = 1;
        private static int flowState;
        private static char tableWidth = '\u0005';
        private static char[] charTable = {};

        /**
         * Runs the adapter check on a new {@link UnityAdapter}.
         *
         * @return result of the check
         */
        private static boolean checkEnabled() {
            boolean enabled = AdapterChecker.check(new UnityAdapter());
            flowCounter = (flowState + 65) % 128;
            return enabled;
        }

        /**
         * get bridge
         *
         * @return - bridge
         */
        @Override
        public final BridgeBase createAdapter() {
            UnityBridge.UnityActivityBridge bridge = new UnityBridge.UnityActivityBridge(getNetworkName());
            int i = flowState + 77;
            flowCounter = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return bridge;
        }

        @Override
        public final String getSdkName() {
            int i = flowCounter + 101;
            flowState = i % 128;
            if (i % 2 != 0) {
                boolean enabled = checkEnabled();
                int unused = 43 / 0;
                if (enabled) {
                    return null;
                }
            } else if (checkEnabled()) {
                return null;
            }
            int length = TextUtils.indexOf("", '0') + 47;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            String result = decode("",
                    length, (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 21)).intern();
            flowCounter = (flowState + 53) % 128;
            return result;
        }

        /**
         * get activity class
         *
         * @return class or null if the check passes
         */
        @Override
        public final Class getSdkClass() {
            if (checkEnabled()) {
                int i = flowState + 119;
                flowCounter = i % 128;
                if (i % 2 == 0) {
                    int unused = 63 / 0;
                }
                return null;
            }
            flowCounter = (flowState + 37) % 128;
            return AdUnitActivity.class;
        }

        @Override
        public final String getNetworkName() {
            int i = flowCounter + 121;
            flowState = i % 128;
            int length;
            int shift;
            if (i % 2 != 0) {
                length = 21 >>> (ViewConfiguration.getMinimumFlingVelocity() >>> 110);
                shift = (ViewConfiguration.getScrollDefaultDelay() - 103) * 25;
            } else {
                length = 8 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                shift = 124 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            }
            return decode("", length, (byte) shift).intern();
        }

        /**
         * Decodes a string pair by pair using a square table of width {@code tableWidth}.
         */
        private static String decode(String input, int length, byte shift) {
            char[] chars = input != null ? input.toCharArray() : null;
            String result;
            synchronized (DecodeTable.lock) {
                char[] table = charTable;
                char width = tableWidth;
                char[] out = new char[length];
                if (length % 2 != 0) {
                    length--;
                    out[length] = (char) (chars[length] - shift);
                }
                if (length > 1) {
                    DecodeTable.index = 0;
                    while (true) {
                        int position = DecodeTable.index;
                        if (position >= length) {
                            break;
                        }
                        DecodeTable.charA = chars[position];
                        DecodeTable.charB = chars[DecodeTable.index + 1];
                        if (DecodeTable.charA == DecodeTable.charB) {
                            out[DecodeTable.index] = (char) (DecodeTable.charA - shift);
                            out[DecodeTable.index + 1] = (char) (DecodeTable.charB - shift);
                        } else {
                            DecodeTable.rowA = DecodeTable.charA / width;
                            DecodeTable.colA = DecodeTable.charA % width;
                            DecodeTable.rowB = DecodeTable.charB / width;
                            DecodeTable.colB = DecodeTable.charB % width;
                            if (DecodeTable.colA == DecodeTable.colB) {
                                DecodeTable.rowA = (DecodeTable.rowA + width - 1) % width;
                                DecodeTable.rowB = (DecodeTable.rowB + width - 1) % width;
                                int first = DecodeTable.rowA * width + DecodeTable.colA;
                                int second = DecodeTable.rowB * width + DecodeTable.colB;
                                int target = DecodeTable.index;
                                out[target] = table[first];
                                out[target + 1] = table[second];
                            } else if (DecodeTable.rowA == DecodeTable.rowB) {
                                DecodeTable.colA = (DecodeTable.colA + width - 1) % width;
                                DecodeTable.colB = (DecodeTable.colB + width - 1) % width;
                                int first = DecodeTable.rowA * width + DecodeTable.colA;
                                int second = DecodeTable.rowB * width + DecodeTable.colB;
                                int target = DecodeTable.index;
                                out[target] = table[first];
                                out[target + 1] = table[second];
                            } else {
                                int first = DecodeTable.rowA * width + DecodeTable.colB;
                                int second = DecodeTable.rowB * width + DecodeTable.colA;
                                int target = DecodeTable.index;
                                out[target] = table[first];
                                out[target + 1] = table[second];
                            }
                        }
                        DecodeTable.index += 2;
                    }
                }
                result = new String(out);
            }
            return result;
        }
    }
}
