/*
 * Inflates the settings web page layout and keeps its root with three required children: a back
 * button, a title and a WebView. bind looks them up in that order and throws on the first one
 * absent, so an instance never holds a null view. The class implements ViewBinding, and its
 * getRoot returns the LinearLayoutCompat root.
 */
package no.ixmevex.mobile.mimebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.webkit.WebView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import no.ixmevex.mobile.mimebex.R;

/** View binding of res/layout/fragment_settings_web_view.xml (settings web page). */
public final class FragmentSettingsWebViewBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayoutCompat rootView;

    public final AppCompatImageButton btnBack;
    public final AppCompatTextView tvTitle;
    public final WebView webView;

    public FragmentSettingsWebViewBinding(LinearLayoutCompat rootView, AppCompatImageButton btnBack, AppCompatTextView tvTitle, WebView webView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root's layout_ attributes stay unresolved.
     */
    public static FragmentSettingsWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSettingsWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout's root. Attaching, if asked for, happens
        // next and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_settings_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingsWebViewBinding bind(View rootView) {
        // Keeps the ID under lookup, to name the missing view.
        int id;
        // A break skips the return and reaches the exception.
        missingId: {
            id = R.id.ib_settings_web_view_back;
            AppCompatImageButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.tv_settings_web_view_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.wv_settings_web_view;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }
            // The cast throws a ClassCastException if the root is another view type.
            return new FragmentSettingsWebViewBinding((LinearLayoutCompat) rootView, btnBack, tvTitle, webView);
        }
        // For example, without wv_settings_web_view the message names
        // "package:id/wv_settings_web_view".
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
