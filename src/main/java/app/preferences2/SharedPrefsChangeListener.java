/*
 * Forwards shared-preference change callbacks to every ChangeListener in the SettingsStore's
 * changeListeners set, passing on the changed key. The set is read through the store field on each
 * callback.
 */
package app.preferences2;

import support.Intrinsics;


import android.content.SharedPreferences;

import java.util.Set;

public final class SharedPrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final SettingsStore store;

    public SharedPrefsChangeListener(SettingsStore store) {
        this.store = store;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String s) {
        SettingsStore store = this.store;
        Intrinsics.checkParameterNotNull("this$0", store);
        Set changeListeners = store.changeListeners;
        Intrinsics.checkExpressionNotNull("changeListenerSet", changeListeners);
        // Iteration holds the set's monitor, so other code that synchronizes on the same set to
        // add or remove listeners waits until dispatch ends.
        synchronized (changeListeners) {
            Iterable listeners = store.changeListeners;
            Intrinsics.checkExpressionNotNull("changeListenerSet", listeners);
            for (ChangeListener changeListener : (Iterable<ChangeListener>) listeners) {
                // A null key is skipped for every listener; the platform sends one when
                // preferences are cleared on newer API levels.
                if (s != null) {
                    changeListener.onPreferenceChanged(s);
                }
            }
        }
    }
}
