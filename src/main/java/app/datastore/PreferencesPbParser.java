package app.datastore;

import androidx.datastore.preferences.protobuf.A_2;
import androidx.datastore.preferences.protobuf.y_2;

public final class PreferencesPbParser extends y_2 {
    public PreferencesPbParser(final A_2 extensionRegistryLite) {
        super(extensionRegistryLite);
    }
}
