/*
 * Tests the delivery settings reached from the home tile, where each row pairs the areas served
 * with a start amount. Helpers read rows and location tags from the view tree, open the editor for
 * a result and hand its result back. The tests add a setting, change one by removing, adding all
 * and clearing areas, and recover from server failures on both screens. Each checks the editor's
 * refusals by their toasts and, after saving, both the reloaded rows and the server's
 * delivery_areas map keyed by amount.
 */
package com.branomex.upifa.supplier.customer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.branomex.upifa.supplier.AppTest;
import com.branomex.upifa.supplier.R;

import stubserver.Data;

/** Delivery settings: the areas by start amount, adding and changing one. */
public class DeliverySettingsTest extends AppTest {

	/** From the start: the home tile 配送设置. */
	static CustomerDeliveryActivity openDelivery() {
		return fromHomeTile(signIn("13800000001", "123456"), "配送设置");
	}

	/** The texts of the location tags under the view, in order. */
	static List<String> names(View view) {
		// Depth-first walk that collects every TextView's text except the start amount and delete
		// views, so a row yields only its area names, in order.
		List<String> out = new ArrayList<>();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(names(((ViewGroup) view).getChildAt(i)));
		} else if (view instanceof TextView && view.getId() != R.id.delivery_item_start_line && view.getId() != R.id.delivery_item_delete) {
			out.add(((TextView) view).getText().toString());
		}
		return out;
	}

	/** One line a row of the list: its areas, then its start amount. */
	static List<String> rows(CustomerDeliveryActivity delivery) {
		List<String> out = new ArrayList<>();
		for (int i = 0; i < delivery.listContainer.getChildCount(); i++) {
			View row = delivery.listContainer.getChildAt(i);
			// A row reads as its names list followed by its start amount, for example "[望京, 三里屯]
			// 50元起送".
			out.add(names(row) + " " + ((TextView) row.findViewById(R.id.delivery_item_start_line)).getText());
		}
		return out;
	}

	/** The layout_location_item view named so under the view. */
	static View place(View view, String name) {
		if (!(view instanceof ViewGroup)) return null;
		TextView text = view.findViewById(R.id.location_text);
		// A group holding location_text as a direct child is a location item: it matches on that
		// text, and on a mismatch the search does not descend into it.
		if (text != null && text.getParent() == view) return name.equals(text.getText().toString()) ? view : null;
		// Otherwise the children are searched depth first and the first match wins.
		for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
			View found = place(((ViewGroup) view).getChildAt(i), name);
			if (found != null) return found;
		}
		return null;
	}

	static CustomerDeliveryModifyActivity modify(CustomerDeliveryActivity delivery, View opener) {
		assertTrue(opener.performClick());
		ShadowActivity.IntentForResult next = shadowOf(delivery).getNextStartedActivityForResult();
		// The editor is started for a result so that handBack can return it to the list.
		return start(next.intent);
	}

	static void save(CustomerDeliveryModifyActivity m, String amount) {
		type(m, R.id.amountInput, amount);
		assertTrue(m.getTitleManager().getTvRight().performClick());
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** The editor saves and finishes; the list, handed its result, loads again and shows these rows. */
	static void handBack(CustomerDeliveryModifyActivity m, CustomerDeliveryActivity delivery, List<String> rows) {
		// The editor must finish first; then the list gets its result and reloads, so its rows are
		// polled until they equal the expected ones.
		waitFor("saved", m::isFinishing);
		returnResult(delivery, m);
		waitFor("reloaded " + rows, () -> rows.equals(rows(delivery)));
	}

	@Test
	public void addDeliverySetting() {
		CustomerDeliveryActivity delivery = openDelivery();
		// The seed data holds two settings.
		waitFor("delivery list", () -> delivery.listContainer.getChildCount() == 2);
		assertEquals(List.of("[望京, 三里屯] 50元起送", "[中关村] 100元起送"), rows(delivery));
		pass(100);
		screenshot(delivery, "delivery-settings");

		CustomerDeliveryModifyActivity m = modify(delivery, delivery.getTitleManager().getTvRight());
		waitFor("areas", () -> m.locations != null);
		assertEquals("朝阳区", m.confirmText.getText().toString());
		assertEquals(List.of("望京", "三里屯", "双井"), names(m.subLayout));
		// An empty amount is refused first; with an amount but no area chosen, the area refusal
		// follows.
		save(m, "");
		assertEquals("起送金额不能为空", ShadowToast.getTextOfLatestToast());
		save(m, "150");
		assertEquals("请至少选择一个配送区域", ShadowToast.getTextOfLatestToast());

		assertTrue(m.addButton.performClick());
		ViewGroup areas = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_area_container);
		assertTrue(areas.getChildAt(1).findViewById(R.id.ceil_content).performClick()); // 海淀区
		assertEquals("海淀区", m.confirmText.getText().toString());
		// An area that belongs to another amount has no click listener and cannot be picked.
		assertFalse(place(m.subLayout, "中关村").findViewById(R.id.location_text).hasOnClickListeners()); // 100's
		assertTrue(place(m.subLayout, "五道口").findViewById(R.id.location_text).performClick());
		assertEquals(List.of("五道口"), names(m.locationsLayout));
		// loadingView is hidden while an area is chosen and shown again once the choice is
		// cleared, as the next test checks.
		assertEquals(View.GONE, m.loadingView.getVisibility());
		pass(100);
		screenshot(m, "delivery-modify");
		save(m, "100");
		// An amount equal to an existing setting's is refused.
		assertEquals("不能和已有起送价格重复", ShadowToast.getTextOfLatestToast());
		save(m, "150");
		handBack(m, delivery, List.of("[望京, 三里屯] 50元起送", "[中关村] 100元起送", "[五道口] 150元起送"));
		// The server stores the new setting under the key "150" with a list of one area code.
		assertEquals(List.of("110108002"), server.data().suppliers.get(0).delivery_areas.get("150"));
	}

	@Test
	public void changeDeliverySetting() {
		CustomerDeliveryActivity delivery = openDelivery();
		waitFor("delivery list", () -> delivery.listContainer.getChildCount() == 2);
		// The delivery_item_delete view of the first row opens the editor for that setting,
		// prefilled with its amount and areas.
		CustomerDeliveryModifyActivity m = modify(delivery, delivery.listContainer.getChildAt(0).findViewById(R.id.delivery_item_delete));
		assertEquals("50", m.amountInput.getText().toString());
		assertEquals(List.of("望京", "三里屯"), names(m.locationsLayout));
		waitFor("areas", () -> m.locations != null);

		// Each chosen area carries a close view that removes it from the choice.
		assertTrue(place(m.locationsLayout, "三里屯").findViewById(R.id.close).performClick());
		assertEquals(List.of("望京"), names(m.locationsLayout));
		assertTrue(m.addAllText.performClick()); // 全部添加: the free ones of 朝阳区
		assertEquals(List.of("望京", "三里屯", "双井"), names(m.locationsLayout));
		assertTrue(m.addAllText.performClick());
		// With every free area already chosen, a second 全部添加 is refused.
		assertEquals("该区域内无商圈可被添加", ShadowToast.getTextOfLatestToast());
		pass(100);
		screenshot(m, "delivery-change");

		assertTrue(m.clearText.performClick()); // 清空
		assertEquals(List.of(), names(m.locationsLayout));
		assertEquals(View.VISIBLE, m.loadingView.getVisibility());
		save(m, "60");
		assertEquals("请至少选择一个配送区域", ShadowToast.getTextOfLatestToast());
		assertTrue(place(m.subLayout, "双井").findViewById(R.id.location_text).performClick());
		save(m, "60");
		handBack(m, delivery, List.of("[双井] 60元起送", "[中关村] 100元起送"));
		// The 50 setting is gone from the map, replaced by 60 with one area, while 100 is
		// unchanged.
		assertEquals(Map.of("60", List.of("110105003"), "100", List.of("110108001")), server.data().suppliers.get(0).delivery_areas);
	}

	@Test
	public void deliveryErrors() {
		Data.Supplier me = server.data().suppliers.get(0);
		Map<String, List<String>> areas = me.delivery_areas;
		me.delivery_areas = null; // the server fails (HTTP 500)
		CustomerDeliveryActivity delivery = openDelivery();
		waitFor("error view", () -> errorView(delivery) != null);

		me.delivery_areas = new LinkedHashMap<>();
		assertTrue(errorView(delivery).performClick());
		// An empty map keeps the error view, now with the empty-list text.
		waitFor("empty", () -> "还没有设置配送范围".equals(errorText(delivery)));

		me.delivery_areas = areas;
		assertTrue(errorView(delivery).performClick());
		waitFor("delivery list", () -> delivery.listContainer.getChildCount() == 2);
		assertNull(errorView(delivery));

		List<Data.Area> all = server.data().areas;
		// Without areas on the server the editor's area load fails and shows its error view.
		server.data().areas = null;
		CustomerDeliveryModifyActivity m = modify(delivery, delivery.getTitleManager().getTvRight());
		waitFor("areas error view", () -> errorView(m) != null);
		assertTrue(m.addButton.performClick());
		// Asking to add an area before any areas have loaded only toasts a failure.
		assertEquals("数据加载失败", ShadowToast.getTextOfLatestToast());
		server.data().areas = all;
		assertTrue(errorView(m).performClick());
		waitFor("areas", () -> m.locations != null);
		// After the retry, locations holds three entries.
		assertEquals(3, m.locations.size());
	}
}
