/*
 * Gives typed access to the views of the fragment_dialog_brightness layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and pass its root to bind, which finds six
 * child views by id, takes the root itself as createUserDialogView, and passes all of them to the
 * private constructor. A failed lookup makes bind throw a NullPointerException naming the id, so a
 * returned binding has no null field.
 */
package com.quadarix.pricetag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadarix.pricetag.R;

public final class FragmentDialogBrightnessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogSingleCancel;

  @NonNull
  public final Button btnDialogSingleSave;

  /**
   * Holds the same object as rootView, since bind fills it from the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout createUserDialogView;

  @NonNull
  public final ImageView ivBrightnessDown;

  @NonNull
  public final ImageView ivBrightnessUp;

  @NonNull
  public final SeekBar sbBrightness;

  @NonNull
  public final TextView tvDialogSingleTitle;

  private FragmentDialogBrightnessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogSingleCancel, @NonNull Button btnDialogSingleSave,
      @NonNull LinearLayout createUserDialogView, @NonNull ImageView ivBrightnessDown,
      @NonNull ImageView ivBrightnessUp, @NonNull SeekBar sbBrightness,
      @NonNull TextView tvDialogSingleTitle) {
    this.rootView = rootView;
    this.btnDialogSingleCancel = btnDialogSingleCancel;
    this.btnDialogSingleSave = btnDialogSingleSave;
    this.createUserDialogView = createUserDialogView;
    this.ivBrightnessDown = ivBrightnessDown;
    this.ivBrightnessUp = ivBrightnessUp;
    this.sbBrightness = sbBrightness;
    this.tvDialogSingleTitle = tvDialogSingleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached; the caller
    // must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root, not the parent; the parent only
    // supplies layout params, and attaching is done below when requested.
    View root = inflater.inflate(R.layout.fragment_dialog_brightness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBrightnessBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below, with id naming it.
    int id;
    missingId: {
      // The order of these checks decides which id the error names when more than one view is
      // missing: btn_dialog_single_cancel is checked first.
      id = R.id.btn_dialog_single_cancel;
      Button btnDialogSingleCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogSingleCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_single_save;
      Button btnDialogSingleSave = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogSingleSave == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, because findChildViewById searches only
      // the children of rootView and would never match the root; this step cannot fail the null
      // check, only throw ClassCastException if the root is not a LinearLayout.
      LinearLayout createUserDialogView = (LinearLayout) rootView;

      id = R.id.iv_brightness_down;
      ImageView ivBrightnessDown = ViewBindings.findChildViewById(rootView, id);
      if (ivBrightnessDown == null) {
        break missingId;
      }

      id = R.id.iv_brightness_up;
      ImageView ivBrightnessUp = ViewBindings.findChildViewById(rootView, id);
      if (ivBrightnessUp == null) {
        break missingId;
      }

      id = R.id.sb_brightness;
      SeekBar sbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sbBrightness == null) {
        break missingId;
      }

      id = R.id.tv_dialog_single_title;
      TextView tvDialogSingleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSingleTitle == null) {
        break missingId;
      }

      return new FragmentDialogBrightnessBinding((LinearLayout) rootView, btnDialogSingleCancel,
          btnDialogSingleSave, createUserDialogView, ivBrightnessDown, ivBrightnessUp,
          sbBrightness, tvDialogSingleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
