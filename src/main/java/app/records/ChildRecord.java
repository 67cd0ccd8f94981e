/*
 * A BaseRecord subtype that passes its one byte to BaseRecord's constructor.
 */
package app.records;

public final class ChildRecord extends BaseRecord {
    public ChildRecord(byte b) {
        super(b);
    }
}
