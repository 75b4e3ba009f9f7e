/*
 * Bridges the navigation service and its UI over a message channel. The outgoing methods wrap
 * route results, location, session state, trip results and destroy requests into messages.
 * onMessageReceived decodes incoming typed bundles and forwards them to a
 * NavigationServiceMessageListener. Every Route sent from here is serialized asynchronously
 * through the HERE Route API. The resulting bytes pass through a ByteStreamProvider built with
 * CHUNK_SIZE, and each emitted chunk goes out as its own message. Incoming payloads are read from
 * the bundle's "json" string and parsed with Gson into the matching message class.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.messaging

import android.location.Location
import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.here.android.mpa.routing.Route
import com.belrevia.bto.toozos.toozies.base.BaseServiceMessageHandler
import com.belrevia.bto.toozos.toozies.base.ServiceMessageListener
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.CustomCoordinate
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.NavigationSessionModel
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.RouteInfoModel
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.TransportModeRouteModel
import com.belrevia.bto.toozos.toozies.navigationHere.messaging.messages.BaseNavigationMessage
import com.belrevia.bto.toozos.toozies.navigationHere.messaging.messages.NavigationMessageTypes
import com.belrevia.bto.toozos.toozies.navigationHere.util.ByteStreamProvider

/**
 * The listener is optional; when it is null, outgoing methods still send, but incoming messages
 * have no effect.
 */
class NavigationServiceMessageHandler(
    private val navigationServiceMessageListener: NavigationServiceMessageListener? = null
) : BaseServiceMessageHandler() {

    /**
     * Hands the same listener to the base class as its generic ServiceMessageListener, so
     * base-level and navigation-specific callbacks reach one object.
     */
    override var serviceMessageListener: ServiceMessageListener? = navigationServiceMessageListener

    companion object {

        /**
         * Chunk size given to each ByteStreamProvider created in this class for serialized route
         * data.
         */
        const val CHUNK_SIZE = 1024
    }

    fun routeCalculationSuccess(routeList: List<TransportModeRouteModel>) {
        // Sent before any serialization starts, listing every transport mode, so the receiver
        // learns which routes to expect before their chunk messages arrive from the asynchronous
        // callbacks.
        messageChannel.sendMessage(BaseNavigationMessage.RouteCalculationSuccessMessage(routeList.map { it.transportMode }))

        routeList.forEach { transportModeRouteModel ->

            Route.serializeAsync(transportModeRouteModel.route, Route.SerializationCallback { serializeResult ->
                val chunkProvider = ByteStreamProvider(serializeResult.data, CHUNK_SIZE)
                // Each chunk is tagged with its transport mode so the receiver can tell routes
                // apart; two modes, for example, give one list message plus one chunk stream per
                // mode.
                chunkProvider.execute().subscribe { chunk ->
                    messageChannel.sendMessage(
                        BaseNavigationMessage.RouteCalculationSuccessChunkMessage(
                            transportModeRouteModel.transportMode,
                            chunk
                        )
                    )
                }
            })
        }
    }

    fun routeCalculationFailed() {
        messageChannel.sendMessage(BaseNavigationMessage.RouteCalculationFailedMessage())
    }

    fun locationUpdated(location: Location) {
        messageChannel.sendMessage(NavigationMessageTypes.LOCATION_UPDATE, location)
    }

    fun sendNavigationSessionModel(navigationSessionModel: NavigationSessionModel) {

        // Converted once, outside the callback, so every chunk message reuses the same
        // CustomCoordinate; a null destination stays null.
        val customDestinationLocation =
            navigationSessionModel.destinationLocation?.let { destinationLocation ->
                CustomCoordinate(
                    destinationLocation
                )
            }
        val navigationState = navigationSessionModel.navigationState

        val serializationCallback = Route.SerializationCallback { serializeResult ->
            val chunkProvider = ByteStreamProvider(serializeResult.data, CHUNK_SIZE)
            // Every chunk message repeats the state, destination and title; only the route chunk
            // changes between them.
            chunkProvider.execute().subscribe { chunk ->
                messageChannel.sendMessage(
                    BaseNavigationMessage.NavigationSessionMessage(
                        navigationState, RouteInfoModel(
                            chunk, customDestinationLocation, navigationSessionModel.destinationTitle
                        )
                    )
                )
            }
        }

        val route = navigationSessionModel.route
        // Without a route, a single message with null route info still delivers the navigation
        // state.
        if (route != null) {
            Route.serializeAsync(route, serializationCallback)
        } else {
            messageChannel.sendMessage(
                BaseNavigationMessage.NavigationSessionMessage(
                    navigationState, null
                )
            )
        }
    }

    fun sendNavigationResult(distanceCovered: Float, duration: Long) {
        messageChannel.sendMessage(
            BaseNavigationMessage.NavigationResultMessage(
                distanceCovered,
                duration
            )
        )
    }

    fun sendRouteRecalculated(route: Route) {

        // Recalculated routes carry no transport mode or state; only the chunks are sent.
        Route.serializeAsync(route, Route.SerializationCallback { serializeResult ->
            val chunkProvider = ByteStreamProvider(serializeResult.data, CHUNK_SIZE)
            chunkProvider.execute().subscribe { chunk ->
                messageChannel.sendMessage(
                    BaseNavigationMessage.RouteRecalculatedMessage(
                        chunk
                    )
                )
            }
        })
    }

    fun requestDestroy() {
        messageChannel.sendMessage(BaseNavigationMessage.DestroyMessage())
    }

    /**
     * Called when messages arrive and therefore need to be processed.
     */
    override fun onMessageReceived(messageType: Int, bundle: Bundle?) {
        // A null bundle is ignored for every type, including the types that need no payload.
        bundle?.let {
            // Used only by the types that parse a message; for those, a missing "json" entry makes
            // json!! throw.
            val json = bundle.getString("json")
            // Message types not listed below are ignored.
            when (messageType) {
                NavigationMessageTypes.UI_ATTACHED -> {
                    navigationServiceMessageListener?.onUiAttached()
                }
                NavigationMessageTypes.UI_DETACHED -> {
                    navigationServiceMessageListener?.onUiDetached()
                }
                NavigationMessageTypes.DESTROY -> {
                    val destroyMessage =
                        Gson().fromJson<BaseNavigationMessage.DestroyMessage?>(
                            json!!,
                            object :
                                TypeToken<BaseNavigationMessage.DestroyMessage?>() {}.type
                        )

                    // The listener is told only when Gson yields a message; its contents are not
                    // used.
                    if (destroyMessage != null) {
                        navigationServiceMessageListener?.onDestroyRequested()
                    }
                }
                NavigationMessageTypes.NAVIGATION_RESULT_FINISH_CLICKED -> {
                    val resultFinishClickedMessage =
                        Gson().fromJson<BaseNavigationMessage.NavigationResultFinishClickedMessage?>(
                            json!!,
                            object :
                                TypeToken<BaseNavigationMessage.NavigationResultFinishClickedMessage?>() {}.type
                        )

                    if (resultFinishClickedMessage != null) {
                        navigationServiceMessageListener?.onResultFinishClicked()
                    }
                }
                NavigationMessageTypes.ROUTE_CALCULATION_REQUEST -> {

                    val routeRequestMessage =
                        Gson().fromJson<BaseNavigationMessage.RouteCalculationRequestMessage?>(
                            json!!,
                            object :
                                TypeToken<BaseNavigationMessage.RouteCalculationRequestMessage?>() {}.type
                        )

                    routeRequestMessage?.let {
                        // Coordinates are converted to GeoCoordinate, and requests arriving
                        // through this channel are always marked as not coming from a voice
                        // command.
                        navigationServiceMessageListener?.onRouteRequested(
                            it.source.convert(),
                            it.destination.convert(),
                            it.transportModeList,
                            false
                        )
                    }
                }
                NavigationMessageTypes.START_LOCATION_UPDATES -> {
                    navigationServiceMessageListener?.onStartLocationUpdates()
                }
                NavigationMessageTypes.LAST_LOCATION_REQUEST -> {
                    navigationServiceMessageListener?.onLastLocationRequested()
                }
                NavigationMessageTypes.ROUTE_CHOSEN -> {

                    val routeChosenMessage =
                        Gson().fromJson<BaseNavigationMessage.RouteChosenMessage?>(
                            json!!,
                            object :
                                TypeToken<BaseNavigationMessage.RouteChosenMessage?>() {}.type
                        )

                    routeChosenMessage?.let {
                        val transportMode = it.transportMode
                        val destinationLocation = it.destinationLocation

                        navigationServiceMessageListener?.onRouteChosen(
                            transportMode,
                            destinationLocation?.convert(),
                            it.destinationTitle
                        )
                    }
                }
            }
        }
    }

    /**
     * Connection changes need no handling in this class.
     */
    override fun onConnectionLost() {
        // Nothing to do for now
    }

    override fun onConnectionSuccessful() {
        // Nothing to do for now
    }
}
