/* QQ open SDK stand-in (not served): builds a share request for the QQ app from the params it is
 * given, starts it from the activity and hands the app's answer to the caller's listener: no
 * answer (back pressed) is a cancel, an answer with a non-zero "errorCode" an error, any other
 * answer a completion with the answer's extras as a JSON object. With no QQ app on the device the
 * listener gets an error saying so. */
package com.tencent.tauth;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final int ERROR_QQ_NOT_INSTALLED = -6;
    private static final int REQUEST_SHARE = 10103;

    private final String mAppId;

    private Tencent(String appId) {
        mAppId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public static Tencent createInstance(String appId, Context context, String authority) {
        return new Tencent(appId);
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, "qq", listener);
    }

    /**
     * Takes an activity result: none is the SDK's, as the answer to a share reaches its listener
     * through the SDK's own result fragment.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, "qzone", listener);
    }

    private void share(final Activity activity, Bundle params, String target, final IUiListener listener) {
        if (!isQQInstalled(activity)) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
            return;
        }
        final Intent request = new Intent(Intent.ACTION_SEND).setPackage(QQ_PACKAGE)
                .putExtras(params).putExtra("appId", mAppId).putExtra("target", target);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ResultFragment fragment = new ResultFragment();
                fragment.listener = listener;
                activity.getFragmentManager().beginTransaction().add(fragment, null).commitNow();
                fragment.startActivityForResult(request, REQUEST_SHARE);
            }
        });
    }

    /** Receives the QQ app's answer to one share and hands it to the share's listener. */
    public static class ResultFragment extends Fragment {
        IUiListener listener;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commit();
            if (listener == null) {
                return;
            }
            if (resultCode != Activity.RESULT_OK || data == null) {
                listener.onCancel();
            } else if (data.getIntExtra("errorCode", 0) != 0) {
                listener.onError(new UiError(data.getIntExtra("errorCode", 0),
                        data.getStringExtra("errorMessage"), data.getStringExtra("errorDetail")));
            } else {
                JSONObject response = new JSONObject();
                Bundle extras = data.getExtras();
                try {
                    for (String key : extras == null ? new Bundle().keySet() : extras.keySet()) {
                        response.put(key, JSONObject.wrap(extras.get(key)));
                    }
                } catch (JSONException e) {
                    listener.onError(new UiError(-4, e.getMessage(), null));
                    return;
                }
                listener.onComplete(response);
            }
        }
    }
}
