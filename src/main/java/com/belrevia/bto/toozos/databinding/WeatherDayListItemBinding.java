/*
 * Binds one weather_day_list_item layout, a LinearLayout holding a date view, two icon views and
 * two temperature views each with a separate unit view, to final fields. The inflate overloads
 * build the view tree and call bind, which resolves the seven children in a fixed order and
 * returns an instance only when every one is found; the first absent id stops the search and is
 * reported by name in a NullPointerException.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class WeatherDayListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Day and night each get an icon, a temperature and a unit view, kept as parallel sets of
   * fields.
   */
  @NonNull
  public final ImageView imgWeatherDayItemIconDay;

  @NonNull
  public final ImageView imgWeatherDayItemIconNight;

  @NonNull
  public final TextView txtWeatherDayItemDate;

  @NonNull
  public final TextView txtWeatherDayItemTempDay;

  @NonNull
  public final TextView txtWeatherDayItemTempDayUnit;

  @NonNull
  public final TextView txtWeatherDayItemTempNight;

  @NonNull
  public final TextView txtWeatherDayItemTempNightUnit;

  private WeatherDayListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgWeatherDayItemIconDay, @NonNull ImageView imgWeatherDayItemIconNight,
      @NonNull TextView txtWeatherDayItemDate, @NonNull TextView txtWeatherDayItemTempDay,
      @NonNull TextView txtWeatherDayItemTempDayUnit, @NonNull TextView txtWeatherDayItemTempNight,
      @NonNull TextView txtWeatherDayItemTempNightUnit) {
    this.rootView = rootView;
    this.imgWeatherDayItemIconDay = imgWeatherDayItemIconDay;
    this.imgWeatherDayItemIconNight = imgWeatherDayItemIconNight;
    this.txtWeatherDayItemDate = txtWeatherDayItemDate;
    this.txtWeatherDayItemTempDay = txtWeatherDayItemTempDay;
    this.txtWeatherDayItemTempDayUnit = txtWeatherDayItemTempDayUnit;
    this.txtWeatherDayItemTempNight = txtWeatherDayItemTempNight;
    this.txtWeatherDayItemTempNightUnit = txtWeatherDayItemTempNightUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherDayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherDayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, which bind requires; a supplied
    // parent still shapes layout params, and attaching follows only when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.weather_day_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherDayListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in the order of the fields; for example if both imgWeatherDayItemIconNight and
    // txtWeatherDayItemTempNight are absent, the error names imgWeatherDayItemIconNight because it
    // is checked second and the search stops there.
    missingId: {
      id = R.id.imgWeatherDayItemIconDay;
      ImageView imgWeatherDayItemIconDay = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherDayItemIconDay == null) {
        break missingId;
      }

      id = R.id.imgWeatherDayItemIconNight;
      ImageView imgWeatherDayItemIconNight = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherDayItemIconNight == null) {
        break missingId;
      }

      id = R.id.txtWeatherDayItemDate;
      TextView txtWeatherDayItemDate = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherDayItemDate == null) {
        break missingId;
      }

      id = R.id.txtWeatherDayItemTempDay;
      TextView txtWeatherDayItemTempDay = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherDayItemTempDay == null) {
        break missingId;
      }

      id = R.id.txtWeatherDayItemTempDayUnit;
      TextView txtWeatherDayItemTempDayUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherDayItemTempDayUnit == null) {
        break missingId;
      }

      id = R.id.txtWeatherDayItemTempNight;
      TextView txtWeatherDayItemTempNight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherDayItemTempNight == null) {
        break missingId;
      }

      id = R.id.txtWeatherDayItemTempNightUnit;
      TextView txtWeatherDayItemTempNightUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherDayItemTempNightUnit == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, even after all
      // seven lookups succeed.
      return new WeatherDayListItemBinding((LinearLayout) rootView, imgWeatherDayItemIconDay,
          imgWeatherDayItemIconNight, txtWeatherDayItemDate, txtWeatherDayItemTempDay,
          txtWeatherDayItemTempDayUnit, txtWeatherDayItemTempNight, txtWeatherDayItemTempNightUnit);
    }
    // id here is the last one assigned before the break, which is the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
