/*
 * Holds typed references to the four child views of one list_good item. inflate builds the tree
 * from R.layout.list_good and passes its root to bind. bind checks each id in a fixed order and
 * calls the constructor only when all four are present, so a returned binding never holds a null
 * field.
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

public final class ListGoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoodImage;

  @NonNull
  public final ImageView ivGoodState;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsTemplate;

  /**
   * Private, so bind is the only entry point, and it passes only references that have already been
   * checked.
   */
  private ListGoodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGoodImage,
      @NonNull ImageView ivGoodState, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsTemplate) {
    this.rootView = rootView;
    this.ivGoodImage = ivGoodImage;
    this.ivGoodState = ivGoodState;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsTemplate = tvGoodsTemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params, and attachment is done below so that the
    // returned root is always this layout's own; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.list_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGoodBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup first stores its id, so a break leaves the missing one in id; e.g. if
    // tv_goods_name is absent, the message names it even though both image views were found.
    missingId: {
      id = R.id.iv_good_image;
      ImageView ivGoodImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodImage == null) {
        break missingId;
      }

      id = R.id.iv_good_state;
      ImageView ivGoodState = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodState == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_template;
      TextView tvGoodsTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTemplate == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ListGoodBinding((ConstraintLayout) rootView, ivGoodImage, ivGoodState, tvGoodsName,
          tvGoodsTemplate);
    }
    // Runs only after a break and converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
