/*
 * Screen for creating a good: a name, a category, a purchase price per customer group and up to
 * four photos, then submit. On create it builds the views, requests customer groups and categories
 * under one request tag, and attaches a layout listener that tracks the keyboard. Photos come back
 * through onActivityResult, where they are downscaled to at most 1024 px and saved as JPEG. Their
 * paths and thumbnails are kept in two parallel lists that setImages maps onto the four image
 * slots. Helper listener classes in the package read and write its package-visible fields
 * directly.
 */
package com.branomex.upifa.supplier.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.BaseActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.CustomerHelper;
import com.branomex.upifa.supplier.dal.GoodHelper;
import com.branomex.upifa.supplier.model.CategoryItem;
import com.branomex.upifa.supplier.model.GroupItem;
import com.branomex.upifa.supplier.ui.widget.DialogCommonReverse;
import com.branomex.upifa.supplier.ui.widget.DialogSelection;
import com.branomex.util.DensityUtil;
import com.branomex.util.IOHelper;
import com.branomex.util.SysUtil;
import com.branomex.util.Util;
import com.branomex.volley.extend.NetworkHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class GoodNewActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Unique per instance, so onDestroy cancels only this screen's pending requests.
	 */
	final String requestTag = "GoodNewActivity" + UUID.randomUUID();

	View topTouchArea;
	View middleTouchArea;
	View bottomTouchArea;
	
	LinearLayout groupContainer;// 集团价格区域
	EditText nameEdit;
	
	Button submitButton;
	/**
	 * Request codes matched by the switch in onActivityResult; being final constants lets them
	 * serve as case labels.
	 */
	final int requestGallery = 0;
	final int requestCrop = 1;
	final int requestCamera = 2;
	
	/**
	 * Fixed four slots, in on-screen order; setImages indexes them 0 to 3.
	 */
	List<ImageView> photoViews = new ArrayList<ImageView>();
	/**
	 * photoPaths and photoThumbnails are parallel lists, where index i in both describes slot i,
	 * so entries are added to both together.
	 */
	List<String> photoPaths = new ArrayList<String>();
	List<Bitmap> photoThumbnails = new ArrayList<Bitmap>();
	
	ImageView photoView1;
	ImageView photoView2;
	ImageView photoView3;
	ImageView photoView4;
	
	TextView categoryText;
	View categoryRow;
	/**
	 * Stays null until a category is picked; submit stops while it is null, and resetForm sets it
	 * back to null.
	 */
	String categoryId;
	/**
	 * Iterated by addUserGroup, getGroupPrice, updateGroupPrice and submit, so it must be set
	 * before any of them runs.
	 */
	List<GroupItem> groups;
	List<CategoryItem> categories = new ArrayList<CategoryItem>();
	
	/**
	 * One price field per group, in groups order; built by addUserGroup and emptied by resetForm.
	 */
	List<EditText> priceInputs;
	TextWatcher priceWatcher;
	
	View topPanel;
	View bottomPanel;
	View rootView;
	
	GoodNewActivity$GlobalLayoutListener layoutListener;
	/**
	 * Written by the layout listener so it can react only when the keyboard state changes.
	 */
	boolean keyboardVisible = false;
	boolean footerHidden = false;
	boolean edited = false;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_good_new);
		getTitleManager().getTvSubject().setText(R.string.title_add_good);
		initView();
		loadCustomerGroup();
		// Category load errors are swallowed by ResponseErrorIgnorer, while group load errors go
		// to NewActivityErrorHandler.
		GoodHelper.getGoodsCategory(requestTag, "is_shelves=1", new CategoryResponseListener(this), new ResponseErrorIgnorer(this));
		setListenerToRootView();
	}

	
	
	private void loadCustomerGroup() {
		// The waiting indicator goes up before the request; onLoadErrorClicked repeats this whole
		// call.
		showWaiting();
		CustomerHelper.getCustomerGroup(requestTag,new GroupResponseListener(this), new NewActivityErrorHandler(this));
	}

	// copies the edited price into the matching customer group
	static void updateGroupPrice(GoodNewActivity activity, GroupItem changed) {
		// Groups are matched by group_id with equals, and only the first match is updated; with no
		// match every price stays as it was.
		for (GroupItem item : activity.groups) {
			if (item.group_id.equals(changed.group_id)) {
				item.price = changed.price;
				break;
			}
		}
	}

	static void uploadGood(GoodNewActivity activity, String goodName, String categoryId, String groupIds,
			String groupPrice, List<String> photoPaths) throws IOException {
		// Shows the waiting indicator on the calling thread, then runs GoodUploadTask on a new
		// thread so the upload stays off the UI thread.
		activity.showWaiting();
		new Thread(new GoodUploadTask(activity, goodName, categoryId, groupIds, groupPrice, photoPaths)).start();
	}

	// appends one text part of a multipart/form-data body
	static void appendFormField(String boundary, String prefix, String lineEnd, String charset,
			StringBuilder builder, String name, String value) {
		// Emits prefix and boundary, three part headers, a blank line, then the value. For
		// example, prefix "--", boundary "X", lineEnd "\r\n", name "title" and value "abc" give
		// "--X\r\nContent-Disposition: form-data; name="title"\r\n…\r\n\r\nabc\r\n".
		builder.append(prefix);
		builder.append(boundary);
		builder.append(lineEnd);
		builder.append("Content-Disposition: form-data; name=\"" + name + "\"" + lineEnd);
		builder.append("Content-Type: text/plain; charset=" + charset + lineEnd);
		builder.append("Content-Transfer-Encoding: 8bit" + lineEnd);
		builder.append(lineEnd);
		builder.append(value);
		builder.append(lineEnd);
	}

	// clears all inputs and removes the chosen photos
	static void resetForm(GoodNewActivity activity) {
		activity.nameEdit.setText("");
		activity.categoryText.setText("请选择分类");
		activity.categoryId = null;
		activity.edited = false;
		for (EditText input : activity.priceInputs) {
			input.setText("");
		}
		for (String path : activity.photoPaths) {
			// Removes from disk each photo file this screen wrote or overwrote.
			new File(path).delete();
		}
		for (Bitmap bitmap : activity.photoThumbnails) {
			// Thumbnails are recycled before the lists are cleared. setImages then runs with zero
			// photos, so slot 0 shows the add button and the others are hidden, and no slot keeps
			// a recycled bitmap.
			bitmap.recycle();
		}
		activity.photoPaths.clear();
		activity.photoThumbnails.clear();
		activity.setImages();
	}
	
	@Override
	public void onLoadErrorClicked(View view) {
		loadCustomerGroup();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Hides the keyboard only when the activity is finishing, not on an ordinary pause.
		if (isFinishing()) {
			SysUtil.hideSoftInput(groupContainer);
		}
	}

	private void initView() {
		topTouchArea = findViewById(R.id.top_touch_area);
		// All three touch areas hide the keyboard when tapped.
		topTouchArea.setOnClickListener(new HideKeyboardClickListener(this));
		
		middleTouchArea = findViewById(R.id.middle_touch_area);
		middleTouchArea.setOnClickListener(new HideKeyboardClickListener2(this));
		
		bottomTouchArea = findViewById(R.id.bottom_touch_area);
		bottomTouchArea.setOnClickListener(new HideKeyboardClickListener3(this));
		
		bottomPanel = findViewById(R.id.bottom_panel);
		
		groupContainer = (LinearLayout) findViewById(R.id.good_detail_content_layout);
		
		nameEdit = (EditText) findViewById(R.id.good_new_name_input);
		
		submitButton = (Button) findViewById(R.id.good_detail_to_shelves);
		submitButton.setOnClickListener(new SubmitGoodClickListener(this));


		photoView1 = (ImageView) findViewById(R.id.good_new_image_1);
		photoView2 = (ImageView) findViewById(R.id.good_new_image_2);
		photoView3 = (ImageView) findViewById(R.id.good_new_image_3);
		photoView4 = (ImageView) findViewById(R.id.good_new_image_4);

		photoViews.add(photoView1);
		photoViews.add(photoView2);
		photoViews.add(photoView3);
		photoViews.add(photoView4);
		
		// The activity itself handles slot taps; onClick tells add from delete by the slot's tag.
		photoView1.setOnClickListener(this);
		photoView2.setOnClickListener(this);
		photoView3.setOnClickListener(this);
		photoView4.setOnClickListener(this);

		categoryText = (TextView) findViewById(R.id.order_detail_delivery_time_text);
		
		categoryRow = findViewById(R.id.order_detail_select_delivery_time);
		categoryRow.setOnClickListener(new CategoryPickClickListener(this));
	}
	
	
	/**
	 * Fits the image inside maxWidth by maxHeight. A bounds-only decode gives the size, and the
	 * sample size is the smaller integer ratio, at least 1. An exact scale by the larger ratio
	 * follows if still too big. Example: 4000x3000 into 1024x1024 gives ratios 3 and 2, so sample
	 * 2 gives about 2000x1500; scale 1.953 then gives 1024x768.
	 */
	public static Bitmap getBitmap(String pathName,int maxWidth,int maxHeight){
		Bitmap bitmap = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, options);
		options.inJustDecodeBounds = false;
		int h = options.outHeight;
		int w = options.outWidth;
		int beWidth = w / maxWidth ;
		int beHeight = h / maxHeight ;
		int be = 1;
		if (beWidth < beHeight) {
			be = beWidth;
		} else {
			be = beHeight;
		}
		if (be <= 0) {
			be = 1;
		} 
		options.inSampleSize = be;
		try {
			bitmap = BitmapFactory.decodeFile(pathName, options);
		} catch (OutOfMemoryError e) {
			// On OutOfMemoryError it retries with twice, then four times, the sample size; if the
			// last decode throws an Exception, null is returned.
			try {
				options.inSampleSize = be * 2;
				bitmap = BitmapFactory.decodeFile(pathName, options);
			} catch (OutOfMemoryError er) {
				try {
					options.inSampleSize = be * 4;
					bitmap = BitmapFactory.decodeFile(pathName, options);
				} catch (Exception ex) {
					return bitmap;
				}
			}
		}
		int newWidth = bitmap.getWidth();
		int newHeight = bitmap.getHeight();
		Util.LogE("ScaledSize", "filePath:"+pathName+", rawW:"+w+", rawH:"+h);
		// Dividing both sides by the larger ratio keeps the aspect and brings both sides within
		// the limits.
		if(newWidth > maxWidth || newHeight > maxHeight){
			float scaleWidth = ((float) newWidth) / maxWidth;
			float scaleHeight = ((float) newHeight) / maxHeight;
			float scale = scaleWidth>scaleHeight?scaleWidth:scaleHeight;
			newWidth = (int) (newWidth / scale);
			newHeight = (int) (newHeight / scale);
			Util.LogE("ScaledSize", "filePath:"+pathName+", rawW:"+w+", rawH:"+h+", reqireW:"+maxWidth+", requireH:"+maxHeight+", width:"+newWidth+", height:"+newHeight);
		
			bitmap = Bitmap.createScaledBitmap(bitmap, newWidth,newHeight, false);
		}	
		return bitmap;
	}
	
	
	/**
	 * Fills rather than fits: it scales by the smaller ratio, so one side reaches its limit and
	 * the other ends at or above its own. Example: a decoded 400x300 into 200x200 gives ratios 2
	 * and 1.5, so it ends as 266x200. It always rescales, so a smaller image is enlarged.
	 */
	public static Bitmap getBitmapLargestThumbnail(String pathName,int maxWidth,int maxHeight){
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, options);
		options.inJustDecodeBounds = false;
		int h = options.outHeight;
		int w = options.outWidth;
		int beWidth = w / maxWidth ;
		int beHeight = h / maxHeight ;
		int be = 1;
		if (beWidth < beHeight) {
			be = beWidth;
		} else {
			be = beHeight;
		}
		if (be <= 0) {
			be = 1;
		} 
		options.inSampleSize = be;

		Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);
		int newWidth = bitmap.getWidth();
		int newHeight = bitmap.getHeight();
		
		float scaleWidth = ((float) newWidth) / maxWidth;
		float scaleHeight = ((float) newHeight) / maxHeight;
		float scale = scaleWidth<scaleHeight?scaleWidth:scaleHeight;
		
		newWidth = (int) (newWidth / scale);
		newHeight = (int) (newHeight / scale);
		
		bitmap = Bitmap.createScaledBitmap(bitmap, newWidth,newHeight, false);
		return bitmap;
	}

	/**
	 * Fits inside the box: the sample size comes from the larger truncated ratio, then it scales
	 * by the larger exact ratio so both sides end at or below the limits. Example: a decoded
	 * 400x300 into 200x200 scales by 2 to 200x150. A smaller image is enlarged until one side
	 * meets its limit.
	 */
	public static Bitmap getBitmapSmallestThumbnail(String pathName,int maxWidth,int maxHeight){
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, options);
		options.inJustDecodeBounds = false;
		int h = options.outHeight;
		int w = options.outWidth;
		int beWidth = (int)(((float)w / (float)maxWidth)) ;
		int beHeight = (int)(((float)h / (float)maxHeight)) ;
		int be = 1;
		if (beWidth > beHeight) {
			be = beWidth;
		} else {
			be = beHeight;
		}
		if (be <= 0) {
			be = 1;
		} 
		options.inSampleSize = be;

		Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);
		int newWidth = bitmap.getWidth();
		int newHeight = bitmap.getHeight();
		
		float scaleWidth = ((float) newWidth) / maxWidth;
		float scaleHeight = ((float) newHeight) / maxHeight;
		float scale = scaleWidth>scaleHeight?scaleWidth:scaleHeight;
		
		newWidth = (int) (newWidth / scale);
		newHeight = (int) (newHeight / scale);
		
		bitmap = Bitmap.createScaledBitmap(bitmap, newWidth,newHeight, false);
		return bitmap;
	}

	@SuppressLint("InflateParams")
	public void addUserGroup() {

		// Replaced on each call, so it holds only the fields made in this pass.
		priceInputs = new ArrayList<EditText>();

		// Each row shows the group's name and current price; the GroupItem is also the field's
		// tag, and its focus listener gets the field and the item.
		for (GroupItem item : groups) {
			View groupView = LayoutInflater.from(context).inflate(R.layout.item_new_good_group, null);
			EditText price = (EditText) groupView.findViewById(R.id.good_detail_group_price);
			TextView grpName = (TextView) groupView.findViewById(R.id.good_detail_group_name);

			grpName.setText(item.name);
			price.setText(item.price);

			// A tap on the row itself goes to HideKeyboardClickListener4.
			groupView.setOnClickListener(new HideKeyboardClickListener4(this));
			priceInputs.add(price);

			price.setTag(item);
			price.setOnFocusChangeListener(new NewPriceFocusListener(this, price, item));
			
			groupContainer.addView(groupView);
		}
	}

	//集团价拼接
	protected String getGroupPrice() {
		// Builds a JSON array such as [{"group_id":3,"purchase_price":12.5}]. Ids and prices are
		// inserted unquoted, so each must already be a valid JSON value, and the trailing comma is
		// cut before the closing bracket.
		String purchasePrice = "[";
		for (GroupItem item : groups) {
			purchasePrice += "{\"group_id\":"+item.group_id+",\"purchase_price\":"+item.price+"},";
			Util.LogE("SetPrice", "Price:"+item.price);
		}
		purchasePrice = purchasePrice.substring(0, purchasePrice.length() - 1);

		purchasePrice += "]";
		return purchasePrice;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Gallery and camera results follow the same steps: a thumbnail one fifth of the screen
		// width, plus a copy at most 1024 px per side saved as JPEG at quality 90. A gallery copy
		// goes to a new file under IOHelper.GuanjiaUserSaved, while a camera copy overwrites the
		// captured file.
		String path = null;
		switch (requestCode) {
		case requestGallery:
			if (resultCode == RESULT_OK ) {
				String sourcePath = SysUtil.getResourcePath(context, data, "_data");

				// Example: a 1080 px wide screen gives 216 px thumbnails.
				int thumbSize = DensityUtil.getScreenSize().screenWidth/5 ;
				try {
					Bitmap thumbBitmap = getBitmapSmallestThumbnail(sourcePath, thumbSize, thumbSize);
					Bitmap bitmap = getBitmap(sourcePath, 1024, 1024);
					if(bitmap != null){
						path = IOHelper.GuanjiaUserSaved+Util.getRandomStringByTime()+".jpg";
						FileOutputStream out = new FileOutputStream(new File(path));
						bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
						bitmap.recycle();
					}
					// path is still null only when the full-size decode returned null; the
					// thumbnail is freed and nothing is added.
					if(path == null){
						thumbBitmap.recycle();
						CustomToast.showToast("内存不足，无法保存");
						return;
					}

					// Both lists get their entry together, which keeps the index pairing setImages
					// relies on.
					if(thumbBitmap != null){
						photoPaths.add(path);
						photoThumbnails.add(thumbBitmap);
						setImages();
					}else{
						CustomToast.showToast("处理图片失败，请重试");
					}
				} catch (NullPointerException e) {
					e.printStackTrace();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			break;

		case requestCamera:
			if (resultCode == RESULT_OK) {
				// An empty takenPhotoPath returns at once, skipping super.onActivityResult.
				if (!(takenPhotoPath.trim().equals(""))) {
					path = takenPhotoPath;
					int thumbSize = DensityUtil.getScreenSize().screenWidth/5 ;
					try {
						Bitmap thumbBitmap = getBitmapSmallestThumbnail(path, thumbSize, thumbSize);
						Bitmap bitmap = getBitmap(path, 1024, 1024);
						if(bitmap != null){
							FileOutputStream out = new FileOutputStream(new File(path));
							bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
							bitmap.recycle();
						}else{
							// A failed full-size decode is turned into the same null-path case as
							// the gallery branch.
							path = null;
						}
						if(path == null){
							thumbBitmap.recycle();
							CustomToast.showToast("内存不足，无法保存");
							return;
						}

						if(thumbBitmap != null){
							photoPaths.add(path);
							photoThumbnails.add(thumbBitmap);
							// Cleared after use, so a later camera result with no new capture path
							// goes to the early return.
							takenPhotoPath = "";
							setImages();
						}else{
							CustomToast.showToast("处理图片失败，请重试");
						}
					} catch (NullPointerException e) {
						e.printStackTrace();
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					return;
				}
			}
			break;

		default:
			break;
		}
		// Reached only through a break; the early returns above skip it.
		super.onActivityResult(requestCode, resultCode, data);
	}

	public String takenPhotoPath = "";
	@Override
	public void onClick(View v) {
		// setImages leaves the add slot untagged, so a null tag opens the photo source dialog,
		// while a tag holds a photo path and leads to a delete confirmation.
		if(v.getTag() == null){
			
			final DialogSelection selectDialog = new DialogSelection(context, "上传照片");
			selectDialog.show();
			String[] photoSources = new String[]{"从本地相册选择", "使用照相机拍摄"};
			selectDialog.setActionsList(photoSources);
			selectDialog.setOnItemClickListener(new PhotoSourceListener(this, selectDialog));
		}else{
			final ImageView image = (ImageView) v;
			final DialogCommonReverse dialog = new DialogCommonReverse(context, "确定删除该张图片吗？");
			dialog.show();
			dialog.getConfirmButton().setOnClickListener(new ImageDeleteClickListener(this, dialog, image));
		}

	}


	
	//填充商品图片
	protected void setImages(){
		int imageCount = photoPaths.size();
		// Slot i below the photo count shows thumbnail i tagged with its path, the slot equal to
		// the count shows the add button, and later slots are hidden. Example: two photos fill
		// slots 0 and 1, slot 2 shows add, and slot 3 is invisible; with four photos there is no
		// add slot.
		for(int i = 0; i<4; i++){
			if(i == imageCount){
				photoViews.get(i).setImageResource(R.drawable.btn_add_photo);
				photoViews.get(i).setVisibility(View.VISIBLE);
				photoViews.get(i).setTag(null);
			}else if(i>imageCount){
				photoViews.get(i).setImageResource(0);
				photoViews.get(i).setVisibility(View.INVISIBLE);
				photoViews.get(i).setTag(null);
			}else{
				Bitmap bitmap = photoThumbnails.get(i);
				photoViews.get(i).setImageBitmap(bitmap);
				photoViews.get(i).setTag(photoPaths.get(i));
			}
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// rootView is null if setListenerToRootView never ran; otherwise the layout listener is
		// detached before pending requests under requestTag are cancelled.
		if(rootView != null ){
			rootView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
		}
		NetworkHelper.getInstance().cancelPendingRequests(requestTag);
	}
	
	
	public void setListenerToRootView(){  
        // The content frame under the decor view; the layout listener compares its height with the
        // root's to detect the keyboard.
        rootView = getWindow().getDecorView().findViewById(android.R.id.content);  
        layoutListener = new GoodNewActivity$GlobalLayoutListener(this);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);  
    }

}
