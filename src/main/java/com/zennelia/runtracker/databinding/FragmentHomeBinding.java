/*
 * Binds the fragment_home layout to typed fields. inflate builds the tree from that layout,
 * optionally adds it to a parent, and passes the root to bind. bind finds six views by id in a
 * fixed order: the week-day grid, calendar image, step-tracker layout, weeks recycler, total-steps
 * text and day-card pager. It builds the holder only when all six exist, and otherwise throws
 * naming the first id that was absent. The holder keeps no other state, so bind may also wrap a
 * tree that was inflated elsewhere.
 */
package com.zennelia.runtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennelia.runtracker.R;
import com.zennelia.runtracker.custom.KKViewPager;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridWeekDay;

  @NonNull
  public final AppCompatImageView imgCalendar;

  @NonNull
  public final LinearLayout llStepTracker;

  @NonNull
  public final RecyclerView rvWeeksNumber;

  @NonNull
  public final AppCompatTextView txtTotalSteps;

  @NonNull
  public final KKViewPager viewpagerDayCard;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull GridView gridWeekDay,
      @NonNull AppCompatImageView imgCalendar, @NonNull LinearLayout llStepTracker,
      @NonNull RecyclerView rvWeeksNumber, @NonNull AppCompatTextView txtTotalSteps,
      @NonNull KKViewPager viewpagerDayCard) {
    this.rootView = rootView;
    this.gridWeekDay = gridWeekDay;
    this.imgCalendar = imgCalendar;
    this.llStepTracker = llStepTracker;
    this.rvWeeksNumber = rvWeeksNumber;
    this.txtTotalSteps = txtTotalSteps;
    this.viewpagerDayCard = viewpagerDayCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the parent supply layout params, and the
    // add happens only on request. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Each failed lookup breaks straight to the throw, so later ids are never checked. For
    // example, if rvWeeksNumber and txtTotalSteps are both missing, the message names only
    // rvWeeksNumber.
    missingId: {
      id = R.id.gridWeekDay;
      GridView gridWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (gridWeekDay == null) {
        break missingId;
      }

      id = R.id.imgCalendar;
      AppCompatImageView imgCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.llStepTracker;
      LinearLayout llStepTracker = ViewBindings.findChildViewById(rootView, id);
      if (llStepTracker == null) {
        break missingId;
      }

      id = R.id.rvWeeksNumber;
      RecyclerView rvWeeksNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvWeeksNumber == null) {
        break missingId;
      }

      id = R.id.txtTotalSteps;
      AppCompatTextView txtTotalSteps = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalSteps == null) {
        break missingId;
      }

      id = R.id.viewpagerDayCard;
      // findChildViewById returns a generic type, so the assignment casts the result. A view with
      // this id that is not a KKViewPager throws ClassCastException instead of taking the
      // missing-view path.
      KKViewPager viewpagerDayCard = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerDayCard == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, gridWeekDay, imgCalendar,
          llStepTracker, rvWeeksNumber, txtTotalSteps, viewpagerDayCard);
    }
    // getResourceName gives the id in package:type/entry form, which is placed after the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
