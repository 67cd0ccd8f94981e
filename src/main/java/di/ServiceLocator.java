package di;

import logging.KoinScopeRef;

/** Koin look-up for services that are not Koin components: their scope, and their log lines. */
public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static KoinScopeRef scope(Object component) {
        return KoinScopeRef.of(component);
    }

    public static String logEntry(Object caller, String method, String message) {
        return logging.LogFormatter.format(caller, method, message);
    }
}
