// Stand-in for androidx.viewbinding.ViewBinding (view binding runtime): the interface every
// generated binding class implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
