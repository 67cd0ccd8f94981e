/*
 * Inflates the libraries screen's layout and keeps its root with three required children: a back
 * button, an expandable list and a title. bind looks the children up in that order and throws on
 * the first absent one, so the fields are never null. The root must be a LinearLayoutCompat.
 */
package no.ixmevex.mobile.mimebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ExpandableListView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import no.ixmevex.mobile.mimebex.R;

/** View binding of res/layout/fragment_settings_libraries.xml (open-source libraries screen). */
public final class FragmentSettingsLibrariesBinding {
    private final LinearLayoutCompat rootView;

    public final AppCompatImageButton btnBack;
    public final ExpandableListView librariesList;
    public final AppCompatTextView tvTitle;

    public FragmentSettingsLibrariesBinding(LinearLayoutCompat rootView, AppCompatImageButton btnBack, ExpandableListView librariesList, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.librariesList = librariesList;
        this.tvTitle = tvTitle;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root's layout_ attributes are not resolved.
     */
    public static FragmentSettingsLibrariesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSettingsLibrariesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so bind gets the layout's root. The view is added to the
        // parent only when asked, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_settings_libraries, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingsLibrariesBinding bind(View rootView) {
        // Keeps the ID being searched, for naming a missing view.
        int id;
        // A break jumps past the return to the exception.
        missingId: {
            id = R.id.ib_settings_libraries_back;
            AppCompatImageButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.elv_settings_libraries;
            ExpandableListView librariesList = rootView.findViewById(id);
            if (librariesList == null) {
                break missingId;
            }
            id = R.id.tv_settings_libraries_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            // The cast fails with a ClassCastException if the root is not a LinearLayoutCompat.
            return new FragmentSettingsLibrariesBinding((LinearLayoutCompat) rootView, btnBack, librariesList, tvTitle);
        }
        // For example, if elv_settings_libraries is absent, the message names it as
        // "package:id/elv_settings_libraries".
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
