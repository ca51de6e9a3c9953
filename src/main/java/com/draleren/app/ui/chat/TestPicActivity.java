/*
 * Lists the device's image albums in a grid. onCreate initialises AlbumHelper, loads its bucket
 * list and a shared placeholder bitmap, then builds the grid with a bucket adapter and a helper
 * click listener that receives this activity.
 */
package com.draleren.app.ui.chat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.draleren.app.R;

import java.util.List;

public class TestPicActivity extends Activity implements View.OnClickListener {

	List<ImageBucket> bucketList;
	GridView gridView;
	ImageBucketAdapter bucketAdapter;
	AlbumHelper albumHelper;
	/**
	 * Static, so the decoded placeholder outlives the activity and each onCreate replaces it.
	 */
	public static Bitmap placeholderBitmap;
	TextView cancelView;

	/**
	 * 准备数据
	 */
	private void loadData() {
		bucketList = this.albumHelper.getImagesBucketList(false);
		placeholderBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.chatroom_icon_addpic_unfocused);
	}

	/**
	 * 初始化控件
	 */
	public void initViews() {
		gridView = ((GridView) findViewById(R.id.gridview));
		cancelView = ((TextView) findViewById(R.id.quxiao));

		cancelView.setOnClickListener(this);
		bucketAdapter = new ImageBucketAdapter(this, bucketList);

		gridView.setAdapter(bucketAdapter);

		gridView.setOnItemClickListener(new ImageBucketClickListener(this));
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chatroom_activity_image_bucket);

		albumHelper = AlbumHelper.getHelper();
		// The helper is initialised with the application context before loadData asks it for
		// buckets.
		albumHelper.init(getApplicationContext());

		// loadData must run before initViews, because the adapter is built from bucketList.
		loadData();

		initViews();
	}

}
