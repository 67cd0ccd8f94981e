// Stand-in for xlog's PatternFlattener.LevelFiller, R8-renamed m1.e_2: fills {l} with the short
// level name (V, D, I, W, E, A) or {L} with the long one (VERBOSE, DEBUG ...).
package m1;

public final class e_2 implements a_2.g_2 {
    public final String template;
    public final boolean longName;

    public e_2(String template, boolean longName) {
        this.template = template;
        this.longName = longName;
    }

    @Override
    public final String fill(String pattern, long timeMillis, int level, String tag, String message) {
        String name;
        switch (level) {
            case 2: name = "VERBOSE"; break;
            case 3: name = "DEBUG"; break;
            case 4: name = "INFO"; break;
            case 5: name = "WARN"; break;
            case 6: name = "ERROR"; break;
            case 7: name = "ASSERT"; break;
            default: name = "LEVEL" + level; break;
        }
        return pattern.replace(template, longName ? name : (level >= 2 && level <= 7 ? name.substring(0, 1) : name));
    }
}
