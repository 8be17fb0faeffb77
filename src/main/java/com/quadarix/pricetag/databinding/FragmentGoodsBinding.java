/*
 * Gives typed access to the views of the fragment_goods layout, whose root is a RelativeLayout.
 * inflate creates the tree and passes its root to bind, which looks up six child views by id in a
 * fixed order and passes them to the private constructor. A lookup that returns null makes bind
 * throw a NullPointerException naming the missing id, so no binding is returned with a null field.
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

public final class FragmentGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fbScrollTop;

  @NonNull
  public final ImageView ivGoodsAdd;

  @NonNull
  public final ImageView ivGoodsBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlGoodsTitle;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fbScrollTop, @NonNull ImageView ivGoodsAdd,
      @NonNull ImageView ivGoodsBack, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlGoodsTitle, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.fbScrollTop = fbScrollTop;
    this.ivGoodsAdd = ivGoodsAdd;
    this.ivGoodsBack = ivGoodsBack;
    this.recyclerView = recyclerView;
    this.rlGoodsTitle = rlGoodsTitle;
    this.swipeLayout = swipeLayout;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root, not parent; attaching, when
    // requested, happens in the addView below.
    View root = inflater.inflate(R.layout.fragment_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below, with id naming it.
    int id;
    missingId: {
      // The order here sets which id the error reports when several are missing: fb_scroll_top is
      // tried first, swipe_layout last.
      id = R.id.fb_scroll_top;
      FloatingActionButton fbScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (fbScrollTop == null) {
        break missingId;
      }

      id = R.id.iv_goods_add;
      ImageView ivGoodsAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsAdd == null) {
        break missingId;
      }

      id = R.id.iv_goods_back;
      ImageView ivGoodsBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsBack == null) {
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

      // The cast requires the root to be a RelativeLayout, otherwise ClassCastException is thrown
      // instead of the missing-view error.
      return new FragmentGoodsBinding((RelativeLayout) rootView, fbScrollTop, ivGoodsAdd,
          ivGoodsBack, recyclerView, rlGoodsTitle, swipeLayout);
    }
    // id holds the lookup that failed; getResourceName turns it into the full resource name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
