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
 * passes a fixed code that must stay equal to its NavigationMessageTypes constant.
 */
sealed class BaseNavigationMessage(val messageType: Int) : Serializable {

    class UiAttachedMessage : BaseNavigationMessage(1)
    class UiDetachedMessage : BaseNavigationMessage(2)
    class DestroyMessage : BaseNavigationMessage(
        3)

    class RouteCalculationRequestMessage(val source: CustomCoordinate, val destination: CustomCoordinate, val transportModeList: List<RouteOptions.TransportMode>) :
        BaseNavigationMessage(11)
    class RouteCalculationSuccessMessage(val transportModeList: List<RouteOptions.TransportMode>) : BaseNavigationMessage(12)
    class RouteCalculationSuccessChunkMessage(val transportMode: RouteOptions.TransportMode, val byteArrayChunk: ByteArrayChunk) : BaseNavigationMessage(13)
    class RouteCalculationFailedMessage : BaseNavigationMessage(14)
    class RouteChosenMessage(val transportMode: RouteOptions.TransportMode, val destinationLocation: CustomCoordinate?, val destinationTitle: String?) : BaseNavigationMessage(16)
    class RouteRecalculatedMessage(val byteArrayChunk: ByteArrayChunk) : BaseNavigationMessage(
        17)

    class NavigationResultMessage(val distanceCovered: Float, val duration: Long) : BaseNavigationMessage(21)
    class StartLocationUpdatesMessage: BaseNavigationMessage(NavigationMessageTypes.START_LOCATION_UPDATES)
    class LastLocationRequestMessage: BaseNavigationMessage(NavigationMessageTypes.LAST_LOCATION_REQUEST)

    class NavigationSessionMessage(val navigationState: NavigationManager.NavigationState, val routeInfoModel: RouteInfoModel?) : BaseNavigationMessage(22)

    class NavigationResultFinishClickedMessage: BaseNavigationMessage(
        40)


    /**
     * Gson serializes the runtime subclass, so the subclass fields and the inherited messageType
     * both appear.
     */
    fun toJson(): String {
        return Gson().toJson(this)
    }
    companion object {
        @JvmStatic
        inline fun <reified T> fromJson(jsonString: String): T {
            val gson = Gson()
            return gson.fromJson<T>(jsonString, object : TypeToken<T>() {}.type)
        }
    }
}
