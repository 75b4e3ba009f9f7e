package tooz.bto.toozifier.button

/**
 * A glasses button and its press: A or B, one press, S(hort) or L(ong). The code is the one the
 * glasses report.
 */
enum class Button(val code: Int) {
    A_1S(1),
    A_1L(2),
    B_1S(3),
    B_1L(4);

    companion object {
        private val map = values().associateBy(Button::code)

        // null when no button has the given code
        fun fromCode(code: Int): Button? = map[code]
    }
}
