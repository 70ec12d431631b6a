/*
 * Binds the activity_premium layout, whose root is a LinearLayout, to typed fields holding its
 * close button, subscription rows and labels, a TabLayout and a ViewPager. Creation always funnels
 * through bind, whether the tree comes from one of the inflate methods or from the caller. bind
 * resolves every child in a fixed order and builds the object only when all are present; otherwise
 * it throws a NullPointerException naming the first absent id.
 */
package com.zennelia.runtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zennelia.runtracker.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPremiumBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it as a LinearLayout rather than a plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * These public fields are assigned once in the constructor and are non-null for any instance,
     * since bind refuses to construct one with a view missing.
     */
    @NonNull
    public final AppCompatImageView imgClose;

    @NonNull
    public final LinearLayout llMonthlySub;

    @NonNull
    public final LinearLayout llWithOutWatchVideo;

    @NonNull
    public final LinearLayout llWithWatchVideo;

    @NonNull
    public final LinearLayout llYearlySub;

    @NonNull
    public final LinearLayout llYearlySubWithVideo;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppCompatTextView txtMonthlySub;

    @NonNull
    public final AppCompatTextView txtYearlySub;

    @NonNull
    public final AppCompatTextView txtYearlySubWithVideo;

    @NonNull
    public final ViewPager viewPagePremium;

    /**
     * Reached only from bind; the three LinearLayout-heavy runs of parameters mean an out-of-order
     * argument would still compile but bind, for instance, llYearlySub to the monthly row.
     */
    private ActivityPremiumBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView imgClose, @NonNull LinearLayout llMonthlySub,
            @NonNull LinearLayout llWithOutWatchVideo, @NonNull LinearLayout llWithWatchVideo,
            @NonNull LinearLayout llYearlySub, @NonNull LinearLayout llYearlySubWithVideo,
            @NonNull TabLayout tabLayout, @NonNull AppCompatTextView txtMonthlySub,
            @NonNull AppCompatTextView txtYearlySub, @NonNull AppCompatTextView txtYearlySubWithVideo,
            @NonNull ViewPager viewPagePremium) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.llMonthlySub = llMonthlySub;
        this.llWithOutWatchVideo = llWithOutWatchVideo;
        this.llWithWatchVideo = llWithWatchVideo;
        this.llYearlySub = llYearlySub;
        this.llYearlySubWithVideo = llYearlySubWithVideo;
        this.tabLayout = tabLayout;
        this.txtMonthlySub = txtMonthlySub;
        this.txtYearlySub = txtYearlySub;
        this.txtYearlySubWithVideo = txtYearlySubWithVideo;
        this.viewPagePremium = viewPagePremium;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false keeps this overload from touching any container;
        // the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only informs layout params during inflation; actual attachment
        // happens through addView below and needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPremiumBinding bind(@NonNull View rootView) {
        // Each missing view breaks out of the block with its id set for the error message.
        int id;
        // Lookup order runs from img_close to view_page_premium, and the first absent id stops the
        // search, so a layout missing both tab_layout and txt_MonthlySub reports tab_layout.
        missingId: {
            id = R.id.img_close;
            AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.ll_MonthlySub;
            LinearLayout llMonthlySub = ViewBindings.findChildViewById(rootView, id);
            if (llMonthlySub == null) {
                break missingId;
            }

            id = R.id.ll_WithOutWatchVideo;
            LinearLayout llWithOutWatchVideo = ViewBindings.findChildViewById(rootView, id);
            if (llWithOutWatchVideo == null) {
                break missingId;
            }

            id = R.id.ll_WithWatchVideo;
            LinearLayout llWithWatchVideo = ViewBindings.findChildViewById(rootView, id);
            if (llWithWatchVideo == null) {
                break missingId;
            }

            id = R.id.ll_YearlySub;
            LinearLayout llYearlySub = ViewBindings.findChildViewById(rootView, id);
            if (llYearlySub == null) {
                break missingId;
            }

            id = R.id.ll_YearlySubWithVideo;
            LinearLayout llYearlySubWithVideo = ViewBindings.findChildViewById(rootView, id);
            if (llYearlySubWithVideo == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            // TabLayout comes from the Material components library; the lookup succeeds only if
            // the view under tab_layout is that class or a subclass, otherwise the cast in this
            // assignment throws.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.txt_MonthlySub;
            AppCompatTextView txtMonthlySub = ViewBindings.findChildViewById(rootView, id);
            if (txtMonthlySub == null) {
                break missingId;
            }

            id = R.id.txt_YearlySub;
            AppCompatTextView txtYearlySub = ViewBindings.findChildViewById(rootView, id);
            if (txtYearlySub == null) {
                break missingId;
            }

            id = R.id.txt_YearlySubWithVideo;
            AppCompatTextView txtYearlySubWithVideo = ViewBindings.findChildViewById(rootView, id);
            if (txtYearlySubWithVideo == null) {
                break missingId;
            }

            id = R.id.view_page_premium;
            ViewPager viewPagePremium = ViewBindings.findChildViewById(rootView, id);
            if (viewPagePremium == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException even when
            // every child was found.
            return new ActivityPremiumBinding((LinearLayout) rootView, imgClose, llMonthlySub,
                    llWithOutWatchVideo, llWithWatchVideo, llYearlySub, llYearlySubWithVideo,
                    tabLayout, txtMonthlySub, txtYearlySub, txtYearlySubWithVideo,
                    viewPagePremium);
        }
        // The message uses the full resource name, for example "Missing required view with ID:
        // com.zennelia.runtracker:id/tab_layout", which is easier to trace than the raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
