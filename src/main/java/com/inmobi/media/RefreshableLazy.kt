package com.inmobi.media

import dd.i_2
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class RefreshableLazy<T>(
  @Volatile private var value: T, private val refreshLogic: () -> T,
  private val alwaysRefresh: Boolean = false, refreshOnInit:Boolean = false
): ReadOnlyProperty<Any?, T> {
  private val refreshing = AtomicBoolean(false)
  private var refreshed = false

  init {
    if (refreshOnInit) {
      refresh()
    }
  }

  /**
   * Only the caller that flips refreshing from false to true runs the refresh. It is set back once
   * the refresh block finishes, so calls made meanwhile return at once.
   */
  fun refresh() {
    if (!refreshing.compareAndSet(false, true)) return
    refreshed = true
    i_2.d(SdkScopes.defaultScope) {
      try {
        value = refreshLogic()
      } finally {
        refreshing.set(false)
      }
    }
  }
  /**
   * Returns the current value without waiting for the refresh block to finish.
   */
  override fun getValue(thisRef: Any?, property: KProperty<*>): T {
    if (alwaysRefresh || !refreshed) {
      refresh()
    }
    return value
  }
}
