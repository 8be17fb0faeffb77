/*
 * Gives typed access to the activity_start layout: a RelativeLayout root with logo and loading
 * images, title and footer rows, and a version text view. The static inflate methods create that
 * tree and pass it to bind, which checks that all five children exist before building the holder,
 * whose fields cannot be reassigned afterward. A tree inflated by other code can be passed
 * straight to bind.
 */
package com.quadarix.pricetag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadarix.pricetag.R;

public final class ActivityStartBinding implements ViewBinding {
  /**
   * Returned by getRoot, typically the view handed to setContentView by the calling screen.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAppLoading;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final LinearLayout llStartFooter;

  @NonNull
  public final LinearLayout llStartTitle;

  @NonNull
  public final TextView tvAppVersion;

  private ActivityStartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAppLoading,
      @NonNull ImageView ivAppLogo, @NonNull LinearLayout llStartFooter,
      @NonNull LinearLayout llStartTitle, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.ivAppLoading = ivAppLoading;
    this.ivAppLogo = ivAppLogo;
    this.llStartFooter = llStartFooter;
    this.llStartTitle = llStartTitle;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; with attachToParent true, the addView below does it,
    // and a null parent there throws.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order; id always holds the id being searched, so the first absent
    // view decides which name appears in the exception below.
    missingId: {
      id = R.id.iv_app_loading;
      ImageView ivAppLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLoading == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.ll_start_footer;
      LinearLayout llStartFooter = ViewBindings.findChildViewById(rootView, id);
      if (llStartFooter == null) {
        break missingId;
      }

      id = R.id.ll_start_title;
      LinearLayout llStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (llStartTitle == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityStartBinding((RelativeLayout) rootView, ivAppLoading, ivAppLogo,
          llStartFooter, llStartTitle, tvAppVersion);
    }
    // Example: if tv_app_version is absent, id still holds R.id.tv_app_version and the message
    // ends with its package:id/tv_app_version name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
