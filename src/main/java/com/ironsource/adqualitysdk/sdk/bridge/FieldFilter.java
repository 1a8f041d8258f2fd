/*
 * Holds the criteria for picking fields by reflection and provides a builder that can be driven by
 * method name. The filter keeps a target type with either exact or assignable matching, a count of
 * matches to skip, and a list of field types to reject. Required and excluded modifier masks and
 * the recursion settings come from the base class. The builder changes one FieldFilter instance in
 * place, and `invoke` maps a name plus an argument list onto the builder's steps so the chain can
 * be run from outside.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public class FieldFilter extends FieldFilterBase {
    /**
     * A field whose declared type equals an entry here is rejected before the target type is
     * checked, even when it would otherwise match.
     */
    private List<Class> ignoredClasses;
    private Class targetType;
    /**
     * The number of matching fields a matcher skips before it starts accepting them; 0 means the
     * first match is accepted.
     */
    private int limit;
    private boolean exactMatch;

    public FieldFilter() {
        super();
        // The list must exist before `reset()` runs, because `reset()` clears it.
        this.ignoredClasses = new ArrayList();
        this.reset();
    }

    @Override
    protected final void reset() {
        // Restores the defaults: no target type, no skipped matches, exact type matching and no
        // ignored types. The base-class state is reset as well.
        super.reset();
        this.targetType = null;
        this.limit = 0;
        this.exactMatch = true;
        this.ignoredClasses.clear();
    }

    public final boolean isExactMatch() {
        return this.exactMatch;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final Class getTargetType() {
        return this.targetType;
    }

    public final void setTargetType(Class type) {
        this.targetType = type;
    }

    /**
     * Returns the live list, so adding to it changes this filter directly.
     */
    public final List<Class> getIgnoredClasses() {
        return this.ignoredClasses;
    }

    public static final class FieldFilterBuilder extends FieldFilterBase.FilterBuilderBase implements Bridge {
        /**
         * Every builder call mutates this single instance, and `build()` hands back the same
         * object, so further builder calls also change a filter that was already built.
         */
        private FieldFilter filter = new FieldFilter();

        public final FieldFilterBuilder withFlags(int flags) {
            FieldFilterBase base = this.filter;
            // The masks are ORed in, so bits accumulate across calls and only `clear()` removes
            // them. For example, `withModifiers(Modifier.STATIC)` followed by
            // `withFlags(Modifier.FINAL)` selects static fields that are not final.
            base.excludedModifiers |= flags;
            return this;
        }

        public final FieldFilterBuilder withModifiers(int modifiers) {
            FieldFilterBase base = this.filter;
            // These are the required bits: a field must carry all of them to match.
            base.modifiers |= modifiers;
            return this;
        }

        public final FieldFilterBuilder withTargetType(Class type) {
            this.filter.targetType = type;
            return this;
        }

        private FieldFilterBuilder addIgnoredClass(Class type) {
            this.filter.ignoredClasses.add(type);
            return this;
        }

        /**
         * These private steps can only be reached through `invoke`.
         */
        private FieldFilterBuilder setLimit(int limit) {
            this.filter.limit = limit;
            return this;
        }

        private FieldFilterBuilder setExactMatch(boolean exactMatch) {
            this.filter.exactMatch = exactMatch;
            return this;
        }

        /**
         * Sets two base-class values that are not read anywhere in the shown matching code.
         */
        private FieldFilterBuilder configure(boolean matchFlag, int flags) {
            FieldFilterBase base = this.filter;
            base.matchFlag = matchFlag;
            base.flags = flags;
            return this;
        }

        private FieldFilterBuilder clear() {
            this.filter.reset();
            return this;
        }

        public final FieldFilter build() {
            return this.filter;
        }

        @Override
        public final Object invoke(String name, List<Object> args, CallContext context) {
            // The hash only narrows the choice; the `equals` test in each case confirms the name,
            // because different strings can share a hash.
            switch(name.hashCode()) {
                case -1347544616:
                    if (name.equals(decrypt("", 18))) {
                        return setExactMatch(CallArgs.getArg(args, 0, Boolean.class));
                    }
                    break;
                case -923635536:
                    if (name.equals(decrypt("", 13))) {
                        return withTargetType(CallArgs.getArg(args, 0, Class.class));
                    }
                    break;
                case -216533736:
                    if (name.equals(decrypt("", 10))) {
                        return setLimit(CallArgs.getArg(args, 0, Integer.class));
                    }
                    break;
                case 94094958:
                    if (name.equals(decrypt("", 5))) {
                        return build();
                    }
                    break;
                case 108404047:
                    if (name.equals(decrypt("", 5))) {
                        return clear();
                    }
                    break;
                case 387034026:
                    if (name.equals(decrypt("", 18))) {
                        // When only one argument is passed, the second value defaults to -1.
                        return configure(CallArgs.getArg(args, 0, Boolean.class), args.size() > 1 ? CallArgs.getArg(args, 1, Integer.class) : -1);
                    }
                    break;
                case 391966482:
                    if (name.equals(decrypt("", 21))) {
                        return withFlags(CallArgs.getArg(args, 0, Integer.class));
                    }
                    break;
                case 1067445448:
                    if (name.equals(decrypt("", 15))) {
                        return addIgnoredClass(CallArgs.getArg(args, 0, Class.class));
                    }
                    break;
                case 1423210564:
                    if (name.equals(decrypt("", 21))) {
                        return withModifiers(CallArgs.getArg(args, 0, Integer.class));
                    }
            }

            return null;
        }

        // Decodes an obfuscated string constant, two chars per block over 16 rounds
        private static String decrypt(String input, int length) {
            char[] data = input != null ? input.toCharArray() : null;
            char key0 = '\u07fb';
            char key1 = '\ub37f';
            char key2 = '\u4c02';
            char key3 = '\ud60d';

            // `DecodeLock.position` is a shared static cursor, so concurrent calls without this
            // lock would advance each other's position and scramble the output.
            synchronized (DecodeLock.lock) {
                char[] result = new char[data.length];
                DecodeLock.position = 0;
                char[] pair = new char[2];

                // Each pass decodes two chars and moves the cursor forward by two.
                while (DecodeLock.position < data.length) {
                    int position = DecodeLock.position;
                    pair[0] = data[position];
                    pair[1] = data[position + 1];
                    // The round constant starts at 58224 and is lowered by 40503 after each of the
                    // 16 rounds. Each round reverses one mixing step using the four key chars.
                    int sum = 58224;

                    for (int i = 0; i < 16; ++i) {
                        char left = pair[0];
                        char right = (char) (pair[1] - (left + sum ^ (left << 4) + key2 ^ (left >>> 5) + key3));
                        pair[1] = right;
                        pair[0] = (char) (left - ((right >>> 5) + key1 ^ (right + sum ^ (right << 4) + key0)));
                        sum -= 40503;
                    }

                    result[DecodeLock.position++] = pair[0];
                    result[DecodeLock.position++] = pair[1];
                }

                // Only the first `length` decoded chars are returned, and any trailing chars are
                // dropped.
                return new String(result, 0, length);
            }
        }
    }
}
