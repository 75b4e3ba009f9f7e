/*
 * Gives every SensorDataListener callback an empty body; since the class is open, a subclass can
 * override only the callbacks it needs and let the rest do nothing.
 */
package tooz.bto.toozifier.sensors

import tooz.bto.common.ToozServiceMessage
import tooz.bto.toozifier.error.ErrorCause

open class SimpleSensorDataListener : SensorDataListener {
    override fun onSensorDataRegistered() {
        /* no-op */
    }

    override fun onSensorDataReceived(sensorReading: ToozServiceMessage.Sensor.SensorReading) {
        /* no-op */
    }

    override fun onSensorDataDeregistered(sensor: Sensor) {
        /* no-op */
    }

    override fun onSensorError(sensor: Sensor, errorCause: ErrorCause) {
        /* no-op */
    }

    override fun onSensorListReceived(sensors: List<Sensor>) {
        /* no-op */
    }
}
