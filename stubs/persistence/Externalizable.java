// Stand-in for com.ironz.binaryprefs.serialization.serializer.persistable.Persistable (the binaryprefs
// library is not served): an object that writes itself to and reads itself from a byte stream.
package persistence;

import protocol.writer.DataInputReader;
import protocol.writer.DataOutputWriter;

public interface Externalizable {
    void writeExternal(DataOutputWriter dataOutput);

    void readExternal(DataInputReader dataInput);

    Externalizable deepClone();
}
