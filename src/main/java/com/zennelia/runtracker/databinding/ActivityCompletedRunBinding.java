/*
 * Binds the views of the activity_completed_run layout to typed final fields, so callers do not
 * need repeated findViewById calls. Callers either inflate the layout through an inflate overload,
 * which ends in bind, or pass an already inflated root straight to bind. bind looks up each
 * required child by id in a fixed order and calls the private constructor only when every lookup
 * succeeds, so a constructed binding never holds a null view. The root view is exposed twice: as
 * the private rootView returned by getRoot and as the public mainScrollView field.
 */
package com.zennelia.runtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennelia.runtracker.R;
import com.hsalf.smileyrating.SmileyRating;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the view tree
 * it was created for; inflating the layout again needs a new binding.
 */
public final class ActivityCompletedRunBinding implements ViewBinding {
    /**
     * Each public view field below is non-null after construction, because bind throws before it
     * reaches the constructor if any lookup returns null.
     */
    public final CardView cardDropDown;
    public final AppCompatEditText edtFeedbackText;
    public final AppCompatImageView imgClose;
    public final AppCompatImageView imgDropDownUp;
    public final AppCompatImageView imgShare;
    /**
     * This is a RelativeLayout, unlike the ll-prefixed LinearLayouts beside it; the XML element
     * type must match, or the assignment in bind fails with ClassCastException.
     */
    public final RelativeLayout llAdView;
    public final LinearLayout llMainRecord;
    public final LinearLayout llRecordCount;
    public final LinearLayout llShare;
    /**
     * Not found by id: bind casts the root view itself into this field, so it is the same object
     * that getRoot returns.
     */
    public final LinearLayout mainScrollView;
    /**
     * The widget type comes from the SmileyRating library; bind finds it under the id
     * smile_rating, not under a camel-case id like its neighbours.
     */
    public final SmileyRating smileRating;
    public final AppCompatTextView txtGood;
    public final AppCompatTextView txtLater;
    public final AppCompatTextView txtNotReally;
    public final AppCompatTextView txtSendFeedback;
    public final AppCompatTextView txtTotalCal;
    public final AppCompatTextView txtTotalDistance;
    public final AppCompatTextView txtTotalDuration;
    public final AppCompatTextView txtTotalMainDistance;
    public final AppCompatTextView txtTotalMainDuration;
    public final AppCompatTextView txtTotalMainKcal;
    public final AppCompatTextView txtTotalPace;
    public final AppCompatTextView txxTotalMainTopMile;
    /**
     * Kept private and reached through getRoot, which meets the ViewBinding contract with a
     * LinearLayout return type.
     */
    private final LinearLayout rootView;

    /**
     * Parameters arrive in the same order in which bind performs its lookups; the first and
     * eleventh arguments are the same root view.
     */
    private ActivityCompletedRunBinding(LinearLayout rootView, CardView cardDropDown, AppCompatEditText edtFeedbackText, AppCompatImageView imgClose, AppCompatImageView imgDropDownUp, AppCompatImageView imgShare, RelativeLayout llAdView, LinearLayout llMainRecord, LinearLayout llRecordCount, LinearLayout llShare, LinearLayout mainScrollView, SmileyRating smileRating, AppCompatTextView txtGood, AppCompatTextView txtLater, AppCompatTextView txtNotReally, AppCompatTextView txtSendFeedback, AppCompatTextView txtTotalCal, AppCompatTextView txtTotalDistance, AppCompatTextView txtTotalDuration, AppCompatTextView txtTotalMainDistance, AppCompatTextView txtTotalMainDuration, AppCompatTextView txtTotalMainKcal, AppCompatTextView txtTotalPace, AppCompatTextView txxTotalMainTopMile) {
        this.rootView = rootView;
        this.cardDropDown = cardDropDown;
        this.edtFeedbackText = edtFeedbackText;
        this.imgClose = imgClose;
        this.imgDropDownUp = imgDropDownUp;
        this.imgShare = imgShare;
        this.llAdView = llAdView;
        this.llMainRecord = llMainRecord;
        this.llRecordCount = llRecordCount;
        this.llShare = llShare;
        this.mainScrollView = mainScrollView;
        this.smileRating = smileRating;
        this.txtGood = txtGood;
        this.txtLater = txtLater;
        this.txtNotReally = txtNotReally;
        this.txtSendFeedback = txtSendFeedback;
        this.txtTotalCal = txtTotalCal;
        this.txtTotalDistance = txtTotalDistance;
        this.txtTotalDuration = txtTotalDuration;
        this.txtTotalMainDistance = txtTotalMainDistance;
        this.txtTotalMainDuration = txtTotalMainDuration;
        this.txtTotalMainKcal = txtTotalMainKcal;
        this.txtTotalPace = txtTotalPace;
        this.txxTotalMainTopMile = txxTotalMainTopMile;
    }

    /**
     * The covariant return type narrows ViewBinding's View to LinearLayout, so callers get the
     * root without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and attaches nothing; with a null parent the inflater cannot build
     * layout params for the root from the XML.
     */
    public static ActivityCompletedRunBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false for attaching, so the parent only supplies layout params. When
     * attachToParent is true, the root is added afterwards with addView, so parent must then be
     * non-null or addView throws a NullPointerException.
     */
    public static ActivityCompletedRunBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_completed_run, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a tree with a missing child id may already sit in
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout that holds every id below; each id is searched under the
     * root through ViewBindings.findChildViewById.
     */
    public static ActivityCompletedRunBinding bind(View rootView) {
        // id always names the lookup in progress, so when the chain falls through, the exception
        // reports the first missing view. For example, if imgShare is absent, id still holds
        // R.id.imgShare at the throw and the later ids are never tried.
        int id = R.id.cardDropDown;
        CardView cardDropDown = ViewBindings.findChildViewById(rootView, R.id.cardDropDown);
        if (cardDropDown != null) {
            id = R.id.edtFeedbackText;
            AppCompatEditText edtFeedbackText = ViewBindings.findChildViewById(rootView, R.id.edtFeedbackText);
            if (edtFeedbackText != null) {
                id = R.id.imgClose;
                AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, R.id.imgClose);
                if (imgClose != null) {
                    id = R.id.imgDropDownUp;
                    AppCompatImageView imgDropDownUp = ViewBindings.findChildViewById(rootView, R.id.imgDropDownUp);
                    if (imgDropDownUp != null) {
                        id = R.id.imgShare;
                        AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, R.id.imgShare);
                        if (imgShare != null) {
                            id = R.id.llAdView;
                            RelativeLayout llAdView = ViewBindings.findChildViewById(rootView, R.id.llAdView);
                            if (llAdView != null) {
                                id = R.id.llMainRecord;
                                LinearLayout llMainRecord = ViewBindings.findChildViewById(rootView, R.id.llMainRecord);
                                if (llMainRecord != null) {
                                    id = R.id.llRecordCount;
                                    LinearLayout llRecordCount = ViewBindings.findChildViewById(rootView, R.id.llRecordCount);
                                    if (llRecordCount != null) {
                                        id = R.id.llShare;
                                        LinearLayout llShare = ViewBindings.findChildViewById(rootView, R.id.llShare);
                                        if (llShare != null) {
                                            // The root is cast rather than searched, and id is not
                                            // reassigned for it. A root that is not a LinearLayout
                                            // fails here with ClassCastException instead of the
                                            // missing-view message.
                                            LinearLayout mainScrollView = (LinearLayout) rootView;
                                            id = R.id.smile_rating;
                                            SmileyRating smileRating = ViewBindings.findChildViewById(rootView, R.id.smile_rating);
                                            if (smileRating != null) {
                                                id = R.id.txtGood;
                                                AppCompatTextView txtGood = ViewBindings.findChildViewById(rootView, R.id.txtGood);
                                                if (txtGood != null) {
                                                    id = R.id.txtLater;
                                                    AppCompatTextView txtLater = ViewBindings.findChildViewById(rootView, R.id.txtLater);
                                                    if (txtLater != null) {
                                                        id = R.id.txtNotReally;
                                                        AppCompatTextView txtNotReally = ViewBindings.findChildViewById(rootView, R.id.txtNotReally);
                                                        if (txtNotReally != null) {
                                                            id = R.id.txtSendFeedback;
                                                            AppCompatTextView txtSendFeedback = ViewBindings.findChildViewById(rootView, R.id.txtSendFeedback);
                                                            if (txtSendFeedback != null) {
                                                                id = R.id.txtTotalCal;
                                                                AppCompatTextView txtTotalCal = ViewBindings.findChildViewById(rootView, R.id.txtTotalCal);
                                                                if (txtTotalCal != null) {
                                                                    id = R.id.txtTotalDistance;
                                                                    AppCompatTextView txtTotalDistance = ViewBindings.findChildViewById(rootView, R.id.txtTotalDistance);
                                                                    if (txtTotalDistance != null) {
                                                                        id = R.id.txtTotalDuration;
                                                                        AppCompatTextView txtTotalDuration = ViewBindings.findChildViewById(rootView, R.id.txtTotalDuration);
                                                                        if (txtTotalDuration != null) {
                                                                            id = R.id.txtTotalMainDistance;
                                                                            AppCompatTextView txtTotalMainDistance = ViewBindings.findChildViewById(rootView, R.id.txtTotalMainDistance);
                                                                            if (txtTotalMainDistance != null) {
                                                                                id = R.id.txtTotalMainDuration;
                                                                                AppCompatTextView txtTotalMainDuration = ViewBindings.findChildViewById(rootView, R.id.txtTotalMainDuration);
                                                                                if (txtTotalMainDuration != null) {
                                                                                    id = R.id.txtTotalMainKcal;
                                                                                    AppCompatTextView txtTotalMainKcal = ViewBindings.findChildViewById(rootView, R.id.txtTotalMainKcal);
                                                                                    if (txtTotalMainKcal != null) {
                                                                                        id = R.id.txtTotalPace;
                                                                                        AppCompatTextView txtTotalPace = ViewBindings.findChildViewById(rootView, R.id.txtTotalPace);
                                                                                        if (txtTotalPace != null) {
                                                                                            id = R.id.txxTotalMainTopMile;
                                                                                            AppCompatTextView txxTotalMainTopMile = ViewBindings.findChildViewById(rootView, R.id.txxTotalMainTopMile);
                                                                                            if (txxTotalMainTopMile != null) {
                                                                                                // Reached only when all twenty-two child lookups
                                                                                                // have succeeded; mainScrollView is passed both as
                                                                                                // the root and as its own field.
                                                                                                return new ActivityCompletedRunBinding(mainScrollView, cardDropDown, edtFeedbackText, imgClose, imgDropDownUp, imgShare, llAdView, llMainRecord, llRecordCount, llShare, mainScrollView, smileRating, txtGood, txtLater, txtNotReally, txtSendFeedback, txtTotalCal, txtTotalDistance, txtTotalDuration, txtTotalMainDistance, txtTotalMainDuration, txtTotalMainKcal, txtTotalPace, txxTotalMainTopMile);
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
            }
        }
        // Every failed check in the nested chain falls through to here; getResourceName turns the
        // numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
