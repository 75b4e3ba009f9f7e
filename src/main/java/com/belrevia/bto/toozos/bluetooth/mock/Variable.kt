package com.belrevia.bto.toozos.bluetooth.mock

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each entry becomes a VariableValue in configuration replies.
 */
class Variable(@JsonProperty("name") val name: String, @JsonProperty("value") val value: Int)
