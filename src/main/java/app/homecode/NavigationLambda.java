/*
 * Wraps one navigation step as a function: on invoke it sets the shared flag and navigates the
 * stored controller to the stored destination's id with the stored arguments.
 */
package app.homecode;

import android.os.Bundle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class NavigationLambda extends Lambda implements Function1 {
    /**
     * Shared with the caller and set to true before navigate runs, so it reads true even if
     * navigate throws.
     */
    public final Ref.BooleanRef context;
    public final NavController navigator;
    public final NavDestination destination;
    public final Bundle args;

    public NavigationLambda(Ref.BooleanRef navigated, NavController navController, NavDestination node, Bundle bundle) {
        super(1);
        this.context = navigated;
        this.navigator = navController;
        this.destination = node;
        this.args = bundle;
    }

    @Override
    public final Object invoke(Object obj) {
        NavBackStackEntry entry = (NavBackStackEntry) obj;
        context.element = true;
        kotlin.collections.EmptyList restoredEntries = kotlin.collections.EmptyList.INSTANCE;
        NavDestination destination = this.destination;
        Bundle bundle = args;
        // Navigates by id, so the controller resolves the destination from its current graph.
        navigator.navigate(destination.getId(), bundle);
        return Unit.INSTANCE;
    }
}
