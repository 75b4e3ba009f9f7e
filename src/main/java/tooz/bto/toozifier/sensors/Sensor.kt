package tooz.bto.toozifier.sensors

/**
 * The glasses' sensors. Each name is the sensor's name in the glasses protocol and the field its
 * values fill in a reading, since requests send it by name and the phone builds it with valueOf.
 */
@Suppress("EnumEntryName")
enum class Sensor {
    light,
    proximity,
    temperature,
    acceleration,
    gyroscope,
    magneticField,
    rotation,
    gameRotation,
    geomagRotation,
    orientation,
    step,
    stepCounter,
    tilt,
    pickup
}
