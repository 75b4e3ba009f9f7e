/*
 * Stores false under the key HomeActivity reads before showing the headset dialog, so the dialog
 * stops appearing, then dismisses it.
 */
package com.belrevia.bto.toozos.app.ui.home.home

import com.belrevia.bto.toozos.app.ui.home.ConnectHeadsetDialog

class NeverAgainClickAction(
    private val activity: HomeActivity,
    private val dialog: ConnectHeadsetDialog
) : () -> Unit {
    override fun invoke() {
        val editor = activity.preferences.edit()
        editor.putBoolean("SHOW_HEADSET_CONNECTION_POPUP_KEY", false)
        editor.apply()
        dialog.dismiss()
    }
}
