/*
 * Name and integer value pair, equal by value; it is not MessageData.
 */
package com.belrevia.bto.lib.protocol.message.data

import com.fasterxml.jackson.annotation.JsonProperty

data class VariableValue(@JsonProperty("name") val name: String,
                         @JsonProperty("value") val value: Int)
