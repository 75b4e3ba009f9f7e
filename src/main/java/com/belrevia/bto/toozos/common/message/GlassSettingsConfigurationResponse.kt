/*
 * Holds up to six configuration variables, each a VariableValue whose name is one of the
 * Constants.ConfigurationVariable entries T4, T5, T6, DR, DF or PS. It is built either from a set
 * of VariableValue objects or from a Bundle. toBundle writes it back out keyed by those same entry
 * names, so both Bundle paths share one key scheme. A null slot means the variable was not
 * supplied, and the setters let callers replace or clear single slots before the message is
 * bundled.
 */
package com.belrevia.bto.toozos.common.message

import android.os.Bundle

import com.belrevia.bto.lib.protocol.message.data.VariableValue
import com.belrevia.bto.toozos.common.MessageType

import java.util.HashSet

import timber.log.Timber

import tooz.bto.common.Constants

class GlassSettingsConfigurationResponse : BaseMessage {

    /**
     * Filled by matching against T4; the following five fields take T5, T6, DR, DF and PS in that
     * order, and each stays null until assigned.
     */
    private var bluetoothConnectivityWindow: VariableValue? = null
    private var powerTimeOutWhileDisconnected: VariableValue? = null
    private var screenTimeOutVariable: VariableValue? = null
    private var rotationDegreeVariable: VariableValue? = null
    private var mirroringTypeVariable: VariableValue? = null
    private var proximitySensorThreshold: VariableValue? = null

    /**
     * Sorts each variable into its slot by comparing its name with the six constant names, and
     * drops names that match none of them without notice. For example, a set holding only DR with
     * value 90 fills rotationDegreeVariable and leaves the other five null. If two entries share a
     * name, the one iterated last wins, and HashSet iteration order is not defined.
     */
    constructor(variables: HashSet<VariableValue>) : super() {
        Timber.d("Config Variable " + variables)

        for (variableValue in variables) {
            when (variableValue.name) {
                Constants.ConfigurationVariable.T4.name -> {
                    bluetoothConnectivityWindow = variableValue
                }
                Constants.ConfigurationVariable.T5.name -> {
                    powerTimeOutWhileDisconnected = variableValue
                }
                Constants.ConfigurationVariable.T6.name -> {
                    screenTimeOutVariable = variableValue
                }
                Constants.ConfigurationVariable.DR.name -> {
                    rotationDegreeVariable = variableValue
                }
                Constants.ConfigurationVariable.DF.name -> {
                    mirroringTypeVariable = variableValue
                }
                Constants.ConfigurationVariable.PS.name -> {
                    proximitySensorThreshold = variableValue
                }
            }
        }
    }

    /**
     * A null bundle leaves all six slots null, but a non-null bundle always sets all six, because
     * getInt returns 0 for a missing key. A response with only DR = 90 therefore bundles to one
     * key and is rebuilt with DR = 90 and the other five at 0.
     */
    constructor(bundle: Bundle?) {
        bundle?.let {
            bluetoothConnectivityWindow = VariableValue(
                Constants.ConfigurationVariable.T4.name,
                it.getInt(Constants.ConfigurationVariable.T4.name)
            )
            powerTimeOutWhileDisconnected = VariableValue(
                Constants.ConfigurationVariable.T5.name,
                it.getInt(Constants.ConfigurationVariable.T5.name)
            )
            screenTimeOutVariable = VariableValue(
                Constants.ConfigurationVariable.T6.name,
                it.getInt(Constants.ConfigurationVariable.T6.name)
            )
            rotationDegreeVariable = VariableValue(
                Constants.ConfigurationVariable.DR.name,
                it.getInt(Constants.ConfigurationVariable.DR.name)
            )
            mirroringTypeVariable = VariableValue(
                Constants.ConfigurationVariable.DF.name,
                it.getInt(Constants.ConfigurationVariable.DF.name)
            )
            proximitySensorThreshold = VariableValue(
                Constants.ConfigurationVariable.PS.name,
                it.getInt(Constants.ConfigurationVariable.PS.name)
            )
        }
    }

    /**
     * Writes only non-null slots, each under its VariableValue's own name; a variable set through
     * a setter under some other name is written but not read back by the Bundle constructor.
     */
    override fun toBundle(): Bundle {
        val bundle = Bundle()

        bluetoothConnectivityWindow?.run {
            bundle.putInt(this.name, this.value)
        }
        powerTimeOutWhileDisconnected?.run {
            bundle.putInt(this.name, this.value)
        }
        screenTimeOutVariable?.run {
            bundle.putInt(this.name, this.value)
        }
        rotationDegreeVariable?.run {
            bundle.putInt(this.name, this.value)
        }
        mirroringTypeVariable?.run {
            bundle.putInt(this.name, this.value)
        }
        proximitySensorThreshold?.run {
            bundle.putInt(this.name, this.value)
        }
        return bundle
    }

    override fun getMessageType(): Int {
        return KEY_MSG_TYPE
    }

    fun getBluetoothConnectivityWindow(): VariableValue? {
        return bluetoothConnectivityWindow
    }

    fun setBluetoothConnectivityWindow(bluetoothConnectivityWindow: VariableValue?) {
        this.bluetoothConnectivityWindow = bluetoothConnectivityWindow
    }

    fun getPowerTimeOutWhileDisconnected(): VariableValue? {
        return powerTimeOutWhileDisconnected
    }

    fun setPowerTimeOutWhileDisconnected(powerTimeOutWhileDisconnected: VariableValue?) {
        this.powerTimeOutWhileDisconnected = powerTimeOutWhileDisconnected
    }

    fun getScreenTimeOutVariable(): VariableValue? {
        return screenTimeOutVariable
    }

    fun setScreenTimeOutVariable(screenTimeOutVariable: VariableValue?) {
        this.screenTimeOutVariable = screenTimeOutVariable
    }

    fun getRotationDegreeVariable(): VariableValue? {
        return rotationDegreeVariable
    }

    fun setRotationDegreeVariable(rotationDegreeVariable: VariableValue?) {
        this.rotationDegreeVariable = rotationDegreeVariable
    }

    fun getMirroringTypeVariable(): VariableValue? {
        return mirroringTypeVariable
    }

    fun setMirroringTypeVariable(mirroringTypeVariable: VariableValue?) {
        this.mirroringTypeVariable = mirroringTypeVariable
    }

    fun getProximitySensorThreshold(): VariableValue? {
        return proximitySensorThreshold
    }

    fun setProximitySensorThreshold(proximitySensorThreshold: VariableValue?) {
        this.proximitySensorThreshold = proximitySensorThreshold
    }

    companion object {
        /**
         * Must be a compile-time constant, so the MessageType value it copies is itself a const
         * Int.
         */
        private const val KEY_MSG_TYPE = MessageType.SETTINGS_GLASS_CONFIGURATION_RESPONSE
    }
}
