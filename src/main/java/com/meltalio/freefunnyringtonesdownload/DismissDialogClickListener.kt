/*
 * Dismisses the held dialog on any click, whatever view is passed in.
 */
package com.meltalio.freefunnyringtonesdownload

import android.view.View
import androidx.appcompat.app.AlertDialog

class DismissDialogClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
