package com.ironsource.adqualitysdk.sdk.bridge;

public final class SequenceRule extends Rule {
    // Counters driving the opaque control-flow checks.
    private static int primaryCounter = 1;

    private static int secondaryCounter = 0;

    private static char[] encodedChars = {};
    private Condition condition;
    private Rule rule;

    public SequenceRule(Condition condition2, Rule rule2) {
        this.condition = condition2;
        this.rule = rule2;
    }

    // Decodes an obfuscated string from the encoded character table.
    private static String decode(int[] iArr, String str, boolean z) {
        try {
            byte[] bytes = (byte[]) (str != null ? str.getBytes("ISO-8859-1") : str);
            synchronized (ArrayCipherState.lock) {
                int i = iArr[0];
                int i2 = iArr[1];
                char[] cArr = new char[i2];
                System.arraycopy(encodedChars, i, cArr, 0, i2);
                if (bytes != null) {
                    char[] cArr2 = new char[i2];
                    ArrayCipherState.index = 0;
                    char c = 0;
                    while (ArrayCipherState.index < i2) {
                        if (bytes[ArrayCipherState.index] == 1) {
                            cArr2[ArrayCipherState.index] = (char) (((cArr[ArrayCipherState.index] << 1) + 1) - c);
                        } else {
                            cArr2[ArrayCipherState.index] = (char) ((cArr[ArrayCipherState.index] << 1) - c);
                        }
                        c = cArr2[ArrayCipherState.index];
                        ArrayCipherState.index++;
                    }
                    cArr = cArr2;
                }
                int i3 = iArr[3];
                if (i3 > 0) {
                    char[] cArr3 = new char[i2];
                    System.arraycopy(cArr, 0, cArr3, 0, i2);
                    System.arraycopy(cArr3, 0, cArr, i2 - i3, i3);
                    System.arraycopy(cArr3, i3, cArr, 0, i2 - i3);
                }
                if (z) {
                    char[] cArr4 = new char[i2];
                    ArrayCipherState.index = 0;
                    while (ArrayCipherState.index < i2) {
                        cArr4[ArrayCipherState.index] = cArr[(i2 - ArrayCipherState.index) - 1];
                        ArrayCipherState.index++;
                    }
                    cArr = cArr4;
                }
                int i4 = iArr[2];
                if (i4 > 0) {
                    ArrayCipherState.index = 0;
                    while (ArrayCipherState.index < i2) {
                        cArr[ArrayCipherState.index] = (char) (cArr[ArrayCipherState.index] - iArr[2]);
                        ArrayCipherState.index++;
                    }
                }
                return new String(cArr);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        int i = primaryCounter + 51;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            int trap = 93 / 0;
            if (this == obj) {
                return true;
            }
        } else if (this == obj) {
            return true;
        }
        if (obj == null || SequenceRule.class != obj.getClass()) {
            return false;
        }
        SequenceRule sequenceRule = (SequenceRule) obj;
        Condition condition2 = this.condition;
        if (condition2 != null ? !condition2.equals(sequenceRule.condition) : sequenceRule.condition != null) {
            return false;
        }
        Rule rule2 = this.rule;
        Rule rule3 = sequenceRule.rule;
        if (rule2 != null) {
            return rule2.equals(rule3);
        }
        if (rule3 == null) {
            primaryCounter = (secondaryCounter + 53) % 128;
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        Condition condition2 = this.condition;
        int i = 0;
        if (condition2 != null) {
            hashCode = condition2.hashCode();
        } else {
            secondaryCounter = (primaryCounter + 25) % 128;
            hashCode = 0;
        }
        int i2 = hashCode * 31;
        Rule rule2 = this.rule;
        if (rule2 != null) {
            i = rule2.hashCode();
        } else {
            primaryCounter = (secondaryCounter + 51) % 128;
        }
        int i3 = i2 + i;
        secondaryCounter = (primaryCounter + 55) % 128;
        return i3;
    }

    @Override
    public final String toString() {
        String sb = new StringBuilder().append(decode(new int[]{}, "", false).intern()).append(this.condition).append(decode(new int[]{}, "\u0001\u0001", true).intern()).append(this.rule).toString();
        secondaryCounter = (primaryCounter + 29) % 128;
        return sb;
    }

    @Override
    public final ScriptValue evaluate(Binding binding, ApiCall apiCall) {
        while (this.condition.test(binding, apiCall).isTruthy()) {
            ScriptValue evaluate = this.rule.evaluate(binding, apiCall);
            if (!evaluate.getTertiaryFlag()) {
                secondaryCounter = (primaryCounter + 5) % 128;
                if (evaluate.getSecondaryFlag()) {
                    int i = secondaryCounter + 11;
                    primaryCounter = i % 128;
                    if (i % 2 == 0) {
                        throw null;
                    }
                    return evaluate;
                }
            } else {
                break;
            }
        }
        return new ScriptValue((Object) null);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
