// Stand-in for material-dialogs' lifecycleOwner extension (LifecycleExtKt.lifecycleOwner) under an
// R8 name (helpers.LifecycleBinder): the dialog is dismissed when the owner is destroyed.
package helpers;

import android.app.Dialog;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleBinder {
    private LifecycleBinder() {
    }

    public static Dialog bind(final Dialog dialog, LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner source) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
}
