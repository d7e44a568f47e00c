package com.branomex.upifa.supplier.goods;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;
import com.branomex.upifa.supplier.model.BrandItem;
import com.branomex.upifa.supplier.model.GroupItem;
import stubserver.Data;

import com.branomex.upifa.supplier.R;

/** The goods manager: its modes, the category and brand panels, the list and its paging. */
public class GoodsManagerTest extends GoodsBase {

	/**
	 * The server's order isn't checked, so ids are compared sorted.
	 */
	static List<String> sorted(List<String> ids) {
		List<String> out = new ArrayList<>(ids);
		Collections.sort(out);
		return out;
	}

	/** Mode 0 (home tile 0): goods on sale of the first category; the category and brand panels filter it; "上货" opens mode 1. */
	@Test
	public void onSaleWithPanelsThenRestMode() {
		GoodsManagerActivity m = manager();
		assertEquals("商品", m.getTitleManager().getTvSubject().getText().toString());
		assertEquals("蔬菜", m.filterView.getCB1().getText().toString());
		assertEquals(Arrays.asList("1001", "1002", "1003", "1004"), sorted(ids(m.goodItems)));
		screenshot(m, "goods-manager");

		// brand panel: 全部品牌 and the hot brands of 蔬菜; one brand filters the list
		click(m, R.id.filterSecond);
		assertEquals(View.VISIBLE, m.brandPanel.getVisibility());
		waitFor("brand rows", () -> m.brandListView.getChildCount() > 0);
		screenshot(m, "goods-manager-brands");
		tap(m.brandListView, "绿源");
		loaded(m);
		assertEquals(View.GONE, m.brandPanel.getVisibility());
		assertEquals("绿源", m.filterView.getCB2().getText().toString());
		assertEquals(Arrays.asList("1002", "1004"), sorted(ids(m.goodItems)));

		// category panel: primary categories on the left, the sub categories of the chosen one on the right
		click(m, R.id.filterFirst);
		assertEquals(View.VISIBLE, m.categoryPanel.getVisibility());
		assertNotNull(findText(m.categoryContainer, "蔬菜"));
		tap(m.categoryContainer, "水果");
		waitFor("sub categories", () -> m.categoryListView.getChildCount() > 0);
		screenshot(m, "goods-manager-categories");
		tap(m.categoryListView, "柑橘类");
		loaded(m);
		assertEquals(View.GONE, m.categoryPanel.getVisibility());
		assertEquals("柑橘类", m.filterView.getCB1().getText().toString());
		assertEquals("全部品牌", m.filterView.getCB2().getText().toString());
		// Changing the category drops the brand filter.
		assertNull(m.brandId);
		assertEquals(Arrays.asList("1102"), ids(m.goodItems));

		// title "上货": mode 1, the goods of the supplier's categories not yet on sale, with "添加商品"
		GoodsManagerActivity rest = rest(m);
		assertEquals(1, rest.goodsType);
		assertEquals("上货", rest.getTitleManager().getTvSubject().getText().toString());
		assertEquals("添加商品", rest.getTitleManager().getTvRight().getText().toString());
		assertEquals(Arrays.asList("1005"), ids(rest.goodItems));
		screenshot(rest, "goods-manager-rest");
	}

	/** 26 more brands, each with one good of 叶菜类 on sale: 30 goods and 28 hot brands in 蔬菜. */
	void moreGoods() {
		for (int i = 0; i < 26; i++) {
			Data.Brand b = new Data.Brand();
			b.id = "b" + i;
			b.name = "品牌" + (char) ('A' + i);
			b.first_ch = String.valueOf((char) ('A' + i / 3));
			server.data().brands.add(b);
			Data.Good g = new Data.Good();
			g.goods_id = "70" + (10 + i);
			g.name = g.full_name = b.name + " 青菜 500g";
			g.category_id = "1";
			g.sub_category_id = "11";
			g.brand_id = b.id;
			g.basic_purchase_price = "2.00";
			g.images = new ArrayList<>();
			server.data().goods.add(g);
			Data.Shelf sh = new Data.Shelf();
			sh.goods_id = g.goods_id;
			sh.status = 1;
			// Each priced for group "1" only.
			sh.prices = new LinkedHashMap<>(Map.of("1", 2.0));
			me().shelf.add(sh);
		}
	}

	/** Scrolls the list to its end and lets it come to rest, as a finger does. */
	static void scrollToEnd(GoodsManagerActivity m) {
		scrollToEnd(m.goodsListView);
		loaded(m);
	}

	/** 15 goods a page, more on reaching the end, then the end of the list; the brand panel's "更多 >>" opens GoodBrandActivity, whose brand comes back as the filter. */
	@Test
	public void pagingAndAllBrands() {
		moreGoods();
		me().groups.clear(); // a supplier with no price groups yet
		GoodsManagerActivity m = manager();
		// 30 goods at 15 a page: the second scroll loads page 2, the third finds no more and the
		// footer says so.
		assertEquals(15, m.goodItems.size());
		scrollToEnd(m);
		assertEquals(30, m.goodItems.size());
		scrollToEnd(m);
		assertEquals(30, m.goodItems.size());
		assertEquals(m.getString(R.string.goods_no_more), m.footerText.getText().toString());

		click(m, R.id.filterSecond);
		waitFor("brand rows", () -> m.brandListView.getChildCount() > 0);
		// The last brand row must be laid out before "更多 >>" can be found and tapped.
		m.brandListView.setSelection(m.brandAdapter.getCount() - 1);
		pass(50);
		tap(m.brandListView, "更多 >>");
		GoodBrandActivity brands = follow(m);
		waitFor("all brands", () -> brands.adapter != null);
		// letter rows ("-1") before their brands, an index of "↑" and the letters
		List<String> letters = new ArrayList<>();
		// Rows with id "-1" are letter headers, the rest brands.
		for (BrandItem b : brands.brands) if ("-1".equals(b.id)) letters.add(b.name);
		assertEquals(Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "L"), letters);
		assertNotNull(findText(brands.letterContainer, "↑"));
		screenshot(brands, "goods-brands-all");
		// the index letter scrolls its brands into view; the brand tapped goes back to the manager as its filter
		tap(brands.letterContainer, "I");
		pass(50);
		tap(brands.listView, "品牌Z");
		returnResult(m, brands);
		loaded(m);
		assertEquals("品牌Z", m.filterView.getCB2().getText().toString());
		assertEquals(Arrays.asList("7035"), ids(m.goodItems));
	}

	/** A failed load shows the error view, whose tap loads again; a group without goods shows "暂无商品" with "上货", which opens mode 1. */
	@Test
	public void failedAndEmptyLists() {
		GoodsManagerActivity m = manager();
		// the server fails (its shelf records unreadable: HTTP 500) while another category is chosen
		List<Data.Shelf> shelf = me().shelf;
		// A null shelf list makes the stub answer HTTP 500.
		me().shelf = null;
		click(m, R.id.filterFirst);
		tap(m.categoryListView, "叶菜类");
		loaded(m);
		assertTrue(m.getErrorView().isShown());
		// The load error view shows no action button here; tapping the view itself loads again.
		assertEquals(View.GONE, m.getLoadErrorView().getActionButton().getVisibility());
		me().shelf = shelf;
		screenshot(m, "goods-manager-failed");
		assertTrue(m.getErrorView().performClick());
		waitFor("the reload", () -> !m.goodItems.isEmpty() && !m.isLoadingGoods);
		assertFalse(m.getErrorView().isShown());
		assertEquals(Arrays.asList("1001", "1002"), sorted(ids(m.goodItems)));

		// mode 2 from the customer groups (home tile 客户分组): a group with no goods priced
		Data.Group empty = new Data.Group();
		empty.group_id = "9";
		empty.name = "新分组";
		me().groups.add(empty);
		Activity groups = fromHomeTile("客户分组");
		waitFor("the groups", () -> findText(groups.findViewById(R.id.list), "新分组") != null);
		ListView list = groups.findViewById(R.id.list);
		// Rows are matched by the group's name, not by position.
		for (int i = 0; i < list.getCount(); i++) if ("新分组".equals(((GroupItem) list.getItemAtPosition(i)).name)) tapRow(list, i);
		GoodsManagerActivity group = follow(groups);
		waitFor("the empty view", () -> group.getLoadErrorView() != null && group.getErrorView().isShown());
		assertEquals(group.getString(R.string.goods_empty), group.getLoadErrorView().getTextView().getText().toString());
		screenshot(group, "goods-manager-group-empty");
		tap(group.findViewById(android.R.id.content), "上货");
		GoodsManagerActivity rest = follow(group);
		assertEquals(1, rest.goodsType);
		// Opening mode 1 from the empty group finishes the group's screen.
		assertTrue(group.isFinishing());
	}
}
