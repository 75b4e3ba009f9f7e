package com.belrevia.bto.lib.protocol.message.data

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An alert of kind [code] (tooz.bto.common.Constants.AlertCode); only the field that belongs to
 * the kind is sent, [tempInfo] only with the temperature alerts.
 */
class AlertData(@JsonProperty("code") val code: Int) : MessageData() {
    var battery: Int? = null
    var signal: Int? = null
    var hardware: String? = null
    var light: Int? = null
    // Written from the field, and left out while unset.
    @field:JsonProperty("tempInfo") @field:JsonInclude(JsonInclude.Include.NON_NULL) @get:JsonIgnore
    lateinit var tempInfo: TempInfo

    class TempInfo(@JsonProperty("sensor") val sensor: String,
                   @JsonProperty("temperature") val temperature: Double)
}
