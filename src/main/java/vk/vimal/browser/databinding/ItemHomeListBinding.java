/*
 * Inflates or wraps the item_home_list layout and keeps typed, non-null references to its card
 * root and six child views, so callers need no repeated findViewById calls. Both inflate overloads
 * lead into bind. bind looks up each required child in a fixed order. It then either builds the
 * binding through the private constructor or throws, naming the first missing id. The instance
 * holds no other state, and callers read the public final fields once it exists.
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

public final class ItemHomeListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvCard;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewTint;

  @NonNull
  public final View vwColor;

  /**
   * Private, so each instance comes from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemHomeListBinding(@NonNull CardView rootView, @NonNull CardView cvCard,
      @NonNull ImageView ivImage, @NonNull ImageView ivUpdate, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull ImageView viewTint, @NonNull View vwColor) {
    this.rootView = rootView;
    this.cvCard = cvCard;
    this.ivImage = ivImage;
    this.ivUpdate = ivUpdate;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewTint = viewTint;
    this.vwColor = vwColor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the addView
    // below does the attaching. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is itself the card, so cvCard and rootView are the same object. A root that is
      // not a CardView throws ClassCastException rather than the missing-view error.
      CardView cvCard = (CardView) rootView;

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

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_tint;
      ImageView viewTint = ViewBindings.findChildViewById(rootView, id);
      if (viewTint == null) {
        break missingId;
      }

      id = R.id.vw_color;
      View vwColor = ViewBindings.findChildViewById(rootView, id);
      if (vwColor == null) {
        break missingId;
      }

      return new ItemHomeListBinding((CardView) rootView, cvCard, ivImage, ivUpdate, tvSubtitle,
          tvTitle, viewTint, vwColor);
    }
    // id still holds the last value set before the break, so the message names the first absent
    // view in lookup order. For example, a layout lacking both iv_update and vw_color reports
    // iv_update.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
