/*
 * Updates SetNickNameActivity's counter label after each edit. It shows how far the text is over
 * the maximum, a below-minimum notice, or the characters remaining.
 */
package com.branomex.upifa.supplier.profile;

import android.text.Editable;
import android.text.TextWatcher;

import com.branomex.upifa.supplier.R;

final class NickNameTextWatcher implements TextWatcher {
	
	NickNameTextWatcher(SetNickNameActivity that) {
		activity = that;
	}
	final SetNickNameActivity activity;

	/**
	 * The untrimmed length is compared against the bounds. Example with minLength 2 and maxLength
	 * 10: 1 character gives the minimum notice, 12 characters put 2 into the exceed string, and 7
	 * characters put 3 into the count string.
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
	 * Required by TextWatcher and left empty.
	 */
	public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		
	}
	public final void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		
	}
}
