/*
 * Shows a full-width dialog with a title and one text field, preset to a caller's text and input
 * type, plus save and cancel buttons that share one click listener. After onCreateView inflates
 * the binding, onViewCreated wires the views, focuses the field, either selects its text or places
 * the cursor depending on the input type, and asks for the soft keyboard. onStart then widens the
 * window. The edited text stays in the public edt_text field for code that holds the dialog.
 */
package com.quadarix.pricetag.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quadarix.pricetag.InitApplication;
import com.quadarix.pricetag.databinding.FragmentDialogEditBinding;

public class SingleEditDialog extends DialogFragment {
    protected static Context mContext;
    private FragmentDialogEditBinding dialogEditBinding;
    public TextView tv_title;
    public EditText edt_text;

    private Button btn_save;
    private Button btn_cancel;
    private View.OnClickListener mClickListener;
    private String title;
    private String text;
    private int viewid;
    private  int inputType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = InitApplication.getInstance();
        dialogEditBinding = FragmentDialogEditBinding.inflate(inflater, container, false);
        View contentView = dialogEditBinding.getRoot();
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView comes first because it assigns the buttons that initListener attaches the
        // shared listener to.
        initView();
        initListener();
    }

    @Override
    public void onStart(){
        // The width is changed before super.onStart shows the dialog, so the window opens
        // stretched across the screen.
        WindowManager.LayoutParams params =getDialog().getWindow().getAttributes();
        params.width= ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        super.onStart();
    }

    /** Used by the system to recreate the dialog; the caller's arguments are lost then. */
    public SingleEditDialog() {
    }

    public SingleEditDialog(View.OnClickListener clickListener,int id,int inputType,String title,String text) {
        mClickListener=clickListener;
        viewid=id;
        this.inputType=inputType;
        this.title=title;
        this.text=text;
    }

    /**
     * Returns the id passed to the constructor, or 0 when the system rebuilt the dialog through
     * the empty constructor.
     */
    public int getViewId() {
        return viewid;
    }

    private void initView() {
        tv_title=dialogEditBinding.tvDialogSingleTitle;
        edt_text=dialogEditBinding.edtDialogSingleText;
        btn_save=dialogEditBinding.btnDialogSingleSave;
        btn_cancel=dialogEditBinding.btnDialogSingleCancel;
        tv_title.setText(title);
        edt_text.setText(text);
        setCancelable(true);
        edt_text.requestFocus();
        // The type is applied after setText, and the selection step below depends on it.
        edt_text.setInputType(inputType);
        // The comparison is exact. A plain number field gets its whole value selected, so typing
        // replaces it. A number field with extra flags, such as TYPE_NUMBER_FLAG_DECIMAL, does not
        // equal TYPE_CLASS_NUMBER and falls to the else branch.
        if(inputType==InputType.TYPE_CLASS_NUMBER){
            edt_text.selectAll();
        }else {
            // Puts the cursor after the last character, for example at position 5 for "hello". A
            // null text shows as empty, which gives position 0.
            edt_text.setSelection(edt_text.getText().length());
        }
        //强制显示输入法
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
    private void initListener() {
        // Both buttons get the same listener, which has to distinguish them by the clicked View.
        btn_save.setOnClickListener(mClickListener);
        btn_cancel.setOnClickListener(mClickListener);
    }

}
