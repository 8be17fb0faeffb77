/*
 * Gives typed access to the views of the fragment_dialog_edit layout, a LinearLayout root holding
 * a TextView, an EditText and two Buttons. inflate builds the tree and bind collects four child
 * views by id plus the root as createUserDialogView before calling the private constructor. Any id
 * not found ends bind with a NullPointerException naming it, so callers get either a complete
 * binding or an exception.
 */
package com.quadarix.pricetag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadarix.pricetag.R;

public final class FragmentDialogEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogSingleCancel;

  @NonNull
  public final Button btnDialogSingleSave;

  /**
   * Refers to the root view itself, so this field and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout createUserDialogView;

  @NonNull
  public final EditText edtDialogSingleText;

  @NonNull
  public final TextView tvDialogSingleTitle;

  private FragmentDialogEditBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogSingleCancel, @NonNull Button btnDialogSingleSave,
      @NonNull LinearLayout createUserDialogView, @NonNull EditText edtDialogSingleText,
      @NonNull TextView tvDialogSingleTitle) {
    this.rootView = rootView;
    this.btnDialogSingleCancel = btnDialogSingleCancel;
    this.btnDialogSingleSave = btnDialogSingleSave;
    this.createUserDialogView = createUserDialogView;
    this.edtDialogSingleText = edtDialogSingleText;
    this.tvDialogSingleTitle = tvDialogSingleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root instead of parent while
    // still taking layout params from parent; the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogEditBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below, with id naming it.
    int id;
    // Checks run in the listed order and stop at the first null, so id holds exactly the id that
    // was missing when control leaves the block.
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

      // No lookup here: findChildViewById looks only among the children of rootView, so the root
      // is cast directly and this step never breaks out.
      LinearLayout createUserDialogView = (LinearLayout) rootView;

      id = R.id.edt_dialog_single_text;
      EditText edtDialogSingleText = ViewBindings.findChildViewById(rootView, id);
      if (edtDialogSingleText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_single_title;
      TextView tvDialogSingleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSingleTitle == null) {
        break missingId;
      }

      return new FragmentDialogEditBinding((LinearLayout) rootView, btnDialogSingleCancel,
          btnDialogSingleSave, createUserDialogView, edtDialogSingleText, tvDialogSingleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
