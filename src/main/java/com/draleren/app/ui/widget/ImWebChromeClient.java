/*
 * Handles a web page's file inputs through a ResultListener that starts the chooser. Older
 * WebViews call openFileChooser for one file under FILE_CHOOSER_REQUEST, and newer ones call
 * onShowFileChooser under FILE_CHOOSER_REQUEST_MULTIPLE. The screen must send each result to
 * handleChooserResult or handleChooserResults by that code; each method answers its stored
 * callback once and then clears it.
 */
package com.draleren.app.ui.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The customer service page's file uploads: a file input opens the system's file chooser from
 * the screen, and the screen hands the chooser's result back here for the page (nothing when the
 * user cancels).
 */
public class ImWebChromeClient extends WebChromeClient {
	public static final int FILE_CHOOSER_REQUEST = 1;
	public static final int FILE_CHOOSER_REQUEST_MULTIPLE = 2;

	private final ResultListener listener;
	private ValueCallback<Uri> uploadMessage;
	private ValueCallback<Uri[]> uploadMessages;

	public ImWebChromeClient(ResultListener listener, WebView webView) {
		this.listener = listener;
	}

	/** A file input on older WebViews: one file. */
	public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
		uploadMessage = callback;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
				.setType(acceptType == null || acceptType.isEmpty() ? "*/*" : acceptType);
		listener.startActivityForResult(Intent.createChooser(intent, null), FILE_CHOOSER_REQUEST);
	}

	@Override
	public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
		// A still-pending earlier request is answered with null first, so the page is not left
		// waiting on it.
		if (uploadMessages != null) {
			uploadMessages.onReceiveValue(null);
		}
		uploadMessages = callback;
		listener.startActivityForResult(params.createIntent(), FILE_CHOOSER_REQUEST_MULTIPLE);
		return true;
	}

	public void handleChooserResult(Intent intent, int resultCode) {
		if (uploadMessage != null) {
			uploadMessage.onReceiveValue(intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData());
			uploadMessage = null;
		}
	}

	public void handleChooserResults(Intent intent, int resultCode) {
		if (uploadMessages != null) {
			Uri[] uris = null;
			if (intent != null && resultCode == Activity.RESULT_OK) {
				ClipData clips = intent.getClipData();
				// Multiple picks arrive in ClipData, while a single pick may only set the data
				// URI. For example, two chosen files give a two-element array, and one file
				// without ClipData gives a one-element array.
				if (clips != null) {
					uris = new Uri[clips.getItemCount()];
					for (int i = 0; i < uris.length; i++) {
						uris[i] = clips.getItemAt(i).getUri();
					}
				} else if (intent.getData() != null) {
					uris = new Uri[] { intent.getData() };
				}
			}
			uploadMessages.onReceiveValue(uris);
			uploadMessages = null;
		}
	}
}
