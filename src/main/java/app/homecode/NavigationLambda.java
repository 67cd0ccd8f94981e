package app.homecode;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class NavigationLambda extends Lambda implements Function1 {
    public final Ref.BooleanRef context;
    public final A_2 navigator;
    public final J_2 destination;
    public final Bundle args;

    public NavigationLambda(Ref.BooleanRef navigated, A_2 navController, J_2 node, Bundle bundle) {
        super(1);
        this.context = navigated;
        this.navigator = navController;
        this.destination = node;
        this.args = bundle;
    }

    @Override
    public final Object invoke(Object obj) {
        p_2 entry = (p_2) obj;
        // The flag is set before navigator.a runs, so the caller sees true even if that call
        // throws.
        context.element = true;
        kotlin.collections.EmptyList restoredEntries = kotlin.collections.EmptyList.INSTANCE;
        J_2 destination = this.destination;
        Bundle bundle = args;
        navigator.a(destination, bundle, entry, restoredEntries);
        return Unit.INSTANCE;
    }
}
