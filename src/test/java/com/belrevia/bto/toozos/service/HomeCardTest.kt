/*
 * Checks what the home card on the mocked glasses shows, and that a new frame goes out when the
 * battery, Do Not Disturb or the shown minute changes. Each test starts the app connected to the
 * shadowed Glasses, lets it settle, finds the one HomeContentProvider and reads its views by field
 * name. A redraw is judged by the number of frames Glasses has received growing past the count
 * taken just before the change. The second test changes the JVM's default time zone, so it puts
 * the zone back in a finally block.
 */
package com.belrevia.bto.toozos.service

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.belrevia.bto.lib.protocol.message.BluetoothMessage
import com.belrevia.bto.lib.protocol.message.data.StatusData
import com.belrevia.bto.toozos.app.persistance.preferences.DoNotDisturbModeParameters
import com.belrevia.bto.toozos.service.contentprovider.home.HomeContentProvider
import com.belrevia.bto.toozos.util.MultiprocessPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.DateFormat
import java.time.Duration
import java.util.Date
import java.util.SimpleTimeZone
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Glasses::class], instrumentedPackages = [GLASSES_PACKAGE])
class HomeCardTest {

    @Test
    fun homeCardShowsTimeDateAndBatteryAndIsRedrawnWhenTheBatteryOrDndChanges() {
        val app = startWithGlasses()
        settle()
        // single() fails the test if the home provider is registered zero times or more than once.
        val home = contentProviders(app).getRegisteredContentProviders().filterIsInstance<HomeContentProvider>().single()
        val homeView = view(home, "homeView")
        println("home: ${texts(homeView)}")
        // The clock text has one or two hour digits and two minute digits, for example "9:05" or
        // "21:05". The list of texts is the failure message.
        assertTrue(texts(homeView).toString(), texts(homeView).any { it.matches(Regex("\\d{1,2}:\\d{2}")) })

        // The count is taken before the status is sent, so only a frame drawn after it can end the
        // wait below.
        var frames = Glasses.frames().size
        // The status reports 42 as the battery value, and the card is expected to show it as
        // "42%".
        Glasses.send(BluetoothMessage.createStatusMessage(StatusData("mock", "MOCK-0001", "1.0.0", "2026-12-17T10:00:00", 42, 1)))
        await("frame with the battery") { Glasses.frames().size > frames }
        assertTrue(texts(homeView).toString(), "42%" in texts(homeView))

        frames = Glasses.frames().size
        DoNotDisturbModeParameters(MultiprocessPreferences.getDefaultSharedPreferences(app)).setDndEnabled(true)
        // Advancing the main looper by one second lets the preference change reach the home card
        // before the test waits for its frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        await("frame with the DND dot") { Glasses.frames().size > frames }
        assertEquals(View.VISIBLE, view(home, "dndIndicatorViewContainer").visibility)
    }

    @Test
    fun homeCardIsRedrawnWhenTheShownMinuteChanges() {
        val app = startWithGlasses()
        settle()
        val home = contentProviders(app).getRegisteredContentProviders().filterIsInstance<HomeContentProvider>().single()
        val time = view(home, "txtCurrentTime") as TextView
        val zone = TimeZone.getDefault()
        try {
            // The clock shows one minute later from now on.
            TimeZone.setDefault(SimpleTimeZone(zone.getOffset(System.currentTimeMillis()) + 60_000, "a minute ahead"))
            // Takes the first space-separated token of the short time format, so "10:15 AM"
            // becomes "10:15" and matches a clock text that has no AM/PM part.
            fun shown() = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date()).split(" ")[0]
            val frames = Glasses.frames().size
            val before = shown()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            await("frame with the new minute") { Glasses.frames().size > frames }
            // Both readings are accepted because a real minute can roll over between taking before
            // and the card drawing its text.
            assertTrue(time.text.toString(), time.text.toString() in listOf(before, shown()))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
