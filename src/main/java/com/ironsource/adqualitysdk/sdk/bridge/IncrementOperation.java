/*
 * Implements a script expression node that raises a named variable by one in the binding and
 * returns the value it resolved before writing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class IncrementOperation extends Condition {
    private VariableReference variable;

    public IncrementOperation(VariableReference variableReference, ExecutionContext executionContext) {
        super(executionContext);
        this.variable = variableReference;
    }

    // Postfix increment: yields the value read before the update.
    @Override
    public final ScriptValue evaluate(Binding binding, ApiCall apiCall) {
        ScriptValue evaluate = this.variable.resolve(binding, apiCall);
        Number number = evaluate.getNumber();
        // The new value is always an Integer built from intValue, so a Double of 2.7 is stored as
        // 3 and a Long is narrowed to int.
        binding.set(this.variable.getName(), Integer.valueOf(number.intValue() + 1));
        return evaluate;
    }
}
