/*
 * Row kinds whose negative codes serve as view-type codes and header ids.
 */
package app.home.listeners;

public enum ItemType {
    HEADER(-2),
    CONTENT(-1);

    public final int code;

    private ItemType(int code) {
        this.code = code;
    }
}
