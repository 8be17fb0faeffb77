/*
 * Lists every stored image or every stored video in a three-column grid, either to manage them or
 * to pick one. onCreate reads the flag, the preselected id and the type from the intent; initView
 * then sets the title and which header button shows, and initAdapter binds the shared mediaList to
 * MediaAdapter. The list is reloaded from MediaDao on each resume and on pull-to-refresh, so
 * records added or deleted in MediaDetailActivity show up on return. In select mode the done
 * button returns the adapter's checked id to the caller.
 */
package com.quadarix.pricetag;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quadarix.pricetag.adapter.MediaAdapter;
import com.quadarix.pricetag.bean.Media;
import com.quadarix.pricetag.dao.MediaDao;

import java.util.ArrayList;
import java.util.List;

public class MediasActivity extends AppCompatActivity implements View.OnClickListener {
	public static final String IMAGES_RESULT = "mediaResult";
	public static final int IMAGES_RESULT_DEFINE = 12289;
	public static final int IMAGES_GOOD_RESULT_DEFINE = 12291;
	public static final int IMAGES_BACKGROUND_RESULT_DEFINE = 12290;
	/**
	 * MEDIA_FLAG_EDIT shows the add button and MEDIA_FLAG_SELECT shows the done button; the flag
	 * is also passed to MediaAdapter.
	 */
	public static final int MEDIA_FLAG_EDIT = 1;
	public static final int MEDIA_FLAG_SELECT = 2;
	public static final int MEDIA_TYPE_IMAGE = 1;
	public static final int MEDIA_TYPE_VIDEO = 2;

    public static final String EXTRA_CHECK_ID = "media_id";
    public static final String EXTRA_FLAG = "flag";
    public static final String EXTRA_MEDIA_TYPE = "media_type";

	private String TAG =  MediasActivity.class.getSimpleName();
	private SwipeRefreshLayout swipeLayout;
	private RecyclerView recyclerView;
	private MediaAdapter adapter;
	private ImageView iv_images_add, iv_images_back, iv_images_done;
	private TextView tv_images_title;
    private int media_type, media_flag;
    private long media_id;
    private Media media;
	private List<Media> mediaList;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_medias);

        //获取调用参数
        final Intent intent = getIntent();
        media_flag = intent.getIntExtra(EXTRA_FLAG, MEDIA_FLAG_EDIT);
        // 0 is used when no id is passed, and the done handler treats that as nothing checked,
        // since it needs an id above 0.
        media_id = intent.getLongExtra(EXTRA_CHECK_ID, 0);
        media_type = intent.getIntExtra(EXTRA_MEDIA_TYPE, MEDIA_TYPE_IMAGE);

		// initView must run before initAdapter, which needs recyclerView; the data itself first
		// loads in onResume.
		initView();
		initAdapter();
		initListener();
	}

	private void initAdapter() {
		// mediaList is created once and afterwards only cleared and refilled, so the adapter keeps
		// the same list instance.
		mediaList = new ArrayList<>();
		adapter = new MediaAdapter(InitApplication.getInstance(), mediaList, media_flag);
		adapter.setChecked(media_id);

		//指定排列方式
		final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
		layoutManager.setOrientation(RecyclerView.VERTICAL);//垂直布局
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
	}

	private void initView() {
		swipeLayout = findViewById(R.id.swipe_layout);
		recyclerView = findViewById(R.id.recyclerView);
		iv_images_back = findViewById(R.id.iv_media_back);
		iv_images_add = findViewById(R.id.iv_media_add);
		iv_images_done = findViewById(R.id.iv_media_done);
		tv_images_title = findViewById(R.id.tv_media_title);

        switch (media_type) {
            case MEDIA_TYPE_IMAGE:
                tv_images_title.setText(InitApplication.getInstance().getString(R.string.item_title_picture));
                break;
            case MEDIA_TYPE_VIDEO:
                tv_images_title.setText(InitApplication.getInstance().getString(R.string.item_title_videos));
                break;
        }

		switch (media_flag) {
			case MEDIA_FLAG_EDIT:
				iv_images_add.setVisibility(View.VISIBLE);
				iv_images_done.setVisibility(View.GONE);
				break;
			case MEDIA_FLAG_SELECT:
				iv_images_add.setVisibility(View.GONE);
				iv_images_done.setVisibility(View.VISIBLE);
				break;
		}
	}

	private void initListener() {
		iv_images_back.setOnClickListener(this);
		iv_images_add.setOnClickListener(this);
		iv_images_done.setOnClickListener(this);

		//下拉刷新
		swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The spinner is turned off right away and the list is reloaded in the same call.
				swipeLayout.setRefreshing(false);
				initData();
			}
		});
	}

	private void initData() {
		mediaList.clear();
		// Any type other than image or video leaves data as this empty list, so the grid ends up
		// empty.
		List<Media> data = new ArrayList<>();
		switch (media_type) {
			case MEDIA_TYPE_IMAGE:
				data = MediaDao.getAllImage();
				break;
			case MEDIA_TYPE_VIDEO:
				data = MediaDao.getAllVideo();
				break;
		}
		for (int i = 0; i < data.size(); i++) {
			mediaList.add(data.get(i));
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onResume() {
		super.onResume();
		initData();
	}

	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_media_add:
				// Started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
				// added; nothing comes back from it, and onResume reloads the list instead.
				InitApplication.getInstance().startActivity(new Intent(InitApplication.getInstance(), MediaDetailActivity.class)
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).
								putExtra(MediaDetailActivity.EXTRA_MEDIA_TYPE, media_type).
								putExtra(MediaDetailActivity.EXTRA_ADD, true));
				break;
			case R.id.iv_media_back:
				finish();
				break;
			case R.id.iv_media_done:
				// When nothing is checked, the activity finishes without setResult, so the caller
				// gets the default cancelled result.
				if (adapter.getChecked() > 0) {
					Intent mIntent = new Intent();
					mIntent.putExtra(IMAGES_RESULT, adapter.getChecked());
					setResult(RESULT_OK, mIntent);
				}
				finish();
				break;
		}
	}
}
