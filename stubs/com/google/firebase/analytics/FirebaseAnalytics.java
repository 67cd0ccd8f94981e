// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics; the
// firebase-analytics artifact is not served). One instance per process; events and user
// properties are kept in memory (for tests: events(), userProperties()) and written to the app's
// log. a is the measurement client the decompiled code reaches into (R8 name of the SDK's
// internal zzb field); a(String, Bundle) is logEvent under its R8 name.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.f0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static volatile FirebaseAnalytics instance;

    /** The measurement client: user properties and the event log. */
    public final f0_2 a = new f0_2();

    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    instance = new FirebaseAnalytics();
                }
            }
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        String line = params == null ? name : name + " " + params;
        events.add(line);
        K5.C_2.log(android.util.Log.DEBUG, "FirebaseAnalytics.logEvent: " + line, null);
    }

    /** logEvent under the name R8 gave it in the decompiled code. */
    public void a(String name, Bundle params) {
        logEvent(name, params);
    }

    public void setUserProperty(String name, String value) {
        a.setUserProperty(name, value);
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        a.collectionEnabled = enabled;
    }

    /** The events logged so far ("name" or "name Bundle[...]"), oldest first. */
    public List<String> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public Map<String, Object> userProperties() {
        return a.userProperties();
    }
}
