/*
 * Binds the include_no_item layout, a RelativeLayout, to typed fields: a loader view, two shimmer
 * containers, six RelativeLayout panels and two retry TextViews. The inflate overloads create the
 * tree, can attach it to a parent, and defer to bind. bind checks 11 IDs in order and either
 * returns a fully populated instance or throws a NullPointerException naming the first ID it could
 * not find.
 */
package vk.vimal.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tuyenmonkey.mkloader.MKLoader;

import vk.vimal.browser.R;

public final class IncludeNoItemBinding implements ViewBinding {
    /**
     * The root view of this binding instance.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds an MKLoader view from the mkloader library. bind assigns the lookup result to this
     * type, so a view with a different class under animationView fails with a ClassCastException.
     */
    @NonNull
    public final MKLoader animationView;

    /**
     * layoutShimmerList and layoutShimmerNotification are both ShimmerFrameLayout instances and
     * are looked up under separate IDs, so the layout must contain both.
     */
    @NonNull
    public final ShimmerFrameLayout layoutShimmerList;

    @NonNull
    public final ShimmerFrameLayout layoutShimmerNotification;

    @NonNull
    public final RelativeLayout llDataEmpty;

    @NonNull
    public final RelativeLayout llDataError;

    @NonNull
    public final RelativeLayout llDataSearch;

    @NonNull
    public final RelativeLayout llNoFavorite;

    @NonNull
    public final RelativeLayout llNoInternet;

    @NonNull
    public final RelativeLayout llNoProgress;

    @NonNull
    public final TextView tvRetryError;

    @NonNull
    public final TextView tvRetryInternet;

    /**
     * Private, and bind is its only caller, so all 11 view arguments have already passed their
     * null checks.
     */
    private IncludeNoItemBinding(@NonNull RelativeLayout rootView, @NonNull MKLoader animationView,
            @NonNull ShimmerFrameLayout layoutShimmerList,
            @NonNull ShimmerFrameLayout layoutShimmerNotification,
            @NonNull RelativeLayout llDataEmpty, @NonNull RelativeLayout llDataError,
            @NonNull RelativeLayout llDataSearch, @NonNull RelativeLayout llNoFavorite,
            @NonNull RelativeLayout llNoInternet, @NonNull RelativeLayout llNoProgress,
            @NonNull TextView tvRetryError, @NonNull TextView tvRetryInternet) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.layoutShimmerList = layoutShimmerList;
        this.layoutShimmerNotification = layoutShimmerNotification;
        this.llDataEmpty = llDataEmpty;
        this.llDataError = llDataError;
        this.llDataSearch = llDataSearch;
        this.llNoFavorite = llNoFavorite;
        this.llNoInternet = llNoInternet;
        this.llNoProgress = llNoProgress;
        this.tvRetryError = tvRetryError;
        this.tvRetryInternet = tvRetryInternet;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The object returned is the view given to bind, cast to RelativeLayout there.
        return rootView;
    }

    @NonNull
    public static IncludeNoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeNoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only so the inflater can derive layout params. Attaching happens
        // through addView, which throws a NullPointerException when attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.include_no_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeNoItemBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the ID of the lookup in progress, so a break lands on the throw with the
        // failing ID. For example, if the first six IDs resolve but ll_no_favorite does not, the
        // message names ll_no_favorite and the four later IDs are not checked.
        missingId: {
            id = R.id.animationView;
            MKLoader animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.layout_shimmer_list;
            ShimmerFrameLayout layoutShimmerList = ViewBindings.findChildViewById(rootView, id);
            if (layoutShimmerList == null) {
                break missingId;
            }

            id = R.id.layout_shimmer_notification;
            ShimmerFrameLayout layoutShimmerNotification = ViewBindings.findChildViewById(rootView, id);
            if (layoutShimmerNotification == null) {
                break missingId;
            }

            id = R.id.ll_data_empty;
            RelativeLayout llDataEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llDataEmpty == null) {
                break missingId;
            }

            id = R.id.ll_data_error;
            RelativeLayout llDataError = ViewBindings.findChildViewById(rootView, id);
            if (llDataError == null) {
                break missingId;
            }

            id = R.id.ll_data_search;
            RelativeLayout llDataSearch = ViewBindings.findChildViewById(rootView, id);
            if (llDataSearch == null) {
                break missingId;
            }

            id = R.id.ll_no_favorite;
            RelativeLayout llNoFavorite = ViewBindings.findChildViewById(rootView, id);
            if (llNoFavorite == null) {
                break missingId;
            }

            id = R.id.ll_no_internet;
            RelativeLayout llNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (llNoInternet == null) {
                break missingId;
            }

            id = R.id.ll_no_progress;
            RelativeLayout llNoProgress = ViewBindings.findChildViewById(rootView, id);
            if (llNoProgress == null) {
                break missingId;
            }

            id = R.id.tv_retry_error;
            TextView tvRetryError = ViewBindings.findChildViewById(rootView, id);
            if (tvRetryError == null) {
                break missingId;
            }

            id = R.id.tv_retry_internet;
            TextView tvRetryInternet = ViewBindings.findChildViewById(rootView, id);
            if (tvRetryInternet == null) {
                break missingId;
            }

            // All 11 lookups succeeded here. The root must be a RelativeLayout, otherwise the cast
            // throws a ClassCastException.
            return new IncludeNoItemBinding((RelativeLayout) rootView, animationView,
                    layoutShimmerList, layoutShimmerNotification, llDataEmpty, llDataError,
                    llDataSearch, llNoFavorite, llNoInternet, llNoProgress, tvRetryError,
                    tvRetryInternet);
        }
        // The resource name, not the raw integer, goes into the message, which makes a missing
        // view easier to identify.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
