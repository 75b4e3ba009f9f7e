/*
 * Describes the simulated device as read from JSON, with each field mapped to its JSON key.
 */
package com.belrevia.bto.toozos.bluetooth.mock

import com.fasterxml.jackson.annotation.JsonProperty

class Device(@JsonProperty("name") val name: String,
             @JsonProperty("address") val address: String,
             @JsonProperty("model") val model: String,
             @JsonProperty("serial") val serial: String,
             @JsonProperty("firmware") val firmware: String,
             @JsonProperty("battery") val battery: Int,
             @JsonProperty("brightness") val brightness: Int,
             @JsonProperty("auto_brightness") val autoBrightness: Boolean,
             @JsonProperty("sois") val sois: List<Soi>,
             @JsonProperty("variables") val variables: List<Variable>
)
