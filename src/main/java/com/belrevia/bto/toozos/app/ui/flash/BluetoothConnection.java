/*
 * Runs a serial-port RFCOMM link to one Bluetooth device on its own thread and relays everything
 * to a Handler. The constructor creates the socket. run() then tries to connect up to five times,
 * opens the data streams and reports status strings. After that it reads framed messages in a loop
 * and posts each one as a BluetoothMessage. Other threads call sendBluetoothMessage to write
 * frames in the same layout. cancel closes the streams and socket, which ends the read loop.
 * setConnectionTimedOut makes a failing connect end quietly instead of retrying.
 */
package com.belrevia.bto.toozos.app.ui.flash;

import static com.belrevia.bto.toozos.app.ui.flash.AppConstants.BT_CONNECTED;
import static com.belrevia.bto.toozos.app.ui.flash.AppConstants.BT_CONNECTION_FAILED;
import static com.belrevia.bto.toozos.app.ui.flash.AppConstants.BT_CONNECTION_RETRY;
import static com.belrevia.bto.toozos.app.ui.flash.AppConstants.BT_RECEIVE_ERROR;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Message;

import com.belrevia.bto.lib.protocol.message.BluetoothMessage;
import com.belrevia.bto.lib.protocol.message.BluetoothMessageType;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import timber.log.Timber;

public class BluetoothConnection extends Thread {

    private Handler mBTHandler;
    private BluetoothSocket mBtSocket;
    private BluetoothDevice mBTDevice;
    private DataOutputStream mWriter;
    private DataInputStream mReader;
    /**
     * Set from outside through setConnectionTimedOut and read in run() when connect() throws. When
     * it is true, run returns without a retry and without any failure message.
     */
    private boolean mConnectionTimedOut = false;

    /**
     * The well-known Bluetooth Serial Port Profile service UUID, so the remote device must offer
     * SPP.
     */
    private final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Upper bound applied to both the JSON length and the payload length of a received frame. A
     * negative value or one above 1,000,000 rejects the frame.
     */
    private final int MAX_DATA_LENGTH = 1000000;
    /**
     * Limits run() to five connect() calls, with RETRY_TIMEOUT of 5000 ms slept after each
     * failure.
     */
    private final int MAX_CONNECTION_RETRY_COUNT = 5;
    private final long RETRY_TIMEOUT = 5000;

    public BluetoothConnection(BluetoothDevice btDevice, Handler btHandler) {
        super();

        Timber.tag(BluetoothConnection.this.getClass().getSimpleName());

        mBTHandler = btHandler;
        mBTDevice = btDevice;

        // Can be null if socket creation failed. In that case run() makes no attempt and reports
        // BT_CONNECTION_FAILED.
        mBtSocket = getBluetoothSocket();
    }

    private BluetoothSocket getBluetoothSocket() {
        // Returns null when the socket could not be created.
        BluetoothSocket tmp = null;
        try {
            Timber.i("SPP connection");
            // Each newly created socket starts with the timeout flag cleared. A flag set before a
            // retry socket is made is therefore dropped.
            mConnectionTimedOut = false;
            tmp = mBTDevice.createRfcommSocketToServiceRecord(SPP_UUID);
        } catch (IOException e) {
            Timber.e(e, "Socket's create() method failed");
        }
        return tmp;
    }

    private void closeBluetoothSocket() {
        try {
            if (mBtSocket != null) {
                mBtSocket.close();
            }
        } catch (IOException e) {
            Timber.e(e, "Could not close the client socket");
        }
    }

    public void setConnectionTimedOut(boolean connectionTimedOut) {
        mConnectionTimedOut = connectionTimedOut;
    }

    public void run() {

        int connectionRetryCount = 0;
        boolean connectionSuccessful = false;

        // The post-increment compares 0 through 4 against 5, giving five attempts. After the fifth
        // failure the retry steps still run once more: close, recreate, send BT_CONNECTION_RETRY
        // and sleep 5 s. Only then does the loop exit and BT_CONNECTION_FAILED get sent.
        while (connectionRetryCount++ < MAX_CONNECTION_RETRY_COUNT) {
            try {
                // Connect to the remote device through the socket. This call blocks
                // until it succeeds or throws an exception.
                if (mBtSocket == null) {
                    // Leaves connectionSuccessful false, so a missing socket takes the same
                    // failure path as a failed connect.
                    break;
                }
                mBtSocket.connect();
                connectionSuccessful = true;
                break;
            } catch (IOException connectException) {
                // Unable to connect; recreate the socket and retry unless the connection timed out.
                if( !mConnectionTimedOut ) {
                    Timber.w("Unable to connect. Retrying...");
                    try {
                        closeBluetoothSocket();
                        mBtSocket = getBluetoothSocket();
                        sendBTConnectionResponse(BT_CONNECTION_RETRY);
                        sleep(RETRY_TIMEOUT);
                    } catch (InterruptedException e) {
                        Timber.w(e, "Interrupted");
                        break;
                    }
                } else {
                    return; // timeout interrupt != failure
                }
            }
        }
        if (!connectionSuccessful) {
            Timber.e("Unable to connect.");
            closeBluetoothSocket();
            sendBTConnectionResponse(BT_CONNECTION_FAILED);
            return;
        }

        // If either stream cannot be opened, the socket is not closed here; only
        // BT_CONNECTION_FAILED is sent.
        try {
            mWriter = new DataOutputStream(mBtSocket.getOutputStream());
        } catch (IOException connectException) {
            // Unable to get the output stream; report the failure and return.
            Timber.e("Failed to get writer for bluetooth: %s", connectException.toString());
            sendBTConnectionResponse(BT_CONNECTION_FAILED);
            return;
        }

        try {
            mReader = new DataInputStream(mBtSocket.getInputStream());
        } catch (IOException connectException) {
            // Unable to get the input stream; report the failure and return.
            Timber.e("Failed to get reader for bluetooth: %s", connectException.toString());
            sendBTConnectionResponse(BT_CONNECTION_FAILED);
            return;
        }

        Timber.i("Bluetooth connection succeeded");
        sendBTConnectionResponse(BT_CONNECTED);

        // The connection succeeded. Continue to keep reading to the input stream.
        while (true) {

            // cancel() sets mReader to null, so this check lets the loop stop between frames.
            if( mReader == null ) {
                // this is an indication that the connection was closed
                break;
            }

            // Fields are read in big-endian order: start flag 1 byte, id 4, type 1, timestamp 8,
            // JSON length 2, payload length 4, the JSON bytes, the payload bytes, and a 1-byte end
            // flag. A frame with 10 JSON bytes and 4 payload bytes is 21 + 10 + 4 = 35 bytes.
            try {
                // Read a single frame from an input and forward it to app
                byte startFlag = mReader.readByte();
                int messageId = mReader.readInt();
                byte messageType = (byte) (0x000000ff & mReader.readByte());
                long timestamp = mReader.readLong();
                // The cast back to short keeps the sign. A length of 40000 arrives as -25536, is
                // sign-extended when checked, and so is rejected as invalid.
                short jsonLength = (short) (0xffff & mReader.readShort());
                // An invalid length drains the buffered bytes and throws. The IOException handler
                // then sends BT_RECEIVE_ERROR and the reader thread ends.
                if (checkAndEmptyBluetoothBufferFailed(jsonLength)) {
                    throw new IOException("Invalid json size");
                }
                int bluetoothDataLength = mReader.readInt();
                if (checkAndEmptyBluetoothBufferFailed(bluetoothDataLength)) {
                    throw new IOException("Invalid payload size");
                }

                byte[] jsonData = new byte[jsonLength];
                mReader.readFully(jsonData, 0, jsonData.length);
                byte[] payload = new byte[bluetoothDataLength];
                mReader.readFully(payload, 0, payload.length);

                byte endFlag = mReader.readByte();
                BluetoothMessage bluetoothMessage = new BluetoothMessage(startFlag, messageId,
                        messageType, timestamp, jsonLength, jsonData, bluetoothDataLength, payload, endFlag);

                String jsonLog = jsonLength != 0 ? new String(jsonData, StandardCharsets.UTF_8) : "-";
                Timber.d("Received bluetooth message (%s, id: %d, type: 0x%02X, timestamp: %d, jsonSize: %d, json: %s, payloadSize: %d, payload: %s)",
                        getBluetoothMessageName(messageType), messageId, messageType, timestamp, jsonLength, jsonLog, bluetoothDataLength, getPayloadAsString(payload));

                // Send bluetooth data to app's handler
                Message msg = mBTHandler.obtainMessage();
                msg.obj = bluetoothMessage;
                if (!mBTHandler.sendMessage(msg)) {
                    Timber.e("Error forwarding bluetooth message!");
                }
            } catch (EOFException e) {
                Timber.e("Bluetooth read failed: %s", e.toString());
                sendBTReceiveError();
                break;
            } catch (IOException e) {
                if( mReader != null ) {
                    Timber.e("Bluetooth IO failed: %s", e.toString());
                    sendBTReceiveError();
                    break;
                }
                // no error message on purpose; null reader is an indication that the connection is disrupted
                break;
            }
        }
    }

    /**
     * Scans BluetoothMessageType linearly for a matching code, only to label the log line. An
     * unmatched byte gives "UNKNOWN".
     */
    private String getBluetoothMessageName(byte messageType) {
        for (BluetoothMessageType type : BluetoothMessageType.values()) {
            if (type.getCode() == messageType)
                return type.getTypeName();
        }
        return "UNKNOWN";
    }

    /**
     * Hex dump of at most 20 bytes for logging. {0x01, 0xAB} gives "0x 01 AB". A 25-byte payload
     * gives "0x " followed by 20 "XX " groups and then "...", keeping the trailing space before
     * the dots.
     */
    private String getPayloadAsString(byte[] payload) {
        if (payload.length == 0) return "-";
        StringBuilder sb = new StringBuilder("0x ");
        for (int i = 0; i < payload.length && i < 20; i++)
            sb.append(String.format("%02X ", payload[i]));
        if (payload.length > 20)
            sb.append("...");
        else
            sb.setLength(sb.length() - 1); // remove last ' '
        return sb.toString();
    }

    /**
     * Returns true when the length is out of range, after throwing away whatever is already
     * buffered. The read loop can then resynchronise on a later frame instead of reading a bogus
     * size.
     */
    private boolean checkAndEmptyBluetoothBufferFailed(int dataLength) throws IOException {
        if (dataLength < 0 || dataLength > MAX_DATA_LENGTH) {
            Timber.e("Invalid data length: %s", dataLength);
            // The last drained byte is compared with END_FLAG only to log whether the drain
            // stopped on a frame boundary. The result is true either way.
            byte b = emptyBluetoothBuffer();
            // 19 is the frame end flag
            if (b != BluetoothMessage.END_FLAG) {
                Timber.e("End flag missing when clearing buffer");
            }
            return true;
        }
        return false;
    }

    /**
     * Reads only what available() reports, so it does not block. It returns 0 when nothing is
     * buffered.
     */
    private byte emptyBluetoothBuffer() throws IOException {
        int bytesAvailable = mReader.available();
        if (bytesAvailable > 0) {
            byte[] bytesToRead = new byte[bytesAvailable];
            mReader.readFully(bytesToRead, 0, bytesToRead.length);
            return bytesToRead[bytesAvailable - 1];
        }
        return 0;
    }

    /**
     * Posts a plain status String, not a BluetoothMessage, as Message.obj. A failed send is only
     * logged.
     */
    private void sendBTConnectionResponse( String status) {
        Message msg = mBTHandler.obtainMessage();
        msg.obj = status;
        if (!mBTHandler.sendMessage(msg)) {
            Timber.e("Error sending bluetooth connection message!");
        }
    }

    private void sendBTReceiveError() {
        Message msg = mBTHandler.obtainMessage();
        msg.obj = BT_RECEIVE_ERROR;
        if (!mBTHandler.sendMessage(msg)) {
            Timber.e("Error sending bluetooth error message!");
        }
    }

    /* Shuts down the connection */
    public void cancel() {
        try {
            if( mWriter != null ) {
                mWriter.close();
                mWriter = null;
            }
            if( mReader != null ) {
                mReader.close();
                mReader = null;
            }
            if (mBtSocket != null) {
                mBtSocket.close();
            }
        } catch (IOException e) {
            Timber.e(e, "Could not close the bluetooth connection.");
        }
    }

    /* Sends a message to the remote device */
    public synchronized boolean sendBluetoothMessage(BluetoothMessage message) {

        try {
            Timber.d("Bluetooth writing message: 0x%02X", message.getMessageType());
            // The local copy keeps one writer for the whole frame even if cancel() sets the field
            // to null partway through.
            DataOutputStream writer = mWriter;
            if (writer != null) {
                writer.writeByte(message.getStartFlag());
                writer.writeInt(message.getMessageId());
                writer.writeByte(message.getMessageType());
                writer.writeLong(message.getTimestamp());
                writer.writeShort(message.getJsonSize());
                writer.writeInt(message.getPayloadSize());
                Timber.d("Bluetooth writing message checkpoint 1");
                // The size fields are always written. The JSON and payload bodies are skipped when
                // their size is 0, which matches the reader allocating zero-length arrays.
                if (message.getJsonSize() != 0) {
                    writer.write(message.getJsonData());
                }
                Timber.d("Bluetooth writing message checkpoint 2");
                if (message.getPayloadSize() != 0) {
                    writer.write(message.getPayloadData());
                }
                Timber.d("Bluetooth writing message checkpoint 3");
                writer.writeByte(message.getEndFlag());
                writer.flush();
                Timber.d("Bluetooth writing message checkpoint 4");
            }
            return true;
        } catch (IOException e) {
            Timber.e("Bluetooth write failed: %s", e.toString());
            return false;
        }
    }
}
