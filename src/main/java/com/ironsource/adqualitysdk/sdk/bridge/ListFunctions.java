package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public final class ListFunctions extends BaseFunction {

    public final Object map(ApiCall apiCall, List<Object> arguments) {
        List list = (List) getArg(arguments, 0, List.class);
        try {

            Expression lambda = (Expression) getArg(arguments, 1, Expression.class);
            List<Object> args = new ArrayList<>();
            ApiCall callContext = apiCall;
            if (arguments.size()>2) {
                if (hasArgOfType(arguments, 2, ApiCall.class)) {
                    int state = tempIndex + 27;
                    opIndex = state % 128;
                    if (state % 2 == 0) {
                        callContext = (ApiCall) getArg(arguments, 2, ApiCall.class);
                    } else {
                        callContext = (ApiCall) getArg(arguments, 2, ApiCall.class);
                    }
                    if (arguments.size()>3) {
                        opIndex = (tempIndex + 99) % 128;
                        args = getList(arguments, 3);
                    }
                } else {
                    args = getList(arguments, 2);
                    opIndex = (tempIndex + 9) % 128;
                }
            }
            List result = new ArrayList();
            opIndex = (tempIndex + 1) % 128;
            for (int i = 0; i < list.size(); i++) {
                args.add(0, list.get(i));
                Object mappedValue = lambda.evaluate(callContext.getEnv(), callContext, args).getValue();
                result.add(mappedValue);
                args.remove(0);
            }
            return result;
        } catch (Exception e) {
            Log2.log(apiCall.getName(), decryptString("", (char) (AudioTrack.getMinVolume() > 0.0f ?1:(AudioTrack.getMinVolume() == 0.0f ?0:-1)), "\u0000\u0000\u0000\u0000", TextUtils.lastIndexOf("", '0') + 626564358, "").intern(), e);
        }
        return list;
    }

    public final Object filter(ApiCall apiCall, List<Object> arguments) {
        List list = (List) getArg(arguments, 0, List.class);
        try {
            Expression lambda = (Expression) getArg(arguments, 1, Expression.class);
            List<Object> args = new ArrayList<>();
            ApiCall callContext = apiCall;
            if (arguments.size()>2) {
                if (hasArgOfType(arguments, 2, ApiCall.class)) {
                    callContext = (ApiCall) getArg(arguments, 2, ApiCall.class);
                    if (arguments.size()>3) {
                        args = getList(arguments, 3);
                    }
                } else {
                    args = getList(arguments, 2);
                }
            }
            List result = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                tempIndex = (opIndex + 117) % 128;
                args.add(0, list.get(i));
                if (lambda.evaluate(callContext.getEnv(), callContext, args).isTrue()) {
                    result.add(list.get(i));
                }
                args.remove(0);
            }
            opIndex = (tempIndex + 67) % 128;
            return result;
        } catch (Exception e) {
            Log2.log(apiCall.getName(), decryptString("", (char) (45699 - (ViewConfiguration.getLongPressTimeout() >> 16)), "\u0000\u0000\u0000\u0000", TextUtils.getTrimmedLength(""), "").intern(), e);
        }
        return list;
    }

    public final Object runMap(ApiCall apiCall, List<Object> arguments) {
        tempIndex = (opIndex + 37) % 128;
        map(apiCall, arguments);
        tempIndex = (opIndex + 113) % 128;
        return null;
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(String str, char c, String str2, int i, String str3) {
        char[] cArr = str3 != null ? str3.toCharArray() : null;
        char[] cArr2 = str2 != null ? str2.toCharArray() : null;
        char[] cArr3 = str != null ? str.toCharArray() : null;
        synchronized (CipherState3.lock) {
            char[] key = (char[]) cArr.clone();
            char[] carry = (char[]) cArr2.clone();
            key[0] = (char) (c ^ key[0]);
            carry[2] += (char) i;
            int length = cArr3.length;
            char[] cArr4 = new char[length];
            CipherState3.index = 0;
            while (true) {
                int index = CipherState3.index;
                if (index >= length) {
                    return new String(cArr4);
                }
                int i2 = (index + 2) % 4;
                int i3 = (index + 3) % 4;
                int product = key[index % 4] * 32718;
                char c1 = carry[i2];
                char c3 = (char) ((product + c1) % 65535);
                CipherState3.last = c3;
                carry[i3] = (char) ((key[i3] * 32718 + c1) / 65535);
                key[i3] = c3;
                int position = CipherState3.index;
                cArr4[position] = (char) (int) (c3 ^ cArr3[position] ^ timeSeed ^ hashSeed ^ keyChar);
                CipherState3.index = position + 1;
            }
        }
    }

    private static int tempIndex;
    private static int opIndex = 1;

    private static long timeSeed;

    private static char keyChar = '\ub821';
    private static int hashSeed;
}
