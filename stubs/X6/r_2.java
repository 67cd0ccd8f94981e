// Stand-in for okhttp3.Headers (R8 name X6.r_2; okhttp is not on the app's class path): size, d name,
// k value, c the last value of a name (case-insensitive) or null.
package X6;

import java.util.List;

public final class r_2 {
    final List<String> nv;

    r_2(List<String> nv) {
        this.nv = nv;
    }

    public int size() {
        return nv.size() / 2;
    }

    public String d(int i) {
        return nv.get(i * 2);
    }

    public String k(int i) {
        return nv.get(i * 2 + 1);
    }

    public String c(String name) {
        for (int i = nv.size() - 2; i >= 0; i -= 2) if (name.equalsIgnoreCase(nv.get(i))) return nv.get(i + 1);
        return null;
    }
}
