/*
 * Forwards every value change of a Material slider to the ActivityWebView it was built with, which
 * applies and stores the new font size.
 */
package vk.vimal.browser.ui;

import com.google.android.material.slider.Slider;

public final  class FontSizeListener implements Slider.OnChangeListener {
   public final ActivityWebView activity;

   public FontSizeListener(ActivityWebView activity) {
      this.activity = activity;
   }

   @Override
   public final void onValueChange(Slider slider, float value, boolean fromUser) {
      ActivityWebView.dispatchFontSizeChange(this.activity, slider, value, fromUser);
   }
}
