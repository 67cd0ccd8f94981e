// Stand-in for the observer FragmentNavigator's fragmentViewObserver makes for a back-stack entry
// (R8 name EntryObserver): the served FragmentNavigator keeps that function private, so it is
// read from there and the observer it returns is used.
package navfragments;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentNavigator;

public final class EntryObserver implements LifecycleEventObserver {
    private final LifecycleEventObserver observer;

    @SuppressWarnings("unchecked")
    public EntryObserver(FragmentNavigator navigator, NavBackStackEntry entry) {
        try {
            java.lang.reflect.Field field = FragmentNavigator.class.getDeclaredField("fragmentViewObserver");
            field.setAccessible(true);
            observer = ((kotlin.jvm.functions.Function1<NavBackStackEntry, LifecycleEventObserver>) field.get(navigator)).invoke(entry);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        observer.onStateChanged(source, event);
    }
}
