/*
 * Holds typed references to the views of the activity_medias layout, so callers can reach the
 * title bar, the add, back and done images, the swipe-refresh container and the list without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind, which finds
 * each required child by id and builds the holder. bind can also wrap a tree inflated elsewhere,
 * and a missing child makes it throw rather than return a partial binding.
 */
package com.quadarix.pricetag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadarix.pricetag.R;

public final class ActivityMediasBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed as RelativeLayout because bind casts the given
   * root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMediaAdd;

  @NonNull
  public final ImageView ivMediaBack;

  @NonNull
  public final ImageView ivMediaDone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlMediaTitle;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvMediaTitle;

  /**
   * Private, so the only way to get an instance is bind, which calls this only after all seven
   * children were found.
   */
  private ActivityMediasBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMediaAdd,
      @NonNull ImageView ivMediaBack, @NonNull ImageView ivMediaDone,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlMediaTitle,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvMediaTitle) {
    this.rootView = rootView;
    this.ivMediaAdd = ivMediaAdd;
    this.ivMediaBack = ivMediaBack;
    this.ivMediaDone = ivMediaDone;
    this.recyclerView = recyclerView;
    this.rlMediaTitle = rlMediaTitle;
    this.swipeLayout = swipeLayout;
    this.tvMediaTitle = tvMediaTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediasBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to derive the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so attaching happens through the explicit addView
    // below; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_medias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediasBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labelled block leaves id
    // naming the first view not found; the lookups run in the order written and stop at the first
    // miss.
    missingId: {
      id = R.id.iv_media_add;
      ImageView ivMediaAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaAdd == null) {
        break missingId;
      }

      id = R.id.iv_media_back;
      ImageView ivMediaBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaBack == null) {
        break missingId;
      }

      id = R.id.iv_media_done;
      ImageView ivMediaDone = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaDone == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_media_title;
      RelativeLayout rlMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaTitle == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_media_title;
      TextView tvMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ActivityMediasBinding((RelativeLayout) rootView, ivMediaAdd, ivMediaBack,
          ivMediaDone, recyclerView, rlMediaTitle, swipeLayout, tvMediaTitle);
    }
    // Converts the numeric id to its resource name, for example a missing swipe layout gives a
    // name of the form package:id/swipe_layout in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
