/*
 * Snaps a list laid out by BtDevicesLayoutManager onto one item when scrolling comes to rest,
 * using that manager both to pick the item and to measure the distance to it. During a fling,
 * findTargetSnapPosition only records the velocity and picks no target, so the fling runs on its
 * own. When the list settles, SnapHelper asks findSnapView for the view, which uses and then
 * clears that velocity. It then asks calculateDistanceToFinalSnap how far to scroll.
 */
package com.belrevia.bto.toozos.app.ui.pairing.newpairing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class SimpleSnapHelper extends SnapHelper {
    /**
     * Fling velocity along the scroll axis, recorded by
     * findTargetSnapPosition and consumed (then reset) by findSnapView.
     */
    private int mDirection;

    @Override
    public int[] calculateDistanceToFinalSnap(
            RecyclerView.LayoutManager layoutManager,
            View targetView) {
        // The distance goes on the axis the manager scrolls, with zero on the other axis. Other
        // managers get null here; findSnapView has already returned null for them, so SnapHelper
        // stops before asking.
        if (layoutManager instanceof BtDevicesLayoutManager) {
            int[] out = new int[2];
            if (layoutManager.canScrollHorizontally()) {
                out[0] = ((BtDevicesLayoutManager)layoutManager).calculateDistanceToPosition(layoutManager.getPosition(targetView));
                out[1] = 0;
            } else {
                out[0] = 0;
                out[1] = ((BtDevicesLayoutManager)layoutManager).calculateDistanceToPosition(layoutManager.getPosition(targetView));
            }
            return out;
        }else {
            return null;
        }
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager,
                                      int velocityX, int velocityY) {
        if (layoutManager.canScrollHorizontally()) {
            mDirection = velocityX;
        } else {
            mDirection = velocityY;
        }
        // Returning NO_POSITION makes SnapHelper leave the fling itself to the RecyclerView.
        return RecyclerView.NO_POSITION;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof BtDevicesLayoutManager) {
            BtDevicesLayoutManager manager = (BtDevicesLayoutManager) layoutManager;
            // Example: a horizontal fling at velocityX -1200 leaves mDirection at -1200, so this
            // call gets -1200 and 0.8f. Clearing it on the next line means a later rest without a
            // fling passes 0 and 0.5f.
            int pos = manager.getFixedScrollPosition(mDirection,
                    mDirection != 0 ? 0.8f : 0.5f);
            mDirection = 0;
            if (pos != RecyclerView.NO_POSITION) {
                return layoutManager.findViewByPosition(pos);
            }

            return null;
        } else {
            return null;
        }
    }
}
