/*
 * Holds typed references to the views of the item_child_week_days layout. One image and three text
 * views are looked up under a LinearLayout root. Either inflate overload inflates the layout and
 * passes the root to bind, which checks the children in field order and builds the immutable
 * holder. A missing view ends binding with a NullPointerException that names its resource id, so a
 * holder never has a null field.
 */
package com.zennelia.runtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennelia.runtracker.R;

public final class ItemChildWeekDaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgChildProgress;

  @NonNull
  public final AppCompatTextView txtChildDayNameLeft;

  @NonNull
  public final AppCompatTextView txtChildDayNameRight;

  @NonNull
  public final AppCompatTextView txtChildDayOnly;

  private ItemChildWeekDaysBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgChildProgress,
      @NonNull AppCompatTextView txtChildDayNameLeft,
      @NonNull AppCompatTextView txtChildDayNameRight,
      @NonNull AppCompatTextView txtChildDayOnly) {
    this.rootView = rootView;
    this.imgChildProgress = imgChildProgress;
    this.txtChildDayNameLeft = txtChildDayNameLeft;
    this.txtChildDayNameRight = txtChildDayNameRight;
    this.txtChildDayOnly = txtChildDayOnly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildWeekDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildWeekDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the layout's own root as the return value; a true flag would return
    // parent instead, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.item_child_week_days, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildWeekDaysBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in field order, so if several views are absent only the first is named; with
    // both imgChildProgress and txtChildDayOnly missing, the message names imgChildProgress.
    missingId: {
      id = R.id.imgChildProgress;
      AppCompatImageView imgChildProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgChildProgress == null) {
        break missingId;
      }

      id = R.id.txtChildDayNameLeft;
      AppCompatTextView txtChildDayNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtChildDayNameLeft == null) {
        break missingId;
      }

      id = R.id.txtChildDayNameRight;
      AppCompatTextView txtChildDayNameRight = ViewBindings.findChildViewById(rootView, id);
      if (txtChildDayNameRight == null) {
        break missingId;
      }

      id = R.id.txtChildDayOnly;
      AppCompatTextView txtChildDayOnly = ViewBindings.findChildViewById(rootView, id);
      if (txtChildDayOnly == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException at this
      // point.
      return new ItemChildWeekDaysBinding((LinearLayout) rootView, imgChildProgress,
          txtChildDayNameLeft, txtChildDayNameRight, txtChildDayOnly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException carries the resource name so the absent view can be found in the
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
