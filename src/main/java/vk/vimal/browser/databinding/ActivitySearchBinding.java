/*
 * Holds typed references to the search screen views: a text field with a clear icon, a list inside
 * a swipe-refresh container and a wrapping layout, a toolbar, an app bar and a banner container.
 * Callers get an instance from either inflate method, which inflates R.layout.activity_search, or
 * from bind on an existing root. bind finds the nine child views in a fixed order and throws for
 * the first id that is absent, so every public field of a returned binding is non-null. The
 * binding reads no text and attaches no listeners; the caller must wire the field and clear icon
 * together.
 */
package vk.vimal.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import vk.vimal.browser.R;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout detailsColor;

  /**
   * Typed as EditText, so a view under et_search of another class makes bind throw
   * ClassCastException rather than report the id as missing.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayoutCompat llRecycler;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final SwipeRefreshLayout slRefresh;

  /**
   * Unlike the list screen binding, this toolbar is typed as MaterialToolbar, so the layout must
   * use that class under the toolbar id.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private; bind calls it only after all nine lookups have succeeded.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adBanner,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout detailsColor,
      @NonNull EditText etSearch, @NonNull ImageView ivClear,
      @NonNull LinearLayoutCompat llRecycler, @NonNull RecyclerView rvRecycler,
      @NonNull SwipeRefreshLayout slRefresh, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.appbar = appbar;
    this.detailsColor = detailsColor;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.llRecycler = llRecycler;
    this.rvRecycler = rvRecycler;
    this.slRefresh = slRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned root is the layout root that bind needs; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that the failing id is still known after a break.
    int id;
    // Each lookup sets id first and breaks on null; for example, when iv_clear is missing,
    // ad_banner through et_search are found, id holds R.id.iv_clear, and the message names
    // iv_clear.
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

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_recycler;
      LinearLayoutCompat llRecycler = ViewBindings.findChildViewById(rootView, id);
      if (llRecycler == null) {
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
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when all nine views were found; the root cast happens here, last.
      return new ActivitySearchBinding((ConstraintLayout) rootView, adBanner, appbar, detailsColor,
          etSearch, ivClear, llRecycler, rvRecycler, slRefresh, toolbar);
    }
    // Resolves the numeric id to its package:type/entry name, so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
