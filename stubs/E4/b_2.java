// Stand-in for an R8-merged class of xlog's default formatters (E4.b_2, the int picks the role) as
// MimeBexApp fills a LogConfiguration slot with it; l1.Logger does not use the slot.
package E4;

public final class b_2 {
    public final int id;

    public b_2(int id) {
        this.id = id;
    }
}
