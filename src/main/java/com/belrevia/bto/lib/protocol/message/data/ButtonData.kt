/*
 * Carries a button event's code, which may be absent as null.
 */
package com.belrevia.bto.lib.protocol.message.data

import com.fasterxml.jackson.annotation.JsonProperty

class ButtonData(@JsonProperty("code") val code: Int?) : MessageData()
