package com.draleren.app.ui.activity;

/**
 * The loading progress of the product's chart (see WebChromeClientImpl).
 */
public class ProductChromeClient extends WebChromeClientImpl {

	public ProductChromeClient(ProductDetialActivity activity) {
		super(activity);
	}
}
