/*
 * Abstract data-binding base for the item_report_child layout. It exposes six child views as final
 * fields set once by the constructor. The static inflate and bind methods forward to
 * ViewDataBinding's inflateInternal and bind helpers with the item_report_child layout id. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
 * ItemReportChildBindingImpl extends this class and supplies the views in constructor order.
 */
package com.zennelia.runtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennelia.runtracker.R;

public abstract class ItemReportChildBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgMapPath;

  @NonNull
  public final AppCompatTextView txtChildDistance;

  @NonNull
  public final AppCompatTextView txtChildDuration;

  @NonNull
  public final AppCompatTextView txtChildKcal;

  @NonNull
  public final AppCompatTextView txtChildMinDuration;

  @NonNull
  public final AppCompatTextView txtChildWeekAndDay;

  /**
   * _localFieldCount is passed through to ViewDataBinding unchanged; the subclass passes 0 because
   * it observes no fields.
   */
  protected ItemReportChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgMapPath, AppCompatTextView txtChildDistance,
      AppCompatTextView txtChildDuration, AppCompatTextView txtChildKcal,
      AppCompatTextView txtChildMinDuration, AppCompatTextView txtChildWeekAndDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMapPath = imgMapPath;
    this.txtChildDistance = txtChildDistance;
    this.txtChildDuration = txtChildDuration;
    this.txtChildKcal = txtChildKcal;
    this.txtChildMinDuration = txtChildMinDuration;
    this.txtChildWeekAndDay = txtChildWeekAndDay;
  }

  @NonNull
  public static ItemReportChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads add the default component and forward to the component-taking
    // forms, so every inflation reaches inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemReportChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type, and the layout id tells inflateInternal
    // which layout to inflate.
    return ViewDataBinding.<ItemReportChildBinding>inflateInternal(inflater, R.layout.item_report_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReportChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemReportChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument form with a null parent and attach false.
    return ViewDataBinding.<ItemReportChildBinding>inflateInternal(inflater, R.layout.item_report_child, null, false, component);
  }

  @NonNull
  public static ItemReportChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemReportChildBinding bind(@NonNull View view, @Nullable Object component) {
    // With three arguments this call resolves to the inherited ViewDataBinding.bind(Object, View,
    // int), not to this class's one- or two-argument overloads.
    return (ItemReportChildBinding)bind(component, view, R.layout.item_report_child);
  }
}
