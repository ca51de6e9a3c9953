/*
 * Previews, before sending, the pictures picked by index in the "selectPicture" extra. onCreate
 * first rebuilds the shared path list in ScaleImageFromSdcardActivity from every album, then
 * parses each selected entry as an integer index into that list and decodes the file at reduced
 * size for a Gallery. Sending returns the same selection array with result code 23; both back and
 * send close with a slide animation.
 */
package com.draleren.app.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Gallery;
import android.widget.TextView;

import com.draleren.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 在发送前选择图片，显示选择的图片Activity
 * 
 * @class PicturesShowActivity
 */
public class PicturesShowActivity extends Activity {
	Gallery gallery;// 展示多图片的控件
	TextView countView;
	int selectedIndex = 0;// 默认的选择项 即第一张图片
	PictureGalleryAdapter galleryAdapter = null;
	List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	/**
	 * Raw "selectPicture" entries; each element's toString must parse as an int index into the
	 * shared path list.
	 */
	Object[] selectedPictures = null;

	/**
	 * The device's pictures, album by album as AlbumHelper reads them, into the list that
	 * "selectPicture" indexes.
	 */
	private void loadImagePaths() {
		AlbumHelper albumHelper = AlbumHelper.getHelper();
		albumHelper.init(getApplicationContext());
		// Cleared first so the list holds only this pass's paths, keeping the indices aligned with
		// the order the albums are read.
		ScaleImageFromSdcardActivity.imagePathList.clear();
		for (ImageBucket bucket : albumHelper.getImagesBucketList(false)) {
			for (ImageItem item : bucket.imageList) {
				ScaleImageFromSdcardActivity.imagePathList.add(item.imagePath);
			}
		}
	}

	/**
	 * 初始化控件，将图片显示到系统上
	 */
	private void initViews() {
		gallery = ((Gallery) findViewById(R.id.gly_picture));
		countView = ((TextView) findViewById(R.id.picture_count));

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Without extras this stays null, yet the loop below reads its length, so the extra is
			// required.
			selectedPictures = (Object[]) bundle.get("selectPicture");
		}
		// This local list shadows the selectedIndex field.
		ArrayList<Integer> selectedIndex = new ArrayList<Integer>();
		Log.d("TAG", "str" + selectedPictures.length);
		for (int m = 0; m < selectedPictures.length; m++) {
			// parseInt throws NumberFormatException for an entry that is not an integer; an entry
			// "3" selects the path at index 3.
			selectedIndex.add(Integer.parseInt(selectedPictures[m].toString()));
		}
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// A sample size of 4 decodes each side at a quarter, so a 4000x3000 photo becomes
		// 1000x750.
		opts.inSampleSize = 4;
		for (int i = 0; i < selectedIndex.size(); i++) {
			Bitmap bmPic = BitmapFactory.decodeFile(
					ScaleImageFromSdcardActivity.imagePathList.get(selectedIndex.get(i)),
					opts);
			bitmaps.add(bmPic);

		}

		this.galleryAdapter = new PictureGalleryAdapter(this, bitmaps);
		gallery.setAdapter(this.galleryAdapter);

		gallery.setOnItemSelectedListener(new PictureGallerySelectedListener(this));
	}

	public void btnClick(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.show_image_btn_back:
			finish();

			overridePendingTransition(R.anim.chatroom_in_from_left,
					R.anim.chatroom_out_to_rigth);
			break;
		case R.id.btn_send_show_picture:
			intent = new Intent();
			// Returns the raw selection array unchanged, not the decoded bitmaps.
			intent.putExtra("selectPicture", selectedPictures);
			setResult(23, intent);
			finish();
			overridePendingTransition(R.anim.chatroom_in_from_left,
					R.anim.chatroom_out_to_rigth);
			break;
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.chatroom_activity_pictures_show);
		// The path list must be rebuilt before initViews, which indexes it.
		loadImagePaths();
		initViews();
	}

}
