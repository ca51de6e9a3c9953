/*
 * Collects a contact and a feedback text. onCreate binds the two inputs, and onClickSubmit starts
 * SubmitFeedbackTask only when both fields are non-empty.
 */
package com.draleren.app.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.draleren.app.R;
import com.draleren.app.ui.BaseActivity;

@SuppressLint("SetJavaScriptEnabled")
public class SettingFeedbackActivity extends BaseActivity {
	
	EditText contactInput, contentInput;
	
	private void initViews() {
		contactInput = (EditText) findViewById(R.id.et_contact);
		contentInput = (EditText) findViewById(R.id.et_content);
	}// end of initViews
	
	/**
	 * Both fields are checked without returning early, so an empty contact and an empty message
	 * both show their errors at once.
	 */
	private boolean validateInput() {
		boolean valid = true;
		if(TextUtils.isEmpty(contactInput.getText())) {
			valid = false;
			contactInput.setError(this.getString(R.string.setting_feedback_text5));
		}
		
		if(TextUtils.isEmpty(contentInput.getText())) {
			valid = false;
			contentInput.setError(this.getString(R.string.setting_feedback_text6));
		}
		
		return valid;
	}// end of validateInput

	@Override
	public void setupContent() {
		
	}
	
	public void onClickSubmit(View v) {
		if(validateInput()) {
			new SubmitFeedbackTask(this).execute();
		}
	}// end of onClickSubmit

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);  
        
        setContentView(R.layout.activity_setting_feedback);
        
        setSubTitle(R.string.setting_text8);
        
        initViews();
	}// end of onCreate
}// end of class SettingFeedbackActivity
