/*
 * Defines the JSON messages exchanged with the tooz service as one closed family of classes, each
 * leaf class fixing a numeric messageType from ToozServiceMessageType. Plain holder classes such
 * as Audio, Frame or Card only group related messages by name, while the leaf classes extend
 * ToozServiceMessage and carry the payload fields. A sender builds a leaf instance and calls
 * toJson, and a receiver passes the text and the expected leaf class to fromJson. Both directions
 * share one Gson instance held in the companion object.
 */
package tooz.bto.common

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.Gson
import tooz.bto.toozifier.CardPosition

/**
 * The private constructor can be called only from inside this class body, so only the nested
 * classes below can be subclasses. Each one passes its own constant, and messageType never changes
 * afterwards.
 */
abstract class ToozServiceMessage private constructor(val messageType: Int) {
    companion object {
        /**
         * One Gson instance serves toJson and fromJson for every message, so a change to its
         * configuration affects all of them at once.
         */
        private val gson: Gson = Gson()

        /** Static function to create object from a string
         * @param jsonString String json representation of the class
         * @param classOfT Class of the object that will be returned
         * @return Deserialized object
         * */
        @JvmStatic
        fun <T> fromJson(jsonString:String, classOfT: Class<T>): T {
            // Gson builds the object by reflection and fills fields from matching JSON keys. A key
            // missing from the text leaves its field null even when the Kotlin type is non-null,
            // and constructor defaults are not applied. The JSON holds messageType but no class
            // name, so the caller must choose classOfT, for example after reading messageType.
            return gson.fromJson(jsonString, classOfT)
        }
    }

    /** converts instance of ToozServiceMessage to json representation
     * @return String json representation
     * */
    fun toJson(): String {
        // Gson writes the fields of the runtime subclass together with the inherited messageType,
        // skips null fields by default, and writes each ByteArray as a JSON array of numbers. For
        // example, Card.Remove.Request(7) gives a "cardId":7 entry plus the messageType key.
        return gson.toJson(this)
    }

    /**
     * A grouping holder only: it has no fields and does not extend ToozServiceMessage, so it is
     * never serialized itself.
     */
    class Audio {
        class Start(val maxDuration: Int) : ToozServiceMessage(ToozServiceMessageType.LIB_AUDIO_START)
        class Started : ToozServiceMessage(ToozServiceMessageType.OS_AUDIO_STARTED)

        class Stop : ToozServiceMessage(ToozServiceMessageType.LIB_AUDIO_STOP)
        class Stopped : ToozServiceMessage(ToozServiceMessageType.OS_AUDIO_STOPPED)

        class Error(val code: Int, val description: String) : ToozServiceMessage(ToozServiceMessageType.OS_AUDIO_ERROR)

        /**
         * Only chunkPosition, chunkId and data are required. The four format fields are nullable,
         * and when they are null toJson leaves them out of the JSON.
         */
        class Packet(val chunkPosition: String, val chunkId: Long, val data: ByteArray,
                     val samplingRate: Int?, val samplingSize:Int?, val encoding: String?, val channelType: Int?)
            : ToozServiceMessage(ToozServiceMessageType.OS_AUDIO_PACKET)
    }

    class Button {
        /**
         * The parameter type is written with its full package because the nested Button class
         * shadows the imported name here. The same holds for tooz.bto.toozifier.sensors.Sensor
         * inside the Sensor group below.
         */
        class Event(val buttonCode: tooz.bto.toozifier.button.Button) : ToozServiceMessage(ToozServiceMessageType.OS_BUTTON_EVENT)
    }

    class Frame {
        class SendFrame {
            /**
             * The Success, Failure and Displayed.Success messages each carry an Int frameId, the
             * one field they share with this request. The bytes travel as a JSON number array, so
             * large frames make long messages.
             */
            class Request(val frameId: Int, val x: Int, val y: Int, val bytes: ByteArray, val timeToLive: Long) : ToozServiceMessage(ToozServiceMessageType.CP_SEND_FRAME_REQ)
            class Response {
                class Success(val frameId: Int) : ToozServiceMessage(ToozServiceMessageType.CP_SEND_FRAME_SUCCESS)
                class Failure(val frameId: Int, val code: Int, val description: String) : ToozServiceMessage(ToozServiceMessageType.CP_SEND_FRAME_FAILURE)
            }
        }


        class Displayed {
            class Success(val frameId: Int, val delay: Long) : ToozServiceMessage(ToozServiceMessageType.TOOZOS_FRAME_DISPLAYED)
        }
    }

    class Card {

        class Update {
            /**
             * Either view may be null, and a null view is dropped from the JSON by toJson rather
             * than written as null.
             */
            class Request(val cardId: Int, val promptView: ByteArray?, val focusView: ByteArray?, val timeToLive: Long) : ToozServiceMessage(ToozServiceMessageType.CP_UPDATE_CARD_REQ)
            class Response {
                class Success : ToozServiceMessage(ToozServiceMessageType.CP_UPDATE_CARD_RESPONSE_SUCCESS)
                class Failure : ToozServiceMessage(ToozServiceMessageType.CP_UPDATE_CARD_RESPONSE_FAILED)
            }
        }


        class Remove {
            class Request(val cardId: Int) : ToozServiceMessage(ToozServiceMessageType.CP_REMOVE_CARD_REQ)
            class Response {
                class Success : ToozServiceMessage(ToozServiceMessageType.CP_REMOVE_CARD_RESPONSE_SUCCESS)
                class Failure : ToozServiceMessage(ToozServiceMessageType.CP_REMOVE_CARD_RESPONSE_FAILED)
            }
        }

        class RequestPrompt {
            class Request(val cardId: Int) : ToozServiceMessage(ToozServiceMessageType.CP_PROMPT_REQ)
        }

        class PositionChanged(val cardPosition: CardPosition) : ToozServiceMessage(ToozServiceMessageType.CP_CARD_POSITION_CHANGED)
        class GoingToFrontSlot : ToozServiceMessage(ToozServiceMessageType.CP_CARD_GOING_TO_FRONT_SLOT)

    }


    class GlassesControl {
        class Control {
            class Request() : ToozServiceMessage(ToozServiceMessageType.CP_GLASSES_CONTROL_REQUEST_REQ)
            class Response {
                class Granted: ToozServiceMessage(ToozServiceMessageType.TOOZOS_GLASSES_CONTROL_GRANTED)
                class Denied(val code: Int, val description: String): ToozServiceMessage(ToozServiceMessageType.TOOZOS_GLASSES_CONTROL_DENIED)
            }
        }


        class Release {
            class Request (): ToozServiceMessage(ToozServiceMessageType.CP_GLASSES_CONTROL_RELEASE_REQ)
            class Response {
                class Success : ToozServiceMessage(ToozServiceMessageType.CP_GLASSES_CONTROL_RELEASE_SUCCESS)
                class Failure : ToozServiceMessage(ToozServiceMessageType.CP_GLASSES_CONTROL_RELEASE_FAILURE)
            }
        }


        /**
         * Each kind of interruption pairs a notice with an Ack class that has no fields. The
         * notice class repeats the name of its holder, so it has to be written in full, for
         * example GlassesControl.Interrupt.TemporarilyInterrupted.TemporarilyInterrupted.
         */
        class Interrupt {
            class TemporarilyInterrupted {
                class TemporarilyInterrupted(val duration:Long) : ToozServiceMessage(ToozServiceMessageType.TOOZOS_GLASSES_CONTROL_TEMPORARILY_INTERRUPTED)
                class Ack : ToozServiceMessage(ToozServiceMessageType.TOOZOS_GLASSES_CONTROL_TEMPORARILY_INTERRUPTED_ACK)
            }

            class TakenAway {
                class TakenAway : ToozServiceMessage(ToozServiceMessageType.TOOZOS_GLASSES_CONTROL_TAKEN_AWAY)
                class Ack : ToozServiceMessage(ToozServiceMessageType.TOOZOS_GLASSES_CONTROL_TAKEN_AWAY_ACK)
            }
        }

    }

    class GlassesState {

        class StateChange(val glassesState: Int) : ToozServiceMessage(ToozServiceMessageType.TOOZOS_GLASSES_STATE)
        class StateChangeAck() : ToozServiceMessage(ToozServiceMessageType.TOOZOS_GLASSES_STATE_ACK)
    }

    class Register {

        /**
         * cardColor is nullable and is omitted from the JSON when null.
         */
        class Request(val packageName: String, val appName: String, val versionName: String, val cardColor: Int?) : ToozServiceMessage(ToozServiceMessageType.CP_REGISTER_REQ)
        class Response {
            class Success : ToozServiceMessage(ToozServiceMessageType.CP_REGISTER_SUCCESS)
            class Failure(val code: Int, val description: String) : ToozServiceMessage(ToozServiceMessageType.CP_REGISTER_FAILURE)
        }
    }

    class Deregister {

        class Request(val packageName: String) : ToozServiceMessage(ToozServiceMessageType.CP_DEREGISTER_REQ)
        class Response {
            class Success : ToozServiceMessage(ToozServiceMessageType.CP_DEREGISTER_SUCCESS)
            class Failure(val code: Int, val description: String) : ToozServiceMessage(ToozServiceMessageType.CP_DEREGISTER_FAILURE)
        }
    }


    class Sensor {
        class Start {
            /**
             * Each SensorConfig names its sensor as a plain string with a frequency. The Failure
             * responses, by contrast, identify the sensor as a tooz.bto.toozifier.sensors.Sensor
             * value.
             */
            class Request(val sensorList: ArrayList<SensorConfig>) : ToozServiceMessage(ToozServiceMessageType.CP_SENSOR_DATA_READ_START_REQ)
            class Response {
                class Success : ToozServiceMessage(ToozServiceMessageType.CP_SENSOR_DATA_READ_START_SUCCESS)
                class Failure(val sensor: tooz.bto.toozifier.sensors.Sensor, val code: Int, val description: String) : ToozServiceMessage(ToozServiceMessageType.CP_SENSOR_DATA_READ_START_FAILURE)
            }
        }

        class Stop {
            class Request(val sensorList: ArrayList<SensorConfig>) : ToozServiceMessage(ToozServiceMessageType.CP_SENSOR_DATA_READ_STOP_REQ)
            class Response {
                /**
                 * Unlike a Start Success, which has no fields, a Stop Success carries the sensor
                 * it applies to.
                 */
                class Success(val sensor: tooz.bto.toozifier.sensors.Sensor) : ToozServiceMessage(ToozServiceMessageType.CP_SENSOR_DATA_READ_STOP_SUCCESS)
                class Failure(val sensor: tooz.bto.toozifier.sensors.Sensor, val code: Int, val description: String) : ToozServiceMessage(ToozServiceMessageType.CP_SENSOR_DATA_READ_STOP_FAILURE)
            }
        }

        class Data(val sensorsData: List<SensorReading>) : ToozServiceMessage(ToozServiceMessageType.TOOZOS_SENSOR_DATA_AVAILABLE)
        class SensorReading(@JsonProperty("name") val name: String, @JsonProperty("reading") val reading: Reading)
        class SensorConfig(val sensorName: String, val sensorFrequency: Int)
        /**
         * Every field is nullable, so one Reading can carry any subset of sensor values, and
         * toJson omits the null ones. Defaults apply only when Kotlin code calls this constructor,
         * not when fromJson parses. light is the only var and may be changed after construction.
         */
        class Reading(val timestamp: Long? = null, var light: Double? = null, val proximity: Boolean? = null,
                      val rawProximity:Int? = null, val temperature: Double? = null, val closed: Boolean? = null,
                      val acceleration: Acceleration? = null, val gyroscope: Gyroscope? = null,
                      val magneticField: MagneticField? = null, val rotation: Rotation? = null,
                      val gameRotation: GameRotation? = null, val geomagRotation: GeomagRotation? = null,
                      val orientation: Orientation? = null, val step: Boolean? = null, val stepCounter: Int? = null,
                      val tilt: Boolean? = null, val pickup: Boolean? = null)
        /**
         * The vector types share x, y and z fields. The three rotation types below add w, giving
         * four components.
         */
        class Acceleration(val x: Double? = null, val y: Double? = null, val z: Double? = null)
        class Gyroscope(val x: Double? = null, val y: Double? = null, val z: Double? = null)
        class MagneticField(val x: Double? = null, val y: Double? = null, val z: Double? = null)
        class Rotation(val x: Double? = null, val y: Double? = null, val z: Double? = null, val w: Double? = null)
        class GameRotation(val x: Double? = null, val y: Double? = null, val z: Double? = null, val w: Double? = null)
        class GeomagRotation(val x: Double? = null, val y: Double? = null, val z: Double? = null, val w: Double? = null)
        class Orientation(val x: Double? = null, val y: Double? = null, val z: Double? = null)

        class Interrupt {
            class Stopped {
                /**
                 * Reports one stopped sensor by name. The reply is the separate Ack class, which
                 * carries no fields.
                 */
                class Stopped(val sensorName: String) : ToozServiceMessage(ToozServiceMessageType.TOOZOS_SENSOR_DATA_READ_STOPPED)
                class Ack : ToozServiceMessage(ToozServiceMessageType.TOOZOS_SENSOR_DATA_READ_STOPPED_ACK)
            }
        }
    }



    class Notification {
        /**
         * None of the notification classes has fields, so their JSON holds only messageType.
         */
        class SendNotification {
            class Request() : ToozServiceMessage(ToozServiceMessageType.CP_NOTIFICATION_DISPLAY_REQ)
            class Response {
                class Success : ToozServiceMessage(ToozServiceMessageType.CP_NOTIFICATION_DISPLAY_SUCCESS)
                class Failure() : ToozServiceMessage(ToozServiceMessageType.CP_NOTIFICATION_DISPLAY_FAILURE)
            }
        }

        class Displayed {
            class Success() : ToozServiceMessage(ToozServiceMessageType.TOOZOS_NOTIFICATION_DISPLAYED)
        }
    }

    class SupportedSensors {
        class Response(val sensorList: List<tooz.bto.toozifier.sensors.Sensor>) : ToozServiceMessage(ToozServiceMessageType.GLASSES_SUPPORTED_SENSOR_LIST_RESPONSE)
    }

    class Feature {
        /**
         * uri is the only request field. The reply is either Success with no payload or Failure
         * with the same code and description pair used by the Register and Deregister failures.
         */
        class Request(val uri: String) : ToozServiceMessage(ToozServiceMessageType.FEATURE_REQUEST)

        class Response {
            class Success() : ToozServiceMessage(ToozServiceMessageType.FEATURE_RESPONSE_SUCCESS)
            class Failure(val code: Int, val description: String) : ToozServiceMessage(ToozServiceMessageType.FEATURE_RESPONSE_FAILURE)
        }
    }
}
