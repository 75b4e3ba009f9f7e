/*
 * Wraps a Bluetooth device address as a string, which toBundle stores under one key and the Bundle
 * constructor reads back, giving a round trip between controller and toozos.
 */
package com.belrevia.bto.toozos.common.message;

import android.os.Bundle;

import com.belrevia.bto.toozos.common.MessageType;

/**
 * Sent by the controller to toozos to connect to given bluetooth device
 */
public class BluetoothConnectToDeviceReqMessage extends BaseMessage {

    private static final String KEY_ADDRESS = "address";

    String address;

    public BluetoothConnectToDeviceReqMessage(String address) {
        this.address = address;
    }

    /**
     * If the bundle has no address key, getString returns null and the address stays null.
     */
    public BluetoothConnectToDeviceReqMessage(Bundle bundle) {
        address = bundle.getString(KEY_ADDRESS);
    }

    public String getAddress() {
        return address;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ADDRESS, address);
        return bundle;
    }

    @Override
    public int getMessageType() {
        return MessageType.APP_BLUETOOTH_CONNECT_TO_DEVICE_REQ;
    }

}
