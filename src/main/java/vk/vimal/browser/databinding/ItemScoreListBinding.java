/*
 * Wraps the item_score_list layout, a card root holding eight required children: one image, six
 * text views for total, category, date, percent, question and score, and a background view. bind
 * finds each child by id under the given root and hands them, with the root, to the private
 * constructor. A missing child aborts with a NullPointerException naming it. The inflate overloads
 * only create the view tree and forward to bind, so a mismatched layout shows up at bind time.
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

public final class ItemScoreListBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. Unlike some other bindings here, no public field
   * aliases the root.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgAppleList;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtPercent;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtScore;

  @NonNull
  public final View viewBackgroundList;

  /**
   * Takes the root plus eight children in a fixed order that bind must match. Swapping two
   * TextView arguments would still compile, yet would put views in the wrong fields.
   */
  private ItemScoreListBinding(@NonNull CardView rootView, @NonNull ImageView imgAppleList,
      @NonNull TextView tvTotal, @NonNull TextView txtCategory, @NonNull TextView txtDate,
      @NonNull TextView txtPercent, @NonNull TextView txtQuestion, @NonNull TextView txtScore,
      @NonNull View viewBackgroundList) {
    this.rootView = rootView;
    this.imgAppleList = imgAppleList;
    this.tvTotal = tvTotal;
    this.txtCategory = txtCategory;
    this.txtDate = txtDate;
    this.txtPercent = txtPercent;
    this.txtQuestion = txtQuestion;
    this.txtScore = txtScore;
    this.viewBackgroundList = viewBackgroundList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed. The parent argument affects only the layout params the
    // inflater applies, since attaching is left to addView.
    View root = inflater.inflate(R.layout.item_score_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives every failed lookup one shared error path: a break skips the
    // constructor call and lands on the throw after the block.
    missingId: {
      id = R.id.img_apple_list;
      ImageView imgAppleList = ViewBindings.findChildViewById(rootView, id);
      if (imgAppleList == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.txt_category;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_percent;
      TextView txtPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtPercent == null) {
        break missingId;
      }

      id = R.id.txt_question;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.txt_score;
      TextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      id = R.id.view_background_list;
      View viewBackgroundList = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundList == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all eight lookups succeed, so a non-card
      // root throws ClassCastException instead of the missing-view exception.
      return new ItemScoreListBinding((CardView) rootView, imgAppleList, tvTotal, txtCategory,
          txtDate, txtPercent, txtQuestion, txtScore, viewBackgroundList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
