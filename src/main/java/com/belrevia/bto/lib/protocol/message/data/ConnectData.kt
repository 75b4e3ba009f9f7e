/*
 * JSON body with a version and a dateTime string, both required.
 */
package com.belrevia.bto.lib.protocol.message.data

import com.fasterxml.jackson.annotation.JsonProperty

class ConnectData(@JsonProperty("version") val version: String,
                  @JsonProperty("dateTime") val dateTime: String) : MessageData()
