/*
 * Reports whether a feature request succeeded, or the cause when it failed.
 */
package tooz.bto.toozifier.features

import tooz.bto.toozifier.ToozifierListener
import tooz.bto.toozifier.error.ErrorCause

interface FeatureRequestListener : ToozifierListener {

    fun onFeatureRequestSuccess()

    fun onFeatureRequestFailure(errorCause: ErrorCause)
}
