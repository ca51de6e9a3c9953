package com.draleren.app.ui.chat;

import java.io.Serializable;

/**
 * One picture of an album: its media store id, its file, and whether the user chose it.
 */
public class ImageItem implements Serializable {
	public String imageId;
	public String imagePath;
	public boolean isSelected;
}
