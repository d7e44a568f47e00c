package com.branomex.upifa.supplier.customer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.branomex.upifa.supplier.AppTest;
import com.branomex.upifa.supplier.HomeActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.goods.GoodsManagerActivity;
import com.branomex.upifa.supplier.ui.widget.DialogGroup;

import stubserver.Data;

/** Customer groups, home tile 4 (issue 6). */
public class CustomerGroupsTest extends AppTest {

	/** From the start: home tile 4 (客户分组), the first tile of the second row. */
	static CustomerGroupActivity openGroups() {
		Activity nav = signIn("13800000001", "123456");
		HomeActivity home = openTab(nav, "HOME");
		ViewGroup tiles = home.findViewById(R.id.fragment_home_function_layout);
		waitFor("home tiles", () -> tiles.getChildCount() > 1);
		assertTrue(((ViewGroup) tiles.getChildAt(1)).getChildAt(0).performClick());
		return follow(nav);
	}

	static void tap(ListView lv, int position) {
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, 0);
	}

	@Test
	public void customerGroups() {
		CustomerGroupActivity groups = openGroups();
		waitFor("groups", () -> groups.adapter != null);
		assertEquals(4, groups.groupItems.size()); // A级客户, B级客户, 零售价 and the add row
		pass(100);
		screenshot(groups, "customer-groups");

		tap(groups.listView, 1);
		Intent goods = shadowOf(groups).getNextStartedActivity();
		assertEquals(GoodsManagerActivity.class.getName(), goods.getComponent().getClassName());
		assertEquals(2, goods.getIntExtra("Type", 0));
		assertEquals("2", goods.getStringExtra("GroupId"));
		GoodsManagerActivity manager = start(goods);
		assertEquals("B级客户", manager.getTitleManager().getTvSubject().getText().toString());

		tap(groups.listView, 3);
		ShadowActivity.IntentForResult add = shadowOf(groups).getNextStartedActivityForResult();
		CustomerConfigActivity config = start(add.intent);
		type(config, R.id.customer_config_input, "批发价");
		assertTrue(config.getTitleManager().getTvRight().performClick());
		waitFor("group created", () -> server.data().suppliers.get(0).groups.size() == 4);
		waitFor("create dialog", () -> ShadowDialog.getLatestDialog() instanceof DialogGroup);
		assertTrue(((DialogGroup) ShadowDialog.getLatestDialog()).getCancelButton().performClick());
		assertTrue(config.isFinishing());
		shadowOf(groups).receiveResult(add.intent, shadowOf(config).getResultCode(), shadowOf(config).getResultIntent());
		assertEquals(5, groups.listView.getAdapter().getCount());
		assertEquals("批发价", groups.groupItems.get(3).name);
		assertEquals("4", groups.groupItems.get(3).group_id);
	}

	@Test
	public void groupsLoadError() {
		List<Data.Group> groups = server.data().suppliers.get(0).groups;
		server.data().suppliers.get(0).groups = null; // the server fails (HTTP 500)
		CustomerGroupActivity list = openGroups();
		waitFor("error view", () -> CustomersTest.errorView(list) != null);
		assertNull(list.adapter);
		server.data().suppliers.get(0).groups = groups;
		assertTrue(CustomersTest.errorView(list).performClick());
		waitFor("groups", () -> list.adapter != null);
		assertEquals(4, list.listView.getAdapter().getCount());
		assertNull(CustomersTest.errorView(list));
	}
}
