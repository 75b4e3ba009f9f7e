/*
 * Binds the weather_prompt layout, a LinearLayout root with an icon, a nested LinearLayout
 * container and three text views. The inflate overloads produce the view tree and always finish in
 * bind. bind resolves the five children in a fixed order and builds the object only when every
 * lookup succeeds. A caller therefore gets either all five views or a NullPointerException that
 * names the first one the layout lacks.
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

public final class WeatherPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPromptWeather;

  /**
   * A LinearLayout found by id below the root, unlike the root itself. bind requires a view of
   * that type at layout_weather_frame_current.
   */
  @NonNull
  public final LinearLayout layoutWeatherFrameCurrent;

  @NonNull
  public final TextView txtPromptWeather;

  @NonNull
  public final TextView txtPromptWeatherPlace;

  @NonNull
  public final TextView txtPromptWeatherText;

  private WeatherPromptBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPromptWeather, @NonNull LinearLayout layoutWeatherFrameCurrent,
      @NonNull TextView txtPromptWeather, @NonNull TextView txtPromptWeatherPlace,
      @NonNull TextView txtPromptWeatherText) {
    this.rootView = rootView;
    this.imgPromptWeather = imgPromptWeather;
    this.layoutWeatherFrameCurrent = layoutWeatherFrameCurrent;
    this.txtPromptWeather = txtPromptWeather;
    this.txtPromptWeatherPlace = txtPromptWeatherPlace;
    this.txtPromptWeatherText = txtPromptWeatherText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, the view to place in a hierarchy or dialog container.
    return rootView;
  }

  @NonNull
  public static WeatherPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params matching the parent. The
    // manual addView below is what honours attachToParent, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.weather_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherPromptBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is icon, container, prompt text, place text, then body text. If the first three
    // are present but txt_prompt_weather_place is missing, id holds that value when the break
    // runs, and txt_prompt_weather_text is never searched.
    missingId: {
      id = R.id.img_prompt_weather;
      ImageView imgPromptWeather = ViewBindings.findChildViewById(rootView, id);
      if (imgPromptWeather == null) {
        break missingId;
      }

      // findChildViewById returns the found view typed as LinearLayout. A view of another type at
      // this id causes a ClassCastException, not a null.
      id = R.id.layout_weather_frame_current;
      LinearLayout layoutWeatherFrameCurrent = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeatherFrameCurrent == null) {
        break missingId;
      }

      id = R.id.txt_prompt_weather;
      TextView txtPromptWeather = ViewBindings.findChildViewById(rootView, id);
      if (txtPromptWeather == null) {
        break missingId;
      }

      id = R.id.txt_prompt_weather_place;
      TextView txtPromptWeatherPlace = ViewBindings.findChildViewById(rootView, id);
      if (txtPromptWeatherPlace == null) {
        break missingId;
      }

      id = R.id.txt_prompt_weather_text;
      TextView txtPromptWeatherText = ViewBindings.findChildViewById(rootView, id);
      if (txtPromptWeatherText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root cast to LinearLayout is the
      // last check that can fail.
      return new WeatherPromptBinding((LinearLayout) rootView, imgPromptWeather,
          layoutWeatherFrameCurrent, txtPromptWeather, txtPromptWeatherPlace, txtPromptWeatherText);
    }
    // Turns the id left by the failed lookup into its resource entry name, so the message points
    // to the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
