package com.branomex.upifa.supplier.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branomex.upifa.supplier.BaseActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.ui.widget.DialogCommon;

/**
 * Profile tab of NavActivity: opens the user profile, calls the service number and opens the
 * system settings.
 */
public class ProfileActivity extends BaseActivity implements View.OnClickListener {
	View userProfileLayout, servicePhoneLayout, settingLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile);

		getTitleManager().getIvLeft().setVisibility(View.GONE);
		getTitleManager().getTvSubject().setText(R.string.tab_title_profile);

		userProfileLayout = findViewById(R.id.profile_user_profile);
		servicePhoneLayout = findViewById(R.id.profile_service_phone);
		settingLayout = findViewById(R.id.profile_setting);

		userProfileLayout.setOnClickListener(new OpenUserProfileListener(this));
		servicePhoneLayout.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == servicePhoneLayout) {
			// 弹出确认框
			DialogCommon dialog = new DialogCommon(context, getString(R.string.phone_number));
			dialog.show();
			dialog.getConfirmButton().setText("呼叫");
			dialog.getConfirmButton().setOnClickListener(new CallPhoneClickListener(this, dialog));
		} else if (v == settingLayout) {
			Intent intent = new Intent(context, SystemSettingActivity.class);
			startActivity(intent);
		}
	}
}
