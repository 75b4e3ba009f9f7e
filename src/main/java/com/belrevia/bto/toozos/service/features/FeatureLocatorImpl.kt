/*
 * Returns the first listed feature whose authority equals the URI's, so list order settles
 * duplicates; a null URI authority matches a null-authority feature.
 */
package com.belrevia.bto.toozos.service.features

import java.net.URI

import timber.log.Timber

class FeatureLocatorImpl(private val features: List<Feature>) :
    FeatureLocator {

    override fun getFeature(uri: URI): Feature? {
        Timber.d("Get feature: $uri")
        return features.firstOrNull {
            it.authority == uri.authority
        }
    }
}
