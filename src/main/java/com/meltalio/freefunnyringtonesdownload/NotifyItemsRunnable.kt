/*
 * When run, hands the stored item to the callback as a one-element array, and does nothing if the
 * callback is null.
 */
package com.meltalio.freefunnyringtonesdownload

import com.meltalio.freefunnyringtonesdownload.data.Item
import com.meltalio.freefunnyringtonesdownload.data.ItemCallback

class NotifyItemsRunnable(private val callback: ItemCallback?, private val item: Item) : Runnable {
    override fun run() {
        callback?.onItemsSelected(arrayOf(item))
    }
}
