/*
 * Binds the weather_frame_list_item layout to an icon image and to temperature and time text views
 * under a LinearLayout root. It looks up the same three child ids as the grid item binding, but it
 * is tied to its own layout resource. Callers get an instance only through the inflate overloads
 * or bind, and the inflate overloads delegate to bind. A layout that lacks any of the three
 * children produces an exception instead of a partly filled object.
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

public final class WeatherFrameListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFrameWeatherIcon;

  @NonNull
  public final TextView txtFrameWeatherTemp;

  @NonNull
  public final TextView txtFrameWeatherTime;

  private WeatherFrameListItemBinding(@NonNull LinearLayout rootView,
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
    // Returns the LinearLayout that wraps the icon and both text views.
    return rootView;
  }

  @NonNull
  public static WeatherFrameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherFrameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it, and attach stays
    // false here. A true attachToParent with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.weather_frame_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherFrameListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Children are searched anywhere below rootView, in the order icon, temperature, time. The
    // first one missing stops the search, and id is left pointing at it for the message below.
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

      // This succeeds only when rootView is a LinearLayout. Any other root type throws
      // ClassCastException here, after all three lookups have passed.
      return new WeatherFrameListItemBinding((LinearLayout) rootView, imgFrameWeatherIcon,
          txtFrameWeatherTemp, txtFrameWeatherTime);
    }
    // The resource name, not the raw int, goes into the message, so a missing time text is
    // reported by its txt_frame_weather_time entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
