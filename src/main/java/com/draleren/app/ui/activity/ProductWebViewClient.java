package com.draleren.app.ui.activity;

/**
 * Keeps the product's chart pages in the screen's web view (see WebViewClientImpl).
 */
public class ProductWebViewClient extends WebViewClientImpl {

	public ProductWebViewClient(ProductDetialActivity activity) {
		super(activity);
	}
}
