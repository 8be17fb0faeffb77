/*
 * Gives code typed handles on the views of the activity_good_detail layout. It follows the same
 * path as the other bindings: inflate builds the tree and optionally attaches it to a parent, then
 * bind looks up twenty-five child views by id before calling the private constructor. Every public
 * field of a returned binding therefore points at a view found in that tree, and getRoot returns
 * its top view as a RelativeLayout. A missing id ends bind with a NullPointerException naming the
 * first absent view in lookup order. A view of the wrong type instead fails with a
 * ClassCastException where it is assigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quadarix.pricetag.R;

/**
 * Instances share no state with each other or with the other bindings; each holds only the view
 * references found in the tree it was bound to.
 */
public final class ActivityGoodDetailBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to RelativeLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Also the first id checked in ActivityGoodsBinding; each bind searches only the tree it is
   * given, so sharing the id does not mix the two layouts.
   */
  @NonNull
  public final FloatingActionButton fbScrollTop;

  @NonNull
  public final ImageView ivDeviceDetailVideoAdd;

  @NonNull
  public final ImageView ivGoodDetailBack;

  @NonNull
  public final ImageView ivGoodDetailInfoCtrl;

  @NonNull
  public final ImageView ivGoodDetailMore;

  /**
   * iv_good_view is looked up by ActivityDeviceScanBinding too, under the same rule that each
   * search stays in its own tree.
   */
  @NonNull
  public final ImageView ivGoodView;

  @NonNull
  public final ImageView ivGoodsDetailLogo;

  @NonNull
  public final LinearLayout llBtnGoodDetailContentDetail;

  @NonNull
  public final LinearLayout llBtnGoodDetailContentTitle;

  @NonNull
  public final LinearLayout llBtnGoodDetailDesc;

  @NonNull
  public final LinearLayout llBtnGoodDetailInfoDetail;

  @NonNull
  public final LinearLayout llBtnGoodDetailInfoTitle;

  @NonNull
  public final LinearLayout llBtnGoodDetailName;

  @NonNull
  public final LinearLayout llBtnGoodDetailTemplate;

  @NonNull
  public final LinearLayout llGoodDetailConent;

  /**
   * Typed as RelativeLayout, not LinearLayout, so bind succeeds only if the view with the
   * ll_good_detail_image id is a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llGoodDetailImage;

  @NonNull
  public final LinearLayout llGoodDetailInfo;

  @NonNull
  public final RelativeLayout rlGoodDetailTitle;

  @NonNull
  public final RecyclerView rvGoodDetail;

  @NonNull
  public final ScrollView svGoodDetail;

  @NonNull
  public final TextView tvGoodDetailDesc;

  @NonNull
  public final TextView tvGoodDetailName;

  @NonNull
  public final TextView tvGoodDetailSave;

  @NonNull
  public final TextView tvGoodDetailTemplate;

  @NonNull
  public final TextView tvGoodName;

  /**
   * Private and called only from bind, once all twenty-five views are non-null. The argument order
   * must match the call at the end of bind, because many neighbouring parameters share a type and
   * a swap would still compile.
   */
  private ActivityGoodDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fbScrollTop, @NonNull ImageView ivDeviceDetailVideoAdd,
      @NonNull ImageView ivGoodDetailBack, @NonNull ImageView ivGoodDetailInfoCtrl,
      @NonNull ImageView ivGoodDetailMore, @NonNull ImageView ivGoodView,
      @NonNull ImageView ivGoodsDetailLogo, @NonNull LinearLayout llBtnGoodDetailContentDetail,
      @NonNull LinearLayout llBtnGoodDetailContentTitle, @NonNull LinearLayout llBtnGoodDetailDesc,
      @NonNull LinearLayout llBtnGoodDetailInfoDetail,
      @NonNull LinearLayout llBtnGoodDetailInfoTitle, @NonNull LinearLayout llBtnGoodDetailName,
      @NonNull LinearLayout llBtnGoodDetailTemplate, @NonNull LinearLayout llGoodDetailConent,
      @NonNull RelativeLayout llGoodDetailImage, @NonNull LinearLayout llGoodDetailInfo,
      @NonNull RelativeLayout rlGoodDetailTitle, @NonNull RecyclerView rvGoodDetail,
      @NonNull ScrollView svGoodDetail, @NonNull TextView tvGoodDetailDesc,
      @NonNull TextView tvGoodDetailName, @NonNull TextView tvGoodDetailSave,
      @NonNull TextView tvGoodDetailTemplate, @NonNull TextView tvGoodName) {
    this.rootView = rootView;
    this.fbScrollTop = fbScrollTop;
    this.ivDeviceDetailVideoAdd = ivDeviceDetailVideoAdd;
    this.ivGoodDetailBack = ivGoodDetailBack;
    this.ivGoodDetailInfoCtrl = ivGoodDetailInfoCtrl;
    this.ivGoodDetailMore = ivGoodDetailMore;
    this.ivGoodView = ivGoodView;
    this.ivGoodsDetailLogo = ivGoodsDetailLogo;
    this.llBtnGoodDetailContentDetail = llBtnGoodDetailContentDetail;
    this.llBtnGoodDetailContentTitle = llBtnGoodDetailContentTitle;
    this.llBtnGoodDetailDesc = llBtnGoodDetailDesc;
    this.llBtnGoodDetailInfoDetail = llBtnGoodDetailInfoDetail;
    this.llBtnGoodDetailInfoTitle = llBtnGoodDetailInfoTitle;
    this.llBtnGoodDetailName = llBtnGoodDetailName;
    this.llBtnGoodDetailTemplate = llBtnGoodDetailTemplate;
    this.llGoodDetailConent = llGoodDetailConent;
    this.llGoodDetailImage = llGoodDetailImage;
    this.llGoodDetailInfo = llGoodDetailInfo;
    this.rlGoodDetailTitle = rlGoodDetailTitle;
    this.rvGoodDetail = rvGoodDetail;
    this.svGoodDetail = svGoodDetail;
    this.tvGoodDetailDesc = tvGoodDetailDesc;
    this.tvGoodDetailName = tvGoodDetailName;
    this.tvGoodDetailSave = tvGoodDetailSave;
    this.tvGoodDetailTemplate = tvGoodDetailTemplate;
    this.tvGoodName = tvGoodName;
  }

  /**
   * Returns the view bind received itself, not a new or wrapped one.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): a detached tree with no layout params derived from a
   * parent.
   */
  @NonNull
  public static ActivityGoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's top view rather than
    // parent; at this step parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_good_detail, parent, false);
    // Attaching by hand keeps root pointing at the inflated layout for bind; parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks below run in source order and stop at the first null, so reordering the blocks
   * changes which id is reported for a layout with several missing views.
   */
  @NonNull
  public static ActivityGoodDetailBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // A break out of this labeled block skips the return, so the code after it runs only when some
    // lookup failed, and id then holds that lookup's id.
    missingId: {
      id = R.id.fb_scroll_top;
      FloatingActionButton fbScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (fbScrollTop == null) {
        break missingId;
      }

      id = R.id.iv_device_detail_video_add;
      ImageView ivDeviceDetailVideoAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceDetailVideoAdd == null) {
        break missingId;
      }

      id = R.id.iv_good_detail_back;
      ImageView ivGoodDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodDetailBack == null) {
        break missingId;
      }

      id = R.id.iv_good_detail_info_ctrl;
      ImageView ivGoodDetailInfoCtrl = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodDetailInfoCtrl == null) {
        break missingId;
      }

      id = R.id.iv_good_detail_more;
      ImageView ivGoodDetailMore = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodDetailMore == null) {
        break missingId;
      }

      id = R.id.iv_good_view;
      ImageView ivGoodView = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodView == null) {
        break missingId;
      }

      id = R.id.iv_goods_detail_logo;
      ImageView ivGoodsDetailLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsDetailLogo == null) {
        break missingId;
      }

      id = R.id.ll_btn_good_detail_content_detail;
      LinearLayout llBtnGoodDetailContentDetail = ViewBindings.findChildViewById(rootView, id);
      if (llBtnGoodDetailContentDetail == null) {
        break missingId;
      }

      id = R.id.ll_btn_good_detail_content_title;
      LinearLayout llBtnGoodDetailContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (llBtnGoodDetailContentTitle == null) {
        break missingId;
      }

      id = R.id.ll_btn_good_detail_desc;
      LinearLayout llBtnGoodDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (llBtnGoodDetailDesc == null) {
        break missingId;
      }

      id = R.id.ll_btn_good_detail_info_detail;
      LinearLayout llBtnGoodDetailInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (llBtnGoodDetailInfoDetail == null) {
        break missingId;
      }

      id = R.id.ll_btn_good_detail_info_title;
      LinearLayout llBtnGoodDetailInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (llBtnGoodDetailInfoTitle == null) {
        break missingId;
      }

      id = R.id.ll_btn_good_detail_name;
      LinearLayout llBtnGoodDetailName = ViewBindings.findChildViewById(rootView, id);
      if (llBtnGoodDetailName == null) {
        break missingId;
      }

      id = R.id.ll_btn_good_detail_template;
      LinearLayout llBtnGoodDetailTemplate = ViewBindings.findChildViewById(rootView, id);
      if (llBtnGoodDetailTemplate == null) {
        break missingId;
      }

      id = R.id.ll_good_detail_conent;
      LinearLayout llGoodDetailConent = ViewBindings.findChildViewById(rootView, id);
      if (llGoodDetailConent == null) {
        break missingId;
      }

      id = R.id.ll_good_detail_image;
      // findChildViewById is generic, so its result is cast to RelativeLayout at this assignment;
      // a view of another type with this id throws ClassCastException here and never reaches the
      // missing-view error.
      RelativeLayout llGoodDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (llGoodDetailImage == null) {
        break missingId;
      }

      id = R.id.ll_good_detail_info;
      LinearLayout llGoodDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGoodDetailInfo == null) {
        break missingId;
      }

      id = R.id.rl_good_detail_title;
      RelativeLayout rlGoodDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodDetailTitle == null) {
        break missingId;
      }

      id = R.id.rv_good_detail;
      RecyclerView rvGoodDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodDetail == null) {
        break missingId;
      }

      id = R.id.sv_good_detail;
      ScrollView svGoodDetail = ViewBindings.findChildViewById(rootView, id);
      if (svGoodDetail == null) {
        break missingId;
      }

      id = R.id.tv_good_detail_desc;
      TextView tvGoodDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDetailDesc == null) {
        break missingId;
      }

      id = R.id.tv_good_detail_name;
      TextView tvGoodDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDetailName == null) {
        break missingId;
      }

      id = R.id.tv_good_detail_save;
      TextView tvGoodDetailSave = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDetailSave == null) {
        break missingId;
      }

      id = R.id.tv_good_detail_template;
      TextView tvGoodDetailTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDetailTemplate == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      // Reached only when all twenty-five views were found; the cast of rootView is separate from
      // the lookups and throws ClassCastException if the root is of another type.
      return new ActivityGoodDetailBinding((RelativeLayout) rootView, fbScrollTop,
          ivDeviceDetailVideoAdd, ivGoodDetailBack, ivGoodDetailInfoCtrl, ivGoodDetailMore,
          ivGoodView, ivGoodsDetailLogo, llBtnGoodDetailContentDetail, llBtnGoodDetailContentTitle,
          llBtnGoodDetailDesc, llBtnGoodDetailInfoDetail, llBtnGoodDetailInfoTitle,
          llBtnGoodDetailName, llBtnGoodDetailTemplate, llGoodDetailConent, llGoodDetailImage,
          llGoodDetailInfo, rlGoodDetailTitle, rvGoodDetail, svGoodDetail, tvGoodDetailDesc,
          tvGoodDetailName, tvGoodDetailSave, tvGoodDetailTemplate, tvGoodName);
    }
    // Resolves the failing id to its resource name; for example, a missing tv_good_name gives a
    // name ending in id/tv_good_name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any one of the ids fails here, at bind time, before any field can be
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
