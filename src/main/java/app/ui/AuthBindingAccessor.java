/*
 * Supplies one view from the auth activity's binding on demand: c() reads the ActivityAuthBinding
 * through the activity's bindingDelegate on every call, then returns its progressLayout when mode
 * is 0 and its progressBar for any other mode.
 */
package app.ui;

import app.databinding.ActivityAuthBinding;

import no.ixmevex.mobile.mimebex.ui.activity.AuthActivity;

public final class AuthBindingAccessor extends A5.k_2 implements functions.a_2 {
    public final int mode;
    public final AuthActivity activity;

    public AuthBindingAccessor(AuthActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object c() {
        AuthActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                return ((ActivityAuthBinding) activity.bindingDelegate.getValue(activity, AuthActivity.bindingProperties[0])).progressLayout;
            default:
                return ((ActivityAuthBinding) activity.bindingDelegate.getValue(activity, AuthActivity.bindingProperties[0])).progressBar;
        }
    }
}
