package com.belrevia.bto.toozos.extensions

import androidx.fragment.app.FragmentManager
import com.belrevia.bto.toozos.app.ui.license.LicensePopupDialog

/**
 * Shows the privacy policy; the listener runs when the user presses the accept button.
 */
fun showPrivacyPolicyPopup(
    fragmentManager: FragmentManager,
    acceptButtonText: String,
    acceptButtonClickListener: (() -> Unit)? = null
) {
    LicensePopupDialog().apply {
        this.acceptButtonText = acceptButtonText
        this.acceptButtonClickListener = acceptButtonClickListener
    }.show(fragmentManager, LicensePopupDialog::class.java.simpleName)
}
