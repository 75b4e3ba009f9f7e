package tooz.bto.toozifier

import android.os.Looper
import android.util.Pair
import com.belrevia.bto.lib.protocol.message.BluetoothMessage
import com.belrevia.bto.lib.protocol.message.data.SensorData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tooz.bto.common.ToozServiceMessage.Sensor.Reading
import tooz.bto.common.ToozServiceMessage.Sensor.SensorReading
import tooz.bto.toozifier.sensors.Sensor

/** Job: an app learns the glasses' sensors and gets readings of the one it registered for. */
@RunWith(RobolectricTestRunner::class)
class SensorTest {

    @Test
    fun appHearsTheSupportedSensorsAndReadingsOfTheOneItRegisteredFor() {
        val app = startWithGlassesConnected()
        val (toozifier, heard) = register(app)

        // the sensors of interest in the stand-in's configuration
        assertEquals("onSensorListReceived([light, proximity, temperature])", heard.waitFor("onSensorListReceived"))

        toozifier.registerForSensorData(Pair(Sensor.light, 100))
        heard.waitFor("onSensorDataRegistered")

        // the glasses send a SENSOR reading (the stand-in sends none by itself)
        glassesLink(app).onBluetoothMessageReceived(BluetoothMessage.createSensorMessage(SensorData(listOf(
                SensorReading("light", Reading(timestamp = 1, light = 42.0)), SensorReading("proximity", Reading(timestamp = 1, proximity = true))))))

        val event = heard.events.indexOf(heard.waitFor("onSensorDataReceived"))
        val reading = heard.arguments[event][0] as SensorReading
        assertEquals("light" to 42.0, reading.name to reading.reading.light)
        // proximity was not asked for
        assertEquals(1, heard.events.count { it.startsWith("onSensorDataReceived") })

        // stopped, the light's readings no longer reach the app
        toozifier.deregisterFromSensorData(Sensor.light)
        assertEquals("onSensorDataDeregistered(light)", heard.waitFor("onSensorDataDeregistered"))
        glassesLink(app).onBluetoothMessageReceived(BluetoothMessage.createSensorMessage(SensorData(listOf(
                SensorReading("light", Reading(timestamp = 2, light = 43.0))))))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, heard.events.count { it.startsWith("onSensorDataReceived") })
    }
}
