package com.branomex.upifa.supplier.profile;

import android.app.Activity;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import com.branomex.upifa.supplier.AppTest;
import com.branomex.upifa.supplier.R;

/** The profile jobs' tests: the ways the app leads to the profile screens. */
abstract class ProfileAppTest extends AppTest {
	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Waits until the latest toast reads so. */
	static void toast(String text) {
		waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Signs in as user 201 and opens the profile tab. */
	static ProfileActivity openProfileTab() {
		return openTab(signIn("13800000001", "123456"), "PROFILE");
	}

	/** From the profile tab, its user profile row; returns the profile once the provider info shows. */
	static UserProfileActivity openUserProfile() {
		ProfileActivity tab = openProfileTab();
		click(tab, R.id.profile_user_profile);
		UserProfileActivity profile = follow(tab);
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
