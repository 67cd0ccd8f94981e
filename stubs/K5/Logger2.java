// The app's logger under the R8 package name AuthViewModel imports it by; hands on to
// logging.Logger2's level calls through the xlog facade K5.C_2.
package K5;

public final class Logger2 {
    private Logger2() {
    }

    public static void log(String message) {
        C_2.log(android.util.Log.DEBUG, message, null);
    }
}
