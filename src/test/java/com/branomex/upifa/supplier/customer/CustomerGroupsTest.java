/*
 * Tests the customer group screen reached from the home tile. It checks the groups loaded from the
 * stub server and adds a group through the config activity started for a result. It also checks
 * recovery from a failed load by tapping the error view.
 */
package com.branomex.upifa.supplier.customer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.branomex.upifa.supplier.AppTest;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.ui.widget.DialogGroup;

import stubserver.Data;

/** Customer groups, home tile 4. */
public class CustomerGroupsTest extends AppTest {

	/** From the start: the home tile 客户分组. */
	static CustomerGroupActivity openGroups() {
		return fromHomeTile(signIn("13800000001", "123456"), "客户分组");
	}

	/**
	 * Builds the row from the adapter instead of taking a laid-out child, so any position works
	 * even off screen; the item id passed is 0.
	 */
	static void tap(ListView lv, int position) {
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, 0);
	}

	@Test
	public void customerGroups() {
		CustomerGroupActivity groups = openGroups();
		waitFor("groups", () -> groups.adapter != null);
		assertEquals(4, groups.groupItems.size()); // A级客户, B级客户, 零售价 and the add row
		// Lets layout settle before the screenshot.
		pass(100);
		screenshot(groups, "customer-groups");

		// Position 3 is the add row after the three groups.
		tap(groups.listView, 3);
		ShadowActivity.IntentForResult add = shadowOf(groups).getNextStartedActivityForResult();
		CustomerConfigActivity config = start(add.intent);
		type(config, R.id.customer_config_input, "批发价");
		assertTrue(config.getTitleManager().getTvRight().performClick());
		// The server gaining its fourth group is awaited first, then the dialog shown on success,
		// which is closed by its cancel button.
		waitFor("group created", () -> server.data().suppliers.get(0).groups.size() == 4);
		waitFor("create dialog", () -> ShadowDialog.getLatestDialog() instanceof DialogGroup);
		assertTrue(((DialogGroup) ShadowDialog.getLatestDialog()).getCancelButton().performClick());
		// Hands the config activity's result back to the list, which then counts five rows: four
		// groups and the add row.
		returnResult(groups, config);
		assertEquals(5, groups.listView.getAdapter().getCount());
		assertEquals("批发价", groups.groupItems.get(3).name);
		assertEquals("4", groups.groupItems.get(3).group_id);
	}

	@Test
	public void groupsLoadError() {
		List<Data.Group> groups = server.data().suppliers.get(0).groups;
		server.data().suppliers.get(0).groups = null; // the server fails (HTTP 500)
		CustomerGroupActivity list = openGroups();
		waitFor("error view", () -> errorView(list) != null);
		// No adapter is set while the load has failed.
		assertNull(list.adapter);
		// Restoring the data before tapping the error view lets the retry succeed, after which the
		// error view is gone.
		server.data().suppliers.get(0).groups = groups;
		assertTrue(errorView(list).performClick());
		waitFor("groups", () -> list.adapter != null);
		assertEquals(4, list.listView.getAdapter().getCount());
		assertNull(errorView(list));
	}
}
