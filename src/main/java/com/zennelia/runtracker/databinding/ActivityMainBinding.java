/*
 * Gives typed access to the views of the activity_main layout, so callers use fields instead of
 * repeated id lookups. Both inflate methods build the view tree and pass it to bind. A caller may
 * also pass an already inflated tree to bind directly. bind finds each required child, throws a
 * NullPointerException naming the first id it cannot find, and otherwise passes all of them to the
 * private constructor. Every reference is final, so the object keeps the views found at bind time.
 */
package com.zennelia.runtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zennelia.runtracker.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Private and read through getRoot, whose return type is narrowed from View to RelativeLayout
     * so callers get the root's real type without a cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is a child found by id in bind, and none can be null, because bind throws
     * before construction if any lookup fails.
     */
    @NonNull
    public final FrameLayout containerFrameLayout;

    @NonNull
    public final AppCompatImageView imgBottomHome;

    @NonNull
    public final AppCompatImageView imgBottomMe;

    @NonNull
    public final AppCompatImageView imgBottomReport;

    @NonNull
    public final RelativeLayout llAdView;

    @NonNull
    public final LinearLayout llBottomBar;

    @NonNull
    public final LinearLayout llBottomHome;

    @NonNull
    public final LinearLayout llBottomMe;

    @NonNull
    public final LinearLayout llBottomReport;

    @NonNull
    public final AppCompatTextView txtBottomHome;

    @NonNull
    public final AppCompatTextView txtBottomMe;

    @NonNull
    public final AppCompatTextView txtBottomReport;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so bind is the only way to build an instance. The argument order must match the
     * call in bind: several parameters share a type, so a swap such as imgBottomHome with
     * imgBottomMe would compile but wire the wrong view.
     */
    private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout containerFrameLayout,
            @NonNull AppCompatImageView imgBottomHome, @NonNull AppCompatImageView imgBottomMe,
            @NonNull AppCompatImageView imgBottomReport, @NonNull RelativeLayout llAdView,
            @NonNull LinearLayout llBottomBar, @NonNull LinearLayout llBottomHome,
            @NonNull LinearLayout llBottomMe, @NonNull LinearLayout llBottomReport,
            @NonNull AppCompatTextView txtBottomHome, @NonNull AppCompatTextView txtBottomMe,
            @NonNull AppCompatTextView txtBottomReport, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.containerFrameLayout = containerFrameLayout;
        this.imgBottomHome = imgBottomHome;
        this.imgBottomMe = imgBottomMe;
        this.imgBottomReport = imgBottomReport;
        this.llAdView = llAdView;
        this.llBottomBar = llBottomBar;
        this.llBottomHome = llBottomHome;
        this.llBottomMe = llBottomMe;
        this.llBottomReport = llBottomReport;
        this.txtBottomHome = txtBottomHome;
        this.txtBottomMe = txtBottomMe;
        this.txtBottomReport = txtBottomReport;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached anywhere and the caller must place
        // getRoot() in the view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params,
        // while attaching is left to attachToParent; if attachToParent is true, parent must not be
        // null or addView throws.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each missing view breaks out of the block with its id set for the error message.
        int id;
        // Views are checked in a fixed order, so if several are missing only the first is
        // reported; with both imgBottomMe and viewPager absent, the message names imgBottomMe.
        missingId: {
            id = R.id.container_frame_layout;
            // findChildViewById searches below rootView rather than rootView itself, and its
            // result is cast to the declared variable type, so a view of another class under this
            // id throws ClassCastException instead of breaking out.
            FrameLayout containerFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerFrameLayout == null) {
                break missingId;
            }

            id = R.id.imgBottomHome;
            AppCompatImageView imgBottomHome = ViewBindings.findChildViewById(rootView, id);
            if (imgBottomHome == null) {
                break missingId;
            }

            id = R.id.imgBottomMe;
            AppCompatImageView imgBottomMe = ViewBindings.findChildViewById(rootView, id);
            if (imgBottomMe == null) {
                break missingId;
            }

            id = R.id.imgBottomReport;
            AppCompatImageView imgBottomReport = ViewBindings.findChildViewById(rootView, id);
            if (imgBottomReport == null) {
                break missingId;
            }

            id = R.id.ll_AdView;
            RelativeLayout llAdView = ViewBindings.findChildViewById(rootView, id);
            if (llAdView == null) {
                break missingId;
            }

            id = R.id.llBottomBar;
            LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (llBottomBar == null) {
                break missingId;
            }

            id = R.id.ll_Bottom_Home;
            LinearLayout llBottomHome = ViewBindings.findChildViewById(rootView, id);
            if (llBottomHome == null) {
                break missingId;
            }

            id = R.id.ll_Bottom_Me;
            LinearLayout llBottomMe = ViewBindings.findChildViewById(rootView, id);
            if (llBottomMe == null) {
                break missingId;
            }

            id = R.id.ll_Bottom_Report;
            LinearLayout llBottomReport = ViewBindings.findChildViewById(rootView, id);
            if (llBottomReport == null) {
                break missingId;
            }

            id = R.id.txt_bottomHome;
            AppCompatTextView txtBottomHome = ViewBindings.findChildViewById(rootView, id);
            if (txtBottomHome == null) {
                break missingId;
            }

            id = R.id.txt_bottomMe;
            AppCompatTextView txtBottomMe = ViewBindings.findChildViewById(rootView, id);
            if (txtBottomMe == null) {
                break missingId;
            }

            id = R.id.txt_bottomReport;
            AppCompatTextView txtBottomReport = ViewBindings.findChildViewById(rootView, id);
            if (txtBottomReport == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException here rather than the missing-view error.
            return new ActivityMainBinding((RelativeLayout) rootView, containerFrameLayout,
                    imgBottomHome, imgBottomMe, imgBottomReport, llAdView, llBottomBar, llBottomHome,
                    llBottomMe, llBottomReport, txtBottomHome, txtBottomMe, txtBottomReport,
                    viewPager);
        }
        // getResourceName turns the int id back into its package:type/entry name, so the message
        // reads like "Missing required view with ID: com.zennelia.runtracker:id/viewPager".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
