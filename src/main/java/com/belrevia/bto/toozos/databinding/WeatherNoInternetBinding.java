/*
 * Binds the weather_no_internet layout, a LinearLayout whose only looked-up child is a retry
 * button. The root is exposed twice, through getRoot and through layoutNoInternet, and both refer
 * to the same object. The inflate overloads create the view and pass it to bind, which fails only
 * when the button is absent.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class WeatherNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNoInternetRetry;

  /**
   * Set from the root view itself in bind, so it is the same LinearLayout that getRoot returns,
   * not a separate child.
   */
  @NonNull
  public final LinearLayout layoutNoInternet;

  private WeatherNoInternetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNoInternetRetry, @NonNull LinearLayout layoutNoInternet) {
    this.rootView = rootView;
    this.btnNoInternetRetry = btnNoInternetRetry;
    this.layoutNoInternet = layoutNoInternet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attach stays false. A true
    // attachToParent then adds the root by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.weather_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherNoInternetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only the retry button is searched for, so btn_no_internet_retry is the only id this error
    // path can ever report.
    missingId: {
      id = R.id.btn_no_internet_retry;
      Button btnNoInternetRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnNoInternetRetry == null) {
        break missingId;
      }

      // No id lookup is done here because this view is the root. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutNoInternet = (LinearLayout) rootView;

      return new WeatherNoInternetBinding((LinearLayout) rootView, btnNoInternetRetry,
          layoutNoInternet);
    }
    // getResourceName gives the entry name of the missing button id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
