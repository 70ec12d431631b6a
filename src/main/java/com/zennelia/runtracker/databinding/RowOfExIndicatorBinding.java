/*
 * Binds the row_of_ex_indicator layout, a RelativeLayout root with one plain View child, and needs
 * no labeled block because only a single id is looked up.
 */
package com.zennelia.runtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennelia.runtracker.R;

public final class RowOfExIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View viewIndicator;

  private RowOfExIndicatorBinding(@NonNull RelativeLayout rootView, @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOfExIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOfExIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent afterwards only when attachToParent is true, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.row_of_ex_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOfExIndicatorBinding bind(@NonNull View rootView) {
    // A null result means the layout has no view with that id, and the exception then carries its
    // full resource name.
    View viewIndicator = ViewBindings.findChildViewById(rootView, R.id.viewIndicator);
    if (viewIndicator == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.viewIndicator);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a RelativeLayout for this cast to succeed.
    return new RowOfExIndicatorBinding((RelativeLayout) rootView, viewIndicator);
  }
}
