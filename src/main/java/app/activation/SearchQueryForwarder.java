/*
 * Pushes each search text change into a shared flow as a SearchRequest and leaves submit to the
 * SearchView's default handling.
 */
package app.activation;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class SearchQueryForwarder implements androidx.appcompat.widget.SearchView.OnQueryTextListener {
    public final MutableSharedFlow channel;

    public SearchQueryForwarder(MutableSharedFlow eventBuffer) {
        this.channel = eventBuffer;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // Returns true only if the flow accepted the request without suspending; that tells
        // SearchView the change was handled.
        return this.channel.tryEmit(new SearchRequest(newText));
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }
}
