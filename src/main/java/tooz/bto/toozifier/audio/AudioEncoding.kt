/*
 * Maps each audio encoding to its string value and back.
 */
package tooz.bto.toozifier.audio

enum class AudioEncoding(val value: String) {

    PCM_SIGNED("pcm-signed"),
    PCM_UNSIGNED("pcm-unsigned"),
    ULAW("ulaw");

    companion object {

        /**
         * Matches the exact string value, so any other string, including a different letter case,
         * throws IllegalArgumentException.
         */
        fun fromValue(value: String): AudioEncoding {
            return when (value) {
                PCM_SIGNED.value -> PCM_SIGNED
                PCM_UNSIGNED.value -> PCM_UNSIGNED
                ULAW.value -> ULAW
                else -> throw IllegalArgumentException("Invalid AudioEncoding value: $value")
            }
        }
    }
}
