package tooz.bto.toozifier.internal

import android.os.RemoteException
import tooz.bto.common.ToozServiceMessage

/**
 * The Toozifier's link to the service.
 */
interface ToozServiceConnection {

    /**
     * @return whether binding the service was started
     */
    fun connect(): Boolean

    fun disconnect()

    @Throws(RemoteException::class)
    fun sendMessage(message: ToozServiceMessage)
}
