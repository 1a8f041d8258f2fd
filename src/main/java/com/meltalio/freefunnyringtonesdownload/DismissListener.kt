/*
 * Implements the DialogUtils dismiss callback with a handler that does nothing when called.
 */
package com.meltalio.freefunnyringtonesdownload

import com.meltalio.freefunnyringtonesdownload.utils.DialogUtils

class DismissListener : DialogUtils.OnDismissListener {
    override fun onDismiss() {
        // No action needed
    }
}
