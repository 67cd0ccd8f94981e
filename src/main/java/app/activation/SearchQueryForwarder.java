package app.activation;

import androidx.appcompat.widget.a1_2;

import channels.EventBuffer;
import channels.EventSink;

/**
 * Installed as the search view's query listener, feeding the dialog's event buffer.
 */
public final class SearchQueryForwarder implements a1_2 {
    public final EventSink channel;

    public SearchQueryForwarder(EventBuffer eventBuffer) {
        this.channel = eventBuffer;
    }
}
