package app.settings.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the settings web-view screen: the title shown in its header and the
 * address loaded into its WebView. Both are required.
 */
public final class WebViewArgs implements NavArgs {
    public final String title;
    public final String url;

    public WebViewArgs(String title, String url) {
        if (title == null) {
            throw new NullPointerException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        if (url == null) {
            throw new NullPointerException("Argument \"url\" is marked as non-null but was passed a null value.");
        }
        this.title = title;
        this.url = url;
    }

    public static WebViewArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(WebViewArgs.class.getClassLoader());
        if (!bundle.containsKey("title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        if (!bundle.containsKey("url")) {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        return new WebViewArgs(bundle.getString("title"), bundle.getString("url"));
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebViewArgs)) {
            return false;
        }
        WebViewArgs other = (WebViewArgs) obj;
        return title.equals(other.title) && url.equals(other.url);
    }

    @Override
    public int hashCode() {
        return title.hashCode() * 31 + url.hashCode();
    }

    @Override
    public String toString() {
        return "WebViewArgs(title=" + title + ", url=" + url + ")";
    }
}
