/* Weibo SDK stand-in (not served): the local video of a post. */
package com.sina.weibo.sdk.api;

import android.net.Uri;

public class VideoSourceObject {
    public Uri videoPath;
}
