/*
 * Binds the dialog_test_voice_fail layout to typed fields. Both inflate overloads build the view
 * tree and pass its root to bind, which looks up the two text views by id and keeps them, together
 * with the root, in final fields. Callers read the views from those fields and the root from
 * getRoot.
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

public final class DialogTestVoiceFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDownloadTTSEngine;

  @NonNull
  public final AppCompatTextView tvSelectTTSEngine;

  private DialogTestVoiceFailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDownloadTTSEngine,
      @NonNull AppCompatTextView tvSelectTTSEngine) {
    this.rootView = rootView;
    this.tvDownloadTTSEngine = tvDownloadTTSEngine;
    this.tvSelectTTSEngine = tvSelectTTSEngine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestVoiceFailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestVoiceFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater make layout params from the parent,
    // while adding the view is left to the next step. attachToParent true needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_test_voice_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestVoiceFailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.tvDownloadTTSEngine;
      AppCompatTextView tvDownloadTTSEngine = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTTSEngine == null) {
        break missingId;
      }

      id = R.id.tvSelectTTSEngine;
      AppCompatTextView tvSelectTTSEngine = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTTSEngine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, not the missing-view error.
      return new DialogTestVoiceFailBinding((LinearLayout) rootView, tvDownloadTTSEngine,
          tvSelectTTSEngine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
