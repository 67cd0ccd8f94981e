/*
 * Back-press callback that is created enabled and whose handler does nothing, so while it is
 * registered it consumes back presses without acting on them.
 */
package app.activation;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
    }

    public BackPressCallback(int i) {
        super(true);
    }
}
