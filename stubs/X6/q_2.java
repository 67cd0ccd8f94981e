// Stand-in for okhttp3.Headers.Builder (R8 name X6.q_2; okhttp is not on the app's class path):
// a adds a name and value, c builds the X6.r_2.
package X6;

import java.util.ArrayList;

public final class q_2 {
    private final ArrayList<String> nv = new ArrayList<>();

    public q_2 a(String name, String value) {
        nv.add(name);
        nv.add(value.trim());
        return this;
    }

    public r_2 c() {
        return new r_2(new ArrayList<>(nv));
    }
}
