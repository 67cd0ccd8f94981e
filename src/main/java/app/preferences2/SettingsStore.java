/*
 * Exposes typed app settings backed by a PreferenceCache. The constructor binds one preference
 * delegate per stored key, each with a default value, and the getters read through a delegate by
 * passing it the matching KProperty from the static properties array. After binding the delegates,
 * the constructor logs, adjusts the stored night mode to suit the running API level, and only then
 * creates the listener set and a SharedPrefsChangeListener bound to this store. Adding and
 * removing change listeners registers that shared listener with the cache when the set becomes
 * non-empty, and unregisters it when the set empties.
 */
package app.preferences2;

import android.os.Build;

import app.cache.PreferenceCache;
import app.util.MutablePropertyRef;
import delegates.PreferenceDelegateFactory;
import formatting.LogFormatter;
import logging.Logger2;
import kotlin.reflect.KProperty;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class SettingsStore implements PreferenceStore {

    /**
     * Shared by all instances; getters pick entries by fixed index, so the array order is part of
     * the contract.
     */
    public static final KProperty[] properties;

    public final PreferenceCache preferences;

    /**
     * Raw set of ChangeListener objects, wrapped by Collections.synchronizedSet and assigned near
     * the end of the constructor, so it is still null while the night-mode check runs.
     */
    public final Set changeListeners;

    public final SharedPrefsChangeListener preferenceListener;

    public final PreferenceDelegate nightMode;

    public final PreferenceDelegate lockCodeHash;

    public final PreferenceDelegate activationBiometryRequested;

    public final PreferenceDelegate firebaseToken;

    public final PreferenceDelegate getCodeOnStart;

    public final PreferenceDelegate useBiometry;

    public final PreferenceDelegate code;

    public final PreferenceDelegate lastOnline;

    public final PreferenceDelegate useLockCode;

    public final PreferenceDelegate codeEveCreated;

    public final PreferenceDelegate showTips;

    public final PreferenceDelegate successfulEventCount;

    public final PreferenceDelegate pinStatus;

    public final PreferenceDelegate userRatedAtEventCount;

    public final PreferenceDelegate askedReviewAtEventCount;

    public final PreferenceDelegate codeOnStartPending;

    public final PreferenceDelegate merchantList;

    public final PreferenceDelegate tipList;

    static {
        properties = new KProperty[]{
                new MutablePropertyRef(SettingsStore.class, "settingsNightMode", "getSettingsNightMode()I"),
                new MutablePropertyRef(SettingsStore.class, "settingsShowTips", "getSettingsShowTips()Z"),
                new MutablePropertyRef(SettingsStore.class, "settingsGetCodeOnStart", "getSettingsGetCodeOnStart()Z"),
                new MutablePropertyRef(SettingsStore.class, "settingsUseBiometry", "getSettingsUseBiometry()Z"),
                new MutablePropertyRef(SettingsStore.class, "settingsUseLockCode", "getSettingsUseLockCode()Z"),
                new MutablePropertyRef(SettingsStore.class, "settingsLockHash", "getSettingsLockHash()Ljava/lang/String;"),
                new MutablePropertyRef(SettingsStore.class, "firebaseToken", "getFirebaseToken()Ljava/lang/String;"),
                new MutablePropertyRef(SettingsStore.class, "isActivationBiometryRequested", "isActivationBiometryRequested()Z"),
                new MutablePropertyRef(SettingsStore.class, "pinStatus", "getPinStatus()I"),
                new MutablePropertyRef(SettingsStore.class, "lastOnline", "getLastOnline()Ljava/lang/String;"),
                new MutablePropertyRef(SettingsStore.class, "merchantList",
                        "getMerchantList()Lno/ixmevex/mobile/mimebex/data/repository/local/persistable/MerchantListPersistable;"),
                new MutablePropertyRef(SettingsStore.class, "code",
                        "getCode()Lno/ixmevex/mobile/mimebex/data/repository/local/persistable/CodePersistable;"),
                new MutablePropertyRef(SettingsStore.class, "isCodeEveCreated", "isCodeEveCreated()Z"),
                new MutablePropertyRef(SettingsStore.class, "isCodeOnStartPending", "isCodeOnStartPending()Z"),
                new MutablePropertyRef(SettingsStore.class, "successfulEventCount", "getSuccessfulEventCount()J"),
                new MutablePropertyRef(SettingsStore.class, "askedReviewAtEventCount", "getAskedReviewAtEventCount()J"),
                new MutablePropertyRef(SettingsStore.class, "userRatedAtEventCount", "getUserRatedAtEventCount()J"),
                new MutablePropertyRef(SettingsStore.class, "tipList",
                        "getTipList()Lno/ixmevex/mobile/mimebex/data/repository/local/persistable/TipListPersistable;")};
    }

    public final int getSettingsNightMode() {
        KProperty property = properties[0];
        // Casting to Number and calling intValue accepts any numeric box the delegate returns; a
        // null value would throw a NullPointerException.
        return ((Number)this.nightMode.getValue(this, property)).intValue();
    }

    public final boolean isSettingsGetCodeOnStart() {
        KProperty property = properties[2];
        // Unboxing the Boolean throws a NullPointerException if the delegate returns null.
        return (Boolean)this.getCodeOnStart.getValue(this, property);
    }

    public final boolean isSettingsUseBiometry() {
        KProperty property = properties[3];
        return (Boolean)this.useBiometry.getValue(this, property);
    }

    public final boolean isSettingsUseLockCode() {
        KProperty property = properties[4];
        return (Boolean)this.useLockCode.getValue(this, property);
    }

    public final boolean isSettingsShowTips() {
        KProperty property = properties[1];
        return (Boolean)this.showTips.getValue(this, property);
    }

    public SettingsStore(PreferenceCache preferences) {
        super();
        this.preferences = preferences;
        // Every delegate must be assigned before the night-mode check below, which reads nightMode
        // through getSettingsNightMode.
        this.nightMode = PreferenceDelegateFactory.delegate(preferences, "SETTINGS_NIGHT_MODE", LegacyStorageCompat.MODE);
        this.showTips = PreferenceDelegateFactory.delegate(preferences, "SETTINGS_SHOW_TIPS", Boolean.TRUE);
        this.getCodeOnStart = PreferenceDelegateFactory.delegate(preferences, "SETTINGS_GET_CODE_ON_START", Boolean.FALSE);
        this.useBiometry = PreferenceDelegateFactory.delegate(preferences, "SETTINGS_USE_BIOMETRY", Boolean.FALSE);
        this.useLockCode = PreferenceDelegateFactory.delegate(preferences, "SETTINGS_USE_LOCK_CODE", Boolean.FALSE);
        this.lockCodeHash = PreferenceDelegateFactory.delegate(preferences, "SETTINGS_LOCK_CODE_HASH", "");
        this.firebaseToken = PreferenceDelegateFactory.delegate(preferences, "FIREBASE_TOKEN_2", PersistableDefaults.STORE_NAME);
        this.activationBiometryRequested = PreferenceDelegateFactory.delegate(preferences, "IS_ACTIVATION_BIOMETRY_REQUESTED_2", Boolean.FALSE);
        this.pinStatus = PreferenceDelegateFactory.delegate(preferences, "PIN_STATUS", 0);
        this.lastOnline = PreferenceDelegateFactory.delegate(preferences, "LAST_ONLINE", "1970-01-01T00:00:00Z");
        // Key strings are used verbatim; changing one makes the delegate look up a different
        // stored entry.
        this.merchantList = PreferenceDelegateFactory.delegate(preferences, "Fn7slFsj1mDNQj03mDfp", PersistableDefaults.MERCHANT_LIST);
        this.code = PreferenceDelegateFactory.delegate(preferences, "8vSt3ndpGn6kfmPg5Dvr", PersistableDefaults.CODE);
        this.codeEveCreated = PreferenceDelegateFactory.delegate(preferences, "IS_CODE_EVE_CREATED", Boolean.FALSE);
        this.codeOnStartPending = PreferenceDelegateFactory.delegate(preferences, "IS_CODE_ON_START_PENDING", Boolean.FALSE);
        this.successfulEventCount = PreferenceDelegateFactory.delegate(preferences, "SUCCESSFUL_EVENT_COUNT", 0L);
        this.askedReviewAtEventCount = PreferenceDelegateFactory.delegate(preferences, "ASKED_REVIEW_AT_EVENT_COUNT", -1L);
        this.userRatedAtEventCount = PreferenceDelegateFactory.delegate(preferences, "USER_RATED_AT_EVENT_COUNT", -1L);
        this.tipList = PreferenceDelegateFactory.delegate(preferences, "aPXFmMVVzEHzPKQ5AEuG", PersistableDefaults.TIP_LIST);
        Logger2.log(LogFormatter.format(this, "Init", "Invoked"));

        // Switch the stored night mode between -1 and 3 depending on the API level
        int sdkInt = Build.VERSION.SDK_INT;
        // Worked cases: on API 29 a stored 3 becomes -1; below 29 a stored -1 becomes 3; above 29
        // the value is left as it is. The two conditions exclude each other, so at most one write
        // happens.
        if(sdkInt == 29 && this.getSettingsNightMode() == 3) {
            this.nightMode.setValue(this, -1, properties[0]);
        }

        if(sdkInt < 29 && this.getSettingsNightMode() == -1) {
            this.nightMode.setValue(this, 3, properties[0]);
        }

        // The wrapper synchronizes on itself, which is the same lock the add and remove methods
        // take, so their check-then-act steps stay atomic with other uses of the set.
        this.changeListeners = Collections.synchronizedSet(new HashSet());
        // Created last, after every other field is assigned, since it is given a reference to this
        // store.
        this.preferenceListener = new SharedPrefsChangeListener(this);
    }

    // The preference listener is registered while at least one listener is present.
    public final void addChangeListener(ChangeListener listener) {
        synchronized (this.changeListeners) {
            // Registration happens only on the change from empty to non-empty. For example, adding
            // A registers the cache listener, adding B only grows the set, and adding A again
            // changes nothing because the set keeps one copy.
            if(this.changeListeners.isEmpty()) {
                this.changeListeners.add(listener);
                this.preferences.registerOnSharedPreferenceChangeListener(this.preferenceListener);
            }
            else {
                this.changeListeners.add(listener);
            }
        }
    }

    public final void removeChangeListener(ChangeListener listener) {
        synchronized (this.changeListeners) {
            // Removing a listener that was never added leaves the set unchanged, but if the set is
            // then empty the unregister call still runs.
            this.changeListeners.remove(listener);
            if(this.changeListeners.isEmpty()) {
                this.preferences.unregisterOnSharedPreferenceChangeListener(this.preferenceListener);
            }
        }
    }
}
