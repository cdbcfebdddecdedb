/*
 * Holds typed references to the views of the quiz screen layout, so callers read fields instead of
 * calling findViewById. Both inflate methods build the view tree from R.layout.activity_quiz_view
 * and pass its root to bind. bind looks up each of the twenty-four child views by id in a fixed
 * order and hands them, with the root, to the private constructor. The first id that cannot be
 * found stops binding and throws an exception naming that id, so a returned binding never has a
 * null field. getRoot() returns the root view that the caller shows or attaches.
 */
package vk.vimal.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.tuyenmonkey.mkloader.MKLoader;

import vk.vimal.browser.R;

/**
 * Every field is final and only the private constructor assigns them, so instances come only from
 * bind, directly or through inflate.
 */
public final class ActivityQuizViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot. bind casts it to ConstraintLayout only
   * after all lookups succeed, so a root of another type fails with ClassCastException at that
   * point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so a layout lacking it reports ad_banner ahead of any other missing
   * id.
   */
  @NonNull
  public final FrameLayout adBanner;

  /**
   * The four answer options are plain TextViews; this binding attaches no listeners to them or to
   * any other view.
   */
  @NonNull
  public final TextView btnOption1;

  @NonNull
  public final TextView btnOption2;

  @NonNull
  public final TextView btnOption3;

  @NonNull
  public final TextView btnOption4;

  @NonNull
  public final RelativeLayout card1;

  @NonNull
  public final RelativeLayout card2;

  @NonNull
  public final ConstraintLayout constraintLayouts;

  @NonNull
  public final CircularProgressIndicator cpiProgress;

  @NonNull
  public final CircularProgressIndicator cpiProgressTotal;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat lytQuiz;

  @NonNull
  public final NestedScrollView nvNested;

  /**
   * Typed as MKLoader from the mkloader library, so the layout must declare that class for the
   * view with id pb_progress.
   */
  @NonNull
  public final MKLoader pbProgress;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout topOfTop;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeShow;

  @NonNull
  public final TextView tvTotalQus;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtToolbar;

  /**
   * Called only from bind, after every lookup has returned non-null; each argument is stored as
   * given.
   */
  private ActivityQuizViewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adBanner,
      @NonNull TextView btnOption1, @NonNull TextView btnOption2, @NonNull TextView btnOption3,
      @NonNull TextView btnOption4, @NonNull RelativeLayout card1, @NonNull RelativeLayout card2,
      @NonNull ConstraintLayout constraintLayouts, @NonNull CircularProgressIndicator cpiProgress,
      @NonNull CircularProgressIndicator cpiProgressTotal, @NonNull ImageView ivBack,
      @NonNull LinearLayoutCompat lytQuiz, @NonNull NestedScrollView nvNested,
      @NonNull MKLoader pbProgress, @NonNull RelativeLayout rlProgress, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout topOfTop, @NonNull TextView tvHint, @NonNull TextView tvSkip,
      @NonNull TextView tvTime, @NonNull TextView tvTimeShow, @NonNull TextView tvTotalQus,
      @NonNull TextView txtQuestion, @NonNull TextView txtToolbar) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.btnOption1 = btnOption1;
    this.btnOption2 = btnOption2;
    this.btnOption3 = btnOption3;
    this.btnOption4 = btnOption4;
    this.card1 = card1;
    this.card2 = card2;
    this.constraintLayouts = constraintLayouts;
    this.cpiProgress = cpiProgress;
    this.cpiProgressTotal = cpiProgressTotal;
    this.ivBack = ivBack;
    this.lytQuiz = lytQuiz;
    this.nvNested = nvNested;
    this.pbProgress = pbProgress;
    this.rlProgress = rlProgress;
    this.toolbar = toolbar;
    this.topOfTop = topOfTop;
    this.tvHint = tvHint;
    this.tvSkip = tvSkip;
    this.tvTime = tvTime;
    this.tvTimeShow = tvTimeShow;
    this.tvTotalQus = tvTotalQus;
    this.txtQuestion = txtQuestion;
    this.txtToolbar = txtToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout params declared on the XML root are not resolved against any
   * container, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityQuizViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater uses parent only to build layout
    // params and returns the layout root itself; with true it would return parent, and bind would
    // search the wrong root.
    View root = inflater.inflate(R.layout.activity_quiz_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided it is the root of this layout and not a
   * container holding it.
   */
  @NonNull
  public static ActivityQuizViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step assigns id before the lookup, and a null result breaks out past the constructor
    // call. For example, if tv_hint is absent, every earlier lookup succeeds, id equals
    // R.id.tv_hint at the break, the message names tv_hint, and the later ids are never checked.
    missingId: {
      id = R.id.ad_banner;
      // findChildViewById returns an unchecked generic type, so a view with this id that is not a
      // FrameLayout makes the assignment throw ClassCastException instead of yielding null.
      FrameLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.btn_option1;
      TextView btnOption1 = ViewBindings.findChildViewById(rootView, id);
      if (btnOption1 == null) {
        break missingId;
      }

      id = R.id.btn_option2;
      TextView btnOption2 = ViewBindings.findChildViewById(rootView, id);
      if (btnOption2 == null) {
        break missingId;
      }

      id = R.id.btn_option3;
      TextView btnOption3 = ViewBindings.findChildViewById(rootView, id);
      if (btnOption3 == null) {
        break missingId;
      }

      id = R.id.btn_option4;
      TextView btnOption4 = ViewBindings.findChildViewById(rootView, id);
      if (btnOption4 == null) {
        break missingId;
      }

      id = R.id.card1;
      RelativeLayout card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      RelativeLayout card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.constraintLayouts;
      ConstraintLayout constraintLayouts = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayouts == null) {
        break missingId;
      }

      id = R.id.cpi_progress;
      CircularProgressIndicator cpiProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpiProgress == null) {
        break missingId;
      }

      id = R.id.cpi_progress_total;
      CircularProgressIndicator cpiProgressTotal = ViewBindings.findChildViewById(rootView, id);
      if (cpiProgressTotal == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lyt_quiz;
      LinearLayoutCompat lytQuiz = ViewBindings.findChildViewById(rootView, id);
      if (lytQuiz == null) {
        break missingId;
      }

      id = R.id.nv_nested;
      NestedScrollView nvNested = ViewBindings.findChildViewById(rootView, id);
      if (nvNested == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      MKLoader pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_of_top;
      ConstraintLayout topOfTop = ViewBindings.findChildViewById(rootView, id);
      if (topOfTop == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_show;
      TextView tvTimeShow = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeShow == null) {
        break missingId;
      }

      id = R.id.tv_total_qus;
      TextView tvTotalQus = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQus == null) {
        break missingId;
      }

      id = R.id.txt_question;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.txt_toolbar;
      TextView txtToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded.
      return new ActivityQuizViewBinding((ConstraintLayout) rootView, adBanner, btnOption1,
          btnOption2, btnOption3, btnOption4, card1, card2, constraintLayouts, cpiProgress,
          cpiProgressTotal, ivBack, lytQuiz, nvNested, pbProgress, rlProgress, toolbar, topOfTop,
          tvHint, tvSkip, tvTime, tvTimeShow, tvTotalQus, txtQuestion, txtToolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than a checked exception, so
    // callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
