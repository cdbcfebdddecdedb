/*
 * Holds typed references to the seven identified child views of a list screen layout: banner
 * container, app bar, coordinator, list, swipe-refresh container, toolbar and its title text. The
 * inflate methods build R.layout.activity_recyclerview and pass the root to bind. bind resolves
 * each id in order and either constructs the binding with all views present or throws for the
 * first id it cannot find.
 */
package vk.vimal.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import vk.vimal.browser.R;

public final class ActivityRecyclerviewBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the layout root to ConstraintLayout, so the XML
   * root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout detailsColor;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final SwipeRefreshLayout slRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtToolbar;

  /**
   * Only bind calls this, after every lookup returned non-null, so no field of a returned instance
   * is null.
   */
  private ActivityRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adBanner, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout detailsColor, @NonNull RecyclerView rvRecycler,
      @NonNull SwipeRefreshLayout slRefresh, @NonNull Toolbar toolbar,
      @NonNull TextView txtToolbar) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.appbar = appbar;
    this.detailsColor = detailsColor;
    this.rvRecycler = rvRecycler;
    this.slRefresh = slRefresh;
    this.toolbar = toolbar;
    this.txtToolbar = txtToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means attaching is never requested here, so the null check on parent in the
    // other overload never matters for this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root afterwards keeps bind working on the layout root
    // instead of on parent.
    View root = inflater.inflate(R.layout.activity_recyclerview, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerviewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Lookup order decides which id is reported: if both appbar and toolbar are missing, only
    // appbar appears in the message, because the search stops at the first null.
    missingId: {
      id = R.id.ad_banner;
      FrameLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.details_color;
      CoordinatorLayout detailsColor = ViewBindings.findChildViewById(rootView, id);
      if (detailsColor == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.sl_refresh;
      SwipeRefreshLayout slRefresh = ViewBindings.findChildViewById(rootView, id);
      if (slRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_toolbar;
      TextView txtToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all seven lookups succeed.
      return new ActivityRecyclerviewBinding((ConstraintLayout) rootView, adBanner, appbar,
          detailsColor, rvRecycler, slRefresh, toolbar, txtToolbar);
    }
    // Converts the failing id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
