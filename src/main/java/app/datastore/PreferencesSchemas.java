package app.datastore;

import androidx.datastore.preferences.protobuf.E0_2;
import androidx.datastore.preferences.protobuf.G0_2;
import androidx.datastore.preferences.protobuf.P_2;

public abstract class PreferencesSchemas {

    public static final P_2 stringMapEntry;

    static {
        final E0_2 mapEntryType = G0_2.MESSAGE;
        final ErrorHandler mapEntryErrorHandler =
                ErrorHandler.q();
        stringMapEntry = new P_2(
                G0_2.STRING,
                mapEntryType,
                mapEntryErrorHandler
        );
    }
}
