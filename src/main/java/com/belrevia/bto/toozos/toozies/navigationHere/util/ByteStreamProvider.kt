/*
 * Splits a byte array into chunks of at most chunkSize bytes and emits them as an Observable. Each
 * chunk is tagged START, MIDDLE, END or START_END, so a receiver can tell where the stream begins
 * and ends.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.util

import com.belrevia.bto.toozos.toozies.navigationHere.data.model.ByteArrayChunk

import io.reactivex.Observable

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

class ByteStreamProvider(private val byteArray: ByteArray, private val chunkSize: Int) {
    fun execute(): Observable<ByteArrayChunk> {
        // The stream is created inside the lambda, so each subscription reads the array again from
        // the beginning.
        return Observable.create { emitter ->
            val buffer = ByteArray(chunkSize)

            val inputStream = ByteArrayInputStream(byteArray)
            // Holds the last chunk read but not yet sent. A chunk is sent only after the next
            // read, so the loop knows whether it was the last one.
            var outputStream: ByteArrayOutputStream? = null
            var isFirstChunkToBeSent = true
            var numRead = inputStream.read(buffer)
            while (numRead > 0) {
                // Another read returned data, so the held chunk is not the last. Example: 10 bytes
                // with chunkSize 4 are sent as START(4), MIDDLE(4) and END(2).
                if (outputStream != null) {
                    val chunkArray = outputStream.toByteArray()
                    emitter.onNext(ByteArrayChunk(chunkArray, if (isFirstChunkToBeSent) ByteArrayChunk.ChunkPosition.START else ByteArrayChunk.ChunkPosition.MIDDLE))
                    isFirstChunkToBeSent = false
                }
                // A new stream copies the data out of buffer, because the next read overwrites
                // buffer.
                outputStream = ByteArrayOutputStream(numRead)
                outputStream.write(buffer, 0, numRead)

                numRead = inputStream.read(buffer)
            }
            val chunkArray = outputStream!!.toByteArray()
            // If nothing was sent inside the loop, the whole array fit in one chunk and is tagged
            // START_END.
            emitter.onNext(ByteArrayChunk(chunkArray, if (isFirstChunkToBeSent) ByteArrayChunk.ChunkPosition.START_END else ByteArrayChunk.ChunkPosition.END))
            emitter.onComplete()
        }
    }
}
