/*
 * Shows a full-size preview of the image whose file path arrives in the "camera" extra and lets
 * the user confirm or cancel it; confirming hands the path back to the caller as "imgUrl" with
 * result code 2.
 */
package com.draleren.app.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.draleren.app.R;

public class CameraActivity extends Activity {
	ImageView photoView;
	Object imagePath;

	/**
	 * 加载图片
	 */
	private void loadImage() {
		photoView = (ImageView) findViewById(R.id.camera);
		// The caller must supply a "camera" extra; its toString value serves as the file path both
		// here and when confirming.
		imagePath = getIntent().getExtras().get("camera");
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// A sample size of 1 decodes the image at full resolution, with no downscaling.
		opts.inSampleSize = 1;
		Bitmap bm = BitmapFactory.decodeFile(imagePath.toString(), opts); // 根据路径来从sdcard上解析图片信息，得到Bitmap
		photoView.setImageBitmap(bm); // 为ImageView设置Bitmap
	}

	public void btnClick(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.btn_back_chat:
			finish();
			break;
		case R.id.confirm_camera:
			intent = new Intent();
			// 返回选择的图片
			intent.putExtra("imgUrl",imagePath.toString());
			// Result code 2 together with "imgUrl" is what the launching activity receives on
			// confirm; back and cancel finish without setting a result.
			setResult(2, intent);
			// 结束Activity
			CameraActivity.this.finish();
			break;
		case R.id.cancel_camera:
			CameraActivity.this.finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.chatroom_activity_camera);
		loadImage();

	}

}
