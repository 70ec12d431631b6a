/*
 * Declares the typed handle for the item_report_parent layout: three final view fields for a
 * nested RecyclerView and two text views, plus static factories that inflate or bind that layout.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.item_report_parent,
 * and both bind overloads go through ViewDataBinding.bind, so the data binding runtime picks the
 * concrete subclass that fills the fields. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zennelia.runtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelia.runtracker.R;

public abstract class ItemReportParentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvReportChild;

  @NonNull
  public final AppCompatTextView txtParentTotalEx;

  @NonNull
  public final AppCompatTextView txtParentWeekDate;

  /**
   * Fields are assigned once here by a subclass, which passes each view already cast, in the order
   * rvReportChild, txtParentTotalEx, txtParentWeekDate; a subclass must hand the views over in
   * exactly that order.
   */
  protected ItemReportParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvReportChild, AppCompatTextView txtParentTotalEx,
      AppCompatTextView txtParentWeekDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvReportChild = rvReportChild;
    this.txtParentTotalEx = txtParentTotalEx;
    this.txtParentWeekDate = txtParentWeekDate;
  }

  @NonNull
  public static ItemReportParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReportParentBinding>inflateInternal(inflater, R.layout.item_report_parent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReportParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ItemReportParentBinding>inflateInternal(inflater, R.layout.item_report_parent, null, false, component);
  }

  public static ItemReportParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReportParentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReportParentBinding)bind(component, view, R.layout.item_report_parent);
  }
}
