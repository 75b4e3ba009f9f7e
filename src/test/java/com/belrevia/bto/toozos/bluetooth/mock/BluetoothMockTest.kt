package com.belrevia.bto.toozos.bluetooth.mock

import com.belrevia.bto.lib.bluetooth.async.Bluetooth
import com.belrevia.bto.lib.bluetooth.model.ConnectionState
import com.belrevia.bto.lib.protocol.message.BluetoothMessage
import com.belrevia.bto.lib.protocol.message.BluetoothMessageType
import com.belrevia.bto.lib.protocol.message.MessageDataConverter
import com.belrevia.bto.lib.protocol.message.data.AckData
import com.belrevia.bto.lib.protocol.message.data.ConfigurationData
import com.belrevia.bto.lib.protocol.message.data.ConnectData
import com.belrevia.bto.lib.protocol.message.data.ConnectedData
import com.belrevia.bto.lib.protocol.message.data.VariableValue
import com.belrevia.bto.lib.protocol.validation.BluetoothMessageValidatorImpl
import com.belrevia.bto.lib.protocol.validation.ValidationResult
import com.belrevia.bto.lib.time.DateTimeFormat
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BluetoothMockTest {

    @Test
    fun answersConnectWithConnectedAndConfigReqWithTheAssetsConfiguration() {
        val context = RuntimeEnvironment.getApplication()
        val configuration = context.assets.open("bluetooth-mock/configuration.yml").use {
            ObjectMapper(YAMLFactory()).readValue(it, Configuration::class.java)
        }
        val mock = BluetoothMock(configuration, AudioDataMock(context, "how-is-the-weather-in-munich.wav"))
        val received = mutableListOf<BluetoothMessage>()
        mock.connect(configuration.device.address, object : Bluetooth.Listener {
            override fun onBluetoothMessageReceived(message: BluetoothMessage) { received.add(message) }
            override fun onConnectionError(deviceAddress: String?, description: String) {}
            override fun onConnectionStateChanged(newState: ConnectionState) {}
        })

        val connect = BluetoothMessage.createConnectMessage(ConnectData("3.8.3", DateTimeFormat.formatNow()))
        mock.sendBluetoothMessage(connect)
        mock.sendBluetoothMessage(BluetoothMessage.createConfigReqMessage())

        assertEquals(listOf(BluetoothMessageType.ACK, BluetoothMessageType.CONNECTED, BluetoothMessageType.ACK, BluetoothMessageType.CONFIGURATION),
                received.map { BluetoothMessageType.fromCode(it.messageType) })
        assertTrue(received.all { BluetoothMessageValidatorImpl().validate(it) == ValidationResult.Valid })
        assertEquals(connect.messageId, (MessageDataConverter.fromBluetoothMessage(received[0]) as AckData).msgId)
        val connected = MessageDataConverter.fromBluetoothMessage(received[1]) as ConnectedData
        assertEquals(listOf(configuration.device.serial, configuration.device.battery), listOf(connected.serial, connected.battery))
        val configurationData = MessageDataConverter.fromBluetoothMessage(received[3]) as ConfigurationData
        assertTrue(VariableValue("T6", 10000) in configurationData.variables!!)
        assertEquals(configuration.device.sois.map { it.name }, configurationData.sois.map { it.name })
    }
}
