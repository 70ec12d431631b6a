/*
 * Binds the activity_reminder layout to typed fields for its back button, ad container, reminder
 * rows, on-off switch and text labels under a LinearLayout root. The inflate methods build the
 * tree and pass it to bind, which callers may also call on a tree they inflated themselves. bind
 * looks up each required child in turn and either returns a complete instance or throws a
 * NullPointerException naming the first absent id.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennelia.runtracker.R;

public final class ActivityReminderBinding implements ViewBinding {
    /**
     * getRoot returns this as a LinearLayout, so callers can use LinearLayout methods on the root
     * directly.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView imgBack;

    /**
     * The ad container is a RelativeLayout even though the root is a LinearLayout; its id
     * ll_AdView is also looked up by other layouts' bindings, but each lookup is limited to the
     * tree passed to bind, so the shared id does not clash.
     */
    @NonNull
    public final RelativeLayout llAdView;

    @NonNull
    public final LinearLayout llEditGender;

    @NonNull
    public final LinearLayout llReminderDays;

    @NonNull
    public final LinearLayout llReminderTime;

    @NonNull
    public final SwitchCompat switchReminderOnOff;

    @NonNull
    public final AppCompatTextView txtSatedTimer;

    @NonNull
    public final AppCompatTextView txtSaveBtn;

    @NonNull
    public final AppCompatTextView txtSelectedDays;

    /**
     * Only bind calls this, passing views in the same order as the parameters; the run of three
     * AppCompatTextView parameters is where a mismatch would compile silently.
     */
    private ActivityReminderBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView imgBack, @NonNull RelativeLayout llAdView,
            @NonNull LinearLayout llEditGender, @NonNull LinearLayout llReminderDays,
            @NonNull LinearLayout llReminderTime, @NonNull SwitchCompat switchReminderOnOff,
            @NonNull AppCompatTextView txtSatedTimer, @NonNull AppCompatTextView txtSaveBtn,
            @NonNull AppCompatTextView txtSelectedDays) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.llAdView = llAdView;
        this.llEditGender = llEditGender;
        this.llReminderDays = llReminderDays;
        this.llReminderTime = llReminderTime;
        this.switchReminderOnOff = switchReminderOnOff;
        this.txtSatedTimer = txtSatedTimer;
        this.txtSaveBtn = txtSaveBtn;
        this.txtSelectedDays = txtSelectedDays;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached; the caller decides where getRoot() goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never done by inflate itself, because attachToRoot is false here; addView
        // below does it, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReminderBinding bind(@NonNull View rootView) {
        // Each missing view breaks out of the block with its id set for the error message.
        int id;
        // Lookups go from img_back to txt_SelectedDays, and the first one that returns null ends
        // the search, so only that id appears in the error.
        missingId: {
            id = R.id.img_back;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.ll_AdView;
            RelativeLayout llAdView = ViewBindings.findChildViewById(rootView, id);
            if (llAdView == null) {
                break missingId;
            }

            id = R.id.ll_EditGender;
            LinearLayout llEditGender = ViewBindings.findChildViewById(rootView, id);
            if (llEditGender == null) {
                break missingId;
            }

            id = R.id.ll_ReminderDays;
            LinearLayout llReminderDays = ViewBindings.findChildViewById(rootView, id);
            if (llReminderDays == null) {
                break missingId;
            }

            id = R.id.ll_ReminderTime;
            LinearLayout llReminderTime = ViewBindings.findChildViewById(rootView, id);
            if (llReminderTime == null) {
                break missingId;
            }

            id = R.id.switch_ReminderOnOff;
            // SwitchCompat comes from AppCompat; a plain platform Switch under this id would fail
            // the cast in this assignment rather than be reported as missing.
            SwitchCompat switchReminderOnOff = ViewBindings.findChildViewById(rootView, id);
            if (switchReminderOnOff == null) {
                break missingId;
            }

            id = R.id.txt_SatedTimer;
            AppCompatTextView txtSatedTimer = ViewBindings.findChildViewById(rootView, id);
            if (txtSatedTimer == null) {
                break missingId;
            }

            id = R.id.txt_SaveBtn;
            AppCompatTextView txtSaveBtn = ViewBindings.findChildViewById(rootView, id);
            if (txtSaveBtn == null) {
                break missingId;
            }

            id = R.id.txt_SelectedDays;
            AppCompatTextView txtSelectedDays = ViewBindings.findChildViewById(rootView, id);
            if (txtSelectedDays == null) {
                break missingId;
            }

            // Casting rootView assumes a LinearLayout root; another root type throws
            // ClassCastException after all children were found.
            return new ActivityReminderBinding((LinearLayout) rootView, imgBack, llAdView,
                    llEditGender, llReminderDays, llReminderTime, switchReminderOnOff, txtSatedTimer,
                    txtSaveBtn, txtSelectedDays);
        }
        // The resolved name has the form package:id/entry, for example
        // com.zennelia.runtracker:id/txt_SaveBtn, which is appended to the fixed prefix in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
