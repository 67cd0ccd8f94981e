// Stand-in for binaryprefs' DataOutput (the library is not served): the writer a Persistable writes to.
package protocol.writer;

public interface DataOutputWriter {
    void write(byte[] bytes);

    void writeInt(int value);

    void writeString(String value);

    default void writeBytes(byte[] bytes) {
        write(bytes);
    }

    default void writeBoolean(boolean value) {
        write(new byte[]{-7, (byte) (value ? 1 : 0)});
    }
}
