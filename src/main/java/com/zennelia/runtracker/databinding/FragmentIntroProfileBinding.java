/*
 * Binds the fragment_intro_profile layout to typed fields: two LinearLayout rows for height and
 * weight, and one AppCompatTextView for each. inflate builds the tree, optionally attaches it, and
 * passes the root to bind. bind checks the four ids in a fixed order and stops at the first one
 * that is absent. The holder is built only when all four are found, so no field is ever null.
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

public final class FragmentIntroProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIntroHeight;

  @NonNull
  public final LinearLayout llIntroWeight;

  @NonNull
  public final AppCompatTextView txtIntroHeight;

  @NonNull
  public final AppCompatTextView txtIntroWeight;

  private FragmentIntroProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIntroHeight, @NonNull LinearLayout llIntroWeight,
      @NonNull AppCompatTextView txtIntroHeight, @NonNull AppCompatTextView txtIntroWeight) {
    this.rootView = rootView;
    this.llIntroHeight = llIntroHeight;
    this.llIntroWeight = llIntroWeight;
    this.txtIntroHeight = txtIntroHeight;
    this.txtIntroWeight = txtIntroWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root is returned detached, without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater size the root with the parent's
    // layout params. The explicit addView below does the attaching. A true attachToParent with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.fragment_intro_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // The order of lookups decides which id an error names. If only the two text views are
    // missing, id holds txtIntroHeight at the break, so the message reports txtIntroHeight and not
    // txtIntroWeight.
    missingId: {
      id = R.id.llIntroHeight;
      LinearLayout llIntroHeight = ViewBindings.findChildViewById(rootView, id);
      if (llIntroHeight == null) {
        break missingId;
      }

      id = R.id.llIntroWeight;
      LinearLayout llIntroWeight = ViewBindings.findChildViewById(rootView, id);
      if (llIntroWeight == null) {
        break missingId;
      }

      id = R.id.txtIntroHeight;
      AppCompatTextView txtIntroHeight = ViewBindings.findChildViewById(rootView, id);
      if (txtIntroHeight == null) {
        break missingId;
      }

      id = R.id.txtIntroWeight;
      AppCompatTextView txtIntroWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtIntroWeight == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException here.
      return new FragmentIntroProfileBinding((LinearLayout) rootView, llIntroHeight, llIntroWeight,
          txtIntroHeight, txtIntroWeight);
    }
    // Reached only through a break, so id is the lookup that failed. Its resource name becomes the
    // suffix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
