/*
 * Shows one app's notifications as a single card on the glasses, with a prompt frame for the
 * newest message and a pageable focus frame for all stored messages. onRegistrationSuccess
 * inflates the views, adds the card and runs the filter check, which may prompt the card. Later
 * messages arrive through addNotification followed by updateView, and button presses page through
 * the list. notificationsList, notificationPosition, notificationIsRead and timer are shared by
 * these paths. Once the card is selected or redrawn while selected, a 60-second timer asks the
 * listener to deregister this provider.
 */
package com.belrevia.bto.toozos.service.contentprovider.notification

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.belrevia.bto.lib.protocol.message.data.Sensor
import com.belrevia.bto.lib.protocol.message.data.SensorOfInterest
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.notifications.AppNotificationsListManager
import com.belrevia.bto.toozos.app.persistance.preferences.DoNotDisturbModeParameters
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters
import com.belrevia.bto.toozos.common.AppId
import com.belrevia.bto.toozos.extensions.makeGone
import com.belrevia.bto.toozos.extensions.makeVisible
import com.belrevia.bto.toozos.service.contentprovider.ContentProviderType
import com.belrevia.bto.toozos.service.contentprovider.IContentProvider
import com.belrevia.bto.toozos.service.contentprovider.NotificationContentProviderListener
import com.belrevia.bto.toozos.service.contentprovider.stack.Card
import com.belrevia.bto.toozos.service.contentprovider.stack.StackManager
import com.belrevia.bto.toozos.util.DrawableUtil

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.Timer
import kotlin.concurrent.schedule

import timber.log.Timber

import tooz.bto.toozifier.audio.AudioChunk
import tooz.bto.toozifier.button.Button
import tooz.bto.toozifier.frame.FrameUtil

/**
 * The constructor's title, text and icon are read only in initView, where they become the first
 * stored item and the card icon.
 */
class NotificationContentProvider(
    private val context: Context,
    private val stackManager: StackManager,
    private var packageName: String?,
    private var title: String,
    private var text: String,
    private var icon: Drawable?,
    private var appName: String?,
    private val notificationContentProviderListener: NotificationContentProviderListener,
    private val appNotificationsListManager: AppNotificationsListManager,
    private val doNotDisturbModeParameters: DoNotDisturbModeParameters,
    private val settingsParameters: SettingsParameters
) : IContentProvider {
    companion object {
        private const val TAG = "NotificationContentProvider"
        /**
         * Delay in milliseconds (60 s) before the timer asks for deregistration.
         */
        private const val timerDelay: Long = 60000
    }

    override val isReadyToTakeControl = false
    override val isTemporary = false
    override var lastFrame: ByteArray? = null

    /**
     * Read from the end: index size - 1 - notificationPosition is shown, so position 0 shows the
     * last element.
     */
    private var notificationsList = ArrayList<NotificationItem>()
    lateinit var notificationFocusView: View
    lateinit var notificationPromptView: View
    lateinit var titleTextView: TextView
    lateinit var focusViewTitle: TextView
    lateinit var promptViewTitle: TextView
    lateinit var descriptionTextView: TextView
    lateinit var paging: TextView
    lateinit var promptviewMessage: TextView
    lateinit var notificationIcon: ImageView
    /**
     * Both latest fields are first set in initView, and reading them earlier throws because they
     * are lateinit.
     */
    lateinit var latestNotificationTitle: String
    lateinit var latestNotiicationText: String

    var doNotShowOnGlasses: Boolean = false
    var isAlertNotification: Boolean = false
    /**
     * Cleared by updateView and set by onCardSelected, so selecting the card again with no new
     * content does not restart the timer.
     */
    private var notificationIsRead: Boolean = false
    /**
     * Zero-based page index, shown to the user as notificationPosition + 1.
     */
    private var notificationPosition = 0

    var unreadNotificationCount = 0

    /**
     * Built once at construction from the packageName and appName passed in.
     */
    override val appId: AppId = AppId(packageName, appName)

    override val card: Card =
        Card(
            cardTitle = appName,
            appId = appId,
            color = ContextCompat.getColor(context, R.color.card_color)
        )
    private var disposable: Disposable? = null

    override val durationOfControl: Long = 5000

    private val timerName = "notificationTimer"

    /**
     * Replaced on every start, because a cancelled java.util.Timer cannot schedule new tasks.
     */
    private var timer = Timer()

    /**
     * Must run before any other view access, since every view field is lateinit;
     * onRegistrationSuccess calls it first.
     */
    private fun initView() {
        latestNotificationTitle = title
        latestNotiicationText = text

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        notificationFocusView = inflater.inflate(R.layout.notification_focus_view, null)
        paging = notificationFocusView.findViewById(R.id.paging)
        focusViewTitle = notificationFocusView.findViewById(R.id.notification_title_text_view)
        titleTextView = notificationFocusView.findViewById(R.id.title_text_view)
        descriptionTextView = notificationFocusView.findViewById(R.id.description_text_view)
        notificationIcon = notificationFocusView.findViewById(R.id.notification_icon)
        notificationIcon.setImageDrawable(icon)

        notificationPromptView = inflater.inflate(R.layout.notification_prompt_view, null)
        promptViewTitle = notificationPromptView.findViewById(R.id.title)
        promptviewMessage = notificationPromptView.findViewById(R.id.message_preview)
        val iconByteArray = DrawableUtil.convertDrawableToByteArray(icon, 100)
        card.cardIcon = iconByteArray
        card.launcherIcon = iconByteArray

        // The first item raises unreadNotificationCount to 1, and updateView(false) renders the
        // frames without pushing an update for a card not yet added.
        addNotification(title, text)
        updateView(false)
    }

    /**
     * The paging text is refreshed only while this card is selected, and the card is prompted only
     * when it is not already selected.
     */
    private fun requestPrompt() {
        val selectedCard = stackManager.selectedCard
        if (selectedCard?.cardId == card.cardId) {
            paging.text = "${notificationPosition + 1}/${notificationsList.size}"
        }
        stackManager.updateCard(card)
        if (!stackManager.isCardSelected(card)) {
            stackManager.promptCard(card)
        }
    }

    /**
     * Alert notifications skip filtering. All others are checked against the stored per-app data
     * through the flag, do-not-disturb and settings filters, and the card is prompted only if all
     * of them allow it.
     */
    fun checkIfNotificationIsAllowed() {
        if (isAlertNotification) {
            requestPrompt()
            return
        }
        // The disposable is kept so onDeregistrationSuccess can cancel a pending check; each call
        // replaces the previous reference.
        disposable = appNotificationsListManager.getStoredData(false).subscribeOn(AndroidSchedulers.mainThread()).observeOn(
            AndroidSchedulers.mainThread())
            .flatMap { appNotificationsInfoList ->
                val filterBy = FilterBy(
                    Flag(doNotShowOnGlasses),
                    DoNotDisturb(
                        appNotificationsInfoList,
                        doNotDisturbModeParameters
                    ),
                    Settings(
                        appNotificationsInfoList,
                        settingsParameters
                    )
                )
                // packageName must be non-null on this path or the !! throws inside the stream.
                val notificationIsAllowed = filterBy.allowsNotification(packageName!!)
                Maybe.just(notificationIsAllowed)
            }.subscribe {
                if (it) {
                    requestPrompt()
                }
            }
    }

    /**
     * With notify false, an unselected card is not updated in the stack. A selected card instead
     * gets its deregistration countdown restarted on every redraw.
     */
    fun updateView(notify: Boolean = true) {
        focusViewTitle.text = appName

        if (isAlertNotification) {
            promptViewTitle.makeVisible()
        } else {
            promptViewTitle.makeGone()
        }

        promptViewTitle.text = latestNotificationTitle
        promptviewMessage.text = latestNotiicationText

        // Example: with items [A, B, C] and position 0 the index is 3 - 1 - 0 = 2, showing C; with
        // position 2 it shows A.
        titleTextView.text = notificationsList[notificationsList.size - 1 - notificationPosition].title
        descriptionTextView.text = notificationsList[notificationsList.size - 1 - notificationPosition].text
        paging.text = "${notificationPosition + 1}/${notificationsList.size}"
        card.focusView = FrameUtil.getFocusFrameBytes(notificationFocusView)
        card.promptView = FrameUtil.getPromptFrameBytes(notificationPromptView)
        notificationIsRead = false
        stopTimer()
        if (stackManager.isCardSelected(card)) {
            startTimer()
        } else if (notify) {
            stackManager.updateCard(card)
        }
    }

    /**
     * Only stores the item. Callers must call updateView to redraw the frames.
     */
    fun addNotification(title: String, text: String) {
        unreadNotificationCount += 1
        latestNotificationTitle = title
        latestNotiicationText = text
        val selectedCard = stackManager.selectedCard
        // While the card is selected, inserting at the front keeps the visible item in place. With
        // [A, B, C] at position 0 showing C, adding D gives [D, A, B, C], and index 4 - 1 - 0 = 3
        // still shows C. When the card is not selected, appending makes D the item shown at
        // position 0.
        if (selectedCard?.cardId == card.cardId) {
            notificationsList.add(0, NotificationItem(title, text))
        } else {
            notificationsList.add(NotificationItem(title, text))
        }
    }

    override val myContentProviderType = ContentProviderType.NOTIFICATION

    /**
     * initView must come before addCard, since the card's icons and frames are set there.
     */
    override fun onRegistrationSuccess() {
        initView()
        stackManager.addCard(card, false)

        checkIfNotificationIsAllowed()
    }

    /**
     * Stopping the timer here keeps a pending deregistration request from firing after the card is
     * removed.
     */
    override fun onDeregistrationSuccess() {
        disposable?.dispose()
        stopTimer()
        stackManager.removeCard(card)
    }

    override fun onInControl() {
        Timber.tag(TAG).d("InControl")
    }

    override fun onRegistrationDenied(errorCode: Int, errorDescription: String) {
    }

    override fun onDeregistrationFailure(errorCode: Int, errorDescription: String) {
    }

    override fun onFrameReceived(frameId: Int) {
        Timber.tag(TAG).d("Frame Received")
    }

    override fun onFrameDisplayed(frameId: Int, delay: Long) {
        Timber.d("Frame displayed, frame id: %d, delay: %d", frameId, delay)
    }

    override fun onFrameDenied(frameId: Int, errorCode: Int, errorDescription: String) {
        Timber.d("Frame denied, frame id: $frameId, error code: $errorCode, description: $errorDescription")
    }

    override fun onAudioPacketReceived(chunk: AudioChunk) {
    }

    override fun onAudioStopped() {
    }

    override fun onGlassesReleaseFailure(errorCode: Int) {
    }

    override fun onSensorRequestAccepted() {
    }

    override fun onStartAudioRequestApproved() {
    }

    override fun onStopAudioRequestApproved() {
    }

    override fun onAudioError(code: Int, description: String) {
    }

    override fun onGlassesConnected() {
    }

    override fun onGlassesDisconnected() {
    }

    override fun sendSensorData(sensors: List<Sensor>) {
    }

    /**
     * Any button advances one page and wraps at the list size. With 3 items the position goes 0,
     * 1, 2, 0.
     */
    override fun onButtonEvent(button: Button) {
        notificationPosition += 1
        if (notificationPosition == notificationsList.size) {
            notificationPosition = 0
        }
        updateView()
        stackManager.updateCard(card)
    }

    override fun onSensorRequestReceived(sensorList: Set<SensorOfInterest>) {
    }

    override fun onControlReleased() {
    }

    override fun onControlDenied(errorCode: Int, errorDescription: String) {
    }

    override fun onControlTakenAway() {
    }

    override fun canBeInterrupted(): Boolean {
        return true
    }

    override fun onControlTemporarilyInterrupted(duration: Long) {
    }

    override fun sendSupportedSensorsList(supportedSensors: List<tooz.bto.toozifier.sensors.Sensor>) {
    }

    override fun canHandleBackEvent(): Boolean {
        return false
    }

    override fun onNotificationDisplayed() {
    }

    /**
     * Clears the unread count and asks the listener to hand control to this app. The timer starts
     * only on the first selection after new content.
     */
    fun onCardSelected() {
        unreadNotificationCount = 0
        notificationContentProviderListener.changeControl(appId)
        if (!notificationIsRead) {
            startTimer()
        }
        notificationIsRead = true
    }

    // Removes the card and deregisters this provider once the delay has passed
    private fun startTimer() {
        // Cancelling first keeps at most one deregistration task pending.
        timer.cancel()
        timer = Timer(timerName, false)
        // The task runs on the Timer's own non-daemon thread, not on the main thread.
        timer.schedule(timerDelay) {
            notificationContentProviderListener.deregisterContentProvider(this@NotificationContentProvider)
        }
    }

    private fun stopTimer() {
        timer.cancel()
    }

    /**
     * A single stored message. Its fields are read only by updateView.
     */
    data class NotificationItem(
        var title: String,
        var text: String
    )
}
