/*
 * Holds typed references to the views of the fragment_report layout, so callers skip repeated id
 * lookups. Both inflate overloads inflate the layout and hand its root to bind. bind looks up each
 * required child by id and builds the immutable holder, and getRoot returns the LinearLayout root.
 * Every instance comes from bind, so none has a null field: if a required child is absent, bind
 * throws a NullPointerException instead.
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

public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgNoDataFound;

  @NonNull
  public final RecyclerView rvReportParent;

  @NonNull
  public final AppCompatTextView txtTotalDistance;

  @NonNull
  public final AppCompatTextView txtTotalDuration;

  @NonNull
  public final AppCompatTextView txtTotalKcal;

  private FragmentReportBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgNoDataFound, @NonNull RecyclerView rvReportParent,
      @NonNull AppCompatTextView txtTotalDistance, @NonNull AppCompatTextView txtTotalDuration,
      @NonNull AppCompatTextView txtTotalKcal) {
    this.rootView = rootView;
    this.imgNoDataFound = imgNoDataFound;
    this.rvReportParent = rvReportParent;
    this.txtTotalDistance = txtTotalDistance;
    this.txtTotalDuration = txtTotalDuration;
    this.txtTotalKcal = txtTotalKcal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the view without parent layout params and
    // leaves it detached, so the caller must add it to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // bind must cast to LinearLayout; parent only supplies layout params here, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgNoDataFound;
      AppCompatImageView imgNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (imgNoDataFound == null) {
        break missingId;
      }

      id = R.id.rvReportParent;
      RecyclerView rvReportParent = ViewBindings.findChildViewById(rootView, id);
      if (rvReportParent == null) {
        break missingId;
      }

      id = R.id.txtTotalDistance;
      AppCompatTextView txtTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDistance == null) {
        break missingId;
      }

      id = R.id.txtTotalDuration;
      AppCompatTextView txtTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDuration == null) {
        break missingId;
      }

      id = R.id.txtTotalKcal;
      AppCompatTextView txtTotalKcal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalKcal == null) {
        break missingId;
      }

      // The cast expects the bound view to be a LinearLayout; a root of another type throws
      // ClassCastException here, after every child was already found.
      return new FragmentReportBinding((LinearLayout) rootView, imgNoDataFound, rvReportParent,
          txtTotalDistance, txtTotalDuration, txtTotalKcal);
    }
    // getResourceName turns the int id into its package:type/name form, so an absent txtTotalKcal
    // is reported by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
