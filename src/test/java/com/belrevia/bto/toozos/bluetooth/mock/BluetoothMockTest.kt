/*
 * Builds a BluetoothManager directly on a BluetoothMock configured from the bundled YAML asset. It
 * checks the first two listener calls after connect: glassesConnected with the configured address,
 * serial and battery, then glassConfigurationResponse holding T6 = 10000. A
 * java.lang.reflect.Proxy records every IBluetoothListener call into a blocking queue as a method
 * name with its arguments. The test takes the calls out in arrival order while running the main
 * looper.
 */
package com.belrevia.bto.toozos.bluetooth.mock

import com.belrevia.bto.lib.protocol.message.data.ConnectedData
import com.belrevia.bto.lib.protocol.message.data.VariableValue
import com.belrevia.bto.lib.protocol.validation.BluetoothMessageValidatorImpl
import com.belrevia.bto.lib.time.DateTimeFormat
import com.belrevia.bto.toozos.model.RemoteDevice
import com.belrevia.bto.toozos.service.bluetooth.AlertHandler
import com.belrevia.bto.toozos.service.bluetooth.BluetoothManager
import com.belrevia.bto.toozos.service.bluetooth.IBluetoothListener
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BluetoothMockTest {

    @Test
    fun managerConnectsToTheMockAndReadsItsConnectedAndConfiguration() {
        val context = RuntimeEnvironment.getApplication()
        // The configuration object that Jackson reads gives the mock its answers and also gives
        // the test its expected values.
        val configuration = context.assets.open("bluetooth-mock/configuration.yml").use {
            ObjectMapper(YAMLFactory()).readValue(it, Configuration::class.java)
        }
        val mock = BluetoothMock(configuration, AudioDataMock(context, "how-is-the-weather-in-munich.wav"))
        val manager = BluetoothManager(DateTimeFormat, mock, BluetoothMessageValidatorImpl(), AlertHandler(context, mock), PublishSubject.create())
        val calls = LinkedBlockingQueue<Pair<String, List<Any?>>>()
        // hashCode and equals are answered by identity, so the manager can keep and compare the
        // proxy like any listener. Every other call is queued with its arguments; a null args
        // array becomes an empty list.
        manager.addListener(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IBluetoothListener::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                else -> calls.put(method.name to args.orEmpty().toList())
            }
        } as IBluetoothListener)

        manager.connect(configuration.device.address)
        // The manager hands what the link reads to the main thread: run its looper while waiting.
        val next = { (1..50).firstNotNullOfOrNull { shadowOf(Looper.getMainLooper()).idle(); calls.poll(100, TimeUnit.MILLISECONDS) } }

        // next() tries up to 50 times, each time idling the looper and then waiting up to 100 ms.
        // A call therefore has to arrive within about 5 seconds, or next() returns null and the !!
        // fails the test. The first call must be glassesConnected, whose two arguments are the
        // device and its connected data.
        val (device, connected) = next()!!.also { assertEquals("glassesConnected", it.first) }.second
        assertEquals(configuration.device.address, (device as RemoteDevice).address)
        assertEquals(listOf(configuration.device.serial, configuration.device.battery),
                (connected as ConnectedData).let { listOf(it.serial, it.battery) })
        // The second call must be the configuration response. Its first argument is a Set of
        // VariableValue, checked by membership, so other variables and their order do not matter.
        val (name, arguments) = next()!!
        assertEquals("glassConfigurationResponse", name)
        assertTrue(VariableValue("T6", 10000) in (arguments[0] as Set<*>))
    }
}
