/*
 * Binds the weather_frame layout, rooted in a FrameLayout, to eleven final fields: a nested
 * FrameLayout, three image views, a RecyclerView and six TextViews. Inflate builds the tree and
 * hands it to bind, which checks each required child in a fixed order; only when all eleven
 * resolve does it build an instance, otherwise it throws naming the first one missing.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class WeatherFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * frameNow is a FrameLayout nested inside the root, bound like any other child and distinct from
   * rootView.
   */
  @NonNull
  public final FrameLayout frameNow;

  @NonNull
  public final ImageView imgFrameWeather;

  /**
   * These two fields are typed AppCompatImageView while imgFrameWeather is a plain ImageView, so
   * the layout must declare matching classes for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView imgFrameWeatherSunrise;

  @NonNull
  public final AppCompatImageView pageImageView;

  /**
   * Bound only as a view; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvWeatherFrameDays;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView txtFrameWeatherNow;

  @NonNull
  public final TextView txtFrameWeatherNowUnit;

  @NonNull
  public final TextView txtFrameWeatherPlace;

  @NonNull
  public final TextView txtFrameWeatherSunriseTime;

  @NonNull
  public final TextView txtFrameWeatherWindSpeed;

  private WeatherFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameNow,
      @NonNull ImageView imgFrameWeather, @NonNull AppCompatImageView imgFrameWeatherSunrise,
      @NonNull AppCompatImageView pageImageView, @NonNull RecyclerView rvWeatherFrameDays,
      @NonNull TextView timeView, @NonNull TextView txtFrameWeatherNow,
      @NonNull TextView txtFrameWeatherNowUnit, @NonNull TextView txtFrameWeatherPlace,
      @NonNull TextView txtFrameWeatherSunriseTime, @NonNull TextView txtFrameWeatherWindSpeed) {
    this.rootView = rootView;
    this.frameNow = frameNow;
    this.imgFrameWeather = imgFrameWeather;
    this.imgFrameWeatherSunrise = imgFrameWeatherSunrise;
    this.pageImageView = pageImageView;
    this.rvWeatherFrameDays = rvWeatherFrameDays;
    this.timeView = timeView;
    this.txtFrameWeatherNow = txtFrameWeatherNow;
    this.txtFrameWeatherNowUnit = txtFrameWeatherNowUnit;
    this.txtFrameWeatherPlace = txtFrameWeatherPlace;
    this.txtFrameWeatherSunriseTime = txtFrameWeatherSunriseTime;
    this.txtFrameWeatherWindSpeed = txtFrameWeatherWindSpeed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the weather_frame root itself for bind; a given
    // parent still sets layout params, and addView attaches it afterwards only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.weather_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherFrameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break from any check leaves id naming that view;
    // with frame_now present but img_frame_weather absent, the message names img_frame_weather and
    // no later id is looked up.
    missingId: {
      id = R.id.frame_now;
      FrameLayout frameNow = ViewBindings.findChildViewById(rootView, id);
      if (frameNow == null) {
        break missingId;
      }

      id = R.id.img_frame_weather;
      ImageView imgFrameWeather = ViewBindings.findChildViewById(rootView, id);
      if (imgFrameWeather == null) {
        break missingId;
      }

      id = R.id.img_frame_weather_sunrise;
      // findChildViewById returns an unchecked generic type, so a view of a class other than
      // AppCompatImageView with this id throws ClassCastException at this assignment instead of
      // yielding null.
      AppCompatImageView imgFrameWeatherSunrise = ViewBindings.findChildViewById(rootView, id);
      if (imgFrameWeatherSunrise == null) {
        break missingId;
      }

      id = R.id.page_image_view;
      AppCompatImageView pageImageView = ViewBindings.findChildViewById(rootView, id);
      if (pageImageView == null) {
        break missingId;
      }

      id = R.id.rv_weather_frame_days;
      RecyclerView rvWeatherFrameDays = ViewBindings.findChildViewById(rootView, id);
      if (rvWeatherFrameDays == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.txt_frame_weather_now;
      TextView txtFrameWeatherNow = ViewBindings.findChildViewById(rootView, id);
      if (txtFrameWeatherNow == null) {
        break missingId;
      }

      id = R.id.txt_frame_weather_now_unit;
      TextView txtFrameWeatherNowUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtFrameWeatherNowUnit == null) {
        break missingId;
      }

      id = R.id.txt_frame_weather_place;
      TextView txtFrameWeatherPlace = ViewBindings.findChildViewById(rootView, id);
      if (txtFrameWeatherPlace == null) {
        break missingId;
      }

      id = R.id.txt_frame_weather_sunrise_time;
      TextView txtFrameWeatherSunriseTime = ViewBindings.findChildViewById(rootView, id);
      if (txtFrameWeatherSunriseTime == null) {
        break missingId;
      }

      id = R.id.txt_frame_weather_wind_speed;
      TextView txtFrameWeatherWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtFrameWeatherWindSpeed == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; another root type throws ClassCastException here
      // after all lookups pass.
      return new WeatherFrameBinding((FrameLayout) rootView, frameNow, imgFrameWeather,
          imgFrameWeatherSunrise, pageImageView, rvWeatherFrameDays, timeView, txtFrameWeatherNow,
          txtFrameWeatherNowUnit, txtFrameWeatherPlace, txtFrameWeatherSunriseTime,
          txtFrameWeatherWindSpeed);
    }
    // getResourceName converts the failed numeric id into its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
