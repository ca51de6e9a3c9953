package com.draleren.app.ui.chat;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the picture shown in the gallery and shows which it is of how many ("2/3").
 */
public class PictureGallerySelectedListener implements AdapterView.OnItemSelectedListener {
	private final PicturesShowActivity activity;

	public PictureGallerySelectedListener(PicturesShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedIndex = position;
		activity.countView.setText((position + 1) + "/" + activity.bitmaps.size());
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
