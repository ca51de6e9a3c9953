/*
 * Shows the product list split across two draggable grids: products whose ids are in the stored
 * selection, and all the others. Each onResume calls loadProducts. It reads the selected id list
 * from SelectedProductStore and builds an id-to-product map from two parallel resource arrays. It
 * then calls refreshGrids, which uses splitProducts to fill the two lists and inflates one
 * TextView per product into the matching grid. initViews runs from onCreate and must come first,
 * because refreshGrids writes into the grid fields it looks up. Rearrange and click listeners
 * receive the activity itself so they can work on this state.
 */
package com.draleren.app.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.animoto.android.views.DraggableGridView;
import com.draleren.app.R;
import com.draleren.app.bean.ProductBean;
import com.draleren.app.data.SelectedProductStore;
import com.draleren.app.ui.BaseActivity;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

public class MyOptionalActivity extends BaseActivity {
	/**
	 * Selected product ids kept as strings, so they can be used directly as keys into productMap.
	 */
	ArrayList<String> selectedIds;
	/**
	 * Keyed by the decimal string of each product id, for example id 7 under "7", matching the
	 * form of selectedIds.
	 */
	Hashtable<String, ProductBean> productMap;

	DraggableGridView selectedGridView, unselectedGridView;
	ArrayList<ProductBean> selectedProducts = new ArrayList<ProductBean>();
	ArrayList<ProductBean> unselectedProducts = new ArrayList<ProductBean>();
	int gridColumns = 4;

	@Override
	public void setupContent() {

	}

	private void initViews() {
		selectedGridView = (DraggableGridView) findViewById(R.id.selected_gridview);
		unselectedGridView = (DraggableGridView) findViewById(R.id.unselected_gridview);

		setListeners();
	}

	/**
	 * 从资源读取产品列表并刷新
	 */
	private void loadProducts() {
		// Every failure inside, including a missing resource, is swallowed, so the grids keep
		// whatever they showed before.
		try {
			selectedIds = SelectedProductStore.loadSelectedIds(this);

			productMap = new Hashtable<String, ProductBean>();
			String[] productNames = getResources().getStringArray(R.array.products);
			int[] productIds = getResources().getIntArray(R.array.product_ids);

			if ((productNames != null) && (productIds != null)) {
				// Names are paired with ids by index. With 3 ids and 2 names, the third product
				// has no name set, and names beyond the id count are ignored.
				for (int i = 0; i < productIds.length; i++) {
					ProductBean p = new ProductBean();
					p.setId(productIds[i]);
					if (i < productNames.length)
						p.setName(productNames[i]);

					// A repeated id replaces the product stored earlier under the same key.
					productMap.put("" + p.getId(), p);
				}
			}// end of if((productNames != null) && (productIds != null))

			// Runs only after the map is fully rebuilt, so both grids reflect the current
			// resources and selection.
			refreshGrids();
		} catch (Exception e) {
		}
	}// end of loadProducts

	/**
	 * 刷新列表
	 */
	final void refreshGrids() {
		splitProducts();

		// Clearing first keeps repeated refreshes from adding the same views twice.
		selectedGridView.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(this);
		for (int i = 0; i < selectedProducts.size(); i++) {
			ProductBean item = selectedProducts.get(i);
			TextView view = (TextView) inflater.inflate(R.layout.optional_textview, null);
			view.setText(item.getName());

			selectedGridView.addView(view);
		}// end of for

		// Repeats the same clear-and-inflate pass for the unselected grid.
		unselectedGridView.removeAllViews();
		for (int i = 0; i < unselectedProducts.size(); i++) {
			ProductBean item = unselectedProducts.get(i);
			TextView view = (TextView) inflater.inflate(R.layout.optional_textview, null);
			view.setText(item.getName());
			unselectedGridView.addView(view);
		}// end of for
	}// end of refreshGrids

	/**
	 * 将产品列表分为已选中和未选中
	 */
	private void splitProducts() {
		// Both lists are rebuilt from scratch on each call.
		selectedProducts.clear();
		unselectedProducts.clear();

		if (productMap != null) {
			// A missing selection is treated as empty, which puts every product in the unselected
			// grid.
			if (selectedIds == null)
				selectedIds = new ArrayList<String>();

			// Every product starts out unselected, in Hashtable enumeration order rather than
			// resource order. Selected ones are moved out below.
			Enumeration<ProductBean> ps = this.productMap.elements();
			while (ps.hasMoreElements()) {
				unselectedProducts.add(ps.nextElement());
			}

			// Selected products follow the order of selectedIds. Ids with no matching product are
			// skipped. A repeated id adds the same product twice to the selected list.
			for (int i = 0; i < selectedIds.size(); i++) {
				ProductBean p = productMap.get(selectedIds.get(i));
				if ((p != null) && selectedIds.contains("" + p.getId())) {
					selectedProducts.add(p);
					unselectedProducts.remove(p);
				}
			}// end of for
		}// end of if(productMap != null)
	}// end of splitProducts

	private void prepareData() {

	}// end of prepareData

	private void setListeners() {
		this.selectedGridView.setOnRearrangeListener(new ProductRearrangeListener(this));

		this.selectedGridView.setOnItemClickListener(new SelectedItemClickListener(this));

		this.unselectedGridView.setOnItemClickListener(new UnselectedItemClickListener(this));
	}// end of setListeners

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_my_optional);
		prepareData();

		setSubTitle(R.string.my_optional_title);

		initViews();
	}// end of onCreate(Bundle savedInstanceState)

	@Override
	protected void onResume() {
		super.onResume();

		loadProducts();

		// Runs after the synchronous load above, so the grids already show data when the task
		// starts.
		new LoadProductsTask(this).execute();
	}// end of onResume

}
