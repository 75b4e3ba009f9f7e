/*
 * Holds shared values for the flash screens. It defines enums listing application states and test
 * sets, and the status strings posted on the Bluetooth handler. It also holds the Intent extra
 * keys, a prompt delay in milliseconds and device identifier strings.
 */
package com.belrevia.bto.toozos.app.ui.flash;

public class AppConstants
{

    public enum appStates {
        CONNECTING,
        HANDSHAKING,
        REQUESTING_STATUS,
        SHOWING_HOMESCREEN,
        REQUESTING_CONFIGURATION,
        CONFIGURING,
        SHOWING_FRAMES,
        FRAME_SPEED_TEST,
        DISCONNECTING,
        DISCONNECTED,
        NAK_TEST,
        TESTING_AUDIO,
        BUTTON_TEST,
        ALERT_TEST,
        SHOWING_FRAMES_FOR_5_MINUTES,
        SHOWING_MANUAL_HOMESCREEN,
        SHOWING_MANUAL_FRAMES,
        IDLE
    }

    public enum buttons {
        ALL_TESTS,
        SOME_TESTS
    }

    // Define the constants for message sent on the bluetooth status or output message Handler
    public static final String BT_CONNECTED = "CONNECTED";
    /**
     * BluetoothConnection posts BT_CONNECTED, BT_CONNECTION_FAILED, BT_CONNECTION_RETRY and
     * BT_RECEIVE_ERROR as Message.obj on the same handler that receives BluetoothMessage frames. A
     * receiving handler must therefore tell a String status apart from a frame object.
     */
    public static final String BT_DISCONNECTED = "DISCONNECTED";
    public static final String BT_CONNECTION_FAILED = "CONNECTION FAILED";
    public static final String BT_RECEIVE_ERROR = "RECEIVE ERROR";
    public static final String BT_CONNECTION_RETRY = "CONNECTION RETRY";
    /**
     * These test result strings are not sent by BluetoothConnection. Changing their text changes
     * any string comparison made against them.
     */
    public static final String TEST_FAIL = "TEST FAIL";
    public static final String TEST_FAIL_CONTINUE = "TEST FAIL CONTINUE";
    public static final String TEST_DONE_CONTINUE = "TEST DONE CONTINUE";
    public static final String WAITING_TIMEOUT = "WAITING TIMEOUT";

    // Define the constants for extra fields that the activities are launched with in the Intent
    public static final String BLUETOOTH_ADDRESS_EXTRA = "bluetooth_address_extra";
    public static final String DEVICE_NAME_EXTRA_MESSAGE = "DeviceName";

    public static final long PROMPT_TIMER_DELAY = 3000;   // 3 second delay

    public static final String DEVICE_FLASH_STM32_FW = "FlashSTM32FW";

    public static final String REAL_DEVICE_MODEL = "EVT1";
}
