// Stand-in for androidx.viewbinding's ViewBindings.findChildViewById under R8 names
// (helpers.ViewLookup): hands on to it.
package helpers;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T extends View> T find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
