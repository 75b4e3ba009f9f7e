/*
 * Registers and deregisters the app with the service and keeps isRegistered in step with the
 * replies. register and deregister send requests and report a failed send at once, while handle
 * later turns success and failure replies into listener callbacks. After a successful
 * deregistration the handler notifies listeners, calls clearListeners and then disconnects through
 * messageManager.
 */
package tooz.bto.toozifier.internal.chain

import timber.log.Timber
import tooz.bto.common.ToozServiceMessage
import tooz.bto.common.ToozServiceMessage.Deregister
import tooz.bto.common.ToozServiceMessage.Register
import tooz.bto.common.ToozServiceMessageType
import tooz.bto.toozifier.GlassesListener
import tooz.bto.toozifier.error.ErrorCause
import tooz.bto.toozifier.internal.util.ConcurrentHashSet
import tooz.bto.toozifier.registration.RegistrationListener

internal class RegistrationProcessor : Chain() {
    /**
     * Only the reply handlers change this. It becomes true after a register success and false
     * after a register failure or after any deregister reply, success or failure. Sending a
     * request leaves it unchanged.
     */
    var isRegistered = false
        private set
    private val registrationListeners = ConcurrentHashSet<RegistrationListener>()

    /**
     * Publicly settable, and neither read nor written anywhere else in this class.
     */
    var serviceState = ServiceState.INITIAL

    override fun addGlassesListener(glassesListener: GlassesListener) {
        // The cast throws ClassCastException for a listener that is not a RegistrationListener.
        addRegistrationListener(glassesListener as RegistrationListener)
        super.addGlassesListener(glassesListener)
    }

    override fun removeGlassesListener(glassesListener: GlassesListener) {
        removeRegistrationListener(glassesListener as RegistrationListener)
        super.removeGlassesListener(glassesListener)
    }

    override fun removeListeners() {
        registrationListeners.forEach {
            registrationListeners -= it
        }
    }

    fun addRegistrationListener(registrationListener: RegistrationListener) {
        registrationListeners += registrationListener
    }

    fun removeRegistrationListener(registrationListener: RegistrationListener) {
        registrationListeners -= registrationListener
    }

    /**
     * Registers the app with the service.
     * @param packageName Should be the package name of the caller for a given context.
     * @param appName Should be a previously found and filled in name of the app.
     */
    fun register(packageName: String, appName: String, cardColor: Int?) {
        Timber.d("Register")
        // cardColor may be null and is passed as is; the third argument is a fixed string literal
        // sent with every request. If the send fails, the failure is reported with code 301 and
        // isRegistered keeps its current value.
        if (!sendMessage(Register.Request(packageName, appName, "2.12.2", cardColor))) {
            val cause = ErrorCause(301,
                    "Register message not sent")
            registrationListeners.forEach {
                it.onRegisterFailure(cause)
            }
        }
    }

    /**
     * Deregisters the app from the service.
     */
    fun deregister(packageName: String) {
        Timber.d("Deregister")
        // Same pattern as register: a failed send reports code 301 through onDeregisterFailure and
        // changes no state.
        if (!sendMessage(Deregister.Request(packageName))) {
            val cause = ErrorCause(301,
                    "Deregister message not sent")
            registrationListeners.forEach {
                it.onDeregisterFailure(cause)
            }
        }

    }

    override fun handle(commonMessage: ToozServiceMessage): Boolean {
        // Register success, register failure and deregister success return true; deregister
        // failure still notifies listeners but returns false, the same as unmatched types.
        return when (commonMessage.messageType) {
            ToozServiceMessageType.CP_REGISTER_SUCCESS -> {
                handleRegisterSuccessMessage(); true
            }
            ToozServiceMessageType.CP_REGISTER_FAILURE -> {
                handleRegisterFailedMessage(commonMessage as Register.Response.Failure); true
            }
            ToozServiceMessageType.CP_DEREGISTER_SUCCESS -> {
                handleDeregisterSuccessMessage(); true
            }
            ToozServiceMessageType.CP_DEREGISTER_FAILURE -> {
                handleDeregisterFailureMessage(commonMessage as Deregister.Response.Failure); false
            }
            else -> false
        }
    }

    /*
     * Registration was successful
     *
     */
    private fun handleRegisterSuccessMessage() {
        Timber.d("Register - Successful")

        isRegistered = true

        registrationListeners.forEach { it.onRegisterSuccess() }
    }

    /*
     * Registration was unsuccessful
     *
     */
    private fun handleRegisterFailedMessage(message: Register.Response.Failure) {
        Timber.d("Register failure, code: ${message.code}, description: ${message.description}")

        isRegistered = false

        registrationListeners.forEach {
            it.onRegisterFailure(ErrorCause(message.code, message.description))
        }
    }

    /*
     * Deregistration was successful
     *
     */
    private fun handleDeregisterSuccessMessage() {
        Timber.d("Unregister - Successful")

        isRegistered = false

        registrationListeners.forEach {
            it.onDeregisterSuccess()
        }
        // Listeners are notified first, so they receive the success callback before clearListeners
        // runs.
        clearListeners()

        // When messageManager is null, the ?. skips disconnect without error.
        messageManager?.disconnect()
    }

    /*
     * Deregistration failed
     *
     */
    private fun handleDeregisterFailureMessage(message: Deregister.Response.Failure) {
        Timber.d("Deregister failure, code: ${message.code}, description: ${message.description}")

        // A failed deregistration also sets isRegistered to false, the same as a successful one.
        isRegistered = false

        registrationListeners.forEach {
            it.onDeregisterFailure(ErrorCause(message.code, message.description))
        }
    }

    internal enum class ServiceState {
        INITIAL, CONNECTED, CONNECTION_LOST, UNAVAILABLE
    }
}
