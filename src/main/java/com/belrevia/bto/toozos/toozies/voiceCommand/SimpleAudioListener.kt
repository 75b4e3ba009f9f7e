/*
 * Implements every AudioListener callback with an empty body, so subclasses override only the
 * callbacks they need.
 */
package com.belrevia.bto.toozos.toozies.voiceCommand

import tooz.bto.toozifier.audio.AudioChunk
import tooz.bto.toozifier.audio.AudioListener
import tooz.bto.toozifier.error.ErrorCause

open class SimpleAudioListener : AudioListener {
    override fun onAudioRecordingStarted() {
    }

    override fun onAudioChunkReceived(audioChunk: AudioChunk) {
    }

    override fun onAudioRecordingStopped() {
    }

    override fun onAudioError(errorCause: ErrorCause) {
    }

}
