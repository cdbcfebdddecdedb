/*
 * Binds the item_article_list layout, whose root is a FrameLayout, to typed fields for two
 * CardViews, two ImageViews, two TextViews and a plain View. The inflate overloads build the tree
 * and pass it to bind. bind resolves seven IDs in order and throws a NullPointerException naming
 * the first one it cannot find, so a returned binding has no null field.
 */
package vk.vimal.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vk.vimal.browser.R;

public final class ItemArticleListBinding implements ViewBinding {
    /**
     * The root view of this binding instance.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView articleList;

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

    /**
     * Typed as plain View, so any view class declared under vw_color satisfies the lookup without
     * a cast failure.
     */
    @NonNull
    public final View vwColor;

    private ItemArticleListBinding(@NonNull FrameLayout rootView, @NonNull CardView articleList,
            @NonNull CardView cvCard, @NonNull ImageView ivImage, @NonNull ImageView ivUpdate,
            @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull View vwColor) {
        this.rootView = rootView;
        this.articleList = articleList;
        this.cvCard = cvCard;
        this.ivImage = ivImage;
        this.ivUpdate = ivUpdate;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.vwColor = vwColor;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemArticleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemArticleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create layout params suited to it, while attaching is
        // done by addView. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_article_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemArticleListBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to that ID. If article_list, cv_card and
        // iv_image resolve but iv_update does not, the exception names iv_update and the three
        // later IDs are skipped.
        missingId: {
            id = R.id.article_list;
            CardView articleList = ViewBindings.findChildViewById(rootView, id);
            if (articleList == null) {
                break missingId;
            }

            id = R.id.cv_card;
            CardView cvCard = ViewBindings.findChildViewById(rootView, id);
            if (cvCard == null) {
                break missingId;
            }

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

            id = R.id.vw_color;
            View vwColor = ViewBindings.findChildViewById(rootView, id);
            if (vwColor == null) {
                break missingId;
            }

            // All seven lookups succeeded. The root passed to bind must be a FrameLayout for this
            // cast to succeed.
            return new ItemArticleListBinding((FrameLayout) rootView, articleList, cvCard, ivImage,
                    ivUpdate, tvSubtitle, tvTitle, vwColor);
        }
        // Builds the exception message from the full resource name of the ID that failed to
        // resolve.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
