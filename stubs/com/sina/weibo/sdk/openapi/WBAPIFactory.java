/* Weibo SDK stand-in (not served): shareMessage builds a request for the Weibo app from the
 * message and starts it from the activity for a result; with no Weibo app on the device it shows
 * so and starts nothing. doResultIntent reads the app's answer ("code" 0 done, 1 cancelled, other
 * codes an error with "message") and ignores results that are not the app's answer. It has no web
 * share, so a share goes through the app whatever clientOnly says. */
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

public class WBAPIFactory {
    public static final String WEIBO_PACKAGE = "com.sina.weibo";

    public static IWBAPI createWBAPI(Context context) {
        return new WeiboApi(context);
    }

    private static class WeiboApi implements IWBAPI {
        private static final int REQUEST_SHARE = 10001;
        private final Context mContext;
        private AuthInfo mAuthInfo;
        private boolean mLoggerEnabled = true;

        WeiboApi(Context context) {
            mContext = context;
        }

        /**
         * Only stores authInfo for the extras of later share requests, and the context argument is
         * not used (the context given to createWBAPI is used instead); the Weibo SDK's registerApp
         * also uses the context to set the SDK up.
         */
        @Override
        public void registerApp(Context context, AuthInfo authInfo) {
            mAuthInfo = authInfo;
        }

        @Override
        public void setLoggerEnable(boolean enable) {
            mLoggerEnabled = enable;
        }

        @Override
        public boolean isWBAppInstalled() {
            try {
                mContext.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
            final Activity activity = (Activity) mContext;
            if (!isWBAppInstalled()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "Weibo is not installed", Toast.LENGTH_SHORT).show();
                    }
                });
                return;
            }
            Intent request = new Intent(Intent.ACTION_SEND).setPackage(WEIBO_PACKAGE)
                    .putExtra("appKey", mAuthInfo.appKey).putExtra("redirectUrl", mAuthInfo.redirectUrl)
                    .putExtra("scope", mAuthInfo.scope);
            if (message.textObject != null) {
                request.putExtra("text", message.textObject.text);
            }
            if (message.imageObject != null) {
                request.putExtra("imageData", message.imageObject.imageData);
            }
            if (message.multiImageObject != null) {
                request.putParcelableArrayListExtra("imageList", message.multiImageObject.imageList);
            }
            if (message.videoSourceObject != null) {
                request.putExtra("videoPath", message.videoSourceObject.videoPath);
            }
            if (message.mediaObject != null) {
                request.putExtra("identify", message.mediaObject.identify)
                        .putExtra("title", message.mediaObject.title)
                        .putExtra("description", message.mediaObject.description)
                        .putExtra("thumbData", message.mediaObject.thumbData)
                        .putExtra("actionUrl", message.mediaObject.actionUrl);
            }
            if (mLoggerEnabled) {
                Log.d("WBAPI", "share " + request.getExtras());
            }
            activity.startActivityForResult(request, REQUEST_SHARE);
        }

        @Override
        public void doResultIntent(Intent data, WbShareCallback callback) {
            if (data == null || !data.hasExtra("code")) {
                return;
            }
            int code = data.getIntExtra("code", 0);
            if (code == 0) {
                callback.onComplete();
            } else if (code == 1) {
                callback.onCancel();
            } else {
                callback.onError(new UiError(code, data.getStringExtra("message")));
            }
        }
    }
}
