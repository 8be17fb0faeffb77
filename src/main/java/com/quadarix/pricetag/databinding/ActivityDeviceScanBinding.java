/*
 * Gives code typed handles on the views of the activity_device_scan layout. inflate builds that
 * layout's tree, adds it to a parent only when asked, and passes it to bind. bind looks up
 * fourteen child views by id in a fixed order before it calls the private constructor. Because
 * only bind reaches the constructor, each public field of a returned binding points at a view
 * found in that tree, and getRoot gives back the tree's top view as a RelativeLayout. If any id is
 * absent, bind throws a NullPointerException naming the first one it missed, so it never returns a
 * partly filled binding.
 */
package com.quadarix.pricetag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quadarix.pricetag.R;

/**
 * Fields hold references to views in one tree, not copies, so setting text or visibility through a
 * field changes what that tree shows.
 */
public final class ActivityDeviceScanBinding implements ViewBinding {
  /**
   * The tree's top view, kept private and handed out only by getRoot, as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first in bind, so a layout missing several ids reports diplay_text before any other.
   */
  @NonNull
  public final TextView diplayText;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final ImageView ivDeviceScanBack;

  @NonNull
  public final ImageView ivDeviceScanQrcode;

  @NonNull
  public final ImageView ivGoodView;

  @NonNull
  public final ImageView ivGt;

  @NonNull
  public final LinearLayout llAdapterTip;

  @NonNull
  public final LinearLayout llDeviceAddStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDeviceAddTitle;

  @NonNull
  public final ScrollView svDeviceScan;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvBleadapterEnable;

  @NonNull
  public final TextView tvBleadapterTip;

  /**
   * Stores its arguments with no checks of its own; the values are non-null because of the null
   * tests in bind, its only caller.
   */
  private ActivityDeviceScanBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView diplayText, @NonNull FloatingActionButton floatingButton,
      @NonNull ImageView ivDeviceScanBack, @NonNull ImageView ivDeviceScanQrcode,
      @NonNull ImageView ivGoodView, @NonNull ImageView ivGt, @NonNull LinearLayout llAdapterTip,
      @NonNull LinearLayout llDeviceAddStatus, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlDeviceAddTitle, @NonNull ScrollView svDeviceScan,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvBleadapterEnable,
      @NonNull TextView tvBleadapterTip) {
    this.rootView = rootView;
    this.diplayText = diplayText;
    this.floatingButton = floatingButton;
    this.ivDeviceScanBack = ivDeviceScanBack;
    this.ivDeviceScanQrcode = ivDeviceScanQrcode;
    this.ivGoodView = ivGoodView;
    this.ivGt = ivGt;
    this.llAdapterTip = llAdapterTip;
    this.llDeviceAddStatus = llDeviceAddStatus;
    this.recyclerView = recyclerView;
    this.rlDeviceAddTitle = rlDeviceAddTitle;
    this.svDeviceScan = svDeviceScan;
    this.swipeLayout = swipeLayout;
    this.tvBleadapterEnable = tvBleadapterEnable;
    this.tvBleadapterTip = tvBleadapterTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent, so the root gets no layout params from one and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityDeviceScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without adding
    // the view, and the call returns the layout's own top view; with true it would return parent,
    // and bind would then search and cast that instead.
    View root = inflater.inflate(R.layout.activity_device_scan, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, for example one inflated elsewhere; the lookups
   * run in the order below, and that order decides which id a failure reports.
   */
  @NonNull
  public static ActivityDeviceScanBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // id is reassigned just before each lookup, so on a break it still holds the failing one: if
    // diplay_text is found but floatingButton is not, id equals R.id.floatingButton when control
    // reaches the error.
    missingId: {
      id = R.id.diplay_text;
      TextView diplayText = ViewBindings.findChildViewById(rootView, id);
      if (diplayText == null) {
        break missingId;
      }

      id = R.id.floatingButton;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.iv_device_scan_back;
      ImageView ivDeviceScanBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceScanBack == null) {
        break missingId;
      }

      id = R.id.iv_device_scan_qrcode;
      ImageView ivDeviceScanQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceScanQrcode == null) {
        break missingId;
      }

      id = R.id.iv_good_view;
      ImageView ivGoodView = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodView == null) {
        break missingId;
      }

      id = R.id.iv_gt;
      ImageView ivGt = ViewBindings.findChildViewById(rootView, id);
      if (ivGt == null) {
        break missingId;
      }

      id = R.id.ll_adapter_tip;
      LinearLayout llAdapterTip = ViewBindings.findChildViewById(rootView, id);
      if (llAdapterTip == null) {
        break missingId;
      }

      id = R.id.ll_device_add_status;
      LinearLayout llDeviceAddStatus = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceAddStatus == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_device_add_title;
      RelativeLayout rlDeviceAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceAddTitle == null) {
        break missingId;
      }

      id = R.id.sv_device_scan;
      ScrollView svDeviceScan = ViewBindings.findChildViewById(rootView, id);
      if (svDeviceScan == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_bleadapter_enable;
      TextView tvBleadapterEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvBleadapterEnable == null) {
        break missingId;
      }

      id = R.id.tv_bleadapter_tip;
      TextView tvBleadapterTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBleadapterTip == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityDeviceScanBinding((RelativeLayout) rootView, diplayText, floatingButton,
          ivDeviceScanBack, ivDeviceScanQrcode, ivGoodView, ivGt, llAdapterTip, llDeviceAddStatus,
          recyclerView, rlDeviceAddTitle, svDeviceScan, swipeLayout, tvBleadapterEnable,
          tvBleadapterTip);
    }
    // getResourceName turns the int into a name of the form package:id/entry, so the message ends
    // in id/floatingButton rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
