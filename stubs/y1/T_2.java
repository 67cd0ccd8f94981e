// Stand-in for androidx.viewbinding.ViewBindings (R8 name y1.T_2; the viewbinding artifact is not
// served here): e(rootView, id) is findChildViewById, the lookup generated view bindings use.
package y1;

import android.view.View;
import android.view.ViewGroup;

public final class T_2 {
    private T_2() {
    }

    public static View e(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
