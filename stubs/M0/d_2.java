// Stand-in for xlog's PrinterSet (com.elvishew.xlog.printer.PrinterSet), R8-renamed M0.d_2:
// prints each line to every printer it holds.
package M0;

public final class d_2 implements t1.a_2 {
    public final t1.a_2[] printers;

    /** kind is the R8 merge id the decompiled code passes (1 = printer set). */
    public d_2(int kind, t1.a_2[] printers) {
        this.printers = printers;
    }

    @Override
    public final void println(int level, String tag, String message) {
        for (t1.a_2 printer : printers) {
            if (printer != null) {
                printer.println(level, tag, message);
            }
        }
    }
}
