/*
 * Full-screen pager over the bitmaps currently held in SelectedImages. onCreate copies that shared
 * state into this activity's own lists, wraps each bitmap in a black-backed ImageView that fills
 * its page, and opens the pager at the "ID" extra. Exit, enter and page-change handling live in
 * helper listeners that receive this activity and can reach its public lists and position.
 */
package com.draleren.app.ui.chat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.draleren.app.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends Activity {
	public int position; // 图片数组的索引值
	public List<Bitmap> bitmaps;
	public List<String> imagePaths, thumbPaths;
	int index;
	private ArrayList<View> imageViews = null;
	RelativeLayout rootLayout;
	private ViewPager viewPager;
	private PhotoPagerAdapter pagerAdapter;

	/**
	 * The lists are created here so onCreate can append to them.
	 */
	public PhotoActivity() {
		bitmaps = new ArrayList<Bitmap>();
		imagePaths = new ArrayList<String>();
		thumbPaths = new ArrayList<String>();
	}

	/**
	 * 为图片创建ImageView并加入列表
	 */
	private void addImageView(Bitmap bm) {
		// Created on first use.
		if (imageViews == null)
			imageViews = new ArrayList<View>();
		ImageView iv = new ImageView(this);// 图片对象

		iv.setBackgroundColor(0xff000000);

		iv.setImageBitmap(bm);// 设置Bitmap

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		iv.setLayoutParams(params);// 设置布局参数
		imageViews.add(iv); // 将图片对象添加到列表里
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.chatroom_activity_photo);

		rootLayout = (RelativeLayout) findViewById(R.id.photo_relativeLayout);
		rootLayout.setBackgroundColor(0x70000000);

		// Copied element by element into this activity's own lists; the Bitmap objects themselves
		// are shared with SelectedImages.
		for (int i = 0; i < SelectedImages.bitmaps.size(); i++) {
			bitmaps.add(SelectedImages.bitmaps.get(i));
		}
		for (int i = 0; i < SelectedImages.paths.size(); i++) {
			imagePaths.add(SelectedImages.paths.get(i));
		}

		// position comes from the shared state, separately from the "ID" extra that picks the
		// starting page.
		position = SelectedImages.selectedIndex;

		((Button) findViewById(R.id.photo_bt_exit))
				.setOnClickListener(new PhotoExitClickListener(this));

		((Button) findViewById(R.id.photo_bt_enter))
				.setOnClickListener(new PhotoEnterClickListener(this));

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// pageListener is a field initializer, which runs before onCreate, so it is already set
		// here.
		viewPager.setOnPageChangeListener(pageListener);

		for (int i = 0; i < bitmaps.size(); i++) {
			addImageView(bitmaps.get(i));
		}// end for

		pagerAdapter = new PhotoPagerAdapter(this, imageViews);
		viewPager.setAdapter(pagerAdapter);
		// Falls back to page 0 when the extra is absent.
		int startIndex = getIntent().getIntExtra("ID", 0);
		System.out.println("点击的图片是：" + startIndex);
		viewPager.setCurrentItem(startIndex);
	}

	/** ViewPager切换监听方法 **/
	private ViewPager.OnPageChangeListener pageListener = new PhotoPageChangeListener(this);

}
