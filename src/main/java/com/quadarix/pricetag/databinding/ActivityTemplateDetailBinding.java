/*
 * Gives typed access to the views of the activity_template_detail layout. inflate builds the tree
 * from that layout and hands its root to bind. bind resolves thirty-one required child views by
 * id, in alphabetical order of id name, and only when all are found calls the private constructor,
 * which stores them with the root in final fields. A binding therefore never holds a null view,
 * and its references cannot change after construction. An absent id, or a view whose class does
 * not match its field's type, makes bind throw instead of returning.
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
import com.jrummyapps.android.colorpicker.ColorPanelView;
import com.quadarix.pricetag.R;

public final class ActivityTemplateDetailBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot returns it, so the layout's top
   * element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ColorPanelView from the imported colorpicker library; bind casts the view under
   * cpv_template_background_color to this class, so the layout must declare that class or a
   * subclass there.
   */
  @NonNull
  public final ColorPanelView cpvTemplateBackgroundColor;

  @NonNull
  public final FloatingActionButton fbScrollTop;

  @NonNull
  public final ImageView ivDeviceDetailVideoAdd;

  @NonNull
  public final ImageView ivTemplateDetailBack;

  @NonNull
  public final ImageView ivTemplateDetailLogo;

  @NonNull
  public final ImageView ivTemplateDetailMore;

  @NonNull
  public final ImageView ivTemplateInfoCtrl;

  @NonNull
  public final ImageView ivTemplateView;

  @NonNull
  public final LinearLayout llTemplateBackgroundColor;

  @NonNull
  public final LinearLayout llTemplateBackgroundImage;

  @NonNull
  public final LinearLayout llTemplateDesc;

  @NonNull
  public final LinearLayout llTemplateDetailConent;

  @NonNull
  public final LinearLayout llTemplateDetailContentDetail;

  @NonNull
  public final LinearLayout llTemplateDetailContentTitle;

  /**
   * Typed RelativeLayout, although other fields with the ll prefix are LinearLayout. bind casts to
   * this declared type, so changing the element's class in the layout means changing this field,
   * the constructor parameter and the cast together.
   */
  @NonNull
  public final RelativeLayout llTemplateDetailImage;

  @NonNull
  public final LinearLayout llTemplateDetailInfo;

  @NonNull
  public final LinearLayout llTemplateGoodNum;

  @NonNull
  public final LinearLayout llTemplateInfoContent;

  @NonNull
  public final LinearLayout llTemplateInfoTitle;

  @NonNull
  public final LinearLayout llTemplateName;

  @NonNull
  public final LinearLayout llTemplateStyle;

  @NonNull
  public final RelativeLayout rlTemplateDetailTitle;

  @NonNull
  public final RecyclerView rvTemplateDetail;

  @NonNull
  public final ScrollView svTemplateDetail;

  @NonNull
  public final TextView tvTemplateBackgroundImage;

  @NonNull
  public final TextView tvTemplateDesc;

  @NonNull
  public final TextView tvTemplateDetailSave;

  @NonNull
  public final TextView tvTemplateGoodNum;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final TextView tvTemplateStyle;

  @NonNull
  public final TextView tvTemplateTitel;

  /**
   * Private, so instances come only from bind after all thirty-one views are found. The argument
   * order must match the call in bind. Many neighbouring parameters share a type, so swapping two
   * would still compile but would store the wrong view in a field.
   */
  private ActivityTemplateDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorPanelView cpvTemplateBackgroundColor, @NonNull FloatingActionButton fbScrollTop,
      @NonNull ImageView ivDeviceDetailVideoAdd, @NonNull ImageView ivTemplateDetailBack,
      @NonNull ImageView ivTemplateDetailLogo, @NonNull ImageView ivTemplateDetailMore,
      @NonNull ImageView ivTemplateInfoCtrl, @NonNull ImageView ivTemplateView,
      @NonNull LinearLayout llTemplateBackgroundColor,
      @NonNull LinearLayout llTemplateBackgroundImage, @NonNull LinearLayout llTemplateDesc,
      @NonNull LinearLayout llTemplateDetailConent,
      @NonNull LinearLayout llTemplateDetailContentDetail,
      @NonNull LinearLayout llTemplateDetailContentTitle,
      @NonNull RelativeLayout llTemplateDetailImage, @NonNull LinearLayout llTemplateDetailInfo,
      @NonNull LinearLayout llTemplateGoodNum, @NonNull LinearLayout llTemplateInfoContent,
      @NonNull LinearLayout llTemplateInfoTitle, @NonNull LinearLayout llTemplateName,
      @NonNull LinearLayout llTemplateStyle, @NonNull RelativeLayout rlTemplateDetailTitle,
      @NonNull RecyclerView rvTemplateDetail, @NonNull ScrollView svTemplateDetail,
      @NonNull TextView tvTemplateBackgroundImage, @NonNull TextView tvTemplateDesc,
      @NonNull TextView tvTemplateDetailSave, @NonNull TextView tvTemplateGoodNum,
      @NonNull TextView tvTemplateName, @NonNull TextView tvTemplateStyle,
      @NonNull TextView tvTemplateTitel) {
    this.rootView = rootView;
    this.cpvTemplateBackgroundColor = cpvTemplateBackgroundColor;
    this.fbScrollTop = fbScrollTop;
    this.ivDeviceDetailVideoAdd = ivDeviceDetailVideoAdd;
    this.ivTemplateDetailBack = ivTemplateDetailBack;
    this.ivTemplateDetailLogo = ivTemplateDetailLogo;
    this.ivTemplateDetailMore = ivTemplateDetailMore;
    this.ivTemplateInfoCtrl = ivTemplateInfoCtrl;
    this.ivTemplateView = ivTemplateView;
    this.llTemplateBackgroundColor = llTemplateBackgroundColor;
    this.llTemplateBackgroundImage = llTemplateBackgroundImage;
    this.llTemplateDesc = llTemplateDesc;
    this.llTemplateDetailConent = llTemplateDetailConent;
    this.llTemplateDetailContentDetail = llTemplateDetailContentDetail;
    this.llTemplateDetailContentTitle = llTemplateDetailContentTitle;
    this.llTemplateDetailImage = llTemplateDetailImage;
    this.llTemplateDetailInfo = llTemplateDetailInfo;
    this.llTemplateGoodNum = llTemplateGoodNum;
    this.llTemplateInfoContent = llTemplateInfoContent;
    this.llTemplateInfoTitle = llTemplateInfoTitle;
    this.llTemplateName = llTemplateName;
    this.llTemplateStyle = llTemplateStyle;
    this.rlTemplateDetailTitle = rlTemplateDetailTitle;
    this.rvTemplateDetail = rvTemplateDetail;
    this.svTemplateDetail = svTemplateDetail;
    this.tvTemplateBackgroundImage = tvTemplateBackgroundImage;
    this.tvTemplateDesc = tvTemplateDesc;
    this.tvTemplateDetailSave = tvTemplateDetailSave;
    this.tvTemplateGoodNum = tvTemplateGoodNum;
    this.tvTemplateName = tvTemplateName;
    this.tvTemplateStyle = tvTemplateStyle;
    this.tvTemplateTitel = tvTemplateTitel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, so callers get the layout's top
    // element without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityTemplateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater cannot build layout params for the root from a container
    // until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attaching, the root is added by hand just below. A
    // given parent still supplies the root's layout params. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_template_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // First lookup of the alphabetical sequence. When several views are missing, the reported
      // one is the first by name; for example, if both cpv_template_background_color and
      // tv_template_name are absent, only cpv_template_background_color appears in the message.
      id = R.id.cpv_template_background_color;
      // findChildViewById searches the children of rootView, so an id on the root itself would not
      // be found. A view of another class fails the cast with ClassCastException, not the
      // missing-view error.
      ColorPanelView cpvTemplateBackgroundColor = (ColorPanelView) ViewBindings.findChildViewById(rootView, id);
      if (cpvTemplateBackgroundColor == null) {
        break missingId;
      }

      id = R.id.fb_scroll_top;
      FloatingActionButton fbScrollTop = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fbScrollTop == null) {
        break missingId;
      }

      id = R.id.iv_device_detail_video_add;
      ImageView ivDeviceDetailVideoAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceDetailVideoAdd == null) {
        break missingId;
      }

      id = R.id.iv_template_detail_back;
      ImageView ivTemplateDetailBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateDetailBack == null) {
        break missingId;
      }

      id = R.id.iv_template_detail_logo;
      ImageView ivTemplateDetailLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateDetailLogo == null) {
        break missingId;
      }

      id = R.id.iv_template_detail_more;
      ImageView ivTemplateDetailMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateDetailMore == null) {
        break missingId;
      }

      id = R.id.iv_template_info_ctrl;
      ImageView ivTemplateInfoCtrl = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateInfoCtrl == null) {
        break missingId;
      }

      id = R.id.iv_template_view;
      ImageView ivTemplateView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateView == null) {
        break missingId;
      }

      id = R.id.ll_template_background_color;
      LinearLayout llTemplateBackgroundColor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTemplateBackgroundColor == null) {
        break missingId;
      }

      id = R.id.ll_template_background_image;
      LinearLayout llTemplateBackgroundImage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTemplateBackgroundImage == null) {
        break missingId;
      }

      id = R.id.ll_template_desc;
      LinearLayout llTemplateDesc = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTemplateDesc == null) {
        break missingId;
      }

      id = R.id.ll_template_detail_conent;
      LinearLayout llTemplateDetailConent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTemplateDetailConent == null) {
        break missingId;
      }

      id = R.id.ll_template_detail_content_detail;
      LinearLayout llTemplateDetailContentDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTemplateDetailContentDetail == null) {
        break missingId;
      }

      id = R.id.ll_template_detail_content_title;
      LinearLayout llTemplateDetailContentTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTemplateDetailContentTitle == null) {
        break missingId;
      }

      // Cast to RelativeLayout to match the field; a LinearLayout under ll_template_detail_image
      // would fail here even though the id is present.
      id = R.id.ll_template_detail_image;
      RelativeLayout llTemplateDetailImage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTemplateDetailImage == null) {
        break missingId;
      }

      id = R.id.ll_template_detail_info;
      LinearLayout llTemplateDetailInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTemplateDetailInfo == null) {
        break missingId;
      }

      id = R.id.ll_template_good_num;
      LinearLayout llTemplateGoodNum = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTemplateGoodNum == null) {
        break missingId;
      }

      id = R.id.ll_template_info_content;
      LinearLayout llTemplateInfoContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTemplateInfoContent == null) {
        break missingId;
      }

      id = R.id.ll_template_info_title;
      LinearLayout llTemplateInfoTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTemplateInfoTitle == null) {
        break missingId;
      }

      id = R.id.ll_template_name;
      LinearLayout llTemplateName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTemplateName == null) {
        break missingId;
      }

      id = R.id.ll_template_style;
      LinearLayout llTemplateStyle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTemplateStyle == null) {
        break missingId;
      }

      id = R.id.rl_template_detail_title;
      RelativeLayout rlTemplateDetailTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTemplateDetailTitle == null) {
        break missingId;
      }

      id = R.id.rv_template_detail;
      RecyclerView rvTemplateDetail = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTemplateDetail == null) {
        break missingId;
      }

      // A ScrollView lookup. Only a null result takes the break path below; a view of the wrong
      // class fails the cast first.
      id = R.id.sv_template_detail;
      ScrollView svTemplateDetail = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svTemplateDetail == null) {
        break missingId;
      }

      id = R.id.tv_template_background_image;
      TextView tvTemplateBackgroundImage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateBackgroundImage == null) {
        break missingId;
      }

      id = R.id.tv_template_desc;
      TextView tvTemplateDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateDesc == null) {
        break missingId;
      }

      id = R.id.tv_template_detail_save;
      TextView tvTemplateDetailSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateDetailSave == null) {
        break missingId;
      }

      id = R.id.tv_template_good_num;
      TextView tvTemplateGoodNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateGoodNum == null) {
        break missingId;
      }

      id = R.id.tv_template_name;
      TextView tvTemplateName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      id = R.id.tv_template_style;
      TextView tvTemplateStyle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateStyle == null) {
        break missingId;
      }

      // Last lookup. Passing this check means every one of the thirty-one views was found, so each
      // field of the new binding is non-null.
      id = R.id.tv_template_titel;
      TextView tvTemplateTitel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateTitel == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds. A root of another type with all
      // ids present therefore fails here with ClassCastException.
      return new ActivityTemplateDetailBinding((RelativeLayout) rootView,
          cpvTemplateBackgroundColor, fbScrollTop, ivDeviceDetailVideoAdd, ivTemplateDetailBack,
          ivTemplateDetailLogo, ivTemplateDetailMore, ivTemplateInfoCtrl, ivTemplateView,
          llTemplateBackgroundColor, llTemplateBackgroundImage, llTemplateDesc,
          llTemplateDetailConent, llTemplateDetailContentDetail, llTemplateDetailContentTitle,
          llTemplateDetailImage, llTemplateDetailInfo, llTemplateGoodNum, llTemplateInfoContent,
          llTemplateInfoTitle, llTemplateName, llTemplateStyle, rlTemplateDetailTitle,
          rvTemplateDetail, svTemplateDetail, tvTemplateBackgroundImage, tvTemplateDesc,
          tvTemplateDetailSave, tvTemplateGoodNum, tvTemplateName, tvTemplateStyle, tvTemplateTitel);
    }
    // Reached only through a break, with id set to the failed lookup. For example, if
    // ll_template_desc is absent but the ten ids before it are present, id equals
    // R.id.ll_template_desc and the message ends with a name of the form
    // package:id/ll_template_desc.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare no throws clause and callers
    // get it without a catch; the message gives the resource name, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
