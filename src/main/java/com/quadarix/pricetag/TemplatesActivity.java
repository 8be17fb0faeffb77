/*
 * Lists templates from TemplateDao in a RecyclerView and, by launch mode, lets the user add a
 * template or pick one and send its id back to the caller. onCreate reads the flag, the
 * preselected id and the novideo switch from the intent before building views, adapter and
 * listeners in that order. initData, run from onResume and pull-to-refresh, clears the adapter's
 * list and refills it from one of two TemplateDao queries chosen by novideo. The adapter's checked
 * field holds the selection from launch until the done click returns it, and a scroll listener and
 * a floating button handle jumping back to the top.
 */
package com.quadarix.pricetag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quadarix.pricetag.adapter.TemplateAdapter;
import com.quadarix.pricetag.bean.Template;
import com.quadarix.pricetag.dao.TemplateDao;

import java.util.ArrayList;
import java.util.List;

public class TemplatesActivity extends AppCompatActivity implements View.OnClickListener {
    private String TAG = TemplatesActivity.class.getSimpleName();
    public static final String EXTRA_FLAG = "flag";
    public static final String EXTRA_NO_VIDEO = "novideo";
    public static final String EXTRA_CHECK_ID = "checkId";
    public static final String TEMPLATE_RESULT = "templateResult";
    public static final int TEMPLATE_RESULT_DEFINE = 4097;
    protected Context mContext;
    private RecyclerView recyclerView;
    private ImageView       iv_back,iv_templates_add,iv_templates_done;
    FloatingActionButton fb_scroll_top;
    private SwipeRefreshLayout sv_templates;


    /**
     * flag, from EXTRA_FLAG defaulting to 1, picks the header button (1 add, 2 done) and is passed
     * to TemplateAdapter; novideo, from EXTRA_NO_VIDEO defaulting to 0, selects the query in
     * initData.
     */
    private int     flag,novideo;
    /**
     * Preselected template id from EXTRA_CHECK_ID, default 0, copied into mAdapter.checked.
     */
    private long checkId;
    private List<Template> templateInfos;
    private TemplateAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_templates);
        // Unlike StylesActivity, this keeps the activity itself, as the adapter starts the detail
        // screen without FLAG_ACTIVITY_NEW_TASK.
        mContext = this;
        Intent intent = getIntent();
        flag = intent.getIntExtra(EXTRA_FLAG, 1);
        checkId = intent.getLongExtra(EXTRA_CHECK_ID, 0l);
        novideo = intent.getIntExtra(EXTRA_NO_VIDEO,0);
        // Order matters: initView needs flag, and initAdapter and initListener use the views found
        // there.
        initView();
        initAdapter();
        initListener();

    }

    private void initAdapter() {
        // The adapter receives this list object, which initData later clears and refills in place.
        templateInfos = new ArrayList<>();
        mAdapter = new TemplateAdapter(mContext, templateInfos, flag);
        mAdapter.checked = checkId;
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.getItemAnimator().setChangeDuration(300);//设置item动画时间
        recyclerView.getItemAnimator().setMoveDuration(300);
        recyclerView.setAdapter(mAdapter);
    }

    private void initView() {
        sv_templates = this.findViewById(R.id.sv_templates);
        recyclerView = this.findViewById(R.id.recyclerView);
        iv_back = this.findViewById(R.id.iv_templatedetail_back);
        iv_templates_add = this.findViewById(R.id.iv_templates_add);
        iv_templates_done = this.findViewById(R.id.iv_templates_done);
        fb_scroll_top = this.findViewById(R.id.fb_scroll_top);
        fb_scroll_top.setVisibility(View.INVISIBLE);
        // Values other than 1 and 2 leave both buttons at their layout visibility.
        switch (flag) {
            case 1:
                iv_templates_add.setVisibility(View.VISIBLE);
                iv_templates_done.setVisibility(View.GONE);
                break;
            case 2:
                iv_templates_add.setVisibility(View.GONE);
                iv_templates_done.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        iv_templates_add.setOnClickListener(this);
        iv_templates_done.setOnClickListener(this);
        recyclerView.addOnScrollListener(rvListsScrollListener);
        fb_scroll_top.setOnClickListener(this);
        sv_templates.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is cleared straight away; initData then reloads
                // synchronously.
                sv_templates.setRefreshing(false); // 不显示刷新图标
                initData();
            }
        });
    }

    /**
     * 给RecycleView加滑动监听
     */
    private final RecyclerView.OnScrollListener rvListsScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Runs when scrolling stops: if item 0 has no laid-out view it is off screen and the
            // button becomes VISIBLE, otherwise it goes back to INVISIBLE.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 如果第一项不可见，则显示toTop按钮
                final View itemViewAtTop = recyclerView
                        .getLayoutManager()
                        .findViewByPosition(0);
                if (itemViewAtTop != null) {
                    if (fb_scroll_top.getVisibility() == View.VISIBLE)
                        fb_scroll_top.setVisibility(View.INVISIBLE);
                } else {
                    if (fb_scroll_top.getVisibility() == View.INVISIBLE)
                        fb_scroll_top.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    private void initData() {
        templateInfos.clear();
        List<Template> templateInfos2 = new ArrayList<>();
        // Only novideo exactly 1 uses getDataNoVideo; 0, the default, or any other value loads
        // getAlldata.
        if(novideo==1){
            templateInfos2 = TemplateDao.getDataNoVideo();
        }else {
            templateInfos2 = TemplateDao.getAlldata();
        }
        // Rows are copied in order into the adapter's list before it is notified.
        for (int i = 0; i < templateInfos2.size(); i++) {
            templateInfos.add(templateInfos2.get(i));
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        super.onResume();
        // This is also the first load after onCreate, and a reload whenever the screen returns,
        // such as after the template detail screen closes.
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_templatedetail_back:
                finish();
                break;
            case R.id.iv_templates_add:
                // Opens the detail screen with templateId 0 and isAdd true.
                mContext.startActivity(new Intent(mContext, TemplateDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("templateId", 0).putExtra("isAdd", true));
                break;
            case R.id.iv_templates_done:
                // A checked id of 0 or less means nothing was picked, and the screen just finishes
                // with no result set. With checked 12 the caller receives RESULT_OK and 12L under
                // TEMPLATE_RESULT.
                if (mAdapter.checked > 0l) {
                    Intent intent = new Intent();
                    intent.putExtra(TEMPLATE_RESULT, mAdapter.checked);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            case R.id.fb_scroll_top:// 点击后RecycleView回到顶部
                recyclerView.smoothScrollToPosition(0);
                // Hidden immediately; the scroll listener checks again once the scroll settles.
                fb_scroll_top.setVisibility(View.INVISIBLE);
                break;
        }
    }

}
