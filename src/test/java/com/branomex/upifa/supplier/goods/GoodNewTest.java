package com.branomex.upifa.supplier.goods;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.ui.widget.DialogNewGood;

import stubserver.Data;

/** A new good (GoodNewActivity), opened by "添加商品" of the goods to put on sale: goods/insert. */
public class GoodNewTest extends GoodsBase {

	/** Taps the empty photo slot and picks SOURCE in the dialog; returns the intent the app sent for the photo. */
	static Intent askPhoto(GoodNewActivity n, int slot, String source) {
		assertTrue(n.photoViews.get(slot).performClick());
		Dialog d = ShadowDialog.getLatestDialog();
		tap(d.getWindow().getDecorView(), source);
		Intent sent = shadowOf(n).getNextStartedActivityForResult().intent;
		assertNotNull(sent);
		return sent;
	}

	static void submit(GoodNewActivity n, String refusal) {
		ShadowToast.reset();
		assertTrue(n.submitButton.performClick());
		assertEquals(refusal, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void newGoodWithPhotosAndPrices() throws IOException {
		GoodsManagerActivity m = manager();
		GoodsManagerActivity rest = rest(m);
		rest.getTitleManager().getTvRight().performClick();
		GoodNewActivity n = follow(rest);
		waitFor("groups and categories", () -> n.groupContainer.getChildCount() == 3 && !n.categories.isEmpty());
		int goods = server.data().goods.size();

		submit(n, "商品名称不能为空");
		n.nameEdit.setText("有机 番茄 500g");
		submit(n, "请选择分类");
		assertTrue(n.categoryRow.performClick());
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "蔬菜");
		assertEquals("1", n.categoryId);
		assertEquals("蔬菜", n.categoryText.getText().toString());
		submit(n, "请至少上传一张照片");

		// the camera writes its photo to the file the app named; the gallery answers with a picture's address
		Intent camera = askPhoto(n, 0, "使用照相机拍摄");
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		writePhoto(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), Color.RED, Color.RED);
		shadowOf(n).receiveResult(camera, Activity.RESULT_OK, null);
		Intent gallery = askPhoto(n, 1, "从本地相册选择");
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		File picked = File.createTempFile("gallery", ".jpg");
		picked.deleteOnExit();
		writePhoto(picked, Color.GREEN, Color.GREEN);
		shadowOf(n).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		assertEquals(2, n.photoPaths.size());
		assertNotNull(n.photoViews.get(1).getTag());
		assertNull(n.photoViews.get(2).getTag());
		submit(n, "价格不能为空");

		// the first price typed fills the other groups' prices
		n.priceInputs.get(0).requestFocus();
		n.priceInputs.get(0).setText("8.5");
		assertEquals("8.5", n.priceInputs.get(2).getText().toString());
		screenshot(n, "good-new");
		// a server failure is told, and the form stays for another try
		List<Data.Category> categories = server.data().categories;
		server.data().categories = null;
		assertTrue(n.submitButton.performClick());
		waitFor("the server's error", () -> n.getString(R.string.srvres_error).equals(ShadowToast.getTextOfLatestToast()));
		server.data().categories = categories;
		assertTrue(n.submitButton.performClick());
		waitFor("the good added", () -> server.data().goods.size() == goods + 1);
		waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof DialogNewGood);
		Data.Good g = server.data().goods.get(goods);
		assertEquals("有机 番茄 500g", g.full_name);
		assertEquals("1", g.category_id);
		assertEquals(2, g.images.size());
		assertEquals(0, shelf(g.goods_id).status);
		assertEquals(8.5, shelf(g.goods_id).prices.get("3"), 0.001);
		// the form is ready for the next good
		assertEquals("", n.nameEdit.getText().toString());
		assertNull(n.categoryId);
		assertTrue(n.photoPaths.isEmpty());
		assertEquals("", n.priceInputs.get(1).getText().toString());

		// the goods manager opened again lists it
		GoodsManagerActivity again = manager();
		assertTrue(ids(again.goodItems).contains(g.goods_id));
	}
}
