/*
 * Second step of an account-opening form. It takes the OpenAccountData passed in under the "data"
 * extra, or starts a blank one, and lets the user fill text fields and three spinners. On Next it
 * checks every field, copies the valid values into that object and forwards it under the same key
 * to OpenAccoutActivity3. Position 0 of each spinner counts as no choice, and the last source
 * entry switches to a free-text field. onItemSelected keeps the otherSourceSelected flag and that
 * field's visibility in step, and validateForm reads the flag.
 */
package com.draleren.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.draleren.app.R;
import com.draleren.app.model.OpenAccountData;
import com.draleren.app.ui.BaseActivity;

public class OpenAccoutActivity2 extends BaseActivity implements
		AdapterView.OnItemSelectedListener {

	/**
	 * Record shared across the form steps; validateForm fills it field by field and onClickNext
	 * passes it on.
	 */
	private OpenAccountData accountData;
	/**
	 * Indexed by the occupation spinner's position, so the array must list entries in the same
	 * order as the spinner, prompt entry included.
	 */
	private String[] occupationNames;
	private String[] accountTypeNames;

	private Spinner accountTypeSpinner;
	private EditText nameEdit;
	private EditText idNumberEdit;
	private Spinner occupationSpinner;
	private EditText addressEdit;
	private EditText postcodeEdit;
	private Spinner sourceSpinner;
	private EditText phoneEdit;
	private TextView titleView;
	private TextView subtitleView;
	private TextView hintView;
	private EditText otherSourceEdit;
	/**
	 * True only while the last source spinner entry is selected; decides whether validateForm
	 * takes the source from otherSourceEdit or from the spinner.
	 */
	private boolean otherSourceSelected;

	/**
	 * A missing extra yields an empty record rather than null, so the setters in validateForm
	 * never hit a null target.
	 */
	private void loadExtras() {
		accountData = (OpenAccountData) getIntent().getSerializableExtra("data");
		if (accountData == null) {
			accountData = new OpenAccountData();
		}
		accountTypeNames = getResources().getStringArray(R.array.open_account_type_array);
		occupationNames = getResources().getStringArray(R.array.open_account_occupation_array);
	}

	private void initViews() {
		accountTypeSpinner = (Spinner) findViewById(R.id.open_account_account_type_spinner);
		accountTypeSpinner.setOnItemSelectedListener(this);
		nameEdit = (EditText) findViewById(R.id.open_account_name_edit);
		idNumberEdit = (EditText) findViewById(R.id.open_account_id_number_edit);
		occupationSpinner = (Spinner) findViewById(R.id.open_account_occupation_spinner);
		occupationSpinner.setOnItemSelectedListener(this);
		addressEdit = (EditText) findViewById(R.id.open_account_address_edit);
		postcodeEdit = (EditText) findViewById(R.id.open_account_post_code_edit);
		sourceSpinner = (Spinner) findViewById(R.id.open_account_source_spinner);
		phoneEdit = (EditText) findViewById(R.id.open_account_phone_edit);
		titleView = (TextView) findViewById(R.id.title_title_text_view);
		subtitleView = (TextView) findViewById(R.id.open_account_subtitle_text_view);
		hintView = (TextView) findViewById(R.id.open_account_hint_text_view);
		otherSourceEdit = (EditText) findViewById(R.id.open_account_other_source_edit);
		// Registered after otherSourceEdit is looked up, because the source branch of
		// onItemSelected changes that field's visibility.
		sourceSpinner.setOnItemSelectedListener(this);
	}

	/**
	 * Checks every field without stopping at the first failure, so all errors show at once. Each
	 * valid value is written to accountData as soon as it is checked, so a failed pass can still
	 * leave some fields updated.
	 */
	private boolean validateForm() {
		boolean isValid = true;

		// Position 0 is the prompt entry; the error can only be shown when the selected view is a
		// TextView, but the form is marked invalid either way.
		if (accountTypeSpinner.getSelectedItemPosition() == 0) {
			View v = accountTypeSpinner.getSelectedView();
			if (v != null && v instanceof TextView) {
				((TextView) v).setError(getString(R.string.open_account_account_type_error));
				isValid = false;
			} else {
				isValid = false;
			}
		} else {
			// Stores the spinner item's own text, unlike occupation, which is looked up in
			// occupationNames.
			accountData.setAccountType(accountTypeSpinner.getSelectedItem().toString());
		}

		String name = nameEdit.getText().toString();
		if (TextUtils.isEmpty(name)) {
			nameEdit.setError(getString(R.string.open_account_name_error));
			isValid = false;
		} else {
			accountData.setName(name);
		}

		String idNumber = idNumberEdit.getText().toString();
		if (TextUtils.isEmpty(idNumber)) {
			idNumberEdit.setError(getString(R.string.open_account_id_number_error));
			isValid = false;
		} else {
			accountData.setIdNumber(idNumber);
		}

		int selectedOccupation = occupationSpinner
				.getSelectedItemPosition();
		if (selectedOccupation == 0) {
			View v = occupationSpinner.getSelectedView();
			if (v != null && v instanceof TextView) {
				((TextView) v)
						.setError(getString(R.string.open_account_occupation_error));
				isValid = false;
			} else {
				isValid = false;
			}
		} else {
		     // For example, position 2 stores occupationNames[2]; the array is read directly at
		     // the spinner's position.
		     accountData.setOccupation(occupationNames[selectedOccupation]);
		}

		String address = addressEdit.getText().toString();
		if (TextUtils.isEmpty(address)) {
			addressEdit.setError(getString(R.string.open_account_address_error));
			isValid = false;
		} else {
			accountData.setAddress(address);
		}

		String postcode = postcodeEdit.getText().toString();
		if (TextUtils.isEmpty(postcode)) {
			postcodeEdit
					.setError(getString(R.string.open_account_post_code_error));
			isValid = false;
		} else {
			accountData.setPostcode(postcode);
		}

		// Three cases: prompt selected (invalid), the free-text entry selected (otherSourceEdit
		// must not be empty), or a normal entry whose text becomes the source.
		if (sourceSpinner.getSelectedItemPosition() == 0) {
			View v = sourceSpinner.getSelectedView();
			if (v != null && v instanceof TextView) {
				((TextView) v)
						.setError(getString(R.string.open_account_source_error));
				isValid = false;
			} else {
				isValid = false;
			}
		} else if (otherSourceSelected) {
			if (TextUtils.isEmpty(otherSourceEdit.getText().toString())) {
				otherSourceEdit
						.setError(getString(R.string.open_account_other_source_error));
				isValid = false;
			} else {
				accountData.setSource(otherSourceEdit.getText().toString());
			}
		} else {
			accountData.setSource(sourceSpinner.getSelectedItem().toString());
		}

		String phoneNumber = phoneEdit.getText().toString();
		if (TextUtils.isEmpty(phoneNumber)) {
			phoneEdit.setError(getString(R.string.open_account_phone_number_error));
			isValid = false;
		} else {
			accountData.setPhone(phoneNumber);
		}

		// False if any single check above failed.
		return isValid;
	}

	@Override
	public void onSetup() {
	}

	/**
	 * The tip is shown before validation, so it appears even when the form is rejected.
	 */
	public void onClickNext(View v) {
		showTip(R.string.tip_registering);
		if (validateForm()) {
			Intent intent = new Intent(OpenAccoutActivity2.this, OpenAccoutActivity3.class);
			intent.putExtra("data", accountData);
			startActivity(intent);
			// Finishing removes this step from the back stack, so Back from the next step does not
			// return here.
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_account2);
		setTitleRes(R.string.title_open_account);
		initViews();
		// Runs after initViews, and both have run before any click handler can call validateForm.
		loadExtras();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The switch uses the spinner's view id, since one listener serves all three spinners.
		switch (parent.getId()) {
		case R.id.open_account_account_type_spinner:
		case R.id.open_account_occupation_spinner:
			if (view != null && view instanceof TextView) {
				TextView tv = (TextView) view;
				// Picking a real entry clears an error that validateForm left on the prompt view;
				// going back to position 0 leaves any error in place.
				if (position != 0) {
					tv.setError(null);
				}
			}
			break;
		case R.id.open_account_source_spinner:
			// The last entry lets the user type a custom source.
			if (position == parent.getCount() - 1) {
				otherSourceEdit.setVisibility(View.VISIBLE);
				otherSourceSelected = true;
			} else {
				// For example, with five entries, position 4 shows the free-text field, position 0
				// only hides it, and positions 1 to 3 also clear the prompt error.
				if (position != 0) {
					if (view != null && view instanceof TextView) {
						((TextView) view).setError(null);
					}
				}
				otherSourceEdit.setVisibility(View.GONE);
				otherSourceSelected = false;
			}
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		// Do nothing.
	}

}
