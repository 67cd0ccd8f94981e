package app.util;

import android.content.Intent;
import android.os.Bundle;

/** Text forms of a Bundle and of an Intent's parts, for app.format.DataFormatter. */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** "Bundle[{key=value, ...}]", or "null". */
    public static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("Bundle[{");
        String separator = "";
        for (String key : bundle.keySet()) {
            sb.append(separator).append(key).append('=').append(bundle.get(key));
            separator = ", ";
        }
        return sb.append("}]").toString();
    }

    /** The Intent's action, data, component and extras, as its URI form. */
    public static void appendIntent(Intent intent, StringBuilder sb) {
        sb.append(intent.toUri(0));
        Bundle extras = intent.getExtras();
        if (extras != null) {
            sb.append(" extras=").append(bundleToString(extras));
        }
    }
}
