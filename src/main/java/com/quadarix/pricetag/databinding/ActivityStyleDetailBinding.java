/*
 * Gives typed access to the views of the activity_style_detail layout, so callers look each one up
 * once instead of searching the tree repeatedly. Control runs from inflate to bind to the private
 * constructor. inflate builds the view tree and may attach it to a parent. bind then looks up each
 * required child by id and either builds the binding or throws, naming the first id it could not
 * find. Every field is final and set only by that constructor, so a binding that exists holds
 * every view non-null, and the layout's top element must be a RelativeLayout because bind casts it
 * to one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quadarix.pricetag.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing this
 * layout. No public constructor exists, so an instance comes only from inflate or bind, which
 * checks every view first.
 */
public final class ActivityStyleDetailBinding implements ViewBinding {
  /**
   * The layout's top-level element, the same object passed to bind after its cast to
   * RelativeLayout. It is kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only field typed as FloatingActionButton, so the lookup in bind infers that type for the
   * result.
   */
  @NonNull
  public final FloatingActionButton fbScrollTop;

  @NonNull
  public final ImageView ivStyleDetailBack;

  @NonNull
  public final ImageView ivStyleDetailLogo;

  @NonNull
  public final ImageView ivStyleDetailMore;

  @NonNull
  public final ImageView ivStyleView;

  @NonNull
  public final ImageView ivTemplateInfoCtrl;

  @NonNull
  public final LinearLayout llStyleDesc;

  @NonNull
  public final LinearLayout llStyleDetailConent;

  @NonNull
  public final LinearLayout llStyleDetailContentTitle;

  /**
   * Declared as RelativeLayout to match the lookup in bind, not LinearLayout like the neighbouring
   * fields.
   */
  @NonNull
  public final RelativeLayout llStyleDetailImage;

  @NonNull
  public final LinearLayout llStyleDetailScreen;

  @NonNull
  public final LinearLayout llStyleDetailScreenH;

  @NonNull
  public final LinearLayout llStyleDetailScreenW;

  @NonNull
  public final LinearLayout llStyleDetailTagCoordinate;

  @NonNull
  public final LinearLayout llStyleDetailTagH;

  @NonNull
  public final LinearLayout llStyleDetailTagSize;

  @NonNull
  public final LinearLayout llStyleDetailTagW;

  @NonNull
  public final LinearLayout llStyleDetailTagX;

  @NonNull
  public final LinearLayout llStyleDetailTagY;

  @NonNull
  public final LinearLayout llStyleDetailVideoCoordinate;

  @NonNull
  public final LinearLayout llStyleDetailVideoH;

  @NonNull
  public final LinearLayout llStyleDetailVideoSize;

  @NonNull
  public final LinearLayout llStyleDetailVideoW;

  @NonNull
  public final LinearLayout llStyleDetailVideoX;

  @NonNull
  public final LinearLayout llStyleDetailVideoY;

  @NonNull
  public final LinearLayout llStyleInfoTitle;

  @NonNull
  public final LinearLayout llStyleName;

  @NonNull
  public final LinearLayout llTemplateDetailInfo;

  @NonNull
  public final LinearLayout llTemplateInfoContent;

  @NonNull
  public final RelativeLayout rlStyleDetailTitle;

  /**
   * Typed as ScrollView, so callers can scroll it directly, for example with smoothScrollTo,
   * without a cast.
   */
  @NonNull
  public final ScrollView svStyleDetail;

  @NonNull
  public final TextView tvStyleDesc;

  @NonNull
  public final TextView tvStyleDetailSave;

  @NonNull
  public final TextView tvStyleDetailScreenH;

  @NonNull
  public final TextView tvStyleDetailScreenW;

  @NonNull
  public final TextView tvStyleDetailTagH;

  @NonNull
  public final TextView tvStyleDetailTagW;

  @NonNull
  public final TextView tvStyleDetailTagX;

  @NonNull
  public final TextView tvStyleDetailTagY;

  @NonNull
  public final TextView tvStyleDetailVideoH;

  @NonNull
  public final TextView tvStyleDetailVideoW;

  @NonNull
  public final TextView tvStyleDetailVideoX;

  @NonNull
  public final TextView tvStyleDetailVideoY;

  @NonNull
  public final TextView tvStyleName;

  @NonNull
  public final TextView tvStyleTitel;

  /**
   * Called only from bind, after each lookup has returned non-null. Many parameters share a type,
   * such as the run of LinearLayout arguments, so an argument placed in the wrong slot still
   * compiles but binds the wrong view. The order here and in the call in bind must stay in step.
   */
  private ActivityStyleDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fbScrollTop, @NonNull ImageView ivStyleDetailBack,
      @NonNull ImageView ivStyleDetailLogo, @NonNull ImageView ivStyleDetailMore,
      @NonNull ImageView ivStyleView, @NonNull ImageView ivTemplateInfoCtrl,
      @NonNull LinearLayout llStyleDesc, @NonNull LinearLayout llStyleDetailConent,
      @NonNull LinearLayout llStyleDetailContentTitle, @NonNull RelativeLayout llStyleDetailImage,
      @NonNull LinearLayout llStyleDetailScreen, @NonNull LinearLayout llStyleDetailScreenH,
      @NonNull LinearLayout llStyleDetailScreenW,
      @NonNull LinearLayout llStyleDetailTagCoordinate, @NonNull LinearLayout llStyleDetailTagH,
      @NonNull LinearLayout llStyleDetailTagSize, @NonNull LinearLayout llStyleDetailTagW,
      @NonNull LinearLayout llStyleDetailTagX, @NonNull LinearLayout llStyleDetailTagY,
      @NonNull LinearLayout llStyleDetailVideoCoordinate,
      @NonNull LinearLayout llStyleDetailVideoH, @NonNull LinearLayout llStyleDetailVideoSize,
      @NonNull LinearLayout llStyleDetailVideoW, @NonNull LinearLayout llStyleDetailVideoX,
      @NonNull LinearLayout llStyleDetailVideoY, @NonNull LinearLayout llStyleInfoTitle,
      @NonNull LinearLayout llStyleName, @NonNull LinearLayout llTemplateDetailInfo,
      @NonNull LinearLayout llTemplateInfoContent, @NonNull RelativeLayout rlStyleDetailTitle,
      @NonNull ScrollView svStyleDetail, @NonNull TextView tvStyleDesc,
      @NonNull TextView tvStyleDetailSave, @NonNull TextView tvStyleDetailScreenH,
      @NonNull TextView tvStyleDetailScreenW, @NonNull TextView tvStyleDetailTagH,
      @NonNull TextView tvStyleDetailTagW, @NonNull TextView tvStyleDetailTagX,
      @NonNull TextView tvStyleDetailTagY, @NonNull TextView tvStyleDetailVideoH,
      @NonNull TextView tvStyleDetailVideoW, @NonNull TextView tvStyleDetailVideoX,
      @NonNull TextView tvStyleDetailVideoY, @NonNull TextView tvStyleName,
      @NonNull TextView tvStyleTitel) {
    // Each argument is stored unchanged, with no copying or checks; the non-null guarantee comes
    // from bind alone.
    this.rootView = rootView;
    this.fbScrollTop = fbScrollTop;
    this.ivStyleDetailBack = ivStyleDetailBack;
    this.ivStyleDetailLogo = ivStyleDetailLogo;
    this.ivStyleDetailMore = ivStyleDetailMore;
    this.ivStyleView = ivStyleView;
    this.ivTemplateInfoCtrl = ivTemplateInfoCtrl;
    this.llStyleDesc = llStyleDesc;
    this.llStyleDetailConent = llStyleDetailConent;
    this.llStyleDetailContentTitle = llStyleDetailContentTitle;
    this.llStyleDetailImage = llStyleDetailImage;
    this.llStyleDetailScreen = llStyleDetailScreen;
    this.llStyleDetailScreenH = llStyleDetailScreenH;
    this.llStyleDetailScreenW = llStyleDetailScreenW;
    this.llStyleDetailTagCoordinate = llStyleDetailTagCoordinate;
    this.llStyleDetailTagH = llStyleDetailTagH;
    this.llStyleDetailTagSize = llStyleDetailTagSize;
    this.llStyleDetailTagW = llStyleDetailTagW;
    this.llStyleDetailTagX = llStyleDetailTagX;
    this.llStyleDetailTagY = llStyleDetailTagY;
    this.llStyleDetailVideoCoordinate = llStyleDetailVideoCoordinate;
    this.llStyleDetailVideoH = llStyleDetailVideoH;
    this.llStyleDetailVideoSize = llStyleDetailVideoSize;
    this.llStyleDetailVideoW = llStyleDetailVideoW;
    this.llStyleDetailVideoX = llStyleDetailVideoX;
    this.llStyleDetailVideoY = llStyleDetailVideoY;
    this.llStyleInfoTitle = llStyleInfoTitle;
    this.llStyleName = llStyleName;
    this.llTemplateDetailInfo = llTemplateDetailInfo;
    this.llTemplateInfoContent = llTemplateInfoContent;
    this.rlStyleDetailTitle = rlStyleDetailTitle;
    this.svStyleDetail = svStyleDetail;
    this.tvStyleDesc = tvStyleDesc;
    this.tvStyleDetailSave = tvStyleDetailSave;
    this.tvStyleDetailScreenH = tvStyleDetailScreenH;
    this.tvStyleDetailScreenW = tvStyleDetailScreenW;
    this.tvStyleDetailTagH = tvStyleDetailTagH;
    this.tvStyleDetailTagW = tvStyleDetailTagW;
    this.tvStyleDetailTagX = tvStyleDetailTagX;
    this.tvStyleDetailTagY = tvStyleDetailTagY;
    this.tvStyleDetailVideoH = tvStyleDetailVideoH;
    this.tvStyleDetailVideoW = tvStyleDetailVideoW;
    this.tvStyleDetailVideoX = tvStyleDetailVideoX;
    this.tvStyleDetailVideoY = tvStyleDetailVideoY;
    this.tvStyleName = tvStyleName;
    this.tvStyleTitel = tvStyleTitel;
  }

  /**
   * Returns the root with the narrower RelativeLayout type, which the ViewBinding contract allows.
   * Callers such as an activity typically pass this to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The inflater therefore has no parent from which to
   * build layout params for the root, and the root's layout_ attributes in the XML are not
   * applied. That suits a root handed straight to setContentView.
   */
  @NonNull
  public static ActivityStyleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it to build the root's layout params even when
   * attachToParent is false. If attachToParent is true, parent must be non-null, or the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static ActivityStyleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that attaching happens in one place below, after inflation. The
    // binding is then built from the inflated root itself rather than from the parent, which the
    // inflater would return instead when attaching.
    View root = inflater.inflate(R.layout.activity_style_detail, parent, false);
    // Attaching here appends the root as the parent's last child with the params generated above.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree still goes through the same checks as any other view, so a layout
    // file missing an id fails here.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, such as one created by setContentView or by another
   * inflater, as long as it contains the ids below. Lookups run in a fixed order, and the first
   * failure ends the method. If tv_style_name and tv_style_titel were both absent, the exception
   * would name tv_style_name, because it is checked first.
   */
  @NonNull
  public static ActivityStyleDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // A labelled block rather than a loop. Each break jumps past the return to the code after the
    // block, where id still holds the value assigned just before the failed lookup.
    missingId: {
      // The id is stored before each lookup so that a break always leaves id naming the view that
      // was not found.
      id = R.id.fb_scroll_top;
      // findChildViewById searches the descendants of rootView and returns a value of the inferred
      // type. A view with this id but of another type causes a ClassCastException at this
      // assignment rather than the NullPointerException reported for a missing view.
      FloatingActionButton fbScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (fbScrollTop == null) {
        break missingId;
      }

      id = R.id.iv_style_detail_back;
      ImageView ivStyleDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleDetailBack == null) {
        break missingId;
      }

      id = R.id.iv_style_detail_logo;
      ImageView ivStyleDetailLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleDetailLogo == null) {
        break missingId;
      }

      id = R.id.iv_style_detail_more;
      ImageView ivStyleDetailMore = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleDetailMore == null) {
        break missingId;
      }

      id = R.id.iv_style_view;
      ImageView ivStyleView = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleView == null) {
        break missingId;
      }

      id = R.id.iv_template_info_ctrl;
      ImageView ivTemplateInfoCtrl = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateInfoCtrl == null) {
        break missingId;
      }

      // From here a long run of LinearLayout lookups follows. Their local names must reach the
      // matching constructor parameters in the same order at the return below.
      id = R.id.ll_style_desc;
      LinearLayout llStyleDesc = ViewBindings.findChildViewById(rootView, id);
      if (llStyleDesc == null) {
        break missingId;
      }

      id = R.id.ll_style_detail_conent;
      LinearLayout llStyleDetailConent = ViewBindings.findChildViewById(rootView, id);
      if (llStyleDetailConent == null) {
        break missingId;
      }

      id = R.id.ll_style_detail_content_title;
      LinearLayout llStyleDetailContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (llStyleDetailContentTitle == null) {
        break missingId;
      }

      id = R.id.ll_style_detail_image;
      // Looked up as RelativeLayout. If the layout declares this id on a LinearLayout, the cast at
      // this assignment fails instead of the null check.
      RelativeLayout llStyleDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (llStyleDetailImage == null) {
        break missingId;
      }

      id = R.id.ll_style_detail_screen;
      LinearLayout llStyleDetailScreen = ViewBindings.findChildViewById(rootView, id);
      if (llStyleDetailScreen == null) {
        break missingId;
      }

      id = R.id.ll_style_detail_screen_h;
      LinearLayout llStyleDetailScreenH = ViewBindings.findChildViewById(rootView, id);
      if (llStyleDetailScreenH == null) {
        break missingId;
      }

      id = R.id.ll_style_detail_screen_w;
      LinearLayout llStyleDetailScreenW = ViewBindings.findChildViewById(rootView, id);
      if (llStyleDetailScreenW == null) {
        break missingId;
      }

      // Lookups are independent of each other, so their order affects only which id is reported
      // when several views are missing, not the resulting binding.
      id = R.id.ll_style_detail_tag_coordinate;
      LinearLayout llStyleDetailTagCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (llStyleDetailTagCoordinate == null) {
        break missingId;
      }

      id = R.id.ll_style_detail_tag_h;
      LinearLayout llStyleDetailTagH = ViewBindings.findChildViewById(rootView, id);
      if (llStyleDetailTagH == null) {
        break missingId;
      }

      id = R.id.ll_style_detail_tag_size;
      LinearLayout llStyleDetailTagSize = ViewBindings.findChildViewById(rootView, id);
      if (llStyleDetailTagSize == null) {
        break missingId;
      }

      id = R.id.ll_style_detail_tag_w;
      LinearLayout llStyleDetailTagW = ViewBindings.findChildViewById(rootView, id);
      if (llStyleDetailTagW == null) {
        break missingId;
      }

      id = R.id.ll_style_detail_tag_x;
      LinearLayout llStyleDetailTagX = ViewBindings.findChildViewById(rootView, id);
      if (llStyleDetailTagX == null) {
        break missingId;
      }

      id = R.id.ll_style_detail_tag_y;
      LinearLayout llStyleDetailTagY = ViewBindings.findChildViewById(rootView, id);
      if (llStyleDetailTagY == null) {
        break missingId;
      }

      id = R.id.ll_style_detail_video_coordinate;
      LinearLayout llStyleDetailVideoCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (llStyleDetailVideoCoordinate == null) {
        break missingId;
      }

      id = R.id.ll_style_detail_video_h;
      LinearLayout llStyleDetailVideoH = ViewBindings.findChildViewById(rootView, id);
      if (llStyleDetailVideoH == null) {
        break missingId;
      }

      id = R.id.ll_style_detail_video_size;
      LinearLayout llStyleDetailVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (llStyleDetailVideoSize == null) {
        break missingId;
      }

      id = R.id.ll_style_detail_video_w;
      LinearLayout llStyleDetailVideoW = ViewBindings.findChildViewById(rootView, id);
      if (llStyleDetailVideoW == null) {
        break missingId;
      }

      id = R.id.ll_style_detail_video_x;
      LinearLayout llStyleDetailVideoX = ViewBindings.findChildViewById(rootView, id);
      if (llStyleDetailVideoX == null) {
        break missingId;
      }

      id = R.id.ll_style_detail_video_y;
      LinearLayout llStyleDetailVideoY = ViewBindings.findChildViewById(rootView, id);
      if (llStyleDetailVideoY == null) {
        break missingId;
      }

      id = R.id.ll_style_info_title;
      LinearLayout llStyleInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (llStyleInfoTitle == null) {
        break missingId;
      }

      id = R.id.ll_style_name;
      LinearLayout llStyleName = ViewBindings.findChildViewById(rootView, id);
      if (llStyleName == null) {
        break missingId;
      }

      id = R.id.ll_template_detail_info;
      LinearLayout llTemplateDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTemplateDetailInfo == null) {
        break missingId;
      }

      id = R.id.ll_template_info_content;
      LinearLayout llTemplateInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (llTemplateInfoContent == null) {
        break missingId;
      }

      // Like llStyleDetailImage, this is a RelativeLayout, so the inferred type differs from the
      // surrounding LinearLayout lookups.
      id = R.id.rl_style_detail_title;
      RelativeLayout rlStyleDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlStyleDetailTitle == null) {
        break missingId;
      }

      // The ScrollView is found by id like the others, so content nested inside it is found by the
      // same descendant search, not by a separate lookup.
      id = R.id.sv_style_detail;
      ScrollView svStyleDetail = ViewBindings.findChildViewById(rootView, id);
      if (svStyleDetail == null) {
        break missingId;
      }

      // The TextView lookups that follow differ from the containers above only in their inferred
      // type.
      id = R.id.tv_style_desc;
      TextView tvStyleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleDesc == null) {
        break missingId;
      }

      id = R.id.tv_style_detail_save;
      TextView tvStyleDetailSave = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleDetailSave == null) {
        break missingId;
      }

      id = R.id.tv_style_detail_screen_h;
      TextView tvStyleDetailScreenH = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleDetailScreenH == null) {
        break missingId;
      }

      id = R.id.tv_style_detail_screen_w;
      TextView tvStyleDetailScreenW = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleDetailScreenW == null) {
        break missingId;
      }

      id = R.id.tv_style_detail_tag_h;
      TextView tvStyleDetailTagH = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleDetailTagH == null) {
        break missingId;
      }

      id = R.id.tv_style_detail_tag_w;
      TextView tvStyleDetailTagW = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleDetailTagW == null) {
        break missingId;
      }

      id = R.id.tv_style_detail_tag_x;
      TextView tvStyleDetailTagX = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleDetailTagX == null) {
        break missingId;
      }

      id = R.id.tv_style_detail_tag_y;
      TextView tvStyleDetailTagY = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleDetailTagY == null) {
        break missingId;
      }

      id = R.id.tv_style_detail_video_h;
      TextView tvStyleDetailVideoH = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleDetailVideoH == null) {
        break missingId;
      }

      id = R.id.tv_style_detail_video_w;
      TextView tvStyleDetailVideoW = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleDetailVideoW == null) {
        break missingId;
      }

      id = R.id.tv_style_detail_video_x;
      TextView tvStyleDetailVideoX = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleDetailVideoX == null) {
        break missingId;
      }

      id = R.id.tv_style_detail_video_y;
      TextView tvStyleDetailVideoY = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleDetailVideoY == null) {
        break missingId;
      }

      id = R.id.tv_style_name;
      TextView tvStyleName = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleName == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means every lookup in the block returned
      // a non-null view of the expected type.
      id = R.id.tv_style_titel;
      TextView tvStyleTitel = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleTitel == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout. Any other root type throws
      // ClassCastException here, only after every child lookup has already succeeded, so a wrong
      // root is not reported as a missing view.
      return new ActivityStyleDetailBinding((RelativeLayout) rootView, fbScrollTop,
          ivStyleDetailBack, ivStyleDetailLogo, ivStyleDetailMore, ivStyleView, ivTemplateInfoCtrl,
          llStyleDesc, llStyleDetailConent, llStyleDetailContentTitle, llStyleDetailImage,
          llStyleDetailScreen, llStyleDetailScreenH, llStyleDetailScreenW,
          llStyleDetailTagCoordinate, llStyleDetailTagH, llStyleDetailTagSize, llStyleDetailTagW,
          llStyleDetailTagX, llStyleDetailTagY, llStyleDetailVideoCoordinate, llStyleDetailVideoH,
          llStyleDetailVideoSize, llStyleDetailVideoW, llStyleDetailVideoX, llStyleDetailVideoY,
          llStyleInfoTitle, llStyleName, llTemplateDetailInfo, llTemplateInfoContent,
          rlStyleDetailTitle, svStyleDetail, tvStyleDesc, tvStyleDetailSave, tvStyleDetailScreenH,
          tvStyleDetailScreenW, tvStyleDetailTagH, tvStyleDetailTagW, tvStyleDetailTagX,
          tvStyleDetailTagY, tvStyleDetailVideoH, tvStyleDetailVideoW, tvStyleDetailVideoX,
          tvStyleDetailVideoY, tvStyleName, tvStyleTitel);
    }
    // Runs only after a break, never after a successful return. getResourceName turns the numeric
    // id into its full resource name, in the package:type/entry form, so the message names the
    // layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch it see the same type they would get
    // from dereferencing a missing view. The message carries only the first missing id found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
