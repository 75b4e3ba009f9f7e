/*
 * Describes recorded audio as four JSON fields, all required and set by Jackson through the
 * constructor.
 */
package com.belrevia.bto.lib.protocol.message.data

import com.fasterxml.jackson.annotation.JsonProperty

class AudioFormat(@JsonProperty("samplingRate") val samplingRate: Int,
                  @JsonProperty("sampleSize") val sampleSize: Int,
                  @JsonProperty("encoding") val encoding: String,
                  @JsonProperty("channels") val channels: Int)
