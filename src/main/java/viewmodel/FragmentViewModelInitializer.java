package viewmodel;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.activation2.ActivationViewModel;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

/**
 * Lazy initializer of the activation screens' shared view model: resolves the ActivationViewModel
 * from Koin in the store of the owner that {@code ownerProducer} gives (the activation graph's
 * back-stack entry, so all activation screens share one). {@code kind} tells the calling screen (1 biometry, 2 intro, 3 OTP,
 * 4 permissions, 5 phone, 6 PIN).
 */
@SuppressWarnings("rawtypes")
public final class FragmentViewModelInitializer implements Function0<Object> {
    public final Object fragment;
    public final Function0 ownerProducer;
    public final int kind;

    public FragmentViewModelInitializer(Object fragment, Function0 ownerProducer, int kind) {
        this.fragment = fragment;
        this.ownerProducer = ownerProducer;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Object produced = ownerProducer.invoke();
        // Without a graph owner (no back-stack entry yet) the host activity keeps the view model.
        ViewModelStoreOwner owner = produced instanceof ViewModelStoreOwner
                ? (ViewModelStoreOwner) produced
                : ((Fragment) fragment).requireActivity();
        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
        return GetViewModelKt.resolveViewModel(
                JvmClassMappingKt.getKotlinClass(ActivationViewModel.class),
                owner.getViewModelStore(),
                null,
                extras,
                null,
                AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) fragment),
                null);
    }
}
