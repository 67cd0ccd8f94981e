package app.datastore;

import androidx.datastore.preferences.protobuf.A_2;
import androidx.datastore.preferences.protobuf.y_2;

public final class PreferencesPbMessage extends y_2 {

    public PreferencesPbMessage(final A_2 defaultInstance) {
        super(defaultInstance);
    }
}
