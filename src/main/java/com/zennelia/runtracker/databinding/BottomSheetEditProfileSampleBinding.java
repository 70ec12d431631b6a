/*
 * Binds three views of the bottom_sheet_edit_profile_sample layout to public fields: an image
 * view, a NumberPicker and a text view. inflate inflates the layout without attaching it and
 * passes the root to bind. bind finds each ID in turn and throws NullPointerException naming the
 * first one missing, and the root must be a CoordinatorLayout for the final cast.
 */
package com.zennelia.runtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennelia.runtracker.R;

public final class BottomSheetEditProfileSampleBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatImageView imgBottomClose;

    @NonNull
    public final NumberPicker numberFt;

    @NonNull
    public final AppCompatTextView txtTitle;

    private BottomSheetEditProfileSampleBinding(@NonNull CoordinatorLayout rootView,
                                                @NonNull AppCompatImageView imgBottomClose, @NonNull NumberPicker numberFt,
                                                @NonNull AppCompatTextView txtTitle) {
        this.rootView = rootView;
        this.imgBottomClose = imgBottomClose;
        this.numberFt = numberFt;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetEditProfileSampleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetEditProfileSampleBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so bind receives the layout's own root. When
        // attachToParent is true, the root is added to parent afterwards, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_edit_profile_sample, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetEditProfileSampleBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. If the numberFt check breaks, for example, the message
        // names numberFt even though imgBottomClose was found.
        missingId:
        {
            id = R.id.imgBottomClose;
            AppCompatImageView imgBottomClose = ViewBindings.findChildViewById(rootView, id);
            if (imgBottomClose == null) {
                break missingId;
            }

            id = R.id.numberFt;
            NumberPicker numberFt = ViewBindings.findChildViewById(rootView, id);
            if (numberFt == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; a root of any type other than
            // CoordinatorLayout fails this cast with ClassCastException.
            return new BottomSheetEditProfileSampleBinding((CoordinatorLayout) rootView,
                    imgBottomClose, numberFt, txtTitle);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
