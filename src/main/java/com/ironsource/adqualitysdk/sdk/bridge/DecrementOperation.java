/*
 * Implements a script expression node that lowers a named variable by one in the binding and hands
 * back the value it resolved before writing, so a caller sees the old number.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecrementOperation extends Condition {
    private VariableReference variable;

    public DecrementOperation(VariableReference variableReference, ExecutionContext executionContext) {
        super(executionContext);
        this.variable = variableReference;
    }

    // Postfix decrement: yields the value read before the update.
    @Override
    public final ScriptValue evaluate(Binding binding, ApiCall apiCall) {
        ScriptValue evaluate = this.variable.resolve(binding, apiCall);
        Number number = evaluate.getNumber();
        // The stored result is always boxed as an Integer through intValue, so a Long or Double
        // variable is narrowed, and a value of 2.7 becomes 1.
        binding.set(this.variable.getName(), Integer.valueOf(number.intValue() - 1));
        return evaluate;
    }
}
