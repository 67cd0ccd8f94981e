// Stand-in for koin-android's Scope.androidApplication() (org.koin.android.ext.koin.ModuleExtKt)
// under the name the decompiled callers use.
package app.context;

import android.app.Application;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.scope.Scope;

public final class ContextExtensions {
    private ContextExtensions() {
    }

    public static Application getApplication(Object scope) {
        return ModuleExtKt.androidApplication((Scope) scope);
    }
}
