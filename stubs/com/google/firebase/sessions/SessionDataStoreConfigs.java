// Stand-in for Firebase Sessions' SessionDataStoreConfigs (firebase-sessions is not served): the
// name of the DataStore file the sessions settings are cached in.
package com.google.firebase.sessions;

public final class SessionDataStoreConfigs {
    public static final String SETTINGS_CONFIG_NAME = "firebase_session_settings";

    private SessionDataStoreConfigs() {
    }
}
