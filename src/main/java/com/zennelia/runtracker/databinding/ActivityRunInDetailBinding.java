/*
 * Binds the activity_run_in_detail layout to typed fields for its back, play-stop and settings
 * images, ad container and three text labels under a LinearLayout root. Both inflate methods end
 * in bind, which finds each required child and throws a NullPointerException naming the first one
 * missing, or else builds the instance.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennelia.runtracker.R;

public final class ActivityRunInDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayout instead of a generic View.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set once by the constructor and never null on a built instance, since bind throws before
     * construction when a lookup fails.
     */
    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView imgPlayStop;

    @NonNull
    public final AppCompatImageView imgSetting;

    @NonNull
    public final RelativeLayout llAdView;

    @NonNull
    public final AppCompatTextView txtRunTimeDetail;

    @NonNull
    public final AppCompatTextView txtWalkTimeDetail;

    @NonNull
    public final AppCompatTextView txtWeekDayName;

    /**
     * Private, so instances come only from bind; the three AppCompatImageView parameters lead the
     * list, and their order must match bind's call or the images would be wired to the wrong
     * fields.
     */
    private ActivityRunInDetailBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgPlayStop,
            @NonNull AppCompatImageView imgSetting, @NonNull RelativeLayout llAdView,
            @NonNull AppCompatTextView txtRunTimeDetail, @NonNull AppCompatTextView txtWalkTimeDetail,
            @NonNull AppCompatTextView txtWeekDayName) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgPlayStop = imgPlayStop;
        this.imgSetting = imgSetting;
        this.llAdView = llAdView;
        this.txtRunTimeDetail = txtRunTimeDetail;
        this.txtWalkTimeDetail = txtWalkTimeDetail;
        this.txtWeekDayName = txtWeekDayName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRunInDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container and without attaching, leaving placement of getRoot() to
        // the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRunInDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the optional parent only shapes layout params; attaching happens
        // through addView, which requires a non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_run_in_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRunInDetailBinding bind(@NonNull View rootView) {
        // Each missing view breaks out of the block with its id set for the error message.
        int id;
        // The search runs from img_back to txt_weekDayName and stops at the first miss, so one
        // absent view hides any later ones from the error.
        missingId: {
            id = R.id.img_back;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_PlayStop;
            AppCompatImageView imgPlayStop = ViewBindings.findChildViewById(rootView, id);
            if (imgPlayStop == null) {
                break missingId;
            }

            id = R.id.img_setting;
            AppCompatImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
            if (imgSetting == null) {
                break missingId;
            }

            id = R.id.ll_AdView;
            RelativeLayout llAdView = ViewBindings.findChildViewById(rootView, id);
            if (llAdView == null) {
                break missingId;
            }

            id = R.id.txt_runTimeDetail;
            AppCompatTextView txtRunTimeDetail = ViewBindings.findChildViewById(rootView, id);
            if (txtRunTimeDetail == null) {
                break missingId;
            }

            id = R.id.txt_walkTimeDetail;
            AppCompatTextView txtWalkTimeDetail = ViewBindings.findChildViewById(rootView, id);
            if (txtWalkTimeDetail == null) {
                break missingId;
            }

            id = R.id.txt_weekDayName;
            AppCompatTextView txtWeekDayName = ViewBindings.findChildViewById(rootView, id);
            if (txtWeekDayName == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException despite
            // every child being present.
            return new ActivityRunInDetailBinding((LinearLayout) rootView, imgBack, imgPlayStop,
                    imgSetting, llAdView, txtRunTimeDetail, txtWalkTimeDetail, txtWeekDayName);
        }
        // The message carries the full resource name, e.g. "Missing required view with ID:
        // com.zennelia.runtracker:id/img_PlayStop".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
