package app.ui;

import android.content.ComponentCallbacks;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.androidx.viewmodel.ViewModelOwner;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer of a screen's view model, resolved through Koin in the view-model store that
 * ownerProducer gives (the fragment itself, its activity or a navigation back-stack entry). The
 * mode picks the class the same way ViewModelResolver does: 0 auth, 1-6 activation, 7-10 home,
 * 11 lock code, 12 about, 13 change PIN, 14 splash, 15 upgrade biometry, 16 and above unblock.
 * The classes are named, not linked, so that a screen needs only its own view model to build.
 */
public final class ViewModelInitializer extends Lambda<ViewModel> implements Function0<ViewModel> {
    public final ComponentCallbacks owner;
    public final Function0<?> ownerProducer;
    public final int mode;

    public ViewModelInitializer(ComponentCallbacks owner, Function0<?> ownerProducer, int mode) {
        super(0);
        this.owner = owner;
        this.ownerProducer = ownerProducer;
        this.mode = mode;
    }

    /** The name of the view-model class of this initializer's mode. */
    public final String viewModelClassName() {
        switch (mode) {
            case 0:
                return "R6.AuthViewModel";
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return "app.activation2.ActivationViewModel";
            case 7:
            case 8:
            case 9:
            case 10:
                return "app.home.HomeViewModel";
            case 11:
                return "app.viewmodel.lockcode.LockCodeViewModel";
            case 12:
                return "app.pin.SettingsAboutViewModel";
            case 13:
                return "app.pin.SettingsChangePinViewModel";
            case 14:
                return "app.biometry.upgrade2.SplashViewModel";
            case 15:
                return "app.biometry.upgrade2.UpgradeBiometryViewModel";
            default:
                return "pin.flow.UnblockViewModel";
        }
    }

    /** The view-model class of this initializer's mode. */
    @SuppressWarnings("unchecked")
    public final Class<? extends ViewModel> viewModelClass() {
        try {
            return (Class<? extends ViewModel>) Class.forName(viewModelClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No view model class for mode " + mode, e);
        }
    }

    @Override
    public ViewModel invoke() {
        Object produced = ownerProducer.invoke();
        ViewModelStoreOwner storeOwner = produced instanceof ViewModelOwner
                ? ((ViewModelOwner) produced).getStoreOwner()
                : (ViewModelStoreOwner) produced;
        CreationExtras extras = storeOwner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
        return GetViewModelKt.resolveViewModel(
                JvmClassMappingKt.getKotlinClass(viewModelClass()),
                storeOwner.getViewModelStore(),
                null,
                extras,
                null,
                AndroidKoinScopeExtKt.getKoinScope(owner),
                null);
    }
}
