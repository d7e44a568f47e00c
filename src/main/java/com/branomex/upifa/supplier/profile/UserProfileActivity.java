/*
 * Shows and edits the supplier profile. onCreate fills the avatar, contact and mobile fields from
 * the cached current user, wires the avatar and nickname rows, and requests fresh user info, whose
 * listener fills the store rows. An avatar change goes through a gallery pick or camera capture,
 * then the crop screen, then a background upload. Store name and address edits come back through
 * onActivityResult, and the request codes tie each launched screen to its switch case.
 */
package com.branomex.upifa.supplier.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branomex.image.CommonRoundClipActivity;
import com.branomex.image.cache.ImageLoader;
import com.branomex.upifa.supplier.BaseActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.User;
import com.branomex.upifa.supplier.model.UserStoreItem;
import com.branomex.util.SysUtil;

import java.util.List;

public class UserProfileActivity extends BaseActivity {

	LinearLayout storeLayout;
	View avatarLayout, nicknameLayout, storeNameLayout, storeAddressLayout;

	TextView mobileText, contactText, storeNameText, storeAddressText;
	ImageView avatarImage;

	/**
	 * These codes must stay distinct compile-time constants, since the switch in onActivityResult
	 * uses them as case labels and the dialog and store listeners pass them when launching
	 * screens.
	 */
	final int requestGalleryPick = 0, requestCropImage = 1,
			requestCameraCapture = 2, requestNickname = 3, requestStoreName = 4,
			requestStoreAddress = 5;
	/**
	 * Set by AvatarSourceItemClickListener before the camera starts and cleared once its result is
	 * taken, so an empty value means no capture is pending.
	 */
	public String takenPhotoPath = "";

	UserStoreItem storeItem;
	String pendingValue = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_user_profile);
		getTitleManager().getTvSubject().setText("个人资料");

		avatarImage = (ImageView) findViewById(R.id.ivAvatar);
		if (User.getCurrentUser().image != null
				&& !"".equals(User.getCurrentUser().image))
			ImageLoader.getInstance(context).DisplayImage(
					User.getCurrentUser().image, avatarImage, false);

		contactText = (TextView) findViewById(R.id.tvNickname);
		contactText.setText(User.getCurrentUser().contact);

		mobileText = (TextView) findViewById(R.id.tvBindPhone);
		mobileText.setText(User.getCurrentUser().mobile);

		storeLayout = (LinearLayout) findViewById(R.id.llStoreContainer);
		avatarLayout = findViewById(R.id.llAvatar);
		nicknameLayout = findViewById(R.id.llNickname);
		storeNameLayout = findViewById(R.id.llStoreName);
		storeAddressLayout = findViewById(R.id.llStoreAddress);

		storeNameText = (TextView) findViewById(R.id.tvStoreName);
		storeAddressText = (TextView) findViewById(R.id.tvStoreAddress);

		avatarLayout.setOnClickListener(new AvatarClickListener(this));

		nicknameLayout.setOnClickListener(new NicknameClickListener(this));

		User.getInfo(new UserInfoResponseListener(this),
				new UserInfoErrorListener(this));
	}

	@Override
	public void onResume() {

		super.onResume();
		// Refreshes the contact label on return, which is how a change made in SetNickNameActivity
		// becomes visible, since that screen is started without asking for a result.
		contactText.setText(User.getCurrentUser().contact);
		
	}

	@Override
	public void onActivityResult(final int requestCode, int resultCode,
			final Intent data) {
		// Cancelled or failed results skip every case but still reach the superclass call at the
		// end.
		if (resultCode == Activity.RESULT_OK) {

			Intent commonRuredIntent;
			switch (requestCode) {
			case requestGalleryPick:
				String selectedImagePath = SysUtil.getResourcePath(context,
						data, MediaStore.Images.Media.DATA);
				commonRuredIntent = new Intent(context,
						CommonRoundClipActivity.class);
				commonRuredIntent.putExtra("imgUrl", selectedImagePath);

				// Gallery images are cropped to 200 by 200, and camera shots below to 150 by 150.
				int px = 200;

				commonRuredIntent.putExtra("imgCropWidth", px);
				commonRuredIntent.putExtra("imgCropHeight", px);
				startActivityForResult(commonRuredIntent, requestCropImage);
				break;

			case requestCameraCapture:
				// A lost or already used capture path returns here, before the superclass call.
				if (takenPhotoPath.trim().equals(""))
					return;

				String takenPhoto = takenPhotoPath;
				// Clearing the path first means a later camera result with no new capture returns
				// early above.
				takenPhotoPath = "";
				commonRuredIntent = new Intent(context,
						CommonRoundClipActivity.class);
				commonRuredIntent.putExtra("imgUrl", takenPhoto);

				int pixel = 150;

				commonRuredIntent.putExtra("imgCropWidth", pixel);
				commonRuredIntent.putExtra("imgCropHeight", pixel);
				startActivityForResult(commonRuredIntent, requestCropImage);
				break;

			case requestCropImage:

				String imageUrl = data.getStringExtra("cropImageUrl");

				// The upload runs on its own thread; AvatarUploadTask only queues the request, and
				// its listeners update the avatar view.
				Thread t = new Thread(new AvatarUploadTask(this, imageUrl));
				t.start();

				break;

			case requestNickname:
				String nickname = data.getStringExtra("nickname");
				contactText.setText(nickname);
				break;

			case requestStoreName:
				String newName = data.getStringExtra("StoreName");
				// storeItem stays null until the user-info reply arrives; the label is updated
				// either way.
				if (storeItem != null)
					storeItem.name = newName;
				storeNameText.setText(newName);
				break;
			case requestStoreAddress:
				String newAddress = data.getStringExtra("StoreAddress");
				if (storeItem != null)
					storeItem.address = newAddress;
				storeAddressText.setText(newAddress);
				break;

			}

		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@SuppressLint("InflateParams")
	protected void setUserStores(List<UserStoreItem> list) {
	}
}
