/*
 * Holds typed references to the eleven child views of one list_device item. inflate builds the
 * tree from R.layout.list_device and passes its root to bind. bind checks each id in field order
 * and calls the private constructor only when every view is present, so every field of a returned
 * binding is non-null. A missing id stops the process with a NullPointerException that names it,
 * and no instance is built. Each binding refers to a single inflated tree, and getRoot returns
 * that tree's top view.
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

public final class ListDeviceBinding implements ViewBinding {
  /**
   * The view given to bind, kept as ConstraintLayout so that getRoot returns it with its concrete
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and assigned once; bind's checks guarantee that none of them is
   * null.
   */
  @NonNull
  public final ImageView ivDeviceStatus;

  @NonNull
  public final ImageView ivDeviceView;

  @NonNull
  public final ImageView ivRssi;

  @NonNull
  public final TextView tvBlename;

  @NonNull
  public final TextView tvBlenameCaption;

  @NonNull
  public final TextView tvClientid;

  @NonNull
  public final TextView tvClientidCaption;

  @NonNull
  public final TextView tvDeviceDesc;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvIpaddr;

  @NonNull
  public final TextView tvIpaddrCaption;

  /**
   * Private, so an instance can only come from bind, after all eleven lookups have passed.
   */
  private ListDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeviceStatus, @NonNull ImageView ivDeviceView,
      @NonNull ImageView ivRssi, @NonNull TextView tvBlename, @NonNull TextView tvBlenameCaption,
      @NonNull TextView tvClientid, @NonNull TextView tvClientidCaption,
      @NonNull TextView tvDeviceDesc, @NonNull TextView tvDeviceName, @NonNull TextView tvIpaddr,
      @NonNull TextView tvIpaddrCaption) {
    this.rootView = rootView;
    this.ivDeviceStatus = ivDeviceStatus;
    this.ivDeviceView = ivDeviceView;
    this.ivRssi = ivRssi;
    this.tvBlename = tvBlename;
    this.tvBlenameCaption = tvBlenameCaption;
    this.tvClientid = tvClientid;
    this.tvClientidCaption = tvClientidCaption;
    this.tvDeviceDesc = tvDeviceDesc;
    this.tvDeviceName = tvDeviceName;
    this.tvIpaddr = tvIpaddr;
    this.tvIpaddrCaption = tvIpaddrCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params reach the root, and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching here would make the inflater return
    // the parent instead of this layout's root, so attachment happens in the next step.
    View root = inflater.inflate(R.layout.list_device, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a view that already holds this layout, not only one built by inflate; the first
   * failed lookup ends the method.
   */
  @NonNull
  public static ListDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The lookup order decides which id gets reported; e.g. if both tv_clientid and tv_ipaddr were
    // absent, only tv_clientid would be named, since it is checked first and the break skips the
    // rest.
    missingId: {
      id = R.id.iv_device_status;
      ImageView ivDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceStatus == null) {
        break missingId;
      }

      id = R.id.iv_device_view;
      ImageView ivDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceView == null) {
        break missingId;
      }

      id = R.id.iv_rssi;
      ImageView ivRssi = ViewBindings.findChildViewById(rootView, id);
      if (ivRssi == null) {
        break missingId;
      }

      id = R.id.tv_blename;
      TextView tvBlename = ViewBindings.findChildViewById(rootView, id);
      if (tvBlename == null) {
        break missingId;
      }

      id = R.id.tv_blename_caption;
      TextView tvBlenameCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvBlenameCaption == null) {
        break missingId;
      }

      id = R.id.tv_clientid;
      TextView tvClientid = ViewBindings.findChildViewById(rootView, id);
      if (tvClientid == null) {
        break missingId;
      }

      id = R.id.tv_clientid_caption;
      TextView tvClientidCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvClientidCaption == null) {
        break missingId;
      }

      id = R.id.tv_device_desc;
      TextView tvDeviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDesc == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_ipaddr;
      TextView tvIpaddr = ViewBindings.findChildViewById(rootView, id);
      if (tvIpaddr == null) {
        break missingId;
      }

      id = R.id.tv_ipaddr_caption;
      TextView tvIpaddrCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvIpaddrCaption == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes that type for the root; any other root type throws
      // ClassCastException here.
      return new ListDeviceBinding((ConstraintLayout) rootView, ivDeviceStatus, ivDeviceView,
          ivRssi, tvBlename, tvBlenameCaption, tvClientid, tvClientidCaption, tvDeviceDesc,
          tvDeviceName, tvIpaddr, tvIpaddrCaption);
    }
    // Only a break reaches this line, so id holds the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
