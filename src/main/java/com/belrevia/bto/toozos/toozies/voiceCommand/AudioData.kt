/*
 * Keeps recorded audio chunks in one shared object until they are cleared. The format is fixed by
 * the first chunk that carries one. getAudioData joins all chunks into one array in arrival order.
 */
package com.belrevia.bto.toozos.toozies.voiceCommand

import tooz.bto.toozifier.audio.AudioChunk
import tooz.bto.toozifier.audio.AudioFormat
import java.nio.ByteBuffer

object AudioData {
    var audioFormat: AudioFormat? = null
        private set

    private val audioChunks: MutableList<ByteArray> = mutableListOf()

    fun appendAudioChunk(chunk: AudioChunk) {
        // Later chunks never replace a format that is already set; only clearAudioData resets it.
        if (audioFormat == null && chunk.audioFormat != null) {
            audioFormat = chunk.audioFormat
        }

        audioChunks.add(chunk.data)
    }

    fun getAudioData(): ByteArray {
        // The buffer is sized to the total byte count, so the puts fill it exactly. For example,
        // chunks of 3 and 5 bytes give an 8-byte array.
        val byteBuffer = ByteBuffer.allocate(audioChunks.sumBy { it.size })

        for (audioChunk in audioChunks) {
            byteBuffer.put(audioChunk)
        }

        return byteBuffer.array()
    }

    fun clearAudioData() {
        audioChunks.clear()
        audioFormat = null
    }
}
