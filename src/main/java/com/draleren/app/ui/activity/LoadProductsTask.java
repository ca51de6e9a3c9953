package com.draleren.app.ui.activity;

import android.os.AsyncTask;

import com.draleren.app.data.SelectedProductStore;

import java.util.ArrayList;

/**
 * Reads the chosen products in the background and shows the screen's grids with them.
 */
public class LoadProductsTask extends AsyncTask<Void, Void, ArrayList<String>> {
	private final MyOptionalActivity activity;

	public LoadProductsTask(MyOptionalActivity activity) {
		this.activity = activity;
	}

	@Override
	protected ArrayList<String> doInBackground(Void... params) {
		return SelectedProductStore.loadSelectedIds(activity);
	}

	@Override
	protected void onPostExecute(ArrayList<String> selectedIds) {
		activity.selectedIds = selectedIds;
		activity.refreshGrids();
	}
}
