/*
 * Binds the tab_daily_activity_statistic layout, whose root is itself a TextView with no children.
 * Because there is nothing to look up, bind only checks and casts the root, and both fields of the
 * holder end up referring to that same view.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevia.bto.toozos.R;

public final class TabDailyActivityStatisticBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtDailyActivityTabTitle;

  private TabDailyActivityStatisticBinding(@NonNull TextView rootView,
      @NonNull TextView txtDailyActivityTabTitle) {
    this.rootView = rootView;
    this.txtDailyActivityTabTitle = txtDailyActivityTabTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabDailyActivityStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabDailyActivityStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.tab_daily_activity_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabDailyActivityStatisticBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the parameter name as message, independent of the @NonNull
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title field is the root itself, so no ID lookup can fail; a root that is not a TextView
    // throws ClassCastException instead.
    TextView txtDailyActivityTabTitle = (TextView) rootView;
    return new TabDailyActivityStatisticBinding((TextView) rootView, txtDailyActivityTabTitle);
  }
}
