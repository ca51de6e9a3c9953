package com.draleren.app.ui.chat;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a picture of the grid chooses it, or leaves it when it was chosen.
 */
public class ImageGridItemClickListener implements AdapterView.OnItemClickListener {
	private final ImageGridActivity activity;

	public ImageGridItemClickListener(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.gridAdapter.toggle(position);
	}
}
