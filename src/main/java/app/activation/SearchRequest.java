/*
 * Search request that carries a query string; two requests are equal when their queries are equal.
 */
package app.activation;

import androidx.appcompat.widget.h1_2;

import util.KotlinRuntime;

public final class SearchRequest extends SearchRequestBase {
    public final String query;

    public SearchRequest(String str) {
        this.query = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchRequest)) {
            return false;
        }
        return KotlinRuntime.areEqual(this.query, ((SearchRequest) obj).query);
    }

    @Override
    public final int hashCode() {
        // The hash is taken from the query directly, so query must not be null here.
        return this.query.hashCode();
    }

    @Override
    public final String toString() {
        return h1_2.l(new StringBuilder("SearchRequest(query="), this.query, ")");
    }
}
