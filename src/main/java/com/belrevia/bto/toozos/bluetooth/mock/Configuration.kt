/*
 * Root of the JSON configuration, holding the simulated device.
 */
package com.belrevia.bto.toozos.bluetooth.mock

import com.fasterxml.jackson.annotation.JsonProperty

class Configuration(@JsonProperty("device") val device: Device)
