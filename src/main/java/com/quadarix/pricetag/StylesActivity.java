/*
 * Shows all styles from StyleDao in a RecyclerView list and, depending on the launch mode, lets
 * the user either add a style or pick one and return its id. onCreate reads the flag and the
 * preselected id from the intent, then builds views, adapter and listeners in that order. The list
 * is filled by initData, which onResume and pull-to-refresh both call, so it reloads every time
 * the screen comes back. The adapter's checked field carries the selection from the launch intent
 * to the done click, and a scroll listener and a floating button share the job of returning to the
 * top.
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
import com.quadarix.pricetag.adapter.StyleAdapter;
import com.quadarix.pricetag.bean.Style;
import com.quadarix.pricetag.dao.StyleDao;

import java.util.ArrayList;
import java.util.List;

public class StylesActivity extends AppCompatActivity implements View.OnClickListener {
    private String TAG = StylesActivity.class.getSimpleName();
    public static final String EXTRA_FLAG = "flag";
    public static final String EXTRA_CHECK_ID = "checkId";
    public static final String STYLES_RESULT = "stylesResult";
    public static final int STYLES_RESULT_DEFINE = 20481;
    /**
     * Static and set from InitApplication.getInstance() instead of the activity; it is used for
     * the adapter, the layout manager and starting the add screen, which is launched with
     * FLAG_ACTIVITY_NEW_TASK.
     */
    protected static Context mContext;

    private RecyclerView recyclerView;
    private ImageView  iv_styles_back, iv_styles_add, iv_styles_done;
    FloatingActionButton fb_scroll_top;
    private SwipeRefreshLayout sv_styles;


    /**
     * Launch mode from EXTRA_FLAG, default 1: 1 shows the add button, 2 shows the done button; it
     * is also handed to StyleAdapter.
     */
    private int     flag;
    /**
     * Id of the style to show as already checked, from EXTRA_CHECK_ID with default 0; it only
     * seeds mAdapter.checked.
     */
    private long    checkId;
    private List<Style> styleList;
    private StyleAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_styles);
        mContext = InitApplication.getInstance();
        Intent intent = getIntent();
        // Must be read before initView, whose switch on flag picks which header button shows.
        flag = intent.getIntExtra(EXTRA_FLAG, 1);
        checkId = intent.getLongExtra(EXTRA_CHECK_ID, 0l);
        // initView has to run first: initAdapter uses recyclerView and initListener uses every
        // view found here.
        initView();
        initAdapter();
        initListener();

    }

    private void initAdapter() {
        // This list object is the one given to the adapter; initData refills it in place instead
        // of assigning a new list.
        styleList = new ArrayList<>();
        mAdapter = new StyleAdapter(mContext, styleList, flag);
        mAdapter.checked = checkId;
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.getItemAnimator().setChangeDuration(300);//设置item动画时间
        recyclerView.getItemAnimator().setMoveDuration(300);
        recyclerView.setAdapter(mAdapter);
    }

    private void initView() {
        sv_styles = this.findViewById(R.id.sv_templates);
        recyclerView = this.findViewById(R.id.recyclerView);
        iv_styles_back = this.findViewById(R.id.iv_styles_back);
        iv_styles_add = this.findViewById(R.id.iv_styles_add);
        iv_styles_done = this.findViewById(R.id.iv_styles_done);
        fb_scroll_top = this.findViewById(R.id.fb_scroll_top);
        fb_scroll_top.setVisibility(View.INVISIBLE);
        // Any flag other than 1 or 2 leaves both buttons as the layout declares them.
        switch (flag) {
            case 1:
                iv_styles_add.setVisibility(View.VISIBLE);
                iv_styles_done.setVisibility(View.GONE);
                break;
            case 2:
                iv_styles_add.setVisibility(View.GONE);
                iv_styles_done.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initListener() {
        iv_styles_back.setOnClickListener(this);
        iv_styles_add.setOnClickListener(this);
        iv_styles_done.setOnClickListener(this);
        recyclerView.addOnScrollListener(rvListsScrollListener);
        fb_scroll_top.setOnClickListener(this);
        sv_styles.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once because initData loads synchronously on this
                // thread before returning.
                sv_styles.setRefreshing(false); // 不显示刷新图标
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
            // Acts only when scrolling stops. findViewByPosition(0) is null when item 0 is not
            // laid out on screen, e.g. after scrolling past the first rows, so the button shows;
            // once item 0 is back it hides. The checks only switch between VISIBLE and INVISIBLE.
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
        // Empties the list, then copies every StyleDao row in order, so the adapter sees the full
        // current set after notifyDataSetChanged; an empty result leaves an empty list.
        styleList.clear();
        List<Style> styleList2 = StyleDao.getAlldata();
        for (int i = 0; i < styleList2.size(); i++) {
            styleList.add(styleList2.get(i));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate too, so this is also the first load, and it reloads after returning
        // from the style detail screen.
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_styles_back:
                finish();
                break;
            case R.id.iv_styles_add:
                // Opens the detail screen with styleId 0 and isAdd true.
                mContext.startActivity(new Intent(mContext, StyleDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("styleId", 0).putExtra("isAdd", true));
                break;
            case R.id.iv_styles_done:
                // Only a checked id above 0 counts as a selection: with checked 5 the caller gets
                // RESULT_OK and 5L under STYLES_RESULT; with 0 no result is set, so the caller
                // sees the default canceled result.
                if (mAdapter.checked > 0l) {
                    Intent intent = new Intent();
                    intent.putExtra(STYLES_RESULT, mAdapter.checked);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            case R.id.fb_scroll_top:// 点击后RecycleView回到顶部
                recyclerView.smoothScrollToPosition(0);
                // Hidden right away rather than waiting for the scroll listener, which
                // re-evaluates once the smooth scroll goes idle.
                fb_scroll_top.setVisibility(View.INVISIBLE);
                break;
        }
    }

}
