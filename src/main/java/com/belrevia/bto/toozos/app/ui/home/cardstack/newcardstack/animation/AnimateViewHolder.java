/*
 * Contract for view holders that run their own add and remove animations. The pre methods put the
 * holder's view into its starting state. The animate methods start the animation and receive the
 * listener that is meant to hear of its progress.
 */
package com.belrevia.bto.toozos.app.ui.home.cardstack.newcardstack.animation;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

public interface AnimateViewHolder {

    void preAnimateAddImpl(final RecyclerView.ViewHolder holder);

    void preAnimateRemoveImpl(final RecyclerView.ViewHolder holder);

    void animateAddImpl(final RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener animatorListener);

    void animateRemoveImpl(final RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener animatorListener);
}
