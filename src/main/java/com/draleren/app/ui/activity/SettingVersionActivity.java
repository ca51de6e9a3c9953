/*
 * Shows the running build's version name and offers a manual update check. Each press of the check
 * button builds a new UpdateChecker and shows a toast only when that checker reports no update.
 */
package com.draleren.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.draleren.app.R;
import com.draleren.app.ui.BaseActivity;
import com.draleren.app.utils.AppUtils;
import com.draleren.app.util.UpdateChecker;

/**
 * 
 * 
 * @Description 关于我们
 */
public class SettingVersionActivity extends BaseActivity {

    private TextView  versionText;
    private UpdateChecker  updateChecker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_version);
        setTitleResWithBack(R.string.setting_text7);

        // The label is filled once, at creation, from AppUtils.getVersionName(). Nothing in this
        // class refreshes it after a check.
        versionText = (TextView)findViewById(R.id.tv_version);
        versionText.setText(AppUtils.getVersionName());
    }

    @Override
    public void onLayoutReady() {
    
    }
        
    /**
     * The public void method with a single View parameter matches what a layout's onClick
     * attribute needs.
     */
    public void onClickCheck(View view) {
        updateChecker = new UpdateChecker(this);
        // When hasUpdate() returns true, this method shows nothing itself.
        if (!updateChecker.hasUpdate()) {
            Toast.makeText(this, R.string.txt_lastest_version, Toast.LENGTH_SHORT).show();
        }
    }
    
}
