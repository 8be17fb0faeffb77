/*
 * Gives typed access to the views of the fragment_devices layout, whose root is a RelativeLayout.
 * Both inflate overloads build the view tree and pass its root to bind, which looks up eight child
 * views by id and hands them to the private constructor. If any lookup returns null, bind throws a
 * NullPointerException naming that id, so no instance ever holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quadarix.pricetag.R;

public final class FragmentDevicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fbScrollTop;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivAddRefresh;

  @NonNull
  public final LinearLayout llWifiState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDeviceTitle;

  @NonNull
  public final SwipeRefreshLayout svDevices;

  @NonNull
  public final TextView tvWifiState;

  private FragmentDevicesBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fbScrollTop, @NonNull ImageView ivAddDevice,
      @NonNull ImageView ivAddRefresh, @NonNull LinearLayout llWifiState,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlDeviceTitle,
      @NonNull SwipeRefreshLayout svDevices, @NonNull TextView tvWifiState) {
    this.rootView = rootView;
    this.fbScrollTop = fbScrollTop;
    this.ivAddDevice = ivAddDevice;
    this.ivAddRefresh = ivAddRefresh;
    this.llWifiState = llWifiState;
    this.recyclerView = recyclerView;
    this.rlDeviceTitle = rlDeviceTitle;
    this.svDevices = svDevices;
    this.tvWifiState = tvWifiState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would then return the
    // parent rather than the inflated root; the parent still supplies layout params, and the root
    // is added by hand below.
    View root = inflater.inflate(R.layout.fragment_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicesBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below, with id naming it.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the first one
      // reached, with fb_scroll_top checked ahead of the rest.
      id = R.id.fb_scroll_top;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view has the id.
      FloatingActionButton fbScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (fbScrollTop == null) {
        break missingId;
      }

      id = R.id.iv_add_device;
      ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_add_refresh;
      ImageView ivAddRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivAddRefresh == null) {
        break missingId;
      }

      id = R.id.ll_wifi_state;
      LinearLayout llWifiState = ViewBindings.findChildViewById(rootView, id);
      if (llWifiState == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_device_title;
      RelativeLayout rlDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceTitle == null) {
        break missingId;
      }

      id = R.id.sv_devices;
      SwipeRefreshLayout svDevices = ViewBindings.findChildViewById(rootView, id);
      if (svDevices == null) {
        break missingId;
      }

      id = R.id.tv_wifi_state;
      TextView tvWifiState = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiState == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise this throws
      // ClassCastException instead of the missing-view error.
      return new FragmentDevicesBinding((RelativeLayout) rootView, fbScrollTop, ivAddDevice,
          ivAddRefresh, llWifiState, recyclerView, rlDeviceTitle, svDevices, tvWifiState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
