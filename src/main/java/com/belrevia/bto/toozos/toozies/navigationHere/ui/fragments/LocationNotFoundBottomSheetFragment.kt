/*
 * Shows a bottom sheet saying the location could not be found. It offers a button that opens the
 * system location settings and a close control. Both controls dismiss the sheet, and the enable
 * button first launches the settings screen. createAndShow creates the sheet and shows it under
 * the tag "locationNotFound".
 */
package com.belrevia.bto.toozos.toozies.navigationHere.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belrevia.bto.toozos.R

class LocationNotFoundBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Both views are lateinit and assigned in onViewCreated, so reading them before the view
     * exists throws.
     */
    private lateinit var enableLocationButton: TextView

    private lateinit var closeImageView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_location_not_found, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        enableLocationButton = view.findViewById(R.id.enableLocationButton)
        closeImageView = view.findViewById(R.id.closeImageView)

        enableLocationButton.setOnClickListener {
            // The settings screen is started before the dismiss, while the fragment is still
            // attached, because a fragment's startActivity needs a host.
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            dismissAllowingStateLoss()
        }

        closeImageView.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        const val TAG = "locationNotFound"

        fun createAndShow(fragmentManager: FragmentManager): LocationNotFoundBottomSheetFragment {
            val locationNotFoundBottomSheetFragment = LocationNotFoundBottomSheetFragment()
            locationNotFoundBottomSheetFragment.show(fragmentManager, TAG)
            return locationNotFoundBottomSheetFragment
        }

    }
}
