// Stand-in for an R8-merged class of xlog's default formatters (V3.a_2, the int picks the role) as
// MimeBexApp fills a LogConfiguration slot with it; l1.Logger does not use the slot.
package V3;

public final class a_2 {
    public final int id;

    public a_2(int id) {
        this.id = id;
    }
}
