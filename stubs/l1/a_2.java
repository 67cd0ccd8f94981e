// Stand-in for xlog's LogConfiguration (com.elvishew.xlog.LogConfiguration), R8-renamed l1.a_2,
// with the public fields MimeBexApp fills in. Formatter slots are kept as Object because the
// decompiled code fills them with R8-merged classes of several roles.
package l1;

import java.util.List;
import java.util.Map;

public final class a_2 {
    /** Minimum level that is logged (android.util.Log priority). */
    public int a = 2;
    /** Tag written with every line. */
    public String b = "X-LOG";
    /** Thread info / stack trace / border flags (not used by this stand-in). */
    public boolean c;
    public boolean d;
    public String e;
    public int f;
    public boolean g;
    /** Formatters (json, xml, throwable, thread...); kept but not used by this stand-in. */
    public Object h;
    public Object i;
    public Object j;
    public Object k;
    /** Object formatters by class. */
    public Map l;
    /** Interceptors: each may be a {@link l1.Interceptor} that can drop or change a line. */
    public List m;

    public a_2() {
    }
}
