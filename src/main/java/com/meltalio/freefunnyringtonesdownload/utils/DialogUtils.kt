package com.meltalio.freefunnyringtonesdownload.utils

object DialogUtils {
    /** Called when a dialog is dismissed. */
    interface OnDismissListener {
        fun onDismiss()
    }
}
