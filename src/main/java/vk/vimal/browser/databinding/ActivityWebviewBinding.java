/*
 * Binds the activity_webview layout's views, including the WebView, progress bar and toolbar, to
 * typed fields. inflate loads the layout and hands its root to bind. bind checks the six required
 * children one id at a time and constructs the binding only when every lookup returns a view.
 * Otherwise it throws a NullPointerException naming the first missing id, and it casts the root to
 * LinearLayout.
 */
package vk.vimal.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vk.vimal.browser.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final WebView detailsContent;

  @NonNull
  public final TextView detailsFeedback;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtToolbar;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adBanner,
      @NonNull WebView detailsContent, @NonNull TextView detailsFeedback,
      @NonNull ProgressBar pbProgress, @NonNull Toolbar toolbar, @NonNull TextView txtToolbar) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.detailsContent = detailsContent;
    this.detailsFeedback = detailsFeedback;
    this.pbProgress = pbProgress;
    this.toolbar = toolbar;
    this.txtToolbar = txtToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than by the inflater, so the root view is
    // what bind receives. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the constructor call. id is left on the failing view's id for the
    // error message.
    missingId: {
      id = R.id.ad_banner;
      FrameLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.details_content;
      WebView detailsContent = ViewBindings.findChildViewById(rootView, id);
      if (detailsContent == null) {
        break missingId;
      }

      id = R.id.details_feedback;
      TextView detailsFeedback = ViewBindings.findChildViewById(rootView, id);
      if (detailsFeedback == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_toolbar;
      TextView txtToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbar == null) {
        break missingId;
      }

      // All six views were found at this point, and the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityWebviewBinding((LinearLayout) rootView, adBanner, detailsContent,
          detailsFeedback, pbProgress, toolbar, txtToolbar);
    }
    // Resolves the missing id to its resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
