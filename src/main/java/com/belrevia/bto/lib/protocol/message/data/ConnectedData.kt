/*
 * JSON body naming model, serial and firmware as strings plus a battery number; Jackson fills all
 * four through the constructor.
 */
package com.belrevia.bto.lib.protocol.message.data

import com.fasterxml.jackson.annotation.JsonProperty

class ConnectedData(@JsonProperty("model") val model: String,
                    @JsonProperty("serial") val serial: String,
                    @JsonProperty("firmware") val firmware: String,
                    @JsonProperty("battery") val battery: Int) : MessageData()
