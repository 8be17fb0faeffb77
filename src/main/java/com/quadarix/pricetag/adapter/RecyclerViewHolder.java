package com.quadarix.pricetag.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.AbsSpinner;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jrummyapps.android.colorpicker.ColorPanelView;

/**
 * One list row: finds its views by id once and keeps them, and knows the position it was last
 * bound at.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private int mPosition;

    public RecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
        mConvertView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getmPosition() {
        return mPosition;
    }

    void setmPosition(int position) {
        mPosition = position;
    }

    public CompoundButton getCompoundButton(int viewId) {
        return getView(viewId);
    }

    public ColorPanelView getColorPanelView(int viewId) {
        return getView(viewId);
    }

    public AbsSpinner getAbsSpinner(int viewId) {
        return getView(viewId);
    }

    public RecyclerViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public RecyclerViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public RecyclerViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public RecyclerViewHolder setChecked(int viewId, boolean checked) {
        getCompoundButton(viewId).setChecked(checked);
        return this;
    }

    public RecyclerViewHolder setColor(int viewId, int color) {
        getColorPanelView(viewId).setColor(color);
        return this;
    }

    public RecyclerViewHolder setSelection(int viewId, int position) {
        getAbsSpinner(viewId).setSelection(position);
        return this;
    }
}
