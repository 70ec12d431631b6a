/*
 * Binds the fragment_intro_training_plan layout to typed fields. Unlike the LinearLayout-rooted
 * layouts, the root here is a ScrollView. inflate builds the tree, may attach it to a parent, and
 * passes the root to bind. bind looks up twelve views by id in a fixed order: three
 * AppCompatImageView, three LinearLayout and six AppCompatTextView. It builds the holder only when
 * every one is found. The first absent id, in that order, ends the lookups and is named in the
 * thrown exception. The holder keeps no other state, so bind may also wrap a tree inflated
 * elsewhere.
 */
package com.zennelia.runtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennelia.runtracker.R;

public final class FragmentIntroTrainingPlanBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView imgAdvanceSelect3;

  @NonNull
  public final AppCompatImageView imgBeginnerSelect1;

  @NonNull
  public final AppCompatImageView imgIntermediateSelect2;

  @NonNull
  public final LinearLayout llAdvance;

  @NonNull
  public final LinearLayout llBeginner;

  @NonNull
  public final LinearLayout llIntermediate;

  @NonNull
  public final AppCompatTextView txt1Title;

  @NonNull
  public final AppCompatTextView txt2Title;

  @NonNull
  public final AppCompatTextView txt3Title;

  @NonNull
  public final AppCompatTextView txtAdvance;

  @NonNull
  public final AppCompatTextView txtBeginner;

  @NonNull
  public final AppCompatTextView txtIntermediate;

  private FragmentIntroTrainingPlanBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView imgAdvanceSelect3,
      @NonNull AppCompatImageView imgBeginnerSelect1,
      @NonNull AppCompatImageView imgIntermediateSelect2, @NonNull LinearLayout llAdvance,
      @NonNull LinearLayout llBeginner, @NonNull LinearLayout llIntermediate,
      @NonNull AppCompatTextView txt1Title, @NonNull AppCompatTextView txt2Title,
      @NonNull AppCompatTextView txt3Title, @NonNull AppCompatTextView txtAdvance,
      @NonNull AppCompatTextView txtBeginner, @NonNull AppCompatTextView txtIntermediate) {
    this.rootView = rootView;
    this.imgAdvanceSelect3 = imgAdvanceSelect3;
    this.imgBeginnerSelect1 = imgBeginnerSelect1;
    this.imgIntermediateSelect2 = imgIntermediateSelect2;
    this.llAdvance = llAdvance;
    this.llBeginner = llBeginner;
    this.llIntermediate = llIntermediate;
    this.txt1Title = txt1Title;
    this.txt2Title = txt2Title;
    this.txt3Title = txt3Title;
    this.txtAdvance = txtAdvance;
    this.txtBeginner = txtBeginner;
    this.txtIntermediate = txtIntermediate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroTrainingPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the ScrollView root is returned detached, without layout params derived from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroTrainingPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root the parent's layout params,
    // while adding it stays optional. attachToParent true needs a non-null parent, or addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_intro_training_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroTrainingPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Lookups run top to bottom and each null breaks out at once. For example, if
    // imgIntermediateSelect2 and txt1Title are both missing, id holds imgIntermediateSelect2 at
    // the break. The nine lookups after it are skipped, and only that id is named.
    missingId: {
      id = R.id.imgAdvanceSelect3;
      // findChildViewById is generic, so each assignment casts its result. A view with a matching
      // id but a different class throws ClassCastException instead of the missing-view error.
      AppCompatImageView imgAdvanceSelect3 = ViewBindings.findChildViewById(rootView, id);
      if (imgAdvanceSelect3 == null) {
        break missingId;
      }

      id = R.id.imgBeginnerSelect1;
      AppCompatImageView imgBeginnerSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBeginnerSelect1 == null) {
        break missingId;
      }

      id = R.id.imgIntermediateSelect2;
      AppCompatImageView imgIntermediateSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (imgIntermediateSelect2 == null) {
        break missingId;
      }

      id = R.id.llAdvance;
      LinearLayout llAdvance = ViewBindings.findChildViewById(rootView, id);
      if (llAdvance == null) {
        break missingId;
      }

      id = R.id.llBeginner;
      LinearLayout llBeginner = ViewBindings.findChildViewById(rootView, id);
      if (llBeginner == null) {
        break missingId;
      }

      id = R.id.llIntermediate;
      LinearLayout llIntermediate = ViewBindings.findChildViewById(rootView, id);
      if (llIntermediate == null) {
        break missingId;
      }

      id = R.id.txt1Title;
      AppCompatTextView txt1Title = ViewBindings.findChildViewById(rootView, id);
      if (txt1Title == null) {
        break missingId;
      }

      id = R.id.txt2Title;
      AppCompatTextView txt2Title = ViewBindings.findChildViewById(rootView, id);
      if (txt2Title == null) {
        break missingId;
      }

      id = R.id.txt3Title;
      AppCompatTextView txt3Title = ViewBindings.findChildViewById(rootView, id);
      if (txt3Title == null) {
        break missingId;
      }

      id = R.id.txtAdvance;
      AppCompatTextView txtAdvance = ViewBindings.findChildViewById(rootView, id);
      if (txtAdvance == null) {
        break missingId;
      }

      id = R.id.txtBeginner;
      AppCompatTextView txtBeginner = ViewBindings.findChildViewById(rootView, id);
      if (txtBeginner == null) {
        break missingId;
      }

      id = R.id.txtIntermediate;
      AppCompatTextView txtIntermediate = ViewBindings.findChildViewById(rootView, id);
      if (txtIntermediate == null) {
        break missingId;
      }

      // All twelve lookups returned non-null to get here. The cast requires the layout root to be
      // a ScrollView, and a LinearLayout or any other root type throws ClassCastException.
      return new FragmentIntroTrainingPlanBinding((ScrollView) rootView, imgAdvanceSelect3,
          imgBeginnerSelect1, imgIntermediateSelect2, llAdvance, llBeginner, llIntermediate,
          txt1Title, txt2Title, txt3Title, txtAdvance, txtBeginner, txtIntermediate);
    }
    // getResourceName turns the failed id into package:type/entry form, which is appended to the
    // fixed message before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
