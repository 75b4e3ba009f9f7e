/*
 * Message data giving a test's name and whether that test passed.
 */
package com.belrevia.bto.lib.protocol.message.data

import com.fasterxml.jackson.annotation.JsonProperty

class TestResultsData(@JsonProperty("test") val test: String,
                      @JsonProperty("passed") val passed: Boolean) : MessageData()
