package app.activation;

import androidx.appcompat.widget.a1_2;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Installed as the search view's query listener, feeding the dialog's event buffer.
 */
public final class SearchQueryForwarder implements a1_2 {
    public final MutableSharedFlow channel;

    public SearchQueryForwarder(MutableSharedFlow eventBuffer) {
        this.channel = eventBuffer;
    }
}
