/*
 * Turns an inflated activity_week_days layout into typed references to two images, an ad
 * container, a ProgressBar, a RecyclerView and two text views. Both inflate overloads go through
 * bind. bind resolves the seven children in a fixed order and passes them to the private
 * constructor, which needs the root to be a LinearLayout. The fields are final, so an instance
 * always refers to the views of the layout it was bound from. getRoot exposes that root.
 */
package com.zennelia.runtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennelia.runtracker.R;

public final class ActivityWeekDaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgLevel;

  @NonNull
  public final RelativeLayout llAdView;

  @NonNull
  public final ProgressBar progressTotalDoneDays;

  @NonNull
  public final RecyclerView rvWeekDays;

  @NonNull
  public final AppCompatTextView txtTotalDoneDay;

  @NonNull
  public final AppCompatTextView txtTotalDoneDaysPercentage;

  /**
   * Private, so instances come only from bind, after all seven lookups have succeeded.
   */
  private ActivityWeekDaysBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgLevel, @NonNull RelativeLayout llAdView,
      @NonNull ProgressBar progressTotalDoneDays, @NonNull RecyclerView rvWeekDays,
      @NonNull AppCompatTextView txtTotalDoneDay,
      @NonNull AppCompatTextView txtTotalDoneDaysPercentage) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgLevel = imgLevel;
    this.llAdView = llAdView;
    this.progressTotalDoneDays = progressTotalDoneDays;
    this.rvWeekDays = rvWeekDays;
    this.txtTotalDoneDay = txtTotalDoneDay;
    this.txtTotalDoneDaysPercentage = txtTotalDoneDaysPercentage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeekDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root has no container layout parameters and is
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeekDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets LayoutInflater size the root for that container
    // without adding it. The addView below does the attaching, and it needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_week_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeekDaysBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each null result breaks out of this block, so the return is skipped and id names the missing
    // view. Checks follow field order: with both imgLevel and rvWeekDays absent, imgLevel would be
    // reported.
    missingId: {
      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgLevel;
      AppCompatImageView imgLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgLevel == null) {
        break missingId;
      }

      id = R.id.llAdView;
      RelativeLayout llAdView = ViewBindings.findChildViewById(rootView, id);
      if (llAdView == null) {
        break missingId;
      }

      id = R.id.progressTotalDoneDays;
      ProgressBar progressTotalDoneDays = ViewBindings.findChildViewById(rootView, id);
      if (progressTotalDoneDays == null) {
        break missingId;
      }

      id = R.id.rvWeekDays;
      // bind only locates the RecyclerView. It sets no adapter or layout manager on it.
      RecyclerView rvWeekDays = ViewBindings.findChildViewById(rootView, id);
      if (rvWeekDays == null) {
        break missingId;
      }

      id = R.id.txtTotalDoneDay;
      AppCompatTextView txtTotalDoneDay = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDoneDay == null) {
        break missingId;
      }

      id = R.id.txtTotalDoneDaysPercentage;
      AppCompatTextView txtTotalDoneDaysPercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDoneDaysPercentage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of activity_week_days is not a LinearLayout.
      return new ActivityWeekDaysBinding((LinearLayout) rootView, imgBack, imgLevel, llAdView,
          progressTotalDoneDays, rvWeekDays, txtTotalDoneDay, txtTotalDoneDaysPercentage);
    }
    // Reports the resource name of the first lookup that returned null, then throws, so no partly
    // filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
