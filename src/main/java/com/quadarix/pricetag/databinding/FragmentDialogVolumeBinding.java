/*
 * Gives typed access to the views of the fragment_dialog_volume layout, whose root is a
 * LinearLayout holding a SeekBar, two ImageViews, a TextView and two Buttons. inflate creates the
 * tree and delegates to bind, which resolves each child by id, adds the root as
 * createUserDialogView and calls the private constructor. A missing child makes bind throw a
 * NullPointerException with that id's resource name.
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

public final class FragmentDialogVolumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogSingleCancel;

  @NonNull
  public final Button btnDialogSingleSave;

  @NonNull
  public final LinearLayout createUserDialogView;

  @NonNull
  public final ImageView ivVolumeDown;

  @NonNull
  public final ImageView ivVolumeUp;

  @NonNull
  public final SeekBar sbVolume;

  @NonNull
  public final TextView tvDialogSingleTitle;

  /**
   * Private, so bind is the only place an instance is made, and it reaches here only when all six
   * lookups succeeded.
   */
  private FragmentDialogVolumeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogSingleCancel, @NonNull Button btnDialogSingleSave,
      @NonNull LinearLayout createUserDialogView, @NonNull ImageView ivVolumeDown,
      @NonNull ImageView ivVolumeUp, @NonNull SeekBar sbVolume,
      @NonNull TextView tvDialogSingleTitle) {
    this.rootView = rootView;
    this.btnDialogSingleCancel = btnDialogSingleCancel;
    this.btnDialogSingleSave = btnDialogSingleSave;
    this.createUserDialogView = createUserDialogView;
    this.ivVolumeDown = ivVolumeDown;
    this.ivVolumeUp = ivVolumeUp;
    this.sbVolume = sbVolume;
    this.tvDialogSingleTitle = tvDialogSingleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: no container layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the call returns the inflated root
    // rather than parent, which bind needs as its starting view.
    View root = inflater.inflate(R.layout.fragment_dialog_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogVolumeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below, with id naming it.
    int id;
    missingId: {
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

      // Set from the root by cast because the child lookup never matches the root itself; if the
      // layout root were not a LinearLayout this would throw ClassCastException.
      LinearLayout createUserDialogView = (LinearLayout) rootView;

      id = R.id.iv_volume_down;
      ImageView ivVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeDown == null) {
        break missingId;
      }

      id = R.id.iv_volume_up;
      ImageView ivVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeUp == null) {
        break missingId;
      }

      id = R.id.sb_volume;
      SeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.tv_dialog_single_title;
      TextView tvDialogSingleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSingleTitle == null) {
        break missingId;
      }

      return new FragmentDialogVolumeBinding((LinearLayout) rootView, btnDialogSingleCancel,
          btnDialogSingleSave, createUserDialogView, ivVolumeDown, ivVolumeUp, sbVolume,
          tvDialogSingleTitle);
    }
    // Reached only by a break, with id still holding the lookup that returned null, for example
    // sb_volume if that were the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
