/*
 * Gives typed access to the views of the activity_introducation layout. The inflate overloads
 * build the tree and call bind, which finds five required children in order and builds the binding
 * only if none is missing. getRoot returns the root, which must be a LinearLayout.
 */
package com.zennelia.runtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zennelia.runtracker.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityIntroducationBinding implements ViewBinding {
    public final LinearLayout llDoneScreen;
    public final LinearLayout llIntro;
    public final TabLayout tabLayout;
    public final AppCompatTextView txtNextStep;
    /**
     * Found under the id view_pager, not viewPager.
     */
    public final ViewPager viewPager;
    private final LinearLayout rootView;

    private ActivityIntroducationBinding(LinearLayout rootView, LinearLayout llDoneScreen, LinearLayout llIntro, TabLayout tabLayout, AppCompatTextView txtNextStep, ViewPager viewPager) {
        this.rootView = rootView;
        this.llDoneScreen = llDoneScreen;
        this.llIntro = llIntro;
        this.tabLayout = tabLayout;
        this.txtNextStep = txtNextStep;
        this.viewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityIntroducationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Never attaches during inflation; a true attachToParent adds the root with addView
     * afterwards, so parent must then be non-null.
     */
    public static ActivityIntroducationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_introducation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before each lookup. If, say, tabLayout is absent, the exception names
     * R.id.tabLayout, and txtNextStep and view_pager are not searched.
     */
    public static ActivityIntroducationBinding bind(View rootView) {
        int id = R.id.llDoneScreen;
        LinearLayout llDoneScreen = ViewBindings.findChildViewById(rootView, R.id.llDoneScreen);
        if (llDoneScreen != null) {
            id = R.id.llIntro;
            LinearLayout llIntro = ViewBindings.findChildViewById(rootView, R.id.llIntro);
            if (llIntro != null) {
                id = R.id.tabLayout;
                TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
                if (tabLayout != null) {
                    id = R.id.txtNextStep;
                    AppCompatTextView txtNextStep = ViewBindings.findChildViewById(rootView, R.id.txtNextStep);
                    if (txtNextStep != null) {
                        id = R.id.view_pager;
                        ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
                        if (viewPager != null) {
                            // The cast happens only after all five children are found; a root that
                            // is not a LinearLayout then throws ClassCastException.
                            return new ActivityIntroducationBinding((LinearLayout) rootView, llDoneScreen, llIntro, tabLayout, txtNextStep, viewPager);
                        }
                    }
                }
            }
        }
        // Every failed lookup in the chain falls through to this throw.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
