/*
 * Declares formatting a long timestamp to text, plus a readiness check.
 */
package app.time;

public interface TimeFormatter {

    boolean isReady();

    String format(long timestamp);
}
