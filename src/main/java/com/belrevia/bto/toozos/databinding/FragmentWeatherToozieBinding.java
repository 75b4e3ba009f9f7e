/*
 * Gives typed references to the views of the fragment_weather_toozie layout, so callers can reach
 * them without their own lookups. inflate builds the view tree and hands its root to bind, and
 * bind can also be called directly on a tree that already exists. bind looks up twenty-three
 * required children by resource id in a fixed order. It builds the binding only when every one is
 * found; otherwise it throws a NullPointerException naming the first id it could not find. The
 * root must be a LinearLayout, since bind casts it to that type.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.belrevia.bto.toozos.R;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the tree it was
 * built from; inflating again yields a new binding rather than updating this one.
 */
public final class FragmentWeatherToozieBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWeatherC;

  @NonNull
  public final Button btnWeatherF;

  @NonNull
  public final LineChart chartWeatherToday;

  /**
   * The five numbered image views, like the five numbered text views further down, are separate
   * fields rather than an array, and each id is checked on its own, so bind fails if any single
   * one is absent from the layout.
   */
  @NonNull
  public final ImageView imgTodayWeather1;

  @NonNull
  public final ImageView imgTodayWeather2;

  @NonNull
  public final ImageView imgTodayWeather3;

  @NonNull
  public final ImageView imgTodayWeather4;

  @NonNull
  public final ImageView imgTodayWeather5;

  @NonNull
  public final ImageView imgWeatherMainIcon;

  @NonNull
  public final LinearLayout layoutWeatherCurrent;

  @NonNull
  public final LinearLayout layoutWeatherNextDays;

  /**
   * Declared as a FrameLayout, so the element with id pb_weather_loader must be a FrameLayout or a
   * subclass, because bind assigns the lookup result to a variable of this type.
   */
  @NonNull
  public final FrameLayout pbWeatherLoader;

  @NonNull
  public final RecyclerView rvWeatherDays;

  @NonNull
  public final TextView txtTodayWeather1;

  @NonNull
  public final TextView txtTodayWeather2;

  @NonNull
  public final TextView txtTodayWeather3;

  @NonNull
  public final TextView txtTodayWeather4;

  @NonNull
  public final TextView txtTodayWeather5;

  @NonNull
  public final TextView txtWeatherDesc;

  @NonNull
  public final TextView txtWeatherPlace;

  @NonNull
  public final TextView txtWeatherPlaceSearch;

  @NonNull
  public final TextView txtWeatherTemp;

  @NonNull
  public final TextView txtWeatherUnit;

  /**
   * Private so that bind is the only way to create a binding, which means every field has passed
   * its null check before an instance exists.
   */
  private FragmentWeatherToozieBinding(@NonNull LinearLayout rootView, @NonNull Button btnWeatherC,
      @NonNull Button btnWeatherF, @NonNull LineChart chartWeatherToday,
      @NonNull ImageView imgTodayWeather1, @NonNull ImageView imgTodayWeather2,
      @NonNull ImageView imgTodayWeather3, @NonNull ImageView imgTodayWeather4,
      @NonNull ImageView imgTodayWeather5, @NonNull ImageView imgWeatherMainIcon,
      @NonNull LinearLayout layoutWeatherCurrent, @NonNull LinearLayout layoutWeatherNextDays,
      @NonNull FrameLayout pbWeatherLoader, @NonNull RecyclerView rvWeatherDays,
      @NonNull TextView txtTodayWeather1, @NonNull TextView txtTodayWeather2,
      @NonNull TextView txtTodayWeather3, @NonNull TextView txtTodayWeather4,
      @NonNull TextView txtTodayWeather5, @NonNull TextView txtWeatherDesc,
      @NonNull TextView txtWeatherPlace, @NonNull TextView txtWeatherPlaceSearch,
      @NonNull TextView txtWeatherTemp, @NonNull TextView txtWeatherUnit) {
    // The call in bind must list its arguments in exactly this parameter order; several parameters
    // share a type, so swapping two of them would still compile but would bind the wrong views.
    this.rootView = rootView;
    this.btnWeatherC = btnWeatherC;
    this.btnWeatherF = btnWeatherF;
    this.chartWeatherToday = chartWeatherToday;
    this.imgTodayWeather1 = imgTodayWeather1;
    this.imgTodayWeather2 = imgTodayWeather2;
    this.imgTodayWeather3 = imgTodayWeather3;
    this.imgTodayWeather4 = imgTodayWeather4;
    this.imgTodayWeather5 = imgTodayWeather5;
    this.imgWeatherMainIcon = imgWeatherMainIcon;
    this.layoutWeatherCurrent = layoutWeatherCurrent;
    this.layoutWeatherNextDays = layoutWeatherNextDays;
    this.pbWeatherLoader = pbWeatherLoader;
    this.rvWeatherDays = rvWeatherDays;
    this.txtTodayWeather1 = txtTodayWeather1;
    this.txtTodayWeather2 = txtTodayWeather2;
    this.txtTodayWeather3 = txtTodayWeather3;
    this.txtTodayWeather4 = txtTodayWeather4;
    this.txtTodayWeather5 = txtTodayWeather5;
    this.txtWeatherDesc = txtWeatherDesc;
    this.txtWeatherPlace = txtWeatherPlace;
    this.txtWeatherPlaceSearch = txtWeatherPlaceSearch;
    this.txtWeatherTemp = txtWeatherTemp;
    this.txtWeatherUnit = txtWeatherUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received; no lookup happens here.
    return rootView;
  }

  @NonNull
  public static FragmentWeatherToozieBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout parameters for the
    // root, and the root is not attached; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherToozieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root, which bind needs;
    // with true it would return parent instead. A non-null parent is used only to build the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_weather_toozie, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that contains the required ids, not only one produced by inflate.
   */
  @NonNull
  public static FragmentWeatherToozieBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so id still holds the failing id when the block is
    // left. For example, if btn_weather_c is found but btn_weather_f is not, id is
    // R.id.btn_weather_f at the break and no later view is searched.
    missingId: {
      id = R.id.btn_weather_c;
      Button btnWeatherC = ViewBindings.findChildViewById(rootView, id);
      if (btnWeatherC == null) {
        break missingId;
      }

      id = R.id.btn_weather_f;
      Button btnWeatherF = ViewBindings.findChildViewById(rootView, id);
      if (btnWeatherF == null) {
        break missingId;
      }

      id = R.id.chart_weather_today;
      // The result is assigned to a LineChart, so the layout element with this id must be a
      // LineChart or a subclass.
      LineChart chartWeatherToday = ViewBindings.findChildViewById(rootView, id);
      if (chartWeatherToday == null) {
        break missingId;
      }

      id = R.id.imgTodayWeather1;
      ImageView imgTodayWeather1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTodayWeather1 == null) {
        break missingId;
      }

      id = R.id.imgTodayWeather2;
      ImageView imgTodayWeather2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTodayWeather2 == null) {
        break missingId;
      }

      id = R.id.imgTodayWeather3;
      ImageView imgTodayWeather3 = ViewBindings.findChildViewById(rootView, id);
      if (imgTodayWeather3 == null) {
        break missingId;
      }

      id = R.id.imgTodayWeather4;
      ImageView imgTodayWeather4 = ViewBindings.findChildViewById(rootView, id);
      if (imgTodayWeather4 == null) {
        break missingId;
      }

      id = R.id.imgTodayWeather5;
      ImageView imgTodayWeather5 = ViewBindings.findChildViewById(rootView, id);
      if (imgTodayWeather5 == null) {
        break missingId;
      }

      id = R.id.imgWeatherMainIcon;
      ImageView imgWeatherMainIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherMainIcon == null) {
        break missingId;
      }

      id = R.id.layout_weather_current;
      LinearLayout layoutWeatherCurrent = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeatherCurrent == null) {
        break missingId;
      }

      id = R.id.layout_weather_next_days;
      LinearLayout layoutWeatherNextDays = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeatherNextDays == null) {
        break missingId;
      }

      id = R.id.pb_weather_loader;
      FrameLayout pbWeatherLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbWeatherLoader == null) {
        break missingId;
      }

      id = R.id.rvWeatherDays;
      // Only the RecyclerView reference is stored; bind sets no adapter or layout manager on it.
      RecyclerView rvWeatherDays = ViewBindings.findChildViewById(rootView, id);
      if (rvWeatherDays == null) {
        break missingId;
      }

      id = R.id.txtTodayWeather1;
      TextView txtTodayWeather1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayWeather1 == null) {
        break missingId;
      }

      id = R.id.txtTodayWeather2;
      TextView txtTodayWeather2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayWeather2 == null) {
        break missingId;
      }

      id = R.id.txtTodayWeather3;
      TextView txtTodayWeather3 = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayWeather3 == null) {
        break missingId;
      }

      id = R.id.txtTodayWeather4;
      TextView txtTodayWeather4 = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayWeather4 == null) {
        break missingId;
      }

      id = R.id.txtTodayWeather5;
      TextView txtTodayWeather5 = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayWeather5 == null) {
        break missingId;
      }

      id = R.id.txtWeatherDesc;
      TextView txtWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherDesc == null) {
        break missingId;
      }

      id = R.id.txtWeatherPlace;
      TextView txtWeatherPlace = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherPlace == null) {
        break missingId;
      }

      id = R.id.txtWeatherPlaceSearch;
      TextView txtWeatherPlaceSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherPlaceSearch == null) {
        break missingId;
      }

      id = R.id.txtWeatherTemp;
      TextView txtWeatherTemp = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherTemp == null) {
        break missingId;
      }

      id = R.id.txtWeatherUnit;
      TextView txtWeatherUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherUnit == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the cast throws ClassCastException if
      // the layout's root element is not a LinearLayout.
      return new FragmentWeatherToozieBinding((LinearLayout) rootView, btnWeatherC, btnWeatherF,
          chartWeatherToday, imgTodayWeather1, imgTodayWeather2, imgTodayWeather3, imgTodayWeather4,
          imgTodayWeather5, imgWeatherMainIcon, layoutWeatherCurrent, layoutWeatherNextDays,
          pbWeatherLoader, rvWeatherDays, txtTodayWeather1, txtTodayWeather2, txtTodayWeather3,
          txtTodayWeather4, txtTodayWeather5, txtWeatherDesc, txtWeatherPlace,
          txtWeatherPlaceSearch, txtWeatherTemp, txtWeatherUnit);
    }
    // getResourceName turns the numeric id into its full resource name, so the message points to
    // the layout id rather than a bare integer; throwing here keeps the @NonNull return from ever
    // being null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
