package com.branomex.upifa.supplier.profile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import com.branomex.image.CommonRoundClipActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.User;

/** Avatar: camera or gallery, crop and rotate in CommonRoundClipActivity, Base64 upload, the new one shown. */
public class AvatarTest extends ProfileAppTest {
	@Test
	public void galleryOrCameraPhotoCroppedAndUploaded() throws IOException {
		// Signs in as user 201 and waits until the provider info has loaded, so the avatar row is
		// ready before it is tapped.
		UserProfileActivity profile = openUserProfile();
		// the gallery answers with a picture's address, which goes to the crop screen
		click(profile, R.id.llAvatar);
		choose("从本地相册选择");
		// The first activity started for a result after choosing the gallery is the pick itself.
		IntentForResult gallery = shadowOf(profile).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
		File picked = new File(profile.getCacheDir(), "picked.jpg");
		writePhoto(picked, Color.RED, Color.GREEN);
		// A file: Uri is returned, so its path is what the app must pass on as imgUrl.
		shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		// This crop is only checked through its extras and never run; the camera's crop below is
		// the one carried through.
		IntentForResult pickedCrop = shadowOf(profile).getNextStartedActivityForResult();
		assertEquals(picked.getPath(), pickedCrop.intent.getStringExtra("imgUrl"));
		// The gallery route asks the crop screen for a crop width of 200.
		assertEquals(200, pickedCrop.intent.getIntExtra("imgCropWidth", 0));

		// the camera writes its photo to the file the app named
		click(profile, R.id.llAvatar);
		choose("使用照相机拍摄");
		IntentForResult camera = shadowOf(profile).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The test acts as the camera by writing the photo to the EXTRA_OUTPUT path the app chose.
		writePhoto(new File(output.getPath()), Color.RED, Color.GREEN);
		// The result carries no data, as a camera given EXTRA_OUTPUT sends none, so the app has to
		// find the photo through the path it named.
		shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
		IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
		assertEquals(output.getPath(), crop.intent.getStringExtra("imgUrl"));
		// The crop screen runs from the intent the app built, with the camera file as imgUrl.
		CommonRoundClipActivity clip = start(crop.intent);
		clip.onWindowFocusChanged(true); // the window gains focus (Robolectric does not report it)
		pass(100);
		screenshot(clip, "avatar-crop"); // draws the window, as the screen would before a tap
		click(clip, R.id.magic_clip_pic_rotate);
		clip.getTitleManager().getTvRight().performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
		String cropped = shadowOf(clip).getResultIntent().getStringExtra("cropImageUrl");
		Bitmap saved = BitmapFactory.decodeFile(cropped);
		// The crop is saved as a 150 by 150 square. x 75 is its middle column, and y 5 and y 145
		// are five pixels inside its top and bottom edges.
		assertEquals(150, saved.getWidth());
		assertEquals(150, saved.getHeight());
		// turned a quarter clockwise: the red half on top, the green one below
		assertTrue(Color.red(saved.getPixel(75, 5)) > 200 && Color.green(saved.getPixel(75, 5)) < 50);
		assertTrue(Color.green(saved.getPixel(75, 145)) > 200 && Color.red(saved.getPixel(75, 145)) < 50);

		// The crop's result goes back to the profile, and that is what starts the Base64 upload.
		shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(clip).getResultIntent());
		// This is the server's image name before the upload. A new name is the sign that the
		// upload arrived.
		String before = server.data().suppliers.get(0).image;
		waitFor("the avatar uploaded", () -> !before.equals(server.data().suppliers.get(0).image));
		// The app is expected to keep the avatar as server/img/<name>.png.
		String url = server.url() + "/img/" + server.data().suppliers.get(0).image + ".png";
		waitFor("the new avatar kept", () -> url.equals(User.getCurrentUser().image));
		// the new one shown: the uploaded picture, red on top
		waitFor("the new avatar shown", () -> profile.avatarImage.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) profile.avatarImage.getDrawable()).getBitmap().getPixel(75, 5) == saved.getPixel(75, 5));
		// Dropping the current user makes the next getCurrentUser read the record back from the
		// database. This proves the URL was stored and not only cached.
		User.setCurrentUser(null);
		assertEquals(url, User.getCurrentUser().image);
	}
}
