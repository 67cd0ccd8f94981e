package no.ixmevex.mobile.mimebex.ui.fragment.activation;

import A5.p_2;
import A5.w_2;

import I5.i_2;
import I5.j_2;

import N3.G_2;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableSharedFlow;

import java.util.concurrent.CancellationException;

import channels.EventBuffers;

import phone.ParsedNumber;

import app.activation.ActivationViewBinder;
import app.activation.NationalNumber;
import app.activation.ActivationClickListener;
import activation.PhoneFlowCollector;
import activation.PhoneInputCollector;
import activation.PhoneInputListener;
import app.activation.ViewProvider;
import app.activation.PhoneNumberState;
import app.activation.ActivationStateCallback;
import app.activation.PhoneTextWatcher;
import app.activation.Region;

import adapter.FunctionAdapter;

import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleCoroutineScope;

import app.focus.PinBaseFragment;

import app.biometric.OwnerBoundLazy;

import com.google.i18n.phonenumbers.NumberParseException;

import logging.Logger2;

import databinding.FragmentActivationPhoneBinding;

import app.viewmodel.ChangePinEvent;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KProperty;

import app.activation2.ActivationViewModel;
import app.activation2.Retry;

import u2.a_2;

import util.FragmentExtensions;

import viewmodel.FragmentViewModelInitializer;

import w2.f_2;

public final class ActivationPhoneFragment extends PinBaseFragment implements PhoneInputListener {
    public static final KProperty[] $$delegatedProperties;
    public final OwnerBoundLazy binding$delegate;
    /**
     * This field is replaced rather than changed, because a PhoneNumberFormattingTextWatcher is
     * fixed to the country code it was built with.
     */
    public PhoneNumberFormattingTextWatcher formattingWatcher;
    public final MutableSharedFlow phoneFlow;
    public final PhoneTextWatcher phoneTextWatcher;
    public final PhoneNumberState phoneState;
    private Job phoneCollectorJob;
    public final Lazy defaultBackground;
    public final Lazy viewModel$delegate;
    public final Lazy focusedBackground;

    static {
        p_2 propertyReference = new p_2(ActivationPhoneFragment.class, "getBinding()Lno/ixmevex/mobile/mimebex/databinding/FragmentActivationPhoneBinding;");
        w_2.a.getClass();
        $$delegatedProperties = new KProperty[]{propertyReference};
    }

    public ActivationPhoneFragment() {
        super(2131558462);
        ViewProvider ownerProducer = new ViewProvider(this, 0);
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.NONE;
        this.viewModel$delegate = f_2.D(lazyThreadSafetyMode, new FragmentViewModelInitializer(this, ownerProducer, 5));
        // phoneState is created first because the initial formatting watcher needs its region
        // code.
        this.phoneState = new PhoneNumberState();
        String region = this.phoneState.region.code;
        this.formattingWatcher = new PhoneNumberFormattingTextWatcher(region);
        this.phoneFlow = EventBuffers.create(0, 16, null, 5);
        this.phoneTextWatcher = new PhoneTextWatcher(this);
        this.defaultBackground = f_2.D(lazyThreadSafetyMode, new ViewProvider(this, 2));
        this.focusedBackground = f_2.D(lazyThreadSafetyMode, new ViewProvider(this, 1));
        this.binding$delegate = FragmentExtensions.binding(this, ActivationViewBinder.PHONE);
    }

    public final FragmentActivationPhoneBinding getBinding() {
        return (FragmentActivationPhoneBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void applyRegion(Region region) {
        G_2.o("region", region);
        // Region.DEFAULT allows 11 characters and any other region 15. The count includes the
        // separators that the formatting watcher inserts.
        getBinding().etFragmentActivationPhone.setFilters((InputFilter[]) new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(G_2.b(region, Region.DEFAULT) ? 11 : 15)});
        // The old watcher is removed before the new one is added; otherwise two watchers for
        // different regions would both reformat every edit.
        getBinding().etFragmentActivationPhone.removeTextChangedListener(this.formattingWatcher);
        String code = region.code;
        this.formattingWatcher = new PhoneNumberFormattingTextWatcher(code);
        getBinding().etFragmentActivationPhone.addTextChangedListener(this.formattingWatcher);
        // The state region is updated before refreshUi, so the flag and dial code are redrawn for
        // the new region.
        this.phoneState.setRegion(region);
        refreshUi();
    }

    public final void EventHandler(String text) {
        // Each call reparses the whole text, and refreshUi then reflects the new isComplete and
        // isInvalid.
        this.phoneState.parseNationalNumber(text);
        refreshUi();
    }

    public final void refreshUi() {
        PhoneNumberState state = this.phoneState;
        getBinding().flagEmoji.setText(state.region.toFlagEmoji());
        getBinding().countryCodeText.setText(state.countryCode.format());
        // The clear button switches between 0 (VISIBLE) and 4 (INVISIBLE) based on the i_2.v1 test
        // of the national number. The get-code button is enabled only when isComplete is true.
        getBinding().clearButton.setVisibility(!i_2.v1(state.nationalNumber.value) ? 0 : 4);
        getBinding().getCodeButton.setEnabled(state.isComplete);
        // The visibility checks make both branches fire only on a change, so the fade and the
        // announcement happen once when the error appears, not on every keystroke. For example, a
        // second invalid edit finds errorText already at 0 and does nothing.
        if (state.isInvalid && getBinding().errorText.getVisibility() != 0) {
            getBinding().errorText.announceForAccessibility(getFirebaseString("activation_phone_error"));
            ConstraintLayout constraintLayout = getBinding().clFragmentActivationPhone;
            G_2.n("clFragmentActivationPhone", constraintLayout);
            PinBaseFragment.beginFadeTransition(constraintLayout);
            getBinding().errorText.setVisibility(0);
        }
        // Hiding uses 8 (GONE), so the layout closes the gap. An error text that is already gone
        // starts no fade.
        if (!state.isInvalid && getBinding().errorText.getVisibility() != 8) {
            ConstraintLayout constraintLayout = getBinding().clFragmentActivationPhone;
            G_2.n("clFragmentActivationPhone", constraintLayout);
            PinBaseFragment.beginFadeTransition(constraintLayout);
            getBinding().errorText.setVisibility(8);
        }
    }

    @Override
    public final void N() {
        super.N();
        // Each N starts with the error text hidden, before the collector is restarted.
        getBinding().errorText.setVisibility(8);
        AppCompatEditText appCompatEditText = getBinding().etFragmentActivationPhone;
        G_2.n("etFragmentActivationPhone", appCompatEditText);
        LifecycleCoroutineScope lifecycleScope = a_2.j(w());
        // Each call replaces the previous collector for the phone field in lifecycleScope
        if (this.phoneCollectorJob != null) {
            this.phoneCollectorJob.cancel((CancellationException) null);
        }
        // this is passed twice: once as the fragment and once as the PhoneInputListener it also
        // implements.
        this.phoneCollectorJob = G_2.W(lifecycleScope, null, null, new PhoneInputCollector(appCompatEditText, null, this, this), 3);
        ((ActivationViewModel) this.viewModel$delegate.getValue()).sendEvent(ChangePinEvent.INSTANCE);
    }

    @Override
    public final void O(Bundle bundle) {
        Region currentRegion = this.phoneState.region;
        currentRegion.getClass();
        // Only the region code is written to the bundle here. R reads it back under the same key
        // and falls back to Region.DEFAULT's code.
        bundle.putString("no.ixmevex.mobile.mimebex.bundle.key.CURRENT_REGION", currentRegion.code);
    }

    @Override
    public final boolean isLockEnabled() {
        return false;
    }

    @Override
    public final void R(View view, Bundle bundle) {
        G_2.o("view", view);
        super.R(view, bundle);
        LifecycleCoroutineScope lifecycleScope = a_2.j(w());
        // This stays null unless every device check below passes and a TelephonyManager is
        // returned.
        String line1Number = null;
        G_2.W(lifecycleScope, null, null, new PhoneFlowCollector(this, null), 3);
        getBinding().messageText.setText(getFirebaseString("activation_phone_message"));
        getBinding().messageText.announceForAccessibility(getFirebaseString("activation_phone_message"));
        getBinding().errorText.setText(getFirebaseString("activation_phone_error"));
        getBinding().getCodeButton.setText(getFirebaseString("activation_phone_button_get_code"));
        getBinding().helpText.setText(getFirebaseString("activation_phone_help"));
        getBinding().regionPicker.setOnClickListener(new ActivationClickListener(this, 0));
        AppCompatEditText appCompatEditText = getBinding().etFragmentActivationPhone;
        appCompatEditText.setContentDescription(getFirebaseString("activation_phone_message"));
        // formattingWatcher is kept in a field so that applyRegion can later remove this exact
        // instance.
        appCompatEditText.addTextChangedListener(this.phoneTextWatcher);
        appCompatEditText.addTextChangedListener(this.formattingWatcher);
        InputFilter.LengthFilter[] lengthFilterArr = new InputFilter.LengthFilter[1];
        PhoneNumberState state = this.phoneState;
        Region currentRegion = state.region;
        Region defaultRegion = Region.DEFAULT;
        // This is the same 11/15 rule as in applyRegion. It is needed because a fresh start
        // without prefill never reaches applyRegion.
        lengthFilterArr[0] = new InputFilter.LengthFilter(G_2.b(currentRegion, defaultRegion) ? 11 : 15);
        appCompatEditText.setFilters((InputFilter[]) lengthFilterArr);
        appCompatEditText.setOnClickListener(new ActivationClickListener(this, 1));
        getBinding().clearButton.setOnClickListener(new ActivationClickListener(this, 2));
        getBinding().clearButton.setContentDescription(getFirebaseString("accessibility_clear"));
        getBinding().getCodeButton.setOnClickListener(new ActivationClickListener(this, 3));
        // A null bundle means a fresh start: refreshUi draws the initial state and prefill may
        // run. Otherwise the saved region is restored.
        if (bundle == null) {
            refreshUi();
            // The device number is only prefilled on real devices
            String fingerprint = Build.FINGERPRINT;
            G_2.n("FINGERPRINT", fingerprint);
            // The fingerprint, product, model and manufacturer are each compared against emulator
            // values; any match leaves the field empty.
            if (!i_2.I1(fingerprint, "generic", false) && !G_2.b("google_sdk", Build.PRODUCT) && !i_2.I1(fingerprint, "unknown", false)) {
                String model = Build.MODEL;
                G_2.n("MODEL", model);
                if (!i_2.k1(model, "google_sdk", false) && !i_2.k1(model, "Emulator", false)
                        && !i_2.k1(model, "Android SDK built for x86", false)) {
                    String manufacturer = Build.MANUFACTURER;
                    G_2.n("MANUFACTURER", manufacturer);
                    // Prefill also requires SDK_INT below 29 and the READ_PHONE_STATE check
                    // returning 0, PackageManager.PERMISSION_GRANTED.
                    if (!i_2.k1(manufacturer, "Genymotion", false) && Build.VERSION.SDK_INT < 29
                            && B.j_2.a(W(), "android.permission.READ_PHONE_STATE") == 0) {
                        TelephonyManager telephonyManager = W().getSystemService(TelephonyManager.class);
                        if (telephonyManager != null) {
                            line1Number = telephonyManager.getLine1Number();
                        }
                        if (line1Number != null) {
                            // A + is put in front so the number can be parsed with its own country
                            // code; for example, 15550100 becomes +15550100.
                            String deviceNumber = "+".concat(line1Number);
                            G_2.o("deviceNumber", deviceNumber);
                            try {
                                // Keeps the checked exception catchable below
                                if (false) {
                                    throw (NumberParseException) null;
                                }
                                // With ZZ as the region argument, the country has to come from the
                                // number itself, which is why the + is added above.
                                ParsedNumber phoneNumber = state.getPhoneUtil().parse(deviceNumber, "ZZ");
                                String regionCode = state.getPhoneUtil().getRegionCode(phoneNumber.number.getCountryCode());
                                G_2.n("getRegionCodeForCountryCode(...)", regionCode);
                                // The region is set from the parsed country code before
                                // countryCode is read, so dialCode matches the number's own
                                // country.
                                state.setRegion(new Region(regionCode));
                                String dialCode = state.countryCode.format();
                                String nationalNumber;
                                // One branch trims dialCode.length() characters from deviceNumber
                                // with j_2.O1; the other formats the parsed number with style 2.
                                if (i_2.I1(deviceNumber, dialCode, false)) {
                                    nationalNumber = j_2.O1(dialCode.length(), deviceNumber);
                                } else {
                                    nationalNumber = state.getPhoneUtil().format(phoneNumber, 2);
                                }
                                G_2.l(nationalNumber);
                                state.nationalNumber = new NationalNumber(nationalNumber);
                            } catch (NumberParseException e) {
                                // A failed parse leaves the region and the national number as they
                                // were; it is logged only when i_2.v1 does not hold for the
                                // string.
                                if (!i_2.v1(deviceNumber)) {
                                    Logger2.info(FragmentExtensions.logMessage(state, "parseDeviceNumber", "Cannot parse number: '" + deviceNumber + "'"));
                                }
                            }
                            // applyRegion sets the watcher, filter and UI for the prefilled region
                            // before the text is set, so the number is formatted and limited for
                            // that region.
                            applyRegion(state.region);
                            getBinding().etFragmentActivationPhone.setText(state.nationalNumber.value);
                        }
                    }
                }
            }
        } else {
            String string = bundle.getString("no.ixmevex.mobile.mimebex.bundle.key.CURRENT_REGION", defaultRegion.code);
            G_2.n("getString(...)", string);
            // Restoring goes through applyRegion, so the watcher, the length filter and phoneState
            // all follow the saved region.
            applyRegion(new Region(string));
        }
        Lazy viewModel = this.viewModel$delegate;
        ((ActivationViewModel) viewModel.getValue()).sendEvent(Retry.INSTANCE);
        LiveData stateData = ((ActivationViewModel) viewModel.getValue()).state;
        LifecycleOwner owner = w();
        ActivationStateCallback observer = new ActivationStateCallback(this, 2);
        // State changes reach ActivationStateCallback variant 2 through FunctionAdapter variant 3,
        // bound to the owner from w().
        stateData.observe(owner, new FunctionAdapter(3, observer));
    }
}
