/*
 * Looks up the feature that handles a URI, or returns null if none does.
 */
package com.belrevia.bto.toozos.service.features

import java.net.URI

interface FeatureLocator {
    fun getFeature(uri: URI): Feature?
}
