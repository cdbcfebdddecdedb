/*
 * Static helpers that put Google Mobile Ads into screens. loadInterstitialAd fills the single
 * interstitial slot. startInterstitialAd and getBackInterstitial take the ad from the slot and
 * show it, then run the navigation step only after the ad closes or fails to show, and after that
 * refill the slot. The banner and native helpers load a new ad on each call.
 */
package vk.vimal.browser.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import vk.vimal.browser.R;

/**
 * Banner, native and interstitial ads for the screens. One interstitial is kept loaded; each
 * interstitial step uses it up and loads the next.
 */
public class AdsManager {

    /**
     * Null until a load succeeds, and null again once showInterstitial takes the ad.
     */
    private static InterstitialAd interstitialAd;

    public static void loadInterstitialAd(Context context) {
        try {
            // No failure callback is handled, so after a failed load the next interstitial step
            // finds no ad and navigates at once.
            InterstitialAd.load(context, context.getString(R.string.ads_interstitial), new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            interstitialAd = ad;
                        }
                    });
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    public static void startInterstitialAd(Activity activity, Intent intent) {
        showInterstitial(activity, () -> activity.startActivity(intent));
    }

    public static void getBackInterstitial(Activity activity) {
        showInterstitial(activity, activity::finish);
    }

    /**
     * Runs next when the loaded interstitial is closed, or at once when none is loaded.
     */
    private static void showInterstitial(Activity activity, Runnable next) {
        try {
            // The slot is emptied before the ad is shown, so a second call in the meantime finds
            // no ad and navigates directly, and a shown ad is not shown again.
            InterstitialAd ad = interstitialAd;
            interstitialAd = null;
            if (ad == null) {
                proceed(activity, next);
                return;
            }
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    proceed(activity, next);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // A failed show still runs the navigation, so the user is not stuck on the
                    // current screen.
                    proceed(activity, next);
                }
            });
            ad.show(activity);
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    /**
     * Runs the step and then starts the next load even if the step threw, so the slot is refilled
     * after a dismissal, a failed show or a missing ad.
     */
    private static void proceed(Activity activity, Runnable next) {
        try {
            next.run();
        } catch (Exception e) {
            Utils.getErrors(e);
        }
        // The application context is used because the activity may already be finishing, as it is
        // after getBackInterstitial.
        loadInterstitialAd(activity.getApplicationContext());
    }

    public static void getBannerAd(Activity activity, FrameLayout adContainer) {
        try {
            AdView adView = new AdView(activity);
            adView.setAdUnitId(activity.getString(R.string.ads_banner));
            adView.setAdSize(AdSize.BANNER);
            // The view is added before loadAd, so the banner appears in place when the request
            // completes.
            adContainer.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    public static void getNativeAd(Activity activity, TemplateView templateView) {
        try {
            AdLoader adLoader = new AdLoader.Builder(activity, activity.getString(R.string.ads_native))
                    .forNativeAd(nativeAd -> {
                        // The template is styled and filled only when an ad arrives; a failed load
                        // leaves it as it was inflated.
                        templateView.setStyles(new NativeTemplateStyle.Builder().build());
                        templateView.setNativeAd(nativeAd);
                    })
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }
}
