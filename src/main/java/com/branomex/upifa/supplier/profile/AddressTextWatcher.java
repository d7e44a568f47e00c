/*
 * Updates SetAddressActivity's counter label after each edit to the address field. It shows how
 * far the text is over the maximum, a below-minimum notice, or how many characters remain.
 */
package com.branomex.upifa.supplier.profile;

import android.text.Editable;
import android.text.TextWatcher;

import com.branomex.upifa.supplier.R;

final class AddressTextWatcher implements TextWatcher {
	
	AddressTextWatcher(SetAddressActivity that) {
		activity = that;
	}
	final SetAddressActivity activity;

	/**
	 * Length is measured untrimmed here, unlike on submit. Example with maxLength 30: 33
	 * characters put 3 into the exceed string, and 25 characters put 5 into the count string.
	 */
	public final void afterTextChanged(Editable s) {
        if (s.toString().length() > activity.maxLength) {
        	activity.countText.setText(String.format(activity.getString(R.string.member_txt_exceed), (s.toString().length() - activity.maxLength)));
        } else if (s.toString().length() < activity.minLength) {
        	activity.countText.setText("不能少于" + activity.minLength + "个字");
        } else {
        	activity.countText.setText(String.format(activity.getString(R.string.member_txt_count), (activity.maxLength - s.toString().length())));
        }
	}
	/**
	 * These two callbacks are required by TextWatcher and do nothing.
	 */
	public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		
	}
	public final void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		
	}
}
