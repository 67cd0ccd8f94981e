/*
 * Inflates the about screen's layout and keeps typed references to its eight required children and
 * its root. Both inflate overloads end in bind, which looks each child up by ID in a fixed order
 * and throws on the first one it cannot find. So a constructed instance never holds a null view.
 * The layout's root must be a LinearLayoutCompat, because bind casts it.
 */
package no.ixmevex.mobile.mimebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.google.android.material.button.MaterialButton;

import no.ixmevex.mobile.mimebex.R;

/** View binding of res/layout/fragment_settings_about.xml (about screen). */
public final class FragmentSettingsAboutBinding {
    private final LinearLayoutCompat rootView;

    public final LinearLayoutCompat appIdContainer;
    public final AppCompatTextView appIdView;
    public final AppCompatImageButton btnBack;
    public final MaterialButton btnLibraries;
    public final MaterialButton btnResetApp;
    public final AppCompatTextView tvAppIdLabel;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvVersion;

    public FragmentSettingsAboutBinding(LinearLayoutCompat rootView, LinearLayoutCompat appIdContainer, AppCompatTextView appIdView, AppCompatImageButton btnBack, MaterialButton btnLibraries, MaterialButton btnResetApp, AppCompatTextView tvAppIdLabel, AppCompatTextView tvTitle, AppCompatTextView tvVersion) {
        this.rootView = rootView;
        this.appIdContainer = appIdContainer;
        this.appIdView = appIdView;
        this.btnBack = btnBack;
        this.btnLibraries = btnLibraries;
        this.btnResetApp = btnResetApp;
        this.tvAppIdLabel = tvAppIdLabel;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes have no parent to resolve against, and
     * attaching is not possible.
     */
    public static FragmentSettingsAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSettingsAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached, so bind runs on the layout's own root. A given
        // parent only supplies layout parameters here, and attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_settings_about, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingsAboutBinding bind(View rootView) {
        // Holds the ID currently being looked up, so after a break it still names the view that
        // was missing.
        int id;
        // A break out of this block skips the constructor and falls through to the exception
        // below. Only a complete set of views reaches the return.
        missingId: {
            id = R.id.ll_settings_about_app_id;
            LinearLayoutCompat appIdContainer = rootView.findViewById(id);
            if (appIdContainer == null) {
                break missingId;
            }
            id = R.id.tv_settings_about_app_id;
            AppCompatTextView appIdView = rootView.findViewById(id);
            if (appIdView == null) {
                break missingId;
            }
            id = R.id.ib_settings_about_back;
            AppCompatImageButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_settings_about_libraries;
            MaterialButton btnLibraries = rootView.findViewById(id);
            if (btnLibraries == null) {
                break missingId;
            }
            id = R.id.btn_settings_about_reset_app;
            MaterialButton btnResetApp = rootView.findViewById(id);
            if (btnResetApp == null) {
                break missingId;
            }
            id = R.id.tv_settings_about_app_id_label;
            AppCompatTextView tvAppIdLabel = rootView.findViewById(id);
            if (tvAppIdLabel == null) {
                break missingId;
            }
            id = R.id.tv_settings_about_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_settings_about_version;
            AppCompatTextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }
            // The cast throws a ClassCastException if the layout's root is not a
            // LinearLayoutCompat.
            return new FragmentSettingsAboutBinding((LinearLayoutCompat) rootView, appIdContainer, appIdView, btnBack, btnLibraries, btnResetApp, tvAppIdLabel, tvTitle, tvVersion);
        }
        // For example, if tv_settings_about_title is absent, id still holds
        // R.id.tv_settings_about_title. getResourceName then gives a
        // "package:id/tv_settings_about_title" string, and the message names that view.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
