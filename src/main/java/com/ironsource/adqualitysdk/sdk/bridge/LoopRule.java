/*
 * A loop rule node shaped like a for statement: an optional init condition runs once, a required
 * test is checked before each pass, then the body rule runs, then an optional step. Flags on each
 * body result can stop the loop or return that result at once; otherwise evaluate yields an empty
 * ScriptValue. equals and hashCode cover all four parts and allow nulls, and toString interleaves
 * them with text pieces decoded under LongDecodeState's lock. Every part gets the same binding and
 * apiCall.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

public final class LoopRule extends Rule {
    // Counters driving the opaque control-flow checks.
    private static int secondaryCounter = 0;

    private static int primaryCounter = 1;

    /**
     * Multiplied by each char's position past the first four and XORed in during decode.
     */
    private static long decodeKey = -3021346666489536611L;
    private Rule body;
    private Condition init;
    private Condition step;
    /**
     * Required: evaluate calls test on it directly, while init and step go through testIfPresent
     * and may be null.
     */
    private Condition test;

    public LoopRule(Condition condition, Condition condition2, Condition condition3, Rule rule) {
        this.init = condition;
        this.test = condition2;
        this.step = condition3;
        this.body = rule;
    }

    // Decodes an obfuscated string using the long key.
    private static String decode(String str, int i) {
        // A null str is passed on to unmask as null.
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (LongDecodeState.lock) {
            char[] lAction = LongDecodeState.unmask(decodeKey, charArray, i);
            // The first four chars act as a repeating key, so decoding starts at index 4 and they
            // are left out of the result.
            LongDecodeState.index = 4;
            while (LongDecodeState.index < lAction.length) {
                LongDecodeState.value = LongDecodeState.index - 4;
                // Char k becomes char[k] XOR char[k % 4] XOR ((k - 4) * decodeKey): index 4 mixes
                // with char 0 and a zero key term, index 5 with char 1 and decodeKey itself.
                lAction[LongDecodeState.index] = (char) ((int) (((long) lAction[LongDecodeState.index]) ^ (((long) lAction[LongDecodeState.index % 4]) ^ (((long) LongDecodeState.value) * decodeKey))));
                LongDecodeState.index++;
            }
            return new String(lAction, 4, lAction.length - 4);
        }
    }

    // Tests the condition if present, otherwise yields an empty value.
    private static ScriptValue testIfPresent(Condition condition, Binding binding, ApiCall apiCall) {
        // Lets evaluate run init and step without null checks; an absent condition yields
        // ScriptValue(null).
        if (condition != null) {
            secondaryCounter = (primaryCounter + 33) % 128;
            return condition.test(binding, apiCall);
        }
        ScriptValue scriptValue = new ScriptValue((Object) null);
        int i = primaryCounter + 19;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            int trap = 89 / 0;
        }
        return scriptValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            int i = primaryCounter + 111;
            secondaryCounter = i % 128;
            return true;
        }
        // Exact runtime class match, then init, test, step and body are compared in that order,
        // each null-safe.
        if (obj == null || LoopRule.class != obj.getClass()) {
            return false;
        }
        LoopRule loopRule = (LoopRule) obj;
        Condition condition = this.init;
        if (condition != null) {
            int i = secondaryCounter + 53;
            primaryCounter = i % 128;
            if (i % 2 == 0) {
                condition.equals(loopRule.init);
                throw null;
            }
            if (!condition.equals(loopRule.init)) {
                return false;
            }
        } else if (loopRule.init != null) {
            return false;
        }
        Condition condition2 = this.test;
        if (condition2 != null ? !condition2.equals(loopRule.test) : loopRule.test != null) {
            primaryCounter = (secondaryCounter + 55) % 128;
            return false;
        }
        Condition condition3 = this.step;
        if (condition3 != null) {
            primaryCounter = (secondaryCounter + 89) % 128;
            if (!condition3.equals(loopRule.step)) {
                return false;
            }
        } else if (loopRule.step != null) {
            return false;
        }
        Rule rule = this.body;
        Rule rule2 = loopRule.body;
        if (rule != null) {
            return rule.equals(rule2);
        }
        if (rule2 == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int guard = secondaryCounter + 47;
        primaryCounter = guard % 128;
        if (guard % 2 == 0) {
            throw null;
        }
        Condition condition = this.init;
        int i = 0;
        // Combines the hashes as ((init * 31 + test) * 31 + step) * 31 + body, with null counting
        // as 0; all four equal to 1 give 30784.
        int initHash = (condition != null ? condition.hashCode() : 0) * 31;
        Condition condition1 = this.test;
        int testHash;
        if (condition1 != null) {
            int testGuard = primaryCounter + 95;
            secondaryCounter = testGuard % 128;
            if (testGuard % 2 != 0) {
                condition1.hashCode();
                throw null;
            }
            testHash = condition1.hashCode();
        } else {
            testHash = 0;
        }
        int hashCode = (initHash + testHash) * 31;
        Condition condition2 = this.step;
        int stepHash;
        if (condition2 != null) {
            stepHash = condition2.hashCode();
            secondaryCounter = (primaryCounter + 33) % 128;
        } else {
            stepHash = 0;
        }
        int i2 = (hashCode + stepHash) * 31;
        Rule rule = this.body;
        if (rule != null) {
            i = rule.hashCode();
        }
        int i3 = i2 + i;
        primaryCounter = (secondaryCounter + 47) % 128;
        return i3;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // An empty string has no '0', so indexOf returns -1 and the argument is 1.
        sb.append(decode("", -TextUtils.indexOf("", '0', 0)).intern());
        Condition condition = this.init;
        if (condition != null) {
            secondaryCounter = (primaryCounter + 79) % 128;
            sb.append(condition);
        }
        // combineMeasuredStates(0, 0) is 0, so this argument is also 1.
        sb.append(decode("", View.combineMeasuredStates(0, 0) + 1).intern());
        // test is appended even when null, which StringBuilder writes as "null", while init and
        // step are skipped when null.
        sb.append(this.test);
        sb.append(decode("", -TextUtils.indexOf("", '0', 0)).intern());
        Condition condition2 = this.step;
        if (condition2 != null) {
            int i = primaryCounter + 71;
            secondaryCounter = i % 128;
            if (i % 2 != 0) {
                sb.append(condition2);
                throw null;
            }
            sb.append(condition2);
        }
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The argument is the sign of the scroll friction, 1 when it is positive.
        sb.append(decode("", scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1).intern());
        sb.append(this.body);
        return sb.toString();
    }

    @Override
    public final ScriptValue evaluate(Binding binding, ApiCall apiCall) {
        secondaryCounter = (primaryCounter + 37) % 128;
        // init runs once, and its result is discarded.
        testIfPresent(this.init, binding, apiCall);
        while (this.test.test(binding, apiCall).isTruthy()) {
            ScriptValue evaluate = this.body.evaluate(binding, apiCall);
            // A set tertiary flag breaks out, and the method returns an empty value without
            // running step for that pass.
            if (!(evaluate.getTertiaryFlag())) {
                int i = secondaryCounter + 75;
                primaryCounter = i % 128;
                if (i % 2 == 0) {
                    evaluate.getSecondaryFlag();
                    throw null;
                } else if (evaluate.getSecondaryFlag()) {
                    int i2 = secondaryCounter + 103;
                    primaryCounter = i2 % 128;
                    if (i2 % 2 == 0) {
                        throw null;
                    }
                    return evaluate;
                } else {
                    // step runs after each ordinary pass and before the next test.
                    testIfPresent(this.step, binding, apiCall);
                }
            } else {
                break;
            }
        }
        // The loop's final value is empty, whatever the body returned on earlier passes.
        return new ScriptValue((Object) null);
    }
}
