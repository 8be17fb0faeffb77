/*
 * Holds typed references to the views of the fragment_settings layout, so callers reach them
 * without repeated id lookups. Both inflate overloads build the tree from
 * R.layout.fragment_settings and pass its root to bind. bind looks up thirteen child ids in a
 * fixed order and calls the private constructor only once every lookup has succeeded. A binding
 * therefore exists only when the whole layout is present, and each instance refers to exactly one
 * inflated tree.
 */
package com.quadarix.pricetag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadarix.pricetag.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The view given to bind, typed as RelativeLayout so that getRoot can return it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the constructor; none can be null, because
   * bind throws before construction if any lookup fails.
   */
  @NonNull
  public final LinearLayout llBtnSysparamAppid;

  @NonNull
  public final LinearLayout llBtnSysparamAppsecret;

  @NonNull
  public final LinearLayout llBtnSysparamImage;

  @NonNull
  public final LinearLayout llBtnSysparamStyle;

  @NonNull
  public final LinearLayout llBtnSysparamTemplate;

  @NonNull
  public final LinearLayout llBtnSysparamVideo;

  @NonNull
  public final LinearLayout llSysparamAppinfo;

  @NonNull
  public final LinearLayout llSysparamDisplay;

  @NonNull
  public final LinearLayout llSysparamMedia;

  @NonNull
  public final RelativeLayout rlSettingTitle;

  @NonNull
  public final ScrollView svSettings;

  @NonNull
  public final TextView tvAppid;

  @NonNull
  public final TextView tvAppsecret;

  /**
   * Private so that bind is the only way to build an instance; it stores the references without
   * checks and relies on bind having already rejected nulls.
   */
  private FragmentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBtnSysparamAppid, @NonNull LinearLayout llBtnSysparamAppsecret,
      @NonNull LinearLayout llBtnSysparamImage, @NonNull LinearLayout llBtnSysparamStyle,
      @NonNull LinearLayout llBtnSysparamTemplate, @NonNull LinearLayout llBtnSysparamVideo,
      @NonNull LinearLayout llSysparamAppinfo, @NonNull LinearLayout llSysparamDisplay,
      @NonNull LinearLayout llSysparamMedia, @NonNull RelativeLayout rlSettingTitle,
      @NonNull ScrollView svSettings, @NonNull TextView tvAppid, @NonNull TextView tvAppsecret) {
    this.rootView = rootView;
    this.llBtnSysparamAppid = llBtnSysparamAppid;
    this.llBtnSysparamAppsecret = llBtnSysparamAppsecret;
    this.llBtnSysparamImage = llBtnSysparamImage;
    this.llBtnSysparamStyle = llBtnSysparamStyle;
    this.llBtnSysparamTemplate = llBtnSysparamTemplate;
    this.llBtnSysparamVideo = llBtnSysparamVideo;
    this.llSysparamAppinfo = llSysparamAppinfo;
    this.llSysparamDisplay = llSysparamDisplay;
    this.llSysparamMedia = llSysparamMedia;
    this.rlSettingTitle = rlSettingTitle;
    this.svSettings = svSettings;
    this.tvAppid = tvAppid;
    this.tvAppsecret = tvAppsecret;
  }

  /**
   * Returns the same view that was given to bind, the top of the tree that holds every field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to supply layout params for the root, and the
   * result is left detached for the caller to add somewhere.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is left to the addView step because
    // inflating with attach set to true would return the parent rather than this layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, not only one built by inflate; the lookups
   * run in field order and stop at the first id that is absent.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the view that was not
    // found; e.g. if the third lookup returns null, id is R.id.ll_btn_sysparam_image when the
    // exception is built.
    missingId: {
      id = R.id.ll_btn_sysparam_appid;
      // findChildViewById returns null instead of throwing when no view has the id, and every
      // check in this block depends on that.
      LinearLayout llBtnSysparamAppid = ViewBindings.findChildViewById(rootView, id);
      if (llBtnSysparamAppid == null) {
        break missingId;
      }

      id = R.id.ll_btn_sysparam_appsecret;
      LinearLayout llBtnSysparamAppsecret = ViewBindings.findChildViewById(rootView, id);
      if (llBtnSysparamAppsecret == null) {
        break missingId;
      }

      id = R.id.ll_btn_sysparam_image;
      LinearLayout llBtnSysparamImage = ViewBindings.findChildViewById(rootView, id);
      if (llBtnSysparamImage == null) {
        break missingId;
      }

      id = R.id.ll_btn_sysparam_style;
      LinearLayout llBtnSysparamStyle = ViewBindings.findChildViewById(rootView, id);
      if (llBtnSysparamStyle == null) {
        break missingId;
      }

      id = R.id.ll_btn_sysparam_template;
      LinearLayout llBtnSysparamTemplate = ViewBindings.findChildViewById(rootView, id);
      if (llBtnSysparamTemplate == null) {
        break missingId;
      }

      id = R.id.ll_btn_sysparam_video;
      LinearLayout llBtnSysparamVideo = ViewBindings.findChildViewById(rootView, id);
      if (llBtnSysparamVideo == null) {
        break missingId;
      }

      id = R.id.ll_sysparam_appinfo;
      LinearLayout llSysparamAppinfo = ViewBindings.findChildViewById(rootView, id);
      if (llSysparamAppinfo == null) {
        break missingId;
      }

      id = R.id.ll_sysparam_display;
      LinearLayout llSysparamDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llSysparamDisplay == null) {
        break missingId;
      }

      id = R.id.ll_sysparam_media;
      LinearLayout llSysparamMedia = ViewBindings.findChildViewById(rootView, id);
      if (llSysparamMedia == null) {
        break missingId;
      }

      id = R.id.rl_setting_title;
      RelativeLayout rlSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingTitle == null) {
        break missingId;
      }

      id = R.id.sv_settings;
      ScrollView svSettings = ViewBindings.findChildViewById(rootView, id);
      if (svSettings == null) {
        break missingId;
      }

      id = R.id.tv_appid;
      TextView tvAppid = ViewBindings.findChildViewById(rootView, id);
      if (tvAppid == null) {
        break missingId;
      }

      id = R.id.tv_appsecret;
      TextView tvAppsecret = ViewBindings.findChildViewById(rootView, id);
      if (tvAppsecret == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a root of any other type throws
      // ClassCastException here even after all children were found.
      return new FragmentSettingsBinding((RelativeLayout) rootView, llBtnSysparamAppid,
          llBtnSysparamAppsecret, llBtnSysparamImage, llBtnSysparamStyle, llBtnSysparamTemplate,
          llBtnSysparamVideo, llSysparamAppinfo, llSysparamDisplay, llSysparamMedia, rlSettingTitle,
          svSettings, tvAppid, tvAppsecret);
    }
    // Reached only through a break, so id always holds a failed lookup; it is turned into its
    // resource name to make the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
