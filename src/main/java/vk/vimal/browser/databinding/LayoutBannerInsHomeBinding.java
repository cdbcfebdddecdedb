/*
 * Binds the layout_banner_ins_home layout, whose root is a LinearLayout exposed again as
 * llInstagram. Its typed fields cover a close image, an icon, title and description text views,
 * and an inner card. bind resolves the five children by id, casts the root last and passes
 * everything to the private constructor. On the first missing id it throws instead. The inflate
 * overloads create the view and delegate to bind.
 */
package vk.vimal.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vk.vimal.browser.R;

public final class LayoutBannerInsHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerItemClose;

  /**
   * Typed as AppCompatTextView, so the view under banner_item_des must be that class or a subclass
   * for bind's assignment to succeed.
   */
  @NonNull
  public final AppCompatTextView bannerItemDes;

  @NonNull
  public final ImageView bannerItemIcon;

  @NonNull
  public final AppCompatTextView bannerItemTitle;

  @NonNull
  public final CardView clGoInstagram;

  @NonNull
  public final LinearLayout llInstagram;

  private LayoutBannerInsHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bannerItemClose, @NonNull AppCompatTextView bannerItemDes,
      @NonNull ImageView bannerItemIcon, @NonNull AppCompatTextView bannerItemTitle,
      @NonNull CardView clGoInstagram, @NonNull LinearLayout llInstagram) {
    this.rootView = rootView;
    this.bannerItemClose = bannerItemClose;
    this.bannerItemDes = bannerItemDes;
    this.bannerItemIcon = bannerItemIcon;
    this.bannerItemTitle = bannerItemTitle;
    this.clGoInstagram = clGoInstagram;
    this.llInstagram = llInstagram;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerInsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, and the returned view is
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerInsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_banner_ins_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerInsHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.banner_item_close;
      ImageView bannerItemClose = ViewBindings.findChildViewById(rootView, id);
      if (bannerItemClose == null) {
        break missingId;
      }

      id = R.id.banner_item_des;
      AppCompatTextView bannerItemDes = ViewBindings.findChildViewById(rootView, id);
      if (bannerItemDes == null) {
        break missingId;
      }

      id = R.id.banner_item_icon;
      ImageView bannerItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerItemIcon == null) {
        break missingId;
      }

      id = R.id.banner_item_title;
      AppCompatTextView bannerItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerItemTitle == null) {
        break missingId;
      }

      // cl_go_instagram is the last lookup. When several children are missing, the message names
      // whichever comes first in this order, such as banner_item_close.
      id = R.id.cl_go_instagram;
      CardView clGoInstagram = ViewBindings.findChildViewById(rootView, id);
      if (clGoInstagram == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a wrong root type is only detected once every
      // child has been found.
      LinearLayout llInstagram = (LinearLayout) rootView;

      return new LayoutBannerInsHomeBinding((LinearLayout) rootView, bannerItemClose,
          bannerItemDes, bannerItemIcon, bannerItemTitle, clGoInstagram, llInstagram);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
