/*
 * Personal-centre screen built on a FragmentTabHost with tabs for AccountFragment, FundsFragment
 * and RecordsFragment. Each tab's indicator shows an icon and a title from the tabs_uc array.
 * Creation resets AppConfig's tab and sub-tab indexes to -1. Logout clears AppConfig.currentUser,
 * records the logout path, opens LoginActivity and finishes this screen.
 */
package com.draleren.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.draleren.app.AppConfig;
import com.draleren.app.R;
import com.draleren.app.ui.BaseActivity;
import com.draleren.app.ui.fragment.AccountFragment;
import com.draleren.app.ui.fragment.FundsFragment;
import com.draleren.app.ui.fragment.RecordsFragment;

/**
 * 
 * 
 * @Description 个人中心
 */
public class UserCenterActivity extends BaseActivity {
    /**
     * tabTitles, tabClasses and tabIcons are parallel arrays indexed by tab position. tabs_uc must
     * hold at least three entries, or initTabs throws ArrayIndexOutOfBoundsException.
     */
    private String[]            tabTitles;
    private Class[]             tabClasses   = { AccountFragment.class,
                                 FundsFragment.class, RecordsFragment.class };
    private int[]               tabIcons     = { R.drawable.tab_btn26, R.drawable.tab_btn27,
            R.drawable.tab_btn28                };
    private LayoutInflater      inflater;
    private FragmentTabHost     tabHost;

    private String              logoutTag            = "logout";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        setTitleRes(R.string.txt_user_center_title);

        AppConfig.tabIndex = -1;
        AppConfig.subTabIndex = -1;
        tabTitles = getResources().getStringArray(R.array.tabs_uc);
        initTabs();

    }

    private void initTabs() {
        inflater = LayoutInflater.from(this);
        tabHost = (FragmentTabHost)findViewById(android.R.id.tabhost);
        // setup must run before any addTab. realtabcontent is the container in which the selected
        // tab's fragment is shown.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        for (int i = 0, size = tabClasses.length; i < size; i++) {
            // The title string is used both as the tab's tag and as its visible label.
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitles[i]).setIndicator(createTabView(i));
            tabHost.addTab(tabSpec, tabClasses[i], null);
        }
    }

    private View createTabView(int idx) {
        // Inflated with no parent; the tab host attaches the view when the spec carrying it is
        // added.
        View view = inflater.inflate(R.layout.tab_item_view, null);
        ImageView imageView = (ImageView)view.findViewById(R.id.imageview);
        imageView.setImageResource(tabIcons[idx]);

        TextView textView = (TextView)view.findViewById(R.id.textview);
        textView.setText(tabTitles[idx]);

        return view;
    }

    @Override
    public void onLayoutReady() {

    }

    /**
     * 登出
     */
    public void onClickLogout(View v) {
        // 取消用户名登录
        AppConfig.currentUser = null;
        // The path is recorded after the user is cleared. finish() removes this screen, so Back
        // from the login screen does not return here.
        trackPath(R.string.path_member_logout);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

}
