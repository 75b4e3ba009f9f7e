package com.belrevia.bto.lib.protocol.message.data

import tooz.bto.common.ToozServiceMessage

/**
 * One reading of one sensor from the glasses: the shape that the SDK hands on to the toozies, so
 * SENSOR data goes on to them as it came.
 */
typealias Sensor = ToozServiceMessage.Sensor.SensorReading
