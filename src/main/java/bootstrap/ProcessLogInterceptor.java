package bootstrap;

/**
 * A log interceptor MimeBexApp puts in front of the file log: lines written by a process other
 * than the app's main process are marked with that process's id.
 */
public final class ProcessLogInterceptor implements l1.Interceptor {
    public final boolean isMainProcess;

    public ProcessLogInterceptor(boolean isMainProcess) {
        this.isMainProcess = isMainProcess;
    }

    @Override
    public String intercept(int level, String tag, String message) {
        if (isMainProcess) {
            return message;
        }
        return "[pid " + android.os.Process.myPid() + "] " + message;
    }
}
