/*
 * Keeps app settings as delegates over one BinaryPreferences, each tied to a fixed key and a typed
 * default. The static PROPERTIES array holds the property references that callers hand to each
 * delegate's getValue and setValue.
 */
package app.preferences2;

import support.Intrinsics;

import app.cache.BinaryPreferences;

import app.util.MutablePropertyReference;
import app.util.ReflectionFactory;

import delegates.PreferenceDelegateFactory;

import logging.LogFormatter;

import kotlin.reflect.KProperty;

import logging.Logger2;

public final class AppPreferences implements PreferencesStorage {

    /**
     * Callers index this array by position: 0 for the fetched flag and 1 for the last config
     * language. Reordering the entries changes which reference goes with which delegate.
     */
    public static final KProperty[] PROPERTIES;

    static {
        MutablePropertyReference isFirebaseRemoteConfigEveFetchedProperty = new MutablePropertyReference(AppPreferences.class, "isFirebaseRemoteConfigEveFetched", "isFirebaseRemoteConfigEveFetched()Z");
        ReflectionFactory.instance.getClass();
        PROPERTIES = new KProperty[]{
            isFirebaseRemoteConfigEveFetchedProperty,
            new MutablePropertyReference(AppPreferences.class, "lastConfigLanguage", "getLastConfigLanguage()Ljava/lang/String;"),
            new MutablePropertyReference(AppPreferences.class, "encryptedMasterKey", "getEncryptedMasterKey()Ljava/lang/String;"),
            new MutablePropertyReference(AppPreferences.class, "lastIAURequestTimeStamp", "getLastIAURequestTimeStamp()J")
        };
    }

    public final PreferenceDelegate isRemoteConfigFetched;
    public final PreferenceDelegate lastConfigLanguage;
    public final PreferenceDelegate lastIAURequestTimeStamp;

    public AppPreferences(BinaryPreferences preferences) {
        Intrinsics.checkParameterNotNull("preferences", preferences);
        Logger2.log(LogFormatter.format(this, "Init", "Invoked"));
        // The default here is false, and for the next entries it is an empty string and then 0L.
        // The delegate passes this default to the store's getter together with the key on every
        // read.
        isRemoteConfigFetched = PreferenceDelegateFactory.delegate(preferences, "n5dl9BaHqs4NS6aDNtf9", Boolean.FALSE);
        lastConfigLanguage = PreferenceDelegateFactory.delegate(preferences, "jf8DlaH7dB6sw0Dn4sQK", "");
        // The encrypted master key delegate is created but not kept.
        PreferenceDelegateFactory.delegate(preferences, "R4ioDRg7fC0yGhn0FA1n", "");
        // All four delegates share the preferences object passed in, so writes through any of them
        // land in the same store.
        lastIAURequestTimeStamp = PreferenceDelegateFactory.delegate(preferences, "ldb7sfVkd5sf0dl3hfnO", 0L);
    }
}
