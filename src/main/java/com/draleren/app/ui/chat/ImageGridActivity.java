/*
 * Shows the images passed in the "imagelist" extra as a grid. Adapter callbacks, item clicks and
 * the confirm button are each handled by separate helper objects that receive this activity; the
 * cancel text opens the album list screen, TestPicActivity.
 */
package com.draleren.app.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.draleren.app.R;

import java.util.List;

public class ImageGridActivity extends Activity implements View.OnClickListener {

	List<ImageItem> imageList;
	GridView gridView;
	ImageGridAdapter gridAdapter;
	AlbumHelper albumHelper;
	Button confirmButton;
	TextView cancelView;
	/**
	 * Created with the activity, so it already exists when initGrid passes it to the adapter.
	 */
	Handler handler = new ImageGridHandler(this);

	/**
	 * 初始化GridView
	 */
	private void initGrid() {
		this.gridView = ((GridView) findViewById(R.id.gridview));
		this.gridView.setSelector(new ColorDrawable(0));// 设置默认选择器
		gridAdapter = new ImageGridAdapter(this, this.imageList, handler);
		gridView.setAdapter(gridAdapter);
		gridAdapter.setTextCallback(new ImageGridTextCallback(this));
		gridView.setOnItemClickListener(new ImageGridItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Starts the album list without finishing this activity.
		case R.id.quxiao:
			startActivity(new Intent(ImageGridActivity.this,
					TestPicActivity.class));
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chatroom_activity_image_grid);

		albumHelper = AlbumHelper.getHelper();
		albumHelper.init(getApplicationContext());

		// Read before initGrid, which hands the list to the adapter; the cast is unchecked, so the
		// extra must hold a List of ImageItem.
		imageList = ((List<ImageItem>) getIntent().getSerializableExtra(
				"imagelist")); // 接收图片总list

		initGrid();
		confirmButton = ((Button) findViewById(R.id.bt));
		cancelView = ((TextView) findViewById(R.id.quxiao));
		cancelView.setOnClickListener(this);
		confirmButton.setOnClickListener(new ImageGridConfirmListener(this));
	}

}
