/*
 * Exposes script-callable functions that turn an argument list into a task and hand it to
 * MainThreadPoster to post, post with a delay argument, stop, close or post delayed. buildCommand
 * is the shared step: it reuses a BaseTask passed first, or wraps an Expression, its argument list
 * and the binding in a PendingCall. getDelayArg reads an optional Integer delay from index 1 or 2
 * of the same list. When building fails, buildCommand logs a message assembled by decryptString
 * from the static tables and yields null, which the handlers still pass on. The static counters
 * opState and opCounter are rewritten modulo 128 on each call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

public final class ScriptFunctions extends BaseFunction {
    private static int opState;
    private static short[] shortData;
    /**
     * decryptString reads this table backwards from a computed position; shortData is consulted
     * only when this array is null.
     */
    private static byte[] byteData = {66, 83, 74, 60, 73, 66, 76, -101, 5, 62, 80, 61, 88, 65, -106, 2, 66, 78, 62, 92, 69, 60, 88, -116, -9, 76, 70, 73, 118, 0};
    private static int keyOffset;
    private static int opCounter;
    private static int keySeed;
    private static int keyMask;

    /**
     * Posts the command built from the arguments together with the delay taken from them.
     */
    public final Object handleSetup(ApiCall call, List<Object> args, Binding binding) {
        // Every counter update takes the result modulo 128, so opState and opCounter stay within 0
        // to 127.
        opState = (opCounter + 107) % 128;
        long arg;
        BaseTask command;
        command = this.buildCommand(call, args, binding);
        // The delay is read from the same list the command came from, e.g. [expr, 500, list]
        // builds a PendingCall over list and posts it with 500.
        arg = getDelayArg(args);
        MainThreadPoster.post(command, arg);
        int next = opCounter + 53;
        opState = next % 128;
        if (next % 2 == 0) {
            int unused = 35 / 0;
        }
        return null;
    }

    /**
     * Posts the command built from the arguments.
     */
    public final Object handleCancel(ApiCall call, List<Object> args, Binding binding) {
        int next = opCounter + 85;
        opState = next % 128;
        if (next % 2 == 0) {
            MainThreadPoster.post(this.buildCommand(call, args, binding));
            throw null;
        } else {
            MainThreadPoster.post(this.buildCommand(call, args, binding));
        }
        int after = opCounter + 35;
        opState = after % 128;
        if (after % 2 == 0) {
            throw null;
        } else {
            return null;
        }
    }

    /**
     * Stops the command built from the arguments.
     */
    public final Object handleStop(ApiCall call, List<Object> args, Binding binding) {
        int next = opState + 9;
        opCounter = next % 128;
        if (next % 2 != 0) {
            MainThreadPoster.stop(this.buildCommand(call, args, binding));
            throw null;
        } else {
            MainThreadPoster.stop(this.buildCommand(call, args, binding));
        }
        return null;
    }

    /**
     * Posts the command built from the arguments as delayed, with the delay taken from them.
     */
    public final Object handleDelayed(ApiCall call, List<Object> args, Binding binding) {
        opCounter = (opState + 21) % 128;
        long delay;
        BaseTask command;
        command = this.buildCommand(call, args, binding);
        delay = getDelayArg(args);
        // Same argument layout as handleSetup, so [expr, 250, list] posts a PendingCall over list
        // via postDelayed with 250.
        MainThreadPoster.postDelayed(command, delay);
        opState = (opCounter + 79) % 128;
        return null;
    }

    /**
     * Posts the command built from the arguments as delayed.
     */
    public final Object handleRetry(ApiCall call, List<Object> args, Binding binding) {
        int next = opState + 119;
        opCounter = next % 128;
        if (next % 2 != 0) {
            MainThreadPoster.postDelayed(this.buildCommand(call, args, binding));
            int i3 = 28 / 0;
        } else {
            MainThreadPoster.postDelayed(this.buildCommand(call, args, binding));
        }
        int after = opState + 55;
        opCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        } else {
            return null;
        }
    }

    /**
     * Constructs a command from the given list of function arguments; logs and returns null on failure.
     */
    public final BaseTask buildCommand(ApiCall call, List<Object> args, Binding binding) {
        opState = (opCounter + 47) % 128;
        try {
            // A ready BaseTask in slot 0 is returned unchanged and every later argument is
            // ignored.
            if (BaseFunction.isArgOfType(args, 0, BaseTask.class)) {
                return BaseFunction.getArg(args, 0, BaseTask.class);
            }
            Expression handler = BaseFunction.getArg(args, 0, Expression.class);
            List<Object> callArgs;
            // An Integer at index 1 is the delay slot read by getDelayArg, so the callback's
            // arguments shift to index 2; e.g. [expr, 250, [a, b]] gives [a, b], while [expr, [a,
            // b]] reads index 1.
            if (args.size() > 2 && BaseFunction.isArgOfType(args, 1, Integer.class)) {
                opCounter = (opState + 99) % 128;
                callArgs = BaseFunction.getListArg(args, 2);
            } else {
                callArgs = BaseFunction.getListArg(args, 1);
            }
            // The callArgs list is used in place: PendingCall inserts itself at index 0 while
            // running and removes it afterwards, so callers should not change it concurrently.
            return new PendingCall(callArgs, handler, binding, call);
        } catch (Exception e) {
            String name = call.getName();
            int b16 = 1954091468 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            short s17 = (short) (-73 - (ViewConfiguration.getPressedStateDuration() >> 16));
            int i18 = Color.argb(0, 0, 0, 0) - 1014544321;
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int i35 = TextUtils.indexOf("", '0', 0);
            Log2.log(name, decryptString(b16, s17, i18, (byte) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), i35 + 11).intern(), e);
            return null;
        }
    }

    /**
     * Closes the command built from the arguments.
     */
    public final Object handleClose(ApiCall call, List<Object> args, Binding binding) {
        opState = (opCounter + 69) % 128;
        MainThreadPoster.close(this.buildCommand(call, args, binding));
        int next = opState + 97;
        opCounter = next % 128;
        if (next % 2 != 0) {
            int i4 = 82 / 0;
        }
        return null;
    }

    /**
     * Gets the execution delay from the given list of function arguments.
     */
    private static long getDelayArg(List<Object> args) {
        opState = (opCounter + 91) % 128;
        // An Integer at index 1 takes priority; e.g. [expr, 300, list] returns 300.
        if (args.size() > 1) {
            opState = (opCounter + 29) % 128;
            if (BaseFunction.isArgOfType(args, 1, Integer.class)) {
                long j8 = BaseFunction.getArg(args, 1, Integer.class).intValue();
                opCounter = (opState + 71) % 128;
                return j8;
            }
        }

        // Without an Integer at index 1, a list longer than two elements is read for an Integer at
        // index 2, as in [expr, list, 300]; shorter lists such as [expr, list] give a delay of 0.
        if (args.size() > 2) {
            return BaseFunction.getArg(args, 2, Integer.class).intValue();
        } else {
            return 0L;
        }
    }

    static {
        // These values are fixed before any decryptString call: keyMask adjusts the requested
        // length, keySeed is added to the first character, and keyOffset is added to the offset to
        // index the data tables.
        keyMask = 20;
        opState = 1;
        keySeed = 1014544390;
        keyOffset = -1954091468;
    }

    /**
     * Decodes an obfuscated string from the embedded data.
     */
    private static String decryptString(int offset, short delta, int base, byte mask, int lengthAdjust) {
        String result;
        // The lock serialises use of the shared DecodeState fields, which hold the position, key
        // and running characters between iterations.
        synchronized (DecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            int adjust = keyMask;
            int length = lengthAdjust + adjust;
            int lengthFromData;
            // A combined length of -1 means the real length is read from the table at keyOffset +
            // offset; that case also shifts the start position by one.
            if (length == -1) {
                lengthFromData = 1;
            } else {
                lengthFromData = 0;
            }
            if (lengthFromData != 0) {
                byte[] bytes = byteData;
                if (bytes != null) {
                    length = (byte) (bytes[keyOffset + offset] + adjust);
                } else {
                    length = (short) (shortData[keyOffset + offset] + adjust);
                }
            }
            // A length of zero or less leaves the builder empty, so an empty string is returned.
            if (length > 0) {
                DecodeState.position = offset + length - 2 + keyOffset + lengthFromData;
                DecodeState.key = mask;
                // The first character comes straight from base plus keySeed; each later one is the
                // previous character plus the table value, adjusted by delta and XORed with the
                // key.
                builder.append(DecodeState.current = (char) (base + keySeed));
                DecodeState.previous = DecodeState.current;
                DecodeState.count = 1;
                while (DecodeState.count < length) {
                    byte[] bytes = byteData;
                    if (bytes != null) {
                        // The position is decremented after each read, so the table is consumed
                        // from the computed end towards its start.
                        byte value = bytes[DecodeState.position--];
                        DecodeState.current = (char) (DecodeState.previous + ((byte) (value + delta) ^ DecodeState.key));
                    } else {
                        short value = shortData[DecodeState.position--];
                        DecodeState.current = (char) (DecodeState.previous + ((short) (value + delta) ^ DecodeState.key));
                    }
                    builder.append(DecodeState.current);
                    DecodeState.previous = DecodeState.current;
                    DecodeState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }
}
