package app.datastore;

import androidx.datastore.preferences.protobuf.A_2;
import androidx.datastore.preferences.protobuf.y_2;

public final class PreferencesPbBuilder extends y_2 {
    public PreferencesPbBuilder(final A_2 defaultValue) {
        super(defaultValue);
    }
}
