/*
 * Callbacks for recording audio from the glasses: its start, each received chunk, its stop and its
 * errors.
 */
package tooz.bto.toozifier.audio

import tooz.bto.toozifier.ToozifierListener
import tooz.bto.toozifier.error.ErrorCause

interface AudioListener : ToozifierListener {

    fun onAudioRecordingStarted()

    fun onAudioChunkReceived(audioChunk: AudioChunk)

    fun onAudioRecordingStopped()

    fun onAudioError(errorCause: ErrorCause)
}
