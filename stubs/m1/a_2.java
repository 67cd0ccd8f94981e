// Stand-in for xlog's PatternFlattener (com.elvishew.xlog.flattener.PatternFlattener), R8-renamed
// m1.a_2: a is the pattern such as "{d} {l}/{t}: {m}", b the list of parameter fillers built from
// it, c the pattern that finds the {...} parameters. The filler interface is nested here as g_2
// (xlog's PatternFlattener.ParameterFiller).
package m1;

import java.util.List;
import java.util.regex.Pattern;

public final class a_2 {
    public static final Pattern c = Pattern.compile("\\{([^{}]*)\\}");

    public String a;
    public List b;

    public a_2() {
    }

    /** Flattens one line: every filler replaces its placeholder in the pattern. */
    public final String flatten(long timeMillis, int level, String tag, String message) {
        String result = a;
        if (b != null) {
            for (Object filler : b) {
                result = ((g_2) filler).fill(result, timeMillis, level, tag, message);
            }
        }
        return result;
    }

    /** One placeholder of the pattern, replaced by its value. */
    public interface g_2 {
        String fill(String pattern, long timeMillis, int level, String tag, String message);
    }
}
