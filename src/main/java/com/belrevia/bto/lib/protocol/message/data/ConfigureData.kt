package com.belrevia.bto.lib.protocol.message.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Changes the glasses' configuration; a field left null is not changed.
 */
class ConfigureData(@JsonProperty("dateTime") val dateTime: String) : MessageData() {
    var sois: Set<SensorOfInterest>? = null
    var brightness: Int? = null
    var autoBrightness: Boolean? = null
    var variables: Set<VariableValue>? = null
}
