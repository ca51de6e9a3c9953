/*
 * Fills the shared user-info layout with the signed-in user's bank name, branch, account number
 * and holder, or with a no-bank note.
 */
package com.draleren.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.draleren.app.AppConfig;
import com.draleren.app.R;
import com.draleren.app.bean.BankInfoBean;

/**
 * The funds tab: the bank account the signed-in user's funds go to and come from.
 */
public class FundsFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_user_info, container, false);
		TextView info = (TextView) view.findViewById(R.id.tv_info);
		// A missing user and a missing bank record both end as null here, so both show the same
		// no-bank text.
		BankInfoBean bank = AppConfig.currentUser == null ? null : AppConfig.currentUser.getBankInfo();
		if (bank == null) {
			info.setText(R.string.funds_no_bank);
		} else {
			info.setText(getString(R.string.funds_info, bank.getBankName(), bank.getBankBranchName(),
					bank.getBankNO(), bank.getBankHolder()));
		}
		return view;
	}
}
