package com.branomex.upifa.supplier.goods;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import com.branomex.upifa.supplier.AppTest;
import com.branomex.upifa.supplier.model.GoodItem;

import stubserver.Data;

/** The goods screens as the app opens them: home tile "货源管理", or a customer group. */
public abstract class GoodsBase extends AppTest {

	/**
	 * The signed-in screen the tile helpers start from; set on first use within a test.
	 */
	Activity nav;

	/** Signs in as the rich supplier (once), taps the home tile with that title; returns the screen it opens. */
	<T extends Activity> T fromHomeTile(String title) {
		if (nav == null) nav = signIn("13800000001", "123456");
		return fromHomeTile(nav, title);
	}

	/** Home tile 0 (货源管理): the goods manager in mode 0, once its first page has loaded. */
	GoodsManagerActivity manager() {
		GoodsManagerActivity m = fromHomeTile("货源管理");
		loaded(m);
		return m;
	}

	/** The title's "上货": the manager in mode 1 (goods not on sale), once its first page has loaded. */
	static GoodsManagerActivity rest(GoodsManagerActivity m) {
		assertTrue(m.getTitleManager().getTvRight().performClick());
		GoodsManagerActivity rest = follow(m);
		loaded(rest);
		return rest;
	}

	static void loaded(GoodsManagerActivity m) {
		// Loaded once a primary category is known and no goods request is running.
		waitFor("the goods list", () -> m.primaryCategoryId != null && !m.isLoadingGoods);
	}

	/** Taps row POSITION of a list (headers counted by the list). */
	static void tapRow(ListView list, int position) {
		// Headers count toward the list's position, so row 0 is the first data row; idling runs
		// the work the click posted.
		list.performItemClick(null, list.getHeaderViewsCount() + position, 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<String> ids(List<GoodItem> goods) {
		List<String> out = new ArrayList<>();
		for (GoodItem g : goods) out.add(g.goods_id);
		return out;
	}

	Data.Supplier me() {
		return server.data().suppliers.get(0);
	}

	Data.Shelf shelf(String goodsId) {
		// Null when the supplier has no shelf record for that good.
		for (Data.Shelf s : me().shelf) if (s.goods_id.equals(goodsId)) return s;
		return null;
	}
}
