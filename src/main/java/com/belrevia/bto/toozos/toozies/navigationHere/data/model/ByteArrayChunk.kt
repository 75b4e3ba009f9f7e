/*
 * Wraps a byte array piece with its place in a sequence; START_END marks a lone piece, so isStart
 * and isEnd both return true.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.data.model

import java.io.Serializable

class ByteArrayChunk(val byteArray: ByteArray, val position: ChunkPosition) : Serializable {
    enum class ChunkPosition {
        START, MIDDLE, END, START_END;

        fun isStart(): Boolean {
            return this == START || this == START_END
        }

        fun isEnd(): Boolean {
            return this == END || this == START_END
        }
    }
}
