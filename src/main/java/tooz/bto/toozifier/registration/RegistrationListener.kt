/*
 * ToozifierListener callbacks that report success, or failure with an ErrorCause, for registering
 * and for deregistering.
 */
package tooz.bto.toozifier.registration

import tooz.bto.toozifier.ToozifierListener
import tooz.bto.toozifier.error.ErrorCause

interface RegistrationListener : ToozifierListener {

    fun onRegisterSuccess()

    fun onRegisterFailure(errorCause: ErrorCause)

    fun onDeregisterSuccess()

    fun onDeregisterFailure(errorCause: ErrorCause)
}
