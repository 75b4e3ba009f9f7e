/*
 * Shows a bottom sheet summing up a finished navigation: elapsed minutes, distance in kilometres
 * and average speed in km/h, all worked out from the distance and duration in the fragment's
 * arguments. createAndShow packs these values into a Bundle, attaches it and calls the overridden
 * show, which commits while allowing state loss. The finish button dismisses the sheet and then
 * notifies the optional listener.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.ui.fragments

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belrevia.bto.toozos.R

class NavigationFinishBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var timeValueTextView: TextView
    private lateinit var speedValueTextView: TextView
    private lateinit var distanceValueTextView: TextView

    private lateinit var finishButton: View

    /**
     * The listener is not saved, so a recreated sheet has none until the caller sets it again.
     */
    var finishClickListener: FinishClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_navigation_finished, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        timeValueTextView = view.findViewById(R.id.timeValueTextView)
        speedValueTextView = view.findViewById(R.id.speedValueTextView)
        distanceValueTextView = view.findViewById(R.id.distanceValueTextView)

        finishButton = view.findViewById(R.id.finishButton)

        finishButton.setOnClickListener {
            dismissAllowingStateLoss()
            finishClickListener?.onFinishClicked()
        }

        // Without arguments, for example when the sheet is not built through createAndShow, the
        // text views keep the text from the layout.
        arguments?.let {
            // The duration is in milliseconds: 1,800,000 ms / 1000 / 60 = 30.0 minutes.
            val durationMinutes = it.getLong(BUNDLE_KEY_DURATION) / 1000.0 / 60.0
            val distanceMeters = it.getFloat(BUNDLE_KEY_DISTANCE)
            val distanceKilometers = distanceMeters / 1000.0f
            // Kilometres divided by hours: 5000 m gives 5.0 km, 30 min gives 0.5 h, so 10.0 km/h.
            // A zero duration gives Infinity, or NaN if the distance is also zero, and that value
            // is formatted as it is.
            val averageSpeedKilometers = distanceKilometers / (durationMinutes / 60)

            // The value is formatted to two decimals using the default locale, for example 30.00.
            timeValueTextView.text = "%.2f".format(durationMinutes)

            distanceValueTextView.text = "%.2f".format(distanceMeters / 1000.0)

            val kmhString = SpannableString(" km/h")
            // The span covers all five characters of " km/h" and sets them to an absolute size of
            // 40 pixels.
            kmhString.setSpan(AbsoluteSizeSpan(40), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            // TextUtils.concat keeps the size span, which plain string concatenation would drop.
            speedValueTextView.text = TextUtils.concat(
                "%.2f".format(averageSpeedKilometers),
                kmhString
            )
        }
    }

    companion object {
        const val BUNDLE_KEY_DISTANCE = "distance"
        const val BUNDLE_KEY_DURATION = "duration"

        fun createAndShow(
            fragmentManager: FragmentManager,
            distance: Float,
            duration: Long
        ): NavigationFinishBottomSheetFragment {
            val fragment = NavigationFinishBottomSheetFragment()

            val bundle = Bundle()
            bundle.putFloat(BUNDLE_KEY_DISTANCE, distance)
            bundle.putLong(BUNDLE_KEY_DURATION, duration)

            fragment.arguments = bundle
            fragment.show(fragmentManager, "navigationFinished")
            return fragment
        }

    }

    interface FinishClickListener {
        fun onFinishClicked()
    }

    /**
     * Unlike the base show, which commits normally, this commits while allowing state loss, so
     * showing the sheet after the host's state is saved does not throw.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction: FragmentTransaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }
}
