package com.branomex.upifa.supplier.goods;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.branomex.upifa.supplier.AppTest;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.GoodItem;

import stubserver.Data;

/** The goods screens as the app opens them: home tile "货源管理", or a customer group. */
public abstract class GoodsBase extends AppTest {

	Activity nav;

	/** Signs in as the rich supplier (once), taps the home tile with that title; returns the screen it opens. */
	<T extends Activity> T fromHomeTile(String title) {
		if (nav == null) nav = signIn("13800000001", "123456");
		Activity home = openTab(nav, "HOME");
		ViewGroup tiles = home.findViewById(R.id.fragment_home_function_layout);
		waitFor("the home tiles", () -> tiles.getChildCount() > 0);
		tap(tiles, title);
		return follow(nav);
	}

	/** Home tile 0 (货源管理): the goods manager in mode 0, once its first page has loaded. */
	GoodsManagerActivity manager() {
		GoodsManagerActivity m = fromHomeTile("货源管理");
		loaded(m);
		return m;
	}

	static void loaded(GoodsManagerActivity m) {
		waitFor("the goods list", () -> m.primaryCategoryId != null && !m.isLoadingGoods);
	}

	/** The view showing exactly that text under root, or null. */
	static TextView text(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return (TextView) root;
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = text(((ViewGroup) root).getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Taps the shown text (or the nearest parent that takes the tap), as a finger does. */
	static void tap(View root, String label) {
		View v = text(root, label);
		assertNotNull("no \"" + label + "\" shown", v);
		while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
		assertTrue(v.performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps row POSITION of a list (headers counted by the list). */
	static void tapRow(ListView list, int position) {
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
		for (Data.Shelf s : me().shelf) if (s.goods_id.equals(goodsId)) return s;
		return null;
	}
}
