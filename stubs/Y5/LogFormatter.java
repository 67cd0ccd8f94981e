// The app's log-message format under the R8 package name AuthViewModel imports it by; hands on
// to Y5.A_2.g.
package Y5;

public final class LogFormatter {
    private LogFormatter() {
    }

    public static String format(Object caller, String method, String message) {
        return A_2.g(caller, method, message);
    }
}
