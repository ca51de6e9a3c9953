package com.draleren.app.ui.activity;

/**
 * The video screen's chat page: its links stay inside the chat's web view.
 */
public class ChatWebViewClient extends WebViewClientImpl {

	public ChatWebViewClient(VideoActivity activity) {
		super(activity);
	}
}
