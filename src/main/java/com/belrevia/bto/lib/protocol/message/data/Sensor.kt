package com.belrevia.bto.lib.protocol.message.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One reading of the sensor [name]: its values by field name ("timestamp", "light",
 * "acceleration": {"x", "y", "z"}, ...), the shape of ToozServiceMessage.Sensor.Reading.
 */
class Sensor(@JsonProperty("name") val name: String,
             @JsonProperty("reading") val reading: Map<String, Any?>)
