// Stand-in for xlog's FilePrinter.Builder (com.elvishew.xlog.printer.file.FilePrinter.Builder),
// R8-renamed u1.a_2, with the public fields MimeBexApp fills in. The strategy slots are Object
// because the decompiled code fills them with R8-merged classes.
package u1;

public final class a_2 {
    /** Folder the log files are written to. */
    public String w;
    /** File-name generator: an object with formatTimestamp(long) or format(long) giving the name. */
    public Object x;
    /** Backup strategy: a v1.a_2 whose w is the largest file size in bytes. */
    public Object y;
    /** Clean strategy: a v1.a_2 whose w is the longest age of a log file in milliseconds. */
    public Object z;
    /** Line flattener. */
    public m1.a_2 A;

    public a_2() {
    }
}
