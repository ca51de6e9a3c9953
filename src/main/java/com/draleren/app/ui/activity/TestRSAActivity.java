/*
 * RSA test screen that reuses the login layout. Its two text fields show the session's public and
 * private key strings, and its two buttons get new labels. Keys parsed from those same session
 * strings are kept in package-visible fields next to sampleData and decryptUrl. The first button's
 * handler is empty. The second starts an EncryptTask that receives this activity.
 */
package com.draleren.app.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.draleren.app.AppConfig;
import com.draleren.app.R;
import com.draleren.app.ui.BaseActivity;
import com.draleren.app.util.DataEncryptor;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * RSA加解密测试页面
 * 
 * @Description
 */
public class TestRSAActivity extends BaseActivity {
    private EditText publicKeyText;
    private EditText privateKeyText;
    private Button   getKeyButton;
    private Button   encryptButton;

    String           sampleData = "D4qmHlglloKuSPchQChGRgq3396omPQGMQ+N65P5RCXkh5c3KRma2m/BCAXvVpmLdTgxQG3XLNIhTx6AV0hx5NAuE7UGc/c4VBo+G2NfD/Lk+tvGoVJ3kLGT8zRgaqv0zeA38YBSZyzlQ4NAdqrbG3ngAvxiNulT3TRP7ik211oalBo224mXZjIK8C0m2nUQZhA/Eb/9TGEStFxOank4mJoYmfFG5AD4BZHDdJvxOsJ5NuH93BbjjqaRFVsKb2u6wz+4QcgjYGlnuaQra4RashgQ9XwySeMGrjQWijonZyLF3GD8umHhlaIXS8W9bHzhMX5QaF0DNOH8X8Ldgwkurx7ig8hiHFfE44J2JpBxLrLUx4JStmRhvj16yCLckRPwxu1tE0iobC9tKiipbDG2/8u1aI4lt/eWQafDdkvw45i64WJr7n9o9+zzwjNCrtY5Mt7qAAEwhIOTZKW+tA9NF8Dpy7raNyPoeVlX7TrJMcu6ZtUTS9qUVkQvRqwH8x9DX3cn2ct7MPg8jLoFAB6Z0geE653+MiuUzRUuZ8w9P2rPFOj7g7v1cfEMO/c3LeVjam4KSKaKMLIaz3O3nDLWHI8/OGo2YjNq6jDqIsIs0cdmTwarw3O9qQdGNHdBoszwFsUYaBdT0cuPYqG3mjmdIypKZdqs0+xTbtMHgD9ZQ7g=";
    PublicKey        publicKey;
    PrivateKey       privateKey;
    String           decryptUrl = "http://devhost.example:1234/mobile/GetChannelRSADecrypt.ashx";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitleRes(R.string.txt_user_center_title);

        initViews();
        // Keys are parsed after initViews, from the same session strings the fields display.
        // Editing the text fields later does not change these keys.
        publicKey = DataEncryptor.parsePublicKey(AppConfig.session.getPubkey());
        privateKey = DataEncryptor.parsePrivateKey(AppConfig.session.getPrvKey());
    }

    private void initViews() {
        // Login-screen ids are reused with other roles here: et_tradingNO holds the public key and
        // sp_product_type holds the private key.
        publicKeyText = (EditText)findViewById(R.id.et_tradingNO);
        privateKeyText = (EditText)findViewById(R.id.sp_product_type);
        getKeyButton = (Button)findViewById(R.id.btn_login);
        getKeyButton.setText("获取RSA公钥");
        encryptButton = (Button)findViewById(R.id.btn_signin);
        encryptButton.setText("发送加密");

        publicKeyText.setText(AppConfig.session.getPubkey());
        privateKeyText.setText(AppConfig.session.getPrvKey());

        // Plain text input and five lines let the long private-key string show across several
        // lines.
        privateKeyText.setInputType(InputType.TYPE_CLASS_TEXT);
        privateKeyText.setLines(5);
    }

    @Override
    public void onLayoutReady() {

    }

    /**
     * Empty, so the first button does nothing.
     */
    public void onClickLogin(View v) {

    }

    public void onClickSignin(View v) {
        // A new task is built on each press because an AsyncTask instance can be executed only
        // once.
        new EncryptTask(this).execute();
    }
}
