/*
 * Shows a full-width dialog with a title, a seek bar preset to a starting volume value, and save
 * and cancel buttons that both call one listener supplied by the caller. onCreateView inflates the
 * binding, onViewCreated assigns the views and then attaches listeners, and onStart stretches the
 * window across the screen. tv_title and sb_volume are public, so whoever holds the dialog can
 * read the chosen level from the seek bar.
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
import com.quadarix.pricetag.databinding.FragmentDialogVolumeBinding;

public class VolumeDialog extends DialogFragment {
    protected static Context mContext;
    private FragmentDialogVolumeBinding dialogVolumeBinding;
    public TextView tv_title;
    public SeekBar sb_volume;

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
        dialogVolumeBinding = FragmentDialogVolumeBinding.inflate(inflater, container, false);
        View contentView = dialogVolumeBinding.getRoot();
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters because initListener uses the button fields that initView fills from
        // the binding.
        initView();
        initListener();
    }

    @Override
    public void onStart(){
        // The width is adjusted before super.onStart displays the dialog, so it appears full width
        // from the start.
        WindowManager.LayoutParams params =getDialog().getWindow().getAttributes();
        params.width= ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        super.onStart();
    }

    /** Used by the system to recreate the dialog; the caller's arguments are lost then. */
    public VolumeDialog() {
    }

    public VolumeDialog(View.OnClickListener clickListener, int id, String title, int value) {
        mClickListener=clickListener;
        viewId=id;
        this.title=title;
        this.value=value;
    }

    /**
     * Gives back the id handed to the constructor; it is 0 when the empty constructor was used.
     */
    public int getSelfViewId() {
        return viewId;
    }

    private void initView() {
        tv_title=dialogVolumeBinding.tvDialogSingleTitle;
        sb_volume=dialogVolumeBinding.sbVolume;
        btn_save=dialogVolumeBinding.btnDialogSingleSave;
        btn_cancel=dialogVolumeBinding.btnDialogSingleCancel;
        tv_title.setText(title);
        //设置步进值
        sb_volume.setKeyProgressIncrement(10);
        // Sets the starting level; one arrow key press moves it by 10, so 60 becomes 70 or 50.
        sb_volume.setProgress(value);
        setCancelable(true);
    }
    private void initListener() {
        // One listener handles both buttons and must tell them apart by the View passed to it.
        btn_save.setOnClickListener(mClickListener);
        btn_cancel.setOnClickListener(mClickListener);
    }
}
