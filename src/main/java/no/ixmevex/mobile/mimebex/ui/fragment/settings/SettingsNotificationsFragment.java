/*
 * Settings screen about notifications. On view creation it fills the title, page title, page
 * message and open-settings button with strings looked up by key through getFirebaseString, wires
 * the back and open-settings buttons to SettingsClickListener, and connects a ViewPager2 to a tab
 * indicator. Every onResume asks the pin repository, cast to NotificationController, whether
 * notifications are enabled, and navigates away if they are. The binding is read through a lazy
 * delegate keyed by the single entry of bindingProperties. The two nested fragments each put one
 * drawable into an image view when their view is created.
 */
package no.ixmevex.mobile.mimebex.ui.fragment.settings;

import app.util.PropertyRef;
import app.util.ReflectionSupport;

import app.biometric.NotificationController;
import app.biometric.OwnerBoundLazy;

import kotlin.reflect.KProperty;

import app.focus.PinBaseFragment;

import app.settings.ui.SettingsViewBinder;
import app.settings.ui.SettingsClickListener;

import app.runtime.KotlinSupport;

import app.logging.LogFormatter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.fragment.BaseFragment;

import app.resources.DrawableLoader;

import com.google.android.material.tabs.TabLayoutMediator;
import app.tabs.style.TabConfigurator;

import no.ixmevex.mobile.mimebex.databinding.FragmentSettingsNotificationsBinding;

import app.navigation.NavigationHelper;

public final class SettingsNotificationsFragment extends PinBaseFragment {

    /**
     * Holds one property reference for getBinding; entry 0 is handed to the delegate as the
     * property key on every binding read.
     */
    public static final KProperty[] bindingProperties;

    static {
        PropertyRef property = new PropertyRef(
            SettingsNotificationsFragment.class,
            "getBinding()Lno/ixmevex/mobile/mimebex/databinding/FragmentSettingsNotificationsBinding;");
        ReflectionSupport.factory.getClass();
        bindingProperties = new KProperty[] { property };
    }

    /**
     * Built once in the constructor from the notifications binder; getBinding reads through it on
     * each call rather than keeping its own copy.
     */
    public final OwnerBoundLazy bindingDelegate;

    public SettingsNotificationsFragment() {
        super(2131558482);

        this.bindingDelegate = LogFormatter.viewBinding(this, SettingsViewBinder.notificationsBinder);
    }

    public final FragmentSettingsNotificationsBinding getBinding() {
        KProperty property = bindingProperties[0];
        return (FragmentSettingsNotificationsBinding) this.bindingDelegate.getValue(this, property);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Checked on every resume rather than once, so a change made while the screen was in the
        // background is picked up as soon as it comes back to the foreground.
        if (((NotificationController) this.getPinRepository()).areNotificationsEnabled()) {
            NavigationHelper.navigate(this.getNavController(), 2131362389);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        KotlinSupport.checkParameterNotNull("view", view);
        super.onViewCreated(view, savedInstanceState);

        this.getBinding().tvTitle.setText(
            this.getFirebaseString("home_settings_notifications_item")
        );
        // The back and open-settings buttons get the same listener class with the same fragment;
        // only the int argument, 0 here and 1 below, tells them apart.
        this.getBinding().btnBack.setOnClickListener(new SettingsClickListener(this, 0));
        this.getBinding().btnBack.setContentDescription(
            this.getFirebaseString("accessibility_back")
        );
        // The adapter must be set before the mediator attaches, because TabLayoutMediator.attach
        // throws if the ViewPager2 has no adapter yet.
        this.getBinding().viewPager.setAdapter(new SettingsPagerAdapter(this));
        new TabLayoutMediator(
            this.getBinding().tabIndicator,
            this.getBinding().viewPager,
            new TabConfigurator(11)
        ).attach();
        this.getBinding().tvPageTitle.setText(
            this.getFirebaseString("android_settings_notifications_title")
        );
        this.getBinding().tvPageMessage.setText(
            this.getFirebaseString("android_settings_notifications_message")
        );
        this.getBinding().btnOpenSettings.setText(
            this.getFirebaseString("android_settings_notifications_button_open")
        );
        this.getBinding().btnOpenSettings.setOnClickListener(new SettingsClickListener(this, 1));
    }

    /**
     * Same base constructor value and image view id as NotificationsIllustrationTwo; the two
     * differ only in which drawable they load.
     */
    public static final class NotificationsIllustrationOne extends BaseFragment {
        public NotificationsIllustrationOne() {
            super(2131558483);
        }

        @Override
        public final void onViewCreated(View view, Bundle savedInstanceState) {
            KotlinSupport.checkParameterNotNull("view", view);

            AppCompatImageView imageView = view.findViewById(2131362168);
            Context context = view.getContext();
            imageView.setImageDrawable(DrawableLoader.getDrawable(context, 2131230918));
        }
    }

    public static final class NotificationsIllustrationTwo extends BaseFragment {
        public NotificationsIllustrationTwo() {
            super(2131558483);
        }

        @Override
        public final void onViewCreated(View view, Bundle savedInstanceState) {
            KotlinSupport.checkParameterNotNull("view", view);

            AppCompatImageView imageView = view.findViewById(2131362168);
            Context context = view.getContext();
            imageView.setImageDrawable(DrawableLoader.getDrawable(context, 2131230919));
        }
    }
}
