/*
 * Shows a full-width dialog with a title, a seek bar set to a starting brightness value, and save
 * and cancel buttons that both report to one caller-supplied click listener. onCreateView inflates
 * the binding, onViewCreated then wires the views and listeners from it, and onStart widens the
 * window. The dialog keeps no result of its own, but tv_title and sb_brightness are public, so
 * code holding the dialog can read the chosen value straight from the seek bar.
 */
package com.quadarix.pricetag.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quadarix.pricetag.InitApplication;
import com.quadarix.pricetag.databinding.FragmentDialogBrightnessBinding;

public class BrightnessDialog extends DialogFragment {
    protected static Context mContext;
    private FragmentDialogBrightnessBinding dialogBrightnessBinding;
    public TextView tv_title;
    public SeekBar sb_brightness;

    private Button btn_save;
    private Button btn_cancel;
    private View.OnClickListener mClickListener;
    private String title;
    private int viewId;
    private int value;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = InitApplication.getInstance();
        dialogBrightnessBinding = FragmentDialogBrightnessBinding.inflate(inflater, container, false);
        View contentView = dialogBrightnessBinding.getRoot();
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView has to run first because it assigns the buttons that initListener attaches the
        // listener to, and both rely on the binding made in onCreateView.
        initView();
        initListener();
    }

    @Override
    public void onStart(){
        // The width is set before super.onStart, which shows the dialog, so the window opens at
        // full screen width instead of wrapping its content.
        WindowManager.LayoutParams params =getDialog().getWindow().getAttributes();
        params.width= ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        super.onStart();
    }

    /** Used by the system to recreate the dialog; the caller's arguments are lost then. */
    public BrightnessDialog() {
    }

    public BrightnessDialog(View.OnClickListener clickListener,int id,String title, int value) {
        mClickListener=clickListener;
        viewId=id;
        this.title=title;
        this.value=value;
    }

    /**
     * Returns the id given to the constructor, or 0 when the dialog was built through the empty
     * constructor.
     */
    public int getSelfViewId() {
        return viewId;
    }

    private void initView() {
        tv_title=dialogBrightnessBinding.tvDialogSingleTitle;
        sb_brightness=dialogBrightnessBinding.sbBrightness;
        btn_save=dialogBrightnessBinding.btnDialogSingleSave;
        btn_cancel=dialogBrightnessBinding.btnDialogSingleCancel;
        tv_title.setText(title);
        //设置步进值
        sb_brightness.setKeyProgressIncrement(10);
        // Sets the starting position; with the 10-step key increment, a start of 35 moves to 45 or
        // 25 on one arrow press.
        sb_brightness.setProgress(value);
        setCancelable(true);
    }
    private void initListener() {
        // Save and cancel share one listener, so that listener can only tell them apart by the
        // View it receives.
        btn_save.setOnClickListener(mClickListener);
        btn_cancel.setOnClickListener(mClickListener);
    }

}
