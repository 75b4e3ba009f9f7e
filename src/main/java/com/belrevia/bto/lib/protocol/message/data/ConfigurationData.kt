package com.belrevia.bto.lib.protocol.message.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The glasses' configuration: the sensors they offer ([sois]) and their variables.
 */
class ConfigurationData(@JsonProperty("dateTime") val dateTime: String,
                        @JsonProperty("brightness") val brightness: Int?,
                        @JsonProperty("autoBrightness") val autoBrightness: Boolean?,
                        @JsonProperty("sois") val sois: Set<SensorOfInterest>,
                        @JsonProperty("variables") val variables: Set<VariableValue>?) : MessageData()
