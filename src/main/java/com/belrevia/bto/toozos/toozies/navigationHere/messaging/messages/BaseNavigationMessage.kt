/*
 * Defines every message in the navigation messaging layer as one sealed hierarchy, where each
 * subclass fixes its own type code and carries only its payload fields. A message is turned into
 * JSON with toJson on the sender's side and rebuilt with fromJson on the receiver's side. Both
 * directions use a fresh Gson instance, so no serializer state is shared between calls.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.messaging.messages

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.here.android.mpa.guidance.NavigationManager
import com.here.android.mpa.routing.RouteOptions
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.ByteArrayChunk
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.CustomCoordinate
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.RouteInfoModel
import java.io.Serializable

/**
 * messageType is a constructor val, so Gson writes it into every JSON payload. Each subclass
 * passes its fixed code from NavigationMessageTypes.
 */
sealed class BaseNavigationMessage(val messageType: Int) : Serializable {

    /**
     * These three have no payload of their own, so their JSON holds only the messageType code.
     */
    class UiAttachedMessage : BaseNavigationMessage(NavigationMessageTypes.UI_ATTACHED)
    class UiDetachedMessage : BaseNavigationMessage(NavigationMessageTypes.UI_DETACHED)
    class DestroyMessage : BaseNavigationMessage(
        NavigationMessageTypes.DESTROY)

    /**
     * Asks for routes between two points, with one transport mode per list entry.
     */
    class RouteCalculationRequestMessage(val source: CustomCoordinate, val destination: CustomCoordinate, val transportModeList: List<RouteOptions.TransportMode>) :
        BaseNavigationMessage(NavigationMessageTypes.ROUTE_CALCULATION_REQUEST)
    /**
     * Names the transport modes that succeeded; the route data for each mode travels separately in
     * chunk messages, and every chunk is tagged with its mode.
     */
    class RouteCalculationSuccessMessage(val transportModeList: List<RouteOptions.TransportMode>) : BaseNavigationMessage(NavigationMessageTypes.ROUTE_CALCULATION_SUCCESS)
    class RouteCalculationSuccessChunkMessage(val transportMode: RouteOptions.TransportMode, val byteArrayChunk: ByteArrayChunk) : BaseNavigationMessage(NavigationMessageTypes.ROUTE_CALCULATION_SUCCESS_CHUNK)
    class RouteCalculationFailedMessage : BaseNavigationMessage(NavigationMessageTypes.ROUTE_CALCULATION_FAIL)
    /**
     * The destination location and title are nullable, so a receiver must handle a route chosen
     * without them.
     */
    class RouteChosenMessage(val transportMode: RouteOptions.TransportMode, val destinationLocation: CustomCoordinate?, val destinationTitle: String?) : BaseNavigationMessage(NavigationMessageTypes.ROUTE_CHOSEN)
    class RouteRecalculatedMessage(val byteArrayChunk: ByteArrayChunk) : BaseNavigationMessage(
        NavigationMessageTypes.ROUTE_RECALCULATED)

    class NavigationResultMessage(val distanceCovered: Float, val duration: Long) : BaseNavigationMessage(NavigationMessageTypes.NAVIGATION_RESULT)
    class StartLocationUpdatesMessage: BaseNavigationMessage(NavigationMessageTypes.START_LOCATION_UPDATES)
    class LastLocationRequestMessage: BaseNavigationMessage(NavigationMessageTypes.LAST_LOCATION_REQUEST)

    /**
     * routeInfoModel is nullable, so a state change can be sent with no route details.
     */
    class NavigationSessionMessage(val navigationState: NavigationManager.NavigationState, val routeInfoModel: RouteInfoModel?) : BaseNavigationMessage(NavigationMessageTypes.NAVIGATION_SESSION)

    class NavigationResultFinishClickedMessage: BaseNavigationMessage(
        NavigationMessageTypes.NAVIGATION_RESULT_FINISH_CLICKED)


    /**
     * Gson reflects over the runtime subclass, so the output holds that subclass's payload fields
     * as well as the inherited messageType.
     */
    fun toJson(): String {
        return Gson().toJson(this)
    }
    /**
     * fromJson reads no type code and builds exactly the T the caller names, so the caller must
     * pick the concrete message class.
     */
    companion object {
        @JvmStatic
        inline fun <reified T> fromJson(jsonString: String): T {
            val gson = Gson()
            // T must be reified for TypeToken to capture the real type at each inlined call site;
            // with an erased T, Gson would lose generic details such as the element type of
            // transportModeList.
            return gson.fromJson<T>(jsonString, object : TypeToken<T>() {}.type)
        }
    }
}
