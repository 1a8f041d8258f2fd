/*
 * Bundles a holder, binding, call and arguments so that each test call forwards the item and those
 * captured values to the holder config's matches method.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class MatchFunctions$2 implements ClientMatcher {
    private AdRequestHolder evaluator;
    private Binding binding;
    private ApiCall context;
    private List arguments;
    MatchFunctions$2(AdRequestHolder holder, Binding binding, ApiCall apiCall, List args) {
        evaluator = holder;
        this.binding = binding;
        context = apiCall;
        arguments = args;
    }
    @Override
    public final boolean test(Item item) {
        return evaluator.getConfig().matches(item, binding, context, arguments);
    }
}
