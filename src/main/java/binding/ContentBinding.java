/*
 * Holds a content container's root ViewGroup, set once by the constructor and returned unchanged
 * by getRoot as the binding's root.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a content container.
 */
public class ContentBinding implements ViewBinding {
    public final ViewGroup rootView;

    public ContentBinding(ViewGroup rootView) {
        this.rootView = rootView;
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }
}
