package auth.handlers;


import android.view.View;

import no.ixmevex.mobile.mimebex.ui.fragment.auth.AuthFragment;

/**
 * The kind fixes the behavior. Kinds 0 and 1 only read AuthFragment.bindingDelegates, and any other
 * kind does nothing on click.
 */
public final class AuthButtonListener implements View.OnClickListener {
    public final int kind;

    public AuthButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                kotlin.reflect.KProperty[] $this$activityViewModels$iv = AuthFragment.bindingDelegates;
                break;
            }
            case 1: {
                kotlin.reflect.KProperty[] $this$activityViewModels$iv2 = AuthFragment.bindingDelegates;
                break;
            }
            case 3: {
                break;
            }
        }
    }
}
