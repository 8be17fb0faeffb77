package com.quadarix.pricetag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadarix.pricetag.adapter.GoodAdapter;
import com.quadarix.pricetag.bean.Good;
import com.quadarix.pricetag.dao.GoodsDao;
import com.quadarix.pricetag.databinding.FragmentGoodsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods tab: every good with its picture; a row opens it, the add button makes a new one.
 */
public class GoodsFragment extends Fragment implements View.OnClickListener {
    private FragmentGoodsBinding goodsBinding;
    private GoodAdapter adapter;
    private List<Good> goodList;
    protected static Context mContext;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        mContext = InitApplication.getInstance();
        goodsBinding = FragmentGoodsBinding.inflate(inflater, container, false);

        initView();
        initAdapter();
        initListener();
        return goodsBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        goodsBinding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so goods added or changed in the detail screen show on return.
        initData();
    }

    private void initView() {
        goodsBinding.ivGoodsBack.setVisibility(View.GONE);
        goodsBinding.fbScrollTop.setVisibility(View.INVISIBLE);
    }

    private void initAdapter() {
        goodList = new ArrayList<>();
        adapter = new GoodAdapter(mContext, goodList, 1);
        goodsBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        goodsBinding.recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        goodsBinding.ivGoodsAdd.setOnClickListener(this);
        goodsBinding.fbScrollTop.setOnClickListener(this);
        goodsBinding.recyclerView.addOnScrollListener(rvListsScrollListener);
        goodsBinding.swipeLayout.setOnRefreshListener(() -> {
            goodsBinding.swipeLayout.setRefreshing(false);
            initData();
        });
    }

    private void initData() {
        goodList.clear();
        goodList.addAll(GoodsDao.getAlldata());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goods_add:
                mContext.startActivity(new Intent(mContext, GoodDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("isAdd", true));
                break;
            case R.id.fb_scroll_top:
                goodsBinding.recyclerView.smoothScrollToPosition(0);
                goodsBinding.fbScrollTop.setVisibility(View.INVISIBLE);
                break;
        }
    }

    // 回到顶部按钮隐藏或显示
    private final RecyclerView.OnScrollListener rvListsScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                boolean atTop = recyclerView.getLayoutManager().findViewByPosition(0) != null;
                goodsBinding.fbScrollTop.setVisibility(atTop ? View.INVISIBLE : View.VISIBLE);
            }
        }
    };
}
