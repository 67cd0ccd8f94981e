/*
 * Six process-wide maps shared as public static final fields, so any code can read or write them
 * concurrently without extra locking; being raw types, their keys and values are unchecked.
 */
package app.cache;

import java.util.concurrent.ConcurrentHashMap;

public final class Caches {

    public static final ConcurrentHashMap pendingRequests = new ConcurrentHashMap();

    public static final ConcurrentHashMap responses = new ConcurrentHashMap();

    public static final ConcurrentHashMap listeners = new ConcurrentHashMap();

    public static final ConcurrentHashMap tokens = new ConcurrentHashMap();

    public static final ConcurrentHashMap sessions = new ConcurrentHashMap();

    public static final ConcurrentHashMap callbacks = new ConcurrentHashMap();
}
