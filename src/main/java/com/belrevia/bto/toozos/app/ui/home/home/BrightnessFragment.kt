/*
 * Shows a brightness card for the glasses, with a seek bar and an auto-brightness switch, placed
 * by a guideline percent and a card width that createInstance stores in the arguments.
 * onViewCreated registers deviceCallbackListenerImp with the connectivity manager and sends status
 * and configuration requests, and keeps the seek bar disabled until the first onBrightnessChanged
 * callback. That callback enables the bar, mirrors the auto flag on the switch, fills in the bar
 * once and fades the card in. Releasing the bar sends its value, a switch click flips the auto
 * state stored in glassParameters, a click on root goes to brightnessEventListener, and onDestroy
 * unregisters the callback.
 */
package com.belrevia.bto.toozos.app.ui.home.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Guideline
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.persistance.preferences.GlassParameters
import com.belrevia.bto.toozos.common.message.GlassInfoMessage
import com.belrevia.bto.toozos.listeners.DeviceCallbackListenerImp
import com.belrevia.bto.toozos.managers.MessageCommunicator
import com.belrevia.bto.toozos.managers.connectivity.ConnectivityManager
import dagger.android.support.DaggerFragment
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class BrightnessFragment : DaggerFragment() {

    @Inject
    lateinit var glassParameters: GlassParameters

    @Inject
    lateinit var messageCommunicator: MessageCommunicator

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    private val onDestroyDisposables = CompositeDisposable()


    private lateinit var widgetContainer: View
    private lateinit var cardView: View
    private lateinit var guideline: Guideline
    private lateinit var root: View
    private lateinit var sbBrightness: SeekBar
    private lateinit var switchCompat: SwitchCompat

    /**
     * Set once the first reported brightness has been copied into the seek bar, so later callbacks
     * leave the user's position alone.
     */
    private var seekBarInitialised: Boolean = false
    /**
     * Becomes true only inside the switch click handler, so until the first click every brightness
     * callback assigns the click listener again, replacing the previous one.
     */
    private var listenerIsSet: Boolean = false

    /**
     * Optional; when it is null, clicks on root do nothing.
     */
    var brightnessEventListener: BrightnessEventListener? = null

    private val deviceCallbackListenerImp: DeviceCallbackListenerImp = object : DeviceCallbackListenerImp() {

        override fun onglassInfoReceived(glassInfoMessage: GlassInfoMessage) {
            Timber.d("Glasses info received: $glassInfoMessage")
        }

        // Touches views, so it relies on onCreateView having assigned the lateinit fields before
        // the registration in onViewCreated.
        override fun onBrightnessChanged(brightness: Int, autoBrightness: Boolean) {
            switchCompat.isChecked = autoBrightness
            sbBrightness.isEnabled = true

            // Whether to fill in the bar depends on the stored flag in glassParameters, not on the
            // autoBrightness argument.
            if (!glassParameters.autoBrightnessState && !seekBarInitialised) {
                sbBrightness.progress = brightness
                seekBarInitialised = true
            }
            // Fades the card to full opacity over 500 ms; the end listener sets alpha to 1 in case
            // the animation ends early.
            cardView.animate().alpha(1f).setDuration(500).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    cardView.alpha = 1f
                }
            })
            if (!listenerIsSet) {
                switchCompat.setOnClickListener {
                    // Sends the negated state before storing it, so the sent and stored values
                    // match: stored false sends true, then stores true.
                    messageCommunicator.toggleAutoBrightness(!glassParameters.autoBrightnessState)
                    glassParameters.autoBrightnessState = !glassParameters.autoBrightnessState
                    messageCommunicator.sendUpdatedLastFrame()
                    listenerIsSet = true
                }
            }
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_brightness, container, false)

        guideline = rootView.findViewById(R.id.guideline)
        root = rootView.findViewById(R.id.root)
        cardView = rootView.findViewById(R.id.card_view)
        widgetContainer = rootView.findViewById(R.id.container)
        sbBrightness = rootView.findViewById(R.id.sbBrightness)
        switchCompat = rootView.findViewById(R.id.switchCompat)

        // Both are null when the fragment has no arguments, which keeps the layout defaults; an
        // existing bundle without the key gives 0f.
        val percent = arguments?.getFloat(KEY_PERCENT)
        val width = arguments?.getFloat(KEY_WIDTH)

        percent?.let { guideline.setGuidelinePercent(it) }
        // The float width is cut to an Int, so 312.8f becomes 312.
        width?.let { cardView.layoutParams.width = it.toInt() }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        root.setOnClickListener {
            brightnessEventListener?.onOutsideClicked()
        }

        // The listener is registered before the requests are sent.
        connectivityManager.addDeviceCallbackListener(deviceCallbackListenerImp)
        messageCommunicator.updateStatus()
        messageCommunicator.requestConfiguration()
        sbBrightness.isEnabled = false

        setUpListeners()

    }


    override fun onDestroy() {
        // Stops the connectivity manager from calling into this fragment's views after it is
        // destroyed.
        connectivityManager.removeDeviceCallbackListener(deviceCallbackListenerImp)
        onDestroyDisposables.clear()
        super.onDestroy()
    }

    private fun setUpListeners(){

        sbBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so setting the progress in onBrightnessChanged also clears the
            // stored auto flag.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Any brightness adjustment turns the auto brightness mode off
                glassParameters.autoBrightnessState = false
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                messageCommunicator.sendUpdatedLastFrame()
            }
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Only the value at release is sent, not every step of the drag.
                messageCommunicator.sendBrightnessUpdate(seekBar.progress)
            }
        })
    }


    companion object {
        private const val KEY_PERCENT = "percent"
        private const val KEY_WIDTH = "width"

        interface BrightnessEventListener {
            fun onOutsideClicked()
        }

        /**
         * percent goes to the guideline and width to the card's layout width.
         */
        fun createInstance(percent: Float, width: Float): BrightnessFragment {
            return BrightnessFragment().apply {
                arguments = Bundle().apply {
                    putFloat(KEY_PERCENT, percent)
                    putFloat(KEY_WIDTH, width)
                }
            }
        }
    }
}
