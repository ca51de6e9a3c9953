/* Weex SDK stand-in (not served): loads the image of an <image> component into its view. */
package com.taobao.weex.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

public interface IWXImgLoaderAdapter {
    void setImage(String url, ImageView view, WXImageQuality quality, WXImageStrategy strategy, Context context);
}
