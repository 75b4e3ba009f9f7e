/*
 * Binds the weather_frame_grid_item layout to typed fields: an icon image and two text views for
 * temperature and time, all under a LinearLayout root. Both inflate overloads end in bind, and
 * bind can also be given a view that is already inflated. bind looks up each child by id and calls
 * the private constructor only once all three are found, so every field of a built object is
 * non-null.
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

public final class WeatherFrameGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFrameWeatherIcon;

  @NonNull
  public final TextView txtFrameWeatherTemp;

  @NonNull
  public final TextView txtFrameWeatherTime;

  private WeatherFrameGridItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFrameWeatherIcon, @NonNull TextView txtFrameWeatherTemp,
      @NonNull TextView txtFrameWeatherTime) {
    this.rootView = rootView;
    this.imgFrameWeatherIcon = imgFrameWeatherIcon;
    this.txtFrameWeatherTemp = txtFrameWeatherTemp;
    this.txtFrameWeatherTime = txtFrameWeatherTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout created by inflate; this is the view a caller adds to its own
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static WeatherFrameGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherFrameGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from the parent without adding it. Attaching is done by hand just below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.weather_frame_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherFrameGridItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The ids are checked in a fixed order. If the icon is found but the temperature text is not,
    // id still holds txt_frame_weather_temp, the message names that view, and the time text is
    // never looked up.
    missingId: {
      id = R.id.img_frame_weather_icon;
      ImageView imgFrameWeatherIcon = ViewBindings.findChildViewById(rootView, id);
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

      // The bound view itself must be a LinearLayout; any other type fails this cast with a
      // ClassCastException instead of the missing-view error.
      return new WeatherFrameGridItemBinding((LinearLayout) rootView, imgFrameWeatherIcon,
          txtFrameWeatherTemp, txtFrameWeatherTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
