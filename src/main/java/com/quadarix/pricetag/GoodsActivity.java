package com.quadarix.pricetag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadarix.pricetag.adapter.GoodAdapter;
import com.quadarix.pricetag.bean.Good;
import com.quadarix.pricetag.dao.GoodsDao;
import com.quadarix.pricetag.databinding.ActivityGoodsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one good of a template (flag 2): done returns its id under GOODS_RESULT, back returns
 * nothing.
 */
public class GoodsActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String EXTRA_FLAG = "flag";
    public static final String EXTRA_TEMPLATE_ID = "templateId";
    public static final String GOODS_RESULT = "goodsResult";
    protected static Context mContext;

    private ActivityGoodsBinding goodsBinding;
    private GoodAdapter mAdapter;
    private List<Good> goodList;
    private int flag;
    private long templateId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goodsBinding = ActivityGoodsBinding.inflate(getLayoutInflater());
        setContentView(goodsBinding.getRoot());
        mContext = InitApplication.getInstance();
        Intent intent = getIntent();
        flag = intent.getIntExtra(EXTRA_FLAG, 2);
        templateId = intent.getLongExtra(EXTRA_TEMPLATE_ID, 0);

        initView();
        initAdapter();
        initListener();
        initData();
    }

    private void initView() {
        goodsBinding.fbScrollTop.setVisibility(View.INVISIBLE);
    }

    private void initAdapter() {
        goodList = new ArrayList<>();
        mAdapter = new GoodAdapter(mContext, goodList, flag);
        goodsBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        goodsBinding.recyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        goodsBinding.ivGoodsBack.setOnClickListener(this);
        goodsBinding.ivGoodsDone.setOnClickListener(this);
        goodsBinding.swipeLayout.setOnRefreshListener(() -> {
            goodsBinding.swipeLayout.setRefreshing(false);
            initData();
        });
    }

    private void initData() {
        goodList.clear();
        goodList.addAll(GoodsDao.getDataByTemplateId(templateId));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goods_back:
                finish();
                break;
            case R.id.iv_goods_done:
                // With nothing picked the caller gets RESULT_CANCELED.
                if (mAdapter.checked > 0) {
                    setResult(RESULT_OK, new Intent().putExtra(GOODS_RESULT, mAdapter.checked));
                }
                finish();
                break;
        }
    }
}
