/*
 * Bridges one external app to the glasses service. Callbacks from the content provider manager and
 * the card stack become Android Messages, built by ExternalContentProviderMessageHandler and sent
 * over the app's Messenger. Each instance owns one Card: its icons come from the Tooz app registry
 * at construction, and its focus and prompt views fall back to generated defaults. Registration
 * success puts the card on the stack and deregistration success removes it. Control and
 * registration callbacks move a private running state, which is reported to the manager only when
 * it changes. Reaching the focus placement also asks the manager to hand control to this app.
 */
package com.belrevia.bto.toozos.service.contentprovider.external

import android.os.Message
import android.os.Messenger
import android.os.RemoteException

import com.belrevia.bto.lib.protocol.message.data.Sensor
import com.belrevia.bto.lib.protocol.message.data.SensorOfInterest
import com.belrevia.bto.toozos.common.AppId
import com.belrevia.bto.toozos.common.RunningState
import com.belrevia.bto.toozos.common.message.model.CardPlacement
import com.belrevia.bto.toozos.service.contentprovider.ContentProviderManager
import com.belrevia.bto.toozos.service.contentprovider.ContentProviderType
import com.belrevia.bto.toozos.service.contentprovider.IContentProvider
import com.belrevia.bto.toozos.service.contentprovider.stack.Card
import com.belrevia.bto.toozos.service.contentprovider.stack.CardCpEventListener
import com.belrevia.bto.toozos.service.contentprovider.stack.DefaultCardProvider
import com.belrevia.bto.toozos.service.contentprovider.stack.StackManager
import com.belrevia.bto.toozos.toozapps.ToozApplicationsProvider

import timber.log.Timber

import tooz.bto.toozifier.CardPosition
import tooz.bto.toozifier.audio.AudioChunk
import tooz.bto.toozifier.button.Button

/**
 * Content provider that forwards its events to an external app through a [Messenger].
 *
 * @param client Messenger that is used to pass instances of [android.os.Message] from a
 * Content Provider to the [android.os.Handler.handleMessage] method of [android.os.Handler]
 * @param packageName Android package name
 * @param appName Application name
 * @param cardColor Color of card border
 */
class ExternalContentProvider(private val client: Messenger,
                              val packageName: String,
                              appName: String,
                              cardColor: Int,
                              private val contentProviderManager: ContentProviderManager,
                              private val defaultCardProvider: DefaultCardProvider,
                              toozApplicationsProvider: ToozApplicationsProvider,
                              private val stackManager: StackManager) : IContentProvider, CardCpEventListener {

    /**
     * Holds the most recent frame; it stays null until a caller sets it through the interface.
     */
    override var lastFrame: ByteArray? = null
    /**
     * Fixed answers for this provider type: no handed-back control time, it never reports itself
     * ready to take control, and it is never temporary.
     */
    override val durationOfControl = 0L
    override val isReadyToTakeControl = false
    override val isTemporary = false
    /**
     * Last sensor set requested by the app. Each request replaces the previous set rather than
     * merging with it, and the field is null until the first request.
     */
    private var sensorList: Set<SensorOfInterest>? = null
    /**
     * Starts as IDLE, so a first setRunningState(IDLE), such as a registration denial before any
     * success, reports nothing to the manager.
     */
    private var runningState: RunningState = RunningState.IDLE
    /**
     * Identity built from the package name and app name; it is also the card's appId and the key
     * for the icon lookup in init.
     */
    override val appId = AppId(packageName, appName)
    override val myContentProviderType = ContentProviderType.EXTERNAL
    /**
     * Title and border color come from constructor arguments; the views are filled in later by
     * updateCard.
     */
    override var card =
            Card(cardTitle = appName, appId = appId, color = cardColor)

    /**
     * Logging tag shared by all instances.
     */
    companion object {
        @JvmStatic
        private val TAG = "ExternalContentProvider"
    }

    init {
        // The lookup may find no app for this id; the safe calls then leave both icons null
        // instead of failing construction.
        val toozApp = toozApplicationsProvider.getToozApp(appId)
        card.cardIcon = toozApp?.cardIconByteArray
        card.launcherIcon = toozApp?.launcherIconByteArray
    }

    /**
     * Maps the stack placement to the position reported to the app: PROMPT becomes FRONT, FOCUS
     * becomes CENTER, and both stack ends become STACK, so the app cannot tell the top of the
     * stack from the end. Any other placement is ignored and sends nothing.
     */
    override fun onCardPlacementChanged(cardPlacement: CardPlacement) {
        when (cardPlacement) {
            CardPlacement.PROMPT -> sendCardPositionChangedMessage(CardPosition.FRONT)
            CardPlacement.FOCUS -> {
                sendCardPositionChangedMessage(CardPosition.CENTER)
                // Reaching focus also requests control for this app; the position message has
                // already gone out by then.
                contentProviderManager.changeControl(appId)
            }
            CardPlacement.END_OF_STACK -> sendCardPositionChangedMessage(CardPosition.STACK)
            CardPlacement.TOP_OF_STACK -> sendCardPositionChangedMessage(CardPosition.STACK)
            else -> {
            }
        }
    }

    /**
     * The card stack outcome callbacks below only relay a fixed message to the app and leave local
     * state untouched.
     */
    override fun onCardUpdateSuccess() {
        sendMessage(ExternalContentProviderMessageHandler.getCardUpdateSuccessMessage())
    }

    override fun onCardUpdateFailure() {
        sendMessage(ExternalContentProviderMessageHandler.getCardUpdateFailureMessage())
    }

    override fun onRemoveCardSuccess() {
        sendMessage(ExternalContentProviderMessageHandler.getCardRemoveSuccessMessage())
    }

    override fun onRemoveCardFailure() {
        sendMessage(ExternalContentProviderMessageHandler.getCardRemoveFailureMessage())
    }

    override fun onCardGoingToFrontSlot() {
        sendMessage(ExternalContentProviderMessageHandler.getCardGoingToFrontSlotMessage())
    }

    /**
     * Generates a generic Focus and Prompt View of this CP given a [Card]
     */
    fun createDefaultCard() {
        // Passing null for both views makes updateCard substitute the generated focus and prompt
        // views for this card.
        updateCard(null, null)
    }

    /**
     * Sets home view and prompt view of external content provider
     * @param frontView byte array of front view
     * @param promptView byte array of Prompt view
     */
    fun updateCard(frontView: ByteArray?, promptView: ByteArray?) {
        // Each null argument is replaced by a default built from the current card. For example,
        // updateCard(bytes, null) keeps bytes as the focus view and regenerates the prompt view.
        updateCardFocusView(frontView ?: defaultCardProvider.getDefaultFocusView(card))
        updateCardPromptView(promptView ?: defaultCardProvider.getDefaultPromptView(card))
    }

    /**
     * Sets home view of external content provider
     * @param frontView byte array of Focus view
     */
    fun updateCardFocusView(frontView: ByteArray?) {
        // Unlike updateCard, this stores the argument as given, so passing null clears the focus
        // view instead of restoring a default.
        card.focusView = frontView
    }

    /**
     * Sets prompt view of external content provider
     * @param promptView byte array of Prompt view
     */
    fun updateCardPromptView(promptView: ByteArray?) {
        // Stores the argument as given; null clears the prompt view.
        card.promptView = promptView
    }

    /**
     * Only a real transition is reported. For example, onControlTakenAway while already RUNNING
     * still sends the app its message, but the manager hears nothing. The field is updated before
     * the manager is informed.
     */
    private fun setRunningState(newRunningState: RunningState) {
        if (this.runningState != newRunningState) {
            this.runningState = newRunningState
            contentProviderManager.informAboutRunningState(appId, newRunningState)
        }
    }

    override fun onNotificationDisplayed() {
        sendMessage(ExternalContentProviderMessageHandler.getNotificationDisplayedMessage())
    }

    /**
     * Only records the set. Nothing goes back to the app here; acceptance is relayed separately by
     * onSensorRequestAccepted.
     */
    override fun onSensorRequestReceived(sensorList: Set<SensorOfInterest>) {
        this.sensorList = sensorList
    }

    override fun onSensorRequestAccepted() {
        sendMessage(ExternalContentProviderMessageHandler.sensorRequestAcceptedMessage)
    }

    /**
     * Outside the interface; tells the app that the named sensor was stopped.
     */
    fun onSensorRequestStopped(sensorName: String) {
        sendMessage(ExternalContentProviderMessageHandler.getSensorStoppedMessage(sensorName))
    }

    override fun sendSensorData(sensors: List<Sensor>) {
        sendMessage(ExternalContentProviderMessageHandler.getAvailableSensorDataMessage(sensors))
    }

    override fun sendSupportedSensorsList(supportedSensors: List<tooz.bto.toozifier.sensors.Sensor>) {
        sendMessage(ExternalContentProviderMessageHandler.getSupportedSensorListMessage(supportedSensors))
    }

    /**
     * The app learns of success and the state becomes RUNNING before the default views are
     * generated, so the card already has focus and prompt views when it is added to the stack.
     */
    override fun onRegistrationSuccess() {
        Timber.tag(TAG).d("Registration Success")
        sendMessage(ExternalContentProviderMessageHandler.getRegistrationSuccessMsg())
        setRunningState(RunningState.RUNNING)
        createDefaultCard()
        stackManager.addCard(card)
    }

    /**
     * Reports IDLE, which reaches the manager only if the provider had left IDLE.
     */
    override fun onRegistrationDenied(errorCode: Int, errorDescription: String) {
        Timber.tag(TAG).d("Registration Denied")
        sendMessage(ExternalContentProviderMessageHandler.getRegistrationFailureMsg(errorCode, errorDescription))
        setRunningState(RunningState.IDLE)
    }

    /**
     * The manager is told about IDLE before the card is taken off the stack.
     */
    override fun onDeregistrationSuccess() {
        Timber.tag(TAG).d("Deregistration success")
        sendMessage(ExternalContentProviderMessageHandler.getDeregistrationSuccessMsg())
        setRunningState(RunningState.IDLE)
        stackManager.removeCard(card)
    }

    /**
     * On failure the running state and the card stay as they are.
     */
    override fun onDeregistrationFailure(errorCode: Int, errorDescription: String) {
        Timber.tag(TAG).d("Deregistration failure")
        sendMessage(ExternalContentProviderMessageHandler.getDeregistrationFailureMsg(errorCode, errorDescription))
    }

    override fun onGlassesDisconnected() {
        // Audio for this provider is stopped through the manager before the app is told that the
        // glasses are gone.
        contentProviderManager.stopAudio(this)
        sendMessage(ExternalContentProviderMessageHandler.getGlassesDisconnectedMessage())
    }

    override fun onGlassesConnected() {
        sendMessage(ExternalContentProviderMessageHandler.getGlassesConnectedMessage())
    }

    /**
     * This is the only path to IN_CONTROL; release, take-away and temporary interruption all
     * return the state to RUNNING.
     */
    override fun onInControl() {
        Timber.tag(TAG).d("onInControl")
        sendMessage(ExternalContentProviderMessageHandler.getGlassesControlGrantedMessage())
        setRunningState(RunningState.IN_CONTROL)
    }

    override fun onControlDenied(errorCode: Int, errorDescription: String) {
        sendMessage(ExternalContentProviderMessageHandler.getGlassesControlDeniedMessage(errorCode, errorDescription))
    }

    override fun onControlReleased() {
        sendMessage(ExternalContentProviderMessageHandler.getGlassesControlReleaseSuccessMessage())
        setRunningState(RunningState.RUNNING)
    }

    /**
     * The error code is not passed on; the app gets only the generic release-failure message.
     */
    override fun onGlassesReleaseFailure(errorCode: Int) {
        sendMessage(ExternalContentProviderMessageHandler.getGlassesControlReleaseFailureMessage())
    }

    override fun onControlTakenAway() {
        sendMessage(ExternalContentProviderMessageHandler.getGlassesControlTakenAwayMessage())
        setRunningState(RunningState.RUNNING)
    }

    /**
     * The duration is forwarded to the app, while the local state falls back to RUNNING, as it
     * does on a take-away.
     */
    override fun onControlTemporarilyInterrupted(duration: Long) {
        sendMessage(ExternalContentProviderMessageHandler.getControlTemporarilyInterruptedMessage(duration))
        setRunningState(RunningState.RUNNING)
    }

    override fun onFrameReceived(frameId: Int) {
        sendMessage(ExternalContentProviderMessageHandler.getFrameReceivedMessage(frameId))
    }

    override fun onFrameDisplayed(frameId: Int, delay : Long) {
        Timber.tag(TAG).d("onFrameDisplayed")
        sendMessage(ExternalContentProviderMessageHandler.getFrameDisplayedMessage(frameId, delay))
    }

    override fun onFrameDenied(frameId: Int, errorCode: Int, errorDescription: String) {
        sendMessage(ExternalContentProviderMessageHandler.getFrameDeniedMessage(frameId, errorCode, errorDescription))
    }

    override fun onStartAudioRequestApproved() {
        sendMessage(ExternalContentProviderMessageHandler.getAudioSubscribeSuccessMessage())
    }

    override fun onAudioError(code: Int, description: String) {
        sendMessage(ExternalContentProviderMessageHandler.getAudioErrorMessage(code, description))
    }

    override fun onStopAudioRequestApproved() {
        sendMessage(ExternalContentProviderMessageHandler.getAudioUnsubscribeSuccessMessage())
    }

    override fun onAudioStopped() {
        sendMessage(ExternalContentProviderMessageHandler.getAudioStoppedMessage())
    }

    override fun onAudioPacketReceived(chunk: AudioChunk) {
        sendMessage(ExternalContentProviderMessageHandler.getAudioPacketMessage(chunk))
    }

    override fun onButtonEvent(button: Button) {
        sendMessage(ExternalContentProviderMessageHandler.getButtonEventMsg(button))
    }

    /**
     * Shared by every placement branch in onCardPlacementChanged.
     */
    private fun sendCardPositionChangedMessage(cardPosition: CardPosition) {
        sendMessage(ExternalContentProviderMessageHandler.getCardPositionChangedMessage(cardPosition))
    }

    /**
     * Single send path for every outgoing message. A RemoteException, which Messenger.send raises
     * when the target can no longer be reached, makes the manager drop this provider. The
     * exception is printed and not rethrown, so the calling callback goes on with its remaining
     * steps.
     */
    private fun sendMessage(message: Message) {
        try {
            client.send(message)
        } catch (e: RemoteException) {
            contentProviderManager.removeContentProvider(this)
            e.printStackTrace()
        }
    }

    /**
     * Outside the interface; these two relay the outcome of a feature request to the app.
     */
    fun onFeatureRequestSuccess() {
        sendMessage(ExternalContentProviderMessageHandler.getFeatureRequestSuccessMessage())
    }

    fun onFeatureRequestFail(errorCode: Int, description: String) {
        sendMessage(ExternalContentProviderMessageHandler.getFeatureRequestFailMessage(errorCode,
                description))
    }

    /**
     * Fixed policy: an external provider can always be interrupted and never handles the back
     * event itself.
     */
    override fun canBeInterrupted(): Boolean {
        return true
    }

    override fun canHandleBackEvent(): Boolean {
        return false
    }
}
