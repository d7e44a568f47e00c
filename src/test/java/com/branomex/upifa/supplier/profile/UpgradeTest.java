package com.branomex.upifa.supplier.profile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.branomex.upgrade.DialogDownload;
import com.branomex.upgrade.DialogUpgrade;
import com.branomex.upifa.supplier.R;

/** New version: api/get_version, DialogUpgrade, DialogDownload with the APK, the install intent. */
public class UpgradeTest extends ProfileAppTest {
	/**
	 * The version check answers asynchronously, and another dialog may be the latest until it
	 * does.
	 */
	static DialogUpgrade upgradeDialog() {
		waitFor("the upgrade dialog", () -> ShadowDialog.getLatestDialog() instanceof DialogUpgrade);
		return (DialogUpgrade) ShadowDialog.getLatestDialog();
	}

	/** The automatic check after sign-in: a newer version offered, not forced; download in the background, then install. */
	@Test
	public void automaticCheck() {
		// A version code of 2 is newer than the installed one, so the check after sign-in offers
		// it.
		server.data().app.newest_client_version_code = 2;
		Activity nav = signIn("13800000001", "123456");
		DialogUpgrade upgrade = upgradeDialog();
		// The cancel button is visible because the update is not forced.
		assertEquals(View.VISIBLE, upgrade.getCancelButton().getVisibility());
		screenshot(upgrade, "upgrade-dialog");
		upgrade.getConfirmButton().performClick();
		assertFalse(upgrade.isShowing());
		assertEquals(nav.getString(R.string.update_in_download), ShadowToast.getTextOfLatestToast());
		// A background download opens no DialogDownload, so the upgrade dialog stays the latest.
		assertSame(upgrade, ShadowDialog.getLatestDialog()); // no progress dialog
		// peek leaves the intent in place for the get on the next line.
		waitFor("the install intent", () -> shadowOf(nav).peekNextStartedActivity() != null);
		assertEquals("application/vnd.android.package-archive", shadowOf(nav).getNextStartedActivity().getType());
	}

	/** The manual check in settings: none newer says so; a forced update has no cancel, downloads with progress, installs. */
	@Test
	public void manualCheck() {
		SystemSettingActivity settings = openSettings();
		// If the automatic check had shown a DialogUpgrade, upgradeDialog below could return that
		// stale dialog.
		assertFalse(ShadowDialog.getLatestDialog() instanceof DialogUpgrade); // the automatic check found none newer
		click(settings, R.id.setting_check_version);
		toast(settings.getString(R.string.text_is_latest));

		server.data().app.newest_client_version_code = 2;
		// force_update 1 makes the update forced, which hides the cancel button.
		server.data().app.force_update = 1;
		click(settings, R.id.setting_check_version);
		DialogUpgrade upgrade = upgradeDialog();
		assertEquals(View.GONE, upgrade.getCancelButton().getVisibility());

		upgrade.getConfirmButton().performClick();
		DialogDownload download = (DialogDownload) ShadowDialog.getLatestDialog();
		assertTrue(download.isShowing());
		waitFor("the install intent", () -> shadowOf(settings).peekNextStartedActivity() != null);
		// The progress is read after the install intent, when the download has finished.
		assertTrue(download.getProgressBar().getProgress() > 0);
		Intent install = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The install intent points at the downloaded APK, which must not be empty.
		assertTrue(new File(install.getData().getPath()).length() > 0);
	}
}
