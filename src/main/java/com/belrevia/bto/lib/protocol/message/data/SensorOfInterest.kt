package com.belrevia.bto.lib.protocol.message.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A sensor and the delay between its readings; equal by value, so a set holds each once.
 */
data class SensorOfInterest(@JsonProperty("name") val name: String,
                            @JsonProperty("delay") val delay: Int?)
