/*
 * Gives typed access to the search_place_list_item layout, whose LinearLayout root holds a single
 * name TextView. Both inflate overloads end in bind, which finds that text view by id, casts the
 * root and returns the holder, or throws naming the id when the view is absent.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

/**
 * A view binding class for the search_place_list_item.xml layout file.
 */
public final class SearchPlaceListItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Only child view that bind looks up; the layout's text is written through this reference.
     */
    @NonNull
    public final TextView txtSearchPlaceListItemName;

    private SearchPlaceListItemBinding(@NonNull LinearLayout rootView,
                                       @NonNull TextView txtSearchPlaceListItemName) {
        this.rootView = rootView;
        this.txtSearchPlaceListItemName = txtSearchPlaceListItemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchPlaceListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not turned into layout params, so
        // the caller must supply them when attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchPlaceListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent only shapes the root's layout params; attaching happens separately through
        // addView, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.search_place_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchPlaceListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.txtSearchPlaceListItemName;
            // The lookup yields null when no view under the root carries this id, and that null
            // sends control to the error path below the block.
            TextView txtSearchPlaceListItemName = ViewBindings.findChildViewById(rootView, id);
            if (txtSearchPlaceListItemName == null) {
                break missingId;
            }
            // The cast to LinearLayout comes after the lookup, so a root of any other type throws
            // ClassCastException instead of the missing-view error.
            return new SearchPlaceListItemBinding((LinearLayout) rootView,
                    txtSearchPlaceListItemName);

        }

        // Only one id is checked, so id here always holds R.id.txtSearchPlaceListItemName and the
        // message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
