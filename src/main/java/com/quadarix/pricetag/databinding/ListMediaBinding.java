/*
 * Gives typed access to the three required child views of an inflated list_media layout, two
 * ImageViews and a TextView under a ConstraintLayout root. Both inflate overloads end in bind,
 * which resolves each child by ID and either builds the binding or throws naming the first ID it
 * could not find. The constructor is private, so bind is the only way to get an instance.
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

public final class ListMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMediaListCheck;

  @NonNull
  public final ImageView ivMediaListView;

  @NonNull
  public final TextView tvMediaListName;

  private ListMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMediaListCheck, @NonNull ImageView ivMediaListView,
      @NonNull TextView tvMediaListName) {
    this.rootView = rootView;
    this.ivMediaListCheck = ivMediaListCheck;
    this.ivMediaListView = ivMediaListView;
    this.tvMediaListName = tvMediaListName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row stays detached, and the layout_ attributes on its root get no
    // parent from which to build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout params; attachToParent true
    // with a null parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.list_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMediaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the ID that failed.
      id = R.id.iv_media_list_check;
      ImageView ivMediaListCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaListCheck == null) {
        break missingId;
      }

      id = R.id.iv_media_list_view;
      ImageView ivMediaListView = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaListView == null) {
        break missingId;
      }

      id = R.id.tv_media_list_name;
      TextView tvMediaListName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaListName == null) {
        break missingId;
      }

      return new ListMediaBinding((ConstraintLayout) rootView, ivMediaListCheck, ivMediaListView,
          tvMediaListName);
    }
    // Example: if iv_media_list_view alone is absent, id is R.id.iv_media_list_view and the
    // message ends in a name like com.quadarix.pricetag:id/iv_media_list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
