/*
 * Gives typed access to the views of the activity_media_detail layout, whose root is a
 * RelativeLayout. The inflate overloads build the view tree from the layout resource, optionally
 * attach it to a parent, and then hand the root to bind. bind looks up every child view by its id
 * in a fixed order and calls the private constructor only once all of them are found. If any
 * lookup comes back null, it stops at that view and throws a NullPointerException that names the
 * missing id's resource. All fields are final, so a binding stays tied to the one view tree it was
 * built from.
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
 * Instances are created only through bind, directly or via inflate, so holding a binding means
 * every required view was present when it was built.
 */
public final class ActivityMediaDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot and typed as RelativeLayout to match the cast in bind; that cast
   * fails for any other root class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field here, this is non-null because bind refuses to construct a
   * binding when any lookup returns null.
   */
  @NonNull
  public final FloatingActionButton fbScrollTop;

  @NonNull
  public final ImageView ivMediaDetailBack;

  @NonNull
  public final ImageView ivMediaDetailLogo;

  @NonNull
  public final ImageView ivMediaDetailMore;

  @NonNull
  public final ImageView ivMediaView;

  @NonNull
  public final ImageView ivMediaViewPlay;

  @NonNull
  public final ImageView ivTemplateInfoCtrl;

  @NonNull
  public final LinearLayout llMediaDesc;

  @NonNull
  public final LinearLayout llMediaDetailConent;

  @NonNull
  public final LinearLayout llMediaDetailContentTitle;

  /**
   * Declared as a RelativeLayout, the same type bind looks it up as, so callers must treat it as a
   * RelativeLayout, not a LinearLayout.
   */
  @NonNull
  public final RelativeLayout llMediaDetailMedia;

  @NonNull
  public final LinearLayout llMediaDetailScreen;

  @NonNull
  public final LinearLayout llMediaDetailScreenH;

  @NonNull
  public final LinearLayout llMediaDetailScreenW;

  @NonNull
  public final LinearLayout llMediaDetailTagCoordinate;

  @NonNull
  public final LinearLayout llMediaDetailTagH;

  @NonNull
  public final LinearLayout llMediaDetailTagSize;

  @NonNull
  public final LinearLayout llMediaDetailTagW;

  @NonNull
  public final LinearLayout llMediaDetailTagX;

  @NonNull
  public final LinearLayout llMediaDetailTagY;

  @NonNull
  public final LinearLayout llMediaDetailVideoCoordinate;

  @NonNull
  public final LinearLayout llMediaDetailVideoH;

  @NonNull
  public final LinearLayout llMediaDetailVideoSize;

  @NonNull
  public final LinearLayout llMediaDetailVideoW;

  @NonNull
  public final LinearLayout llMediaDetailVideoX;

  @NonNull
  public final LinearLayout llMediaDetailVideoY;

  @NonNull
  public final LinearLayout llMediaInfoTitle;

  @NonNull
  public final LinearLayout llMediaName;

  @NonNull
  public final LinearLayout llTemplateDetailInfo;

  @NonNull
  public final LinearLayout llTemplateInfoContent;

  @NonNull
  public final RelativeLayout rlMediaDetailTitle;

  /**
   * Held as a ScrollView; any scrolling that callers drive works through this reference.
   */
  @NonNull
  public final ScrollView svMediaDetail;

  @NonNull
  public final TextView tvMediaDesc;

  @NonNull
  public final TextView tvMediaDetailChoose;

  @NonNull
  public final TextView tvMediaDetailSave;

  @NonNull
  public final TextView tvMediaDetailScreenH;

  @NonNull
  public final TextView tvMediaDetailScreenW;

  @NonNull
  public final TextView tvMediaDetailTagH;

  @NonNull
  public final TextView tvMediaDetailTagW;

  @NonNull
  public final TextView tvMediaDetailTagX;

  @NonNull
  public final TextView tvMediaDetailTagY;

  @NonNull
  public final TextView tvMediaDetailVideoH;

  @NonNull
  public final TextView tvMediaDetailVideoW;

  @NonNull
  public final TextView tvMediaDetailVideoX;

  @NonNull
  public final TextView tvMediaDetailVideoY;

  @NonNull
  public final TextView tvMediaName;

  /**
   * The last field; its lookup is the final check in bind, so a null here fails only after all
   * earlier views were found.
   */
  @NonNull
  public final TextView tvMediaTitel;

  /**
   * Private, so the only caller is bind, which passes arguments only after every null check has
   * passed. Many parameters share a type, so swapping two LinearLayout or TextView arguments would
   * still compile but wire the fields to the wrong views; the order must match the call in bind.
   */
  private ActivityMediaDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fbScrollTop, @NonNull ImageView ivMediaDetailBack,
      @NonNull ImageView ivMediaDetailLogo, @NonNull ImageView ivMediaDetailMore,
      @NonNull ImageView ivMediaView, @NonNull ImageView ivMediaViewPlay,
      @NonNull ImageView ivTemplateInfoCtrl, @NonNull LinearLayout llMediaDesc,
      @NonNull LinearLayout llMediaDetailConent, @NonNull LinearLayout llMediaDetailContentTitle,
      @NonNull RelativeLayout llMediaDetailMedia, @NonNull LinearLayout llMediaDetailScreen,
      @NonNull LinearLayout llMediaDetailScreenH, @NonNull LinearLayout llMediaDetailScreenW,
      @NonNull LinearLayout llMediaDetailTagCoordinate, @NonNull LinearLayout llMediaDetailTagH,
      @NonNull LinearLayout llMediaDetailTagSize, @NonNull LinearLayout llMediaDetailTagW,
      @NonNull LinearLayout llMediaDetailTagX, @NonNull LinearLayout llMediaDetailTagY,
      @NonNull LinearLayout llMediaDetailVideoCoordinate, @NonNull LinearLayout llMediaDetailVideoH,
      @NonNull LinearLayout llMediaDetailVideoSize, @NonNull LinearLayout llMediaDetailVideoW,
      @NonNull LinearLayout llMediaDetailVideoX, @NonNull LinearLayout llMediaDetailVideoY,
      @NonNull LinearLayout llMediaInfoTitle, @NonNull LinearLayout llMediaName,
      @NonNull LinearLayout llTemplateDetailInfo, @NonNull LinearLayout llTemplateInfoContent,
      @NonNull RelativeLayout rlMediaDetailTitle, @NonNull ScrollView svMediaDetail,
      @NonNull TextView tvMediaDesc, @NonNull TextView tvMediaDetailChoose,
      @NonNull TextView tvMediaDetailSave, @NonNull TextView tvMediaDetailScreenH,
      @NonNull TextView tvMediaDetailScreenW, @NonNull TextView tvMediaDetailTagH,
      @NonNull TextView tvMediaDetailTagW, @NonNull TextView tvMediaDetailTagX,
      @NonNull TextView tvMediaDetailTagY, @NonNull TextView tvMediaDetailVideoH,
      @NonNull TextView tvMediaDetailVideoW, @NonNull TextView tvMediaDetailVideoX,
      @NonNull TextView tvMediaDetailVideoY, @NonNull TextView tvMediaName,
      @NonNull TextView tvMediaTitel) {
    // Stores the references as given; the binding owns no views and only points into the tree
    // built by the inflater.
    this.rootView = rootView;
    this.fbScrollTop = fbScrollTop;
    this.ivMediaDetailBack = ivMediaDetailBack;
    this.ivMediaDetailLogo = ivMediaDetailLogo;
    this.ivMediaDetailMore = ivMediaDetailMore;
    this.ivMediaView = ivMediaView;
    this.ivMediaViewPlay = ivMediaViewPlay;
    this.ivTemplateInfoCtrl = ivTemplateInfoCtrl;
    this.llMediaDesc = llMediaDesc;
    this.llMediaDetailConent = llMediaDetailConent;
    this.llMediaDetailContentTitle = llMediaDetailContentTitle;
    this.llMediaDetailMedia = llMediaDetailMedia;
    this.llMediaDetailScreen = llMediaDetailScreen;
    this.llMediaDetailScreenH = llMediaDetailScreenH;
    this.llMediaDetailScreenW = llMediaDetailScreenW;
    this.llMediaDetailTagCoordinate = llMediaDetailTagCoordinate;
    this.llMediaDetailTagH = llMediaDetailTagH;
    this.llMediaDetailTagSize = llMediaDetailTagSize;
    this.llMediaDetailTagW = llMediaDetailTagW;
    this.llMediaDetailTagX = llMediaDetailTagX;
    this.llMediaDetailTagY = llMediaDetailTagY;
    this.llMediaDetailVideoCoordinate = llMediaDetailVideoCoordinate;
    this.llMediaDetailVideoH = llMediaDetailVideoH;
    this.llMediaDetailVideoSize = llMediaDetailVideoSize;
    this.llMediaDetailVideoW = llMediaDetailVideoW;
    this.llMediaDetailVideoX = llMediaDetailVideoX;
    this.llMediaDetailVideoY = llMediaDetailVideoY;
    this.llMediaInfoTitle = llMediaInfoTitle;
    this.llMediaName = llMediaName;
    this.llTemplateDetailInfo = llTemplateDetailInfo;
    this.llTemplateInfoContent = llTemplateInfoContent;
    this.rlMediaDetailTitle = rlMediaDetailTitle;
    this.svMediaDetail = svMediaDetail;
    this.tvMediaDesc = tvMediaDesc;
    this.tvMediaDetailChoose = tvMediaDetailChoose;
    this.tvMediaDetailSave = tvMediaDetailSave;
    this.tvMediaDetailScreenH = tvMediaDetailScreenH;
    this.tvMediaDetailScreenW = tvMediaDetailScreenW;
    this.tvMediaDetailTagH = tvMediaDetailTagH;
    this.tvMediaDetailTagW = tvMediaDetailTagW;
    this.tvMediaDetailTagX = tvMediaDetailTagX;
    this.tvMediaDetailTagY = tvMediaDetailTagY;
    this.tvMediaDetailVideoH = tvMediaDetailVideoH;
    this.tvMediaDetailVideoW = tvMediaDetailVideoW;
    this.tvMediaDetailVideoX = tvMediaDetailVideoX;
    this.tvMediaDetailVideoY = tvMediaDetailVideoY;
    this.tvMediaName = tvMediaName;
    this.tvMediaTitel = tvMediaTitel;
  }

  /**
   * Satisfies ViewBinding with a covariant RelativeLayout return, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the view comes back detached; the caller
   * must add it somewhere, for example by passing getRoot() to setContentView.
   */
  @NonNull
  public static ActivityMediaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed to the inflater only so it can build layout params for the
   * root. Attaching is done by hand afterwards, which keeps the returned binding rooted at the
   * layout's own root and not at the parent. Passing attachToParent true with a null parent fails
   * with a NullPointerException at addView.
   */
  @NonNull
  public static ActivityMediaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; if it were true, LayoutInflater would return the parent
    // instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_media_detail, parent, false);
    // Adds the root only after inflation has finished, so the child carries the layout params
    // derived from the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path, attached or not, ends in the same lookup and validation that bind performs.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout containing every id listed below. Each
   * lookup is done once, in a fixed order, and the first null result leaves the labeled block with
   * that id still in id. For example, if both iv_media_view and tv_media_name were absent, the
   * error would name iv_media_view, because it is checked first.
   */
  @NonNull
  public static ActivityMediaDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    // The labeled block ends with a return when every view is found, so control reaches the code
    // after it only through a break.
    missingId: {
      // The id is set before the lookup so that a break leaves the failing id in place for the
      // error message.
      id = R.id.fb_scroll_top;
      // findChildViewById searches below rootView and returns null when nothing matches. Its
      // result is cast to the declared local type, so a view with this id but a different class
      // throws ClassCastException here, not the missing-view error.
      FloatingActionButton fbScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (fbScrollTop == null) {
        break missingId;
      }

      id = R.id.iv_media_detail_back;
      ImageView ivMediaDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaDetailBack == null) {
        break missingId;
      }

      id = R.id.iv_media_detail_logo;
      ImageView ivMediaDetailLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaDetailLogo == null) {
        break missingId;
      }

      id = R.id.iv_media_detail_more;
      ImageView ivMediaDetailMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaDetailMore == null) {
        break missingId;
      }

      id = R.id.iv_media_view;
      ImageView ivMediaView = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaView == null) {
        break missingId;
      }

      id = R.id.iv_media_view_play;
      ImageView ivMediaViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaViewPlay == null) {
        break missingId;
      }

      // The lookups are not grouped by view type, so the order of the checks, not the field types,
      // decides which missing id is reported.
      id = R.id.iv_template_info_ctrl;
      ImageView ivTemplateInfoCtrl = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateInfoCtrl == null) {
        break missingId;
      }

      id = R.id.ll_media_desc;
      LinearLayout llMediaDesc = ViewBindings.findChildViewById(rootView, id);
      if (llMediaDesc == null) {
        break missingId;
      }

      id = R.id.ll_media_detail_conent;
      LinearLayout llMediaDetailConent = ViewBindings.findChildViewById(rootView, id);
      if (llMediaDetailConent == null) {
        break missingId;
      }

      id = R.id.ll_media_detail_content_title;
      LinearLayout llMediaDetailContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (llMediaDetailContentTitle == null) {
        break missingId;
      }

      id = R.id.ll_media_detail_media;
      // Looked up as a RelativeLayout, matching the field type; if the layout used a different
      // class for this id, the cast would fail here.
      RelativeLayout llMediaDetailMedia = ViewBindings.findChildViewById(rootView, id);
      if (llMediaDetailMedia == null) {
        break missingId;
      }

      id = R.id.ll_media_detail_screen;
      LinearLayout llMediaDetailScreen = ViewBindings.findChildViewById(rootView, id);
      if (llMediaDetailScreen == null) {
        break missingId;
      }

      id = R.id.ll_media_detail_screen_h;
      LinearLayout llMediaDetailScreenH = ViewBindings.findChildViewById(rootView, id);
      if (llMediaDetailScreenH == null) {
        break missingId;
      }

      id = R.id.ll_media_detail_screen_w;
      LinearLayout llMediaDetailScreenW = ViewBindings.findChildViewById(rootView, id);
      if (llMediaDetailScreenW == null) {
        break missingId;
      }

      // The tag and video groups each follow the same pattern: a coordinate container, a size
      // container, and X, Y, W and H rows. A missing row is caught by its own lookup, not by its
      // container's.
      id = R.id.ll_media_detail_tag_coordinate;
      LinearLayout llMediaDetailTagCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (llMediaDetailTagCoordinate == null) {
        break missingId;
      }

      id = R.id.ll_media_detail_tag_h;
      LinearLayout llMediaDetailTagH = ViewBindings.findChildViewById(rootView, id);
      if (llMediaDetailTagH == null) {
        break missingId;
      }

      id = R.id.ll_media_detail_tag_size;
      LinearLayout llMediaDetailTagSize = ViewBindings.findChildViewById(rootView, id);
      if (llMediaDetailTagSize == null) {
        break missingId;
      }

      id = R.id.ll_media_detail_tag_w;
      LinearLayout llMediaDetailTagW = ViewBindings.findChildViewById(rootView, id);
      if (llMediaDetailTagW == null) {
        break missingId;
      }

      id = R.id.ll_media_detail_tag_x;
      LinearLayout llMediaDetailTagX = ViewBindings.findChildViewById(rootView, id);
      if (llMediaDetailTagX == null) {
        break missingId;
      }

      id = R.id.ll_media_detail_tag_y;
      LinearLayout llMediaDetailTagY = ViewBindings.findChildViewById(rootView, id);
      if (llMediaDetailTagY == null) {
        break missingId;
      }

      id = R.id.ll_media_detail_video_coordinate;
      LinearLayout llMediaDetailVideoCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (llMediaDetailVideoCoordinate == null) {
        break missingId;
      }

      id = R.id.ll_media_detail_video_h;
      LinearLayout llMediaDetailVideoH = ViewBindings.findChildViewById(rootView, id);
      if (llMediaDetailVideoH == null) {
        break missingId;
      }

      id = R.id.ll_media_detail_video_size;
      LinearLayout llMediaDetailVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (llMediaDetailVideoSize == null) {
        break missingId;
      }

      id = R.id.ll_media_detail_video_w;
      LinearLayout llMediaDetailVideoW = ViewBindings.findChildViewById(rootView, id);
      if (llMediaDetailVideoW == null) {
        break missingId;
      }

      id = R.id.ll_media_detail_video_x;
      LinearLayout llMediaDetailVideoX = ViewBindings.findChildViewById(rootView, id);
      if (llMediaDetailVideoX == null) {
        break missingId;
      }

      id = R.id.ll_media_detail_video_y;
      LinearLayout llMediaDetailVideoY = ViewBindings.findChildViewById(rootView, id);
      if (llMediaDetailVideoY == null) {
        break missingId;
      }

      id = R.id.ll_media_info_title;
      LinearLayout llMediaInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (llMediaInfoTitle == null) {
        break missingId;
      }

      id = R.id.ll_media_name;
      LinearLayout llMediaName = ViewBindings.findChildViewById(rootView, id);
      if (llMediaName == null) {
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

      id = R.id.rl_media_detail_title;
      RelativeLayout rlMediaDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaDetailTitle == null) {
        break missingId;
      }

      // The ScrollView is looked up like any other child; no check is made that the views after it
      // sit inside it.
      id = R.id.sv_media_detail;
      ScrollView svMediaDetail = ViewBindings.findChildViewById(rootView, id);
      if (svMediaDetail == null) {
        break missingId;
      }

      // Text views are checked after all container views, so a layout missing both a container and
      // a text view reports the container.
      id = R.id.tv_media_desc;
      TextView tvMediaDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDesc == null) {
        break missingId;
      }

      id = R.id.tv_media_detail_choose;
      TextView tvMediaDetailChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDetailChoose == null) {
        break missingId;
      }

      id = R.id.tv_media_detail_save;
      TextView tvMediaDetailSave = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDetailSave == null) {
        break missingId;
      }

      // The screen, tag and video text values are looked up separately from their LinearLayout
      // rows, so a row that exists without its text view still fails the whole bind.
      id = R.id.tv_media_detail_screen_h;
      TextView tvMediaDetailScreenH = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDetailScreenH == null) {
        break missingId;
      }

      id = R.id.tv_media_detail_screen_w;
      TextView tvMediaDetailScreenW = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDetailScreenW == null) {
        break missingId;
      }

      id = R.id.tv_media_detail_tag_h;
      TextView tvMediaDetailTagH = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDetailTagH == null) {
        break missingId;
      }

      id = R.id.tv_media_detail_tag_w;
      TextView tvMediaDetailTagW = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDetailTagW == null) {
        break missingId;
      }

      id = R.id.tv_media_detail_tag_x;
      TextView tvMediaDetailTagX = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDetailTagX == null) {
        break missingId;
      }

      id = R.id.tv_media_detail_tag_y;
      TextView tvMediaDetailTagY = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDetailTagY == null) {
        break missingId;
      }

      id = R.id.tv_media_detail_video_h;
      TextView tvMediaDetailVideoH = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDetailVideoH == null) {
        break missingId;
      }

      id = R.id.tv_media_detail_video_w;
      TextView tvMediaDetailVideoW = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDetailVideoW == null) {
        break missingId;
      }

      id = R.id.tv_media_detail_video_x;
      TextView tvMediaDetailVideoX = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDetailVideoX == null) {
        break missingId;
      }

      id = R.id.tv_media_detail_video_y;
      TextView tvMediaDetailVideoY = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDetailVideoY == null) {
        break missingId;
      }

      id = R.id.tv_media_name;
      TextView tvMediaName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaName == null) {
        break missingId;
      }

      // This is the final lookup. Getting past it means every earlier check passed, so every local
      // handed to the constructor is non-null.
      id = R.id.tv_media_titel;
      TextView tvMediaTitel = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaTitel == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found, so a wrong root type throws
      // ClassCastException only when every child is present.
      return new ActivityMediaDetailBinding((RelativeLayout) rootView, fbScrollTop, ivMediaDetailBack,
          ivMediaDetailLogo, ivMediaDetailMore, ivMediaView, ivMediaViewPlay, ivTemplateInfoCtrl,
          llMediaDesc, llMediaDetailConent, llMediaDetailContentTitle, llMediaDetailMedia,
          llMediaDetailScreen, llMediaDetailScreenH, llMediaDetailScreenW,
          llMediaDetailTagCoordinate, llMediaDetailTagH, llMediaDetailTagSize, llMediaDetailTagW,
          llMediaDetailTagX, llMediaDetailTagY, llMediaDetailVideoCoordinate, llMediaDetailVideoH,
          llMediaDetailVideoSize, llMediaDetailVideoW, llMediaDetailVideoX, llMediaDetailVideoY,
          llMediaInfoTitle, llMediaName, llTemplateDetailInfo, llTemplateInfoContent,
          rlMediaDetailTitle, svMediaDetail, tvMediaDesc, tvMediaDetailChoose, tvMediaDetailSave,
          tvMediaDetailScreenH, tvMediaDetailScreenW, tvMediaDetailTagH, tvMediaDetailTagW,
          tvMediaDetailTagX, tvMediaDetailTagY, tvMediaDetailVideoH, tvMediaDetailVideoW,
          tvMediaDetailVideoX, tvMediaDetailVideoY, tvMediaName, tvMediaTitel);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, which makes the message readable instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with a NullPointerException, so a layout that lacks a required id never yields a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
