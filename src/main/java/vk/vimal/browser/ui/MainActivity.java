/*
 * Hosts the bottom-navigation screens, with toolbar buttons for search and notifications, and
 * manages ads. A native ad is loaded during onCreate and kept in a field. Back presses use that
 * field: with no ad loaded the activity finishes at once, and otherwise a bottom sheet shows the
 * ad with an exit button. The ad is destroyed when a newer one replaces it and again in onDestroy.
 */
package vk.vimal.browser.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.elevation.SurfaceColors;
import com.zaldaro.materialrating.RatingDialog;

import vk.vimal.browser.R;
import vk.vimal.browser.databinding.ActivityMainBinding;
import vk.vimal.browser.databinding.BottomSheetAdsBinding;
import vk.vimal.browser.fragment.settings.LocaleHelper;
import vk.vimal.browser.utils.AdsManager;
import vk.vimal.browser.utils.NativeTemplateStyle;
import vk.vimal.browser.utils.Utils;

public class MainActivity extends AppCompatActivity {

    @Override
    public void attachBaseContext(Context newBase) {
        // The context returned by LocaleHelper.onAttach becomes the base context, so every later
        // resource lookup goes through it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Stays null until the ad loader delivers an ad, and onBackPressed branches on that.
     */
    private NativeAd nativeAd;

    @Override
    public void onBackPressed() {
        try {
            // Back never exits directly once an ad is loaded; each press builds a new sheet, and
            // only its exit button finishes the activity.
            if (nativeAd == null) {
                finish();
            } else if (!isFinishing()) {
                try {
                    BottomSheetDialog dialog = new BottomSheetDialog(this);
                    BottomSheetAdsBinding adsBinding = BottomSheetAdsBinding.inflate(getLayoutInflater());
                    dialog.setContentView(adsBinding.getRoot());
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    adsBinding.adTemplate.setStyles(styles);
                    adsBinding.adTemplate.setNativeAd(nativeAd);
                    adsBinding.btExit.setOnClickListener(view -> {
                        finish();
                        dialog.dismiss();
                    });
                    dialog.show();
                } catch (Exception e) {
                    Utils.getErrors(e);
                }
            }
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The navigation bar takes the base Material surface colour of the current theme.
        int navigationBarColor = SurfaceColors.SURFACE_0.getColor(this);
        getWindow().setNavigationBarColor(navigationBarColor);

        BottomNavigationView navView = findViewById(R.id.bv_navigation);
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        NavigationUI.setupWithNavController(navView, navController);

        // The toolbar text follows each destination's label, and a destination without a label
        // clears it to null.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            String title = destination.getLabel() != null ? destination.getLabel().toString() : null;
            binding.txtToolbar.setText(title);
        });

        binding.ivSearch.setOnClickListener(view -> {
            try {
                startActivity(new Intent(this, ActivitySearch.class));
            } catch (Exception e) {
                Utils.getErrors(e);
            }
        });

        binding.ivNotification.setOnClickListener(view -> {
            try {
                startActivity(new Intent(this, ActivityNotification.class));
            } catch (Exception e) {
                Utils.getErrors(e);
            }
        });

        try {
            // The rating prompt and banner share this try block, so an exception from either one
            // skips loading the native ad.
            RatingDialog.showRateAppDialogAuto(getSupportFragmentManager(), this, 2, "feedback@mail.example");
            AdsManager.getBannerAd(this, binding.adBanner);

            AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.ads_native));
            // The lambda parameter shadows the field, hence the explicit this. A later ad
            // replaces the earlier one, which is destroyed.
            builder.forNativeAd(nativeAd -> {
                if (this.nativeAd != null) this.nativeAd.destroy();
                this.nativeAd = nativeAd;
            });
            builder.build().loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Releases the ad that is still held when the activity is destroyed.
            if (nativeAd != null) nativeAd.destroy();
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }
}
