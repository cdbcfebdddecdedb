/*
 * Runs once when the app process starts, and prepares ads and the saved day/night theme before any
 * screen is shown. onCreate stores this object in singleton, starts the Mobile Ads SDK, preloads
 * interstitial and app-open ads, then reads the NIGHT_MODE flag from a private preferences file
 * named after the package and sets it as the app-wide default night mode. setIsNightModeEnabled
 * writes that same flag back, so onCreate applies it on the next start. Exceptions in both methods
 * go to Utils.getErrors and are not rethrown.
 */
package vk.vimal.browser;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.MobileAds;

import java.util.Locale;

import vk.vimal.browser.fragment.settings.LocaleHelper;
import vk.vimal.browser.utils.AdsManager;
import vk.vimal.browser.utils.AppOpenManager;
import vk.vimal.browser.utils.Utils;

public class MyApplication extends Application {

    public static final String NIGHT_MODE = "NIGHT_MODE";
    private static MyApplication singleton;

    /**
     * Once onCreate has run, this returns the running application, because onCreate stores itself
     * in singleton before any other step.
     */
    public static MyApplication getInstance() {
        if (singleton == null) {
            singleton = new MyApplication();
        }
        return singleton;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The device's default language code goes to LocaleHelper.onAttach, and the context it
        // returns becomes the base context of the whole app.
        super.attachBaseContext(LocaleHelper.onAttach(base, Locale.getDefault().getLanguage()));
    }

    private boolean isNightModeEnabled = false;

    public boolean isNightModeEnabled() {
        return isNightModeEnabled;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set first so that the getInstance() check below reads this object, whose flag
        // has just been loaded.
        singleton = this;
        try {
            // initialize admob sdk
            MobileAds.initialize(this);
            // load interstitial ads
            AdsManager.loadInterstitialAd(this);
            // load open ads
            new AppOpenManager(this, getString(R.string.ads_open));
            SharedPreferences sharedPref = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
            isNightModeEnabled = sharedPref.getBoolean(NIGHT_MODE, false);
            // Set default night mode based on the preference
            if (getInstance().isNightModeEnabled()) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    /**
     * Only the field and the stored preference change here; AppCompatDelegate's mode is not
     * touched.
     */
    public void setIsNightModeEnabled(boolean isNightModeEnabled) {
        try {
            this.isNightModeEnabled = isNightModeEnabled;
            SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean(NIGHT_MODE, isNightModeEnabled);
            edit.apply();
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }
}
