/*
 * Opens A10001, an order of the signed-in rich supplier, from the all-orders page and checks the
 * two ways the detail screen reaches its buyer. The title's right button starts
 * MessageActionActivity with a MessageItem extra naming the buyer. The location button in the head
 * row starts CustomerLocationActivity with the coordinates as the x and y extras. The drawn map is
 * then sampled at its centre to find the marker.
 */
package com.branomex.upifa.supplier.order;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;

import com.baidu.mapapi.map.MapView;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.customer.CustomerLocationActivity;
import com.branomex.upifa.supplier.model.MessageItem;
import com.branomex.upifa.supplier.msg.MessageActionActivity;

/** From an order: contacting the buyer (the chat) and the buyer's location (the map). */
public class OrderBuyerTest extends OrdersBase {

	@Test
	public void contactOpensTheChatAndLocationTheMapWithTheBuyersMarker() {
		// Page type 3 is the all-orders page, the one ordersTab waits for before it returns.
		OrderFragmentActivity tab = ordersTab("13800000001", "123456");
		OrderDetailActivity detail = openOrder(tab, page(tab, 3), "A10001");

		assertTrue(detail.getTitleManager().getTvRight().performClick());
		Activity chat = follow(detail);
		assertTrue(chat instanceof MessageActionActivity);
		MessageItem peer = chat.getIntent().getParcelableExtra("MessageItem");
		assertEquals("501", peer.peer_id);
		assertEquals("王建国", peer.peer_name);
		assertEquals("老王餐馆", peer.store_name);
		screenshot(chat, "order-contact-buyer");

		assertTrue(row(detail.listView.getRefreshableView(), 0).findViewById(R.id.order_detail_customer_location).performClick());
		CustomerLocationActivity map = follow(detail);
		Intent sent = map.getIntent();
		// x carries the latitude and y the longitude; with a default of 0, a missing extra fails
		// the 1e-9 delta.
		assertEquals(39.996, sent.getDoubleExtra("x", 0), 1e-9);
		assertEquals(116.47, sent.getDoubleExtra("y", 0), 1e-9);
		assertEquals("老王餐馆", map.getTitleManager().getTvSubject().getText().toString());
		// the marker stands on the buyer's position, which the map centres
		MapView view = (MapView) map.findViewById(R.id.bmap);
		// Draws the map view into an off-screen ARGB bitmap so one pixel can be read. The point 4
		// pixels above the centre has to differ from the fixed value, which shows something was
		// drawn over the map there.
		Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(drawn));
		assertNotEquals(0xFFEDEAE2, drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2 - 4));
		screenshot(map, "order-buyer-location");
	}
}
