package values;

/**
 * A stored preference value together with its codec (binaryprefs' typed value as the app/serial
 * classes implement it): encode() gives the tagged bytes written to disk, getValue() the value.
 */
public interface SerialValue {
    byte[] encode();

    Object getValue();
}
