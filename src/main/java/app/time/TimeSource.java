package app.time;

/** The code-service client's clock: the device's wall-clock time. */
public class TimeSource {
    public TimeSource() {
    }

    /** Milliseconds since the epoch. */
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** Seconds since the epoch. */
    public long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000L;
    }
}
