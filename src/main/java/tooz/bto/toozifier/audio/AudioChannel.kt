package tooz.bto.toozifier.audio

/**
 * The code is the number of channels.
 */
enum class AudioChannel(val code: Int) {
    MONO(1),
    STEREO(2);

    companion object {

        /**
         * Any unlisted code throws IllegalArgumentException.
         */
        fun fromCode(code: Int): AudioChannel {
            return values().firstOrNull { it.code == code }
                ?: throw IllegalArgumentException("Invalid AudioChannel code: $code")
        }
    }
}
