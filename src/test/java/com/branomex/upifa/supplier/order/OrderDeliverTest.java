/*
 * Drives the complete button of an order to deliver, with Robolectric shadows supplying the
 * location permission and the last known fix. The first test opens A10003 from the to-deliver page
 * and confirms the dialog. The server record must then hold status 2 and that fix, and the lists
 * must refresh. The second test changes the server record before the tap, so the server refuses
 * and the detail screen stays open.
 */
package com.branomex.upifa.supplier.order;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.ui.widget.DialogCommon;

import stubserver.Data;

/** Delivering an order: "complete" asks first, then order/complete with the current position. */
public class OrderDeliverTest extends OrdersBase {

	@Test
	public void completeSendsThePositionAndMovesTheOrderToDelivered() {
		// Permission and fix are set before signing in, so they are in place when the detail
		// screen looks for a position; the wait for a nonzero latitude below relies on this.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(39.98);
		here.setLongitude(116.31);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		OrderFragmentActivity tab = ordersTab("13800000001", "123456");
		// Tab bar index 2 shows the page of type 1, the orders to deliver.
		OrderFragment toDeliver = showTab(tab, 2, 1);
		OrderDetailActivity detail = openOrder(tab, toDeliver, "A10003");
		assertEquals("确认送达", detail.completeButton.getText().toString());
		waitFor("the position", () -> detail.latitude != 0);

		click(detail, R.id.complete_btn);
		Dialog ask = ShadowDialog.getLatestDialog();
		// Showing the dialog changes nothing yet: the server record stays at status 1 until the
		// confirm button is pressed.
		assertEquals(1, order("A10003").status);
		assertTrue(((DialogCommon) ask).getConfirmButton().performClick());
		waitFor("the completion", detail::isFinishing);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.complete_success), ShadowToast.getTextOfLatestToast());
		Data.Order o = order("A10003");
		assertEquals(2, o.status);
		assertEquals(39.98, o.latitude, 1e-9);
		assertEquals(116.31, o.longitude, 1e-9);
		// After completion the to-deliver page holds one order fewer and the badge of tab 2 drops
		// from 2 to 1, so both come from a fresh load.
		waitFor("the lists to refresh", () -> !toDeliver.loading && toDeliver.orders.size() == 1 && "1".equals(badge(tab, 2)));
	}

	@Test
	public void completeRefusedShowsItsMessage() {
		OrderFragmentActivity tab = ordersTab("13800000001", "123456");
		OrderFragment toDeliver = showTab(tab, 2, 1);
		OrderDetailActivity other = openOrder(tab, toDeliver, "A10003");
		order("A10003").status = 2; // meanwhile completed on another device
		click(other, R.id.complete_btn);
		assertTrue(((DialogCommon) ShadowDialog.getLatestDialog()).getConfirmButton().performClick());
		// The toast carries the server's refusal text, and unlike on success the detail screen
		// does not finish.
		waitFor("the answer", () -> "订单已完成".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(other.isFinishing());
	}
}
