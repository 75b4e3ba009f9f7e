/*
 * Binds the weather_frame_week layout, a ConstraintLayout holding an AppCompatImageView icon and
 * text views for temperature and time. Its fields and lookups match the today binding, differing
 * only in the layout resource it inflates. Instances come from inflate, which always routes
 * through bind, or from bind directly on an existing view. All three children must exist, or no
 * object is created.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class WeatherFrameWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so bind expects that type at img_frame_weather_icon in this
   * layout.
   */
  @NonNull
  public final AppCompatImageView imgFrameWeatherIcon;

  @NonNull
  public final TextView txtFrameWeatherTemp;

  @NonNull
  public final TextView txtFrameWeatherTime;

  private WeatherFrameWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgFrameWeatherIcon, @NonNull TextView txtFrameWeatherTemp,
      @NonNull TextView txtFrameWeatherTime) {
    this.rootView = rootView;
    this.imgFrameWeatherIcon = imgFrameWeatherIcon;
    this.txtFrameWeatherTemp = txtFrameWeatherTemp;
    this.txtFrameWeatherTime = txtFrameWeatherTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root of the week frame.
    return rootView;
  }

  @NonNull
  public static WeatherFrameWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherFrameWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here lets the inflater size the root against it without attaching. The
    // explicit addView that follows is the only point where attachment happens, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.weather_frame_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherFrameWeekBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run icon first, then temperature, then time. If only the time text is missing, the
    // first two are found, id becomes txt_frame_weather_time, and the break sends that id to the
    // message.
    missingId: {
      id = R.id.img_frame_weather_icon;
      AppCompatImageView imgFrameWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFrameWeatherIcon == null) {
        break missingId;
      }

      id = R.id.txt_frame_weather_temp;
      TextView txtFrameWeatherTemp = ViewBindings.findChildViewById(rootView, id);
      if (txtFrameWeatherTemp == null) {
        break missingId;
      }

      id = R.id.txt_frame_weather_time;
      TextView txtFrameWeatherTime = ViewBindings.findChildViewById(rootView, id);
      if (txtFrameWeatherTime == null) {
        break missingId;
      }

      // Requires the given view to be a ConstraintLayout; other root types throw
      // ClassCastException here.
      return new WeatherFrameWeekBinding((ConstraintLayout) rootView, imgFrameWeatherIcon,
          txtFrameWeatherTemp, txtFrameWeatherTime);
    }
    // Converts the id to its resource name so the thrown message identifies which of the three
    // views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
