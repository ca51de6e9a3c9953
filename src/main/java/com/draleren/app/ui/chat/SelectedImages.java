package com.draleren.app.ui.chat;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures chosen to go with a chat message: their files, their previews (same order) and the
 * one last looked at.
 */
public class SelectedImages {
	public static List<String> paths = new ArrayList<String>();
	public static List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	public static int selectedIndex;
}
