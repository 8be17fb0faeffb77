/*
 * Holds the six required children of the list_template layout, two ImageViews and four TextViews,
 * behind public final fields on a ConstraintLayout root. inflate creates the view tree and hands
 * it to bind. bind runs six ID lookups in a fixed order, returns a binding only when all of them
 * succeed, and otherwise throws with the resource name of the first gap. An instance keeps the
 * same view references for its whole life, and each fresh inflate yields a new binding.
 */
package com.quadarix.pricetag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadarix.pricetag.R;

public final class ListTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTemplateState;

  @NonNull
  public final ImageView ivTemplateView;

  @NonNull
  public final TextView tvTemplateGoodnumCaption;

  @NonNull
  public final TextView tvTemplateGoodsnumValue;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final TextView tvTemplateStyle;

  private ListTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTemplateState, @NonNull ImageView ivTemplateView,
      @NonNull TextView tvTemplateGoodnumCaption, @NonNull TextView tvTemplateGoodsnumValue,
      @NonNull TextView tvTemplateName, @NonNull TextView tvTemplateStyle) {
    this.rootView = rootView;
    this.ivTemplateState = ivTemplateState;
    this.ivTemplateView = ivTemplateView;
    this.tvTemplateGoodnumCaption = tvTemplateGoodnumCaption;
    this.tvTemplateGoodsnumValue = tvTemplateGoodsnumValue;
    this.tvTemplateName = tvTemplateName;
    this.tvTemplateStyle = tvTemplateStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout_ attributes become layout params, while false keeps
    // the returned view the root itself rather than the parent.
    View root = inflater.inflate(R.layout.list_template, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On success the return inside the block exits the method, so the code after the block runs
    // only when some lookup broke out.
    missingId: {
      id = R.id.iv_template_state;
      ImageView ivTemplateState = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateState == null) {
        break missingId;
      }

      id = R.id.iv_template_view;
      ImageView ivTemplateView = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateView == null) {
        break missingId;
      }

      id = R.id.tv_template_goodnum_caption;
      TextView tvTemplateGoodnumCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateGoodnumCaption == null) {
        break missingId;
      }

      id = R.id.tv_template_goodsnum_value;
      TextView tvTemplateGoodsnumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateGoodsnumValue == null) {
        break missingId;
      }

      id = R.id.tv_template_name;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      id = R.id.tv_template_style;
      TextView tvTemplateStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateStyle == null) {
        break missingId;
      }

      return new ListTemplateBinding((ConstraintLayout) rootView, ivTemplateState, ivTemplateView,
          tvTemplateGoodnumCaption, tvTemplateGoodsnumValue, tvTemplateName, tvTemplateStyle);
    }
    // Example: with iv_template_state and iv_template_view found but tv_template_goodnum_caption
    // missing, the third lookup breaks, the last three never run, and the exception names
    // tv_template_goodnum_caption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
