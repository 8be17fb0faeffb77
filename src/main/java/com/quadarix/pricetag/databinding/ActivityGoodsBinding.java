/*
 * Gives code typed handles on the six views of the activity_goods layout. inflate builds the tree
 * and optionally attaches it, then bind finds each view by id and only then calls the private
 * constructor. The first id that bind cannot find is reported in a NullPointerException, so a
 * returned binding never has a null field.
 */
package com.quadarix.pricetag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quadarix.pricetag.R;

/**
 * Holds references into one bound tree; the fb_scroll_top, recyclerView and swipe_layout ids are
 * also looked up by other bindings, but each bind searches only the tree it is given.
 */
public final class ActivityGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fbScrollTop;

  @NonNull
  public final ImageView ivGoodsBack;

  @NonNull
  public final ImageView ivGoodsDone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlGoodsTitle;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private ActivityGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fbScrollTop, @NonNull ImageView ivGoodsBack,
      @NonNull ImageView ivGoodsDone, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlGoodsTitle, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.fbScrollTop = fbScrollTop;
    this.ivGoodsBack = ivGoodsBack;
    this.ivGoodsDone = ivGoodsDone;
    this.recyclerView = recyclerView;
    this.rlGoodsTitle = rlGoodsTitle;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the returned view is the layout root; a true value would make the
    // inflater return parent, which bind would then search and cast.
    View root = inflater.inflate(R.layout.activity_goods, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // id tracks the lookup in progress: if fb_scroll_top and iv_goods_back are found but
    // iv_goods_done is not, the break leaves id equal to R.id.iv_goods_done for the message below.
    missingId: {
      id = R.id.fb_scroll_top;
      FloatingActionButton fbScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (fbScrollTop == null) {
        break missingId;
      }

      id = R.id.iv_goods_back;
      ImageView ivGoodsBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsBack == null) {
        break missingId;
      }

      id = R.id.iv_goods_done;
      ImageView ivGoodsDone = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsDone == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_goods_title;
      RelativeLayout rlGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsTitle == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups return views; rootView must also be a RelativeLayout,
      // or the cast throws ClassCastException.
      return new ActivityGoodsBinding((RelativeLayout) rootView, fbScrollTop, ivGoodsBack,
          ivGoodsDone, recyclerView, rlGoodsTitle, swipeLayout);
    }
    // Converts the int id into its package:id/entry name, so the error identifies the missing view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
