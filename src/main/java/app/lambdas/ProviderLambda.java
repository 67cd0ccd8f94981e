package app.lambdas;

import android.content.Context;

import appupdate.UpdateContext;

/**
 * The app's R8-merged provider lambdas; only kind 14 is named: UpdateActivity's lazy app-update
 * manager, { AppUpdateManagerFactory.create(this) }.
 */
public final class ProviderLambda extends kotlin.jvm.internal.Lambda implements functions.a_2 {
    public final int kind;
    public final Object owner;

    public ProviderLambda(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object c() {
        if (kind == 14) {
            return UpdateContext.create((Context) owner);
        }
        throw new IllegalStateException("Unknown provider kind " + kind);
    }
}
