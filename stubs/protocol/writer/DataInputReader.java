// Stand-in for binaryprefs' DataInput (the library is not served): the reader a Persistable reads from.
package protocol.writer;

public interface DataInputReader {
    int readInt();

    String readString();

    boolean readBoolean();
}
