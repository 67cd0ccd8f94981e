/*
 * Base for the app's activities: each lifecycle callback calls a final perform method that logs
 * the event and runs the framework superclass method. Before creation, the stored night mode is
 * read from the lazily built settings store and applied globally. While the activity is started, a
 * type 0 SettingsKeyListener keeps that mode in step with preference changes. A second lazy value
 * serves remote config strings. Subclasses supply a primary and a secondary view, which captcha
 * callbacks swap between.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.preferences2.PreferenceReader;
import app.preferences2.RemoteConfigManager;
import app.preferences2.RemoteConfigProvider;
import app.preferences2.SettingsStore;

import appcompat.CompatActivity;
import appcompat.CompatDelegate;

import kotlin.Lazy;

import di.LazyBindingInit;

import lazyinit.LazyFactory;

import logging.LogFormatter;

import logging.AppLogger;

import navigation.Messages;

public abstract class BaseActivity extends CompatActivity {
    public static final int INITIAL_STATE = 0;
    /**
     * Resolved through RemoteConfigProvider to RemoteConfigManager and read only by
     * getConfigString, so remote config is built on the first string lookup.
     */
    public final Lazy stringConfig;
    /**
     * Resolved to a SettingsStore; first read in onCreate for the night mode, then by onStart,
     * onStop and preferenceListener.
     */
    public final Lazy preferences;
    /**
     * Targets this activity, so a night mode change reapplies the stored mode; it is attached only
     * between onStart and onStop.
     */
    public final SettingsKeyListener preferenceListener;

    public BaseActivity(int i) {
        super(i);
        // The AppCompat delegate's saved-state provider ("androidx:appcompat") and its installer
        // are registered by AppCompatActivity's own constructor (super above).
        // Both values are built on the first getValue, with synchronized initialisation.
        kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.SYNCHRONIZED;
        this.stringConfig = LazyFactory.create(mode, new LazyBindingInit(this, 5));
        this.preferences = LazyFactory.create(mode, new LazyBindingInit(this, 6));
        this.preferenceListener = new SettingsKeyListener(0, this);
    }

    public final String getConfigString(String key) {
        return ((RemoteConfigManager) (RemoteConfigProvider) this.stringConfig.getValue()).getRemoteString(key);
    }

    public abstract View primaryView();

    /**
     * Runs after onCreate has set the night mode; when Messages.allowsRotation is true the
     * orientation is left free.
     */
    public final void performCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.debug(LogFormatter.format(this, "onCreate", "Invoked"));
        if (Messages.allowsRotation(this)) {
            return;
        }
        // lock to portrait
        setRequestedOrientation(1);
    }

    /**
     * Destroy, pause and stop log before calling the superclass, while create, resume and start
     * call it first, so teardown logs precede the framework work and setup logs follow it.
     */
    public final void performDestroy() {
        AppLogger.debug(LogFormatter.format(this, "onDestroy", "Invoked"));
        super.onDestroy();
    }

    public final void performNewIntent(Intent intent) {
        AppLogger.info(LogFormatter.format(this, "onNewIntent", "Intent: " + intent));
        super.onNewIntent(intent);
    }

    public final void performPause() {
        AppLogger.debug(LogFormatter.format(this, "onPause", "Invoked"));
        super.onPause();
    }

    public final void performResume() {
        super.onResume();
        AppLogger.debug(LogFormatter.format(this, "onResume", "Invoked"));
    }

    public final void performStart() {
        super.onStart();
        AppLogger.debug(LogFormatter.format(this, "onStart", "Invoked"));
    }

    public final void performStop() {
        AppLogger.debug(LogFormatter.format(this, "onStop", "Invoked"));
        super.onStop();
    }

    public abstract View secondaryView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Applying the stored mode before performCreate means super.onCreate already runs with it
        // in effect.
        CompatDelegate.setNightMode(((SettingsStore) ((PreferenceReader) this.preferences.getValue())).getSettingsNightMode());
        performCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        performDestroy();
    }

    @Override
    public final void onPause() {
        performPause();
    }

    @Override
    public void onResume() {
        performResume();
    }

    @Override
    public void onStart() {
        performStart();
        ((SettingsStore) ((PreferenceReader) this.preferences.getValue())).addChangeListener(this.preferenceListener);
    }

    @Override
    public final void onStop() {
        performStop();
        ((SettingsStore) ((PreferenceReader) this.preferences.getValue())).removeChangeListener(this.preferenceListener);
    }
}
