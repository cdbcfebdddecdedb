/*
 * Binds the bottom_sheet_font layout's close icon and Slider to typed fields. inflate inflates the
 * layout and passes the root to bind. bind looks up both children by id and builds the binding
 * only if both exist. Otherwise it throws a NullPointerException naming the first missing id. The
 * root is cast to LinearLayout.
 */
package vk.vimal.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import vk.vimal.browser.R;

public final class BottomSheetFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Slider sbSlider;

  private BottomSheetFontBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull Slider sbSlider) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.sbSlider = sbSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root comes back. Attaching by hand when requested
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFontBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out here, and id keeps the value that failed.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sb_slider;
      Slider sbSlider = ViewBindings.findChildViewById(rootView, id);
      if (sbSlider == null) {
        break missingId;
      }

      return new BottomSheetFontBinding((LinearLayout) rootView, ivClose, sbSlider);
    }
    // The failed id is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
