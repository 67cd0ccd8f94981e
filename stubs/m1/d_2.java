// Stand-in for xlog's PatternFlattener.DateFiller, R8-renamed m1.d_2: fills {d} (or {d format})
// with the time in the given SimpleDateFormat pattern.
package m1;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class d_2 implements a_2.g_2 {
    public final String template;
    public final String datePattern;

    public d_2(String template, String datePattern) {
        this.template = template;
        this.datePattern = datePattern;
    }

    @Override
    public final String fill(String pattern, long timeMillis, int level, String tag, String message) {
        String date = new SimpleDateFormat(datePattern, Locale.US).format(new Date(timeMillis));
        return pattern.replace(template, date);
    }
}
