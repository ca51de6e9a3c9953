package com.draleren.app.ui.chat;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.draleren.app.R;

import java.util.List;

/**
 * The pictures of an album in a grid, the chosen ones framed. Choosing one past the limit sends
 * an empty message to the handler and chooses nothing; each change tells the text callback how
 * many are chosen.
 */
public class ImageGridAdapter extends BaseAdapter {
	/** At most this many pictures go with one message, those chosen before included. */
	static final int MAX_SELECTED = 9;

	public interface TextCallback {
		void onListen(int count);
	}

	private final Activity activity;
	private final List<ImageItem> items;
	private final Handler handler;
	private TextCallback textCallback;
	private int selectedCount;

	public ImageGridAdapter(Activity activity, List<ImageItem> items, Handler handler) {
		this.activity = activity;
		this.items = items;
		this.handler = handler;
		for (int i = 0; i < getCount(); i++) {
			selectedCount += items.get(i).isSelected ? 1 : 0;
		}
	}

	public void setTextCallback(TextCallback textCallback) {
		this.textCallback = textCallback;
	}

	/** Chooses the picture, or leaves it when it was chosen. */
	public void toggle(int position) {
		ImageItem item = items.get(position);
		if (!item.isSelected && SelectedImages.paths.size() + selectedCount >= MAX_SELECTED) {
			handler.sendEmptyMessage(0);
			return;
		}
		item.isSelected = !item.isSelected;
		selectedCount += item.isSelected ? 1 : -1;
		if (textCallback != null) {
			textCallback.onListen(selectedCount);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView view = (ImageView) convertView;
		if (view == null) {
			view = new ImageView(activity);
			int size = activity.getResources().getDimensionPixelSize(R.dimen.chatroom_grid_image);
			view.setLayoutParams(new AbsListView.LayoutParams(size, size));
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			view.setPadding(6, 6, 6, 6);
		}
		ImageItem item = items.get(position);
		view.setImageBitmap(AlbumHelper.decodeThumbnail(item.imagePath));
		view.setBackgroundResource(item.isSelected ? R.color.chatroom_selected : R.color.translucent);
		return view;
	}
}
