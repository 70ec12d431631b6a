/*
 * Holds typed references to the views of the item_language_option layout: two images, a title, a
 * nested LinearLayout and a plain divider view under a LinearLayout root. The inflate overloads
 * inflate the layout and pass its root to bind. bind finds each child by id in a fixed order and
 * builds the immutable holder, or throws a NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennelia.runtracker.R;

public final class ItemLanguageOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imLangLogo;

  @NonNull
  public final AppCompatImageView imgDone;

  @NonNull
  public final LinearLayout llLanguageMain;

  @NonNull
  public final AppCompatTextView txtLanguageTitle;

  /**
   * Typed as plain View, so a widget of any type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewLineLanguage;

  private ItemLanguageOptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imLangLogo, @NonNull AppCompatImageView imgDone,
      @NonNull LinearLayout llLanguageMain, @NonNull AppCompatTextView txtLanguageTitle,
      @NonNull View viewLineLanguage) {
    this.rootView = rootView;
    this.imLangLogo = imLangLogo;
    this.imgDone = imgDone;
    this.llLanguageMain = llLanguageMain;
    this.txtLanguageTitle = txtLanguageTitle;
    this.viewLineLanguage = viewLineLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root itself, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_language_option, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imLangLogo;
      AppCompatImageView imLangLogo = ViewBindings.findChildViewById(rootView, id);
      if (imLangLogo == null) {
        break missingId;
      }

      id = R.id.imgDone;
      AppCompatImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.llLanguageMain;
      // findChildViewById searches the children of rootView, so llLanguageMain must be a
      // descendant; the root LinearLayout itself does not match even when it is also a
      // LinearLayout.
      LinearLayout llLanguageMain = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageMain == null) {
        break missingId;
      }

      id = R.id.txtLanguageTitle;
      AppCompatTextView txtLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguageTitle == null) {
        break missingId;
      }

      id = R.id.viewLineLanguage;
      View viewLineLanguage = ViewBindings.findChildViewById(rootView, id);
      if (viewLineLanguage == null) {
        break missingId;
      }

      // The cast needs the bound view to be a LinearLayout, else ClassCastException follows the
      // successful lookups.
      return new ItemLanguageOptionBinding((LinearLayout) rootView, imLangLogo, imgDone,
          llLanguageMain, txtLanguageTitle, viewLineLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
