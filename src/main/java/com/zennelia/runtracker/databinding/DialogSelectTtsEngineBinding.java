/*
 * Binds the LinearLayout root of dialog_select_tts_engine and two required views under it, a
 * LinearLayout and a RadioButton, to fields. inflate produces the root and passes it to bind,
 * which looks up llContainer and then rb. bind throws NullPointerException naming the first absent
 * ID, so a returned instance always has both views set.
 */
package com.zennelia.runtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennelia.runtracker.R;

public final class DialogSelectTtsEngineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final RadioButton rb;

    private DialogSelectTtsEngineBinding(@NonNull LinearLayout rootView,
                                         @NonNull LinearLayout llContainer, @NonNull RadioButton rb) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.rb = rb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectTtsEngineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectTtsEngineBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the layout's own root; attaching
        // happens afterwards through addView, and only when asked, which then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_select_tts_engine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectTtsEngineBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.llContainer;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.rb;
            RadioButton rb = ViewBindings.findChildViewById(rootView, id);
            if (rb == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a root of another type fails with
            // ClassCastException rather than the missing-view error.
            return new DialogSelectTtsEngineBinding((LinearLayout) rootView, llContainer, rb);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
