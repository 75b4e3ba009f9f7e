/*
 * Accepts a URI only when its scheme equals featureScheme.
 */
package tooz.bto.toozifier.features

import java.net.URI

private const val featureScheme = "tooz"

fun URI.isValidFeatureUri() : Boolean {

    // A URI with no scheme gives null here and fails, and the comparison is case-sensitive.
    return this.scheme == featureScheme
}
