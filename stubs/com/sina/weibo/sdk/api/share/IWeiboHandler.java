/* Weibo SDK stand-in (not served), older API: what takes the Weibo app's answers. */
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    interface Response {
        void onResponse(BaseResponse baseResp);
    }
}
