package com.branomex.upifa.supplier.profile;

import com.branomex.upifa.supplier.AppTest;
import com.branomex.upifa.supplier.R;

/** The profile jobs' tests: the ways the app leads to the profile screens. */
abstract class ProfileAppTest extends AppTest {
	/** Signs in as user 201 and opens the profile tab. */
	static ProfileActivity openProfileTab() {
		// User 201's phone number and password on the test server.
		return openTab(signIn("13800000001", "123456"), "PROFILE");
	}

	/** From the profile tab, its user profile row; returns the profile once the provider info shows. */
	static UserProfileActivity openUserProfile() {
		ProfileActivity tab = openProfileTab();
		click(tab, R.id.profile_user_profile);
		UserProfileActivity profile = follow(tab);
		// The store name is filled only when the provider info arrives. Waiting here keeps callers
		// from reading empty rows or tapping rows that have no listeners yet.
		waitFor("the store name", () -> text(profile, R.id.tvStoreName).length() > 0);
		return profile;
	}

	/** From the profile tab, its settings row. */
	static SystemSettingActivity openSettings() {
		ProfileActivity tab = openProfileTab();
		click(tab, R.id.profile_setting);
		return follow(tab);
	}
}
