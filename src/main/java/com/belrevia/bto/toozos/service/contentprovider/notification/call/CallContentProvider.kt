/*
 * Builds a call notification card for the glasses from a PhoneState, a caller name and an optional
 * photo URI. Construction inflates a focus view and a prompt view, then fills the card's icon,
 * color and title. sendViews runs on registration success and again from update; it renders both
 * views to frame bytes and adds or updates the card in the StackManager. removeCard takes the card
 * off the stack and deregisters the provider through the listener. Most interface callbacks here
 * do nothing.
 */
package com.belrevia.bto.toozos.service.contentprovider.notification.call

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.View

import androidx.core.content.ContextCompat

import com.belrevia.bto.lib.protocol.message.data.Sensor
import com.belrevia.bto.lib.protocol.message.data.SensorOfInterest
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.common.AppId
import com.belrevia.bto.toozos.service.contentprovider.ContentProviderType
import com.belrevia.bto.toozos.service.contentprovider.IContentProvider
import com.belrevia.bto.toozos.service.contentprovider.NotificationContentProviderListener
import com.belrevia.bto.toozos.service.contentprovider.stack.Card
import com.belrevia.bto.toozos.service.contentprovider.stack.StackManager
import com.belrevia.bto.toozos.util.DrawableUtil

import timber.log.Timber

import tooz.bto.toozifier.audio.AudioChunk
import tooz.bto.toozifier.button.Button
import tooz.bto.toozifier.frame.FrameUtil

class CallContentProvider(
    private val context: Context,
    private val stackManager: StackManager,
    private val notificationContentProviderListener: NotificationContentProviderListener,
    private val caller: String,
    private val photoUri: String?,
    private val phoneState: PhoneState
) : IContentProvider {
    /**
     * Both views are set in initViews and replaced on each update; sendViews sends nothing while
     * either is null.
     */
    private var callNotificationFocusView: View? = null
    private var callNotificationPromptView: View? = null
    final override val myContentProviderType: ContentProviderType = ContentProviderType.NOTIFICATION
    final override var lastFrame: ByteArray? = null
    override val isReadyToTakeControl = true
    override val appId = AppId("com.belrevia.bto.toozos", context.getString(R.string.app_name))

    override fun onRegistrationSuccess() {
        sendViews()
    }

    /**
     * This must stay above the init block: initializers run in source order, and initViews writes
     * to card.
     */
    override val card = Card(CALL_CONTENT_PROVIDER_ID, color = Color.parseColor(COLOR))

    override val isTemporary = true
    override val durationOfControl = CALL_NOTIFICATION_DURATION

    override fun onSensorRequestAccepted() {}
    override fun onSensorRequestReceived(sensorList: Set<SensorOfInterest>) {}
    override fun sendSupportedSensorsList(supportedSensors: List<tooz.bto.toozifier.sensors.Sensor>) {}
    override fun sendSensorData(sensors: List<Sensor>) {}
    override fun onGlassesConnected() {}
    override fun onGlassesReleaseFailure(errorCode: Int) {}
    override fun onGlassesDisconnected() {}
    override fun onInControl() {}
    override fun onControlDenied(errorCode: Int, errorDescription: String) {}
    override fun onControlTakenAway() {}
    override fun onStartAudioRequestApproved() {}
    override fun onAudioPacketReceived(chunk: AudioChunk) {}
    override fun onAudioError(code: Int, description: String) {}
    override fun onAudioStopped() {}
    override fun onStopAudioRequestApproved() {}
    override fun onFrameReceived(frameId: Int) {}
    override fun onControlReleased() {}
    override fun onControlTemporarilyInterrupted(duration: Long) {}
    override fun onRegistrationDenied(errorCode: Int, errorDescription: String) {}
    override fun onDeregistrationSuccess() {}
    override fun onDeregistrationFailure(errorCode: Int, errorDescription: String) {}
    override fun onFrameDenied(frameId: Int, errorCode: Int, errorDescription: String) {}
    override fun onFrameDisplayed(frameId: Int, delay: Long) {}
    override fun onNotificationDisplayed() {}
    override fun onButtonEvent(button: Button) {}
    /**
     * The provider handles no back events, and other providers may interrupt this notification.
     */
    override fun canHandleBackEvent() = false
    override fun canBeInterrupted() = true


    init {
        initViews()
    }

    private fun initViews() {
        // The first matching flag wins, so a state with both isIncomingCall and isAnsweringCall
        // set shows incoming_call.
        val contentText = when {
            phoneState.isIncomingCall -> context.getString(R.string.incoming_call)
            phoneState.isOutgoingCall -> context.getString(R.string.outgoing_call)
            phoneState.isAnsweringCall -> context.getString(R.string.in_call)
            phoneState.callEnded() -> context.getString(R.string.call_ended)
            else -> context.getString(R.string.call)
        }

        // Answering is tested before outgoing here. A state with both flags set therefore gets
        // ic_phone_in_call, while the text above reads outgoing_call.
        val drawableId = when {
            phoneState.isIncomingCall -> R.drawable.ic_calling
            phoneState.isAnsweringCall -> R.drawable.ic_phone_in_call
            phoneState.isOutgoingCall -> R.drawable.ic_calling
            phoneState.callEnded() -> R.drawable.ic_call_ended
            else -> R.drawable.ic_calling
        }

        // Only the ended state is red; every other branch, including else, is green.
        val circle = when {
            phoneState.isIncomingCall -> R.color.call_prompt_green
            phoneState.isAnsweringCall -> R.color.call_prompt_green
            phoneState.isOutgoingCall -> R.color.call_prompt_green
            phoneState.callEnded() -> R.color.call_prompt_red
            else -> R.color.call_prompt_green
        }

        // Resolves the resource id to a color int, which is used for both the title text and the
        // card headline.
        val circleColor = ContextCompat.getColor(context, circle)
        val callNotificationFocusView = CallNotificationFocusView(context)
        callNotificationFocusView.titleView.text = contentText
        callNotificationFocusView.titleView.setTextColor(circleColor)
        callNotificationFocusView.messagePreviewView.text = caller
        // With a photo, only the round image view is made visible; without one, only the state
        // icon is. The other view keeps its layout visibility.
        if (photoUri != null) {
            callNotificationFocusView.imageView.setImageURI(Uri.parse(photoUri))
            callNotificationFocusView.imageView.visibility = View.VISIBLE
        } else {
            callNotificationFocusView.iconView.setImageResource(drawableId)
            callNotificationFocusView.iconView.visibility = View.VISIBLE
        }

        // The field is assigned only after the view is filled, replacing any view built by an
        // earlier call.
        this.callNotificationFocusView = callNotificationFocusView


        val callNotificationPromptView = CallNotificationPromptView(context)
        callNotificationPromptView.messagePreviewView.text = caller
        if (photoUri != null) {
            // The prompt view has one image slot, so the photo and the fallback icon both go to
            // iconView.
            callNotificationPromptView.iconView.setImageURI(Uri.parse(photoUri))
        } else {
            callNotificationPromptView.iconView.setImageResource(drawableId)
        }

        this.callNotificationPromptView = callNotificationPromptView

        // A NullPointerException while building the icon is logged and caught. The card then keeps
        // the icons it already had, and the rest of the setup still runs.
        try {
            val icon = DrawableUtil.convertDrawableToByteArray(
                ContextCompat.getDrawable(
                    context,
                    drawableId
                ),
                100
            )

            card.cardIcon = icon
            card.launcherIcon = icon
        } catch (ex: NullPointerException) {
            Timber.e("Error generating card icon for DND Notification: $ex")
        }

        card.headlineColor = circleColor
        // The card title tells only ended from any other state, unlike the more detailed
        // contentText in the focus view.
        card.cardTitle = when {
            phoneState.callEnded() -> {context.getString(R.string.call_ended)}
            else -> {context.getString(R.string.call)}
        }
    }

    private fun sendViews() {
        val callNotificationFocusViewBytes =
            this.callNotificationFocusView?.let { FrameUtil.getFocusFrameBytes(it) }
        // The prompt view is also rendered with getFocusFrameBytes.
        val callNotificationPromptViewBytes =
            this.callNotificationPromptView?.let { FrameUtil.getFocusFrameBytes(it) }

        // Nothing is sent unless both frames exist. The card is added the first time and updated
        // after that, so repeated calls don't add it twice.
        if (callNotificationFocusViewBytes != null && callNotificationPromptViewBytes != null) {
            card.focusView = callNotificationFocusViewBytes
            card.promptView = callNotificationPromptViewBytes

            if (!stackManager.contains(this.card)) {
                stackManager.addCard(this.card, true)
            } else {
                stackManager.updateCard(this.card)
            }
        }
    }

    /**
     * The card is removed only if the stack holds it, but the provider is deregistered in every
     * case.
     */
    fun removeCard() {
        if (stackManager.contains(this.card)) {
            stackManager.removeCard(this.card)
        }

        notificationContentProviderListener.deregisterContentProvider(this)
    }

    /**
     * Rebuilds both views from phoneState's current flags and the same caller and photo, then
     * pushes the new frames.
     */
    fun update() {
        initViews()
        sendViews()
    }

    companion object {
        /**
         * This is the id of the card this provider puts on the stack.
         */
        const val CALL_CONTENT_PROVIDER_ID = "callContentProvider"
        private const val COLOR = "#686F82"
        const val CALL_NOTIFICATION_DURATION = 3000L
    }
}
