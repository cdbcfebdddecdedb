/*
 * The constructor registers for the lifecycle of every activity. The class counts started
 * activities to tell when the app returns to the foreground and remembers the last started
 * activity as the one to show on. It keeps at most one AppOpenAd; the flags isLoadingAd and
 * isShowingAd stop a second load or show from starting while one is under way.
 */
package vk.vimal.browser.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Keeps one app-open ad loaded and shows it over the current activity each time the app comes to
 * the foreground; the next one is loaded once it is closed.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    private final Application application;
    private final String adUnitId;
    private AppOpenAd appOpenAd;
    /**
     * Stops loadAd from starting a second request; both load callbacks and a thrown error clear
     * it.
     */
    private boolean isLoadingAd = false;
    private boolean isShowingAd = false;
    private Activity currentActivity;
    /**
     * Count of activities between onStart and onStop; 0 means the app is in the background.
     */
    private int startedActivities = 0;
    /**
     * True when the last activity to stop was stopping for a configuration change, so its
     * recreated instance does not count as a return to the app.
     */
    private boolean isChangingConfigurations = false;

    public AppOpenManager(Application application, String adUnitId) {
        this.application = application;
        this.adUnitId = adUnitId;
        application.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    private void loadAd() {
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        try {
            isLoadingAd = true;
            AppOpenAd.load(application, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull AppOpenAd ad) {
                    appOpenAd = ad;
                    isLoadingAd = false;
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    isLoadingAd = false;
                }
            });
        } catch (Exception e) {
            isLoadingAd = false;
            Utils.getErrors(e);
        }
    }

    private void showAdIfAvailable() {
        if (isShowingAd) {
            return;
        }
        // With no ad ready, this return to the foreground is skipped rather than waited on; loadAd
        // returns at once if a load is already running.
        if (appOpenAd == null || currentActivity == null) {
            loadAd();
            return;
        }
        try {
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    onAdClosed();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    onAdClosed();
                }
            });
            // Set before show, so the ad's own activity starting during the show is not taken as
            // currentActivity.
            isShowingAd = true;
            appOpenAd.show(currentActivity);
        } catch (Exception e) {
            onAdClosed();
            Utils.getErrors(e);
        }
    }

    /**
     * Shared by dismissal, a failed show and a thrown show. The used ad is dropped, because a
     * full-screen ad is shown only once, and a new one is requested.
     */
    private void onAdClosed() {
        appOpenAd = null;
        isShowingAd = false;
        loadAd();
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // The ad's own activity is not tracked while it shows.
        if (!isShowingAd) {
            currentActivity = activity;
        }
        // The app comes to the foreground when its first activity starts, but not after a rotation.
        if (++startedActivities == 1 && !isChangingConfigurations) {
            showAdIfAvailable();
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clears the reference only when the destroyed activity is the one held, so a destroyed
        // activity is not kept or used to show the ad.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Read before the decrement. On a rotation the activity stops with this true and the count
        // goes 1 to 0, then the new instance starts with the count going 0 to 1, and the true flag
        // suppresses the ad. Moving between two app activities starts the next one before the last
        // one stops, so the count goes 1, 2, 1 and never triggers.
        isChangingConfigurations = activity.isChangingConfigurations();
        startedActivities--;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
