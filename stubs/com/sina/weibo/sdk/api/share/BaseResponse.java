/* Weibo SDK stand-in (not served), older API: the Weibo app's answer to a request, errCode its
 * code (0 done, 1 cancelled, 2 failed). */
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
}
