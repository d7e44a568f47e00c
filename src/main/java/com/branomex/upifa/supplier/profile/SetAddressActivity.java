package com.branomex.upifa.supplier.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.branomex.upifa.supplier.BaseActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.util.SysUtil;

/**
 * Edits the store address passed in the "StoreAddress" extra; AddressSubmitListener saves it and
 * the new address goes back as the result.
 */
public class SetAddressActivity extends BaseActivity {
	EditText addressEdit;
	TextView countText;
	int minLength = 5, maxLength = 50;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_address);

		getTitleManager().getTvSubject().setText("店铺地址");
		getTitleManager().getTvRight().setVisibility(View.VISIBLE);
		getTitleManager().getTvRight().setText("保存");
		getTitleManager().getTvRight().setOnClickListener(new AddressSubmitListener(this));

		addressEdit = (EditText) findViewById(R.id.set_address_edit);
		countText = (TextView) findViewById(R.id.set_address_count);

		addressEdit.addTextChangedListener(new AddressTextWatcher(this));
		addressEdit.setText(getIntent().getStringExtra("StoreAddress"));
		addressEdit.setSelection(addressEdit.getText().length());
	}

	@Override
	public void onPause() {
		super.onPause();
		if (this.isFinishing()) {
			SysUtil.hideSoftInput(addressEdit);
		}
	}
}
