// Stand-in for Google Analytics' internal "set user property" task (R8-renamed n0_2 in the
// decompiled code): run by f0_2.e, it stores the property on the client.
package com.google.android.gms.internal.measurement;

public final class n0_2 implements Runnable {
    public final f0_2 client;
    public final String origin;
    public final String name;
    public final Object value;
    public final boolean fromApp;

    public n0_2(f0_2 client, String origin, String name, Object value, boolean fromApp) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.fromApp = fromApp;
    }

    @Override
    public void run() {
        client.setUserProperty(name, value);
    }
}
