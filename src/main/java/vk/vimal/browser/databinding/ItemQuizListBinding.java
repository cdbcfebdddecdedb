/*
 * Provides typed access to the item_quiz_list layout. The root card is exposed as exploreItem,
 * while cv_card is a separate card found inside it, along with two image views, a title text and a
 * plain view. The inflate overloads create the root and pass it to bind. bind looks up each child
 * and either constructs the binding or throws, naming the first missing id.
 */
package vk.vimal.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vk.vimal.browser.R;

public final class ItemQuizListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvCard;

  /**
   * Same object as rootView. Unlike cvCard, it is not looked up by id.
   */
  @NonNull
  public final CardView exploreItem;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vwColor;

  private ItemQuizListBinding(@NonNull CardView rootView, @NonNull CardView cvCard,
      @NonNull CardView exploreItem, @NonNull ImageView ivImage, @NonNull ImageView ivUpdate,
      @NonNull TextView tvTitle, @NonNull View vwColor) {
    this.rootView = rootView;
    this.cvCard = cvCard;
    this.exploreItem = exploreItem;
    this.ivImage = ivImage;
    this.ivUpdate = ivUpdate;
    this.tvTitle = tvTitle;
    this.vwColor = vwColor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the returned root is not attached to any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quiz_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Here cv_card is searched for below the root rather than taken from it. A layout without a
      // descendant view of that id therefore fails on the very first check.
      id = R.id.cv_card;
      CardView cvCard = ViewBindings.findChildViewById(rootView, id);
      if (cvCard == null) {
        break missingId;
      }

      // Cast only after cv_card is found, so a missing cv_card is reported before a wrong root
      // type would throw ClassCastException.
      CardView exploreItem = (CardView) rootView;

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_update;
      ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vw_color;
      View vwColor = ViewBindings.findChildViewById(rootView, id);
      if (vwColor == null) {
        break missingId;
      }

      return new ItemQuizListBinding((CardView) rootView, cvCard, exploreItem, ivImage, ivUpdate,
          tvTitle, vwColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
