/*
 * Holds typed references to the views of the activity_edit_profile layout. The inflate overloads
 * create the view tree and hand it to bind. bind fetches ten required children by id in a fixed
 * order and throws on the first one that is missing. Only after that is the private constructor
 * called, so every public field is non-null. The root must itself be a LinearLayout, and getRoot
 * returns it.
 */
package com.zennelia.runtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennelia.runtracker.R;

/**
 * Fields are final and set once, so a binding belongs to exactly one inflated tree.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
    public final AppCompatImageView imgBack;
    /**
     * This is a RelativeLayout, unlike the LinearLayout rows beside it; the XML element type must
     * match, or bind fails with ClassCastException.
     */
    public final RelativeLayout llAdView;
    public final LinearLayout llEditGender;
    public final LinearLayout llEditMetric;
    public final LinearLayout llEditStepLength;
    public final LinearLayout llEditWeight;
    public final AppCompatTextView txtGender;
    public final AppCompatTextView txtProfileMetric;
    public final AppCompatTextView txtProfileStepLength;
    public final AppCompatTextView txtProfileWeight;
    /**
     * Not looked up by id: bind casts the view it was given and stores it here.
     */
    private final LinearLayout rootView;

    private ActivityEditProfileBinding(LinearLayout rootView, AppCompatImageView imgBack, RelativeLayout llAdView, LinearLayout llEditGender, LinearLayout llEditMetric, LinearLayout llEditStepLength, LinearLayout llEditWeight, AppCompatTextView txtGender, AppCompatTextView txtProfileMetric, AppCompatTextView txtProfileStepLength, AppCompatTextView txtProfileWeight) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.llAdView = llAdView;
        this.llEditGender = llEditGender;
        this.llEditMetric = llEditMetric;
        this.llEditStepLength = llEditStepLength;
        this.llEditWeight = llEditWeight;
        this.txtGender = txtGender;
        this.txtProfileMetric = txtProfileMetric;
        this.txtProfileStepLength = txtProfileStepLength;
        this.txtProfileWeight = txtProfileWeight;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, nothing is attached, and the root's XML layout params have no parent to
     * resolve against.
     */
    public static ActivityEditProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the root itself. A true attachToParent triggers a manual
     * addView, which needs a non-null parent or throws NullPointerException.
     */
    public static ActivityEditProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so a tree with a missing id can already be inside parent
        // when the exception is thrown.
        return bind(root);
    }

    /**
     * Accepts any root, including one inflated elsewhere. id tracks the current lookup so that the
     * error names the first absent view; for example, if llEditWeight is missing, the message
     * reports R.id.llEditWeight and the text views are never searched.
     */
    public static ActivityEditProfileBinding bind(View rootView) {
        int id = R.id.imgBack;
        AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, R.id.imgBack);
        if (imgBack != null) {
            id = R.id.llAdView;
            RelativeLayout llAdView = ViewBindings.findChildViewById(rootView, R.id.llAdView);
            if (llAdView != null) {
                id = R.id.llEditGender;
                LinearLayout llEditGender = ViewBindings.findChildViewById(rootView, R.id.llEditGender);
                if (llEditGender != null) {
                    id = R.id.llEditMetric;
                    LinearLayout llEditMetric = ViewBindings.findChildViewById(rootView, R.id.llEditMetric);
                    if (llEditMetric != null) {
                        id = R.id.llEditStepLength;
                        LinearLayout llEditStepLength = ViewBindings.findChildViewById(rootView, R.id.llEditStepLength);
                        if (llEditStepLength != null) {
                            id = R.id.llEditWeight;
                            LinearLayout llEditWeight = ViewBindings.findChildViewById(rootView, R.id.llEditWeight);
                            if (llEditWeight != null) {
                                id = R.id.txtGender;
                                AppCompatTextView txtGender = ViewBindings.findChildViewById(rootView, R.id.txtGender);
                                if (txtGender != null) {
                                    id = R.id.txtProfileMetric;
                                    AppCompatTextView txtProfileMetric = ViewBindings.findChildViewById(rootView, R.id.txtProfileMetric);
                                    if (txtProfileMetric != null) {
                                        id = R.id.txtProfileStepLength;
                                        AppCompatTextView txtProfileStepLength = ViewBindings.findChildViewById(rootView, R.id.txtProfileStepLength);
                                        if (txtProfileStepLength != null) {
                                            id = R.id.txtProfileWeight;
                                            AppCompatTextView txtProfileWeight = ViewBindings.findChildViewById(rootView, R.id.txtProfileWeight);
                                            if (txtProfileWeight != null) {
                                                // The cast is the last step, so a root that has all
                                                // ten children but is not a LinearLayout throws
                                                // ClassCastException rather than the missing-view
                                                // error.
                                                return new ActivityEditProfileBinding((LinearLayout) rootView, imgBack, llAdView, llEditGender, llEditMetric, llEditStepLength, llEditWeight, txtGender, txtProfileMetric, txtProfileStepLength, txtProfileWeight);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check in the chain above; getResourceName converts id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
