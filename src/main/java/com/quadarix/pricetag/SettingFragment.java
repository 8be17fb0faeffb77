/*
 * Settings screen that shows the stored appid and appsecret and lets the user edit them or open
 * the media, style and template screens. The onClickListener field stays unassigned until the
 * field initialisers run, so it is already set when showEditDialog passes it to a dialog. Tapping
 * the appid or appsecret row opens a SingleEditDialog that carries the tapped row's view id. The
 * shared onClickListener for the dialog's buttons reads that id back to choose which SysParamDao
 * key to save, then refreshes the text views through initData. Navigation rows go through the
 * overridden startActivity, which launches from the static application context with the new-task
 * flag.
 */
package com.quadarix.pricetag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quadarix.pricetag.dao.SysParamDao;
import com.quadarix.pricetag.databinding.FragmentSettingsBinding;
import com.quadarix.pricetag.dialog.SingleEditDialog;

public class SettingFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "SettingsFragment";
    /**
     * Static, so every instance shares it; each onCreateView reassigns it to the application
     * instance, and onClick and startActivity depend on it being set there first.
     */
    protected static Context mContext;

    private FragmentSettingsBinding settingsBinding;
    // 显示编辑框
    private SingleEditDialog singleEditDialog;

    TextView tv_appid;
    TextView tv_appsecret;

    LinearLayout ll_btn_sysparam_appid;
    LinearLayout ll_btn_sysparam_appsecret;
    LinearLayout ll_btn_sysparam_image;
    LinearLayout ll_btn_sysparam_style;
    LinearLayout ll_btn_sysparam_template;
    LinearLayout ll_btn_sysparam_video;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // 获取应用上下文
        mContext = InitApplication.getInstance();

        settingsBinding = FragmentSettingsBinding.inflate(inflater, container, false);
        View root = settingsBinding.getRoot();

        // Order matters: initView binds the fields that initListener and initData then use, so a
        // null pointer follows if this is reordered.
        initView();
        initListener();
        initData();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped when the view is destroyed; initView reads it, so initView may
        // only run between onCreateView and here.
        settingsBinding = null;
    }

    /**
     * Reads both values back from SysParamDao on every call, so after a save the screen shows what
     * the store holds rather than what was typed.
     */
    private void initData() {
        String appid = SysParamDao.getSysParam("appid");
        String appsecret = SysParamDao.getSysParam("appsecret");

        tv_appid.setText(appid);
        tv_appsecret.setText(appsecret);
    }

    private void initView() {
        tv_appid = settingsBinding.tvAppid;
        tv_appsecret = settingsBinding.tvAppsecret;

        ll_btn_sysparam_appid = settingsBinding.llBtnSysparamAppid;
        ll_btn_sysparam_appsecret = settingsBinding.llBtnSysparamAppsecret;
        ll_btn_sysparam_image = settingsBinding.llBtnSysparamImage;
        ll_btn_sysparam_video = settingsBinding.llBtnSysparamVideo;
        ll_btn_sysparam_style = settingsBinding.llBtnSysparamStyle;
        ll_btn_sysparam_template = settingsBinding.llBtnSysparamTemplate;
    }

    private void initListener() {
        ll_btn_sysparam_appid.setOnClickListener(this);
        ll_btn_sysparam_appsecret.setOnClickListener(this);

        ll_btn_sysparam_image.setOnClickListener(this);
        ll_btn_sysparam_video.setOnClickListener(this);
        ll_btn_sysparam_style.setOnClickListener(this);
        ll_btn_sysparam_template.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_btn_sysparam_appid: {
                // The row's view id goes into the dialog so the save handler can tell which
                // parameter it is editing, and the current text pre-fills the edit box.
                showEditDialog(view.getId(), InputType.TYPE_CLASS_TEXT, mContext.getString(R.string.dialog_title_appid), tv_appid.getText().toString());
                break;
            }
            case R.id.ll_btn_sysparam_appsecret: {
                showEditDialog(view.getId(), InputType.TYPE_CLASS_TEXT, mContext.getString(R.string.dialog_title_appsecret), tv_appsecret.getText().toString());
                break;
            }
            case R.id.ll_btn_sysparam_image: {
                // MEDIA_TYPE_IMAGE opens the image list and MEDIA_TYPE_VIDEO the video list, in the
                // same activity.
                startActivity(new Intent(mContext, MediasActivity.class).putExtra("media_type", MediasActivity.MEDIA_TYPE_IMAGE));
                break;
            }
            case R.id.ll_btn_sysparam_style: {
                startActivity(new Intent(mContext, StylesActivity.class));
                break;
            }
            case R.id.ll_btn_sysparam_template: {
                startActivity(new Intent(mContext, TemplatesActivity.class));
                break;
            }
            case R.id.ll_btn_sysparam_video: {
                startActivity(new Intent(mContext, MediasActivity.class).putExtra("media_type", MediasActivity.MEDIA_TYPE_VIDEO));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // 要在 Activity 之外启动一个新的任务，必须添加 Intent.FLAG_ACTIVITY_NEW_TASK 标志
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public void showEditDialog(int viewid, int textType, String title, String text) {
        // A new dialog is built on each tap and replaces the field, so the button handler always
        // refers to the most recently shown dialog.
        singleEditDialog = new SingleEditDialog(onClickListener, viewid, textType, title, text);
        singleEditDialog.show(getParentFragmentManager(), "myDialog2");
    }

    /**
     * Handles both dialog buttons; ids other than cancel and save fall through with no effect.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_dialog_single_cancel:
                    singleEditDialog.dismiss();
                    break;
                case R.id.btn_dialog_single_save:
                    // The input is trimmed before saving, so "  abc " is stored as "abc".
                    String str_finish = singleEditDialog.edt_text.getText().toString().trim();
                    // Only the appid and appsecret rows map to keys; any other view id saves
                    // nothing, but the screen is still refreshed and the dialog still dismissed.
                    switch (singleEditDialog.getViewId()) {
                        case R.id.ll_btn_sysparam_appid: {
                            SysParamDao.setSysParam("appid", str_finish);
                            break;
                        }
                        case R.id.ll_btn_sysparam_appsecret: {
                            SysParamDao.setSysParam("appsecret", str_finish);
                            break;
                        }
                        default:
                            break;
                    }
                    initData();
                    singleEditDialog.dismiss();
                    break;
            }
        }
    };
}
