/*
 * Opens ImageGridActivity with the pictures of the tapped album.
 */
package com.draleren.app.ui.chat;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * Opens the album tapped: its pictures in the grid ("imagelist").
 */
public class ImageBucketClickListener implements AdapterView.OnItemClickListener {
	private final TestPicActivity activity;

	public ImageBucketClickListener(TestPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, ImageGridActivity.class);
		// The cast needs the list's runtime type to be serializable; AlbumHelper fills it as an
		// ArrayList of Serializable ImageItems.
		intent.putExtra("imagelist", (Serializable) activity.bucketList.get(position).imageList);
		activity.startActivity(intent);
	}
}
