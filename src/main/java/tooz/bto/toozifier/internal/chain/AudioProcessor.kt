/*
 * Relays audio subscription requests to the connected service and passes the service's audio
 * replies on to the registered AudioListeners. Start and stop requests go out through
 * Chain.sendMessage, and if that returns false every listener gets a local error. Incoming
 * messages reach handle through the chain, which consumes the four audio message types and lets
 * anything else continue. The isSubscribed flag follows the service's started and stopped
 * notifications, not the requests themselves.
 */
package tooz.bto.toozifier.internal.chain

import timber.log.Timber

import tooz.bto.common.ToozServiceMessage
import tooz.bto.common.ToozServiceMessageType
import tooz.bto.toozifier.audio.AudioChannel
import tooz.bto.toozifier.audio.AudioChunk
import tooz.bto.toozifier.audio.AudioEncoding
import tooz.bto.toozifier.audio.AudioFormat
import tooz.bto.toozifier.audio.AudioListener
import tooz.bto.toozifier.audio.ChunkPosition
import tooz.bto.toozifier.error.ErrorCause
import tooz.bto.toozifier.internal.util.ConcurrentHashSet

internal class AudioProcessor : Chain() {

    private val audioListeners: ConcurrentHashSet<AudioListener> = ConcurrentHashSet()

    /**
     * Becomes true only when the service reports OS_AUDIO_STARTED and false on OS_AUDIO_STOPPED.
     * It stays false right after subscribeToAudio until that reply arrives, and a failed send
     * leaves it unchanged.
     */
    var isSubscribed: Boolean = false
        private set

    fun addAudioListener(audioListener: AudioListener) {
        audioListeners.add(audioListener)
    }

    fun removeAudioListener(audioListener: AudioListener) {
        audioListeners.remove(audioListener)
    }

    override fun removeListeners() {
        for (audioListener in audioListeners) {
            audioListeners.remove(audioListener)
        }
    }

    /**
     * maxDuration goes into the start request unchanged. A false send result, caused by no
     * connection or a RemoteException, reaches every listener as error code 301.
     */
    fun subscribeToAudio(maxDuration: Int) {
        Timber.d("Subscribe to audio")
        val success = sendMessage(ToozServiceMessage.Audio.Start(maxDuration))
        if (!success) {
            Timber.d("Subscribe to audio message not sent")
            handleMessageNotSent()
        }
    }

    fun unsubscribeToAudio() {
        Timber.d("Unsubscribe to audio")
        val success = sendMessage(ToozServiceMessage.Audio.Stop())
        if (!success) {
            Timber.d("Unsubscribe to audio message not sent")
            handleMessageNotSent()
        }
    }

    /**
     * Every listener receives the same ErrorCause instance; with no listeners registered, the
     * failure shows only in the debug log.
     */
    private fun handleMessageNotSent() {
        val errorCause = ErrorCause(301, "Message is not sent.")
        for (audioListener in audioListeners) {
            audioListener.onAudioError(errorCause)
        }
    }

    /**
     * Returning true stops the message at this processor. Any other message type returns false, so
     * Chain.handleMessage forwards it to the next processor.
     */
    override fun handle(commonMessage: ToozServiceMessage): Boolean {
        var messageHandled = false

        when (commonMessage.messageType) {
            ToozServiceMessageType.OS_AUDIO_STARTED -> {
                isSubscribed = true
                for (audioListener in audioListeners) {
                    audioListener.onAudioRecordingStarted()
                }
                messageHandled = true
            }
            ToozServiceMessageType.OS_AUDIO_STOPPED -> {
                isSubscribed = false
                for (audioListener in audioListeners) {
                    audioListener.onAudioRecordingStopped()
                }
                messageHandled = true
            }
            ToozServiceMessageType.OS_AUDIO_ERROR -> {
                // The cast expects an Audio.Error object for this message type; any other class
                // throws ClassCastException here.
                val audioErrorMessage = commonMessage as ToozServiceMessage.Audio.Error
                val errorCause = ErrorCause(audioErrorMessage.code, audioErrorMessage.description)
                for (audioListener in audioListeners) {
                    audioListener.onAudioError(errorCause)
                }
                messageHandled = true
            }
            ToozServiceMessageType.OS_AUDIO_PACKET -> {
                handleAudioPacket(commonMessage as ToozServiceMessage.Audio.Packet)
                messageHandled = true
            }
        }

        return messageHandled
    }

    /**
     * A new AudioChunk is built inside the loop, so each listener receives its own chunk object.
     */
    private fun handleAudioPacket(message: ToozServiceMessage.Audio.Packet) {
        for (audioListener in audioListeners) {
            val chunk = AudioChunk(
                chunkId = message.chunkId,
                position = ChunkPosition.fromValue(message.chunkPosition),
                data = message.data,
                audioFormat = if (message.samplingRate != null && message.samplingSize != null && message.encoding != null && message.channelType != null) {
                    AudioFormat(
                        samplingRate = message.samplingRate!!.toInt(),
                        samplingSize = message.samplingSize!!.toInt(),
                        encoding = AudioEncoding.fromValue(message.encoding!!),
                        channel = AudioChannel.fromCode(message.channelType!!.toInt())
                    )
                } else {
                    null
                }
            )
            audioListener.onAudioChunkReceived(chunk)
        }
    }
}
