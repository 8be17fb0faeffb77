package com.quadarix.pricetag.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jrummyapps.android.colorpicker.ColorPanelView;

import java.util.List;

/**
 * Base list adapter: inflates one row layout per item and hands each row to convert. A click on a
 * row goes to the item click listener, unless convert sets its own.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public RecyclerAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    public abstract void convert(RecyclerViewHolder holder, T t);

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        final RecyclerViewHolder holder = new RecyclerViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(parent, v, mDatas.get(position), position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        holder.setmPosition(position);
        convert(holder, mDatas.get(position));
    }

    protected int getPosition(RecyclerViewHolder holder) {
        return holder.getAdapterPosition();
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(ViewGroup parent, View view, Object o, int position);
    }

    public interface OnEditClickListener {
        void onEditClick(View view, Object item, int position);
    }

    public interface OnCompoundBtnCheckedChangeListener {
        void onCheckedChanged(CompoundButton compoundButton, boolean isChecked, int position);
    }

    public interface OnColorPanelViewClickListener {
        void OnColorClick(ColorPanelView colorPanelView, int position);
    }

    public interface OnSpinnerItemSelectedListener {
        void onItemSelected(View view, long id, int selectPosition, int position);
    }
}
