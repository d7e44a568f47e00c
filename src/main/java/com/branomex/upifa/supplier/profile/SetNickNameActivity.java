package com.branomex.upifa.supplier.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.branomex.upifa.supplier.BaseActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.User;
import com.branomex.util.SysUtil;

/**
 * Edits the contact name of the current user; NickNameSubmitListener saves it.
 */
public class SetNickNameActivity extends BaseActivity {
	EditText nickEdit;
	TextView countText;
	int minLength = 2, maxLength = 10;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_nickname);

		getTitleManager().getTvSubject().setText("联系人");
		getTitleManager().getTvRight().setVisibility(View.VISIBLE);
		getTitleManager().getTvRight().setText("保存");
		getTitleManager().getTvRight().setOnClickListener(new NickNameSubmitListener(this));

		nickEdit = (EditText) findViewById(R.id.set_nickname_edit);
		countText = (TextView) findViewById(R.id.set_nickname_count);

		nickEdit.addTextChangedListener(new NickNameTextWatcher(this));
		nickEdit.setText(User.getCurrentUser().contact);
		nickEdit.setSelection(nickEdit.getText().length());
	}

	@Override
	public void onPause() {
		super.onPause();
		if (this.isFinishing()) {
			SysUtil.hideSoftInput(nickEdit);
		}
	}
}
