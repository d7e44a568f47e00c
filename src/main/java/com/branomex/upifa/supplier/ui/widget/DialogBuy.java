/*
 * Number-entry dialog. onCreate shows the keyboard, fills the field with the optional initial
 * number selected for replacement, and wires a text watcher, an IME listener and a close listener,
 * each given this dialog. Callers read the value through getNumber() and attach their confirm
 * action through getConfirmButton(), which returns null until onCreate has run.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.branomex.ui.widget.CustomEditText;
import com.branomex.upifa.supplier.R;

public class DialogBuy extends Dialog {

	private CustomEditText numberEdit;
	private TextView confirmButton;
	private TextView cancelButton;
	private String initialNumber;

	/**
	 * Parsed from the initial number in onCreate; it stays 0 when no number is given.
	 */
	double numberValue;// 当前值

	public DialogBuy(Context context, int theme) {
		super(context, theme);
	}

	public DialogBuy(Context context) {
		super(context, R.style.DialogCustomTheme);
	}

	public DialogBuy(Context context, String number) {
		super(context, R.style.DialogCustomTheme);
		this.initialNumber = number;
	}

	@Override
	public void dismiss() {
		InputMethodManager imm = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// numberEdit is set in onCreate, so dismissing a dialog that was never created throws
		// here.
		imm.hideSoftInputFromWindow(numberEdit.getWindowToken(), 0);
		super.dismiss();
	}

	public TextView getConfirmButton() {
		return confirmButton;
	}

	public String getNumber() {
		return numberEdit.getText().toString().trim();
	}

	public EditText getNumberView() {
		return numberEdit;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.dialog_good_buy);

		numberEdit = (CustomEditText) findViewById(R.id.good_buy_number_edit);
		if (initialNumber != null) {
			// A non-numeric initial number throws NumberFormatException here, before the field is
			// filled.
			numberValue = Double.parseDouble(initialNumber);
			numberEdit.setText(initialNumber);
		}
		numberEdit.selectAll();
		numberEdit.setKeyImeChangeListener(new ImeDismissListener(this));
		numberEdit.addTextChangedListener(new BuyPriceWatcher(this));
		confirmButton = (TextView) findViewById(R.id.good_buy_confirm);
		cancelButton = (TextView) findViewById(R.id.good_buy_close);
		cancelButton.setOnClickListener(new BuyDismissClickListener(this));
	}
}
