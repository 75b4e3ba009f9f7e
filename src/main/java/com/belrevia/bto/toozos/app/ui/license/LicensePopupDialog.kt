/*
 * Shows a dialog whose web view loads the bundled privacy.html asset. Its button, labeled with
 * acceptButtonText or a default string, runs acceptButtonClickListener and then dismisses the
 * dialog. Both properties are read only in onViewCreated, so callers must set them before the view
 * is created.
 */
package com.belrevia.bto.toozos.app.ui.license

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.databinding.PopupPrivacyBinding
import com.belrevia.bto.toozos.extensions.setLayout

class LicensePopupDialog : DialogFragment() {
    /**
     * Only non-null between onCreateView and onDestroyView, so the fragment never holds a
     * destroyed view hierarchy.
     */
    private var binding: PopupPrivacyBinding? = null

    /**
     * Setting this after the view exists does not relabel the button.
     */
    var acceptButtonText: String? = null
    /**
     * When null, a click only dismisses the dialog.
     */
    var acceptButtonClickListener: (() -> Unit)? = null

    override fun onStart() {
        super.onStart()
        setLayout()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PopupPrivacyBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            acceptPrivacyButton.text =
                acceptButtonText ?: getString(R.string.accept_privacy_policy)
            privacyWebView.loadUrl("file:///android_asset/privacy.html")

            acceptPrivacyButton.setOnClickListener {
                acceptButtonClickListener?.invoke()
                // Runs after the listener, so the listener still executes while the dialog is
                // showing.
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
