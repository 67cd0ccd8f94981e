// Stand-in for xlog's Interceptor (com.elvishew.xlog.interceptor.Interceptor): sees each line
// before it is printed and may drop it by returning null.
package l1;

public interface Interceptor {
    /** Returns the message to print, or null to drop the line. */
    String intercept(int level, String tag, String message);
}
