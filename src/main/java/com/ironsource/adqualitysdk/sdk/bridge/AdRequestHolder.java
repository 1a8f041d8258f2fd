package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

public class AdRequestHolder {
    private RequestMatcher.Builder builder;
    private RequestConfig config;
    private List<String> names;
    private int index;

    public final RequestMatcher build(ClientMatcher task) {
        return builder.create(task, names, index);
    }

    public final RequestConfig getConfig() {
        return config;
    }

    public static final class CallDispatcher extends BaseFunction implements Bridge {
        private static int branchSeed;
        private static int branchState = 1;
        private static char charKey = '\u0006';
        private static char[] charTable = {};
        private static long longKey = 0L;
        private static int intKey = 718788942;
        private static char charKeyB = '\0';
        private AdRequestHolder result;
        private RequestConfig.Builder resultBuilder;

        public CallDispatcher(List<String> names, int index) {
            result = new AdRequestHolder();
            result.builder = new RequestMatcher.Builder();
            result.names = names;
            result.index = index;
            resultBuilder = new RequestConfig.Builder();
        }

        // Dispatches a bridge call by comparing the method name with decoded names.
        @Override
        public final Object invoke(String method, List<Object> args, CallContext context) {
            switch (method.hashCode()) {
                case -1930334554:
                    float pointLength = PointF.length(0.0f, 0.0f);
                    if (method.equals(decryptShuffled("", (pointLength > 0.0f ? 1 : (pointLength == 0.0f ? 0 : -1)) + 15, (byte) (13 - TextUtils.getCapsMode("", 0, 0))).intern())) {
                        result.builder.setFlagA(getArg(args, 0, Boolean.class).booleanValue());
                        return this;
                    }
                    break;
                case -1826216039:
                    if (method.equals(decryptShuffled("", 10 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (byte) (107 - (byte) KeyEvent.getModifierMetaStateMask())).intern())) {
                        resultBuilder.addClassA(getArg(args, 0, Class.class));
                        return this;
                    }
                    break;
                case -994397843:
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (method.equals(decryptXor("", (char) (53140 - (zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1))), "\u0000\u0000\u0000\u0000", Gravity.getAbsoluteGravity(0, 0), "").intern())) {
                        result.builder.setCountE(getArg(args, 0, Integer.class).intValue());
                        return this;
                    }
                    break;
                case -941967812:
                    if (method.equals(decryptXor("", (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 25369), "\u0000\u0000\u0000\u0000", -1 - (byte) KeyEvent.getModifierMetaStateMask(), "").intern())) {
                        result.builder.setCountA(getArg(args, 0, Integer.class).intValue());
                        return this;
                    }
                    break;
                case -770599694:
                    if (method.equals(decryptShuffled("", Color.argb(0, 0, 0, 0) + 19, (byte) (56 - AndroidCharacter.getMirror('0'))).intern())) {
                        result.builder.setCountC(getArg(args, 0, Integer.class).intValue());
                        return this;
                    }
                    break;
                case -235079533:
                    if (method.equals(decryptXor("", (char) (28440 - KeyEvent.getDeadChar(0, 0)), "\u0000\u0000\u0000\u0000", Drawable.resolveOpacity(0, 0), "").intern())) {
                        result.builder.setFlagC(getArg(args, 0, Boolean.class).booleanValue());
                        return this;
                    }
                    break;
                case -213689933:
                    if (method.equals(decryptShuffled("", 23 - TextUtils.getCapsMode("", 0, 0), (byte) (Gravity.getAbsoluteGravity(0, 0) + 8)).intern())) {
                        result.builder.setFlagD(getArg(args, 0, Boolean.class).booleanValue());
                        return this;
                    }
                    break;
                case 46561673:
                    if (method.equals(decryptXor("", (char) (14377 - android.os.Process.getGidForName("")), "\u0000\u0000\u0000\u0000", Color.argb(0, 0, 0, 0) + 1793157603, "").intern())) {
                        branchSeed = (branchState + 7) % 128;
                        result.builder.setFlagB(getArg(args, 0, Boolean.class).booleanValue());
                        return this;
                    }
                    break;
                case 94094958:
                    float pointLength2 = PointF.length(0.0f, 0.0f);
                    if (method.equals(decryptXor("", (char) ((pointLength2 > 0.0f ? 1 : (pointLength2 == 0.0f ? 0 : -1)) + 60376), "\u0000\u0000\u0000\u0000", (android.os.Process.getThreadPriority(0) + 20 >> 6) - 561048011, "").intern())) {
                        branchSeed = (branchState + 107) % 128;
                        return finishBuild();
                    }
                    break;
                case 841006591:
                    int groupLength = 25 - TextUtils.indexOf("", "", 0);
                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                    if (method.equals(decryptShuffled("", groupLength, (byte) ((groupPosition < 0L ? -1 : (groupPosition == 0L ? 0 : 1)) + 80)).intern())) {
                        result.builder.setCountD(getArg(args, 0, Integer.class).intValue());
                        return this;
                    }
                    break;
                case 902024524:
                    long groupPosition2 = ExpandableListView.getPackedPositionForGroup(0);
                    if (method.equals(decryptShuffled("", (groupPosition2 < 0L ? -1 : (groupPosition2 == 0L ? 0 : 1)) + 10, (byte) (AndroidCharacter.getMirror('0') - 15)).intern())) {
                        branchSeed = (branchState + 31) % 128;
                        resultBuilder.addClassC(getArg(args, 0, Class.class));
                        return this;
                    }
                    break;
                case 923334616:
                    if (method.equals(decryptShuffled("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 17, (byte) (57 - TextUtils.indexOf("", "", 0, 0))).intern())) {
                        int expressionStep = branchSeed + 79;
                        branchState = expressionStep % 128;
                        if (expressionStep % 2 == 0) {
                            break;
                        }
                        Expression arg = getArg(args, 0, Expression.class);
                        resultBuilder.addExpression(arg);
                        result.builder.setExpression(arg);
                        return this;
                    }
                    break;
                case 1080975014:
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (method.equals(decryptShuffled("", (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 21, (byte) ((maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 98)).intern())) {
                        branchSeed = (branchState + 61) % 128;
                        result.builder.setFlagF(getArg(args, 0, Boolean.class).booleanValue());
                        return this;
                    }
                    break;
                case 1083215325:
                    if (method.equals(decryptXor("", (char) (36656 - View.MeasureSpec.makeMeasureSpec(0, 0)), "\u0000\u0000\u0000\u0000", ViewConfiguration.getTapTimeout() >> 16, "").intern())) {
                        int classStep = branchSeed + 83;
                        branchState = classStep % 128;
                        if (classStep % 2 == 0) {
                            break;
                        }
                        resultBuilder.addClassB(getArg(args, 0, Class.class));
                        return this;
                    }
                    break;
                case 1202614773:
                    float maxVolume2 = AudioTrack.getMaxVolume();
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (method.equals(decryptShuffled("", (maxVolume2 > 0.0f ? 1 : (maxVolume2 == 0.0f ? 0 : -1)) + 20, (byte) ((scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) + 117)).intern())) {
                        result.builder.setFlagE(getArg(args, 0, Boolean.class).booleanValue());
                        int flagStep = branchState + 39;
                        branchSeed = flagStep % 128;
                        if (flagStep % 2 != 0) {
                            int unused = 39 / 0;
                        }
                        return this;
                    }
                    break;
                case 1689765750:
                    long zoomTimeout2 = ViewConfiguration.getZoomControlsTimeout();
                    long zoomTimeout3 = ViewConfiguration.getZoomControlsTimeout();
                    if (method.equals(decryptShuffled("", 29 - (zoomTimeout2 < 0L ? -1 : (zoomTimeout2 == 0L ? 0 : 1)), (byte) (19 - (zoomTimeout3 < 0L ? -1 : (zoomTimeout3 == 0L ? 0 : 1)))).intern())) {
                        result.builder.setCountB(getArg(args, 0, Integer.class).intValue());
                        return this;
                    }
                    break;
                case 1766229249:
                    char touchSlop = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 31177);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (method.equals(decryptXor("", touchSlop, "\u0000\u0000\u0000\u0000", (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)) - 1, "").intern())) {
                        result.builder.setCountF(getArg(args, 0, Integer.class).intValue());
                        return this;
                    }
                    break;
                case 1833576080:
                    if (method.equals(decryptShuffled("", 19 - TextUtils.lastIndexOf("", '0', 0), (byte) (122 - TextUtils.getOffsetBefore("", 0))).intern())) {
                        int countStep = branchSeed + 37;
                        branchState = countStep % 128;
                        if (countStep % 2 == 0) {
                            break;
                        }
                        result.builder.setCountG(getArg(args, 0, Integer.class).intValue());
                        return this;
                    }
                    break;
                default:
                    break;
            }
            return null;
        }

        // Decodes a string with a keyed XOR stream.
        private static String decryptXor(String arg1, char arg2, String arg3, int arg4, String arg5) {
            char[] arg0Chars = null;
            if (arg5 != null) {
                arg0Chars = arg5.toCharArray();
            }
            char[] arg1Chars = null;
            if (arg3 != null) {
                arg1Chars = arg3.toCharArray();
            }
            char[] arg2Chars = null;
            if (arg1 != null) {
                arg2Chars = arg1.toCharArray();
            }
            synchronized (CipherState3.lock) {
                char[] local1 = ((char[]) arg0Chars.clone());
                char[] local2 = ((char[]) arg1Chars.clone());
                local1[0] = (char) (arg2 ^ local1[0]);
                local2[2] += (char) arg4;
                int local3 = arg2Chars.length;
                char[] local4 = new char[local3];
                CipherState3.index = 0;
                while (CipherState3.index < local3) {
                    int local5 = (CipherState3.index + 2) % 4;
                    int local6 = (CipherState3.index + 3) % 4;
                    int local7 = (local1[CipherState3.index % 4] * 32718) + local2[local5];
                    CipherState3.last = (char) (local7 % 65535);
                    local2[local6] = (char) (((local1[local6] * 32718) + local2[local5]) / 65535);
                    local1[local6] = CipherState3.last;
                    local4[CipherState3.index] = (char) (CipherState3.last ^ arg2Chars[CipherState3.index] ^ longKey ^ intKey ^ charKeyB);
                    CipherState3.index = CipherState3.index + 1;
                }
                return new String(local4);
            }
        }

        // Decodes a string by pairwise substitution over a square character table.
        private static String decryptShuffled(String arg1, int arg2, byte arg3) {
            char[] arg1Array = null;
            if (arg1 != null) {
                arg1Array = arg1.toCharArray();
            }
            synchronized (StringCipher.lock) {
                char[] key = charTable;
                char rows = charKey;
                char[] data = new char[arg2];
                if (arg2 % 2 != 0) {
                    arg2 -= 1;
                    data[arg2] = (char) (arg1Array[arg2] - arg3);
                }
                if (arg2 > 1) {
                    StringCipher.index = 0;
                    while (StringCipher.index < arg2) {
                        int local1 = StringCipher.index;
                        StringCipher.charA = arg1Array[StringCipher.index];
                        StringCipher.charB = arg1Array[local1 + 1];
                        if (StringCipher.charA == StringCipher.charB) {
                            data[StringCipher.index] = (char) (StringCipher.charA - arg3);
                            data[StringCipher.index + 1] = (char) (StringCipher.charB - arg3);
                        } else {
                            StringCipher.rowA = StringCipher.charA / rows;
                            StringCipher.colA = StringCipher.charA % rows;
                            StringCipher.rowB = StringCipher.charB / rows;
                            StringCipher.colB = StringCipher.charB % rows;
                            if (StringCipher.colA == StringCipher.colB) {
                                StringCipher.rowA = (StringCipher.rowA + rows - 1) % rows;
                                StringCipher.rowB = (StringCipher.rowB + rows - 1) % rows;
                                data[StringCipher.index] = key[StringCipher.rowA * rows + StringCipher.colA];
                                data[StringCipher.index + 1] = key[StringCipher.rowB * rows + StringCipher.colB];
                            } else {
                                if (StringCipher.rowA == StringCipher.rowB) {
                                    StringCipher.colA = (StringCipher.colA + rows - 1) % rows;
                                    StringCipher.colB = (StringCipher.colB + rows - 1) % rows;
                                    data[StringCipher.index] = key[StringCipher.rowA * rows + StringCipher.colA];
                                    data[StringCipher.index + 1] = key[StringCipher.rowB * rows + StringCipher.colB];
                                } else {
                                    data[StringCipher.index] = key[StringCipher.rowA * rows + StringCipher.colB];
                                    data[StringCipher.index + 1] = key[StringCipher.rowB * rows + StringCipher.colA];
                                }
                            }
                        }
                        StringCipher.index += 2;
                    }
                }
                return new String(data);
            }
        }

        private AdRequestHolder finishBuild() {
            branchState = (branchSeed + 107) % 128;
            result.config = resultBuilder.build();
            AdRequestHolder built = result;
            int buildStep = branchSeed + 31;
            branchState = buildStep % 128;
            if (buildStep % 2 == 0) {
                int unused = 50 / 0;
            }
            return built;
        }
    }
}
