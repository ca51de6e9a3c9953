package com.draleren.app.ui.activity;

/**
 * Shows the loading progress of the subscription centre (see WebChromeClientImpl).
 */
public class ProgressChromeClient extends WebChromeClientImpl {

	public ProgressChromeClient(SubscribeCenterActivity activity) {
		super(activity);
	}
}
