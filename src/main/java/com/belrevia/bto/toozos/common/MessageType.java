/*
 * Integer identifiers for the messages passed between the launcher, requesting apps, the main
 * service and the Bluetooth manager, grouped by purpose. Most are BASE_MESSAGE plus an offset, and
 * a request and its reply usually sit on adjacent offsets, as with SERVICE_AYT at 10300 and
 * SERVICE_AYT_ACK at 10301. The class holds only constants, so changing a value changes it for
 * every sender and receiver compiled against it.
 */
package com.belrevia.bto.toozos.common;

/**
 * Class containing identifiers for different type of messages.
 */
public class MessageType {
    /* Base */
    public static final int BASE_MESSAGE = 10000;

    /* Messages to launcher app */
    public static final int APP_REGISTER = BASE_MESSAGE;
    /**
     * 10001; APP_REGISTER reuses the base value 10000 itself.
     */
    public static final int APP_REGISTER_SUCCESS = BASE_MESSAGE + 1;
    /**
     * 10100, leaving 10002 to 10099 unassigned between registration and deregistration.
     */
    public static final int APP_DEREGISTER = BASE_MESSAGE + 100;

    /* Messages to requesting app */
    public static final int SERVICE_CONTENT_PROVIDER_IN_CONTROL = BASE_MESSAGE + 200;

    /* Service messages */
    public static final int SERVICE_AYT = BASE_MESSAGE + 300;
    public static final int SERVICE_AYT_ACK = BASE_MESSAGE + 301;


    /* Frame messages */
    public static final int SERVICE_DISPLAY_FRAME_REQ = BASE_MESSAGE + 400;
    /**
     * 10401, the reply paired with the 10400 frame request.
     */
    public static final int SERVICE_DISPLAY_FRAME_RSP = BASE_MESSAGE + 401;


    /* Messages to manage the running apps */
    public static final int APP_BUTTON_EVENT = BASE_MESSAGE + 500;
    /**
     * 10600 to 10603 form the Bluetooth connection group, with the glasses-disconnected notice at
     * 10603.
     */
    public static final int APP_BLUETOOTH_CONNECT_TO_DEVICE_REQ = BASE_MESSAGE + 600;
    public static final int APP_BLUETOOTH_CONNECT_TO_DEVICE_SUCCESS = BASE_MESSAGE + 601;
    public static final int APP_BLUETOOTH_CONNECT_TO_DEVICE_FAILURE = BASE_MESSAGE + 602;
    public static final int APP_GLASSES_DISCONNECTED = BASE_MESSAGE + 603;
    /**
     * 10700 and 10701 deal with which provider holds control.
     */
    public static final int GAIN_CONTROL_APP = BASE_MESSAGE + 700;
    public static final int NEW_PROVIDER_IN_CONTROL = BASE_MESSAGE + 701;

    /* Messages managing glasses parameters */
    public static final int GLASSES_STATUS_REQUEST = BASE_MESSAGE + 800;
    /**
     * 10800 to 10804 cover the glasses status exchange and brightness.
     */
    public static final int GLASSES_STATUS_UPDATE = BASE_MESSAGE + 801;
    public static final int ADJUST_BRIGHTNESS = BASE_MESSAGE + 802;
    public static final int BRIGHTNESS_CHANGED = BASE_MESSAGE + 803;
    public static final int AUTO_BRIGHTNESS = BASE_MESSAGE + 804;

    /* Messages to condition handling*/
    public static final int CHECK_RUNNING_STATE_OF_CONTENT_PROVIDER = BASE_MESSAGE + 900;
    /**
     * Offsets 900 to 905 give 10900 to 10905, each request followed by its update or response.
     */
    public static final int RUNNING_STATE_UPDATE_OF_CONTENT_PROVIDER = BASE_MESSAGE + 901;
    public static final int RUNNING_APPS_REQUEST = BASE_MESSAGE + 902;
    public static final int RUNNING_APPS_RESPONSE = BASE_MESSAGE + 903;
    public static final int LAST_FRAME_REQUEST = BASE_MESSAGE + 904;
    public static final int UPDATED_LAST_FRAME_REQUEST = BASE_MESSAGE + 905;

    /* Messages to and from main Service */
    public static final int CLOSE_APP_REQUEST = BASE_MESSAGE + 1000;
    public static final int CLOSE_APP_RESPONSE = BASE_MESSAGE + 1001;
    /**
     * 11003; offset 1002 is not assigned in this class.
     */
    public static final int DND_MODE_CHANGED_MESSAGE = BASE_MESSAGE + 1003;
    public static final int CALL_MESSAGE = BASE_MESSAGE + 1004;
    /**
     * Disconnect and the audio start and stop requests sit on whole hundreds: 11100, 11200 and
     * 11300.
     */
    public static final int DISCONNECT_REQUEST = BASE_MESSAGE + 1100;
    public static final int START_AUDIO_REQUEST = BASE_MESSAGE + 1200;
    public static final int STOP_AUDIO_REQUEST = BASE_MESSAGE + 1300;

    /* Settings messages to and from Bluetooth manager  */
    public static final int SETTINGS_CONFIGURE_GLASS = BASE_MESSAGE + 1400;
    /**
     * 11500 and 11600 are the configuration request and its response.
     */
    public static final int SETTINGS_REQUEST_GLASS_CONFIGURATION = BASE_MESSAGE + 1500;
    public static final int SETTINGS_GLASS_CONFIGURATION_RESPONSE = BASE_MESSAGE + 1600;
    public static final int GLASS_INFO = BASE_MESSAGE + 1700;

    /* UI Launcher App messages */
    public static final int CARD_SELECT_REQUEST = BASE_MESSAGE + 2500;
    /**
     * 12506; it is declared before CARD_COLLECTION_REQUEST at 12505, so declaration order does not
     * follow value order in this group.
     */
    public static final int CARD_REMOVE_REQUEST = BASE_MESSAGE + 2506;
    public static final int CARD_COLLECTION_REQUEST = BASE_MESSAGE + 2505;
    /**
     * The CARD_ and BACK_STACK_ notifications use offsets 1800 to 1806, below the 2500-range
     * requests above them; for example CARD_UPDATED is 11801.
     */
    public static final int CARD_UPDATED = BASE_MESSAGE + 1801;
    public static final int CARD_SELECTED = BASE_MESSAGE + 1805;
    public static final int CARD_REMOVED = BASE_MESSAGE + 1804;
    public static final int CARD_ADDED = BASE_MESSAGE + 1803;
    public static final int CARD_PLACE_CHANGED = BASE_MESSAGE + 1806;
    public static final int CARD_PLACEMENT_CHANGED = BASE_MESSAGE + 1800;
    public static final int BACK_STACK_UPDATED = BASE_MESSAGE + 1802;
    /**
     * Plain 2100 with no BASE_MESSAGE added, so it lies outside the 10000-based range, as do the
     * two constants below.
     */
    public static final int CARD_POSITIONS_REQUEST = 2100;

    /**
     * 2000 and 2200 also skip the base; every value in the class is still distinct, so a receiver
     * can tell each message apart by its number.
     */
    public static final int TEST_NOTIFICATION = 2000;
    public static final int REQUEST_CARD_TO_FOCUS = 2200;

}
