/*
 * Gives typed access to the views of the fragment_dialog_wifi layout, a LinearLayout root with a
 * Spinner, an EditText, a TextView and two Buttons. inflate produces the tree and calls bind,
 * which finds five children by id, takes the root as createUserDialogView, and builds the binding
 * through the private constructor. If any child is missing, bind throws a NullPointerException
 * naming its id instead of returning.
 */
package com.quadarix.pricetag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadarix.pricetag.R;

public final class FragmentDialogWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogSingleCancel;

  @NonNull
  public final Button btnDialogSingleSave;

  /**
   * The same object as rootView; bind assigns it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout createUserDialogView;

  @NonNull
  public final EditText edtWifiPassword;

  @NonNull
  public final Spinner spWifiSsid;

  @NonNull
  public final TextView tvWifiTitle;

  private FragmentDialogWifiBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogSingleCancel, @NonNull Button btnDialogSingleSave,
      @NonNull LinearLayout createUserDialogView, @NonNull EditText edtWifiPassword,
      @NonNull Spinner spWifiSsid, @NonNull TextView tvWifiTitle) {
    this.rootView = rootView;
    this.btnDialogSingleCancel = btnDialogSingleCancel;
    this.btnDialogSingleSave = btnDialogSingleSave;
    this.createUserDialogView = createUserDialogView;
    this.edtWifiPassword = edtWifiPassword;
    this.spWifiSsid = spWifiSsid;
    this.tvWifiTitle = tvWifiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root instead of parent; parent, when
    // given, only supplies layout params, and addView below attaches if asked.
    View root = inflater.inflate(R.layout.fragment_dialog_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogWifiBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below, with id naming it.
    int id;
    missingId: {
      // The checks run in this order and the first null one breaks out, so id names exactly that
      // view in the error.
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

      // Cast rather than searched for, since findChildViewById only examines children of rootView;
      // this step cannot trigger the missing-view error.
      LinearLayout createUserDialogView = (LinearLayout) rootView;

      id = R.id.edt_wifi_password;
      EditText edtWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtWifiPassword == null) {
        break missingId;
      }

      id = R.id.sp_wifi_ssid;
      Spinner spWifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (spWifiSsid == null) {
        break missingId;
      }

      id = R.id.tv_wifi_title;
      TextView tvWifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root would throw
      // ClassCastException here.
      return new FragmentDialogWifiBinding((LinearLayout) rootView, btnDialogSingleCancel,
          btnDialogSingleSave, createUserDialogView, edtWifiPassword, spWifiSsid, tvWifiTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
