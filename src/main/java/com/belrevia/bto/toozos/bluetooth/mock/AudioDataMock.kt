/*
 * Loads an audio asset and splits it into a list of audio messages that can be replayed as one
 * stream. The init block reads the file in fixed-size chunks, then tags each chunk by its position
 * as the start, a middle part or the end of the stream. The chunk index becomes the chunk id. All
 * chunks share one reference id.
 */
package com.belrevia.bto.toozos.bluetooth.mock

import android.content.Context
import com.belrevia.bto.lib.protocol.message.data.AudioData
import com.belrevia.bto.lib.protocol.message.data.AudioFormat
import tooz.bto.toozifier.audio.ChunkPosition

class AudioDataMock(appContext: Context, audioFileName: String) {

    companion object {
        /**
         * At 16 kHz, 16-bit mono, 1280 bytes is 640 samples, which is 40 ms of audio.
         */
        private const val PAYLOAD_SIZE = 1280
        private const val REFERENCE_ID = 0

        private val AUDIO_FORMAT = AudioFormat(
            samplingRate = 16000,
            sampleSize = 16,
            encoding = "pcm-signed",
            channels = 1
        )
    }

    private val mockAudioData: List<ByteArray>

    val audioData: List<AudioData>

    init {
        mockAudioData = mutableListOf<ByteArray>().apply {
            appContext.assets.open("audio-data/$audioFileName").use {
                val buffer = ByteArray(PAYLOAD_SIZE)
                var read = it.read(buffer)
                // loop for the InputStream
                // Since InputStream.read(ByteArray): Int returns exactly number of bytes read, not of the whole buffers size
                while (read != -1) {
                    // The buffer is reused on every read, so each chunk must be a copy. Only the
                    // bytes actually read are copied, so the last chunk can be shorter than 1280.
                    this.add(buffer.copyOfRange(0, read))
                    read = it.read(buffer)
                }
            }
        }

        // Index 0 is tested first, so a one-chunk file yields only a START chunk and no END. An
        // empty file yields an empty list.
        audioData = mockAudioData.mapIndexed { i, bytes ->
            when (i) {
                0 -> getStart(i, bytes)
                mockAudioData.size - 1 -> getEnd(i, bytes)
                else -> getMiddle(i, bytes)
            }
        }
    }

    private fun getStart(chunkId: Int, bytes: ByteArray): AudioData {
        return AudioData(REFERENCE_ID, ChunkPosition.START.value, chunkId).apply {
            // Only the START chunk carries the format; later chunks rely on it.
            format = AUDIO_FORMAT
            payload = bytes
        }
    }

    private fun getMiddle(chunkId: Int, bytes: ByteArray): AudioData {
        return AudioData(REFERENCE_ID, ChunkPosition.MIDDLE.value, chunkId).apply {
            payload = bytes
        }
    }

    private fun getEnd(chunkId: Int, bytes: ByteArray): AudioData {
        return AudioData(REFERENCE_ID, ChunkPosition.END.value, chunkId).apply {
            payload = bytes
        }
    }
}
