/*
 * Category screen that supplies its menu title and the category code "900" to CategoryActivity.
 */
package com.draleren.app.ui.activity;

import com.draleren.app.R;

public class NewsActivity extends CategoryActivity {

	@Override
	public int getTitleResId() {
		return R.string.left_menu_title3;
	}

	@Override
	public String getCategoryCode() {
		return "900";
	}

}
