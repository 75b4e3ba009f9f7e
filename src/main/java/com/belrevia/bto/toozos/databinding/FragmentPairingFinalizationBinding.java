/*
 * Binds the layout fragment_pairing_finalization, which exposes no child views here, so the
 * binding holds only its ConstraintLayout root. inflate and bind both end with a holder wrapping
 * that root.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrevia.bto.toozos.R;

public final class FragmentPairingFinalizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentPairingFinalizationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairingFinalizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPairingFinalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pairing_finalization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairingFinalizationBinding bind(@NonNull View rootView) {
      // With no ids to look up, the only check is on rootView itself: a null root throws
      // NullPointerException with the message rootView, before the cast that requires a
      // ConstraintLayout root.
      if (rootView == null) {
          throw new NullPointerException("rootView");
      }
    return new FragmentPairingFinalizationBinding((ConstraintLayout) rootView);
  }
}
