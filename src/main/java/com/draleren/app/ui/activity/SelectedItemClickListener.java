/*
 * On a tap in the chosen grid, removes the tapped product's id from selectedIds, saves the ids and
 * refreshes the grids.
 */
package com.draleren.app.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.draleren.app.data.SelectedProductStore;

/**
 * A tap on a chosen product takes it out of the chosen ones.
 */
public class SelectedItemClickListener implements AdapterView.OnItemClickListener {
	private final MyOptionalActivity activity;

	public SelectedItemClickListener(MyOptionalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The id is turned into a string with "" + getId(), as ProductRearrangeListener stores it.
		// Removing by object drops the first equal entry.
		activity.selectedIds.remove("" + activity.selectedProducts.get(position).getId());
		SelectedProductStore.saveSelectedIds(activity, activity.selectedIds);
		activity.refreshGrids();
	}
}
