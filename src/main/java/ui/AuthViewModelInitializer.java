package ui;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.ViewModelInitializer;

/**
 * Lazy initializer of the auth screen's view model: the same Koin resolution as
 * app.ui.ViewModelInitializer, in the store that ownerProducer gives (mode 0 is AuthViewModel).
 */
public final class AuthViewModelInitializer extends Lambda<ViewModel> implements Function0<ViewModel> {
    private final ViewModelInitializer initializer;

    public AuthViewModelInitializer(ComponentCallbacks owner, Function0<?> ownerProducer, int mode) {
        super(0);
        this.initializer = new ViewModelInitializer(owner, ownerProducer, mode);
    }

    @Override
    public ViewModel invoke() {
        return initializer.invoke();
    }
}
