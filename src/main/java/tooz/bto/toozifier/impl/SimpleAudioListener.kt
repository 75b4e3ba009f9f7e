/*
 * Gives every AudioListener callback an empty body, so an open subclass can override only the
 * audio events it handles.
 */
package tooz.bto.toozifier.impl

import tooz.bto.toozifier.audio.AudioChunk
import tooz.bto.toozifier.audio.AudioListener
import tooz.bto.toozifier.error.ErrorCause

open class SimpleAudioListener : AudioListener {
    /**
     * Received chunks are dropped here; override this to consume audio data.
     */
    override fun onAudioChunkReceived(audioChunk: AudioChunk) {
        /* Ignore chunks by default */
    }

    override fun onAudioError(errorCause: ErrorCause) {
        /* Not used */
    }

    override fun onAudioRecordingStarted() {
        /* Not used */
    }

    override fun onAudioRecordingStopped() {
        /* Not used */
    }
}
