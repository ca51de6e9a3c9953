/*
 * After a drag in the chosen-products grid, moves the product from oldIndex to newIndex. It then
 * rebuilds selectedIds in the new product order, saves them and refreshes the grids.
 */
package com.draleren.app.ui.activity;

import com.animoto.android.views.OnRearrangeListener;
import com.draleren.app.bean.ProductBean;
import com.draleren.app.data.SelectedProductStore;

/**
 * A chosen product dragged to another place keeps that place in the chosen order.
 */
public class ProductRearrangeListener implements OnRearrangeListener {
	private final MyOptionalActivity activity;

	public ProductRearrangeListener(MyOptionalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRearrange(int oldIndex, int newIndex) {
		// Remove, then insert at the new index: moving 0 to 2 in [A, B, C] removes A to give [B,
		// C], then inserts it to give [B, C, A].
		activity.selectedProducts.add(newIndex, activity.selectedProducts.remove(oldIndex));
		activity.selectedIds.clear();
		for (ProductBean product : activity.selectedProducts) {
			activity.selectedIds.add("" + product.getId());
		}
		SelectedProductStore.saveSelectedIds(activity, activity.selectedIds);
		activity.refreshGrids();
	}
}
