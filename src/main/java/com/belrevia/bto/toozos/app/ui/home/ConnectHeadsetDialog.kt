/*
 * A dialog offering three choices, connect, later and never again, each forwarding to a callback
 * the host assigns. A button whose callback is null does nothing. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.belrevia.bto.toozos.app.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.belrevia.bto.toozos.databinding.FragmentConnectHeadsetBinding
import com.belrevia.bto.toozos.extensions.setLayout

class ConnectHeadsetDialog : DialogFragment() {
    /**
     * These callbacks are plain properties and are not saved with the fragment, so after
     * recreation they stay null until the host assigns them again.
     */
    var onConnectHeadsetButtonClickListener: (() -> Unit)? = null
    var onLaterClickListener: (() -> Unit)? = null
    var onNeverAgainClickListener: (() -> Unit)? = null

    private var binding: FragmentConnectHeadsetBinding? = null

    override fun onStart() {
        super.onStart()
        // setLayout runs on every start, once the dialog's window exists.
        setLayout()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentConnectHeadsetBinding.inflate(inflater, container, false)
        // The `!!` holds because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUi()
    }

    private fun setupUi() {
        binding?.apply {
            // Each property is read at click time, so a callback assigned after the view is set up
            // still takes effect.
            connectHeadsetActionButton.setOnClickListener { onConnectHeadsetButtonClickListener?.invoke() }
            connectHeadsetLaterButton.setOnClickListener { onLaterClickListener?.invoke() }
            connectHeadsetNeverAgainButton.setOnClickListener { onNeverAgainClickListener?.invoke() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references once the view is destroyed, while the
        // fragment itself may live on.
        binding = null
    }

}
