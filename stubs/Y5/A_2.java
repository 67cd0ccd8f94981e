// Stand-in for an R8-merged helper class K5/Y5 code calls as Y5.A_2: g is the app's log-message
// formatter (caller's class name, method, message), h is Koin's getViewModel for a
// ComponentCallbacks owner (an activity or fragment), handing on to
// org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel.
package Y5;

import android.content.ComponentCallbacks;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.qualifier.Qualifier;

public final class A_2 {
    private A_2() {
    }

    /**
     * Formats a log message as "ClassName.method: message", ClassName being the simple name of
     * the caller's class (a Kotlin companion or object gives its own name).
     */
    public static String g(Object caller, String method, String message) {
        String name;
        if (caller == null) {
            name = "null";
        } else {
            Class<?> type = caller instanceof Class ? (Class<?>) caller : caller.getClass();
            name = type.getSimpleName();
            if (name.isEmpty() || "Companion".equals(name)) {
                Class<?> outer = type.getEnclosingClass();
                name = outer != null ? outer.getSimpleName() : type.getName();
            }
        }
        return name + "." + method + ": " + message;
    }

    /**
     * Koin's getViewModel: the view model of type kclass for owner (its ViewModelStore, default
     * creation extras and Koin scope), created with the parameters when not yet there.
     */
    @SuppressWarnings("unchecked")
    public static <T> T h(ComponentCallbacks owner, Object qualifier, Object kclass, Object parameters, Object extrasProducer) {
        KClass type;
        if (kclass instanceof KClass) {
            type = (KClass) kclass;
        } else if (kclass instanceof Class) {
            type = JvmClassMappingKt.getKotlinClass((Class) kclass);
        } else {
            // A class reference object of the app's own (with getJClass(), as Kotlin's has).
            try {
                type = JvmClassMappingKt.getKotlinClass((Class) kclass.getClass().getMethod("getJClass").invoke(kclass));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Not a class reference: " + kclass, e);
            }
        }
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner;
        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
        ViewModel viewModel = GetViewModelKt.resolveViewModel(type, storeOwner.getViewModelStore(), null, extras,
                (Qualifier) qualifier, AndroidKoinScopeExtKt.getKoinScope(owner),
                parameters instanceof Function0 ? (Function0) parameters : null);
        return (T) viewModel;
    }
}
