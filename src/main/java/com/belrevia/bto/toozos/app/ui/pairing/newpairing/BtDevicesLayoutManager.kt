package com.belrevia.bto.toozos.app.ui.pairing.newpairing

import com.belrevia.bto.toozos.app.ui.home.cardstack.newcardstack.LadderLayoutManager

/**
 * The ladder of glasses cards on the connections screen; it lays the cards out like the home
 * card stack.
 */
class BtDevicesLayoutManager(scale: Float) : LadderLayoutManager(scale) {

    interface ChildDecorateHelper : LadderLayoutManager.ChildDecorateHelper

    fun setChildDecorateHelper(helper: ChildDecorateHelper): BtDevicesLayoutManager {
        super.setChildDecorateHelper(helper)
        return this
    }
}
