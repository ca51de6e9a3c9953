package com.draleren.app.ui.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures on the device the chat offers to send, by file path; the picture screens take
 * them by index (PicturesShowActivity's "selectPicture").
 */
public class ScaleImageFromSdcardActivity {
	public static List<String> imagePathList = new ArrayList<String>();
}
