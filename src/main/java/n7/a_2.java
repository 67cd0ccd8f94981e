// Stand-in for koin-android's AndroidLogger and koin-core's EmptyLogger, merged by R8 into n7.a_2
// over the app's KoinLogger: variant b 0 writes to logcat, any other discards.
package n7;

public final class a_2 extends app.biometric.KoinLogger {
    public final int b;

    public a_2(int level, int b) {
        super(level);
        this.b = b;
    }
}
