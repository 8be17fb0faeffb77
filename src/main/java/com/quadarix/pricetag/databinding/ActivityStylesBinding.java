/*
 * Binds the activity_styles layout to typed view references. inflate builds the view tree and
 * passes its root to bind. bind finds seven required child views by id and only then calls the
 * private constructor, so no field of a binding is ever null and none can be repointed. A layout
 * missing any of these ids makes bind throw instead of returning.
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

public final class ActivityStylesBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout and returned by getRoot; the layout's top
   * element must be a RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fbScrollTop;

  @NonNull
  public final ImageView ivStylesAdd;

  @NonNull
  public final ImageView ivStylesBack;

  @NonNull
  public final ImageView ivStylesDone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlStylesTitle;

  @NonNull
  public final SwipeRefreshLayout svTemplates;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ActivityStylesBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fbScrollTop, @NonNull ImageView ivStylesAdd,
      @NonNull ImageView ivStylesBack, @NonNull ImageView ivStylesDone,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlStylesTitle,
      @NonNull SwipeRefreshLayout svTemplates) {
    this.rootView = rootView;
    this.fbScrollTop = fbScrollTop;
    this.ivStylesAdd = ivStylesAdd;
    this.ivStylesBack = ivStylesBack;
    this.ivStylesDone = ivStylesDone;
    this.recyclerView = recyclerView;
    this.rlStylesTitle = rlStylesTitle;
    this.svTemplates = svTemplates;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStylesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // the root's layout_ attributes take effect only once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStylesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the root by hand; a non-null
    // parent still lets the inflater build the root's layout params. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_styles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStylesBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.fb_scroll_top;
      // findChildViewById searches the children of rootView. The found view must be a
      // FloatingActionButton or the cast throws ClassCastException, which is not the missing-view
      // error below. Ids are checked in alphabetical order of name, so if several are absent the
      // first of them is reported.
      FloatingActionButton fbScrollTop = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fbScrollTop == null) {
        break missingId;
      }

      id = R.id.iv_styles_add;
      ImageView ivStylesAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStylesAdd == null) {
        break missingId;
      }

      id = R.id.iv_styles_back;
      ImageView ivStylesBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStylesBack == null) {
        break missingId;
      }

      id = R.id.iv_styles_done;
      ImageView ivStylesDone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStylesDone == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_styles_title;
      RelativeLayout rlStylesTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlStylesTitle == null) {
        break missingId;
      }

      id = R.id.sv_templates;
      SwipeRefreshLayout svTemplates = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (svTemplates == null) {
        break missingId;
      }

      return new ActivityStylesBinding((RelativeLayout) rootView, fbScrollTop, ivStylesAdd,
          ivStylesBack, ivStylesDone, recyclerView, rlStylesTitle, svTemplates);
    }
    // id still holds the lookup that failed, because later ones never ran. For example, if
    // iv_styles_add is absent, id equals R.id.iv_styles_add and getResourceName yields a name of
    // the form package:id/iv_styles_add, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
