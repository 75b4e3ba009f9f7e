package tooz.bto.common

object Constants {

    val SECONDS_IN_MS = 1000
    /**
     * 1000 * 60 = 60_000 milliseconds per minute.
     */
    val MINUTES_IN_MS = 1000 * 60

    // Do not expire frame at all
    val FRAME_TIME_TO_LIVE_FOREVER: Long = -1

    // frame read frequency for slow modes
    val READ_FREQ_SLOW = 3000

    // frame read frequency for default application modes
    val READ_FREQ_MEDIUM = 2000

    // frame read frequency for active modes
    val READ_FREQ_FAST = 1000

    // view dimension for views that occupy only the top prompt area
    val PROMPT_VIEW_WIDTH = 320
    val PROMPT_VIEW_HEIGHT = 200

    // view dimension for views that occupy the entire focus area
    val FOCUS_VIEW_WIDTH = 400
    val FOCUS_VIEW_HEIGHT = 640

    /**
     * T1 to T7 are built from the millisecond constants, so T4 defaults to 3 * 60_000 = 180_000
     * and T6 to 10 * 1000 = 10_000.
     */
    enum class ConfigurationVariable(val default: Int) {
        T0(0),
        T1(SECONDS_IN_MS * 1),
        T2(SECONDS_IN_MS * 4),
        T3(SECONDS_IN_MS * 12),
        T4(MINUTES_IN_MS * 3),
        T5(MINUTES_IN_MS * 5),
        T6(SECONDS_IN_MS * 10),
        T7(SECONDS_IN_MS * 1),
        X1(20),
        X2(10),
        X3(-80),
        X4(30_000),
        X5(3),
        X6(40),
        PS(3),
        DR(0),
        DF(0),
        MG(25)
        ;

        fun defaultValue(): Int {
            return default
        }
    }

    enum class AlertCode(val code: Int) {
        UNKNOWN(0),
        LOW_BATTERY(1),
        LOW_SIGNAL(2),
        LOW_TEMPERATURE(3),
        HIGH_TEMPERATURE(4),
        HIGH_AMBIENT_BRIGHTNESS(5),
        HARDWARE(6);

        companion object {
            /**
             * Codes must stay unique: associateBy keeps the last entry for a repeated code, so
             * fromCode would never return the earlier alert.
             */
            private val map = values().associateBy(AlertCode::code)

            // null when no alert has the given code
            fun fromCode(code: Int): AlertCode? = map[code]
        }
    }
}
