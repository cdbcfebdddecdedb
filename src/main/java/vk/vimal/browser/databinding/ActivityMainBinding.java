/*
 * Binds the activity_main layout's views to typed fields. inflate loads the layout and passes its
 * root to bind, which looks up each required child by id in turn and builds the binding only when
 * all five are found. The first missing id is turned into its resource name and thrown in a
 * NullPointerException. bind casts the root to LinearLayout, so the layout's top element must be
 * one.
 */
package vk.vimal.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import vk.vimal.browser.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final BottomNavigationView bvNavigation;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView txtToolbar;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adBanner,
      @NonNull BottomNavigationView bvNavigation, @NonNull ImageView ivNotification,
      @NonNull ImageView ivSearch, @NonNull TextView txtToolbar) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.bvNavigation = bvNavigation;
    this.ivNotification = ivNotification;
    this.ivSearch = ivSearch;
    this.txtToolbar = txtToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the layout root is returned rather than the parent. It
    // is added by hand when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found.
    missingId: {
      id = R.id.ad_banner;
      FrameLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.bv_navigation;
      BottomNavigationView bvNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bvNavigation == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.txt_toolbar;
      TextView txtToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ActivityMainBinding((LinearLayout) rootView, adBanner, bvNavigation,
          ivNotification, ivSearch, txtToolbar);
    }
    // getResourceName turns the failing id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
