package com.draleren.app.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.draleren.app.data.SelectedProductStore;

/**
 * A tap on a product not chosen adds it at the end of the chosen ones.
 */
public class UnselectedItemClickListener implements AdapterView.OnItemClickListener {
	private final MyOptionalActivity activity;

	public UnselectedItemClickListener(MyOptionalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedIds.add("" + activity.unselectedProducts.get(position).getId());
		SelectedProductStore.saveSelectedIds(activity, activity.selectedIds);
		activity.refreshGrids();
	}
}
