package com.branomex.upifa.supplier.profile;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.view.SmoothViewPager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.branomex.photoview.ImagePagerActivity;
import com.branomex.upifa.supplier.R;

/**
 * Full-screen images. No screen of the app starts ImagePagerActivity, so it is started as its manifest entry allows,
 * with the server's images: the pager opens at IMAGE_POSITION and each page loads its image.
 */
public class ImagePagerTest extends ProfileAppTest {
	@Test
	public void fullScreenImages() {
		String[] images = { server.url() + "/img/avatar_201.png", server.url() + "/img/avatar_202.png" };
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class)
				.putExtra(ImagePagerActivity.IMAGES, images).putExtra(ImagePagerActivity.IMAGE_POSITION, 1);
		ImagePagerActivity pager = start(intent);
		SmoothViewPager viewPager = (SmoothViewPager) pager.findViewById(R.id.pager);
		assertEquals(2, viewPager.getAdapter().getCount());
		assertEquals(1, viewPager.getCurrentItem());
		// The last child is taken as the page at position 1.
		View page = viewPager.getChildAt(viewPager.getChildCount() - 1);
		// The loading view is hidden once the load ends, and only then is the image's drawable
		// checked.
		waitFor("the image", () -> page.findViewById(R.id.loading).getVisibility() == View.GONE);
		assertNotNull(((ImageView) page.findViewById(R.id.image)).getDrawable());
	}
}
