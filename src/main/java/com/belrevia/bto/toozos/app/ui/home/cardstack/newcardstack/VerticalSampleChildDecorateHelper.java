/*
 * Sets the alpha of each child that LadderLayoutManager lays out: the bottom item fades according
 * to its position offset, and every other child is drawn fully opaque.
 */
package com.belrevia.bto.toozos.app.ui.home.cardstack.newcardstack;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

public class VerticalSampleChildDecorateHelper implements LadderLayoutManager.ChildDecorateHelper {

    @Override
    public void decorateChild(View child, float posOffsetPercent, float layoutPercent, boolean bottomItem) {
        // Every child must be a ConstraintLayout, or this cast throws ClassCastException.
        ConstraintLayout background = (ConstraintLayout) child;
        if (bottomItem) {
            // posOffsetPercent is used as the alpha directly, so 0.3 gives 30% opacity.
            ViewCompat.setAlpha(background, posOffsetPercent);
        } else {
            ViewCompat.setAlpha(background, 1f);
        }
    }
}
