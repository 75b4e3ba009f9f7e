/*
 * Implements every DeviceCallbackListener member with an empty body. The result is a listener that
 * ignores all events until a subclass or object expression overrides the ones it needs. Nothing is
 * stored, and no call order matters.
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

/**
 * This class is open rather than abstract, so unlike AbstractGlassesListener it can be
 * instantiated as is and used as a no-op listener. Its overrides are open by default, so
 * subclasses may replace any of them.
 */
open class DeviceCallbackListenerImp: DeviceCallbackListener {
    override fun onGlassStatusChanged(glassesStatusUpdateMessage: GlassesStatusUpdateMessage) {
    }

    override fun onglassInfoReceived(glassInfoMessage: GlassInfoMessage) {
    }

    override fun glassConfigurationResponse(glassSettingsConfigurationResponse: GlassSettingsConfigurationResponse) {
    }

    override fun onAppStateChanged(appId: AppId, runningState: RunningState) {
    }

    override fun displayFrame(bytes: ByteArray) {
    }

    override fun onCardAdded(card: Card, position: Int, selected: Boolean) {
    }

    override fun onCardRemoved(card: Card, position: Int, homeCard: Card) {
    }

    override fun onCardSelected(card: Card, cardCountBehindSelectedCard: Int) {
    }

    /**
     * Overriding only this message overload leaves onCardUpdated(Card) at its empty default, so
     * updates delivered as a Card are still dropped. The same holds for the two
     * onCardPlacementChanged overloads.
     */
    override fun onCardUpdated(updatedCard: CardUpdatedMessage) {
    }

    override fun onCardPlacementChanged(card: Card, newPosition: Int, previousPosition: Int) {

    }

    override fun onBackStackUpdated(backStackChanged: BackStackChangedMessage){

    }

    override fun onCardUpdated(card: Card) {

    }

    override fun onCardPlacementChanged(changedCardPlacement: CardPlacementChangedMessage) {

    }

    override fun updateLastFrame(appId: AppId, lastFrame: ByteArray?) {

    }

    override fun onBrightnessChanged(brightness: Int, autoBrightness: Boolean) {

    }
}
