/*
 * Sets the alpha of each child the layout manager decorates: the bottom child fades with its
 * position offset, and every other child stays fully opaque.
 */
package com.belrevia.bto.toozos.app.ui.pairing.newpairing

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class VerticalSampleChildDecorateHelper : BtDevicesLayoutManager.ChildDecorateHelper {
    override fun decorateChild(
        child: View,
        posOffsetPercent: Float,
        layoutPercent: Float,
        isBottom: Boolean
    ) {
        val childBinding = child as ConstraintLayout
        if (isBottom) {
            // posOffsetPercent is used directly as alpha; for example, 0.3 gives 30% opacity.
            childBinding.setAlpha(posOffsetPercent)
        } else {
            childBinding.setAlpha(1.0F)
        }
    }
}
