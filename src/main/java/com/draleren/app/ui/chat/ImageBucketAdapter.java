/*
 * Shows each album as a centred text view with a cover thumbnail above its name and picture count.
 * The cover is decoded from the album's first picture on every getView. When the album has no
 * pictures or the decode gives null, TestPicActivity's placeholder bitmap is used.
 */
package com.draleren.app.ui.chat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draleren.app.R;

import java.util.List;

/**
 * The albums: each shows its first picture (or the add-picture icon when it can't be read) above its name and count.
 */
public class ImageBucketAdapter extends BaseAdapter {
	private final Activity activity;
	private final List<ImageBucket> buckets;

	public ImageBucketAdapter(Activity activity, List<ImageBucket> buckets) {
		this.activity = activity;
		this.buckets = buckets;
	}

	@Override
	public int getCount() {
		// A null list counts as no albums.
		return buckets == null ? 0 : buckets.size();
	}

	@Override
	public Object getItem(int position) {
		return buckets.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) convertView;
		if (view == null) {
			view = new TextView(activity);
			view.setGravity(Gravity.CENTER);
		}
		ImageBucket bucket = buckets.get(position);
		// An empty album skips decoding and goes straight to the placeholder.
		Bitmap cover = bucket.imageList.isEmpty() ? null : AlbumHelper.decodeThumbnail(bucket.imageList.get(0).imagePath);
		if (cover == null) {
			cover = TestPicActivity.placeholderBitmap;
		}
		int size = activity.getResources().getDimensionPixelSize(R.dimen.chatroom_grid_image);
		BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), cover);
		// setCompoundDrawables uses the drawable's bounds as given, so they must be set here; the
		// square's side comes from chatroom_grid_image.
		drawable.setBounds(0, 0, size, size);
		view.setCompoundDrawables(null, drawable, null, null);
		// For example, an album named Camera with 12 pictures reads "Camera (12)".
		view.setText(bucket.bucketName + " (" + bucket.count + ")");
		return view;
	}
}
