/*
 * Shows a title and body passed in the launching intent inside a WebView, with a font size the
 * user can change that persists across launches. onCreate reads one intent extra and, depending on
 * which of four model types it holds, copies a title and body into fields that displayDetails then
 * renders. onResume renders from those same fields again. The font size is read from shared
 * preferences before the first render and is changed through a bottom-sheet slider, whose
 * FontSizeListener calls back into applyFontSize. Back navigation steps through WebView history
 * first and then hands over to AdsManager.
 */
package vk.vimal.browser.ui;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;

import java.io.Serializable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vk.vimal.browser.R;
import vk.vimal.browser.callback.CallbackViews;
import vk.vimal.browser.databinding.ActivityWebviewBinding;
import vk.vimal.browser.databinding.BottomSheetFontBinding;
import vk.vimal.browser.model.ModelChapter;
import vk.vimal.browser.model.ModelFavorite;
import vk.vimal.browser.model.ModelNotification;
import vk.vimal.browser.model.ModelTips;
import vk.vimal.browser.rest.RestAdapter;
import vk.vimal.browser.utils.AdsManager;
import vk.vimal.browser.utils.Utils;
import vk.vimal.browser.utils.WebTool;

public class ActivityWebView extends AppCompatActivity {

    private ActivityWebviewBinding binding;
    private SharedPreferences preferences;
    private WebSettings webSettings;
    private WebView webView;
    /**
     * Hold the last content shown so onResume can redraw it; both stay null if the extra matched
     * none of the four model types.
     */
    private String title, description;
    /**
     * 16 is only the fallback; onCreate replaces it with the stored value before anything is
     * rendered.
     */
    private int fontSize = 16;

    // Entry point used by FontSizeListener to reach the private font size handler
    public static void dispatchFontSizeChange(ActivityWebView activity, Slider slider, float value, boolean fromUser) {
        activity.applyFontSize(slider, value, fromUser);
    }

    private void displayDetails(String txtTitle, String channelDescription) {
        try {
            binding.txtToolbar.setText(txtTitle);
            // Passing the current fontSize here means every render, including each one from
            // onResume, uses the latest chosen size.
            WebTool.showPostContent(webView, webSettings, channelDescription, fontSize);
            // A new client is installed on every call, so each onResume replaces the previous one;
            // it only shows the progress bar from page start until page finish.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    binding.pbProgress.setVisibility(View.GONE);
                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    binding.pbProgress.setVisibility(View.VISIBLE);
                    super.onPageStarted(view, url, favicon);
                }
            });
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }


    private void handleFavoriteModel(ModelFavorite favorite) {
        try {
            description = favorite.channel_description;
            title = favorite.category_name;
            displayDetails(title, description);
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    /**
     * Chapters are the only model that reports a view, sending channel_id through viewAsync before
     * the content is rendered.
     */
    private void handleChapterModel(ModelChapter chapterData) {
        try {
            viewAsync(chapterData.channel_id);
            description = chapterData.channel_description;
            title = chapterData.category_name;
            displayDetails(title, description);
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    private void handleTopicModel(ModelTips tipsData) {
        try {
            description = tipsData.article_description;
            title = tipsData.article_name;
            displayDetails(title, description);
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    private void handleNotificationModel(ModelNotification notificationData) {
        try {
            description = notificationData.message;
            title = notificationData.title;
            displayDetails(title, description);
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    /**
     * The slider and fromUser arguments are ignored, and every value change, including each step
     * of a drag, writes both the live setting and the preference. For example, a value of 18.7
     * becomes 18 because the cast truncates. The key "fontSize" in "fontSizePref" is the one
     * onCreate reads back.
     */
    private void applyFontSize(Slider slider, float value, boolean fromUser) {
        // Convert the slider value to an integer for font size
        fontSize = (int) value;
        webSettings.setDefaultFontSize(fontSize);
        preferences.edit().putInt("fontSize", fontSize).apply();
    }

    private void setupToolbar() {
        try {
            setSupportActionBar(binding.toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setTitle("");
            }
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // History inside the WebView is consumed before the activity itself is left.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                // Once there is no WebView history left, back is handed to AdsManager instead of
                // calling super.
                AdsManager.getBackInterstitial(this);
            }
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AdsManager.getBannerAd(this, binding.adBanner);
        preferences = getSharedPreferences("fontSizePref", MODE_PRIVATE);
        // This is read before the intent is handled, so the first render already uses the stored
        // size.
        fontSize = preferences.getInt("fontSize", fontSize);
        webView = binding.detailsContent;
        webSettings = webView.getSettings();

        setupToolbar();
        // Unlike system back, the toolbar arrow goes straight to AdsManager and skips the WebView
        // history.
        binding.toolbar.setNavigationOnClickListener(view -> AdsManager.getBackInterstitial(this));

        try {
            // All four model types arrive under this single key; a missing or unrecognised extra
            // matches no branch and leaves title and description null.
            Serializable serializableExtra = getIntent().getSerializableExtra("key.PASS_DATA_CHAPTER");
            if (serializableExtra instanceof ModelChapter) {
                handleChapterModel((ModelChapter) serializableExtra);
            } else if (serializableExtra instanceof ModelFavorite) {
                handleFavoriteModel((ModelFavorite) serializableExtra);
            } else if (serializableExtra instanceof ModelTips) {
                handleTopicModel((ModelTips) serializableExtra);
            } else if (serializableExtra instanceof ModelNotification) {
                handleNotificationModel((ModelNotification) serializableExtra);
            }
        } catch (Exception e) {
            Utils.getErrors(e);
        }

        binding.detailsFeedback.setOnClickListener(v -> Utils.composeEmail(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_font, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            AdsManager.getBackInterstitial(this);
            return true;
        } else if (itemId == R.id.nav_font) {
            webViewFontSize();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // onResume also runs right after onCreate, so on first launch the content is rendered
            // twice.
            displayDetails(title, description);
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    /**
     * Waits 200 ms on a Handler bound to the calling thread's looper, the main thread when called
     * from onCreate. The new thread only hops back to the UI thread, and enqueue runs the request
     * asynchronously.
     */
    public void viewAsync(final int id) {
        new Handler().postDelayed(() -> new Thread(() -> runOnUiThread(() -> {
            try {
                Call<CallbackViews> call = RestAdapter.createAPI().updateViewCount(id);
                call.enqueue(new Callback<CallbackViews>() {
                    @Override
                    public void onResponse(@NonNull Call<CallbackViews> call, @NonNull Response<CallbackViews> response) {
                        CallbackViews resp = response.body();
                        // Only a response whose status is "0" is logged; every other response, and
                        // any failure below, is silently ignored.
                        if (resp != null && resp.status.equals("0")) {
                            Log.d("TAG", "onResponse: " + resp);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CallbackViews> call, @NonNull Throwable t) {
                    }
                });
            } catch (Exception e) {
                Utils.getErrors(e);
            }
        })).start(), 200);
    }

    public void webViewFontSize() {
        try {
            BottomSheetDialog dialog = new BottomSheetDialog(this);
            BottomSheetFontBinding optionBinding = BottomSheetFontBinding.inflate(getLayoutInflater());
            // The value is set before the listener is attached, so this initial value is not
            // written back to preferences. Each call builds a fresh dialog and listener.
            optionBinding.sbSlider.setValue(fontSize);
            optionBinding.sbSlider.addOnChangeListener(new FontSizeListener(this));
            optionBinding.ivClose.setOnClickListener(view -> dialog.dismiss());
            dialog.setContentView(optionBinding.getRoot());
            dialog.show();
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }
}
