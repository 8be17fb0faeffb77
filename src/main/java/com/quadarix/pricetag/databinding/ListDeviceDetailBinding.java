/*
 * Holds typed references to the four child views of one list_device_detail item. inflate builds
 * the tree from R.layout.list_device_detail and passes its root to bind. bind looks up each id in
 * order and builds the binding only when all four views exist; the first missing id is reported in
 * a NullPointerException.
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

public final class ListDeviceDetailBinding implements ViewBinding {
  /**
   * The inflated root, typed as ConstraintLayout for getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeviceListDel;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvDeviceCaption;

  @NonNull
  public final TextView tvDeviceText;

  private ListDeviceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeviceListDel, @NonNull ImageView ivMore,
      @NonNull TextView tvDeviceCaption, @NonNull TextView tvDeviceText) {
    this.rootView = rootView;
    this.ivDeviceListDel = ivDeviceListDel;
    this.ivMore = ivMore;
    this.tvDeviceCaption = tvDeviceCaption;
    this.tvDeviceText = tvDeviceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, so the returned root is this layout's own;
    // attachToParent set to true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDeviceDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is reassigned before each lookup, so a break leaves the failing id in place; e.g. a null
    // for the first view leaves R.id.iv_device_list_del there.
    missingId: {
      id = R.id.iv_device_list_del;
      ImageView ivDeviceListDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceListDel == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_device_caption;
      TextView tvDeviceCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCaption == null) {
        break missingId;
      }

      id = R.id.tv_device_text;
      TextView tvDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListDeviceDetailBinding((ConstraintLayout) rootView, ivDeviceListDel, ivMore,
          tvDeviceCaption, tvDeviceText);
    }
    // Reached only after a break; the message uses the resource name so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
