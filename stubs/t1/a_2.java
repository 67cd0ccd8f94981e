// Stand-in for xlog's Printer interface (com.elvishew.xlog.printer.Printer), R8-renamed t1.a_2 as
// MimeBexApp names it. xlog is not served; this and the other l1/m1/u1/v1/r1/M0 files are a small
// working replacement that writes formatted lines to a file.
package t1;

public interface a_2 {
    /** Prints one log line; level is an android.util.Log priority (2 verbose .. 7 assert). */
    void println(int level, String tag, String message);
}
