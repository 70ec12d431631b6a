/*
 * Turns an inflated activity_voice_tts layout into typed references to its back image, a
 * RelativeLayout ad container and four LinearLayout rows. Both inflate overloads end in bind,
 * which resolves the six children by ID and builds the instance through the private constructor.
 * getRoot returns the LinearLayout root.
 */
package com.zennelia.runtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennelia.runtracker.R;

public final class ActivityVoiceTtsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RelativeLayout llAdView;

  @NonNull
  public final LinearLayout llDeviceTTS;

  @NonNull
  public final LinearLayout llDownloadTTS;

  @NonNull
  public final LinearLayout llSelectTTS;

  @NonNull
  public final LinearLayout llTestVoice;

  /**
   * Private, so instances come only from bind after all six lookups have succeeded.
   */
  private ActivityVoiceTtsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgBack, @NonNull RelativeLayout llAdView,
      @NonNull LinearLayout llDeviceTTS, @NonNull LinearLayout llDownloadTTS,
      @NonNull LinearLayout llSelectTTS, @NonNull LinearLayout llTestVoice) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.llAdView = llAdView;
    this.llDeviceTTS = llDeviceTTS;
    this.llDownloadTTS = llDownloadTTS;
    this.llSelectTTS = llSelectTTS;
    this.llTestVoice = llTestVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceTtsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceTtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching happens only through addView. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_voice_tts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceTtsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Any null lookup jumps past the return to the throw, with id left at the missing view.
    // Because the checks are ordered, if both llDeviceTTS and llTestVoice were absent, llDeviceTTS
    // would be reported.
    missingId: {
      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llAdView;
      RelativeLayout llAdView = ViewBindings.findChildViewById(rootView, id);
      if (llAdView == null) {
        break missingId;
      }

      id = R.id.llDeviceTTS;
      LinearLayout llDeviceTTS = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceTTS == null) {
        break missingId;
      }

      id = R.id.llDownloadTTS;
      LinearLayout llDownloadTTS = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadTTS == null) {
        break missingId;
      }

      id = R.id.llSelectTTS;
      LinearLayout llSelectTTS = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTTS == null) {
        break missingId;
      }

      id = R.id.llTestVoice;
      LinearLayout llTestVoice = ViewBindings.findChildViewById(rootView, id);
      if (llTestVoice == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityVoiceTtsBinding((LinearLayout) rootView, imgBack, llAdView, llDeviceTTS,
          llDownloadTTS, llSelectTTS, llTestVoice);
    }
    // id is still the ID of the failed lookup, so its resource name identifies exactly which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
