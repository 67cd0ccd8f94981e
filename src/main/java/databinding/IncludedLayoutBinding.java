/*
 * Wraps an included banner whose message view is found by walking the view tree, not by id. bind
 * runs findText depth first from the root and throws NullPointerException when no
 * AppCompatTextView exists anywhere below it. Otherwise it keeps the root, cast to ViewGroup,
 * together with the first text view found.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of an included message banner.
 */
public class IncludedLayoutBinding implements ViewBinding {
    public final ViewGroup rootView;
    public final AppCompatTextView messageText;

    public IncludedLayoutBinding(ViewGroup rootView, AppCompatTextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }


    /** Binds the included message banner: its first text view is the message. */
    public static IncludedLayoutBinding bind(View rootView) {
        AppCompatTextView message = findText(rootView);
        if (message == null) {
            throw new NullPointerException("Missing required view: message text");
        }
        // The root must be a ViewGroup. A root that is itself a text view passes findText but
        // fails this cast.
        return new IncludedLayoutBinding((android.view.ViewGroup) rootView, message);
    }

    /**
     * Pre-order depth-first search: a view is tested before its children, and children are tried
     * in index order. For a group with text views A at index 0 and B at index 1, A is returned. It
     * returns null for a leaf that is not an AppCompatTextView, and for a group with none below
     * it.
     */
    private static AppCompatTextView findText(View view) {
        if (view instanceof AppCompatTextView) {
            return (AppCompatTextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                AppCompatTextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
