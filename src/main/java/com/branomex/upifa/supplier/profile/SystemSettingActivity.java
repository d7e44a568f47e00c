package com.branomex.upifa.supplier.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branomex.upifa.supplier.BaseActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.auth.ModifyPwdActivity;
import com.branomex.upifa.supplier.util.UpgradeUtil;

/**
 * Settings: clear the image cache, change the password, check for a new version, about us.
 */
public class SystemSettingActivity extends BaseActivity implements View.OnClickListener {
	Context settingContext;
	View clearCacheLayout, modifyPwdLayout, checkVersionLayout, aboutUsLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_system_setting);
		settingContext = this;

		getTitleManager().getTvSubject().setText("设置");

		clearCacheLayout = findViewById(R.id.setting_clear_cache);
		modifyPwdLayout = findViewById(R.id.setting_modify_pwd);
		checkVersionLayout = findViewById(R.id.setting_check_version);
		aboutUsLayout = findViewById(R.id.setting_about_us);

		clearCacheLayout.setOnClickListener(new CacheClearClickListener(this));
		modifyPwdLayout.setOnClickListener(this);
		checkVersionLayout.setOnClickListener(this);
		aboutUsLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == modifyPwdLayout) {
			startActivity(new Intent(settingContext, ModifyPwdActivity.class));
		} else if (v == checkVersionLayout) {
			// A manual check, so "already the latest version" is shown when there is no update.
			UpgradeUtil.checkVersion(settingContext, false);
		} else if (v == aboutUsLayout) {
			startActivity(new Intent(settingContext, AboutUSActivity.class));
		}
	}
}
