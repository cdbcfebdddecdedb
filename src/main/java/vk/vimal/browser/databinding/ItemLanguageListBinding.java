/*
 * Wraps the item_language_list layout, whose root is a card, with typed references to a check box,
 * a name text and an inner constraint layout. The inflate overloads create the view and hand it to
 * bind. bind checks each required child and then calls the private constructor, or throws when one
 * is absent.
 */
package vk.vimal.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vk.vimal.browser.R;

public final class ItemLanguageListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final CardView cvCard;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ConstraintLayout llLayout;

  private ItemLanguageListBinding(@NonNull CardView rootView, @NonNull CheckBox cbCheck,
      @NonNull CardView cvCard, @NonNull TextView itemName, @NonNull ConstraintLayout llLayout) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.cvCard = cvCard;
    this.itemName = itemName;
    this.llLayout = llLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the inflater gives the root no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cb_check lookup runs before the root cast, so a missing cb_check is reported even when
      // the root is not a CardView.
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      // cvCard aliases the root and no lookup is done, so this step never breaks out of the block.
      CardView cvCard = (CardView) rootView;

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      ConstraintLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      return new ItemLanguageListBinding((CardView) rootView, cbCheck, cvCard, itemName, llLayout);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
