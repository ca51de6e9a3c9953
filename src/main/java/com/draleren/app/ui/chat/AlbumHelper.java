/*
 * Groups the device's external images into albums by media store bucket id and caches them in a
 * shared instance. init must be called with a context before the first getImagesBucketList,
 * because readBuckets queries through the stored resolver; a different resolver marks the cache
 * stale. decodeThumbnail is a static helper the chat adapters use to load small bitmaps.
 */
package com.draleren.app.ui.chat;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's albums, read from the media store: each folder of pictures, newest pictures
 * first. The albums are read once and kept until a refresh is asked for.
 */
public class AlbumHelper {
	private static final int THUMBNAIL_SIZE = 200;
	private static AlbumHelper helper;

	private ContentResolver resolver;
	/**
	 * Keyed by bucket id. Insertion order puts albums in the order their newest picture appears,
	 * since the query runs newest first.
	 */
	private final Map<String, ImageBucket> buckets = new LinkedHashMap<String, ImageBucket>();
	private boolean read;

	public static AlbumHelper getHelper() {
		if (helper == null) {
			helper = new AlbumHelper();
		}
		return helper;
	}

	public void init(Context context) {
		// A call with the same resolver keeps the cache.
		if (resolver != context.getContentResolver()) {
			resolver = context.getContentResolver();
			read = false;
		}
	}

	public List<ImageBucket> getImagesBucketList(boolean refresh) {
		if (refresh || !read) {
			readBuckets();
		}
		// Each call returns a new list, so callers can't change the map itself, though the
		// ImageBucket objects are shared.
		return new ArrayList<ImageBucket>(buckets.values());
	}

	private void readBuckets() {
		// Cleared first so that a refresh rebuilds the albums instead of adding each picture
		// twice.
		buckets.clear();
		String[] columns = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
		Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					// Column indexes follow the columns array: 0 id, 1 file path, 2 bucket id, 3
					// bucket name.
					ImageBucket bucket = buckets.get(cursor.getString(2));
					if (bucket == null) {
						bucket = new ImageBucket();
						bucket.bucketName = cursor.getString(3);
						buckets.put(cursor.getString(2), bucket);
					}
					ImageItem item = new ImageItem();
					item.imageId = cursor.getString(0);
					item.imagePath = cursor.getString(1);
					bucket.imageList.add(item);
					bucket.count++;
				}
			} finally {
				cursor.close();
			}
		}
		// Set even when the query returns null, so an empty result is kept until a refresh.
		read = true;
	}

	/** The picture in the file, scaled down by halves to about THUMBNAIL_SIZE pixels a side. */
	static Bitmap decodeThumbnail(String path) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// The first pass reads only the size, without allocating pixels.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		int sampleSize = 1;
		// Doubles the sample size while the halved longer side stays at or above THUMBNAIL_SIZE.
		// For a 1600-pixel side, 800, 400 and 200 all pass, then 100 stops, so sampleSize is 8 and
		// the result is 200 pixels.
		while (Math.max(opts.outWidth, opts.outHeight) / (sampleSize * 2) >= THUMBNAIL_SIZE) {
			sampleSize *= 2;
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, opts);
	}
}
