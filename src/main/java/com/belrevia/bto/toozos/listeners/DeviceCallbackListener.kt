/*
 * Declares the callbacks a device reports through: glasses status, info and settings responses,
 * app running state, frames to display, and changes to the card stack and back stack. No member
 * has a default body, so every implementer must supply each one. DeviceCallbackListenerImp
 * provides empty versions of all of them.
 */
package com.belrevia.bto.toozos.listeners

import com.belrevia.bto.toozos.common.AppId
import com.belrevia.bto.toozos.common.RunningState
import com.belrevia.bto.toozos.common.message.GlassInfoMessage
import com.belrevia.bto.toozos.common.message.GlassSettingsConfigurationResponse
import com.belrevia.bto.toozos.common.message.GlassesStatusUpdateMessage
import com.belrevia.bto.toozos.common.message.intuity.BackStackChangedMessage
import com.belrevia.bto.toozos.common.message.intuity.CardPlacementChangedMessage
import com.belrevia.bto.toozos.common.message.stack.response.CardUpdatedMessage
import com.belrevia.bto.toozos.service.contentprovider.stack.Card

interface DeviceCallbackListener {
    fun onGlassStatusChanged(glassesStatusUpdateMessage: GlassesStatusUpdateMessage)
    fun onglassInfoReceived(glassInfoMessage: GlassInfoMessage)
    fun glassConfigurationResponse(glassSettingsConfigurationResponse: GlassSettingsConfigurationResponse)

    fun onAppStateChanged(appId: AppId, runningState: RunningState)
    fun displayFrame(bytes: ByteArray)

    fun onCardAdded(card: Card, position: Int, selected: Boolean)
    fun onCardRemoved(card: Card, position: Int, homeCard: Card)
    fun onCardSelected(card: Card, cardCountBehindSelectedCard: Int)
    /**
     * onCardUpdated and onCardPlacementChanged are each overloaded, once taking a message object
     * and once taking a Card or card fields. The compiler picks the overload by argument type, so
     * an implementer must handle both forms to see every update.
     */
    fun onCardUpdated(updatedCard: CardUpdatedMessage)
    fun onCardPlacementChanged(card: Card, newPosition: Int, previousPosition: Int)
    fun onBackStackUpdated(backStackChanged: BackStackChangedMessage)
    fun onCardUpdated(card: Card)
    fun onCardPlacementChanged(changedCardPlacement: CardPlacementChangedMessage)
    /**
     * lastFrame is nullable, so implementers must cope with an app that has no frame.
     */
    fun updateLastFrame(appId: AppId, lastFrame: ByteArray?)
    fun onBrightnessChanged(brightness: Int, autoBrightness: Boolean)
}
