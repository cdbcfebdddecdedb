/*
 * Gives typed access to the item_tips_list layout, a card root that also serves as cvCard. It
 * contains a poster image, a ShimmerFrameLayout, a RelativeLayout header, and title and
 * description texts. bind checks the five children in order and builds the binding, or throws
 * naming the first id not found. Both inflate overloads end in bind.
 */
package vk.vimal.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import vk.vimal.browser.R;

public final class ItemTipsListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView, so changes through either one affect a single view.
   */
  @NonNull
  public final CardView cvCard;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ShimmerFrameLayout layoutShimmerList;

  @NonNull
  public final RelativeLayout lytHeader;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ItemTipsListBinding(@NonNull CardView rootView, @NonNull CardView cvCard,
      @NonNull ImageView ivPoster, @NonNull ShimmerFrameLayout layoutShimmerList,
      @NonNull RelativeLayout lytHeader, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvCard = cvCard;
    this.ivPoster = ivPoster;
    this.layoutShimmerList = layoutShimmerList;
    this.lytHeader = lytHeader;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_tips_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken straight from the root without a check, so it is set before any lookup and never
      // triggers the missing-id path.
      CardView cvCard = (CardView) rootView;

      id = R.id.iv_poster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.layout_shimmer_list;
      // findChildViewById is generic, so the cast to ShimmerFrameLayout happens at this
      // assignment. A view of another class under this id throws ClassCastException here.
      ShimmerFrameLayout layoutShimmerList = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerList == null) {
        break missingId;
      }

      id = R.id.lyt_header;
      RelativeLayout lytHeader = ViewBindings.findChildViewById(rootView, id);
      if (lytHeader == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTipsListBinding((CardView) rootView, cvCard, ivPoster, layoutShimmerList,
          lytHeader, tvDescription, tvTitle);
    }
    // id holds the value from the lookup that broke out. For example, it names tv_description when
    // iv_poster, layout_shimmer_list and lyt_header were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
