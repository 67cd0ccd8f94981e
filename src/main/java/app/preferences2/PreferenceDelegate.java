/*
 * Binds one preference key and default to a getter function and a setter function, so a property
 * can read and write that key. getValue calls the getter with the store, key and default. setValue
 * opens an editor, passes it to the setter and commits whatever the setter returns.
 */
package app.preferences2;

import support.Intrinsics;

import app.cache.BinaryPreferences;
import app.cache.BinaryPreferencesEditor;

import java.io.Serializable;

import functions.TriFunction;

import kotlin.reflect.KProperty;

public final class PreferenceDelegate {

    public final BinaryPreferences preferences;
    public final String key;
    public final Object defaultValue;
    public final TriFunction getter;
    public final TriFunction setter;

    public PreferenceDelegate(BinaryPreferences preferences, String key, Object defaultValue, TriFunction getter, TriFunction setter) {
        Intrinsics.checkParameterNotNull("preferences", preferences);
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.getter = getter;
        this.setter = setter;
    }

    /**
     * thisRef and property are only null-checked. The key fixed at construction alone decides what
     * is read.
     */
    public final Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkParameterNotNull("thisRef", thisRef);
        Intrinsics.checkParameterNotNull("property", property);
        return getter.invoke(preferences, key, defaultValue);
    }

    public final void setValue(Object thisRef, Object value, KProperty property) {
        Intrinsics.checkParameterNotNull("thisRef", thisRef);
        Intrinsics.checkParameterNotNull("property", property);
        // Each call opens its own editor and commits right away, so values set through two
        // delegates are committed separately. The setter must return an editor, which the put
        // functions do by returning the one they got; otherwise the cast fails.
        BinaryPreferencesEditor editor = preferences.edit();
        ((BinaryPreferencesEditor) setter.invoke(editor, key, value)).commit();
    }
}
