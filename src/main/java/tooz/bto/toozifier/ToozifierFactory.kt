package tooz.bto.toozifier

import tooz.bto.toozifier.impl.ToozifierImpl

object ToozifierFactory {

    /**
     * A new Toozifier on each call: each one registers its own app and card and holds its own
     * listeners and service connection.
     */
    fun getInstance(): Toozifier = ToozifierImpl()
}
