package com.branomex.upifa.supplier.goods;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;

import java.util.Arrays;

import org.junit.Test;

import com.branomex.upifa.supplier.R;

/** The good's detail (GoodDetailActivity) opened from the goods manager's list. */
public class GoodDetailTest extends GoodsBase {

	/** Taps the good in the manager's list; returns its detail screen once loaded. */
	static GoodDetailActivity detail(GoodsManagerActivity m, String goodsId) {
		// The position is the good's index in goodItems; tapRow adds the list's headers.
		tapRow(m.goodsListView.getRefreshableView(), ids(m.goodItems).indexOf(goodsId));
		GoodDetailActivity d = follow(m);
		// Either a name shown or a load error view ends the wait, so a failed load returns too.
		waitFor("the detail", () -> d.nameText.getText().length() > 0 || d.getLoadErrorView() != null);
		return d;
	}

	/** Group GROUP's price row: its input and its "保存". */
	static View priceRow(GoodDetailActivity d, String group) {
		// Climbs from the group's name to the row that is a direct child of groupContainer; throws
		// if the name is not found.
		View row = findText(d.groupContainer, group);
		while (row.getParent() != d.groupContainer) row = (View) row.getParent();
		return row;
	}

	static void typePrice(View row, String price) {
		EditText input = row.findViewById(R.id.cost_input);
		// The input is focused before its text changes, as a typed edit would be; the fill of
		// other prices depends on which input has focus.
		input.requestFocus();
		input.setText(price);
	}

	/** Mode 0: images, name, status and group prices; a status tap is sent (goods/update_status), a group price saved (goods/update_price); a malformed price is refused. */
	@Test
	public void statusAndGroupPrices() {
		GoodDetailActivity d = detail(manager(), "1001");
		assertEquals("本地农场 菠菜 500g", d.nameText.getText().toString());
		assertEquals("销量：120", d.salesText.getText().toString());
		assertEquals(2, d.imagePager.getAdapter().getCount());
		assertEquals(2, d.navDots.getChildCount());
		assertSame(d.onSaleView, d.selectedStatusView);
		assertEquals(3, d.groupContainer.getChildCount());
		assertEquals("3.5", ((EditText) priceRow(d, "B级客户").findViewById(R.id.cost_input)).getText().toString());
		screenshot(d, "good-detail");

		assertTrue(d.offSaleView.performClick());
		waitFor("off sale", () -> shelf("1001").status == 2);
		waitFor("the highlight", () -> d.selectedStatusView == d.offSaleView);
		assertEquals(2, d.goodItem.status);

		View row = priceRow(d, "B级客户");
		typePrice(row, "3.9");
		// The row's save button has id phone_text; it shows after an edit and hides once the price
		// is saved.
		View save = row.findViewById(R.id.phone_text);
		assertEquals(View.VISIBLE, save.getVisibility());
		assertTrue(save.performClick());
		toast(d.getString(R.string.update_good_success));
		assertEquals(3.9, shelf("1001").prices.get("2"), 0.001);
		assertEquals(View.INVISIBLE, save.getVisibility());

		// A lone "." is refused with 价格格式错误, and the stored price stays 3.9.
		typePrice(row, ".");
		assertEquals(View.VISIBLE, save.getVisibility());
		assertTrue(save.performClick());
		toast("价格格式错误");
		assertEquals(3.9, shelf("1001").prices.get("2"), 0.001);
	}

	/** Mode 1 ("上货"): a good not on sale; its group prices must be filled before "上架" (goods/shelves), then it leaves the list; a good with no group answers 60400. */
	@Test
	public void putOnSaleWithGroupPrices() {
		GoodsManagerActivity m = manager();
		GoodsManagerActivity rest = rest(m);
		GoodDetailActivity d = detail(rest, "1005");
		assertEquals(1, d.type);
		assertEquals(View.VISIBLE, d.actionBar.getVisibility());
		assertEquals(3, d.groupContainer.getChildCount());
		screenshot(d, "good-detail-rest");

		click(d, R.id.save_button);
		toast("价格不能为空");
		assertNull(shelf("1005"));

		// the first price typed fills the other empty prices; the next edits only their own
		typePrice(priceRow(d, "A级客户"), "5");
		// A fills B and C; B is then changed alone, so the prices come out 5, 5.5, 5 in group
		// order.
		priceRow(d, "B级客户").findViewById(R.id.cost_input).requestFocus();
		typePrice(priceRow(d, "B级客户"), "5.5");
		click(d, R.id.save_button);
		waitFor("on sale", () -> shelf("1005") != null);
		assertEquals(1, shelf("1005").status);
		assertEquals(Arrays.asList(5.0, 5.5, 5.0), Arrays.asList(shelf("1005").prices.values().toArray()));
		toast(d.getString(R.string.submit_success));
		returnResult(rest, d);
		// 蔬菜 has nothing left to put on sale; the goods on sale (mode 0, told by broadcast) now hold it
		waitFor("the empty view", () -> rest.getErrorView().isShown());
		assertEquals(rest.getString(R.string.goods_rest_empty), rest.getLoadErrorView().getTextView().getText().toString());
		waitFor("the goods on sale", () -> ids(m.goodItems).contains("1005"));

		// no price groups at all: the server answers 60400, shown as the code says
		click(rest, R.id.filterFirst);
		tap(rest.categoryContainer, "水果");
		tap(rest.categoryListView, "全部");
		loaded(rest);
		// With no price groups, 上架 is answered 60400 and nothing goes on the shelf.
		me().groups.clear();
		GoodDetailActivity none = detail(rest, "1103");
		click(none, R.id.save_button);
		toast(none.getString(R.string.submit_no_good_group));
		assertNull(shelf("1103"));
	}
}
