package com.draleren.app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image from its URL into a view, showing the placeholder until it arrives.
 */
public class ImageLoader {
	private final Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	public void displayImage(String url, ImageView view, int placeholderRes) {
		Glide.with(context).load(url).placeholder(placeholderRes).into(view);
	}
}
