package vk.vimal.browser.fragment.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Keeps the chosen language code and applies it to a context. An empty code ("Default") follows
 * the device's language.
 */
public class LocaleHelper {

    private static final String SELECTED_LANGUAGE = "SELECTED_LANGUAGE";

    public static Context onAttach(Context context) {
        return onAttach(context, "");
    }

    public static Context onAttach(Context context, String defaultLanguage) {
        return updateResources(context, getPrefs(context).getString(SELECTED_LANGUAGE, defaultLanguage));
    }

    public static String getLanguage(Context context) {
        return getPrefs(context).getString(SELECTED_LANGUAGE, "");
    }

    public static Context setLocale(Context context, String language) {
        getPrefs(context).edit().putString(SELECTED_LANGUAGE, language).apply();
        return updateResources(context, language);
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    private static Context updateResources(Context context, String language) {
        // The app never calls Locale.setDefault, so the default stays the device's language.
        Locale locale = language.isEmpty() ? Locale.getDefault() : new Locale(language);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
