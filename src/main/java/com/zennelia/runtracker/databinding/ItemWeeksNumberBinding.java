/*
 * Holds typed references to the views of item_weeks_number: two nested LinearLayouts and a text
 * view under a LinearLayout root. inflate creates the layout and calls bind, which finds the three
 * children by id and fails fast with a NullPointerException naming the first one it cannot find.
 */
package com.zennelia.runtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennelia.runtracker.R;

public final class ItemWeeksNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBgOuterBorder;

  @NonNull
  public final LinearLayout llWeekCover;

  @NonNull
  public final AppCompatTextView txtWeekNumbersName;

  private ItemWeeksNumberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBgOuterBorder, @NonNull LinearLayout llWeekCover,
      @NonNull AppCompatTextView txtWeekNumbersName) {
    this.rootView = rootView;
    this.llBgOuterBorder = llBgOuterBorder;
    this.llWeekCover = llWeekCover;
    this.txtWeekNumbersName = txtWeekNumbersName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeeksNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeeksNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout parameters, then added to
    // parent when attachToParent is true; a null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.item_weeks_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeeksNumberBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, the break leaves it on the absent view. For example,
    // with llBgOuterBorder found and llWeekCover missing, the message names llWeekCover and
    // txtWeekNumbersName is not checked.
    missingId: {
      id = R.id.llBgOuterBorder;
      LinearLayout llBgOuterBorder = ViewBindings.findChildViewById(rootView, id);
      if (llBgOuterBorder == null) {
        break missingId;
      }

      id = R.id.llWeekCover;
      LinearLayout llWeekCover = ViewBindings.findChildViewById(rootView, id);
      if (llWeekCover == null) {
        break missingId;
      }

      id = R.id.txtWeekNumbersName;
      AppCompatTextView txtWeekNumbersName = ViewBindings.findChildViewById(rootView, id);
      if (txtWeekNumbersName == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a LinearLayout.
      return new ItemWeeksNumberBinding((LinearLayout) rootView, llBgOuterBorder, llWeekCover,
          txtWeekNumbersName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
