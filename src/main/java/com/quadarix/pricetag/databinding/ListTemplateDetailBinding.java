/*
 * Exposes the twenty-nine required child views of the list_template_detail layout as public final
 * fields on a ConstraintLayout root: two check boxes, a ColorPanelView from the imported
 * colorpicker package, an ImageView, fourteen LinearLayouts, a Spinner, a Switch and nine
 * TextViews. inflate builds the tree and passes it to bind. bind resolves every ID in alphabetical
 * order and either builds the binding through the private constructor or throws naming the first
 * ID it could not resolve. The binding sets no text, listeners, adapters or colours, so all view
 * state is left to the code that uses it.
 */
package com.quadarix.pricetag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jrummyapps.android.colorpicker.ColorPanelView;
import com.quadarix.pricetag.R;

public final class ListTemplateDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type matches the cast in bind, so callers of getRoot need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and non-null once bind succeeds, so callers can change a view's
   * state but can never swap the view itself.
   */
  @NonNull
  public final CheckBox cbTemplateCaptionIsshow;

  @NonNull
  public final CheckBox cbTemplateDetailBold;

  /**
   * findChildViewById is generic, so if the view under cpv_template_detail_color is not a
   * ColorPanelView, the assignment in bind throws ClassCastException rather than the missing-ID
   * error.
   */
  @NonNull
  public final ColorPanelView cpvTemplateDetailColor;

  @NonNull
  public final ImageView ivTemplateDetailCaption;

  /**
   * The fourteen LinearLayout fields are only held here; any visibility, click or layout changes
   * on them happen outside this class.
   */
  @NonNull
  public final LinearLayout llBtnTemplateDetailContent;

  @NonNull
  public final LinearLayout llBtnTemplateDetailTitle;

  @NonNull
  public final LinearLayout llTemplateDetailAlignBold;

  @NonNull
  public final LinearLayout llTemplateDetailCaption;

  @NonNull
  public final LinearLayout llTemplateDetailCoordinate;

  @NonNull
  public final LinearLayout llTemplateDetailDimensions;

  @NonNull
  public final LinearLayout llTemplateDetailH;

  @NonNull
  public final LinearLayout llTemplateDetailIsshowcaption;

  @NonNull
  public final LinearLayout llTemplateDetailSize;

  @NonNull
  public final LinearLayout llTemplateDetailSizeColor;

  @NonNull
  public final LinearLayout llTemplateDetailText;

  @NonNull
  public final LinearLayout llTemplateDetailW;

  @NonNull
  public final LinearLayout llTemplateDetailX;

  @NonNull
  public final LinearLayout llTemplateDetailY;

  /**
   * No adapter is attached here, so the Spinner lists no items until a caller supplies one.
   */
  @NonNull
  public final Spinner spTemplateDetailAlign;

  /**
   * The field name and the ID sw_temlate_detail_isuse share their spelling; renaming one means
   * renaming the field, the R.id reference in bind and the layout ID together.
   */
  @NonNull
  public final Switch swTemlateDetailIsuse;

  /**
   * The nine TextView fields show whatever text the layout defines until a caller sets new text.
   */
  @NonNull
  public final TextView tvTemplateDetailCaption;

  @NonNull
  public final TextView tvTemplateDetailH;

  @NonNull
  public final TextView tvTemplateDetailSize;

  @NonNull
  public final TextView tvTemplateDetailText;

  @NonNull
  public final TextView tvTemplateDetailTextCap;

  @NonNull
  public final TextView tvTemplateDetailType;

  @NonNull
  public final TextView tvTemplateDetailW;

  @NonNull
  public final TextView tvTemplateDetailX;

  @NonNull
  public final TextView tvTemplateDetailY;

  /**
   * Private, so instances come only from bind after all twenty-nine lookups have succeeded; no
   * partly filled binding can exist.
   */
  private ListTemplateDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbTemplateCaptionIsshow, @NonNull CheckBox cbTemplateDetailBold,
      @NonNull ColorPanelView cpvTemplateDetailColor, @NonNull ImageView ivTemplateDetailCaption,
      @NonNull LinearLayout llBtnTemplateDetailContent,
      @NonNull LinearLayout llBtnTemplateDetailTitle,
      @NonNull LinearLayout llTemplateDetailAlignBold, @NonNull LinearLayout llTemplateDetailCaption,
      @NonNull LinearLayout llTemplateDetailCoordinate,
      @NonNull LinearLayout llTemplateDetailDimensions, @NonNull LinearLayout llTemplateDetailH,
      @NonNull LinearLayout llTemplateDetailIsshowcaption,
      @NonNull LinearLayout llTemplateDetailSize,
      @NonNull LinearLayout llTemplateDetailSizeColor, @NonNull LinearLayout llTemplateDetailText,
      @NonNull LinearLayout llTemplateDetailW, @NonNull LinearLayout llTemplateDetailX,
      @NonNull LinearLayout llTemplateDetailY, @NonNull Spinner spTemplateDetailAlign,
      @NonNull Switch swTemlateDetailIsuse, @NonNull TextView tvTemplateDetailCaption,
      @NonNull TextView tvTemplateDetailH, @NonNull TextView tvTemplateDetailSize,
      @NonNull TextView tvTemplateDetailText, @NonNull TextView tvTemplateDetailTextCap,
      @NonNull TextView tvTemplateDetailType, @NonNull TextView tvTemplateDetailW,
      @NonNull TextView tvTemplateDetailX, @NonNull TextView tvTemplateDetailY) {
    this.rootView = rootView;
    this.cbTemplateCaptionIsshow = cbTemplateCaptionIsshow;
    this.cbTemplateDetailBold = cbTemplateDetailBold;
    this.cpvTemplateDetailColor = cpvTemplateDetailColor;
    this.ivTemplateDetailCaption = ivTemplateDetailCaption;
    this.llBtnTemplateDetailContent = llBtnTemplateDetailContent;
    this.llBtnTemplateDetailTitle = llBtnTemplateDetailTitle;
    this.llTemplateDetailAlignBold = llTemplateDetailAlignBold;
    this.llTemplateDetailCaption = llTemplateDetailCaption;
    this.llTemplateDetailCoordinate = llTemplateDetailCoordinate;
    this.llTemplateDetailDimensions = llTemplateDetailDimensions;
    this.llTemplateDetailH = llTemplateDetailH;
    this.llTemplateDetailIsshowcaption = llTemplateDetailIsshowcaption;
    this.llTemplateDetailSize = llTemplateDetailSize;
    this.llTemplateDetailSizeColor = llTemplateDetailSizeColor;
    this.llTemplateDetailText = llTemplateDetailText;
    this.llTemplateDetailW = llTemplateDetailW;
    this.llTemplateDetailX = llTemplateDetailX;
    this.llTemplateDetailY = llTemplateDetailY;
    this.spTemplateDetailAlign = spTemplateDetailAlign;
    this.swTemlateDetailIsuse = swTemlateDetailIsuse;
    this.tvTemplateDetailCaption = tvTemplateDetailCaption;
    this.tvTemplateDetailH = tvTemplateDetailH;
    this.tvTemplateDetailSize = tvTemplateDetailSize;
    this.tvTemplateDetailText = tvTemplateDetailText;
    this.tvTemplateDetailTextCap = tvTemplateDetailTextCap;
    this.tvTemplateDetailType = tvTemplateDetailType;
    this.tvTemplateDetailW = tvTemplateDetailW;
    this.tvTemplateDetailX = tvTemplateDetailX;
    this.tvTemplateDetailY = tvTemplateDetailY;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTemplateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no layout params; pass a
    // parent through the three-argument form when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTemplateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind needs,
    // while parent still yields layout params.
    View root = inflater.inflate(R.layout.list_template_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // A missing ID therefore surfaces from inflate as the same NullPointerException that bind
    // throws.
    return bind(root);
  }

  @NonNull
  public static ListTemplateDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives all twenty-nine checks one shared exit: each failed lookup breaks
    // out, and only a full success reaches the return inside.
    missingId: {
      // IDs are checked in alphabetical order, cb_ through tv_, and id is reassigned before every
      // lookup so that it names the current one when a break happens.
      id = R.id.cb_template_caption_isshow;
      CheckBox cbTemplateCaptionIsshow = ViewBindings.findChildViewById(rootView, id);
      if (cbTemplateCaptionIsshow == null) {
        break missingId;
      }

      id = R.id.cb_template_detail_bold;
      CheckBox cbTemplateDetailBold = ViewBindings.findChildViewById(rootView, id);
      if (cbTemplateDetailBold == null) {
        break missingId;
      }

      id = R.id.cpv_template_detail_color;
      ColorPanelView cpvTemplateDetailColor = ViewBindings.findChildViewById(rootView, id);
      if (cpvTemplateDetailColor == null) {
        break missingId;
      }

      id = R.id.iv_template_detail_caption;
      ImageView ivTemplateDetailCaption = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateDetailCaption == null) {
        break missingId;
      }

      // ll_btn_ IDs sort before ll_template_ IDs, so these two containers are checked before the
      // other twelve LinearLayouts.
      id = R.id.ll_btn_template_detail_content;
      LinearLayout llBtnTemplateDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (llBtnTemplateDetailContent == null) {
        break missingId;
      }

      id = R.id.ll_btn_template_detail_title;
      LinearLayout llBtnTemplateDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (llBtnTemplateDetailTitle == null) {
        break missingId;
      }

      id = R.id.ll_template_detail_align_bold;
      LinearLayout llTemplateDetailAlignBold = ViewBindings.findChildViewById(rootView, id);
      if (llTemplateDetailAlignBold == null) {
        break missingId;
      }

      id = R.id.ll_template_detail_caption;
      LinearLayout llTemplateDetailCaption = ViewBindings.findChildViewById(rootView, id);
      if (llTemplateDetailCaption == null) {
        break missingId;
      }

      id = R.id.ll_template_detail_coordinate;
      LinearLayout llTemplateDetailCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (llTemplateDetailCoordinate == null) {
        break missingId;
      }

      id = R.id.ll_template_detail_dimensions;
      LinearLayout llTemplateDetailDimensions = ViewBindings.findChildViewById(rootView, id);
      if (llTemplateDetailDimensions == null) {
        break missingId;
      }

      id = R.id.ll_template_detail_h;
      LinearLayout llTemplateDetailH = ViewBindings.findChildViewById(rootView, id);
      if (llTemplateDetailH == null) {
        break missingId;
      }

      id = R.id.ll_template_detail_isshowcaption;
      LinearLayout llTemplateDetailIsshowcaption = ViewBindings.findChildViewById(rootView, id);
      if (llTemplateDetailIsshowcaption == null) {
        break missingId;
      }

      id = R.id.ll_template_detail_size;
      LinearLayout llTemplateDetailSize = ViewBindings.findChildViewById(rootView, id);
      if (llTemplateDetailSize == null) {
        break missingId;
      }

      id = R.id.ll_template_detail_size_color;
      LinearLayout llTemplateDetailSizeColor = ViewBindings.findChildViewById(rootView, id);
      if (llTemplateDetailSizeColor == null) {
        break missingId;
      }

      id = R.id.ll_template_detail_text;
      LinearLayout llTemplateDetailText = ViewBindings.findChildViewById(rootView, id);
      if (llTemplateDetailText == null) {
        break missingId;
      }

      id = R.id.ll_template_detail_w;
      LinearLayout llTemplateDetailW = ViewBindings.findChildViewById(rootView, id);
      if (llTemplateDetailW == null) {
        break missingId;
      }

      id = R.id.ll_template_detail_x;
      LinearLayout llTemplateDetailX = ViewBindings.findChildViewById(rootView, id);
      if (llTemplateDetailX == null) {
        break missingId;
      }

      id = R.id.ll_template_detail_y;
      LinearLayout llTemplateDetailY = ViewBindings.findChildViewById(rootView, id);
      if (llTemplateDetailY == null) {
        break missingId;
      }

      // Lookups stop at the first gap, so views after a missing one are never searched for, and a
      // second missing ID goes unreported until the first is restored.
      id = R.id.sp_template_detail_align;
      Spinner spTemplateDetailAlign = ViewBindings.findChildViewById(rootView, id);
      if (spTemplateDetailAlign == null) {
        break missingId;
      }

      id = R.id.sw_temlate_detail_isuse;
      Switch swTemlateDetailIsuse = ViewBindings.findChildViewById(rootView, id);
      if (swTemlateDetailIsuse == null) {
        break missingId;
      }

      // Nine TextView lookups remain from here; any one of them missing still fails the whole
      // bind.
      id = R.id.tv_template_detail_caption;
      TextView tvTemplateDetailCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateDetailCaption == null) {
        break missingId;
      }

      id = R.id.tv_template_detail_h;
      TextView tvTemplateDetailH = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateDetailH == null) {
        break missingId;
      }

      id = R.id.tv_template_detail_size;
      TextView tvTemplateDetailSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateDetailSize == null) {
        break missingId;
      }

      id = R.id.tv_template_detail_text;
      TextView tvTemplateDetailText = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateDetailText == null) {
        break missingId;
      }

      id = R.id.tv_template_detail_text_cap;
      TextView tvTemplateDetailTextCap = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateDetailTextCap == null) {
        break missingId;
      }

      id = R.id.tv_template_detail_type;
      TextView tvTemplateDetailType = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateDetailType == null) {
        break missingId;
      }

      id = R.id.tv_template_detail_w;
      TextView tvTemplateDetailW = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateDetailW == null) {
        break missingId;
      }

      id = R.id.tv_template_detail_x;
      TextView tvTemplateDetailX = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateDetailX == null) {
        break missingId;
      }

      // tv_template_detail_y is the last of the twenty-nine checks; reaching the return below
      // means every earlier lookup returned a view.
      id = R.id.tv_template_detail_y;
      TextView tvTemplateDetailY = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateDetailY == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the top-level view is not a ConstraintLayout. Many
      // arguments share a type, so swapping two LinearLayout or TextView arguments here would
      // still compile but bind the wrong views; the argument order must match the constructor's
      // parameter list.
      return new ListTemplateDetailBinding((ConstraintLayout) rootView, cbTemplateCaptionIsshow,
          cbTemplateDetailBold, cpvTemplateDetailColor, ivTemplateDetailCaption,
          llBtnTemplateDetailContent, llBtnTemplateDetailTitle, llTemplateDetailAlignBold,
          llTemplateDetailCaption, llTemplateDetailCoordinate, llTemplateDetailDimensions,
          llTemplateDetailH, llTemplateDetailIsshowcaption, llTemplateDetailSize,
          llTemplateDetailSizeColor, llTemplateDetailText, llTemplateDetailW, llTemplateDetailX,
          llTemplateDetailY, spTemplateDetailAlign, swTemlateDetailIsuse, tvTemplateDetailCaption,
          tvTemplateDetailH, tvTemplateDetailSize, tvTemplateDetailText, tvTemplateDetailTextCap,
          tvTemplateDetailType, tvTemplateDetailW, tvTemplateDetailX, tvTemplateDetailY);
    }
    // Example: if the first ten IDs resolve and ll_template_detail_h is absent, id holds
    // R.id.ll_template_detail_h, the eighteen later lookups never run, and getResourceName yields
    // the package-qualified name ending in id/ll_template_detail_h.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch this exception can read the failing resource name from its message; no
    // binding object is produced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
