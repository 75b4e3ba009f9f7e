/*
 * Message data carrying a list of sensor readings, read from JSON key "sensors".
 */
package com.belrevia.bto.lib.protocol.message.data

import com.fasterxml.jackson.annotation.JsonProperty

class SensorData(@JsonProperty("sensors") val sensors: List<Sensor>) : MessageData()
