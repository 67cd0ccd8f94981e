package app.mimebex.request;

import androidx.appcompat.widget.h1_2;
import intrinsics.Intrinsics;

public final class UpdateTips extends RequestHandler {
    public final String language;

    public UpdateTips(String language) {
        super();
        Intrinsics.checkNotNullParameter("language", language);
        this.language = language;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateTips)) {
            return false;
        }
        UpdateTips updateTips = (UpdateTips) other;
        if (!Intrinsics.areEqual(this.language, updateTips.language)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For example, "en" hashes to 101 * 31 + 110 = 3241.
        return this.language.hashCode();
    }

    public final String toString() {
        return h1_2.l(new StringBuilder("UpdateTips(language="), this.language, ")");
    }
}
