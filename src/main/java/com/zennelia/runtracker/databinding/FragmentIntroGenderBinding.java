/*
 * Binds the fragment_intro_gender layout to typed fields. inflate builds the tree and passes the
 * root to bind. bind finds the two RoundedImageView views by id, and wraps them with the
 * LinearLayout root only when both are found. Otherwise it throws, naming the first absent id.
 */
package com.zennelia.runtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennelia.runtracker.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentIntroGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgMen;

  @NonNull
  public final RoundedImageView imgWomen;

  private FragmentIntroGenderBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgMen, @NonNull RoundedImageView imgWomen) {
    this.rootView = rootView;
    this.imgMen = imgMen;
    this.imgWomen = imgWomen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_intro_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroGenderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.imgMen;
      RoundedImageView imgMen = ViewBindings.findChildViewById(rootView, id);
      if (imgMen == null) {
        break missingId;
      }

      id = R.id.imgWomen;
      RoundedImageView imgWomen = ViewBindings.findChildViewById(rootView, id);
      if (imgWomen == null) {
        break missingId;
      }

      // Both images were found if control reaches here. The cast still requires the layout root to
      // be a LinearLayout.
      return new FragmentIntroGenderBinding((LinearLayout) rootView, imgMen, imgWomen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
