/*
 * JSON body pairing a numeric error code with a description string.
 */
package com.belrevia.bto.lib.protocol.message.data

import com.fasterxml.jackson.annotation.JsonProperty

class ErrorData(@JsonProperty("code") val code: Int,
                @JsonProperty("description") val description: String) : MessageData()
