/*
 * Holds one shared protobuf map-entry prototype for string keys and PreferencesProto.Value values,
 * built once when the class loads.
 */
package app.datastore;

import androidx.datastore.preferences.PreferencesProto;
import androidx.datastore.preferences.protobuf.MapEntryLite;
import androidx.datastore.preferences.protobuf.WireFormat;

public abstract class PreferencesSchemas {

    public static final MapEntryLite<String, PreferencesProto.Value> stringMapEntry;

    static {
        final WireFormat.FieldType mapEntryType = WireFormat.FieldType.MESSAGE;
        // Serves as the entry's default value, paired with "" as the default key.
        final PreferencesProto.Value mapEntryErrorHandler =
                PreferencesProto.Value.getDefaultInstance();
        stringMapEntry = MapEntryLite.newDefaultInstance(
                WireFormat.FieldType.STRING, "",
                mapEntryType,
                mapEntryErrorHandler
        );
    }
}
