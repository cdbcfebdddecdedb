/*
 * Gives typed access to the sixteen required child views of the fragment_category layout and to
 * its ConstraintLayout root. Both inflate overloads funnel into bind, which looks up each child by
 * id in declaration order. bind then passes the results, with the cast root, to the private
 * constructor. Layout helpers such as the two Guidelines and the shimmer container are required
 * exactly like the interactive views, so removing any of them from the layout makes bind throw for
 * that id.
 */
package vk.vimal.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import vk.vimal.browser.R;

public final class FragmentCategoryBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, typed as the layout's ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout exploreCategoryMore;

  @NonNull
  public final LinearLayout exploreQuizMore;

  @NonNull
  public final ImageView imageWorkout;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ShimmerFrameLayout layoutShimmerHome;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Guideline progressRightGuide;

  @NonNull
  public final RecyclerView rvRecyclerCategory;

  @NonNull
  public final RecyclerView rvRecyclerQuiz;

  @NonNull
  public final SwipeRefreshLayout slRefresh;

  @NonNull
  public final Guideline titleRightGuide;

  @NonNull
  public final TextView tvDayLeft;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBackgroundPoster;

  /**
   * Only bind calls this, after every argument has been found non-null; the parameter order must
   * match the constructor call at the end of bind, since several arguments share a type and a swap
   * would still compile.
   */
  private FragmentCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout exploreCategoryMore, @NonNull LinearLayout exploreQuizMore,
      @NonNull ImageView imageWorkout, @NonNull ImageView ivAbout,
      @NonNull ShimmerFrameLayout layoutShimmerHome, @NonNull ProgressBar progress,
      @NonNull Guideline progressRightGuide, @NonNull RecyclerView rvRecyclerCategory,
      @NonNull RecyclerView rvRecyclerQuiz, @NonNull SwipeRefreshLayout slRefresh,
      @NonNull Guideline titleRightGuide, @NonNull TextView tvDayLeft,
      @NonNull TextView tvProgress, @NonNull TextView tvTitle, @NonNull View viewBackgroundPoster) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.exploreCategoryMore = exploreCategoryMore;
    this.exploreQuizMore = exploreQuizMore;
    this.imageWorkout = imageWorkout;
    this.ivAbout = ivAbout;
    this.layoutShimmerHome = layoutShimmerHome;
    this.progress = progress;
    this.progressRightGuide = progressRightGuide;
    this.rvRecyclerCategory = rvRecyclerCategory;
    this.rvRecyclerQuiz = rvRecyclerQuiz;
    this.slRefresh = slRefresh;
    this.titleRightGuide = titleRightGuide;
    this.tvDayLeft = tvDayLeft;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.viewBackgroundPoster = viewBackgroundPoster;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the inflater never attaches here, and the
    // explicit addView below does it instead. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run top to bottom, so when several views are missing only the first in this order is
    // reported; for example, with both iv_about and tv_title absent, the exception names iv_about.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.explore_category_more;
      LinearLayout exploreCategoryMore = ViewBindings.findChildViewById(rootView, id);
      if (exploreCategoryMore == null) {
        break missingId;
      }

      id = R.id.explore_quiz_more;
      LinearLayout exploreQuizMore = ViewBindings.findChildViewById(rootView, id);
      if (exploreQuizMore == null) {
        break missingId;
      }

      id = R.id.image_workout;
      ImageView imageWorkout = ViewBindings.findChildViewById(rootView, id);
      if (imageWorkout == null) {
        break missingId;
      }

      id = R.id.iv_about;
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.layout_shimmer_home;
      ShimmerFrameLayout layoutShimmerHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerHome == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_right_guide;
      // A Guideline is resolved like any other child and is just as required; a layout without
      // progress_right_guide cannot be bound, even though the field is rarely touched in code.
      Guideline progressRightGuide = ViewBindings.findChildViewById(rootView, id);
      if (progressRightGuide == null) {
        break missingId;
      }

      id = R.id.rv_recycler_category;
      RecyclerView rvRecyclerCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerCategory == null) {
        break missingId;
      }

      id = R.id.rv_recycler_quiz;
      RecyclerView rvRecyclerQuiz = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerQuiz == null) {
        break missingId;
      }

      // Since sl_refresh is looked up from the root like every other id, it is found wherever it
      // sits in the tree, not only as a direct child of the root.
      id = R.id.sl_refresh;
      SwipeRefreshLayout slRefresh = ViewBindings.findChildViewById(rootView, id);
      if (slRefresh == null) {
        break missingId;
      }

      id = R.id.title_right_guide;
      Guideline titleRightGuide = ViewBindings.findChildViewById(rootView, id);
      if (titleRightGuide == null) {
        break missingId;
      }

      id = R.id.tv_day_left;
      TextView tvDayLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDayLeft == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_background_poster;
      View viewBackgroundPoster = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundPoster == null) {
        break missingId;
      }

      // The cast ties this binding to a ConstraintLayout root; any other root type fails with
      // ClassCastException only after all sixteen lookups succeed.
      return new FragmentCategoryBinding((ConstraintLayout) rootView, cardView, exploreCategoryMore,
          exploreQuizMore, imageWorkout, ivAbout, layoutShimmerHome, progress, progressRightGuide,
          rvRecyclerCategory, rvRecyclerQuiz, slRefresh, titleRightGuide, tvDayLeft, tvProgress,
          tvTitle, viewBackgroundPoster);
    }
    // Reached only through a break, with id still holding the failed lookup, so getResourceName
    // turns it into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
