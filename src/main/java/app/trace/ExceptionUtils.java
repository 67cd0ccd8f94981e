/*
 * Builds printable stack traces and derives PACKAGE_PREFIX, the package name of Logger2 with its
 * trailing dot kept.
 */
package app.trace;

import logging.Logger2;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public abstract class ExceptionUtils {
    public static final String PACKAGE_PREFIX;

    static {
        String canonicalName = Logger2.class.getName();
        // Example: a class named a.b.Logger2 gives "a.b.".
        PACKAGE_PREFIX = canonicalName.substring(0, canonicalName.lastIndexOf('.') + 1);
    }

    // Returns an empty string when any cause is an UnknownHostException
    public static String getStackTraceString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        // Walks the whole cause chain, so an UnknownHostException wrapped at any depth suppresses
        // the trace.
        Throwable cause = throwable;
        while (cause != null) {
            if (!(cause instanceof UnknownHostException)) {
                cause = cause.getCause();
            } else {
                return "";
            }
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        // Flushed before the StringWriter is read, so all printed output is in the returned
        // string.
        printWriter.flush();
        return stringWriter.toString();
    }
}
