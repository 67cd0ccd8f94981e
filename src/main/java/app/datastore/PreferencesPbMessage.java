/*
 * Adds nothing to GeneratedMessageLite.Builder; the constructor passes the given default instance
 * straight to it.
 */
package app.datastore;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class PreferencesPbMessage extends GeneratedMessageLite.Builder {

    public PreferencesPbMessage(final GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
