package com.draleren.app.ui.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * One album (a folder of pictures): its name and its pictures.
 */
public class ImageBucket {
	public String bucketName;
	public int count;
	public List<ImageItem> imageList = new ArrayList<ImageItem>();
}
