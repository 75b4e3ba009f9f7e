/*
 * Joins received chunks back into one byte array in the order they are written, and passes the
 * full array to the listener once a chunk marks the end.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.util

import com.belrevia.bto.toozos.toozies.navigationHere.data.model.ByteArrayChunk

import java.io.ByteArrayOutputStream

class ByteStreamReceiver(val onCompletionListener: OnCompletionListener) {
    private val byteArrayOutputStream = ByteArrayOutputStream()

    /**
     * The buffer is not cleared after completion, so later writes are added to the bytes already
     * delivered.
     */
    fun write(byteArrayChunk: ByteArrayChunk) :Unit{
        byteArrayOutputStream.write(byteArrayChunk.byteArray)
        if (byteArrayChunk.position.isEnd())
            onCompletionListener.onCompleted(byteArrayOutputStream.toByteArray())
    }

    interface OnCompletionListener{
        fun onCompleted(byteArray: ByteArray)
    }
}
