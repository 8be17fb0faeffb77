/*
 * Holds typed references to the views of one list_ble item. inflate builds the tree from
 * R.layout.list_ble and passes its root to bind. bind finds five child views in a fixed order and
 * builds the binding only if all five exist; otherwise it throws, naming the first missing id.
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

public final class ListBleBinding implements ViewBinding {
  /**
   * The inflated root, typed as ConstraintLayout so that getRoot needs no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeviceStatus;

  @NonNull
  public final ImageView ivRssi;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameCaption;

  @NonNull
  public final TextView tvRssi;

  private ListBleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDeviceStatus,
      @NonNull ImageView ivRssi, @NonNull TextView tvName, @NonNull TextView tvNameCaption,
      @NonNull TextView tvRssi) {
    this.rootView = rootView;
    this.ivDeviceStatus = ivDeviceStatus;
    this.ivRssi = ivRssi;
    this.tvName = tvName;
    this.tvNameCaption = tvNameCaption;
    this.tvRssi = tvRssi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes the parent only for layout params and attaches below, so the returned root is always
    // this layout's own root; attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_ble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that already holds this layout; it fails fast on the first absent id instead
   * of collecting all of them.
   */
  @NonNull
  public static ListBleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so after a break it still names the missing view; e.g. a null
    // from the second lookup leaves R.id.iv_rssi in id.
    missingId: {
      id = R.id.iv_device_status;
      ImageView ivDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceStatus == null) {
        break missingId;
      }

      id = R.id.iv_rssi;
      ImageView ivRssi = ViewBindings.findChildViewById(rootView, id);
      if (ivRssi == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_caption;
      TextView tvNameCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCaption == null) {
        break missingId;
      }

      id = R.id.tv_rssi;
      TextView tvRssi = ViewBindings.findChildViewById(rootView, id);
      if (tvRssi == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListBleBinding((ConstraintLayout) rootView, ivDeviceStatus, ivRssi, tvName,
          tvNameCaption, tvRssi);
    }
    // Runs only after a break, and reports the missing id by its resource name rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
