/*
 * The constructor inflates the chosen native-ad layout into this view and keeps its child views.
 * setNativeAd tells the NativeAdView which child plays which role, fills the children from the ad,
 * and then hands the ad itself to the NativeAdView. AdsManager.getNativeAd calls setStyles and
 * then setNativeAd once an ad arrives.
 */
package vk.vimal.browser.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import vk.vimal.browser.R;

/**
 * Shows a native ad in the layout named by gnt_template_type (native_small_ads or
 * native_medium_ads; medium when unset). Only the medium layout has a media view.
 */
public class TemplateView extends FrameLayout {

    private final NativeAdView nativeAdView;
    private final TextView primaryView;
    private final TextView bodyView;
    private final ImageView iconView;
    private final Button callToActionView;
    private final MediaView mediaView;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The array is recycled in finally, so the pooled TypedArray is returned even if reading
        // the attribute throws.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TemplateView, 0, 0);
        int templateType;
        try {
            templateType = attributes.getResourceId(R.styleable.TemplateView_gnt_template_type, R.layout.native_medium_ads);
        } finally {
            attributes.recycle();
        }
        // Inflating with this view as the root attaches the layout's children here, which is why
        // findViewById below finds them.
        LayoutInflater.from(context).inflate(templateType, this);
        nativeAdView = findViewById(R.id.native_ad_view);
        primaryView = findViewById(R.id.primary);
        bodyView = findViewById(R.id.body);
        iconView = findViewById(R.id.icon);
        callToActionView = findViewById(R.id.cta);
        // Null with the small layout, which has no media view; setNativeAd checks for this.
        mediaView = findViewById(R.id.media_view);
    }

    /**
     * The style carries no overrides, so only a redraw is asked for.
     */
    public void setStyles(NativeTemplateStyle styles) {
        invalidate();
        requestLayout();
    }

    public void setNativeAd(NativeAd nativeAd) {
        try {
            // Every role, the media view included, has to be assigned before the final setNativeAd
            // call on the NativeAdView.
            nativeAdView.setHeadlineView(primaryView);
            nativeAdView.setBodyView(bodyView);
            nativeAdView.setIconView(iconView);
            nativeAdView.setCallToActionView(callToActionView);
            if (mediaView != null) {
                nativeAdView.setMediaView(mediaView);
            }

            // Headline, body and call to action can be null for some ads, and setText then shows
            // an empty view.
            primaryView.setText(nativeAd.getHeadline());
            bodyView.setText(nativeAd.getBody());
            callToActionView.setText(nativeAd.getCallToAction());
            NativeAd.Image icon = nativeAd.getIcon();
            if (icon != null) {
                iconView.setImageDrawable(icon.getDrawable());
                iconView.setVisibility(VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so an ad with no icon also gives up the icon's
                // space.
                iconView.setVisibility(GONE);
            }
            // Registers the views above with the ad, so clicks and impressions are reported.
            nativeAdView.setNativeAd(nativeAd);
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }
}
