// Stand-in for xlog's PatternFlattener.TagFiller and MessageFiller, merged by R8 into m1.f_2:
// kind 1 fills {t} with the tag, kind 0 fills {m} with the message.
package m1;

public final class f_2 implements a_2.g_2 {
    public final int kind;
    public final String template;

    public f_2(int kind, String template) {
        this.kind = kind;
        this.template = template;
    }

    @Override
    public final String fill(String pattern, long timeMillis, int level, String tag, String message) {
        return pattern.replace(template, kind == 1 ? String.valueOf(tag) : String.valueOf(message));
    }
}
