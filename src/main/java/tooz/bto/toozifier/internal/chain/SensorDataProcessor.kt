/*
 * Turns requests to start or stop reading sensors into service messages, and passes incoming
 * sensor messages on to registered listeners. Start and stop results, readings, interrupt notices
 * and supported-sensor lists arrive through handle, which picks a private handler by message type.
 * Each handler loops over the shared listener set and makes one callback per listener. A listener
 * added after a response has been handled does not get that response. In messages, a sensor
 * travels as its toString text paired with a number.
 */
package tooz.bto.toozifier.internal.chain

import android.util.Pair
import timber.log.Timber
import tooz.bto.common.ToozServiceMessage
import tooz.bto.common.ToozServiceMessageType
import tooz.bto.toozifier.error.ErrorCause
import tooz.bto.toozifier.internal.util.ConcurrentHashSet
import tooz.bto.toozifier.sensors.Sensor
import tooz.bto.toozifier.sensors.SensorDataListener

internal class SensorDataProcessor() : Chain() {

    /**
     * Every handler reads this set; listeners added or removed through the two methods below
     * change who gets the next callback.
     */
    private val sensorDataListeners = ConcurrentHashSet<SensorDataListener>()

    fun addSensorDataListener(sensorDataListener: SensorDataListener) {
        sensorDataListeners.add(sensorDataListener)
    }

    fun removeSensorDataListener(sensorDataListener: SensorDataListener) {
        sensorDataListeners.remove(sensorDataListener)
    }

    /**
     * Each pair becomes one SensorConfig, and all of them go out in a single start request; the
     * result comes back later through handle.
     */
    fun startReadingSensorData(sensorsArray: Array<Pair<Sensor, Int>>) {
        Timber.d("Subscribing to sensor data...")
        val sensorMsgArray = convertSensorRequestArray(sensorsArray)
        sendMessage(ToozServiceMessage.Sensor.Start.Request(sensorMsgArray))
    }

    /**
     * Stop requests name sensors only, so convertSensorArray puts 0 in each config's number field.
     */
    fun stopReadingSensorData(sensorArray: Array<Sensor>) {
        Timber.d("Unsubscribing from sensor data...")
        val sensorMsgArray = convertSensorArray(sensorArray)
        sendMessage(ToozServiceMessage.Sensor.Stop.Request(sensorMsgArray))
    }

    /*
     * Template methods.
     */

    override fun removeListeners() {
        for (sensorDataListener in sensorDataListeners) sensorDataListeners.remove(sensorDataListener)
    }

    /**
     * Returns true only for the seven message types matched below, and false for any other type
     * without touching the message.
     */
    override fun handle(commonMessage: ToozServiceMessage): Boolean {
        var handled = true
        when {
            commonMessage.messageType == ToozServiceMessageType.CP_SENSOR_DATA_READ_START_SUCCESS ->
                handleReadStartSuccess()
            commonMessage.messageType == ToozServiceMessageType.CP_SENSOR_DATA_READ_START_FAILURE ->
                handleReadStartFailure(commonMessage as ToozServiceMessage.Sensor.Start.Response.Failure)
            commonMessage.messageType == ToozServiceMessageType.CP_SENSOR_DATA_READ_STOP_SUCCESS ->
                handleReadStopSuccess(commonMessage as ToozServiceMessage.Sensor.Stop.Response.Success)
            commonMessage.messageType == ToozServiceMessageType.CP_SENSOR_DATA_READ_STOP_FAILURE ->
                handleReadStopFailure(commonMessage as ToozServiceMessage.Sensor.Stop.Response.Failure)
            commonMessage.messageType == ToozServiceMessageType.TOOZOS_SENSOR_DATA_READ_STOPPED ->
                handleSensorDataReadStopped(commonMessage as ToozServiceMessage.Sensor.Interrupt.Stopped.Stopped)
            commonMessage.messageType == ToozServiceMessageType.TOOZOS_SENSOR_DATA_AVAILABLE ->
                handleSensorDataAvailable(commonMessage as ToozServiceMessage.Sensor.Data)
            commonMessage.messageType == ToozServiceMessageType.GLASSES_SUPPORTED_SENSOR_LIST_RESPONSE ->
                handleSupportedSensorList(commonMessage as ToozServiceMessage.SupportedSensors.Response)
            else -> handled = false
        }
        return handled
    }

    /**
     * Private handlers.
     */

    private fun handleReadStartSuccess() {
        Timber.d("Subscribe to sensor data - Successful")
        // The success message is not read, so listeners learn only that a start succeeded, not
        // which sensors it covered.
        for (sensorDataListener in sensorDataListeners) {
            sensorDataListener.onSensorDataRegistered()
        }
    }

    private fun handleReadStartFailure(message: ToozServiceMessage.Sensor.Start.Response.Failure) {
        for (sensorDataListener in sensorDataListeners) {
            // The failure's code and description are wrapped in an ErrorCause and sent together
            // with the sensor the message names.
            sensorDataListener.onSensorError(message.sensor, ErrorCause(message.code, message.description))
        }
    }

    private fun handleReadStopSuccess(message: ToozServiceMessage.Sensor.Stop.Response.Success) {
        Timber.d("Unsubscribe to sensor data - Successful")
        for (sensorDataListener in sensorDataListeners) {
            sensorDataListener.onSensorDataDeregistered(message.sensor)
        }
    }

    private fun handleReadStopFailure(message: ToozServiceMessage.Sensor.Stop.Response.Failure) {
        for (sensorDataListener in sensorDataListeners) {
            sensorDataListener.onSensorError(message.sensor, ErrorCause(message.code, message.description))
        }
    }

    private fun handleSensorDataAvailable(message: ToozServiceMessage.Sensor.Data) {
        // Readings are delivered in order, each one to every listener: with 2 readings and 3
        // listeners there are 6 calls, and every listener gets the first reading before any
        // listener gets the second.
        for (reading in message.sensorsData) {
            for (sensorDataListener in sensorDataListeners) {
                sensorDataListener.onSensorDataReceived(reading)
            }
        }
    }

    private fun handleSensorDataReadStopped(message: ToozServiceMessage.Sensor.Interrupt.Stopped.Stopped) {
        for (sensorDataListener in sensorDataListeners) {
            // The sensor name from the message is turned back into a Sensor with Sensor.valueOf.
            sensorDataListener.onSensorDataDeregistered(Sensor.valueOf(message.sensorName))
        }

        // The acknowledgement is sent only after the loop ends, so if a listener callback throws,
        // no acknowledgement goes out.
        sendMessage(ToozServiceMessage.Sensor.Interrupt.Stopped.Ack())
    }

    private fun handleSupportedSensorList(message: ToozServiceMessage.SupportedSensors.Response) {
        for (sensorDataListener in sensorDataListeners) {
            sensorDataListener.onSensorListReceived(message.sensorList)
        }
    }

    /**
     * Private utilities.
     */

    private fun convertSensorRequestArray(sensorArray: Array<Pair<Sensor, Int>>): ArrayList<ToozServiceMessage.Sensor.SensorConfig> {
        val sensorMsgArray = ArrayList<ToozServiceMessage.Sensor.SensorConfig>()
        for (sensorReq in sensorArray) {
            // The array's element type is non-null, so convertSensorRequest cannot return null
            // here and the !! never fires.
            sensorMsgArray.add(convertSensorRequest(sensorReq)!!)
        }
        return sensorMsgArray
    }

    private fun convertSensorRequest(sensor: Pair<Sensor, Int>?): ToozServiceMessage.Sensor.SensorConfig? {
        // A pair of a sensor and 10 becomes a config holding the sensor's toString text and 10;
        // the number is passed on unchanged.
        return sensor?.let { ToozServiceMessage.Sensor.SensorConfig(it.first.toString(), it.second) }
    }

    private fun convertSensorArray(sensorArray: Array<Sensor>): ArrayList<ToozServiceMessage.Sensor.SensorConfig> {
        val sensorMsgArray = ArrayList<ToozServiceMessage.Sensor.SensorConfig>()
        for (sensor in sensorArray) {
            sensorMsgArray.add(convertSensorReading(sensor))
        }
        return sensorMsgArray
    }

    private fun convertSensorReading(sensor: Sensor): ToozServiceMessage.Sensor.SensorConfig {
        return ToozServiceMessage.Sensor.SensorConfig(sensor.toString(), 0)
    }
}
