/*
 * A conditional rule node: evaluate tests one condition and runs the then rule, or the optional
 * else rule when the test is not truthy. equals and hashCode are value-based over the condition
 * and both branches, and a null field matches only a null field. toString joins text pieces
 * decoded from the static character table with the condition and branches, picking pieces by
 * whether each branch is a ConstantRule. decode uses ArrayCipherState and its lock, which
 * SequenceRule also uses, so the static index there is only moved while that lock is held.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class IfElseRule extends Rule {
    // Counters driving the opaque control-flow checks.
    private static int primaryCounter = 1;

    private static int secondaryCounter = 0;

    private static char[] encodedChars = {};
    /**
     * evaluate calls test on this without a null check, so it must be set; equals, hashCode and
     * toString accept null.
     */
    private Condition condition;
    /**
     * May be null; evaluate then returns a FALSE value when the condition fails.
     */
    private Rule elseRule;
    /**
     * evaluate runs this without a null check whenever the condition is truthy.
     */
    private Rule thenRule;

    /**
     * Stores the three references as given, with no checks.
     */
    public IfElseRule(Condition condition2, Rule rule, Rule rule2) {
        this.condition = condition2;
        this.thenRule = rule;
        this.elseRule = rule2;
    }

    // Decodes an obfuscated string from the encoded character table.
    private static String decode(int[] iArr, String str, boolean z) {
        try {
            // A null str skips the bit step below; otherwise byte k of str supplies the bit for
            // output char k, so str needs at least iArr[1] bytes.
            byte[] bytes = (byte[]) (str != null ? str.getBytes("") : str);
            synchronized (ArrayCipherState.lock) {
                // iArr holds four ints: [0] table offset, [1] length, [2] amount subtracted from
                // each char at the end, [3] left-rotation count.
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
                            // Each char is doubled, the bit is added and the previous output is
                            // subtracted: inputs 3 and 5 with bits 1 and 0 give 6 + 1 - 0 = 7,
                            // then 10 - 7 = 3.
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
                    // Rotates left by i3: with length 5 and i3 = 2, abcde becomes cdeab; i3 must
                    // not exceed i2, or the copy length goes negative and arraycopy throws.
                    System.arraycopy(cArr3, 0, cArr, i2 - i3, i3);
                    System.arraycopy(cArr3, i3, cArr, 0, i2 - i3);
                }
                if (z) {
                    char[] cArr4 = new char[i2];
                    ArrayCipherState.index = 0;
                    while (ArrayCipherState.index < i2) {
                        // When z is set the whole array is reversed, after the rotation and before
                        // the subtraction.
                        cArr4[ArrayCipherState.index] = cArr[(i2 - ArrayCipherState.index) - 1];
                        ArrayCipherState.index++;
                    }
                    cArr = cArr4;
                }
                int i4 = iArr[2];
                if (i4 > 0) {
                    ArrayCipherState.index = 0;
                    while (ArrayCipherState.index < i2) {
                        // The subtraction is done in char arithmetic, so results wrap modulo 65536
                        // instead of going negative.
                        cArr[ArrayCipherState.index] = (char) (cArr[ArrayCipherState.index] - iArr[2]);
                        ArrayCipherState.index++;
                    }
                }
                return new String(cArr);
            }
        } catch (Throwable th) {
            // Any failure, checked exceptions included, leaves decode unchanged through
            // sneakyThrow, so callers see the original throwable.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        secondaryCounter = (primaryCounter + 77) % 128;
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so an object of any other type is never equal.
        if (obj == null || IfElseRule.class != obj.getClass()) {
            return false;
        }
        IfElseRule ifElseRule = (IfElseRule) obj;
        Condition condition2 = this.condition;
        boolean conditionsEqual;
        if (condition2 != null) {
            primaryCounter = (secondaryCounter + 19) % 128;
            conditionsEqual = condition2.equals(ifElseRule.condition);
        } else {
            conditionsEqual = ifElseRule.condition == null;
        }
        if (!conditionsEqual) {
            int i = secondaryCounter + 97;
            primaryCounter = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return false;
        }
        Rule rule = this.thenRule;
        // Null-safe compare: a null then branch equals only another null then branch.
        if (rule != null ? !rule.equals(ifElseRule.thenRule) : ifElseRule.thenRule != null) {
            return false;
        }
        Rule rule2 = this.elseRule;
        if (rule2 != null) {
            primaryCounter = (secondaryCounter + 99) % 128;
            return rule2.equals(ifElseRule.elseRule);
        } else if (ifElseRule.elseRule == null) {
            int i2 = secondaryCounter + 77;
            primaryCounter = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        primaryCounter = (secondaryCounter + 65) % 128;
        Condition condition2 = this.condition;
        int i = 0;
        // Combines the three hashes as (cond * 31 + then) * 31 + else, with null counting as 0;
        // hashes 1, 2 and 3 give 33 * 31 + 3 = 1026.
        int conditionHash = (condition2 != null ? condition2.hashCode() : 0) * 31;
        Rule thenRule2 = this.thenRule;
        int thenHash;
        if (thenRule2 != null) {
            thenHash = thenRule2.hashCode();
        } else {
            primaryCounter = (secondaryCounter + 93) % 128;
            thenHash = 0;
        }
        int i2 = conditionHash + thenHash;
        Rule rule = this.elseRule;
        if (rule != null) {
            primaryCounter = (secondaryCounter + 37) % 128;
            i = rule.hashCode();
        }
        return (i2 * 31) + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(decode(new int[]{}, "", false).intern());
        sb.append(this.condition);
        sb.append(decode(new int[]{}, "", true).intern());
        // The piece added before each branch depends on whether that branch is a ConstantRule.
        if (this.thenRule instanceof ConstantRule) {
            sb.append(decode(new int[]{}, "", false).intern());
        } else {
            sb.append(decode(new int[]{}, "", true).intern());
        }
        sb.append(this.thenRule);
        // The else text is only added when an else rule exists, so a rule without one prints only
        // the condition and then parts.
        if (this.elseRule != null) {
            if (this.elseRule instanceof ConstantRule) {
                secondaryCounter = (primaryCounter + 67) % 128;
                sb.append(decode(new int[]{}, "", false).intern());
            } else {
                sb.append(decode(new int[]{}, "", true).intern());
            }
            sb.append(decode(new int[]{}, "", true).intern());
            if (this.elseRule instanceof ConstantRule) {
                sb.append(decode(new int[]{}, "", false).intern());
                primaryCounter = (secondaryCounter + 31) % 128;
            } else {
                sb.append(decode(new int[]{}, "", true).intern());
            }
            sb.append(this.elseRule);
        }
        return sb.toString();
    }

    @Override
    public final ScriptValue evaluate(Binding binding, ApiCall apiCall) {
        secondaryCounter = (primaryCounter + 25) % 128;
        // The condition is evaluated once per call, and the same binding and apiCall go on to
        // whichever branch runs.
        ScriptValue test = this.condition.test(binding, apiCall);
        if (test.isTruthy()) {
            ScriptValue evaluate = this.thenRule.evaluate(binding, apiCall);
            primaryCounter = (secondaryCounter + 57) % 128;
            return evaluate;
        }
        Rule rule = this.elseRule;
        if (rule != null) {
            secondaryCounter = (primaryCounter + 25) % 128;
            return rule.evaluate(binding, apiCall);
        }
        // A failed test with no else rule yields a ScriptValue wrapping Boolean.FALSE, never null.
        return new ScriptValue(Boolean.FALSE);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked throwable escapes without a throws
        // clause; the RuntimeException return type lets callers write throw sneakyThrow(th) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
