package locale;

import java.util.Locale;

/** The locale the app was started in (the JVM default at class load), e.g. for country names. */
public final class AppLocale {
    public static final Locale current = Locale.getDefault();

    private AppLocale() {
    }
}
