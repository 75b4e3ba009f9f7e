/*
 * Turns requests that client apps send over Android Messenger into calls on ContentProviderManager
 * and StackManager, and builds the Message replies that go back to those clients. Each request
 * carries a JSON payload under the "extra_json" key. handleMessage chooses a branch by
 * message.what, parses the payload into the matching ToozServiceMessage type, and looks up the
 * sender's ExternalContentProvider by its replyTo Messenger. A client has to register first:
 * create builds its provider, stores it keyed by Messenger, and links a death recipient so that a
 * client which dies is deregistered. The companion object works the other way, wrapping outgoing
 * ToozServiceMessages as JSON under the same key.
 */
package com.belrevia.bto.toozos.service.contentprovider.external

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger

import androidx.core.content.ContextCompat

import com.belrevia.bto.lib.protocol.message.data.Sensor
import com.belrevia.bto.lib.protocol.message.data.SensorOfInterest
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.notifications.AppNotificationsListManager
import com.belrevia.bto.toozos.app.persistance.preferences.DoNotDisturbModeParameters
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters
import com.belrevia.bto.toozos.service.contentprovider.ContentProviderManager
import com.belrevia.bto.toozos.service.contentprovider.notification.DoNotDisturb
import com.belrevia.bto.toozos.service.contentprovider.notification.FilterBy
import com.belrevia.bto.toozos.service.contentprovider.notification.Flag
import com.belrevia.bto.toozos.service.contentprovider.notification.Settings
import com.belrevia.bto.toozos.service.contentprovider.stack.DefaultCardProvider
import com.belrevia.bto.toozos.service.contentprovider.stack.StackManager
import com.belrevia.bto.toozos.service.features.FeatureLocator
import com.belrevia.bto.toozos.service.messenger.MessageHandler
import com.belrevia.bto.toozos.toozapps.ToozApplicationsProvider

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers

import java.net.URI

import timber.log.Timber

import tooz.bto.common.ToozServiceMessage
import tooz.bto.common.ToozServiceMessageType
import tooz.bto.toozifier.CardPosition
import tooz.bto.toozifier.GlassesState
import tooz.bto.toozifier.audio.AudioChunk
import tooz.bto.toozifier.button.Button

/**
 * Holds at most one ExternalContentProvider per client Messenger, and every branch of
 * handleMessage finds the sender through that map, so a sender that never registered is looked up
 * as null.
 */
class ExternalContentProviderMessageHandler(
    private val contentProviderManager: ContentProviderManager,
    private val stackManager: StackManager,
    private val defaultCardProvider: DefaultCardProvider,
    private val toozApplicationsProvider: ToozApplicationsProvider,
    private val appNotificationsListManager: AppNotificationsListManager,
    private val doNotDisturbModeParameters: DoNotDisturbModeParameters,
    private val settingsParameters: SettingsParameters,
    private val featureLocator: FeatureLocator
) : MessageHandler {

    /**
     * Read through contentProviderManager on each access; used only to resolve the default card
     * color when a client registers without one.
     */
    private val context: Context
        get() = contentProviderManager.context
    /**
     * Stays null until the first registration creates it. Keys match by Messenger equality, which
     * compares the underlying binder, so separate Messenger objects from the same client find the
     * same provider.
     */
    private var contentProviderMap: MutableMap<Messenger, ExternalContentProvider>? = null
    // The binder may hold its death recipients only weakly: keep each one as long as its provider.
    private val deathRecipientMap: MutableMap<Messenger, IBinder.DeathRecipient> = hashMapOf()


    /**
     * Returns false when the JSON extra is missing or the type is not handled here. Returns true
     * for every handled type, even when parsing or the provider lookup gives null and the branch
     * then does nothing.
     */
    override fun handleMessage(message: Message): Boolean {
        // Every request needs this string, including deregister, release and audio stop, whose
        // branches never read it; without it they are rejected before dispatch.
        val json = message.data.getString("extra_json")
                ?: return false

        when (message.what) {
            ToozServiceMessageType.CP_REGISTER_REQ -> {
                Timber.d("CP_REGISTER_REQ")
                // The provider is registered before the supported-sensors request, so that request
                // is made for a provider the manager already holds.
                val register = ToozServiceMessage.fromJson(json, ToozServiceMessage.Register.Request::class.java)!!
                val cp = create(message.replyTo, register.packageName, register.appName, register.cardColor)

                contentProviderManager.register(cp)
                contentProviderManager.requestSupportedSensorsList(cp)
                return true
            }

            ToozServiceMessageType.CP_DEREGISTER_REQ -> {
                Timber.d("CP_DEREGISTER_REQ")
                val cp = get(message.replyTo)
                contentProviderManager.deregister(cp)
                return true
            }

            ToozServiceMessageType.CP_SEND_FRAME_REQ -> {
                Timber.d("CP_SEND_FRAME_REQ")
                val frame = ToozServiceMessage.fromJson(json, ToozServiceMessage.Frame.SendFrame.Request::class.java)
                // The sender must already be registered here. lastFrame keeps the bytes of its
                // most recent frame and is set before the send, whatever the send's outcome.
                val cp = get(message.replyTo)!!
                cp.lastFrame = frame!!.bytes
                contentProviderManager.sendFrame(frame.frameId, frame.bytes, frame.timeToLive.toInt(), true, cp)
                return true
            }

            ToozServiceMessageType.CP_GLASSES_CONTROL_RELEASE_REQ -> {
                Timber.d("CP_GLASSES_CONTROL_RELEASE_REQ")
                val cp = get(message.replyTo)
                contentProviderManager.releaseControl(cp, true)
                return true
            }

            ToozServiceMessageType.LIB_AUDIO_START -> {
                Timber.d("CP_AUDIO_REQUEST_REQ")
                val subscribeMessage = ToozServiceMessage.fromJson(json, ToozServiceMessage.Audio.Start::class.java)!!
                val cp = get(message.replyTo)
                // The client's maxDuration from the payload is passed to the audio control request
                // unchanged.
                contentProviderManager.requestAudioControl(cp, subscribeMessage.maxDuration)
                return true
            }

            ToozServiceMessageType.LIB_AUDIO_STOP -> {
                Timber.d("CP_AUDIO_RELEASE_REQ")
                val cp = get(message.replyTo)
                contentProviderManager.requestAudioRelease(cp)
                return true
            }

            ToozServiceMessageType.CP_SENSOR_DATA_READ_START_REQ -> {
                Timber.d("CP_SENSOR_DATA_READ_START_REQ")
                val sensorRequest = ToozServiceMessage.fromJson(json, ToozServiceMessage.Sensor.Start.Request::class.java)
                val cp = get(message.replyTo)

                // Map each requested sensor configuration to a sensor of interest
                val startRateMessage = sensorRequest!!.sensorList
                // toSet drops entries that are equal under SensorOfInterest's equality, so a
                // sensor listed twice with the same values is requested once.
                val sensorsList = startRateMessage.map {
                    SensorOfInterest(it.sensorName, it.sensorFrequency)
                }.toSet()

                // The manager receives the sensor set first, and only then records this provider
                // as one with a sensor request.
                contentProviderManager.receiveSensorRequest(sensorsList, cp!!)
                contentProviderManager.setContentProviderWithSensorRequest(cp)
                return true
            }

            ToozServiceMessageType.CP_SENSOR_DATA_READ_STOP_REQ -> {
                Timber.d("CP_SENSOR_DATA_READ_STOP_REQ")
                val sensorRequest = ToozServiceMessage.fromJson(json, ToozServiceMessage.Sensor.Stop.Request::class.java)
                val cp = get(message.replyTo)

                // The manager stops all named sensors in one call, then the provider is told once
                // per name; for example, a list of two names gives two onSensorRequestStopped
                // calls.
                val sensorNames = sensorRequest!!.sensorList.map { it.sensorName }
                contentProviderManager.stopSensorRequest(sensorNames, cp!!)
                sensorNames.forEach { cp.onSensorRequestStopped(it) }
                return true
            }

            ToozServiceMessageType.CP_UPDATE_CARD_REQ -> {
                Timber.d("CP_UPDATE_CARD_REQ")
                val updateCardRequest = ToozServiceMessage.fromJson(json, ToozServiceMessage.Card.Update.Request::class.java)
                updateCardRequest?.let {
                    val cp = get(message.replyTo)
                    cp?.let {
                        // The provider updates its own card views first, so the card handed to the
                        // stack already carries the new focus and prompt views; the success reply
                        // comes last.
                        cp.updateCard(updateCardRequest.focusView, updateCardRequest.promptView)
                        stackManager.updateCard(cp.card)
                        cp.onCardUpdateSuccess()
                    }
                }
                return true
            }

            ToozServiceMessageType.CP_REMOVE_CARD_REQ -> {
                Timber.d("CP_REMOVE_CARD_REQ")
                val removeCardRequest = ToozServiceMessage.fromJson(json, ToozServiceMessage.Card.Remove.Request::class.java)
                removeCardRequest?.let {
                    val cp = get(message.replyTo)
                    // Only the card leaves the stack; the provider stays in the map and
                    // registered.
                    cp?.let { stackManager.removeCard(cp.card); cp.onRemoveCardSuccess() }
                }
                return true
            }

            ToozServiceMessageType.CP_PROMPT_REQ -> {
                Timber.d("CP_SHOW_PROMPT_REQ")
                // The parsed payload is only checked for being non-null; its contents are not
                // read, and the prompt always targets the sender's own card.
                val showCardRequest = ToozServiceMessage.fromJson(json, ToozServiceMessage.Card.RequestPrompt::class.java)
                showCardRequest?.let {
                    requestPrompt(get(message.replyTo))
                }
                return true
            }

            ToozServiceMessageType.FEATURE_REQUEST -> {
                val request = ToozServiceMessage.fromJson(json, ToozServiceMessage.Feature.Request::class.java)
                request?.let {
                    val rUri = URI.create(it.uri)
                    val cp = get(message.replyTo)

                    val feature = featureLocator.getFeature(rUri)
                    if (feature != null) {
                        feature.run(rUri.path, rUri.query)
                        // Success is reported only after run returns; an unknown feature is
                        // answered with a failure that includes the full URI.
                        cp?.onFeatureRequestSuccess()
                    } else {
                        cp?.onFeatureRequestFail(400, "Unknown feature: $rUri")
                    }
                }
                return true
            }

            else -> return false
        }
    }

    /**
     * Request prompt of card in provided Content Provider
     *
     * @param cp content provider with prompt request and card to prompt
     */
    private fun requestPrompt(cp: ExternalContentProvider?) {
        // Loads the stored notification data, decides on the main thread whether this app may show
        // a notification, and prompts the card only if it may. Nothing is prompted when the load
        // emits no value.
        appNotificationsListManager.getStoredData(false)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // FilterBy combines the Flag, do-not-disturb and settings rules over the loaded
                // data to give one allow or deny answer.
                val notificationIsAllowed = FilterBy(
                    Flag(false),
                    DoNotDisturb(it, doNotDisturbModeParameters),
                    Settings(it, settingsParameters)
                ).allowsNotification(if (cp?.packageName!!.contains("toozos")) cp.appId.id else cp.packageName)
                // Wraps the Boolean back into a Maybe so the chain stays a Maybe and subscribe
                // receives the single answer.
                Maybe.just(notificationIsAllowed)
            }
            .subscribe { notificationIsAllowed ->
                if (notificationIsAllowed) {
                    // A provider without a card is skipped even when the notification is allowed.
                    cp?.card?.let {
                        stackManager.promptCard(it)
                    }
                }
            }
    }

    /**
     * Reuses the stored provider only while the manager still lists it as registered. Trace:
     * register, deregister, register again; get finds the old provider, contains gives false, and
     * a fresh provider replaces it. A null cardColor falls back to the card_color resource.
     */
    private fun create(
        client: Messenger,
        packageName: String,
        appName: String,
        cardColor: Int?
    ): ExternalContentProvider =
        // A deregistered provider is replaced, so registering again takes the new name and color.
        when (get(client)?.let { contentProviderManager.getRegisteredContentProviders().contains(it) }) {
            true -> contentProviderMap!![client]!!
            else -> ExternalContentProvider(
                client,
                packageName,
                appName,
                cardColor ?: ContextCompat.getColor(context, R.color.card_color),
                contentProviderManager,
                defaultCardProvider,
                toozApplicationsProvider,
                stackManager
            ).also {
                // Unlinks the previous provider's death recipient before the new one is linked, so
                // each client has at most one recipient at a time.
                remove(client)
                if (contentProviderMap == null) {
                    contentProviderMap = hashMapOf()
                }

                contentProviderMap!![client] = it
                // Register death recipient to automatically deregister the content provider on disconnection.
                val deathRecipient = IBinder.DeathRecipient {
                    // The recipient lambda takes no argument, so it here is the provider built in
                    // this also block; the recipient deregisters exactly that provider.
                    contentProviderManager.deregister(it)
                    // Posted, so requests the client sent before it died still find their provider.
                    Handler(Looper.getMainLooper()).post { remove(client) }
                }
                // Stored before linking, so remove can always find the recipient that is currently
                // linked.
                deathRecipientMap[client] = deathRecipient
                client.binder.linkToDeath(deathRecipient, 0)
            }
        }

    /**
     * Null both before any registration, while the map is unset, and for a Messenger that is not
     * stored.
     */
    private fun get(client: Messenger) =
        contentProviderMap?.get(client)

    private fun remove(client: Messenger) {
        contentProviderMap?.remove(client)
        // Unlinks only when a recipient was stored, so calling remove twice or for an unknown
        // client changes nothing.
        deathRecipientMap.remove(client)?.let { client.binder.unlinkToDeath(it, 0) }
    }

    companion object {
        /**
         * A getter, not a stored value: each read builds a new Message, as every function below
         * does.
         */
        val sensorRequestAcceptedMessage: Message
            get() {
                return obtain(ToozServiceMessage.Sensor.Start.Response.Success())
            }

        /**
         * The name is turned back into the toozifier Sensor type through valueOf, so it has to
         * name one of that type's values.
         */
        fun getSensorStoppedMessage(sensorName: String): Message =
            obtain(ToozServiceMessage.Sensor.Stop.Response.Success(tooz.bto.toozifier.sensors.Sensor.valueOf(sensorName)))

        fun getNotificationDisplayedMessage(): Message =
            obtain(ToozServiceMessage.Notification.Displayed.Success())

        fun getAvailableSensorDataMessage(sensors: List<Sensor>): Message =
            obtain(ToozServiceMessage.Sensor.Data(sensors))

        fun getSupportedSensorListMessage(sensors: List<tooz.bto.toozifier.sensors.Sensor>): Message =
            obtain(ToozServiceMessage.SupportedSensors.Response(sensors))

        fun getRegistrationSuccessMsg(): Message =
            obtain(ToozServiceMessage.Register.Response.Success())

        fun getRegistrationFailureMsg(errorCode: Int, errorDescription: String): Message =
            obtain(ToozServiceMessage.Register.Response.Failure(errorCode, errorDescription))

        fun getDeregistrationSuccessMsg(): Message =
            obtain(ToozServiceMessage.Deregister.Response.Success())

        fun getDeregistrationFailureMsg(errorCode: Int, errorDescription: String): Message =
            obtain(ToozServiceMessage.Deregister.Response.Failure(errorCode, errorDescription))

        fun getButtonEventMsg(button: Button): Message =
            obtain(ToozServiceMessage.Button.Event(button))

        /**
         * Connected and disconnected send the same StateChange type and differ only in the ONLINE
         * or OFFLINE code.
         */
        fun getGlassesConnectedMessage(): Message =
            obtain(ToozServiceMessage.GlassesState.StateChange(GlassesState.ONLINE.code))

        fun getGlassesDisconnectedMessage(): Message =
            obtain(ToozServiceMessage.GlassesState.StateChange(GlassesState.OFFLINE.code))

        fun getFrameReceivedMessage(frameId: Int): Message =
            obtain(ToozServiceMessage.Frame.SendFrame.Response.Success(frameId))

        fun getFrameDeniedMessage(frameId: Int, errorCode: Int, errorDescription: String): Message =
            obtain(ToozServiceMessage.Frame.SendFrame.Response.Failure(frameId, errorCode, errorDescription))

        fun getCardUpdateSuccessMessage(): Message =
            obtain(ToozServiceMessage.Card.Update.Response.Success())

        fun getCardUpdateFailureMessage(): Message =
            obtain(ToozServiceMessage.Card.Update.Response.Failure())

        fun getCardRemoveSuccessMessage(): Message =
            obtain(ToozServiceMessage.Card.Remove.Response.Success())

        fun getCardRemoveFailureMessage(): Message =
            obtain(ToozServiceMessage.Card.Remove.Response.Failure())

        fun getCardPositionChangedMessage(cardPosition: CardPosition) =
            obtain(ToozServiceMessage.Card.PositionChanged(cardPosition))

        fun getCardGoingToFrontSlotMessage() =
            obtain(ToozServiceMessage.Card.GoingToFrontSlot())

        fun getGlassesControlGrantedMessage(): Message =
            obtain(ToozServiceMessage.GlassesControl.Control.Response.Granted())

        fun getGlassesControlDeniedMessage(errorCode: Int, errorDescription: String): Message =
            obtain(ToozServiceMessage.GlassesControl.Control.Response.Denied(errorCode, errorDescription))

        fun getGlassesControlReleaseSuccessMessage(): Message =
            obtain(ToozServiceMessage.GlassesControl.Release.Response.Success())

        fun getGlassesControlReleaseFailureMessage(): Message =
            obtain(ToozServiceMessage.GlassesControl.Release.Response.Failure())

        fun getGlassesControlTakenAwayMessage(): Message =
            obtain(ToozServiceMessage.GlassesControl.Interrupt.TakenAway.TakenAway())

        fun getFrameDisplayedMessage(frameId: Int, delay: Long): Message =
            obtain(ToozServiceMessage.Frame.Displayed.Success(frameId, delay))

        fun getControlTemporarilyInterruptedMessage(duration: Long): Message =
            obtain(ToozServiceMessage.GlassesControl.Interrupt.TemporarilyInterrupted.TemporarilyInterrupted(duration))

        /**
         * Unsubscribe success and audio stopped below both build Audio.Stopped, so a client cannot
         * tell them apart by message type.
         */
        fun getAudioSubscribeSuccessMessage(): Message =
            obtain(ToozServiceMessage.Audio.Started())

        fun getAudioUnsubscribeSuccessMessage(): Message =
            obtain(ToozServiceMessage.Audio.Stopped())

        fun getAudioStoppedMessage(): Message =
            obtain(ToozServiceMessage.Audio.Stopped())

        fun getAudioPacketMessage(audioChunk: AudioChunk): Message {

            // When audioFormat is null, the sampling rate, sampling size, encoding and channel
            // fields are all sent as null, while position, chunk id and data are always filled.
            return obtain(
                ToozServiceMessage.Audio.Packet(
                    audioChunk.position.value,
                    audioChunk.chunkId,
                    audioChunk.data,
                    audioChunk.audioFormat?.samplingRate,
                    audioChunk.audioFormat?.samplingSize,
                    audioChunk.audioFormat?.encoding?.value,
                    audioChunk.audioFormat?.channel?.code
                )
            )
        }

        fun getAudioErrorMessage(code: Int, description: String): Message =
            obtain(ToozServiceMessage.Audio.Error(code, description))

        fun getFeatureRequestSuccessMessage(): Message =
            obtain(ToozServiceMessage.Feature.Response.Success())

        fun getFeatureRequestFailMessage(errorCode: Int, description: String): Message =
            obtain(ToozServiceMessage.Feature.Response.Failure(errorCode, description))

        /**
         * Mirrors handleMessage: the message type becomes what and the JSON goes under the same
         * "extra_json" key. The Message has no target Handler and no replyTo; both are left to the
         * sender.
         */
        private fun obtain(cilMessage: ToozServiceMessage): Message {
            val msg = Message.obtain(null, cilMessage.messageType)
            val bundle = Bundle()
            bundle.putString("extra_json", cilMessage.toJson())
            msg.data = bundle
            return msg
        }
    }
}
