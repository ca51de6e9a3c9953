package com.draleren.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.draleren.app.IndexActivity;

/**
 * The screen WeChat answers a share to: brings the page's activity back with the answer as its
 * intent, where WeChatModule.registerApp hands it to onResp.
 */
public class WXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(getIntent()).setClass(this, IndexActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
}
