/*
 * Builds a log file name from a timestamp's calendar day and a fixed suffix; isReady always
 * reports true.
 */
package app.biometric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.time.TimeFormatter;

public final class DailyLogFileNamer implements TimeFormatter {
    public final SimpleDateFormat dateFormat;
    public final String suffix;

    public DailyLogFileNamer(String suffix) {
        this.suffix = suffix;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // The zone is read once here, so names follow the default zone as it was at construction.
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        this.dateFormat = simpleDateFormat;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final String format(long timestamp) {
        // With the suffix app, every timestamp of one day gives the same name, that day in
        // yyyy-MM-dd form followed by -app.log.
        return this.dateFormat.format(new Date(timestamp)) + "-" + this.suffix + ".log";
    }
}
