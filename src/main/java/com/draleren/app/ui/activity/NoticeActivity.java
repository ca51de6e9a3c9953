/*
 * Category screen that supplies the notice title and the category code "400" to CategoryActivity.
 */
package com.draleren.app.ui.activity;

import com.draleren.app.R;

public class NoticeActivity extends CategoryActivity {
	private String[] noticeKeys = { "Notice_trade", "Notice_imp" };

	@Override
	public int getTitleResId() {
		return R.string.right_notice_title1;
	}

	@Override
	public String getCategoryCode() {
		return "400";
	}
}
