package com.belrevia.bto.lib.protocol.message

/**
 * The TYPE byte of a [BluetoothMessage]. Codes stay below 0x80 and apart from the START and END
 * flags (0x12, 0x13); a request and its reply sit next to each other.
 */
enum class BluetoothMessageType(val code: Byte, val typeName: String) {
    UNKNOWN(0x00, "UNKNOWN"),
    ACK(0x01, "ACK"),
    NAK(0x02, "NAK"),
    CONNECT(0x20, "CONNECT"),
    CONNECTED(0x21, "CONNECTED"),
    DISCONNECT(0x22, "DISCONNECT"),
    DISCONNECTED(0x23, "DISCONNECTED"),
    CONFIG_REQ(0x30, "CONFIG_REQ"),
    CONFIGURATION(0x31, "CONFIGURATION"),
    CONFIGURE(0x32, "CONFIGURE"),
    FRAME(0x40, "FRAME"),
    FRAME_DRAWN(0x41, "FRAME_DRAWN"),
    HOME_SCREEN(0x42, "HOME_SCREEN"),
    BUTTON(0x50, "BUTTON"),
    SENSOR(0x51, "SENSOR"),
    STATUS_REQ(0x60, "STATUS_REQ"),
    STATUS(0x61, "STATUS"),
    ALERT(0x62, "ALERT"),
    AUDIO_START(0x70, "AUDIO_START"),
    AUDIO(0x71, "AUDIO"),
    AUDIO_STOP(0x72, "AUDIO_STOP"),
    ERROR(0x7D, "ERROR"),
    TEST(0x7E, "TEST"),
    TEST_RESULTS(0x7F, "TEST_RESULTS");

    companion object {
        /**
         * A code that no type has gives UNKNOWN, which MessageDataConverter and the validator
         * reject.
         */
        fun fromCode(code: Byte): BluetoothMessageType = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
