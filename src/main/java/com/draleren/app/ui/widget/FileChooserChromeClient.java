/*
 * Bridges a WebView's file requests and full-screen video to a host screen. A file request stores
 * the page's callback, then asks the host to start a picker under one of two request codes. The
 * host must route each result back to the matching onFileChosen method by its code; that method
 * passes the answer to the page and drops the callback, so each request is answered once.
 * Full-screen video is added over the window's decor view and removed again on hide.
 */
package com.draleren.app.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Lets a page pick a file (the screen hands the picker's answer back through onFileChosen, or
 * onFileChosenAlt for the older WebView's openFileChooser) and show its video full screen over
 * the screen's window.
 */
public class FileChooserChromeClient extends WebChromeClient {
	public static final int REQUEST_CODE_FILE_CHOOSER = 1;
	public static final int REQUEST_CODE_FILE_CHOOSER_ALT = 2;

	private final FullscreenHost host;
	private ValueCallback<Uri[]> filePathCallback;
	private ValueCallback<Uri> uploadMessage;
	private View customView;
	private CustomViewCallback customViewCallback;

	public FileChooserChromeClient(FullscreenHost host) {
		this.host = host;
	}

	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
		filePathCallback = callback;
		host.startActivityForResult(params.createIntent(), REQUEST_CODE_FILE_CHOOSER);
		return true;
	}

	/** The older WebView's file picker. */
	public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
		uploadMessage = callback;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
				.setType(acceptType == null || acceptType.isEmpty() ? "*/*" : acceptType);
		host.startActivityForResult(intent, REQUEST_CODE_FILE_CHOOSER_ALT);
	}

	public void onFileChosen(Intent data, int resultCode) {
		if (filePathCallback != null) {
			filePathCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
			filePathCallback = null;
		}
	}

	public void onFileChosenAlt(Intent data, int resultCode) {
		if (uploadMessage != null) {
			// A cancelled pick or missing data answers null, so the page's request still
			// completes.
			uploadMessage.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
			uploadMessage = null;
		}
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		customView = view;
		customViewCallback = callback;
		((ViewGroup) host.getWindow().getDecorView()).addView(view,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void onHideCustomView() {
		if (customView != null) {
			((ViewGroup) host.getWindow().getDecorView()).removeView(customView);
			// Tells the WebView its full-screen view is gone, so it can restore the normal page.
			customViewCallback.onCustomViewHidden();
			customView = null;
		}
	}
}
