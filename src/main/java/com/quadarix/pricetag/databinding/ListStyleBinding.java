/*
 * Binds the list_style layout, whose ConstraintLayout root holds two ImageViews and two TextViews,
 * to public final fields so callers skip repeated findViewById calls. Every instance comes from
 * bind, called either directly on an existing view or by one of the inflate overloads. bind looks
 * the four children up in alphabetical ID order and stops at the first absent one.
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

public final class ListStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStyleState;

  @NonNull
  public final ImageView ivStyleView;

  @NonNull
  public final TextView tvStyleDesc;

  @NonNull
  public final TextView tvStyleName;

  private ListStyleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStyleState,
      @NonNull ImageView ivStyleView, @NonNull TextView tvStyleDesc,
      @NonNull TextView tvStyleName) {
    this.rootView = rootView;
    this.ivStyleState = ivStyleState;
    this.ivStyleView = ivStyleView;
    this.tvStyleDesc = tvStyleDesc;
    this.tvStyleName = tvStyleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the result is detached, and its root's layout_
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_style, parent, false);
    // Attaching by hand after inflating keeps the inflated root as the value handed to bind;
    // letting the inflater attach would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStyleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_style_state;
      ImageView ivStyleState = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleState == null) {
        break missingId;
      }

      id = R.id.iv_style_view;
      ImageView ivStyleView = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleView == null) {
        break missingId;
      }

      id = R.id.tv_style_desc;
      TextView tvStyleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleDesc == null) {
        break missingId;
      }

      id = R.id.tv_style_name;
      TextView tvStyleName = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's top-level view is not a
      // ConstraintLayout, even if all four children were found.
      return new ListStyleBinding((ConstraintLayout) rootView, ivStyleState, ivStyleView,
          tvStyleDesc, tvStyleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
