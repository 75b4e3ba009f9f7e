/*
 * Marks a chunk as the start, middle or end of a sequence, each with a string value.
 */
package tooz.bto.toozifier.audio

enum class ChunkPosition(val value: String) {
    START("start"),
    MIDDLE("mid"),
    END("end");

    companion object {
        /**
         * Only exact matches parse, so MIDDLE comes from "mid", and any other string throws.
         */
        fun fromValue(value: String): ChunkPosition {
            return when (value) {
                START.value -> START
                MIDDLE.value -> MIDDLE
                END.value -> END
                else -> throw IllegalArgumentException("Invalid ChunkPosition value: $value")
            }
        }
    }
}
