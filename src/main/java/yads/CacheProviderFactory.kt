/*
 * Each call builds a new CacheProvider over the application context, wrapped in a ComponentHolder
 * with the value 4.
 */
package yads

import android.content.Context

class CacheProviderFactory(
    val appContext: Context,
    val cacheEnabled: Boolean
) : () -> ComponentHolder<CacheProvider> {

    override fun invoke(): ComponentHolder<CacheProvider> = ComponentHolder(
        4,
        CacheProvider(
            AppContexts.wrap(appContext.applicationContext),
            cacheEnabled
        )
    )
}
