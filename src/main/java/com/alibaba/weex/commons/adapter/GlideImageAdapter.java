/*
 * Loads images into ImageView widgets with Glide for the Weex image loader interface. setImage
 * normalises the URL into the path field, then either decodes an inline base64 data URI into bytes
 * or hands the string to Glide as a location. The quality and strategy arguments are ignored, and
 * any exception is logged rather than thrown.
 */
package com.alibaba.weex.commons.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

public class GlideImageAdapter implements IWXImgLoaderAdapter {
    /**
     * Holds only the last URL processed; each setImage call overwrites it before use.
     */
    private String path;

    @Override
    public void setImage(final String url, final ImageView view, WXImageQuality quality, WXImageStrategy strategy, Context context) {
        try {
            if (TextUtils.isEmpty(url) || context == null) {
                return;
            }
            if (url.startsWith("/storage")) {
                this.path = "file://" + url;
            } else {
                this.path = url;
            }
            if (isBase64Img(path)) {
                // Keeps the text after the first comma, which is the base64 payload; the prefix
                // matched in isBase64Img guarantees that a comma exists.
                path = path.split(",")[1];
                byte[] bytes = Base64.decode(path, Base64.DEFAULT);
                Glide.with(context)
                        .load(bytes)
                        .centerCrop()
                        .crossFade()
                        .into(view);
            } else {
                Glide.with(context)
                        .load(path)
                        .asBitmap()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(view);
            }
        } catch (Exception e) {
            Log.e("Native", "Glide Image Exception:" + e.getMessage());
        }
    }

    private boolean isBase64Img(String src) {
        if (TextUtils.isEmpty(src)) {
            return false;
        }
        if (src.startsWith("data:image/png;base64,")) {
            return true;
        } else if (src.startsWith("data:image/*;base64,")) {
            // image/*
            return true;
        } else if (src.startsWith("data:image/jpg;base64,")) {
            // image/jpg
            return true;
        }
        return false;
    }
}
