/*
 * Message data naming a test; FlashActivity sends firmware bytes as its payload.
 */
package com.belrevia.bto.lib.protocol.message.data

import com.fasterxml.jackson.annotation.JsonProperty

class TestData(@JsonProperty("test") val test: String) : MessageData()
