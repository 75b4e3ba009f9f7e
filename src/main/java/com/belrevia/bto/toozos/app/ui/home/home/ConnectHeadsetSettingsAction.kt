/*
 * Opens the system Bluetooth settings screen from the activity, then dismisses the headset dialog.
 * It is set as the dialog's connect-button action.
 */
package com.belrevia.bto.toozos.app.ui.home.home

import android.content.Intent
import com.belrevia.bto.toozos.app.ui.home.ConnectHeadsetDialog

class ConnectHeadsetSettingsAction(private val dialog: ConnectHeadsetDialog, private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent()
        intent.action = "android.settings.BLUETOOTH_SETTINGS"
        activity.startActivity(intent)
        dialog.dismiss()
    }
}
