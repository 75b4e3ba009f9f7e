package tooz.bto.toozifier

/**
 * The service sends the state as its code.
 */
enum class GlassesState(val code: Int) {
    UNKNOWN(0),
    OFFLINE(1),
    ONLINE(2);

    companion object {
        private val map = values().associateBy(GlassesState::code)

        // UNKNOWN when no state has the given code
        fun fromCode(code: Int): GlassesState = map[code] ?: UNKNOWN
    }
}
