/*
 * Holds typed references to the three child views of one list_good_detail item. inflate builds the
 * tree from R.layout.list_good_detail and passes its root to bind. bind returns a binding only
 * when all three ids are found, and otherwise throws with the first missing one.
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

public final class ListGoodDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvGoodCaption;

  @NonNull
  public final TextView tvGoodText;

  private ListGoodDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMore,
      @NonNull TextView tvGoodCaption, @NonNull TextView tvGoodText) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvGoodCaption = tvGoodCaption;
    this.tvGoodText = tvGoodText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, so the result is this layout's own root;
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_good_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGoodDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so a break keeps the failing id; e.g. if only tv_good_text is
    // absent, id is R.id.tv_good_text at the throw.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_good_caption;
      TextView tvGoodCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodCaption == null) {
        break missingId;
      }

      id = R.id.tv_good_text;
      TextView tvGoodText = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListGoodDetailBinding((ConstraintLayout) rootView, ivMore, tvGoodCaption,
          tvGoodText);
    }
    // Only a break reaches this line; the resource name makes the message point to the missing
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
