/*
 * Inflates the notification settings layout and keeps typed references to its root and seven
 * required children: a back button, an open-settings button, a tab indicator, page title and
 * message texts, a screen title and a ViewPager2. bind looks them up by ID in a fixed order and
 * throws on the first absent one, so the fields of an instance are never null. The class
 * implements ViewBinding, and its getRoot satisfies that interface with a narrower return type.
 */
package no.ixmevex.mobile.mimebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import no.ixmevex.mobile.mimebex.R;

/** View binding of res/layout/fragment_settings_notifications.xml (notification settings screen). */
public final class FragmentSettingsNotificationsBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayoutCompat rootView;

    public final AppCompatImageButton btnBack;
    public final MaterialButton btnOpenSettings;
    public final TabLayout tabIndicator;
    public final AppCompatTextView tvPageMessage;
    public final AppCompatTextView tvPageTitle;
    public final AppCompatTextView tvTitle;
    public final ViewPager2 viewPager;

    public FragmentSettingsNotificationsBinding(LinearLayoutCompat rootView, AppCompatImageButton btnBack, MaterialButton btnOpenSettings, TabLayout tabIndicator, AppCompatTextView tvPageMessage, AppCompatTextView tvPageTitle, AppCompatTextView tvTitle, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnOpenSettings = btnOpenSettings;
        this.tabIndicator = tabIndicator;
        this.tvPageMessage = tvPageMessage;
        this.tvPageTitle = tvPageTitle;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    /**
     * Overrides ViewBinding.getRoot, whose declared return type is View, and returns the
     * LinearLayoutCompat root.
     */
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * A null parent means the root's layout_ attributes are not resolved and nothing is attached.
     */
    public static FragmentSettingsNotificationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSettingsNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind works on the layout's root. The parent, when given, only
        // supplies layout parameters, and attaching happens afterwards.
        View root = inflater.inflate(R.layout.fragment_settings_notifications, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingsNotificationsBinding bind(View rootView) {
        // Holds the ID being looked up, so after a break it identifies the view that was not
        // found.
        int id;
        // Any failed lookup breaks out here, skipping the constructor. If several views are
        // absent, only the first in this order is reported.
        missingId: {
            id = R.id.ib_settings_notifications_back;
            AppCompatImageButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_settings_notifications_open;
            MaterialButton btnOpenSettings = rootView.findViewById(id);
            if (btnOpenSettings == null) {
                break missingId;
            }
            id = R.id.tab_settings_notifications_indicator;
            TabLayout tabIndicator = rootView.findViewById(id);
            if (tabIndicator == null) {
                break missingId;
            }
            id = R.id.tv_settings_notifications_page_message;
            AppCompatTextView tvPageMessage = rootView.findViewById(id);
            if (tvPageMessage == null) {
                break missingId;
            }
            id = R.id.tv_settings_notifications_page_title;
            AppCompatTextView tvPageTitle = rootView.findViewById(id);
            if (tvPageTitle == null) {
                break missingId;
            }
            id = R.id.tv_settings_notifications_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.vp_settings_notifications;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            // Throws a ClassCastException if the layout's root is not a LinearLayoutCompat.
            return new FragmentSettingsNotificationsBinding((LinearLayoutCompat) rootView, btnBack, btnOpenSettings, tabIndicator, tvPageMessage, tvPageTitle, tvTitle, viewPager);
        }
        // For example, a layout without vp_settings_notifications reaches here with id at
        // R.id.vp_settings_notifications, and the message ends with
        // "package:id/vp_settings_notifications".
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
