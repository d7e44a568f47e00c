/*
 * Drives the profile screens end to end against the test server: each test signs in through the
 * ProfileAppTest helpers, taps rows, types into the edit screens and checks three things. These
 * are the toasts and counters shown, the supplier record the server then holds, and the text the
 * profile shows afterwards. Several tests also clear the current user and read it again, so a
 * value passes only if it was stored as well as shown.
 */
package com.branomex.upifa.supplier.profile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.User;
import com.branomex.upifa.supplier.ui.widget.DialogCommon;

/** The profile tab, the user profile (SQLite users) and its nickname, store name and address screens. */
public class ProfileTest extends ProfileAppTest {
	@Test
	public void profileTab() {
		ProfileActivity tab = openProfileTab();
		screenshot(tab, "profile-tab");

		click(tab, R.id.profile_service_phone);
		DialogCommon dialog = (DialogCommon) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Only the dialog's confirm button leads to the dialer, so the dial intent is checked
		// after that tap.
		dialog.getConfirmButton().performClick();
		assertFalse(dialog.isShowing());
		Intent dial = shadowOf(tab).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + tab.getString(R.string.phone_number), dial.getDataString());
	}

	@Test
	public void userProfile() {
		// Changed on the server before the profile opens, so the store name row must come from the
		// provider-info load rather than the signed-in user.
		server.data().suppliers.get(0).name = "鲜丰蔬果总店";
		UserProfileActivity profile = openUserProfile();
		assertEquals("陈鲜丰", text(profile, R.id.tvNickname));
		assertEquals("13800000001", text(profile, R.id.tvBindPhone));
		assertEquals("鲜丰蔬果总店", text(profile, R.id.tvStoreName));
		assertEquals("北京市朝阳区望京西路12号", text(profile, R.id.tvStoreAddress));
		// kept in SQLite users: the record read back from the database
		User.setCurrentUser(null);
		assertEquals("鲜丰蔬果总店", User.getCurrentUser().name);
		pass(500);
		screenshot(profile, "user-profile");
	}

	/** A failed provider-info load shows the server's message and leaves the store rows inert. */
	@Test
	public void userProfileLoadFails() {
		ProfileActivity tab = openProfileTab();
		// The server rejects this token, so the provider-info request fails and its message is
		// toasted.
		User.getCurrentUser().token = "expired";
		click(tab, R.id.profile_user_profile);
		UserProfileActivity profile = follow(tab);
		toast("登录已失效，请重新登录");
		assertEquals("", text(profile, R.id.tvStoreName));
		// The store rows get their click listeners only after a successful load.
		assertFalse(profile.storeNameLayout.hasOnClickListeners());
		assertFalse(profile.storeAddressLayout.hasOnClickListeners());
	}

	/** Nickname: live count, too short, too long and emoji refused as the listeners check; saving shows it on the profile. */
	@Test
	public void nickname() {
		UserProfileActivity profile = openUserProfile();
		click(profile, R.id.llNickname);
		SetNickNameActivity nick = follow(profile);
		assertEquals("陈鲜丰", text(nick, R.id.set_nickname_edit));
		// The counter starts from the current nickname: 10 allowed minus 3 characters gives 7
		// left.
		assertEquals("还可以输入7个字", text(nick, R.id.set_nickname_count));
		TextView save = nick.getTitleManager().getTvRight();

		type(nick, R.id.set_nickname_edit, "陈");
		assertEquals("不能少于2个字", text(nick, R.id.set_nickname_count));
		save.performClick();
		toast("名字不能少于2个字");
		// This name has 11 characters, one over the limit of 10, hence the counter's 1.
		type(nick, R.id.set_nickname_edit, "陈鲜丰蔬果批发零售总店");
		assertEquals("已超出1个字", text(nick, R.id.set_nickname_count));
		save.performClick();
		toast("名字不能超过10位");
		type(nick, R.id.set_nickname_edit, "陈老板\uD83D\uDE00");
		save.performClick();
		toast(nick.getString(R.string.member_txt_catch_emoji));
		// None of the three refused saves reached the server.
		assertEquals("陈鲜丰", server.data().suppliers.get(0).contact);

		type(nick, R.id.set_nickname_edit, "陈老板");
		save.performClick();
		waitFor("the nickname saved", nick::isFinishing);
		assertEquals("陈老板", server.data().suppliers.get(0).contact);
		// Calling onResume directly takes the place of returning to the profile, where the
		// nickname is shown again.
		profile.onResume(); // back from the nickname screen
		assertEquals("陈老板", text(profile, R.id.tvNickname));
		// Clearing the in-memory user makes the next read come from storage.
		User.setCurrentUser(null);
		assertEquals("陈老板", User.getCurrentUser().contact);
	}

	/** Store name: refused when too short, saved through modify_store_name, returned to the profile. */
	@Test
	public void storeName() {
		UserProfileActivity profile = openUserProfile();
		click(profile, R.id.llStoreName);
		SetStoreActivity store = follow(profile);
		assertEquals("鲜丰蔬果批发", text(store, R.id.set_store_edit));
		TextView save = store.getTitleManager().getTvRight();
		// The surrounding spaces leave a single character, so the name counts as too short.
		type(store, R.id.set_store_edit, " 鲜 ");
		save.performClick();
		toast("名字不能少于2个字");

		// The inner space is kept as typed; the server holds exactly this name.
		type(store, R.id.set_store_edit, "鲜丰蔬果 望京店");
		save.performClick();
		waitFor("the store name saved", store::isFinishing);
		assertEquals("鲜丰蔬果 望京店", server.data().suppliers.get(0).name);
		// The finished store screen's result is handed to the profile, which then shows the new
		// name.
		returnResult(profile, store);
		assertEquals("鲜丰蔬果 望京店", text(profile, R.id.tvStoreName));
	}

	/** Store address: refused beyond 50 characters, saved through modify_store_address, returned to the profile. */
	@Test
	public void storeAddress() {
		UserProfileActivity profile = openUserProfile();
		click(profile, R.id.llStoreAddress);
		SetAddressActivity address = follow(profile);
		TextView save = address.getTitleManager().getTvRight();
		// Each copy has 25 characters, so the three copies total 75, and the counter reports 25
		// over the limit of 50.
		String longAddress = "北京市朝阳区望京西路12号院3号楼2单元1001室".repeat(3);
		type(address, R.id.set_address_edit, longAddress);
		assertEquals("已超出" + (longAddress.length() - 50) + "个字", text(address, R.id.set_address_count));
		save.performClick();
		toast("名字不能超过50位");

		type(address, R.id.set_address_edit, "北京市朝阳区望京东路8号");
		save.performClick();
		waitFor("the address saved", address::isFinishing);
		assertEquals("北京市朝阳区望京东路8号", server.data().suppliers.get(0).address);
		returnResult(profile, address);
		assertEquals("北京市朝阳区望京东路8号", text(profile, R.id.tvStoreAddress));
	}
}
