/*
 * Exposes reflection helpers to bridge calls that take positional argument lists. construct
 * instantiates a class through ReflectUtils. isPresent reports whether a reflective invocation
 * returns non-null. arrayClassOf maps a component class to its array class, and toChar narrows a
 * number to a char. Arguments are read with the inherited getArg, so optional slots are guarded by
 * size checks; like the base class, it steps its own modulo-128 counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.widget.ExpandableListView;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public final class ReflectFunctions extends BaseFunction {

    /**
     * Slot 0 is the class, slot 1 an optional argument list and slot 2 an optional list of
     * parameter types that selects the explicit-types overload of newInstance.
     */
    public static Object construct(ApiCall apiCall, List<Object> arguments) {

        Class type = (Class) getArg(arguments, 0, Class.class);
        List args = new ArrayList();
        // A missing slot 1 leaves an empty argument list rather than null.
        if (arguments.size()>1) {
            opIndex = (tempIndex + 55) % 128;
            args = (List) getArg(arguments, 1, List.class);
        }
        List classes = null;
        if (arguments.size()>2) {
            tempIndex = (opIndex + 37) % 128;
            classes = (List) getArg(arguments, 2, List.class);
        }
        Object result;
        try {
            if (classes == null) {
                return ReflectUtils.newInstance(type, args);
            }
            // Sizing the array to the list lets toArray fill it in place; [int.class,
            // String.class] gives a two-element Class[], and a non-Class element would throw
            // ArrayStoreException.
            Class[] array = new Class[classes.size()];
            result = ReflectUtils.newInstance(type, args, (Class[]) classes.toArray(array));
        } catch (Exception e) {
            Log2.log(apiCall.getInfo().getTag(), new StringBuilder()
                    .append(decryptString(null, 127 - Drawable.resolveOpacity(0, 0), null, "").intern()).append(type.getName())
                    .append(decryptString(null, 127 - (android.os.Process.getThreadPriority(0) + 20 >> 6), null, "").intern()).append(args)
                    .append(classes != null
                            ? new StringBuilder().append(decryptString(null, ExpandableListView.getPackedPositionGroup(0L) + 127, null, "").intern()).append(classes).toString()
                            : "").toString(), e);
            // With opIndex 1 the sum is 8, which is even, so null is returned; an odd sum throws
            // NullPointerException instead.
            int state = opIndex + 7;
            tempIndex = state % 128;
            if (state % 2 != 0) {
                throw new NullPointerException();
            }
            return null;
        }
        tempIndex = (opIndex + 121) % 128;
        return result;
    }

    /**
     * With tempIndex 0 the sum is 101, which is odd, so slots 0, 1 and 2 are the target, method
     * name and arguments; an even sum reads slots 1, 0 and 5.
     */
    public static boolean isPresent(List<Object> arguments) {
        int state = tempIndex + 101;
        opIndex = state % 128;
        if (state % 2 == 0
                ? ReflectUtils.invoke(getArg(arguments, 1, Object.class), getArg(arguments, 0, String.class), getArg(arguments, 5, List.class)) != null
                : ReflectUtils.invoke(getArg(arguments, 0, Object.class), getArg(arguments, 1, String.class), getArg(arguments, 2, List.class)) != null) {
            return true;
        }
        tempIndex = (opIndex + 17) % 128;
        return false;
    }

    public static Class arrayClassOf(List<Object> arguments) {
        tempIndex = (opIndex + 87) % 128;
        // A zero-length array is built only to read its class, so String.class yields
        // String[].class.
        Class cls = Array.newInstance((Class) getArg(arguments, 0, Class.class), 0).getClass();
        opIndex = (tempIndex + 51) % 128;
        return cls;
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(String str, int i, int[] iArr, String str2) {
        // Any failure, including the checked exception that getBytes declares, is rethrown
        // unchecked through rethrow.
        try {
            byte[] bytes = str2 != null ? str2.getBytes("") : null;
            char[] charArray = str != null ? str.toCharArray() : null;
            String str3;
            // The lock guards the shared CipherStateB index and length used by all three paths.
            synchronized (CipherStateB.lock) {
                char[] cArr = cipherTable;
                int shift = offset;
                // Inputs are tried in order: bytes if useDirectBytes is set, then chars if
                // useCharBuffer is set, else the int array. Each path reads its input back to
                // front, looks up cipherTable at the value shifted by i (added for bytes,
                // subtracted otherwise) and subtracts offset.
                if (useDirectBytes) {
                    CipherStateB.length = bytes.length;
                    char[] cArr2 = new char[CipherStateB.length];
                    CipherStateB.index = 0;
                    while (CipherStateB.index < CipherStateB.length) {
                        cArr2[CipherStateB.index] = (char) (cArr[bytes[(CipherStateB.length - 1) - CipherStateB.index] + i] - shift);
                        CipherStateB.index++;
                    }
                    return new String(cArr2);
                }
                if (useCharBuffer) {
                    CipherStateB.length = charArray.length;
                    char[] cArr2 = new char[CipherStateB.length];
                    CipherStateB.index = 0;
                    while (CipherStateB.index < CipherStateB.length) {
                        cArr2[CipherStateB.index] = (char) (cArr[charArray[(CipherStateB.length - 1) - CipherStateB.index] - i] - shift);
                        CipherStateB.index++;
                    }
                    return new String(cArr2);
                }
                CipherStateB.length = iArr.length;
                char[] cArr2 = new char[CipherStateB.length];
                CipherStateB.index = 0;
                while (CipherStateB.index < CipherStateB.length) {
                    cArr2[CipherStateB.index] = (char) (cArr[iArr[(CipherStateB.length - 1) - CipherStateB.index] - i] - shift);
                    CipherStateB.index++;
                }
                str3 = new String(cArr2);
            }
            return str3;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Any Number is accepted; intValue drops fractions and the char cast keeps the low 16 bits, so
     * 65601 becomes 65, 'A'.
     */
    public static char toChar(List<Object> arguments) {
        opIndex = (tempIndex + 11) % 128;
        char intValue = (char) ((Number) getArg(arguments, 0, Number.class)).intValue();
        opIndex = (tempIndex + 43) % 128;
        return intValue;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static int opIndex = 1;
    private static int tempIndex;
    /**
     * Subtracted from every character looked up in cipherTable.
     */
    private static int offset = 294;
    /**
     * Both flags start true and are not reassigned here, so the byte path runs.
     */
    private static boolean useDirectBytes = true;
    private static boolean useCharBuffer = true;
    private static char[] cipherTable = {};
}
