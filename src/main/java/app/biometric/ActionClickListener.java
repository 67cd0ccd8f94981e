/*
 * Serves as one reusable click handler for several unrelated screens: the constructor stores a
 * kind, a receiver and an argument, and onClick casts the receiver and argument to the types that
 * kind expects, then runs its action. Kind 0 reports a negative-button error to a biometric
 * callback and closes its dialog. Kind 1 logs and closes a dialog. Kinds 2 and 3 forward a region
 * or an item id to a view holder's click function. Kind 4 handles a tap on a rate-app star, and
 * any other kind copies an app id to the clipboard. The three fields are final, so one instance
 * keeps running the same action.
 */
package app.biometric;

import app.focus.PinBaseFragment;
import app.focus.PinFragment;

import app.home.listeners.BaseHomeViewHolder;
import app.home.listeners.ContentItem;
import app.home.listeners.HomeListItem;
import app.home.listeners.HomeViewHolder;
import app.home.listeners.RateAppClickListener;

import app.activation.CountryViewHolder;
import app.activation.PhoneCountry;

import app.pin.AppState;

import logging.Logger2;

import databinding.ForgotPinDialogBinding;
import databinding.RateAppDialogBinding;

import com.afollestad.materialdialogs.MaterialDialog;

import logging.LogFormatter;

import kotlin.reflect.KProperty;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeFragment;
import no.ixmevex.mobile.mimebex.ui.fragment.settings.SettingsAboutFragment;

/**
 * Click listener that runs one of several actions, selected by its kind.
 */
public final class ActionClickListener implements View.OnClickListener, StarClickListener {
    /**
     * Selects the branch of onClick: 0 to 4 each have their own case, and every other value,
     * negative ones included, falls to the clipboard copy.
     */
    public final int kind;
    /**
     * Cast in onClick to the type the kind needs, as is argument; a mismatch throws
     * ClassCastException when the view is clicked, not at construction.
     */
    public final Object receiver;
    public final Object argument;

    /**
     * The first argument becomes receiver and the third becomes argument; BiometricPromptManager,
     * for example, passes its callback, 0 and the dialog.
     */
    public ActionClickListener(Object interceptor, int kind, Object route) {
        this.kind = kind;
        this.argument = route;
        this.receiver = interceptor;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                BiometricCallback biometricCallback = (BiometricCallback) receiver;
                MaterialDialog biometricDialogFragment = (MaterialDialog) argument;
                // The error is reported first, then the dialog is closed, which also runs any
                // dismiss action the dialog carries, such as the one BiometricPromptManager
                // registers.
                biometricCallback.onError(BiometricErrorCode.NEGATIVE_BUTTON);
                biometricDialogFragment.dismiss();
                return;
            case 1:
                ForgotPinDialogBinding forgotPinBinding = (ForgotPinDialogBinding) receiver;
                MaterialDialog biometricDialogFragment2 = (MaterialDialog) argument;
                int pinDefault = PinFragment.DEFAULT_VALUE;
                // The negative action is only logged, with the binding as source; closing the
                // dialog is the whole visible effect.
                Logger2.info(LogFormatter.format(forgotPinBinding, "showForgotPinDialogNoAccounts", "negativeAction"));
                biometricDialogFragment2.dismiss();
                return;
            case 2:
                CountryViewHolder countryViewHolder = (CountryViewHolder) receiver;
                PhoneCountry phoneCountryRegion = (PhoneCountry) argument;
                int countryDefault = CountryViewHolder.VIEW_TYPE;
                // Only the country's region, not the PhoneCountry itself, reaches the holder's
                // click function.
                countryViewHolder.onRegionClick.invoke(phoneCountryRegion.region);
                return;
            case 3:
                BaseHomeViewHolder baseHomeViewHolder = (HomeViewHolder) receiver;
                HomeListItem item = (HomeListItem) argument;
                int homeDefault = HomeViewHolder.DEFAULT_VALUE;
                // The item must be a ContentItem or the cast throws; only its id is passed to the
                // unblock function.
                baseHomeViewHolder.onUnblockClick.invoke(((ContentItem) item).id);
                return;
            case 4:
                RateAppDialogBinding rateAppBinding = (RateAppDialogBinding) receiver;
                HomeFragment homeFragment = (HomeFragment) argument;
                KProperty[] delegates = HomeFragment.bindingDelegates;
                // The tapped star gives the rating 1 to 5; any other view gives 0.
                int viewId = view.getId();
                int rating = 0;
                if (viewId == 2131361962) {
                    rating = 1;
                } else if (viewId == 2131361963) {
                    rating = 2;
                } else if (viewId == 2131361964) {
                    rating = 3;
                } else if (viewId == 2131361965) {
                    rating = 4;
                } else if (viewId == 2131361966) {
                    rating = 5;
                }
                // Every star up to the rating is checked and the rest are cleared: rating 3 checks
                // stars 1 to 3 and clears 4 and 5, and rating 0 clears all five.
                rateAppBinding.star1.setChecked(rating >= 1);
                rateAppBinding.star2.setChecked(rating >= 2);
                rateAppBinding.star3.setChecked(rating >= 3);
                rateAppBinding.star4.setChecked(rating >= 4);
                rateAppBinding.star5.setChecked(rating >= 5);
                ConstraintLayout constraintLayout = rateAppBinding.clDialogRateApp;
                // The fade transition is begun on the dialog's root layout before the message and
                // button are updated below.
                PinBaseFragment.beginFadeTransition(constraintLayout);
                AppCompatTextView textView = rateAppBinding.messageView;
                View actionButton = rateAppBinding.actionButton;
                // Ratings 4 and 5 show the good-rating text and build RateAppClickListener with a
                // last argument of 0, while ratings 0 to 3 fall through to the bad-rating text and
                // 1. Each tap replaces the button's previous listener, so the button acts on the
                // latest rating.
                if (rating >= 4) {
                    textView.setText(homeFragment.getFirebaseString("android_dialog_rate_app_message_good"));
                    textView.setVisibility(0);
                    actionButton.setOnClickListener(new RateAppClickListener(homeFragment, rating, 0));
                    actionButton.setVisibility(0);
                    return;
                }
                textView.setText(homeFragment.getFirebaseString("android_dialog_rate_app_message_bad"));
                textView.setVisibility(0);
                actionButton.setOnClickListener(new RateAppClickListener(homeFragment, rating, 1));
                actionButton.setVisibility(0);
                return;
            default:
                SettingsAboutFragment settingsAboutFragment = (SettingsAboutFragment) receiver;
                AppState state = (AppState) argument;
                // The view model's value may be null; then nothing is copied, but the copied toast
                // below is still shown.
                ClipboardManager clipboardManager = (ClipboardManager) settingsAboutFragment.dataViewModel.getValue();
                if (clipboardManager != null) {
                    String appId = state.appId;
                    // The app id serves as both the clip label and its text.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(appId, appId));
                }
                SecureKeyStore.showToast(settingsAboutFragment.requireContext(), NotificationIcon.successIcon, settingsAboutFragment.getFirebaseString("home_code_code_copied"));
                return;
        }
    }
}
