package com.meltalio.freefunnyringtonesdownload.data

/** Receives the items the user selected. */
interface ItemCallback {
    fun onItemsSelected(items: Array<Item>)
}
