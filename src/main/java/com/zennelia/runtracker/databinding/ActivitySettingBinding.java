/*
 * Binds the settings layout: inflate loads R.layout.activity_setting and passes its root to bind.
 * bind looks up imgBack, llEditProfile and seekBarLuminosite by id, in that order, and builds the
 * binding only if all three are found. The first id that finds nothing is converted to its
 * resource name and thrown as a NullPointerException. The root must be a ScrollView for the final
 * cast to pass.
 */
package com.zennelia.runtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennelia.runtracker.R;

public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final LinearLayout llEditProfile;

    @NonNull
    public final SeekBar seekBarLuminosite;

    private ActivitySettingBinding(@NonNull ScrollView rootView, @NonNull AppCompatImageView imgBack,
            @NonNull LinearLayout llEditProfile, @NonNull SeekBar seekBarLuminosite) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.llEditProfile = llEditProfile;
        this.seekBarLuminosite = seekBarLuminosite;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent used only for layout params; attaching happens in the
        // addView call below, which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imgBack;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.llEditProfile;
            LinearLayout llEditProfile = ViewBindings.findChildViewById(rootView, id);
            if (llEditProfile == null) {
                break missingId;
            }

            // The id constant is R.id.seekBar_luminosite, spelled differently from the field it
            // fills, so search the layout for this form.
            id = R.id.seekBar_luminosite;
            SeekBar seekBarLuminosite = ViewBindings.findChildViewById(rootView, id);
            if (seekBarLuminosite == null) {
                break missingId;
            }

            // The ScrollView cast runs only after all three lookups succeed; a root of another
            // type fails here with ClassCastException.
            return new ActivitySettingBinding((ScrollView) rootView, imgBack, llEditProfile,
                    seekBarLuminosite);
        }
        // Reached only through a break, with id still holding the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
