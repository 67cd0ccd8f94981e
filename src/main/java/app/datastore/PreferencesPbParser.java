/*
 * Forwards the given message to GeneratedMessageLite.Builder's constructor and adds no parsing or
 * other behaviour.
 */
package app.datastore;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class PreferencesPbParser extends GeneratedMessageLite.Builder {
    public PreferencesPbParser(final GeneratedMessageLite extensionRegistryLite) {
        super(extensionRegistryLite);
    }
}
