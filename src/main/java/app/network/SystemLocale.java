/*
 * Computes, once at class load, the system's first configured locale and two derived strings.
 * languageCode is "no" for the Norwegian codes nb, nn and no, and "en" otherwise. languageGroup is
 * "no" for the same codes, and "default" otherwise.
 */
package app.network;

import intrinsics.Intrinsics;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public abstract class SystemLocale {
    public static final String languageCode;
    public static final String languageGroup;
    public static final Locale locale;

    static {
        Locale systemLocale;
        Configuration configuration = Resources.getSystem().getConfiguration();
        // A failure or a null first locale, which makes the check throw, is caught and replaced by
        // Locale.getDefault, so locale is never left unset.
        try {
            systemLocale = configuration.getLocales().get(0);
            Intrinsics.checkNotNull(systemLocale);
        } catch (Exception e) {
            e.printStackTrace();
            systemLocale = Locale.getDefault();
            Intrinsics.checkNotNull(systemLocale);
        }
        locale = systemLocale;
        String norwegian = "no";

        // Norwegian variants (nb, nn, no) all map to "no"
        String language = locale.getLanguage();
        // Example: nb_NO gives languageCode "no", while de_DE gives "en".
        String code = language != null ? (language.equals("nb") || language.equals("nn") || language.equals("no")) ? norwegian : "en" : "en";
        languageCode = code;
        String groupLanguage = locale.getLanguage();
        languageGroup = (groupLanguage == null || (!groupLanguage.equals("nn")) && (!groupLanguage.equals("nb")) && (!groupLanguage.equals("no"))) ? "default" : "no";
    }
}
