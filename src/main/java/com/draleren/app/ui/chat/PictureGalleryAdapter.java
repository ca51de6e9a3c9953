/*
 * Feeds a list of bitmaps to a Gallery widget, one ImageView per picture, sized to fill the
 * gallery and scaled to fit inside it; each position doubles as the item ID.
 */
package com.draleren.app.ui.chat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.List;

/**
 * The chosen pictures in the gallery, one each, filling its height.
 */
public class PictureGalleryAdapter extends BaseAdapter {
	private final Activity activity;
	private final List<Bitmap> bitmaps;

	public PictureGalleryAdapter(Activity activity, List<Bitmap> bitmaps) {
		this.activity = activity;
		this.bitmaps = bitmaps;
	}

	@Override
	public int getCount() {
		return bitmaps.size();
	}

	@Override
	public Object getItem(int position) {
		return bitmaps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused as it is, so only its bitmap needs setting here; layout and
		// scale type are set once, when the view is first made.
		ImageView view = (ImageView) convertView;
		if (view == null) {
			view = new ImageView(activity);
			view.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT,
					Gallery.LayoutParams.MATCH_PARENT));
			view.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		view.setImageBitmap(bitmaps.get(position));
		return view;
	}
}
