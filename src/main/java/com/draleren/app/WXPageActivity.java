package com.draleren.app;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.draleren.app.receiver.BackgroundReceiver;

import java.util.HashMap;

import org.apache.weex.commons.AbstractWeexActivity;

/**
 * A Weex page screen: renders the page whose URL is the intent's data, and tells the page through
 * the global events "viewPause" and "viewResume" when the app leaves or comes back to the
 * foreground (WXBaseApplication's local broadcast, through BackgroundReceiver).
 */
public class WXPageActivity extends AbstractWeexActivity {
    private final BackgroundReceiver backgroundReceiver = new BackgroundReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        setContainer(container);
        backgroundReceiver.context = this;
        LocalBroadcastManager.getInstance(this).registerReceiver(backgroundReceiver,
                new IntentFilter(getPackageName() + ".BACKGROUND"));
        if (getIntent().getData() != null) {
            renderPageByURL(getIntent().getData().toString());
        }
    }

    public void sendViewPause() {
        mInstance.fireGlobalEventCallback("viewPause", new HashMap<String, Object>());
    }

    public void sendViewResume() {
        mInstance.fireGlobalEventCallback("viewResume", new HashMap<String, Object>());
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(backgroundReceiver);
        super.onDestroy();
    }
}
