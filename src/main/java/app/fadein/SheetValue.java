/*
 * Two sheet states, expanded or collapsed, with cached enum entries.
 */
package app.fadein;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SheetValue {
    Expanded,
    Collapsed;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
