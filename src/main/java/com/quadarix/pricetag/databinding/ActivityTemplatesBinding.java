/*
 * Binds the activity_templates layout to typed view references. inflate creates the tree and
 * passes its root to bind. bind looks up seven required child views by id in alphabetical order of
 * name and constructs the binding only once all are found. Three of these ids, fb_scroll_top,
 * recyclerView and sv_templates, are the same ones ActivityStylesBinding looks up.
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

public final class ActivityTemplatesBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout and handed out by getRoot; a top element of
   * another type makes bind throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fbScrollTop;

  @NonNull
  public final ImageView ivTemplatedetailBack;

  @NonNull
  public final ImageView ivTemplatesAdd;

  @NonNull
  public final ImageView ivTemplatesDone;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found under rl_video_title and typed RelativeLayout, so the layout element with that id must
   * be a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout rlVideoTitle;

  @NonNull
  public final SwipeRefreshLayout svTemplates;

  /**
   * Private, so every instance comes from bind with all seven views non-null. The arguments must
   * follow the order used in bind, since the three ImageView parameters sit side by side and a
   * swap would compile.
   */
  private ActivityTemplatesBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fbScrollTop, @NonNull ImageView ivTemplatedetailBack,
      @NonNull ImageView ivTemplatesAdd, @NonNull ImageView ivTemplatesDone,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlVideoTitle,
      @NonNull SwipeRefreshLayout svTemplates) {
    this.rootView = rootView;
    this.fbScrollTop = fbScrollTop;
    this.ivTemplatedetailBack = ivTemplatedetailBack;
    this.ivTemplatesAdd = ivTemplatesAdd;
    this.ivTemplatesDone = ivTemplatesDone;
    this.recyclerView = recyclerView;
    this.rlVideoTitle = rlVideoTitle;
    this.svTemplates = svTemplates;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params can be built for the root until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root by hand when asked; the parent still supplies layout
    // params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_templates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplatesBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.fb_scroll_top;
      // findChildViewById searches only the children of rootView. A found view of the wrong class
      // throws ClassCastException at the cast, not the missing-view error below.
      FloatingActionButton fbScrollTop = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fbScrollTop == null) {
        break missingId;
      }

      id = R.id.iv_templatedetail_back;
      ImageView ivTemplatedetailBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTemplatedetailBack == null) {
        break missingId;
      }

      id = R.id.iv_templates_add;
      ImageView ivTemplatesAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTemplatesAdd == null) {
        break missingId;
      }

      id = R.id.iv_templates_done;
      ImageView ivTemplatesDone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTemplatesDone == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_video_title;
      RelativeLayout rlVideoTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlVideoTitle == null) {
        break missingId;
      }

      id = R.id.sv_templates;
      SwipeRefreshLayout svTemplates = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (svTemplates == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the root cast comes last, so a wrong root type
      // shows up only when every id is present.
      return new ActivityTemplatesBinding((RelativeLayout) rootView, fbScrollTop, ivTemplatedetailBack,
          ivTemplatesAdd, ivTemplatesDone, recyclerView, rlVideoTitle, svTemplates);
    }
    // id is the lookup that broke out. For example, if recyclerView is absent but the four ids
    // before it are present, the message ends with a name of the form package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
