/*
 * Protobuf-lite builder that only forwards the given message instance to
 * GeneratedMessageLite.Builder.
 */
package app.datastore;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class PreferencesPbBuilder extends GeneratedMessageLite.Builder {
    public PreferencesPbBuilder(final GeneratedMessageLite defaultValue) {
        super(defaultValue);
    }
}
