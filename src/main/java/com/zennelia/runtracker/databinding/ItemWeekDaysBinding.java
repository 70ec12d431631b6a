/*
 * Binds the item_week_days layout, a LinearLayout root containing an image view, a nested
 * RecyclerView and three text views. inflate produces the view tree and delegates to bind. bind
 * resolves the five children by id in declaration order and builds the binding only when all are
 * present; otherwise it throws a NullPointerException carrying the missing view's resource name.
 * getRoot returns the same root view that was passed to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennelia.runtracker.R;

public final class ItemWeekDaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgParentDone;

  @NonNull
  public final RecyclerView rvChildWeekDays;

  @NonNull
  public final AppCompatTextView txtParentDoneDays;

  @NonNull
  public final AppCompatTextView txtParentTotalDays;

  @NonNull
  public final AppCompatTextView txtParentWeekName;

  private ItemWeekDaysBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgParentDone, @NonNull RecyclerView rvChildWeekDays,
      @NonNull AppCompatTextView txtParentDoneDays, @NonNull AppCompatTextView txtParentTotalDays,
      @NonNull AppCompatTextView txtParentWeekName) {
    this.rootView = rootView;
    this.imgParentDone = imgParentDone;
    this.rvChildWeekDays = rvChildWeekDays;
    this.txtParentDoneDays = txtParentDoneDays;
    this.txtParentTotalDays = txtParentTotalDays;
    this.txtParentWeekName = txtParentWeekName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added to parent afterwards when
    // attachToParent is true, which needs parent to be non-null, and bind then runs on the
    // attached root.
    View root = inflater.inflate(R.layout.item_week_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekDaysBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order imgParentDone, rvChildWeekDays, txtParentDoneDays,
    // txtParentTotalDays, txtParentWeekName, and only the first missing id is reported. With the
    // RecyclerView absent, id holds R.id.rvChildWeekDays at the break and the three text views are
    // never looked up.
    missingId: {
      id = R.id.imgParentDone;
      AppCompatImageView imgParentDone = ViewBindings.findChildViewById(rootView, id);
      if (imgParentDone == null) {
        break missingId;
      }

      id = R.id.rvChildWeekDays;
      RecyclerView rvChildWeekDays = ViewBindings.findChildViewById(rootView, id);
      if (rvChildWeekDays == null) {
        break missingId;
      }

      id = R.id.txtParentDoneDays;
      AppCompatTextView txtParentDoneDays = ViewBindings.findChildViewById(rootView, id);
      if (txtParentDoneDays == null) {
        break missingId;
      }

      id = R.id.txtParentTotalDays;
      AppCompatTextView txtParentTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (txtParentTotalDays == null) {
        break missingId;
      }

      id = R.id.txtParentWeekName;
      AppCompatTextView txtParentWeekName = ViewBindings.findChildViewById(rootView, id);
      if (txtParentWeekName == null) {
        break missingId;
      }

      // Casting the root requires the layout's top-level view to be a LinearLayout.
      return new ItemWeekDaysBinding((LinearLayout) rootView, imgParentDone, rvChildWeekDays,
          txtParentDoneDays, txtParentTotalDays, txtParentWeekName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
