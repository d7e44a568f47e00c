package com.branomex.upifa.supplier.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.branomex.upifa.supplier.BaseActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.util.SysUtil;

/**
 * Edits the store name passed in the "StoreName" extra; StoreNameSubmitListener saves it and the
 * new name goes back as the result.
 */
public class SetStoreActivity extends BaseActivity {
	EditText storeEdit;
	TextView countText;
	int minLength = 2, maxLength = 20;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_store);

		getTitleManager().getTvSubject().setText("店铺名称");
		getTitleManager().getTvRight().setVisibility(View.VISIBLE);
		getTitleManager().getTvRight().setText("保存");
		getTitleManager().getTvRight().setOnClickListener(new StoreNameSubmitListener(this));

		storeEdit = (EditText) findViewById(R.id.set_store_edit);
		countText = (TextView) findViewById(R.id.set_store_count);

		storeEdit.addTextChangedListener(new StoreNameTextWatcher(this));
		storeEdit.setText(getIntent().getStringExtra("StoreName"));
		storeEdit.setSelection(storeEdit.getText().length());
	}

	@Override
	public void onPause() {
		super.onPause();
		if (this.isFinishing()) {
			SysUtil.hideSoftInput(storeEdit);
		}
	}
}
