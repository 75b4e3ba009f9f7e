package tooz.bto.toozifier.features

import java.net.URI
import timber.log.Timber
import tooz.bto.common.ToozServiceMessage
import tooz.bto.common.ToozServiceMessageType
import tooz.bto.toozifier.error.ErrorCause
import tooz.bto.toozifier.internal.chain.Chain
import tooz.bto.toozifier.internal.util.ConcurrentHashSet

/**
 * One link in the message chain; it consumes only feature responses.
 */
internal class FeatureRequestProcessor : Chain() {

    private val featureRequestListeners = ConcurrentHashSet<FeatureRequestListener>()

    /**
     * Add [FeatureRequestListener] to this processor.
     * @param listener to notify
     */
    fun addListener(listener: FeatureRequestListener) {
        featureRequestListeners.add(listener)
    }

    /**
     * Removes [FeatureRequestListener] from this processor
     *
     * @param listener to remove
     * @see .addListener to add a listener first.
     */
    fun removeListener(listener: FeatureRequestListener) {
        featureRequestListeners.remove(listener)
    }

    override fun removeListeners() = featureRequestListeners.forEach { featureRequestListeners.remove(it) }

    /**
     * Handle a message passed along the chain.
     * Messages not handled by this processor is propagated to other processors.
     *
     * @param commonMessage [ToozServiceMessage] that can be handled by this processor
     * @return true if message of this type is handled by this processor, otherwise false
     */
    override fun handle(commonMessage: ToozServiceMessage): Boolean {

        Timber.d("Handle message, type: ${commonMessage.messageType}")

        // Only the two feature response types are consumed; returning false lets the chain hand
        // every other message on.
        return when (commonMessage.messageType) {
            ToozServiceMessageType.FEATURE_RESPONSE_SUCCESS -> {
                featureRequestListeners.forEach { it.onFeatureRequestSuccess() }

                true
            }
            ToozServiceMessageType.FEATURE_RESPONSE_FAILURE -> {
                // The cast depends on FEATURE_RESPONSE_FAILURE arriving as a Failure instance; any
                // other class throws ClassCastException here.
                val failure = commonMessage as ToozServiceMessage.Feature.Response.Failure
                val errorCause = ErrorCause(failure.code, failure.description)

                featureRequestListeners.forEach { it.onFeatureRequestFailure(errorCause) }

                true
            }
            else -> false
        }
    }

    /**
     * Run a feature made available by the Tooz Partner.
     * [uri] pattern is {scheme}:[action]?[parameters]
     * eg. tooz://feature/greet/World
     *
     * @param uri specific to the feature
     * @throws IllegalArgumentException in case the feature scheme (scheme://action?parameters) is not valid
     */
    fun runFeature(uri: URI) {

        // Only the scheme is checked; path and query are sent on unchanged as the URI string.
        if (!uri.isValidFeatureUri()) {
            throw IllegalArgumentException("Invalid feature URI: $uri")
        }

        // When sendMessage returns false, listeners get a local failure with code 301, so they
        // hear of a failure whether or not the request was sent.
        if (!sendMessage(ToozServiceMessage.Feature.Request(uri.toString()))) {
            featureRequestListeners.forEach { it.onFeatureRequestFailure(ErrorCause(301, "Service unavailable")) }
        }
    }
}
