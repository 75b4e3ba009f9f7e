/*
 * Snaps a RecyclerView laid out by LadderLayoutManager to a position that the layout manager
 * picks. On a fling, findTargetSnapPosition only records the velocity along the scroll axis and
 * declines to choose a target. When the base SnapHelper later calls findSnapView, that velocity
 * goes to getFixedScrollPosition, and the view at the returned position comes back. The base class
 * then asks calculateDistanceToFinalSnap how far to scroll to it. mDirection is the only state
 * shared between these calls, and it is cleared after each snap-view lookup.
 */
package com.belrevia.bto.toozos.app.ui.home.cardstack.newcardstack;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * {@link androidx.recyclerview.widget.SnapHelper} for {@link LadderLayoutManager} that snaps the
 * {@link RecyclerView} to the position chosen by the layout manager.
 */
public class LadderSimpleSnapHelper extends SnapHelper {

    /**
     * Velocity from the latest fling along the scrollable axis. Zero means no fling is pending,
     * which selects the 0.5f fraction in findSnapView instead of 0.1f.
     */
    private int mDirection;

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // For any other layout manager this returns null, which the base SnapHelper treats as
        // nothing to scroll.
        if (layoutManager instanceof LadderLayoutManager) {
            int[] result = new int[2];
            // Only the scrollable axis gets a distance and the other stays 0; a horizontal manager
            // yields {d, 0} and a vertical one yields {0, d}, where d comes from
            // calculateDistanceToPosition.
            if (layoutManager.canScrollHorizontally()) {
                result[0] = ((LadderLayoutManager) layoutManager).calculateDistanceToPosition(layoutManager.getPosition(targetView));
                result[1] = 0;
            } else {
                result[0] = 0;
                result[1] = ((LadderLayoutManager) layoutManager).calculateDistanceToPosition(layoutManager.getPosition(targetView));
            }
            return result;
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (layoutManager.canScrollHorizontally()) {
            mDirection = velocityX;
        } else {
            mDirection = velocityY;
        }
        // Returning NO_POSITION lets the fling run without a snap target; the snap happens once
        // scrolling goes idle and findSnapView reads the stored velocity.
        return RecyclerView.NO_POSITION;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {

        if (layoutManager instanceof LadderLayoutManager) {
            // A pending fling passes 0.1f and no fling passes 0.5f. For example, after a fling at
            // velocityY 1200 the call is getFixedScrollPosition(1200, 0.1f); a plain drag gives
            // getFixedScrollPosition(0, 0.5f).
            int fixedScrollPosition = ((LadderLayoutManager) layoutManager).getFixedScrollPosition(mDirection, mDirection != 0 ? 0.1f : 0.5f);
            // Cleared here so that a later idle without a fling does not reuse an old velocity.
            mDirection = 0;
            // When the layout manager reports no position, null is returned and no snap scroll
            // happens.
            if (fixedScrollPosition != RecyclerView.NO_POSITION)
                return layoutManager.findViewByPosition(fixedScrollPosition);
        }
        return null;
    }
}
