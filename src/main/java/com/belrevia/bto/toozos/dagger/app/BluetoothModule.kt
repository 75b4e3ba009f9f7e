/*
 * Chooses the Bluetooth implementations for the graph, switching between mock classes configured
 * from a YAML asset and classes built on the real adapter, according to the settings. The adapter
 * provider may yield null. Providers that need a real adapter convert it with notNull, so on a
 * device without Bluetooth they fail on first injection unless the mock setting is on.
 */
package com.belrevia.bto.toozos.dagger.app

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory
import com.belrevia.bto.lib.bluetooth.async.Bluetooth
import com.belrevia.bto.lib.bluetooth.ble.BluetoothBle
import com.belrevia.bto.lib.bluetooth.classic.BluetoothClassic
import com.belrevia.bto.lib.bluetooth.discovery.BluetoothDiscovery
import com.belrevia.bto.lib.bluetooth.discovery.BluetoothDiscoveryReceiver
import com.belrevia.bto.lib.bluetooth.state.BluetoothState
import com.belrevia.bto.lib.bluetooth.state.BluetoothStateReceiver
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters
import com.belrevia.bto.toozos.bluetooth.mock.AudioDataMock
import com.belrevia.bto.toozos.bluetooth.mock.BluetoothDiscoveryMock
import com.belrevia.bto.toozos.bluetooth.mock.BluetoothMock
import com.belrevia.bto.toozos.bluetooth.mock.BluetoothStateMock
import com.belrevia.bto.toozos.bluetooth.mock.Configuration
import com.belrevia.bto.toozos.util.MultiprocessPreferences

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class BluetoothModule {

    @Provides
    @Singleton
    fun provideBluetoothAdapter(): BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()

    @Provides
    @Singleton
    fun provideBluetoothManager(appContext: Context): BluetoothManager =
            appContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    /**
     * Chosen once per graph: the glasses stand-in (bluetooth/mock) when bluetoothMockActive is set.
     * bleActive is read at first injection, so changing the setting has no
     * effect until the component is rebuilt. Only the classic path needs the adapter and throws
     * when it is null.
     */
    @Provides
    @Singleton
    fun provideBluetooth(appContext: Context, bluetoothAdapter: BluetoothAdapter?, audioDataMock: AudioDataMock, settingsParameters: SettingsParameters): Bluetooth =
            if(settingsParameters.bluetoothMockActive()) BluetoothMock(getConfiguration(appContext), audioDataMock)
            else if(settingsParameters.bleActive()) BluetoothBle(appContext) else BluetoothClassic(bluetoothAdapter.notNull())

    @Provides
    @Singleton
    fun provideAudioDataMock(appContext: Context): AudioDataMock = AudioDataMock(appContext, "how-is-the-weather-in-munich.wav")

    @Provides
    @Singleton
    fun provideBluetoothDiscovery(appContext: Context, bluetoothAdapter: BluetoothAdapter?): BluetoothDiscovery =
            if(mockActive(appContext)) BluetoothDiscoveryMock(getConfiguration(appContext)) else BluetoothDiscoveryReceiver(appContext, bluetoothAdapter.notNull())

    @Provides
    @Singleton
    fun provideBluetoothState(appContext: Context, bluetoothAdapter: BluetoothAdapter?): BluetoothState =
            if(mockActive(appContext)) BluetoothStateMock() else BluetoothStateReceiver(appContext, bluetoothAdapter.notNull())

    /**
     * Converts the nullable adapter for the real-hardware classes. A null adapter throws
     * IllegalArgumentException, and since this is null at that point, the message always shows
     * null.
     */
    private fun BluetoothAdapter?.notNull(): BluetoothAdapter {
        if (this == null) {
            throw IllegalArgumentException("Bluetooth not supported, adapter: $this")
        }

        return this
    }

    /**
     * Builds a new SettingsParameters on each call, so the preference value is read at the moment
     * the provider runs.
     */
    private fun mockActive(appContext: Context): Boolean =
            SettingsParameters(MultiprocessPreferences.getDefaultSharedPreferences(appContext)).bluetoothMockActive()

    /**
     * Opens and parses the YAML asset on every call, so each of the two mock providers gets its
     * own Configuration. use closes the stream even when parsing throws, and a missing or
     * malformed asset makes provision fail.
     */
    private fun getConfiguration(appContext: Context): Configuration =
            appContext.assets.open("bluetooth-mock/configuration.yml").use { inputStream ->
                ObjectMapper(YAMLFactory()).readValue(inputStream, Configuration::class.java)
            }
}
