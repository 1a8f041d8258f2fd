/*
 * Holds the home screen's content lambdas as static fields. Each one wraps a render singleton in a
 * composable lambda instance under its own fixed key. The fields are public and not final, so
 * other code can replace them, and getChevronIconContent returns whatever the chevron field holds
 * at call time.
 */
package app.fadein;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class HomeItemComposables {
    public static final HomeItemComposables INSTANCE = new HomeItemComposables();
    
    /**
     * Unlike its neighbours, this one wraps content obtained from RingtoneItemComposables rather
     * than a class from this package.
     */
    public static Function2 chevronIconContent = ComposableLambdaKt.composableLambdaInstance(
        -785370563, false, RingtoneItemComposables.INSTANCE.getChevronRight());
    
    public static Function2 moreAppsContent = ComposableLambdaKt.composableLambdaInstance(
        -809808225, false, MoreAppsContent.INSTANCE);
    
    public static Function2 firstAppContent = ComposableLambdaKt.composableLambdaInstance(
        -1378714372, false, FirstAppContent.INSTANCE);
    
    public static Function2 secondAppContent = ComposableLambdaKt.composableLambdaInstance(
        1170921276, false, SecondAppContent.INSTANCE);
    
    public static Function2 recordContent = ComposableLambdaKt.composableLambdaInstance(
        -6147109, false, RecordContent.INSTANCE);
    
    public static Function2 uploadContent = ComposableLambdaKt.composableLambdaInstance(
        981811864, false, UploadContent.INSTANCE);

    public final Function2 getChevronIconContent() {
        return chevronIconContent;
    }
}
