/*
 * Empty FeatureRequestListener whose success and failure callbacks both do nothing until a
 * subclass overrides them.
 */
package tooz.bto.toozifier.impl

import tooz.bto.toozifier.error.ErrorCause
import tooz.bto.toozifier.features.FeatureRequestListener

open class SimpleFeatureRequestListener : FeatureRequestListener {
    override fun onFeatureRequestSuccess() {
        // Not used
    }

    override fun onFeatureRequestFailure(errorCause: ErrorCause) {
        // Not used
    }
}
