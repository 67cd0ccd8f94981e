/*
 * Holds the settings tab's views under a NestedScrollView root: five ConstraintLayout containers,
 * four SwitchMaterial toggles, and fifteen AppCompatTextView titles, details and item texts. The
 * constructor stores all twenty-five views in field order without checks, and getRoot returns the
 * root.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding of the settings tab.
 */
public class HomeSettingsBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final ConstraintLayout clFragmentHomeSettingsNotifications;
    public final ConstraintLayout codeOnOpenContainer;
    public final ConstraintLayout content;
    public final ConstraintLayout darkThemeContainer;
    public final ConstraintLayout clAllowBiometry;
    /**
     * Calling setChecked on a SwitchMaterial fires any change listener attached to it. Code that
     * restores a saved state while a listener is attached will therefore trigger that listener.
     */
    public final SwitchMaterial codeOnOpenSwitch;
    public final SwitchMaterial biometrySwitch;
    /**
     * lockCodeSwitch and lockCodeItem are different views, a switch and a text view, kept in
     * separate fields.
     */
    public final SwitchMaterial lockCodeSwitch;
    public final SwitchMaterial showTipsSwitch;
    /**
     * The fifteen text views that follow are all AppCompatTextView, so in the constructor only
     * their parameter position tells them apart.
     */
    public final AppCompatTextView aboutItem;
    public final AppCompatTextView changePinItem;
    public final AppCompatTextView codeOnOpenDetails;
    public final AppCompatTextView codeOnOpenTitle;
    public final AppCompatTextView darkThemeTitle;
    public final AppCompatTextView darkThemeValue;
    public final AppCompatTextView displayOptionsTitle;
    public final AppCompatTextView fingerprintDetails;
    public final AppCompatTextView fingerprintTitle;
    public final AppCompatTextView lockCodeItem;
    public final AppCompatTextView notificationsDetails;
    public final AppCompatTextView notificationsTitle;
    public final AppCompatTextView securityTitle;
    public final AppCompatTextView showTipsTitle;
    public final AppCompatTextView supportTitle;

    /**
     * With five ConstraintLayouts, four switches and fifteen text views in one signature, a pair
     * swapped within a type compiles and binds the wrong view. Callers must follow the field order
     * exactly.
     */
    public HomeSettingsBinding(NestedScrollView rootView, ConstraintLayout clFragmentHomeSettingsNotifications, ConstraintLayout codeOnOpenContainer, ConstraintLayout content, ConstraintLayout darkThemeContainer, ConstraintLayout clAllowBiometry, SwitchMaterial codeOnOpenSwitch, SwitchMaterial biometrySwitch, SwitchMaterial lockCodeSwitch, SwitchMaterial showTipsSwitch, AppCompatTextView aboutItem, AppCompatTextView changePinItem, AppCompatTextView codeOnOpenDetails, AppCompatTextView codeOnOpenTitle, AppCompatTextView darkThemeTitle, AppCompatTextView darkThemeValue, AppCompatTextView displayOptionsTitle, AppCompatTextView fingerprintDetails, AppCompatTextView fingerprintTitle, AppCompatTextView lockCodeItem, AppCompatTextView notificationsDetails, AppCompatTextView notificationsTitle, AppCompatTextView securityTitle, AppCompatTextView showTipsTitle, AppCompatTextView supportTitle) {
        this.rootView = rootView;
        this.clFragmentHomeSettingsNotifications = clFragmentHomeSettingsNotifications;
        this.codeOnOpenContainer = codeOnOpenContainer;
        this.content = content;
        this.darkThemeContainer = darkThemeContainer;
        this.clAllowBiometry = clAllowBiometry;
        this.codeOnOpenSwitch = codeOnOpenSwitch;
        this.biometrySwitch = biometrySwitch;
        this.lockCodeSwitch = lockCodeSwitch;
        this.showTipsSwitch = showTipsSwitch;
        this.aboutItem = aboutItem;
        this.changePinItem = changePinItem;
        this.codeOnOpenDetails = codeOnOpenDetails;
        this.codeOnOpenTitle = codeOnOpenTitle;
        this.darkThemeTitle = darkThemeTitle;
        this.darkThemeValue = darkThemeValue;
        this.displayOptionsTitle = displayOptionsTitle;
        this.fingerprintDetails = fingerprintDetails;
        this.fingerprintTitle = fingerprintTitle;
        this.lockCodeItem = lockCodeItem;
        this.notificationsDetails = notificationsDetails;
        this.notificationsTitle = notificationsTitle;
        this.securityTitle = securityTitle;
        this.showTipsTitle = showTipsTitle;
        this.supportTitle = supportTitle;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
