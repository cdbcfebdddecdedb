/*
 * Binds the item_category_list layout, whose root is a ConstraintLayout, to typed fields for a
 * CardView, three ImageViews, two TextViews and a plain View. cvCard is not looked up by ID: it is
 * the root itself. The inflate overloads build the tree and pass it to bind. bind resolves seven
 * child IDs in order and throws a NullPointerException naming the first one it cannot find, so a
 * returned binding has no null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vk.vimal.browser.R;

public final class ItemCategoryListBinding implements ViewBinding {
    /**
     * The root view of this binding instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object that getRoot() returns, so changes made through cvCard also affect
     * the root view.
     */
    @NonNull
    public final ConstraintLayout cvCard;

    @NonNull
    public final CardView cvCardImage;

    @NonNull
    public final ImageView ivFavorite;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final TextView tvCountView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vwColor;

    /**
     * Private, with bind as its only caller, which passes the root cast twice: once as rootView
     * and once as cvCard.
     */
    private ItemCategoryListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cvCard, @NonNull CardView cvCardImage,
            @NonNull ImageView ivFavorite, @NonNull ImageView ivImage, @NonNull ImageView ivLock,
            @NonNull TextView tvCountView, @NonNull TextView tvTitle, @NonNull View vwColor) {
        this.rootView = rootView;
        this.cvCard = cvCard;
        this.cvCardImage = cvCardImage;
        this.ivFavorite = ivFavorite;
        this.ivImage = ivImage;
        this.ivLock = ivLock;
        this.tvCountView = tvCountView;
        this.tvTitle = tvTitle;
        this.vwColor = vwColor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. Attaching is done by addView,
        // which throws a NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_category_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookups begin with cv_cardImage because cvCard has no lookup of its own. If
            // cv_cardImage and iv_favorite resolve but iv_image does not, the message names
            // iv_image and the four remaining IDs are skipped.
            id = R.id.cv_cardImage;
            CardView cvCardImage = ViewBindings.findChildViewById(rootView, id);
            if (cvCardImage == null) {
                break missingId;
            }

            id = R.id.iv_favorite;
            ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
            if (ivFavorite == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_lock;
            ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.tv_count_view;
            TextView tvCountView = ViewBindings.findChildViewById(rootView, id);
            if (tvCountView == null) {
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

            // The root layout itself serves as the card.
            ConstraintLayout cvCard = (ConstraintLayout) rootView;

            // Reached only after all seven lookups succeed. Both casts use the same root, so a
            // root that is not a ConstraintLayout fails with a ClassCastException before the
            // constructor runs.
            return new ItemCategoryListBinding((ConstraintLayout) rootView, cvCard, cvCardImage,
                    ivFavorite, ivImage, ivLock, tvCountView, tvTitle, vwColor);
        }
        // Converts the integer ID that failed to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
