/*
 * Shows a short-lived card on the glasses that announces a change of do-not-disturb mode.
 * Construction builds the Card and inflates focus and prompt views from the current DND state.
 * onRegistrationSuccess renders both views to frame bytes and adds or updates the card on the
 * StackManager. A timer then removes the card and deregisters this provider after
 * durationOfControl milliseconds. update() rebuilds and resends the views, which restarts that
 * timer. The callbacks for buttons, audio, sensors and frames are empty.
 */
package com.belrevia.bto.toozos.service.contentprovider.notification

import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat

import com.belrevia.bto.lib.protocol.message.data.Sensor
import com.belrevia.bto.lib.protocol.message.data.SensorOfInterest
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.persistance.preferences.DoNotDisturbModeParameters
import com.belrevia.bto.toozos.common.AppId
import com.belrevia.bto.toozos.service.contentprovider.ContentProviderType
import com.belrevia.bto.toozos.service.contentprovider.IContentProvider
import com.belrevia.bto.toozos.service.contentprovider.NotificationContentProviderListener
import com.belrevia.bto.toozos.service.contentprovider.stack.Card
import com.belrevia.bto.toozos.service.contentprovider.stack.StackManager
import com.belrevia.bto.toozos.util.DrawableUtil

import java.util.Timer
import java.util.TimerTask

import timber.log.Timber

import tooz.bto.toozifier.audio.AudioChunk
import tooz.bto.toozifier.button.Button
import tooz.bto.toozifier.frame.FrameUtil

/**
 * ContentProvider that handles displaying a toast on the glasses when toozie changes the
 * state of do not disturb mode.
 */
class DndModeChangedContentProvider(
    private val context: Context,
    private val stackManager: StackManager,
    private val doNotDisturbModeParameters: DoNotDisturbModeParameters,
    private val notificationContentProviderListener: NotificationContentProviderListener
) : IContentProvider {

    override val myContentProviderType = ContentProviderType.NOTIFICATION
    override var lastFrame : ByteArray? = null
    override val isReadyToTakeControl = true

    override fun onButtonEvent(button: Button) {}
    override fun onAudioPacketReceived(chunk: AudioChunk) {}
    override fun sendSensorData(sensors: List<Sensor>) {}
    override fun sendSupportedSensorsList(supportedSensors: List<tooz.bto.toozifier.sensors.Sensor>) {}
    override fun onGlassesDisconnected() {}
    override fun onGlassesReleaseFailure(errorCode: Int) {}

    override val appId = AppId("com.belrevia.bto.toozos", context.getString(R.string.app_name))

    /**
     * Assigned once in init, but its icons and views are overwritten on every initViews and
     * sendViews call.
     */
    override val card: Card

    override fun onControlTemporarilyInterrupted(duration: Long) {}
    override fun onControlReleased() {}
    override fun onStartAudioRequestApproved() {}
    override fun onStopAudioRequestApproved() {}
    override fun onFrameDisplayed(frameId: Int, delay: Long) {}
    override fun onFrameDenied(frameId: Int, errorCode: Int, errorDescription: String) {}
    override fun onControlDenied(errorCode: Int, errorDescription: String) {}
    override fun onAudioStopped() {}
    override fun onSensorRequestAccepted() {}
    override fun onSensorRequestReceived(sensorList: Set<SensorOfInterest>) {}
    override fun onNotificationDisplayed() {}
    override fun onFrameReceived(frameId: Int){}
    override fun onAudioError(code: Int, description: String) {}
    override fun onGlassesConnected() {}
    override fun onControlTakenAway() {}
    override fun onInControl() {}
    override fun canBeInterrupted() = true
    override fun canHandleBackEvent() = false

    /**
     * Temporary with a 3000 ms control time; removeCardDelayed reuses this value as its delay, so
     * the card leaves the stack 3 s after the latest send.
     */
    override val isTemporary = true
    override val durationOfControl = 3000L
    /**
     * Views are first sent here, not in the constructor, so the card reaches the stack only after
     * registration succeeds.
     */
    override fun onRegistrationSuccess() = sendViews()

    override fun onRegistrationDenied(errorCode: Int, errorDescription: String) {}
    override fun onDeregistrationFailure(errorCode: Int, errorDescription: String) {}
    override fun onDeregistrationSuccess() {}

    /**
     * Set by initViews during init and replaced on each update; sendViews reads whatever was built
     * last.
     */
    private var dndModeChangedNotificationFocusView: View? = null
    private var dndModeChangedNotificationPromptView: View? = null
    /**
     * The pending removal task and its Timer are kept so that a new send can cancel the previous
     * countdown.
     */
    private var removeCardTimer: TimerTask? = null
    private var removeCardTimerThread: Timer? = null

    init {
        val parseColor = Color.parseColor(COLOR)
        val icon = DrawableUtil.convertDrawableToByteArray(context, R.drawable.ic_homescreen_icon, 100)

        // The card must exist before initViews runs, because initViews writes its cardIcon and
        // launcherIcon.
        card = Card(DND_MODE_CHANGED_CONTENT_PROVIDER_ID, "tooz", null,null, icon ,null, null, parseColor, null)

        initViews()
    }


    private fun initViews() {
        val titleName = context.getString(R.string.homescreen_dnd_on) // is the same in dnd and normal mode
        // The DND state is read when the views are built, so the text matches the parameters as
        // they stand at init or update time.
        val dndEnabled = doNotDisturbModeParameters.isDndEnabled()
        val notificationPreviewTxt = context.getString(if (dndEnabled) R.string.dnd_on_notification else R.string.dnd_off_notification)
        val notificationIcon = if (dndEnabled) R.drawable.ic_dnd_off else R.drawable.ic_dnd_on

        val dndModeChangedNotificationFocusView = DndModeChangedNotificationFocusView(context)
        dndModeChangedNotificationFocusView.titleView.text = titleName
        dndModeChangedNotificationFocusView.messagePreviewView.text = notificationPreviewTxt
        dndModeChangedNotificationFocusView.iconView.setImageResource(notificationIcon)
        this.dndModeChangedNotificationFocusView = dndModeChangedNotificationFocusView

        val dndModeChangedNotificationPromptView = DndModeChangedNotificationPromptView(context)
        dndModeChangedNotificationPromptView.titleView.text = titleName
        dndModeChangedNotificationPromptView.messagePreviewView.text = notificationPreviewTxt
        dndModeChangedNotificationPromptView.iconView.setImageResource(notificationIcon)
        this.dndModeChangedNotificationPromptView = dndModeChangedNotificationPromptView

        // A NullPointerException while converting the drawable is logged, and the card's icon
        // fields keep their earlier values.
        try {
            val cardIcon = DrawableUtil.convertDrawableToByteArray(ContextCompat.getDrawable(context, R.drawable.ic_tooz_icon_white), 100)
            card.cardIcon = cardIcon
            card.launcherIcon = cardIcon
        } catch (e: NullPointerException) {
            Timber.e("Error generating card icon for DND Notification: $e")
        }
    }

    private fun sendViews() {
        // Both views are rendered with getFocusFrameBytes, so the prompt view is produced as a
        // focus frame too.
        val focusViewBytes = dndModeChangedNotificationFocusView?.let { FrameUtil.getFocusFrameBytes(it) }
        val promptViewBytes = dndModeChangedNotificationPromptView?.let { FrameUtil.getFocusFrameBytes(it) }

        if (focusViewBytes != null && promptViewBytes != null) {
            card.focusView = focusViewBytes
            card.promptView = promptViewBytes
            // The first send adds the card and later sends update it in place, so a repeated
            // update() does not add it a second time.
            if (!stackManager.contains(card)) {
                stackManager.addCard(card, true)
            } else {
                stackManager.updateCard(card)
            }
            removeCardDelayed()
        }
    }

    private fun removeCardDelayed() {
        // Cancelling both the old task and its Timer lets only the newest countdown fire; each
        // call then starts a fresh non-daemon Timer thread.
        removeCardTimer?.cancel()
        removeCardTimerThread?.cancel()
        val timer = Timer(false)
        val task = object : TimerTask() {
            override fun run() {
                // The card may already be off the stack, so removal is guarded, but deregistration
                // runs either way. Cancelling the timer inside run ends its thread after this
                // one-shot task.
                if (stackManager.contains(card)){
                    stackManager.removeCard(card)
                }
                notificationContentProviderListener.deregisterContentProvider(this@DndModeChangedContentProvider)
                timer.cancel()
            }
        }
        timer.schedule(task, durationOfControl)
        removeCardTimer = task
        removeCardTimerThread = timer
    }

    /**
     * Rebuilds the views from the current DND state and resends them, which also resets the 3000
     * ms removal countdown.
     */
    fun update() {
        initViews()
        sendViews()
    }

    companion object {
        private const val COLOR = "#686F82"
        private const val DND_MODE_CHANGED_CONTENT_PROVIDER_ID = "dndModeChanged"
    }
}
