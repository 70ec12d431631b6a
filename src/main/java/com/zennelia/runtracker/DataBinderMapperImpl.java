/*
 * Chooses the data-binding class for the two report-item layouts. A layout resource id is first
 * mapped through INTERNAL_LAYOUT_ID_LOOKUP to a local code (1 or 2). getDataBinder then checks
 * that the root view's tag equals the expected tag string before it builds the matching binding.
 * getLayoutId goes the other way, from tag string to resource id. All lookup tables are static,
 * are filled once in static initialisers, and are only read after that.
 */
package com.zennelia.runtracker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennelia.runtracker.databinding.ItemReportChildBindingImpl;
import com.zennelia.runtracker.databinding.ItemReportParentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ITEMREPORTCHILD = 1;
    private static final int LAYOUT_ITEMREPORTPARENT = 2;
    /**
     * Maps layout resource ids to the local codes 1 and 2. SparseIntArray.get returns 0 for an id
     * it does not hold, which the methods below treat as "not handled".
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    private static class InnerLayoutIdLookup {
        /**
         * Reverse lookup from the tag string on a bound root view to its layout resource id.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(2);

        static {
            sKeys.put("layout/item_report_child_0", R.layout.item_report_child);
            sKeys.put("layout/item_report_parent_0", R.layout.item_report_parent);
        }
    }

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_child, LAYOUT_ITEMREPORTCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_parent, LAYOUT_ITEMREPORTPARENT);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // Any layout other than the two report layouts yields 0 here and falls through to the
        // final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The tag must match exactly; for example, an item_report_child layout whose root
            // carries layout/item_report_parent_0 is rejected with IllegalArgumentException.
            if (localizedLayoutId == LAYOUT_ITEMREPORTCHILD) {
                if ("layout/item_report_child_0".equals(tag)) {
                    return new ItemReportChildBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_report_child is invalid. Received: " + tag);
            } else if (localizedLayoutId != LAYOUT_ITEMREPORTPARENT) {
                return null;
            } else {
                if ("layout/item_report_parent_0".equals(tag)) {
                    return new ItemReportParentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_report_parent is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Multi-root variant: it returns null for a null or empty array, an unknown layout, or a
        // tagged first view; only an untagged first view of a known layout throws.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag and an unknown tag both give 0.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than BR._all.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // Lets the framework also consult the base adapters mapper when it resolves bindings.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            sKeys.put(BR._all, "_all");
        }
    }
}
