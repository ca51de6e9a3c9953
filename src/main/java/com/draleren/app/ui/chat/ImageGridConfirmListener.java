package com.draleren.app.ui.chat;

import android.app.Activity;
import android.view.View;

/**
 * Adds the chosen pictures to those that go with the message (SelectedImages) and closes the
 * grid.
 */
public class ImageGridConfirmListener implements View.OnClickListener {
	private final ImageGridActivity activity;

	public ImageGridConfirmListener(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		for (ImageItem item : activity.imageList) {
			if (item.isSelected) {
				SelectedImages.paths.add(item.imagePath);
				SelectedImages.bitmaps.add(AlbumHelper.decodeThumbnail(item.imagePath));
			}
		}
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
