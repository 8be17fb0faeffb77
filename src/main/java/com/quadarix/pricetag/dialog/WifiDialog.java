/*
 * Shows a full-width dialog where the user picks a network name from a spinner and edits its
 * password, with save and cancel buttons sharing one caller-supplied click listener. The spinner
 * lists the caller's name list. Each selection looks that name up through WifiDao and fills the
 * password field with the stored password, or clears it when none is found. onCreateView inflates
 * the binding, onViewCreated wires the views and then the listeners, and onStart widens the
 * window. The spinner and password field are public, so code holding the dialog can read what was
 * chosen.
 */
package com.quadarix.pricetag.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quadarix.pricetag.InitApplication;
import com.quadarix.pricetag.bean.WifiInfo;
import com.quadarix.pricetag.dao.WifiDao;
import com.quadarix.pricetag.databinding.FragmentDialogWifiBinding;

import java.util.ArrayList;
import java.util.List;

public class WifiDialog extends DialogFragment {
    protected static Context mContext;
    private FragmentDialogWifiBinding dialogWifiBinding;

    public TextView tv_title;
    public Spinner sp_wifi_ssid;
    public EditText edt_wifi_password;

    private Button btn_save;
    private Button btn_cancel;
    private View.OnClickListener mClickListener;
    private String wifi_password;
    private String title;
    private int viewid;

    /**
     * Starts empty so the adapter still gets a list when the empty constructor is used; the other
     * constructor replaces it with the caller's list object.
     */
    private List<String> ssidList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = InitApplication.getInstance();
        dialogWifiBinding = FragmentDialogWifiBinding.inflate(inflater, container, false);
        View contentView = dialogWifiBinding.getRoot();
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    @Override
    public void onStart(){
        WindowManager.LayoutParams params =getDialog().getWindow().getAttributes();
        params.width= ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        super.onStart();
    }

    /** Used by the system to recreate the dialog; the caller's arguments are lost then. */
    public WifiDialog() {
    }

    public WifiDialog(View.OnClickListener clickListener,int id,int inputType,String title,List<String> ssidList) {
        mClickListener=clickListener;
        viewid=id;
        this.title=title;
        // The list is kept as given rather than copied; the adapter and the selection handler both
        // index into this same object.
        this.ssidList=ssidList;
    }

    public int getViewId() {
        return viewid;
    }

    private void initView() {
        tv_title=dialogWifiBinding.tvWifiTitle;
        sp_wifi_ssid=dialogWifiBinding.spWifiSsid;
        edt_wifi_password=dialogWifiBinding.edtWifiPassword;
        btn_save=dialogWifiBinding.btnDialogSingleSave;
        btn_cancel=dialogWifiBinding.btnDialogSingleCancel;
        // The adapter reads ssidList by position, so spinner position i matches ssidList.get(i) in
        // the selection handler.
        ArrayAdapter<String> adapter=new ArrayAdapter<>(getContext(),android.R.layout.simple_spinner_dropdown_item,ssidList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_wifi_ssid.setAdapter(adapter);

        tv_title.setText(title);
        edt_wifi_password.setText(wifi_password);
        setCancelable(true);
    }

    private void initListener() {
        btn_save.setOnClickListener(mClickListener);
        btn_cancel.setOnClickListener(mClickListener);
        // This is attached after the adapter, and any selection it reports overwrites whatever the
        // password field holds.
        sp_wifi_ssid.setOnItemSelectedListener(onItemSelectedListener);
    }
    /**
     * Created as a field initializer, so it already exists when initListener attaches it.
     */
    AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
            // The index comes from the adapter built on ssidList. A null lookup result means no
            // stored entry, so the field is cleared rather than left showing the previous
            // network's password.
            WifiInfo wifiInfo= WifiDao.getWifiBySsid(ssidList.get(index));
            if (wifiInfo!=null){
                edt_wifi_password.setText(wifiInfo.getPassword());
            }else {
                edt_wifi_password.setText("");
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };
}
