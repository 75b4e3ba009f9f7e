/*
 * Message data for a status report. Jackson builds it through the constructor from six JSON keys:
 * model, serial, firmware and dateTime as strings, and battery and state as integers.
 */
package com.belrevia.bto.lib.protocol.message.data

import com.fasterxml.jackson.annotation.JsonProperty

class StatusData(@JsonProperty("model") val model: String,
                 @JsonProperty("serial") val serial: String,
                 @JsonProperty("firmware") val firmware: String,
                 @JsonProperty("dateTime") val dateTime: String,
                 @JsonProperty("battery") val battery: Int,
                 @JsonProperty("state") val state: Int) : MessageData()
