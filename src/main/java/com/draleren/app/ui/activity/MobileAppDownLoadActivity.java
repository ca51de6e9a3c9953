/*
 * Shows a pager for the mobile-app download screen and, when AppConfig.downloadEnabled is set,
 * requests the download URLs. PagerHelper builds the ViewPager. requestDownloadUrl then shows a
 * waiting dialog, serializes the session id and language with DownloadRequestSerializer, posts
 * them as the data form field and hands the response to DownloadCallback with this activity.
 * onDestroy dismisses the dialog and drops the pager references.
 */
package com.draleren.app.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;

import com.draleren.app.AppConfig;
import com.draleren.app.R;
import com.draleren.app.bean.AppDownloadUrlDataBean;
import com.draleren.app.request.DownloadRequestSerializer;
import com.draleren.app.ui.BaseActivity;
import com.draleren.app.ui.helper.PagerHelper;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

/**
 * 手机APP下载
 */

public class MobileAppDownLoadActivity extends BaseActivity {
    PagerHelper pagerHelper;
    private ViewPager viewPager;
    ProgressDialog progressDialog;
    private final OkHttpClient httpClient = new OkHttpClient();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pagerHelper = new PagerHelper(this, null);

        viewPager = pagerHelper.createViewPager(R.string.right_notice_title5);

        requestDownloadUrl();
    }

    private void requestDownloadUrl() {
        String url;

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.waitting));
        // The dialog is created on every call, before the downloadEnabled check, so progressDialog
        // is non-null by the time onDestroy dismisses it.
        progressDialog.show();

        if (AppConfig.downloadEnabled) {
            AppDownloadUrlDataBean dataBean = buildDownloadRequest();
            String dataJson = DownloadRequestSerializer.getInstance().serialize(dataBean);
            url = "https://api.example/mobile" + getString(R.string.url_downloadurl);

            // Unlike the calendar request, this payload is plain serialized JSON with no
            // encryption, so it goes over HTTPS.
            RequestBody formBody = new FormEncodingBuilder().add("data", dataJson).build();

            Request request = new Request.Builder()
                    .url(url)
                    .post(formBody)
                    .build();

            httpClient.newCall(request).enqueue(new DownloadCallback(this));
        }
    }

    /**
     * The request carries only the session id and the language.
     */
    private AppDownloadUrlDataBean buildDownloadRequest() {
        AppDownloadUrlDataBean data = new AppDownloadUrlDataBean();
        data.setAppSessionId(AppConfig.session.getAppSessionId());
        data.setLanguage(AppConfig.language);

        return data;
    }

    @Override
    public void initData() {
        // nothing
    }

    @Override
    protected void onDestroy() {

        // Dismissing here keeps the dialog from outliving the activity's window.
        progressDialog.dismiss();
        viewPager = null;
        pagerHelper = null;
        super.onDestroy();
    }

}
