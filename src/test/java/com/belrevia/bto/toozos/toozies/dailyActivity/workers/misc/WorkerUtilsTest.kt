package com.belrevia.bto.toozos.toozies.dailyActivity.workers.misc

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

class WorkerUtilsTest {

    /** Runs the check again if the minute turned while it ran. */
    private fun atSameMinute(check: (hour: Int, minute: Int) -> Unit) {
        while (true) {
            val before = Calendar.getInstance()
            val hour = before.get(Calendar.HOUR_OF_DAY)
            val minute = before.get(Calendar.MINUTE)
            try {
                check(hour, minute)
                return
            } catch (e: AssertionError) {
                if (Calendar.getInstance().get(Calendar.MINUTE) == minute) throw e
            }
        }
    }

    @Test
    fun delayRunsToTheNextStartOfTheTargetHour() {
        atSameMinute { hour, minute ->
            assertEquals(60 - minute, WorkerUtils.getMinutesBeforeHour((hour + 1) % 24))
            assertEquals(23 * 60 - minute, WorkerUtils.getMinutesBeforeHour((hour + 23) % 24))
            // within the target hour its start has passed: the next one is tomorrow's
            assertEquals(24 * 60 - minute, WorkerUtils.getMinutesBeforeHour(hour))
        }
    }
}
