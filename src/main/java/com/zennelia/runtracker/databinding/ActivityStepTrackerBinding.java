/*
 * Turns an inflated activity_step_tracker layout into one object with typed references to its
 * views: a bar chart, a circular progress bar, a back image, an ad container, a goal row and five
 * text views. Both inflate overloads end in bind, which finds each child by resource ID and gives
 * them, with the root cast to LinearLayout, to the private constructor. Because every field is
 * final, an instance stays tied to the views it was built from. getRoot returns the LinearLayout
 * root so the caller can show the whole screen.
 */
package com.zennelia.runtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennelia.runtracker.R;
import com.github.mikephil.charting.charts.BarChart;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ActivityStepTrackerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RelativeLayout llAdView;

  @NonNull
  public final LinearLayout llStepsGoal;

  @NonNull
  public final AppCompatTextView txtGoal;

  @NonNull
  public final AppCompatTextView txtMainStepGoal;

  @NonNull
  public final AppCompatTextView txtTotalSteps;

  @NonNull
  public final AppCompatTextView txtUnderStepsGoal;

  @NonNull
  public final AppCompatTextView txtWeekDayName;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private ActivityStepTrackerBinding(@NonNull LinearLayout rootView, @NonNull BarChart chart,
      @NonNull CircularProgressBar circularProgressBar, @NonNull AppCompatImageView imgBack,
      @NonNull RelativeLayout llAdView, @NonNull LinearLayout llStepsGoal,
      @NonNull AppCompatTextView txtGoal, @NonNull AppCompatTextView txtMainStepGoal,
      @NonNull AppCompatTextView txtTotalSteps, @NonNull AppCompatTextView txtUnderStepsGoal,
      @NonNull AppCompatTextView txtWeekDayName) {
    this.rootView = rootView;
    this.chart = chart;
    this.circularProgressBar = circularProgressBar;
    this.imgBack = imgBack;
    this.llAdView = llAdView;
    this.llStepsGoal = llStepsGoal;
    this.txtGoal = txtGoal;
    this.txtMainStepGoal = txtMainStepGoal;
    this.txtTotalSteps = txtTotalSteps;
    this.txtUnderStepsGoal = txtUnderStepsGoal;
    this.txtWeekDayName = txtWeekDayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStepTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout parameters from
    // it but leaves attaching to the explicit addView below. If attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_step_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStepTrackerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block. That skips the return and leaves id
    // holding the view that was not found. Lookups run in field order, so if both txtGoal and
    // txtWeekDayName were absent, the message would name txtGoal.
    missingId: {
      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llAdView;
      RelativeLayout llAdView = ViewBindings.findChildViewById(rootView, id);
      if (llAdView == null) {
        break missingId;
      }

      id = R.id.llStepsGoal;
      LinearLayout llStepsGoal = ViewBindings.findChildViewById(rootView, id);
      if (llStepsGoal == null) {
        break missingId;
      }

      id = R.id.txtGoal;
      AppCompatTextView txtGoal = ViewBindings.findChildViewById(rootView, id);
      if (txtGoal == null) {
        break missingId;
      }

      id = R.id.txtMainStepGoal;
      AppCompatTextView txtMainStepGoal = ViewBindings.findChildViewById(rootView, id);
      if (txtMainStepGoal == null) {
        break missingId;
      }

      id = R.id.txtTotalSteps;
      AppCompatTextView txtTotalSteps = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalSteps == null) {
        break missingId;
      }

      id = R.id.txtUnderStepsGoal;
      AppCompatTextView txtUnderStepsGoal = ViewBindings.findChildViewById(rootView, id);
      if (txtUnderStepsGoal == null) {
        break missingId;
      }

      id = R.id.txtWeekDayName;
      AppCompatTextView txtWeekDayName = ViewBindings.findChildViewById(rootView, id);
      if (txtWeekDayName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityStepTrackerBinding((LinearLayout) rootView, chart, circularProgressBar,
          imgBack, llAdView, llStepsGoal, txtGoal, txtMainStepGoal, txtTotalSteps,
          txtUnderStepsGoal, txtWeekDayName);
    }
    // Turns the failed ID into its full package:type/entry resource name, which is easier to read
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
