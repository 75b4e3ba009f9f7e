/*
 * ToozifierListener callbacks for glasses sensors: registration done, each reading, deregistration
 * and errors naming the Sensor, and a received list of sensors.
 */
package tooz.bto.toozifier.sensors

import tooz.bto.common.ToozServiceMessage
import tooz.bto.toozifier.ToozifierListener
import tooz.bto.toozifier.error.ErrorCause

interface SensorDataListener : ToozifierListener {

    fun onSensorDataRegistered()

    fun onSensorDataReceived(sensorReading: ToozServiceMessage.Sensor.SensorReading)

    fun onSensorDataDeregistered(sensor: Sensor)

    fun onSensorError(sensor: Sensor, errorCause: ErrorCause)

    fun onSensorListReceived(sensors: List<Sensor>)
}
