package com.draleren.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.draleren.app.AppConfig;
import com.draleren.app.R;
import com.draleren.app.bean.PersonalInfoBean;

/**
 * The account tab: the signed-in user's member ID, name, phone and e-mail, or a note that no one
 * is signed in.
 */
public class AccountFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_user_info, container, false);
		TextView info = (TextView) view.findViewById(R.id.tv_info);
		PersonalInfoBean person = AppConfig.currentUser == null ? null : AppConfig.currentUser.getPersonalInfo();
		if (person == null) {
			info.setText(R.string.account_signed_out);
		} else {
			info.setText(getString(R.string.account_info, person.getMemberID(), person.getName(),
					person.getPhoneNO(), person.getEmail()));
		}
		return view;
	}
}
