/* Weibo SDK stand-in (not served): what one share posts. */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public MultiImageObject multiImageObject;
    public VideoSourceObject videoSourceObject;
    public WebpageObject mediaObject;
}
