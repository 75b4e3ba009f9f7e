/*
 * Gives typed access to the stack_item layout: eight views, one of which is the ConstraintLayout
 * root itself, held as background. The other seven are found by id beneath it: a card container,
 * two frame layouts, two images, a linear layout and a title. Both inflate overloads build the
 * tree and end in bind. bind casts the root first, then runs the seven lookups in a fixed order,
 * and either returns the holder or throws naming the first missing id.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

/**
 * A view binding class for the stack_item.xml layout file.
 */
public final class StackItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, because bind takes it directly from the root rather than
     * by id; getRoot and background return one view.
     */
    @NonNull
    public final ConstraintLayout background;

    /**
     * CardView found by the id container; the first lookup, so it is reported first when several
     * views are missing.
     */
    @NonNull
    public final CardView container;

    /**
     * Typed as ConstraintLayout; the lookup result is cast to this type when assigned.
     */
    @NonNull
    public final ConstraintLayout frameLayout5;

    @NonNull
    public final FrameLayout frameLayout6;

    /**
     * First of two image views; looked up before imgPromptIcon, so it is reported first when both
     * are missing.
     */
    @NonNull
    public final ImageView imgPromptCard;

    @NonNull
    public final ImageView imgPromptIcon;

    @NonNull
    public final LinearLayout linearLayout2;

    /**
     * Title text view; the last lookup, reached only when the six earlier views are all present.
     */
    @NonNull
    public final TextView txtPromptTitle;

    private StackItemBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout background, @NonNull CardView container,
                             @NonNull ConstraintLayout frameLayout5,
                             @NonNull FrameLayout frameLayout6, @NonNull ImageView imgPromptCard,
                             @NonNull ImageView imgPromptIcon, @NonNull LinearLayout linearLayout2,
                             @NonNull TextView txtPromptTitle) {
        this.rootView = rootView;
        this.background = background;
        this.container = container;
        this.frameLayout5 = frameLayout5;
        this.frameLayout6 = frameLayout6;
        this.imgPromptCard = imgPromptCard;
        this.imgPromptIcon = imgPromptIcon;
        this.linearLayout2 = linearLayout2;
        this.txtPromptTitle = txtPromptTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StackItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not applied until the caller adds
        // the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StackItemBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params; attaching happens through addView below, and only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.stack_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StackItemBinding bind(@NonNull View rootView) {
        int id;
        // background is cast from the root before any lookup, so a root that is not a
        // ConstraintLayout fails with ClassCastException before any id is checked.
        missingId:
        {
            // The root view itself is the background layout
            ConstraintLayout background = (ConstraintLayout) rootView;

            // Lookups run container, frameLayout5, frameLayout6, img_prompt_card, img_prompt_icon,
            // linearLayout2, txt_prompt_title, and a break leaves id at the first one missing;
            // e.g. if both image views are absent, only img_prompt_card is reported.
            id = R.id.container;
            CardView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.frameLayout5;
            // The inferred type makes a view with this id of another class throw
            // ClassCastException here instead of returning null.
            ConstraintLayout frameLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout5 == null) {
                break missingId;
            }

            id = R.id.frameLayout6;
            FrameLayout frameLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout6 == null) {
                break missingId;
            }

            id = R.id.img_prompt_card;
            ImageView imgPromptCard = ViewBindings.findChildViewById(rootView, id);
            if (imgPromptCard == null) {
                break missingId;
            }

            id = R.id.img_prompt_icon;
            ImageView imgPromptIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgPromptIcon == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.txt_prompt_title;
            TextView txtPromptTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtPromptTitle == null) {
                break missingId;
            }

            // rootView and background are the same instance, so the holder keeps the root under
            // both fields.
            return new StackItemBinding((ConstraintLayout) rootView, background, container,
                    frameLayout5, frameLayout6, imgPromptCard, imgPromptIcon, linearLayout2,
                    txtPromptTitle);
        }
        // Reached only by a break; getResourceName expands the stored id to its package:type/entry
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
