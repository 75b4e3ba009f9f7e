/*
 * Carries one configuration variable as a name and integer value pair, passed through a Bundle
 * under the two companion keys.
 */
package com.belrevia.bto.toozos.common.message

import android.os.Bundle

import com.belrevia.bto.toozos.common.MessageType

class GlassSettingsConfigureMessage : BaseMessage {

    companion object {
        private const val KEY_VARIABLE_NAME = "variable_name"
        private const val KEY_VARIABLE_VALUE = "variable_value"
    }

    var variableName: String? = null
    var variableValue: Int = 0

    constructor(variableName: String, variableValue: Int) : super() {
        this.variableName = variableName
        this.variableValue = variableValue
    }

    /**
     * A null bundle leaves the name null and the value 0, and a missing key gives the same result,
     * since getString and getInt return those defaults.
     */
    constructor(bundle: Bundle?) {
        bundle?.let {
            variableName = it.getString(KEY_VARIABLE_NAME)
            variableValue = it.getInt(KEY_VARIABLE_VALUE)
        }
    }

    override fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString(KEY_VARIABLE_NAME, variableName)
        bundle.putInt(KEY_VARIABLE_VALUE, variableValue)
        return bundle
    }

    override fun getMessageType(): Int {
        return MessageType.SETTINGS_CONFIGURE_GLASS
    }

}
