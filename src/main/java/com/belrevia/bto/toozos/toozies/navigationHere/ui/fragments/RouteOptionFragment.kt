/*
 * Shows one route option: an icon and name for its transport mode, plus a line with the rounded
 * travel time and the length, all read from the arguments that createInstance puts in.
 * onCreateView reads those arguments, wires the Start button to routeOptionListener and fills the
 * views. onViewCreated runs after it and, when a prefilled address was passed and the fragment is
 * new, clicks Start once by itself. The listener is not part of the arguments, so whoever creates
 * the fragment must assign it; with none set, pressing Start does nothing.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.here.android.mpa.routing.RouteOptions
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.toozies.navigationHere.util.NavigationUtils

class RouteOptionFragment : Fragment() {

    companion object {
        private const val BUNDLE_KEY_TRANSPORT_MODE = "transportMode"
        private const val BUNDLE_KEY_DURATION = "duration"
        private const val BUNDLE_KEY_LENGTH = "length"
        private const val BUNDLE_KEY_PREFILLED_ADDRESS = "prefilledAddress"

        /**
         * Values go into a Bundle so they survive the fragment being recreated; a null
         * prefilledAddress turns off the automatic start.
         */
        fun createInstance(
            transportMode: RouteOptions.TransportMode,
            duration: Int,
            length: Int,
            prefilledAddress: String?
        ): RouteOptionFragment {
            return RouteOptionFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable(BUNDLE_KEY_TRANSPORT_MODE, transportMode)
                bundle.putInt(BUNDLE_KEY_DURATION, duration)
                bundle.putInt(BUNDLE_KEY_LENGTH, length)
                bundle.putString(BUNDLE_KEY_PREFILLED_ADDRESS, prefilledAddress)

                arguments = bundle
            }
        }
    }

    interface RouteOptionListener {
        fun onStartClicked()
    }

    var routeOptionListener: RouteOptionListener? = null

    private var btnStart: Button? = null

    /**
     * Stays true for this instance, so a later onViewCreated on the same fragment does not click
     * Start again.
     */
    private var autoStartDone = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prefilledAddress = requireArguments().get(BUNDLE_KEY_PREFILLED_ADDRESS)
        // The is String check also rejects the null that createInstance may store, and
        // savedInstanceState == null skips the click when the fragment is restored.
        if (prefilledAddress is String && !autoStartDone && savedInstanceState == null) {
            autoStartDone = true
            // btnStart was set in onCreateView, which has already run, so this click reaches
            // routeOptionListener the same way a tap does.
            btnStart?.performClick()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_route_option, container, false)

        btnStart = rootView.findViewById(R.id.bStart)

        val ivIndicator: ImageView = rootView.findViewById(R.id.ivIndicator)
        val tvIndicator: TextView = rootView.findViewById(R.id.tvIndicator)
        val tvDetails: TextView = rootView.findViewById(R.id.tvDetails)

        val transportMode = arguments!!.get(BUNDLE_KEY_TRANSPORT_MODE) as RouteOptions.TransportMode
        val duration = arguments!!.get(BUNDLE_KEY_DURATION) as Int
        val length = arguments!!.get(BUNDLE_KEY_LENGTH) as Int

        btnStart?.setOnClickListener {
            routeOptionListener?.onStartClicked()
        }

        // Only car and pedestrian get an icon; every other mode keeps the image the layout sets.
        when (transportMode) {
            RouteOptions.TransportMode.CAR -> {
                ivIndicator.setImageResource(R.drawable.ic_directions_car_black_24dp)
            }
            RouteOptions.TransportMode.PEDESTRIAN -> {
                ivIndicator.setImageResource(R.drawable.ic_directions_walk_black_24dp)
            }
            else -> {
            }
        }

        tvIndicator.text = getNameOfTransportMode(transportMode)

        // Drops to whole minutes and adds one: 125 s gives 120 + 60 = 180, exactly 120 s also
        // gives 180, and 0 gives 60.
        val roundedDuration = duration / 60 * 60 + 60

        tvDetails.text = "${NavigationUtils.formatSeconds(roundedDuration)} \u2022 ${NavigationUtils.formatMetres(length)}"

        return rootView
    }

    private fun getNameOfTransportMode(transportMode: RouteOptions.TransportMode) : CharSequence {
        return when (transportMode) {
            RouteOptions.TransportMode.PEDESTRIAN -> "Pedestrian"
            RouteOptions.TransportMode.CAR -> "Car"
            RouteOptions.TransportMode.PUBLIC_TRANSPORT -> "Public Transport"
            RouteOptions.TransportMode.TRUCK -> "Truck"
            RouteOptions.TransportMode.SCOOTER -> "Scooter"
            RouteOptions.TransportMode.BICYCLE -> "Bicycle"
            // UNDEFINED and the else branch both yield "Undefined", so any unlisted mode still
            // gets a label.
            RouteOptions.TransportMode.UNDEFINED -> "Undefined"
            else -> "Undefined"
        }
    }
}
