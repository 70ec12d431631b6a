/*
 * Binds the run tracking count screen's layout to typed view references. Either inflate overload
 * loads R.layout.activity_run_tracking_count and hands the root to bind. bind looks up forty child
 * views by id in a fixed order and passes them, with the root, to the private constructor. Each
 * result is checked before the next lookup, so a binding object exists only when all forty views
 * were found. The first id that finds nothing ends the search and raises a NullPointerException
 * naming that id's resource. A finished instance only exposes the stored references, and getRoot
 * returns the root view.
 */
package com.zennelia.runtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennelia.runtracker.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Instances are immutable once built: every field is final and set once by the constructor, so the
 * references stay tied to the one inflated view tree.
 */
public final class ActivityRunTrackingCountBinding implements ViewBinding {
    /**
     * The same View object that was passed to bind, kept private and reachable only through
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * One of two CircularProgressBar references; the other is unlockProgress, and each comes from
     * its own id lookup in bind.
     */
    @NonNull
    public final CircularProgressBar circularProgressBar;

    @NonNull
    public final LinearLayout imgCloseMap;

    @NonNull
    public final LinearLayout imgCurrentLocationMap;

    @NonNull
    public final AppCompatImageView imgLock;

    @NonNull
    public final LinearLayout imgLockMap;

    @NonNull
    public final AppCompatImageView imgMapVisible;

    @NonNull
    public final AppCompatImageView imgNextRunWalk;

    @NonNull
    public final AppCompatImageView imgPauseCount;

    @NonNull
    public final LinearLayout imgPauseMap;

    @NonNull
    public final AppCompatImageView imgPreviousRunWalk;

    @NonNull
    public final LinearLayout imgSatelliteMap;

    /**
     * Declared as a RelativeLayout rather than an image view, so callers get a container here; if
     * the layout's element at this id changes class, bind fails with ClassCastException at the
     * lookup.
     */
    @NonNull
    public final RelativeLayout imgUnlock;

    @NonNull
    public final LinearLayout llCountDownTimer;

    /**
     * Declared as a ScrollView, so code that needs it as a LinearLayout must go through its
     * children.
     */
    @NonNull
    public final ScrollView llCountingView;

    @NonNull
    public final LinearLayout llEnd;

    @NonNull
    public final RelativeLayout llLockVIew;

    @NonNull
    public final LinearLayout llMapTracking;

    @NonNull
    public final RelativeLayout llQuite;

    @NonNull
    public final LinearLayout llResume;

    @NonNull
    public final RelativeLayout llResumeEndView;

    @NonNull
    public final RelativeLayout relativeMain;

    /**
     * Only the reference is stored; nothing in this class sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvWorkoutStatus;

    @NonNull
    public final AppCompatTextView txt2Title;

    @NonNull
    public final AppCompatTextView txtCancel;

    @NonNull
    public final AppCompatTextView txtCountDownTimer;

    @NonNull
    public final AppCompatTextView txtDistanceOfRun;

    @NonNull
    public final AppCompatTextView txtDistanceOfRunFront;

    @NonNull
    public final AppCompatTextView txtDurationOfRun;

    @NonNull
    public final AppCompatTextView txtLongPress;

    @NonNull
    public final AppCompatTextView txtMapRunTime;

    @NonNull
    public final AppCompatTextView txtMapRunTitle;

    @NonNull
    public final AppCompatTextView txtQuite;

    @NonNull
    public final AppCompatTextView txtRunName;

    @NonNull
    public final AppCompatTextView txtTimeLeft;

    @NonNull
    public final AppCompatTextView txtTitle1;

    @NonNull
    public final AppCompatTextView txtTotalCal;

    @NonNull
    public final AppCompatTextView txtTotalMainTime;

    @NonNull
    public final AppCompatTextView txtTotalRun;

    @NonNull
    public final AppCompatTextView txtTotalTimeRunning;

    /**
     * Second CircularProgressBar, looked up last in bind, so its absence is reported only if all
     * thirty-nine earlier lookups succeeded.
     */
    @NonNull
    public final CircularProgressBar unlockProgress;

    /**
     * Private so that instances come only from bind, which has already checked every child view
     * argument for null. The constructor itself checks nothing and stores the forty-one references
     * as given.
     */
    private ActivityRunTrackingCountBinding(@NonNull RelativeLayout rootView,
            @NonNull CircularProgressBar circularProgressBar, @NonNull LinearLayout imgCloseMap,
            @NonNull LinearLayout imgCurrentLocationMap, @NonNull AppCompatImageView imgLock,
            @NonNull LinearLayout imgLockMap, @NonNull AppCompatImageView imgMapVisible,
            @NonNull AppCompatImageView imgNextRunWalk, @NonNull AppCompatImageView imgPauseCount,
            @NonNull LinearLayout imgPauseMap, @NonNull AppCompatImageView imgPreviousRunWalk,
            @NonNull LinearLayout imgSatelliteMap, @NonNull RelativeLayout imgUnlock,
            @NonNull LinearLayout llCountDownTimer, @NonNull ScrollView llCountingView,
            @NonNull LinearLayout llEnd, @NonNull RelativeLayout llLockVIew,
            @NonNull LinearLayout llMapTracking, @NonNull RelativeLayout llQuite,
            @NonNull LinearLayout llResume, @NonNull RelativeLayout llResumeEndView,
            @NonNull RelativeLayout relativeMain, @NonNull RecyclerView rvWorkoutStatus,
            @NonNull AppCompatTextView txt2Title, @NonNull AppCompatTextView txtCancel,
            @NonNull AppCompatTextView txtCountDownTimer, @NonNull AppCompatTextView txtDistanceOfRun,
            @NonNull AppCompatTextView txtDistanceOfRunFront, @NonNull AppCompatTextView txtDurationOfRun,
            @NonNull AppCompatTextView txtLongPress, @NonNull AppCompatTextView txtMapRunTime,
            @NonNull AppCompatTextView txtMapRunTitle, @NonNull AppCompatTextView txtQuite,
            @NonNull AppCompatTextView txtRunName, @NonNull AppCompatTextView txtTimeLeft,
            @NonNull AppCompatTextView txtTitle1, @NonNull AppCompatTextView txtTotalCal,
            @NonNull AppCompatTextView txtTotalMainTime, @NonNull AppCompatTextView txtTotalRun,
            @NonNull AppCompatTextView txtTotalTimeRunning,
            @NonNull CircularProgressBar unlockProgress) {
        this.rootView = rootView;
        this.circularProgressBar = circularProgressBar;
        this.imgCloseMap = imgCloseMap;
        this.imgCurrentLocationMap = imgCurrentLocationMap;
        this.imgLock = imgLock;
        this.imgLockMap = imgLockMap;
        this.imgMapVisible = imgMapVisible;
        this.imgNextRunWalk = imgNextRunWalk;
        this.imgPauseCount = imgPauseCount;
        this.imgPauseMap = imgPauseMap;
        this.imgPreviousRunWalk = imgPreviousRunWalk;
        this.imgSatelliteMap = imgSatelliteMap;
        this.imgUnlock = imgUnlock;
        this.llCountDownTimer = llCountDownTimer;
        this.llCountingView = llCountingView;
        this.llEnd = llEnd;
        this.llLockVIew = llLockVIew;
        this.llMapTracking = llMapTracking;
        this.llQuite = llQuite;
        this.llResume = llResume;
        this.llResumeEndView = llResumeEndView;
        this.relativeMain = relativeMain;
        this.rvWorkoutStatus = rvWorkoutStatus;
        this.txt2Title = txt2Title;
        this.txtCancel = txtCancel;
        this.txtCountDownTimer = txtCountDownTimer;
        this.txtDistanceOfRun = txtDistanceOfRun;
        this.txtDistanceOfRunFront = txtDistanceOfRunFront;
        this.txtDurationOfRun = txtDurationOfRun;
        this.txtLongPress = txtLongPress;
        this.txtMapRunTime = txtMapRunTime;
        this.txtMapRunTitle = txtMapRunTitle;
        this.txtQuite = txtQuite;
        this.txtRunName = txtRunName;
        this.txtTimeLeft = txtTimeLeft;
        this.txtTitle1 = txtTitle1;
        this.txtTotalCal = txtTotalCal;
        this.txtTotalMainTime = txtTotalMainTime;
        this.txtTotalRun = txtTotalRun;
        this.txtTotalTimeRunning = txtTotalTimeRunning;
        this.unlockProgress = unlockProgress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Covariant override of ViewBinding.getRoot that returns the root typed as RelativeLayout,
        // so callers need no cast.
        return rootView;
    }

    @NonNull
    public static ActivityRunTrackingCountBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent and no attaching. With a null parent, LayoutInflater ignores
        // the layout params of the root element, and the returned root stays detached until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRunTrackingCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching is requested. Here parent only
        // supplies layout params for the root, and the attaching itself is done by the addView
        // call below.
        View root = inflater.inflate(R.layout.activity_run_tracking_count, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the addView, so a missing view still throws after the root has already
        // been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityRunTrackingCountBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is assigned before each find, so when a find
        // returns null and control leaves the block, this variable names exactly the view that was
        // missing.
        int id;
        // Labeled block used as a single exit for failures: each null lookup breaks out to the
        // error path after the block. Only a run in which all forty lookups succeed reaches the
        // return inside it.
        missingId: {
            id = R.id.circularProgressBar;
            // findChildViewById returns a View typed to the local variable's type. If the layout's
            // view at this id has a different class, the implicit cast throws ClassCastException
            // rather than taking the missing-id path.
            CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (circularProgressBar == null) {
                break missingId;
            }

            id = R.id.imgCloseMap;
            LinearLayout imgCloseMap = ViewBindings.findChildViewById(rootView, id);
            if (imgCloseMap == null) {
                break missingId;
            }

            id = R.id.imgCurrentLocationMap;
            LinearLayout imgCurrentLocationMap = ViewBindings.findChildViewById(rootView, id);
            if (imgCurrentLocationMap == null) {
                break missingId;
            }

            // Lookups run strictly in this order, so only the earliest gap is reported. For
            // example, if both imgLock and txtCancel were absent, the error names imgLock, because
            // its lookup comes first.
            id = R.id.imgLock;
            AppCompatImageView imgLock = ViewBindings.findChildViewById(rootView, id);
            if (imgLock == null) {
                break missingId;
            }

            id = R.id.imgLockMap;
            LinearLayout imgLockMap = ViewBindings.findChildViewById(rootView, id);
            if (imgLockMap == null) {
                break missingId;
            }

            id = R.id.imgMapVisible;
            AppCompatImageView imgMapVisible = ViewBindings.findChildViewById(rootView, id);
            if (imgMapVisible == null) {
                break missingId;
            }

            id = R.id.imgNextRunWalk;
            AppCompatImageView imgNextRunWalk = ViewBindings.findChildViewById(rootView, id);
            if (imgNextRunWalk == null) {
                break missingId;
            }

            id = R.id.imgPauseCount;
            AppCompatImageView imgPauseCount = ViewBindings.findChildViewById(rootView, id);
            if (imgPauseCount == null) {
                break missingId;
            }

            id = R.id.imgPauseMap;
            LinearLayout imgPauseMap = ViewBindings.findChildViewById(rootView, id);
            if (imgPauseMap == null) {
                break missingId;
            }

            id = R.id.imgPreviousRunWalk;
            AppCompatImageView imgPreviousRunWalk = ViewBindings.findChildViewById(rootView, id);
            if (imgPreviousRunWalk == null) {
                break missingId;
            }

            id = R.id.imgSatelliteMap;
            LinearLayout imgSatelliteMap = ViewBindings.findChildViewById(rootView, id);
            if (imgSatelliteMap == null) {
                break missingId;
            }

            // Assigned to a RelativeLayout local, which matches the field type, not an image type.
            id = R.id.imgUnlock;
            RelativeLayout imgUnlock = ViewBindings.findChildViewById(rootView, id);
            if (imgUnlock == null) {
                break missingId;
            }

            id = R.id.llCountDownTimer;
            LinearLayout llCountDownTimer = ViewBindings.findChildViewById(rootView, id);
            if (llCountDownTimer == null) {
                break missingId;
            }

            // Assigned to a ScrollView local; a layout element of another class at this id fails
            // here with ClassCastException.
            id = R.id.llCountingView;
            ScrollView llCountingView = ViewBindings.findChildViewById(rootView, id);
            if (llCountingView == null) {
                break missingId;
            }

            id = R.id.llEnd;
            LinearLayout llEnd = ViewBindings.findChildViewById(rootView, id);
            if (llEnd == null) {
                break missingId;
            }

            id = R.id.llLockVIew;
            RelativeLayout llLockVIew = ViewBindings.findChildViewById(rootView, id);
            if (llLockVIew == null) {
                break missingId;
            }

            id = R.id.llMapTracking;
            LinearLayout llMapTracking = ViewBindings.findChildViewById(rootView, id);
            if (llMapTracking == null) {
                break missingId;
            }

            id = R.id.llQuite;
            RelativeLayout llQuite = ViewBindings.findChildViewById(rootView, id);
            if (llQuite == null) {
                break missingId;
            }

            id = R.id.llResume;
            LinearLayout llResume = ViewBindings.findChildViewById(rootView, id);
            if (llResume == null) {
                break missingId;
            }

            id = R.id.llResumeEndView;
            RelativeLayout llResumeEndView = ViewBindings.findChildViewById(rootView, id);
            if (llResumeEndView == null) {
                break missingId;
            }

            id = R.id.relativeMain;
            RelativeLayout relativeMain = ViewBindings.findChildViewById(rootView, id);
            if (relativeMain == null) {
                break missingId;
            }

            // Held as a RecyclerView, so the view at this id must be a RecyclerView or a subclass
            // of it.
            id = R.id.rvWorkoutStatus;
            RecyclerView rvWorkoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (rvWorkoutStatus == null) {
                break missingId;
            }

            id = R.id.txt2Title;
            AppCompatTextView txt2Title = ViewBindings.findChildViewById(rootView, id);
            if (txt2Title == null) {
                break missingId;
            }

            id = R.id.txtCancel;
            AppCompatTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
            if (txtCancel == null) {
                break missingId;
            }

            id = R.id.txtCountDownTimer;
            AppCompatTextView txtCountDownTimer = ViewBindings.findChildViewById(rootView, id);
            if (txtCountDownTimer == null) {
                break missingId;
            }

            id = R.id.txtDistanceOfRun;
            AppCompatTextView txtDistanceOfRun = ViewBindings.findChildViewById(rootView, id);
            if (txtDistanceOfRun == null) {
                break missingId;
            }

            id = R.id.txtDistanceOfRunFront;
            AppCompatTextView txtDistanceOfRunFront = ViewBindings.findChildViewById(rootView, id);
            if (txtDistanceOfRunFront == null) {
                break missingId;
            }

            id = R.id.txtDurationOfRun;
            AppCompatTextView txtDurationOfRun = ViewBindings.findChildViewById(rootView, id);
            if (txtDurationOfRun == null) {
                break missingId;
            }

            id = R.id.txtLongPress;
            AppCompatTextView txtLongPress = ViewBindings.findChildViewById(rootView, id);
            if (txtLongPress == null) {
                break missingId;
            }

            id = R.id.txtMapRunTime;
            AppCompatTextView txtMapRunTime = ViewBindings.findChildViewById(rootView, id);
            if (txtMapRunTime == null) {
                break missingId;
            }

            id = R.id.txtMapRunTitle;
            AppCompatTextView txtMapRunTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtMapRunTitle == null) {
                break missingId;
            }

            id = R.id.txtQuite;
            AppCompatTextView txtQuite = ViewBindings.findChildViewById(rootView, id);
            if (txtQuite == null) {
                break missingId;
            }

            id = R.id.txtRunName;
            AppCompatTextView txtRunName = ViewBindings.findChildViewById(rootView, id);
            if (txtRunName == null) {
                break missingId;
            }

            id = R.id.txtTimeLeft;
            AppCompatTextView txtTimeLeft = ViewBindings.findChildViewById(rootView, id);
            if (txtTimeLeft == null) {
                break missingId;
            }

            id = R.id.txtTitle1;
            AppCompatTextView txtTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle1 == null) {
                break missingId;
            }

            id = R.id.txtTotalCal;
            AppCompatTextView txtTotalCal = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalCal == null) {
                break missingId;
            }

            id = R.id.txtTotalMainTime;
            AppCompatTextView txtTotalMainTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalMainTime == null) {
                break missingId;
            }

            id = R.id.txtTotalRun;
            AppCompatTextView txtTotalRun = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalRun == null) {
                break missingId;
            }

            id = R.id.txtTotalTimeRunning;
            AppCompatTextView txtTotalTimeRunning = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalTimeRunning == null) {
                break missingId;
            }

            // Last of the forty lookups. Getting past this check means every local above is
            // non-null.
            id = R.id.unlockProgress;
            CircularProgressBar unlockProgress = ViewBindings.findChildViewById(rootView, id);
            if (unlockProgress == null) {
                break missingId;
            }

            // The cast to RelativeLayout is applied to rootView only after all lookups pass. A
            // root of another type therefore gets through every id check and then fails here with
            // ClassCastException.
            return new ActivityRunTrackingCountBinding((RelativeLayout) rootView, circularProgressBar,
                    imgCloseMap, imgCurrentLocationMap, imgLock, imgLockMap, imgMapVisible,
                    imgNextRunWalk, imgPauseCount, imgPauseMap, imgPreviousRunWalk, imgSatelliteMap,
                    imgUnlock, llCountDownTimer, llCountingView, llEnd, llLockVIew, llMapTracking,
                    llQuite, llResume, llResumeEndView, relativeMain, rvWorkoutStatus, txt2Title,
                    txtCancel, txtCountDownTimer, txtDistanceOfRun, txtDistanceOfRunFront,
                    txtDurationOfRun, txtLongPress, txtMapRunTime, txtMapRunTitle, txtQuite,
                    txtRunName, txtTimeLeft, txtTitle1, txtTotalCal, txtTotalMainTime, txtTotalRun,
                    txtTotalTimeRunning, unlockProgress);
        }
        // Reached only through a break. getResourceName turns the numeric id left in id into its
        // package:type/entry resource name, so a missing txtCancel is reported by name rather than
        // as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure surfaces as a NullPointerException, so a caller that wants to handle a missing
        // view must catch that type. No partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
