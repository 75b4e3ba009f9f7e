/*
 * Holds a sensor name, a delay and a timestamp as mutable fields.
 */
package com.belrevia.bto.toozos.service.contentprovider

class CpRequestDetails(var sensorName: String, var delay: Int, var timeStamp: Long)
