/*
 * Gives typed access to the views of the item_week_day_card layout: a RelativeLayout root holding
 * one image view and six text views. inflate builds the layout and hands its root to bind, which
 * looks up each child by id in a fixed order. bind either returns a binding holding all seven
 * views or throws, naming the first one that is absent. The fields are final and set only in the
 * private constructor, so a binding can only come from bind, directly or through inflate.
 */
package com.zennelia.runtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennelia.runtracker.R;

public final class ItemWeekDayCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgIsDone;

  @NonNull
  public final AppCompatTextView txtDayName;

  @NonNull
  public final AppCompatTextView txtNextStep;

  @NonNull
  public final AppCompatTextView txtRunTime;

  @NonNull
  public final AppCompatTextView txtTotalTime;

  @NonNull
  public final AppCompatTextView txtWalkTime;

  @NonNull
  public final AppCompatTextView txtWeekName;

  private ItemWeekDayCardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgIsDone, @NonNull AppCompatTextView txtDayName,
      @NonNull AppCompatTextView txtNextStep, @NonNull AppCompatTextView txtRunTime,
      @NonNull AppCompatTextView txtTotalTime, @NonNull AppCompatTextView txtWalkTime,
      @NonNull AppCompatTextView txtWeekName) {
    this.rootView = rootView;
    this.imgIsDone = imgIsDone;
    this.txtDayName = txtDayName;
    this.txtNextStep = txtNextStep;
    this.txtRunTime = txtRunTime;
    this.txtTotalTime = txtTotalTime;
    this.txtWalkTime = txtWalkTime;
    this.txtWeekName = txtWeekName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekDayCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekDayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent is used only for layout parameters,
    // and the view is added afterwards when asked. If attachToParent is true and parent is null,
    // parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_week_day_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekDayCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so breaking out of the labeled block leaves id
    // naming the view that was not found. For example, if imgIsDone exists but txtDayName does
    // not, the message built below names txtDayName and the later ids are never checked.
    missingId: {
      id = R.id.imgIsDone;
      AppCompatImageView imgIsDone = ViewBindings.findChildViewById(rootView, id);
      if (imgIsDone == null) {
        break missingId;
      }

      id = R.id.txtDayName;
      AppCompatTextView txtDayName = ViewBindings.findChildViewById(rootView, id);
      if (txtDayName == null) {
        break missingId;
      }

      id = R.id.txtNextStep;
      AppCompatTextView txtNextStep = ViewBindings.findChildViewById(rootView, id);
      if (txtNextStep == null) {
        break missingId;
      }

      id = R.id.txtRunTime;
      AppCompatTextView txtRunTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRunTime == null) {
        break missingId;
      }

      id = R.id.txtTotalTime;
      AppCompatTextView txtTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTime == null) {
        break missingId;
      }

      id = R.id.txtWalkTime;
      AppCompatTextView txtWalkTime = ViewBindings.findChildViewById(rootView, id);
      if (txtWalkTime == null) {
        break missingId;
      }

      id = R.id.txtWeekName;
      AppCompatTextView txtWeekName = ViewBindings.findChildViewById(rootView, id);
      if (txtWeekName == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ItemWeekDayCardBinding((RelativeLayout) rootView, imgIsDone, txtDayName,
          txtNextStep, txtRunTime, txtTotalTime, txtWalkTime, txtWeekName);
    }
    // getResourceName turns the failing id into its full resource name, so the exception text says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
