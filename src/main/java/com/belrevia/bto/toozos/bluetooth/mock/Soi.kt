/*
 * A sensor of interest and its delay, read from JSON.
 */
package com.belrevia.bto.toozos.bluetooth.mock

import com.fasterxml.jackson.annotation.JsonProperty

class Soi(@JsonProperty("name") val name: String, @JsonProperty("delay") val delay: Int)
