/*
 * Names six home item kinds: record, upload, native ad, first app, second app and more apps.
 */
package app.fadein;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HomeItem {
    RECORD_ITEM,
    UPLOAD_ITEM,
    NATIVE_AD_ITEM,
    FIRST_APP_ITEM,
    SECOND_APP_ITEM,
    MORE_APPS_ITEM;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
