/*
 * Implements every RegistrationListener callback with an empty body, so registration outcomes,
 * successes and failures alike, are ignored.
 */
package tooz.bto.toozifier.registration

import tooz.bto.toozifier.error.ErrorCause

class BaseRegistrationListener: RegistrationListener {
    override fun onRegisterSuccess() {
        /* no-op */
    }

    override fun onRegisterFailure(errorCause: ErrorCause) {
        /* no-op */
    }

    override fun onDeregisterSuccess() {
        /* no-op */
    }

    override fun onDeregisterFailure(errorCause: ErrorCause) {
        /* no-op */
    }
}
