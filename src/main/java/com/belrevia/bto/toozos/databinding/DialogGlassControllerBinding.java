/*
 * Gives typed access to the ten child views of the dialog_glass_controller layout under a
 * RelativeLayout root, among them buttons, a RecyclerView, a SeekBar and several containers. Both
 * inflate overloads end in bind. bind resolves every child by id in a fixed order and builds the
 * binding only once all ten are found; otherwise it throws, naming the first id it could not find.
 * bind can also wrap a tree inflated elsewhere.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class DialogGlassControllerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting its argument to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnViewLess;

  @NonNull
  public final Button btnViewMore;

  /**
   * Looked up by id among the root's descendants. It is held apart from the root field even though
   * both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout dim;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageButton ibtnClose;

  @NonNull
  public final RecyclerView rvModes;

  @NonNull
  public final SeekBar sbBrightness;

  /**
   * Filled from R.id.sep_brightenss and typed as plain View, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View sepBrightenss;

  @NonNull
  public final TextView tvModes;

  private DialogGlassControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnViewLess, @NonNull Button btnViewMore, @NonNull RelativeLayout container,
      @NonNull FrameLayout dim, @NonNull LinearLayout footer, @NonNull ImageButton ibtnClose,
      @NonNull RecyclerView rvModes, @NonNull SeekBar sbBrightness, @NonNull View sepBrightenss,
      @NonNull TextView tvModes) {
    this.rootView = rootView;
    this.btnViewLess = btnViewLess;
    this.btnViewMore = btnViewMore;
    this.container = container;
    this.dim = dim;
    this.footer = footer;
    this.ibtnClose = ibtnClose;
    this.rvModes = rvModes;
    this.sbBrightness = sbBrightness;
    this.sepBrightenss = sepBrightenss;
    this.tvModes = tvModes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGlassControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGlassControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. The root is added below only on request,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_glass_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGlassControllerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure message can name the missing view.
    int id;
    // The ten lookups run in field order. With both buttons and the container present but dim
    // absent, the break leaves id at R.id.dim, and the remaining six views are never searched.
    missingId: {
      id = R.id.btn_viewLess;
      Button btnViewLess = ViewBindings.findChildViewById(rootView, id);
      if (btnViewLess == null) {
        break missingId;
      }

      id = R.id.btn_viewMore;
      Button btnViewMore = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMore == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dim;
      FrameLayout dim = ViewBindings.findChildViewById(rootView, id);
      if (dim == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.ibtn_close;
      ImageButton ibtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ibtnClose == null) {
        break missingId;
      }

      id = R.id.rv_modes;
      RecyclerView rvModes = ViewBindings.findChildViewById(rootView, id);
      if (rvModes == null) {
        break missingId;
      }

      id = R.id.sb_brightness;
      SeekBar sbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sbBrightness == null) {
        break missingId;
      }

      id = R.id.sep_brightenss;
      View sepBrightenss = ViewBindings.findChildViewById(rootView, id);
      if (sepBrightenss == null) {
        break missingId;
      }

      id = R.id.tv_modes;
      TextView tvModes = ViewBindings.findChildViewById(rootView, id);
      if (tvModes == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast requires rootView to be a
      // RelativeLayout.
      return new DialogGlassControllerBinding((RelativeLayout) rootView, btnViewLess, btnViewMore,
          container, dim, footer, ibtnClose, rvModes, sbBrightness, sepBrightenss, tvModes);
    }
    // Builds the message from the resource name of the id that failed, not from its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
