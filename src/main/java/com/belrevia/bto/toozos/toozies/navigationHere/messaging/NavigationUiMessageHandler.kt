/*
 * Connects a UI to a navigation component over a MessengerClientMessageChannel, sending UI actions
 * out as messages and forwarding decoded replies to a NavigationUiMessageListener. Incoming
 * payloads are JSON under the bundle key "json", or a Location under "parcelable". Routes arrive
 * serialized in chunks: ByteStreamReceiver instances collect the chunks and hand a complete byte
 * array to a completion callback, and HERE's Route.deserializeAsync rebuilds the route. For route
 * calculation, a ROUTE_CALCULATION_SUCCESS message must arrive first, creating one receiver per
 * transport mode, before any chunk message for those modes.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.messaging

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.here.android.mpa.common.GeoCoordinate
import com.here.android.mpa.routing.Route
import com.here.android.mpa.routing.RouteOptions
import com.here.android.mpa.routing.RouteOptions.TransportMode
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.CustomCoordinate
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.NavigationSessionModel
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.TransportModeRouteModel
import com.belrevia.bto.toozos.toozies.navigationHere.messaging.messages.BaseNavigationMessage
import com.belrevia.bto.toozos.toozies.navigationHere.messaging.messages.BaseNavigationMessage.DestroyMessage
import com.belrevia.bto.toozos.toozies.navigationHere.messaging.messages.BaseNavigationMessage.LastLocationRequestMessage
import com.belrevia.bto.toozos.toozies.navigationHere.messaging.messages.BaseNavigationMessage.NavigationResultFinishClickedMessage
import com.belrevia.bto.toozos.toozies.navigationHere.messaging.messages.BaseNavigationMessage.NavigationResultMessage
import com.belrevia.bto.toozos.toozies.navigationHere.messaging.messages.BaseNavigationMessage.NavigationSessionMessage
import com.belrevia.bto.toozos.toozies.navigationHere.messaging.messages.BaseNavigationMessage.RouteCalculationRequestMessage
import com.belrevia.bto.toozos.toozies.navigationHere.messaging.messages.BaseNavigationMessage.RouteCalculationSuccessChunkMessage
import com.belrevia.bto.toozos.toozies.navigationHere.messaging.messages.BaseNavigationMessage.RouteCalculationSuccessMessage
import com.belrevia.bto.toozos.toozies.navigationHere.messaging.messages.BaseNavigationMessage.RouteChosenMessage
import com.belrevia.bto.toozos.toozies.navigationHere.messaging.messages.BaseNavigationMessage.RouteRecalculatedMessage
import com.belrevia.bto.toozos.toozies.navigationHere.messaging.messages.BaseNavigationMessage.StartLocationUpdatesMessage
import com.belrevia.bto.toozos.toozies.navigationHere.messaging.messages.BaseNavigationMessage.UiAttachedMessage
import com.belrevia.bto.toozos.toozies.navigationHere.messaging.messages.BaseNavigationMessage.UiDetachedMessage
import com.belrevia.bto.toozos.toozies.navigationHere.messaging.messages.NavigationMessageTypes
import com.belrevia.bto.toozos.toozies.navigationHere.util.ByteStreamReceiver

/**
 * Building the handler opens the channel at once. A null messageListener makes every callback a
 * no-op, but outgoing messages and chunk bookkeeping still run.
 */
class NavigationUiMessageHandler(val context: Context, val intent: Intent, private val messageListener: NavigationUiMessageListener?) : MessageChannel.MessageChannelListener {

    /**
     * Holds the receiver for the chunk stream currently in progress; a start chunk replaces it,
     * dropping any partial stream.
     */
    private var navigationSessionByteStreamReceiver: ByteStreamReceiver? = null
    private var routeRecalculationByteStreamReceiver: ByteStreamReceiver? = null
    private var messengerClientMessageChannel: MessengerClientMessageChannel
    /**
     * One receiver per requested transport mode, rebuilt by each success message; it stays null
     * until the first one arrives.
     */
    private var mapOfTransportModes: HashMap<RouteOptions.TransportMode, ByteStreamReceiver>? = null
    /**
     * Routes are added in the order their asynchronous deserialization finishes, not in request
     * order.
     */
    private var transportModeRouteModelList: ArrayList<TransportModeRouteModel>? = null
    /**
     * The number of routes expected for the current request; the list size is compared against it.
     */
    private var transportModeNumber: Int = 0

    init {
        // The handler passes itself as the channel listener, so connection events and incoming
        // messages land on the overrides below.
        messengerClientMessageChannel =  MessengerClientMessageChannel(context, this, intent)

        messengerClientMessageChannel.connect()
    }

    fun disconnect() {
        // The detach notice goes out before disconnecting, while the connection is still open.
        messengerClientMessageChannel.sendMessage(UiDetachedMessage())
        messengerClientMessageChannel.disconnect()
    }

    fun requestRoute(start: GeoCoordinate, finish: GeoCoordinate, transportModeList: List<TransportMode>){
        messengerClientMessageChannel.sendMessage(RouteCalculationRequestMessage(CustomCoordinate(start), CustomCoordinate(finish), transportModeList))
    }

    fun routeChosen(
        transportMode: TransportMode,
        destinationTitle: String?,
        destinationLocation: GeoCoordinate?
    ) {
        val location = if (destinationLocation != null) CustomCoordinate(destinationLocation) else null
        messengerClientMessageChannel.sendMessage(RouteChosenMessage(transportMode, location, destinationTitle))
    }

    fun startLocationUpdates() {
        messengerClientMessageChannel.sendMessage(StartLocationUpdatesMessage())
    }

    fun getLastLocation() {
        messengerClientMessageChannel.sendMessage(LastLocationRequestMessage())
    }

    /**
     * The channel decides which call counts as the last one to repeat.
     */
    fun retry() {
        messengerClientMessageChannel.retryLastCall()
    }

    fun resultFinishClicked() {
        messengerClientMessageChannel.sendMessage(NavigationResultFinishClickedMessage())
    }

    fun requestDestroy() {
        messengerClientMessageChannel.sendMessage(DestroyMessage())
    }

    override fun onConnectionSuccessful() {
        // The attach notice is sent on every successful connection, so a reconnect announces the
        // UI again.
        messengerClientMessageChannel.sendMessage(UiAttachedMessage())
    }

    override fun onConnectionLost() {
        // A lost connection is handled the same way as an explicit destroy request.
        messageListener?.onDestroyRequested()
    }

    override fun onMessageReceived(messageType: Int, bundle: Bundle?) {
        // A null bundle drops the message entirely, even a DESTROY. Message types not listed below
        // are ignored. For JSON-carrying types, a missing "json" entry makes jsonString!! throw.
        bundle?.let {
            val jsonString = it.getString("json")
            when(messageType) {
                NavigationMessageTypes.DESTROY -> messageListener?.onDestroyRequested()
                NavigationMessageTypes.ROUTE_CALCULATION_SUCCESS -> {
                    // The anonymous TypeToken subclass supplies the concrete target type to Gson;
                    // a new Gson is built for each message.
                    val success: BaseNavigationMessage.RouteCalculationSuccessMessage? = Gson().fromJson(jsonString!!, object : TypeToken<RouteCalculationSuccessMessage>() {}.type)
                    success?.run { handleRouteFound(this) }
                }
                NavigationMessageTypes.ROUTE_CALCULATION_SUCCESS_CHUNK -> {
                    val success: BaseNavigationMessage.RouteCalculationSuccessChunkMessage? = Gson().fromJson(jsonString!!, object : TypeToken<RouteCalculationSuccessChunkMessage>() {}.type)
                    success?.run { handleRouteFoundChunk(this) }
                }
                NavigationMessageTypes.ROUTE_CALCULATION_FAIL -> messageListener?.onRouteCalculationFailed()
                NavigationMessageTypes.ROUTE_TOO_FAR -> messageListener?.onRouteTooFar()

                NavigationMessageTypes.NAVIGATION_SESSION -> {
                    val navigationSessionMessage: NavigationSessionMessage? = Gson().fromJson(jsonString!!, object : TypeToken<NavigationSessionMessage>() {}.type)
                    navigationSessionMessage?.run { onNavigationSessionReceived(this) }
                }
                NavigationMessageTypes.NAVIGATION_RESULT -> {
                    val navigationResultMessage: NavigationResultMessage? = Gson().fromJson(jsonString!!, object : TypeToken<NavigationResultMessage>() {}.type)
                    navigationResultMessage?.run { messageListener?.onNavigationResultsReceived(this.distanceCovered, this.duration) }
                }
                NavigationMessageTypes.LOCATION_UPDATE -> {
                    // The as? cast silently drops a parcelable that is not a Location.
                    val loc = it.getParcelable<Parcelable>("parcelable") as? Location
                    loc?.run { messageListener?.locationUpdated(this) }
                }
                NavigationMessageTypes.ROUTE_RECALCULATED -> {
                    val success: BaseNavigationMessage.RouteRecalculatedMessage? = Gson().fromJson(jsonString!!, object : TypeToken<RouteRecalculatedMessage>() {}.type)
                    success?.run { handleRouteRecalculated(this) }
                }
            }
        }
    }

    private fun onNavigationSessionReceived(navigationSessionMessage: NavigationSessionMessage) {
        // A message without a route is reported straight away, carrying only navigationState and
        // null route, title and location.
        val chunk = navigationSessionMessage.routeInfoModel?.route

        // The serialized route arrives in chunks; a fresh receiver is started on the first one
        chunk?.run {
            // The completion callback captures the message that carried the start chunk. The
            // reported title, location and state therefore come from that first message, not from
            // later chunks.
            if (this.position.isStart()) {
                navigationSessionByteStreamReceiver = ByteStreamReceiver(object : ByteStreamReceiver.OnCompletionListener {
                    override fun onCompleted(byteArray: ByteArray) {
                        deserializeRoute(navigationSessionMessage, byteArray)
                    }

                })
            }

            // If the first chunk this handler sees is not a start chunk, the receiver is still
            // null and !! throws.
            navigationSessionByteStreamReceiver!!.write(this)
        } ?: messageListener?.onNavigationSessionReceived(NavigationSessionModel(null, null, null, navigationSessionMessage.navigationState))
    }

    private fun deserializeRoute(navigationSessionMessage: BaseNavigationMessage.NavigationSessionMessage, byteArray: ByteArray) {
        // result.route may be null; it is passed into the model unchecked.
        Route.deserializeAsync(byteArray) { result ->
            val route = result.route
            messageListener?.onNavigationSessionReceived(NavigationSessionModel(route, navigationSessionMessage.routeInfoModel?.destinationTitle, navigationSessionMessage.routeInfoModel?.destinationLocation?.convert(), navigationSessionMessage.navigationState))
        }
    }

    /**
     * These accessors let outside code read or replace the collected routes, the receivers and the
     * expected count. Replacing them while chunks are arriving changes what later chunks and
     * completions act on.
     */
    fun getTransportModeRouteModelList(): ArrayList<TransportModeRouteModel>? {
        return transportModeRouteModelList
    }

    fun setTransportModeRouteModelList(transportModeRouteModelList: ArrayList<TransportModeRouteModel>?) {
        this.transportModeRouteModelList = transportModeRouteModelList
    }

    fun getMapOfTransportModes(): HashMap<TransportMode, ByteStreamReceiver>? {
        return mapOfTransportModes
    }

    fun setMapOfTransportModes(mapOfTransportModes: HashMap<TransportMode, ByteStreamReceiver>?) {
        this.mapOfTransportModes = mapOfTransportModes
    }

    fun getTransportModeNumber(): Int {
        return transportModeNumber
    }

    fun setTransportModeNumber(transportModeNumber: Int) {
        this.transportModeNumber = transportModeNumber
    }

    private fun handleRouteFound(message: BaseNavigationMessage.RouteCalculationSuccessMessage) {
        // Every success message resets all three fields, so routes still being collected for an
        // earlier request are discarded.
        transportModeRouteModelList = ArrayList();
        mapOfTransportModes = HashMap<TransportMode, ByteStreamReceiver>()
        // Example: with [CAR, PEDESTRIAN] the count is 2, so the listener is called only after the
        // second route finishes deserializing.
        transportModeNumber = message.transportModeList.size

        for (transportMode in message.transportModeList) {
            // A duplicated mode keeps only one receiver in the map but is counted twice. With
            // [CAR, CAR], the count is 2, yet only one route can complete, so success is never
            // reported.
            mapOfTransportModes?.put(transportMode, ByteStreamReceiver(object : ByteStreamReceiver.OnCompletionListener {
                override fun onCompleted(byteArray: ByteArray) {
                    deserializeRoute(transportMode, byteArray)
                }
            }))
        }
    }

    private fun deserializeRoute(transportMode: TransportMode, byteArray: ByteArray) {
        Route.deserializeAsync(byteArray) { result ->
            val route = result.route
            if (route != null) {
                // The list comes from handleRouteFound; the completion callback only fires after
                // chunks written through the map that the same call created.
                transportModeRouteModelList!!.add(TransportModeRouteModel(route , transportMode))

                // Report only once every requested transport mode has its route
                if (transportModeRouteModelList!!.size == transportModeNumber) {
                    messageListener?.onRouteCalculationSuccess(transportModeRouteModelList!!)
                }
            } else {
                // A failure is reported as soon as any single mode fails. The list then stays
                // short of the count, so success is never reported for that request.
                messageListener?.onRouteCalculationFailed()
            }
        }
    }

    private fun handleRouteFoundChunk(message: BaseNavigationMessage.RouteCalculationSuccessChunkMessage) {
        // This throws if no success message has arrived yet or if the chunk's mode was not in the
        // requested list.
        mapOfTransportModes!![message.transportMode]!!.write(message.byteArrayChunk)
    }

    private fun handleRouteRecalculated(message: BaseNavigationMessage.RouteRecalculatedMessage) {
        // This uses the same start-chunk rule as the navigation-session stream, but with a
        // separate receiver, so the two streams can interleave.
        message.byteArrayChunk.run {
            if (this.position.isStart()) {
                routeRecalculationByteStreamReceiver = ByteStreamReceiver(object : ByteStreamReceiver.OnCompletionListener {
                    override fun onCompleted(byteArray: ByteArray) {
                        deserializeRecalculatedRoute(byteArray)
                    }

                })
            }

            routeRecalculationByteStreamReceiver!!.write(this)
        }
    }

    private fun deserializeRecalculatedRoute(byteArray: ByteArray) {
        Route.deserializeAsync(byteArray) { result ->
            val route = result.route
            // A null recalculated route is dropped silently, without any failure callback.
            if (route != null) {
                messageListener?.onRouteRecalculated(route)
            }
        }
    }

    companion object {
        const val CHUNK_SIZE = 1024
    }
}
