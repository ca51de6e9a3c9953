/*
 * Login form with an account-number field and a product-type field. Creating the screen resets
 * AppConfig.accountType and productType to -1. onClickLogin checks the two fields in order, marks
 * the first empty one with an error and stops; only when both are filled does it start LoginTask
 * with the login URL, the account and the product type. Focusing a field clears its error.
 * onClickSignin opens OpenAccoutActivity1 and finishes this screen.
 */
package com.draleren.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.draleren.app.AppConfig;
import com.draleren.app.R;
import com.draleren.app.ui.BaseActivity;

public class LoginActivity extends BaseActivity implements View.OnFocusChangeListener {
    private EditText accountInput;
    private EditText productTypeInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setHeaderTitle(R.string.txt_user_center_title);

        AppConfig.accountType = -1;
        AppConfig.productType = -1;

        initViews();
    }

    private void initViews() {
        accountInput = (EditText) findViewById(R.id.et_tradingNO);
        productTypeInput = (EditText) findViewById(R.id.sp_product_type);
        accountInput.setOnFocusChangeListener(this);
        productTypeInput.setOnFocusChangeListener(this);
    }

    @Override
    public void initData() {
        // nothing
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Acts only when a field gains focus; losing focus leaves any error in place. The cast
        // holds because only the two EditText inputs register this listener.
        if (hasFocus) {
            EditText edittext = (EditText) v;
            edittext.setError(null);
        }
    }

    public void onClickLogin(View v) {
        // The path is recorded on every tap, before the checks, so failed attempts are recorded
        // too.
        recordPath(R.string.path_login_success);
        String accountNO = accountInput.getText().toString();

        if (TextUtils.isEmpty(accountNO)) {
            accountInput.setError(getResources().getString(
                    R.string.user_center_text7));
            return;
        }

        String userProductType = productTypeInput.getText().toString();

        if (TextUtils.isEmpty(userProductType)) {
            productTypeInput.setError(getResources().getString(
                    R.string.user_center_text8));
            return;
        }

        new LoginTask(this).execute(getString(R.string.url_login), accountNO, userProductType);
    }

    public void onClickSignin(View v) {
        recordPath(R.string.path_login_openture);
        startActivity(new Intent(this, OpenAccoutActivity1.class));
        finish();
    }
}
