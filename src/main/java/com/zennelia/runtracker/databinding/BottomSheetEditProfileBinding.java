/*
 * Binds the views of the bottom_sheet_edit_profile layout to typed final fields, so callers can
 * reach its checkboxes, number pickers, list and text views without repeated lookups. Callers get
 * an instance from inflate, which inflates the layout and passes its root to bind, or they call
 * bind on a root inflated elsewhere. bind looks up each required ID under the root in a fixed
 * order and throws NullPointerException naming the first ID it cannot find, so a returned instance
 * has every field set. The root must be a CoordinatorLayout, because bind casts it to that class.
 */
package com.zennelia.runtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennelia.runtracker.R;

public final class BottomSheetEditProfileBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot; it is typed as
     * CoordinatorLayout because bind casts the root to that class before storing it.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * First of seven AppCompatCheckBox fields, one per day name. bind requires all seven, so code
     * that reads them can rely on each being present; like every field here, it is set once in the
     * constructor and never reassigned.
     */
    @NonNull
    public final AppCompatCheckBox checkboxFriday;

    @NonNull
    public final AppCompatCheckBox checkboxMonday;

    @NonNull
    public final AppCompatCheckBox checkboxSaturday;

    @NonNull
    public final AppCompatCheckBox checkboxSunday;

    @NonNull
    public final AppCompatCheckBox checkboxThursday;

    @NonNull
    public final AppCompatCheckBox checkboxTuesday;

    @NonNull
    public final AppCompatCheckBox checkboxWednesday;

    /**
     * Holds the edit text widget itself rather than a copy of its text, so reading it gives
     * whatever the widget currently shows.
     */
    @NonNull
    public final AppCompatEditText edtFindLang;

    @NonNull
    public final AppCompatImageView imgBottomClose;

    /**
     * First of ten LinearLayout fields, running from llBottomGender to llBottomWeight; bind looks
     * them up in the same alphabetical order in which they are declared.
     */
    @NonNull
    public final LinearLayout llBottomGender;

    @NonNull
    public final LinearLayout llBottomLanguage;

    @NonNull
    public final LinearLayout llBottomMetric;

    @NonNull
    public final LinearLayout llBottomReminder;

    @NonNull
    public final LinearLayout llBottomStepGoal;

    @NonNull
    public final LinearLayout llBottomStepLength;

    @NonNull
    public final LinearLayout llBottomStepLengthAutomatically;

    @NonNull
    public final LinearLayout llBottomStepLengthManual;

    @NonNull
    public final LinearLayout llBottomStepLengthWeight;

    @NonNull
    public final LinearLayout llBottomWeight;

    /**
     * First of eight NumberPicker fields. bind sets no minimum, maximum or displayed values on any
     * of them, so those come from the layout or from the code that uses the binding.
     */
    @NonNull
    public final NumberPicker numberCm;

    @NonNull
    public final NumberPicker numberFt;

    @NonNull
    public final NumberPicker numberFtInchCmText;

    @NonNull
    public final NumberPicker numberInch;

    @NonNull
    public final NumberPicker numberKgLbFirst;

    @NonNull
    public final NumberPicker numberKgLbSecond;

    @NonNull
    public final NumberPicker numberKgLbText;

    @NonNull
    public final NumberPicker numberStepsGoal;

    /**
     * bind attaches no adapter to this RecyclerView, so it shows items only after a caller sets
     * one.
     */
    @NonNull
    public final RecyclerView rvLanguage;

    /**
     * First of twelve AppCompatTextView fields, ending with txtWeightOkay. They are the last views
     * bind resolves, so a missing one is reported only after every earlier lookup has succeeded.
     */
    @NonNull
    public final AppCompatTextView txtCancelStepGoal;

    @NonNull
    public final AppCompatTextView txtCancelStepLength;

    @NonNull
    public final AppCompatTextView txtGenderFemale;

    @NonNull
    public final AppCompatTextView txtGenderMale;

    @NonNull
    public final AppCompatTextView txtMetricKgCm;

    @NonNull
    public final AppCompatTextView txtMetricLbsFt;

    @NonNull
    public final AppCompatTextView txtOkayStepGoal;

    @NonNull
    public final AppCompatTextView txtOkayStepLength;

    @NonNull
    public final AppCompatTextView txtStepLengthFtInCm;

    @NonNull
    public final AppCompatTextView txtTitle;

    @NonNull
    public final AppCompatTextView txtWeightCancel;

    @NonNull
    public final AppCompatTextView txtWeightOkay;

    /**
     * Private, so bind is the only way to build an instance. The arguments arrive in field order
     * and are stored without checks, because bind has already rejected every null.
     */
    private BottomSheetEditProfileBinding(@NonNull CoordinatorLayout rootView,
                                          @NonNull AppCompatCheckBox checkboxFriday, @NonNull AppCompatCheckBox checkboxMonday,
                                          @NonNull AppCompatCheckBox checkboxSaturday, @NonNull AppCompatCheckBox checkboxSunday,
                                          @NonNull AppCompatCheckBox checkboxThursday, @NonNull AppCompatCheckBox checkboxTuesday,
                                          @NonNull AppCompatCheckBox checkboxWednesday, @NonNull AppCompatEditText edtFindLang,
                                          @NonNull AppCompatImageView imgBottomClose, @NonNull LinearLayout llBottomGender,
                                          @NonNull LinearLayout llBottomLanguage, @NonNull LinearLayout llBottomMetric,
                                          @NonNull LinearLayout llBottomReminder, @NonNull LinearLayout llBottomStepGoal,
                                          @NonNull LinearLayout llBottomStepLength, @NonNull LinearLayout llBottomStepLengthAutomatically,
                                          @NonNull LinearLayout llBottomStepLengthManual, @NonNull LinearLayout llBottomStepLengthWeight,
                                          @NonNull LinearLayout llBottomWeight, @NonNull NumberPicker numberCm,
                                          @NonNull NumberPicker numberFt, @NonNull NumberPicker numberFtInchCmText,
                                          @NonNull NumberPicker numberInch, @NonNull NumberPicker numberKgLbFirst,
                                          @NonNull NumberPicker numberKgLbSecond, @NonNull NumberPicker numberKgLbText,
                                          @NonNull NumberPicker numberStepsGoal, @NonNull RecyclerView rvLanguage,
                                          @NonNull AppCompatTextView txtCancelStepGoal, @NonNull AppCompatTextView txtCancelStepLength,
                                          @NonNull AppCompatTextView txtGenderFemale, @NonNull AppCompatTextView txtGenderMale,
                                          @NonNull AppCompatTextView txtMetricKgCm, @NonNull AppCompatTextView txtMetricLbsFt,
                                          @NonNull AppCompatTextView txtOkayStepGoal, @NonNull AppCompatTextView txtOkayStepLength,
                                          @NonNull AppCompatTextView txtStepLengthFtInCm, @NonNull AppCompatTextView txtTitle,
                                          @NonNull AppCompatTextView txtWeightCancel, @NonNull AppCompatTextView txtWeightOkay) {
        // Each parameter goes into the field of the same name. Many parameters share a type, so
        // swapping two of them in the call from bind would still compile but would bind the wrong
        // view.
        this.rootView = rootView;
        this.checkboxFriday = checkboxFriday;
        this.checkboxMonday = checkboxMonday;
        this.checkboxSaturday = checkboxSaturday;
        this.checkboxSunday = checkboxSunday;
        this.checkboxThursday = checkboxThursday;
        this.checkboxTuesday = checkboxTuesday;
        this.checkboxWednesday = checkboxWednesday;
        this.edtFindLang = edtFindLang;
        this.imgBottomClose = imgBottomClose;
        this.llBottomGender = llBottomGender;
        this.llBottomLanguage = llBottomLanguage;
        this.llBottomMetric = llBottomMetric;
        this.llBottomReminder = llBottomReminder;
        this.llBottomStepGoal = llBottomStepGoal;
        this.llBottomStepLength = llBottomStepLength;
        this.llBottomStepLengthAutomatically = llBottomStepLengthAutomatically;
        this.llBottomStepLengthManual = llBottomStepLengthManual;
        this.llBottomStepLengthWeight = llBottomStepLengthWeight;
        this.llBottomWeight = llBottomWeight;
        this.numberCm = numberCm;
        this.numberFt = numberFt;
        this.numberFtInchCmText = numberFtInchCmText;
        this.numberInch = numberInch;
        this.numberKgLbFirst = numberKgLbFirst;
        this.numberKgLbSecond = numberKgLbSecond;
        this.numberKgLbText = numberKgLbText;
        this.numberStepsGoal = numberStepsGoal;
        this.rvLanguage = rvLanguage;
        this.txtCancelStepGoal = txtCancelStepGoal;
        this.txtCancelStepLength = txtCancelStepLength;
        this.txtGenderFemale = txtGenderFemale;
        this.txtGenderMale = txtGenderMale;
        this.txtMetricKgCm = txtMetricKgCm;
        this.txtMetricLbsFt = txtMetricLbsFt;
        this.txtOkayStepGoal = txtOkayStepGoal;
        this.txtOkayStepLength = txtOkayStepLength;
        this.txtStepLengthFtInCm = txtStepLengthFtInCm;
        this.txtTitle = txtTitle;
        this.txtWeightCancel = txtWeightCancel;
        this.txtWeightOkay = txtWeightOkay;
    }

    /**
     * Returns the same root that was passed to bind, the view the caller displays; every other
     * field is a view found under it.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for the three-argument form with no parent and no attaching, which leaves the root
     * unattached for the caller to place, for example in a dialog.
     */
    @NonNull
    public static BottomSheetEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetEditProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view below means bind receives the inflated root. With
        // true, LayoutInflater would return the parent instead, and bind would search and cast the
        // wrong view.
        View root = inflater.inflate(R.layout.bottom_sheet_edit_profile, parent, false);
        // When attachToParent is true and parent is null, the call to parent.addView throws
        // NullPointerException, so callers that attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves every required view under rootView, whether the root was inflated by inflate or
     * elsewhere.
     */
    @NonNull
    public static BottomSheetEditProfileBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so after a break it names the view
        // that was not found.
        int id;
        // Each failed lookup breaks out of this labelled block, skipping the constructor and
        // falling through to the throw. The block ends only by return or by break.
        missingId:
        {
            // Lookups run in alphabetical order of field name. For example, if checkboxFriday is
            // present but checkboxMonday is absent, the first check passes, id becomes
            // R.id.checkboxMonday, the second check breaks, and the exception names that resource.
            id = R.id.checkboxFriday;
            // findChildViewById searches the views under rootView and returns null when none has
            // the ID. Its result type is inferred from the variable, so a view of another class
            // under this ID fails with ClassCastException instead of the missing-view error.
            AppCompatCheckBox checkboxFriday = ViewBindings.findChildViewById(rootView, id);
            if (checkboxFriday == null) {
                break missingId;
            }

            id = R.id.checkboxMonday;
            AppCompatCheckBox checkboxMonday = ViewBindings.findChildViewById(rootView, id);
            if (checkboxMonday == null) {
                break missingId;
            }

            id = R.id.checkboxSaturday;
            AppCompatCheckBox checkboxSaturday = ViewBindings.findChildViewById(rootView, id);
            if (checkboxSaturday == null) {
                break missingId;
            }

            id = R.id.checkboxSunday;
            AppCompatCheckBox checkboxSunday = ViewBindings.findChildViewById(rootView, id);
            if (checkboxSunday == null) {
                break missingId;
            }

            id = R.id.checkboxThursday;
            AppCompatCheckBox checkboxThursday = ViewBindings.findChildViewById(rootView, id);
            if (checkboxThursday == null) {
                break missingId;
            }

            id = R.id.checkboxTuesday;
            AppCompatCheckBox checkboxTuesday = ViewBindings.findChildViewById(rootView, id);
            if (checkboxTuesday == null) {
                break missingId;
            }

            id = R.id.checkboxWednesday;
            AppCompatCheckBox checkboxWednesday = ViewBindings.findChildViewById(rootView, id);
            if (checkboxWednesday == null) {
                break missingId;
            }

            // From here on, each lookup repeats the same find, check and break steps; only the ID
            // and the expected view class change.
            id = R.id.edtFindLang;
            AppCompatEditText edtFindLang = ViewBindings.findChildViewById(rootView, id);
            if (edtFindLang == null) {
                break missingId;
            }

            id = R.id.imgBottomClose;
            AppCompatImageView imgBottomClose = ViewBindings.findChildViewById(rootView, id);
            if (imgBottomClose == null) {
                break missingId;
            }

            id = R.id.llBottomGender;
            LinearLayout llBottomGender = ViewBindings.findChildViewById(rootView, id);
            if (llBottomGender == null) {
                break missingId;
            }

            id = R.id.llBottomLanguage;
            LinearLayout llBottomLanguage = ViewBindings.findChildViewById(rootView, id);
            if (llBottomLanguage == null) {
                break missingId;
            }

            id = R.id.llBottomMetric;
            LinearLayout llBottomMetric = ViewBindings.findChildViewById(rootView, id);
            if (llBottomMetric == null) {
                break missingId;
            }

            id = R.id.llBottomReminder;
            LinearLayout llBottomReminder = ViewBindings.findChildViewById(rootView, id);
            if (llBottomReminder == null) {
                break missingId;
            }

            id = R.id.llBottomStepGoal;
            LinearLayout llBottomStepGoal = ViewBindings.findChildViewById(rootView, id);
            if (llBottomStepGoal == null) {
                break missingId;
            }

            id = R.id.llBottomStepLength;
            LinearLayout llBottomStepLength = ViewBindings.findChildViewById(rootView, id);
            if (llBottomStepLength == null) {
                break missingId;
            }

            id = R.id.llBottomStepLengthAutomatically;
            LinearLayout llBottomStepLengthAutomatically = ViewBindings.findChildViewById(rootView, id);
            if (llBottomStepLengthAutomatically == null) {
                break missingId;
            }

            id = R.id.llBottomStepLengthManual;
            LinearLayout llBottomStepLengthManual = ViewBindings.findChildViewById(rootView, id);
            if (llBottomStepLengthManual == null) {
                break missingId;
            }

            id = R.id.llBottomStepLengthWeight;
            LinearLayout llBottomStepLengthWeight = ViewBindings.findChildViewById(rootView, id);
            if (llBottomStepLengthWeight == null) {
                break missingId;
            }

            id = R.id.llBottomWeight;
            LinearLayout llBottomWeight = ViewBindings.findChildViewById(rootView, id);
            if (llBottomWeight == null) {
                break missingId;
            }

            id = R.id.numberCm;
            NumberPicker numberCm = ViewBindings.findChildViewById(rootView, id);
            if (numberCm == null) {
                break missingId;
            }

            id = R.id.numberFt;
            NumberPicker numberFt = ViewBindings.findChildViewById(rootView, id);
            if (numberFt == null) {
                break missingId;
            }

            id = R.id.numberFtInchCmText;
            NumberPicker numberFtInchCmText = ViewBindings.findChildViewById(rootView, id);
            if (numberFtInchCmText == null) {
                break missingId;
            }

            id = R.id.numberInch;
            NumberPicker numberInch = ViewBindings.findChildViewById(rootView, id);
            if (numberInch == null) {
                break missingId;
            }

            id = R.id.numberKgLbFirst;
            NumberPicker numberKgLbFirst = ViewBindings.findChildViewById(rootView, id);
            if (numberKgLbFirst == null) {
                break missingId;
            }

            id = R.id.numberKgLbSecond;
            NumberPicker numberKgLbSecond = ViewBindings.findChildViewById(rootView, id);
            if (numberKgLbSecond == null) {
                break missingId;
            }

            id = R.id.numberKgLbText;
            NumberPicker numberKgLbText = ViewBindings.findChildViewById(rootView, id);
            if (numberKgLbText == null) {
                break missingId;
            }

            id = R.id.numberStepsGoal;
            NumberPicker numberStepsGoal = ViewBindings.findChildViewById(rootView, id);
            if (numberStepsGoal == null) {
                break missingId;
            }

            // As with every lookup, this finds the RecyclerView but does not configure it.
            id = R.id.rvLanguage;
            RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rvLanguage == null) {
                break missingId;
            }

            id = R.id.txtCancelStepGoal;
            AppCompatTextView txtCancelStepGoal = ViewBindings.findChildViewById(rootView, id);
            if (txtCancelStepGoal == null) {
                break missingId;
            }

            id = R.id.txtCancelStepLength;
            AppCompatTextView txtCancelStepLength = ViewBindings.findChildViewById(rootView, id);
            if (txtCancelStepLength == null) {
                break missingId;
            }

            id = R.id.txtGenderFemale;
            AppCompatTextView txtGenderFemale = ViewBindings.findChildViewById(rootView, id);
            if (txtGenderFemale == null) {
                break missingId;
            }

            id = R.id.txtGenderMale;
            AppCompatTextView txtGenderMale = ViewBindings.findChildViewById(rootView, id);
            if (txtGenderMale == null) {
                break missingId;
            }

            id = R.id.txtMetricKgCm;
            AppCompatTextView txtMetricKgCm = ViewBindings.findChildViewById(rootView, id);
            if (txtMetricKgCm == null) {
                break missingId;
            }

            id = R.id.txtMetricLbsFt;
            AppCompatTextView txtMetricLbsFt = ViewBindings.findChildViewById(rootView, id);
            if (txtMetricLbsFt == null) {
                break missingId;
            }

            id = R.id.txtOkayStepGoal;
            AppCompatTextView txtOkayStepGoal = ViewBindings.findChildViewById(rootView, id);
            if (txtOkayStepGoal == null) {
                break missingId;
            }

            id = R.id.txtOkayStepLength;
            AppCompatTextView txtOkayStepLength = ViewBindings.findChildViewById(rootView, id);
            if (txtOkayStepLength == null) {
                break missingId;
            }

            id = R.id.txtStepLengthFtInCm;
            AppCompatTextView txtStepLengthFtInCm = ViewBindings.findChildViewById(rootView, id);
            if (txtStepLengthFtInCm == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txtWeightCancel;
            AppCompatTextView txtWeightCancel = ViewBindings.findChildViewById(rootView, id);
            if (txtWeightCancel == null) {
                break missingId;
            }

            id = R.id.txtWeightOkay;
            AppCompatTextView txtWeightOkay = ViewBindings.findChildViewById(rootView, id);
            if (txtWeightOkay == null) {
                break missingId;
            }

            // Reached only when all lookups have succeeded. The cast assumes the layout's root is
            // a CoordinatorLayout and throws ClassCastException for any other root type, for
            // instance if a child view is passed to bind.
            return new BottomSheetEditProfileBinding((CoordinatorLayout) rootView, checkboxFriday,
                    checkboxMonday, checkboxSaturday, checkboxSunday, checkboxThursday, checkboxTuesday,
                    checkboxWednesday, edtFindLang, imgBottomClose, llBottomGender, llBottomLanguage,
                    llBottomMetric, llBottomReminder, llBottomStepGoal, llBottomStepLength,
                    llBottomStepLengthAutomatically, llBottomStepLengthManual, llBottomStepLengthWeight,
                    llBottomWeight, numberCm, numberFt, numberFtInchCmText, numberInch, numberKgLbFirst,
                    numberKgLbSecond, numberKgLbText, numberStepsGoal, rvLanguage, txtCancelStepGoal,
                    txtCancelStepLength, txtGenderFemale, txtGenderMale, txtMetricKgCm, txtMetricLbsFt,
                    txtOkayStepGoal, txtOkayStepLength, txtStepLengthFtInCm, txtTitle, txtWeightCancel,
                    txtWeightOkay);
        }
        // getResourceName turns the numeric ID back into its full resource name, so the message
        // names the view rather than a raw integer.
        String name = rootView.getResources().getResourceName(id);
        // Nothing here catches this exception, so it propagates out of bind, and out of inflate as
        // well, to the caller.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
