/*
 * Turns a Bundle or an Intent into readable text, chosen by the kind fixed at construction. Kind 0
 * expects a Bundle, and every other kind casts the input to Intent.
 */
package app.format;

import android.content.Intent;
import android.os.Bundle;

import app.util.ViewBindings;

public final class DataFormatter implements Formatter {
    public final int kind;

    public DataFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final String format(Object o) {
        switch (this.kind) {
            case 0:
                return ViewBindings.bundleToString((Bundle) o);
            // A null Intent prints "null"; otherwise its details are wrapped as "Intent { ... }"
            // in a builder presized to 128 characters.
            default:
                Intent intent = (Intent) o;
                if (intent == null) {
                    return "null";
                }
                StringBuilder sb = new StringBuilder(128);
                sb.append("Intent { ");
                ViewBindings.appendIntent(intent, sb);
                sb.append(" }");
                return sb.toString();
        }
    }
}
