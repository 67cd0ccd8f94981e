package app.settings.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import no.ixmevex.mobile.mimebex.databinding.FragmentSettingsNotificationsBinding;
import no.ixmevex.mobile.mimebex.databinding.FragmentSettingsWebViewBinding;

/**
 * Builds the view binding of a settings screen from the fragment's view: kind 0 the notification
 * settings, any other kind the web page. notificationsBinder and webViewBinder are the shared
 * instances.
 */
public final class SettingsViewBinder extends Lambda<Object> implements Function1<Fragment, Object> {
    public static final SettingsViewBinder notificationsBinder = new SettingsViewBinder(0);
    public static final SettingsViewBinder webViewBinder = new SettingsViewBinder(1);

    public final int kind;

    public SettingsViewBinder(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public Object invoke(Fragment fragment) {
        if (kind == 0) {
            return FragmentSettingsNotificationsBinding.bind(fragment.requireView());
        }
        return FragmentSettingsWebViewBinding.bind(fragment.requireView());
    }
}
