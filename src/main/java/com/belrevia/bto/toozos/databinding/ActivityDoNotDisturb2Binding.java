/*
 * Binds the views of the activity_do_not_disturb2 layout to typed, final fields, so callers reach
 * them without repeated id lookups. Both inflate methods inflate the layout and hand the root to
 * bind, which can also be called directly on a root that is already inflated. bind fetches each of
 * the 27 child views by id in a fixed order and passes them all to the private constructor. If any
 * lookup comes back null, no binding is built and bind throws a NullPointerException naming that
 * view's resource. The root must be a ConstraintLayout, because bind casts it before constructing
 * the object.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;
import com.belrevia.bto.toozos.app.ui.views.DndSettingsItem;

public final class ActivityDoNotDisturb2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final RecyclerView dndAppsRecycler;

  @NonNull
  public final SwitchCompat dndPhoneTurnOn;

  @NonNull
  public final SwitchCompat dndScheduleOn;

  @NonNull
  public final SwitchCompat dndTurnOn;

  @NonNull
  public final ImageView imageArrowDown;

  @NonNull
  public final ImageView imageArrowDown1;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final DndSettingsItem settingsItem;

  @NonNull
  public final DndSettingsItem settingsItem2;

  @NonNull
  public final DndSettingsItem settingsItem3;

  @NonNull
  public final DndSettingsItem settingsItem4;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView timeFrom;

  @NonNull
  public final ConstraintLayout timeFromContainer;

  @NonNull
  public final TextView timeTo;

  @NonNull
  public final ConstraintLayout timeToContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFri;

  @NonNull
  public final TextView tvMon;

  @NonNull
  public final TextView tvSat;

  @NonNull
  public final TextView tvSun;

  @NonNull
  public final TextView tvThu;

  @NonNull
  public final TextView tvTue;

  @NonNull
  public final TextView tvWed;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null; the constructor does no checks of its own and only stores the values.
   */
  private ActivityDoNotDisturb2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull RecyclerView dndAppsRecycler,
      @NonNull SwitchCompat dndPhoneTurnOn, @NonNull SwitchCompat dndScheduleOn,
      @NonNull SwitchCompat dndTurnOn, @NonNull ImageView imageArrowDown,
      @NonNull ImageView imageArrowDown1, @NonNull LinearLayout linearLayout,
      @NonNull ScrollView scrollView, @NonNull DndSettingsItem settingsItem,
      @NonNull DndSettingsItem settingsItem2, @NonNull DndSettingsItem settingsItem3,
      @NonNull DndSettingsItem settingsItem4, @NonNull TextView textView21,
      @NonNull TextView textView22, @NonNull TextView timeFrom,
      @NonNull ConstraintLayout timeFromContainer, @NonNull TextView timeTo,
      @NonNull ConstraintLayout timeToContainer, @NonNull Toolbar toolbar, @NonNull TextView tvFri,
      @NonNull TextView tvMon, @NonNull TextView tvSat, @NonNull TextView tvSun,
      @NonNull TextView tvThu, @NonNull TextView tvTue, @NonNull TextView tvWed) {
    // Plain reference assignment with no copying, so each field is the live view in the hierarchy
    // and changes made through it appear on screen.
    this.rootView = rootView;
    this.backButton = backButton;
    this.dndAppsRecycler = dndAppsRecycler;
    this.dndPhoneTurnOn = dndPhoneTurnOn;
    this.dndScheduleOn = dndScheduleOn;
    this.dndTurnOn = dndTurnOn;
    this.imageArrowDown = imageArrowDown;
    this.imageArrowDown1 = imageArrowDown1;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
    this.settingsItem = settingsItem;
    this.settingsItem2 = settingsItem2;
    this.settingsItem3 = settingsItem3;
    this.settingsItem4 = settingsItem4;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.timeFrom = timeFrom;
    this.timeFromContainer = timeFromContainer;
    this.timeTo = timeTo;
    this.timeToContainer = timeToContainer;
    this.toolbar = toolbar;
    this.tvFri = tvFri;
    this.tvMon = tvMon;
    this.tvSat = tvSat;
    this.tvSun = tvSun;
    this.tvThu = tvThu;
    this.tvTue = tvTue;
    this.tvWed = tvWed;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers that need the
   * layout type need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoNotDisturb2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoNotDisturb2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching the root, while the non-null parent, if
    // given, still supplies layout params for it. Attaching is done separately below, so bind sees
    // the same root either way.
    View root = inflater.inflate(R.layout.activity_do_not_disturb2, parent, false);
    // When attachToParent is true, parent must not be null, since it is dereferenced on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any of the expected ids makes bind throw, so this method either returns
    // a complete binding or throws.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout that was inflated from this layout. A root of another
   * class fails with ClassCastException at the constructor call, after all lookups have already
   * succeeded.
   */
  @NonNull
  public static ActivityDoNotDisturb2Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block gives all 27 null checks a single exit. A break skips the return and falls
    // through to the throw, while a full pass returns from inside the block.
    missingId: {
      // Lookups run in field order, so the reported id is the earliest one that is missing. If
      // tvMon and tvWed were both absent, the message would name tvMon's id and the later lookups
      // would not run.
      id = R.id.back_button;
      // findChildViewById is generic, and assigning its result to a typed local casts it. A view
      // that has this id but the wrong class fails with ClassCastException rather than taking the
      // missing-view path.
      ConstraintLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.dnd_apps_recycler;
      RecyclerView dndAppsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dndAppsRecycler == null) {
        break missingId;
      }

      id = R.id.dndPhoneTurnOn;
      SwitchCompat dndPhoneTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (dndPhoneTurnOn == null) {
        break missingId;
      }

      id = R.id.dnd_schedule_on;
      SwitchCompat dndScheduleOn = ViewBindings.findChildViewById(rootView, id);
      if (dndScheduleOn == null) {
        break missingId;
      }

      id = R.id.dnd_turn_on;
      SwitchCompat dndTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (dndTurnOn == null) {
        break missingId;
      }

      id = R.id.image_arrow_down;
      ImageView imageArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowDown == null) {
        break missingId;
      }

      id = R.id.image_arrow_down1;
      ImageView imageArrowDown1 = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowDown1 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settingsItem;
      // The four DndSettingsItem lookups need views of that exact class or a subclass under these
      // ids, or the assignment cast fails.
      DndSettingsItem settingsItem = ViewBindings.findChildViewById(rootView, id);
      if (settingsItem == null) {
        break missingId;
      }

      id = R.id.settingsItem2;
      DndSettingsItem settingsItem2 = ViewBindings.findChildViewById(rootView, id);
      if (settingsItem2 == null) {
        break missingId;
      }

      id = R.id.settingsItem3;
      DndSettingsItem settingsItem3 = ViewBindings.findChildViewById(rootView, id);
      if (settingsItem3 == null) {
        break missingId;
      }

      id = R.id.settingsItem4;
      DndSettingsItem settingsItem4 = ViewBindings.findChildViewById(rootView, id);
      if (settingsItem4 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.time_from;
      TextView timeFrom = ViewBindings.findChildViewById(rootView, id);
      if (timeFrom == null) {
        break missingId;
      }

      id = R.id.time_from_container;
      ConstraintLayout timeFromContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeFromContainer == null) {
        break missingId;
      }

      id = R.id.time_to;
      TextView timeTo = ViewBindings.findChildViewById(rootView, id);
      if (timeTo == null) {
        break missingId;
      }

      id = R.id.time_to_container;
      ConstraintLayout timeToContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeToContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFri;
      TextView tvFri = ViewBindings.findChildViewById(rootView, id);
      if (tvFri == null) {
        break missingId;
      }

      id = R.id.tvMon;
      TextView tvMon = ViewBindings.findChildViewById(rootView, id);
      if (tvMon == null) {
        break missingId;
      }

      id = R.id.tvSat;
      TextView tvSat = ViewBindings.findChildViewById(rootView, id);
      if (tvSat == null) {
        break missingId;
      }

      id = R.id.tvSun;
      TextView tvSun = ViewBindings.findChildViewById(rootView, id);
      if (tvSun == null) {
        break missingId;
      }

      id = R.id.tvThu;
      TextView tvThu = ViewBindings.findChildViewById(rootView, id);
      if (tvThu == null) {
        break missingId;
      }

      id = R.id.tvTue;
      TextView tvTue = ViewBindings.findChildViewById(rootView, id);
      if (tvTue == null) {
        break missingId;
      }

      id = R.id.tvWed;
      TextView tvWed = ViewBindings.findChildViewById(rootView, id);
      if (tvWed == null) {
        break missingId;
      }

      // Reached only when all 27 lookups found a view; the cast of rootView is the one step left
      // that can fail.
      return new ActivityDoNotDisturb2Binding((ConstraintLayout) rootView, backButton,
          dndAppsRecycler, dndPhoneTurnOn, dndScheduleOn, dndTurnOn, imageArrowDown,
          imageArrowDown1, linearLayout, scrollView, settingsItem, settingsItem2, settingsItem3,
          settingsItem4, textView21, textView22, timeFrom, timeFromContainer, timeTo,
          timeToContainer, toolbar, tvFri, tvMon, tvSat, tvSun, tvThu, tvTue, tvWed);
    }
    // Reached only through a break, so id still holds the resource id that failed. getResourceName
    // turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the rule that callers get either a fully populated
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
