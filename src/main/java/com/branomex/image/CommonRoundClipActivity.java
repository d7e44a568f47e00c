/*
 * Lets the user place a crop frame over a picture whose file path comes in the launching intent,
 * then saves the framed part as a PNG of a requested size. onCreate reads the extras, builds the
 * output path and wires the title button, rotate button and container touch listener. The first
 * onWindowFocusChanged decodes a thumbnail, centres it in contentView and adds the frame view
 * (clipView), which also becomes selectedView. After that, onTouch drags or scales the frame
 * inside the container, and clipImage cuts out the area under the frame and writes the file. Until
 * setup has added a frame, magicClipViews is empty and onTouch ignores every event.
 */
package com.branomex.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.BaseActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.util.BitmapUtil;
import com.branomex.util.DensityUtil;
import com.branomex.util.IOHelper;
import com.branomex.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片编辑页面
 */
@SuppressLint("NewApi")
public class CommonRoundClipActivity extends BaseActivity implements View.OnTouchListener {
	/**
	 * When null or empty, refreshPreview shows the whole picture centred; otherwise it shows only
	 * the region inside this path.
	 */
	Path clipPath = null;
	int tempX = 0;
	int tempY = 0;
	final Paint clipPaint = new Paint();
	Bitmap croppedBitmap = null;
	boolean initialized = false;
	int clipState = 0;
	/**
	 * Defaults are replaced by intent extras in onCreate; clipImage scales the saved image to
	 * exactly these sizes.
	 */
	int cropWidth = 100;
	int cropHeight = 100;
	String outputPath = "";
	boolean clipActive = false;
	int borderColor = 0xFFFCAD26;
	Bitmap thumbnailBitmap = null;
	/**
	 * Top-left position that centres the picture in the container; refreshPreview draws the
	 * picture at this offset.
	 */
	int contentOffsetX = 0;
	int contentOffsetY = 0;
	/**
	 * Container size, captured once the first window focus arrives.
	 */
	int containerWidth = 0;
	int containerHeight = 0;
	Paint drawPaint = new Paint();
	Bitmap sourceBitmap;
	/**
	 * The view that drags and scales act on; onTouch reads it right after its empty-list check, so
	 * it must be set whenever magicClipViews is non-empty.
	 */
	public MagicClipView selectedView;
	/**
	 * Touch position from the last handled event; drag moves add the difference between the
	 * current and last positions.
	 */
	public float lastX;
	public float lastY;
	public float curX;
	public float curY;
	final int initialSlot = 0;
	/**
	 * Set on ACTION_DOWN: 0 nothing hit, 1 drag, 2 scale from the handler area, 3 the delete area,
	 * which has no move branch.
	 */
	public int mode = 0;
	double startAngle;
	float newX;
	float newY;
	private PointF centerPoint;
	int startHeight;
	int startWidth;
	float startHeightF;
	float startWidthF;
	/**
	 * Half of the view's diagonal at touch-down, e.g. 300x400 gives sqrt(150²+200²) = 250.
	 */
	double diagonal;
	float startViewX;
	float startViewY;
	PointF[] handlerRect;
	PointF[] mainRects;
	PointF[] deleteRect;
	CommonClipPoints clipPoints;
	MagicClipView contentView;
	MagicClipView clipView;
	RelativeLayout clipContainer;
	List<MagicClipView> magicClipViews;
	/**
	 * Reused on each ACTION_DOWN to collect every view whose main rectangle contains the touch
	 * point.
	 */
	List<MagicClipView> selectedViews = new ArrayList<MagicClipView>();
	ImageView rotateButton;
	String imagePath;
	Context context;
	Intent intent;
	int exifDegree;
	int retryCount = 0;
	/**
	 * Guards the one-time setup, because focus changes can arrive many times.
	 */
	boolean windowFocusHandled = false;

	// 重绘内容图片
	private void refreshPreview() {
		// Prefers sourceBitmap when it is set and falls back to the thumbnail.
		try {
			Bitmap preview;
			if (sourceBitmap != null)
				preview = sourceBitmap;
			else
				preview = thumbnailBitmap;

			// With no clip path the picture is re-centred using the thumbnail size, e.g. container
			// 720x1000 with thumbnail 600x450 gives offsets 60 and 275.
			if (clipPath == null || clipPath.isEmpty()) {
				contentView.setBitmap(preview);
				contentOffsetX = containerWidth / 2 - thumbnailBitmap.getWidth() / 2;
				contentOffsetY = containerHeight / 2 - thumbnailBitmap.getHeight() / 2;

				contentView.setLocation(contentOffsetX, contentOffsetY);
				contentView.drawBitmap();
			} else {
				// With a clip path the picture is drawn at its current offset onto a
				// container-sized canvas and masked by the path; the path's bounding box is then
				// copied out and placed at the box's top-left, so the piece stays where it was on
				// screen.
				Bitmap temp = Bitmap.createBitmap(clipContainer.getWidth(), clipContainer.getHeight(), Bitmap.Config.RGB_565);
				Canvas tempCanvas = new Canvas(temp);
				tempCanvas.drawBitmap(preview, contentOffsetX, contentOffsetY, null);

				RectF bounds = new RectF();
				clipPath.computeBounds(bounds, true);

				// RGB_565 has no alpha channel, so pixels outside the path keep the bitmap's
				// initial fill instead of becoming transparent.
				Bitmap bitmaskOut = Bitmap.createBitmap(temp.getWidth(), temp.getHeight(), Bitmap.Config.RGB_565);

				Canvas canvasOut = new Canvas(bitmaskOut);
				canvasOut.clipPath(clipPath);
				canvasOut.drawBitmap(temp, 0, 0, clipPaint);

				// Bounds are truncated to whole pixels; any exception, such as from a zero-sized
				// box, is swallowed below and the view keeps its previous bitmap.
				Bitmap clipped = Bitmap.createBitmap((int) (bounds.right - bounds.left), (int) (bounds.bottom - bounds.top), Bitmap.Config.RGB_565);
				Canvas canvasClip = new Canvas(clipped);
				canvasClip.drawBitmap(bitmaskOut, -bounds.left, -bounds.top, null);
				bitmaskOut.recycle();
				contentView.setBitmap(clipped);
				contentView.setLocation(bounds.left, bounds.top);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Returns {maxX, maxY, minX, minY} over clipView's points read as x,y pairs; callers use
	 * [0]-[2] and [1]-[3] as the frame's extent, e.g. corners (10,20) and (110,70) give {110, 70,
	 * 10, 20}.
	 */
	private float[] getPointsBounds() {
		float[] tempPoints = clipView.getMapPoints();
		float maxX = Float.MIN_VALUE;
		float maxY = Float.MIN_VALUE;
		float minX = Float.MAX_VALUE;
		float minY = Float.MAX_VALUE;

		for (int i = 0; i < tempPoints.length; i += 2) {
			if (tempPoints[i] < minX) {
				minX = tempPoints[i];
			}

			if (tempPoints[i + 1] < minY) {
				minY = tempPoints[i + 1];
			}

			if (tempPoints[i] > maxX) {
				maxX = tempPoints[i];
			}

			if (tempPoints[i + 1] > maxY) {
				maxY = tempPoints[i + 1];
			}
		}

		return new float[] { maxX, maxY, minX, minY };
	}

	// 取内切图的bitmap
	public static Bitmap getBitmapSmallestThumbnail(String FileUrl, int maxWidth, int maxHeight) {
		// Reads only the image size first, then decodes with a sample size and scales so the
		// result fits inside the box with its aspect ratio kept, by dividing both sides by the
		// larger ratio; a decoded 2000x1500 into 800x800 gives ratios 2.5 and 1.875 and a result
		// of 800x600.
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(FileUrl, opts);
		opts.inJustDecodeBounds = false;
		int outHeight = opts.outHeight;
		int outWidth = opts.outWidth;
		int initialWidth = outWidth / maxWidth;
		int initialHeight = outHeight / maxHeight;
		// The smaller of the two integer ratios keeps both decoded sides at least as large as the
		// box, so the later scaling only shrinks; an image smaller than the box gives ratio 0,
		// which is raised to 1.
		opts.inSampleSize = initialWidth < initialHeight ? initialWidth : initialHeight;
		if (opts.inSampleSize <= 0) {
			opts.inSampleSize = 1;
		}
		Bitmap srcBitmap = null;
		srcBitmap = BitmapFactory.decodeFile(FileUrl, opts);
		int historyWidth = srcBitmap.getWidth();
		int historyHeight = srcBitmap.getHeight();
		float widthRatio = (float) historyWidth / (float) maxWidth;
		float heightRatio = (float) historyHeight / (float) maxHeight;
		if (widthRatio > heightRatio) {
			heightRatio = widthRatio;
		} else {
			widthRatio = heightRatio;
		}
		srcBitmap = Bitmap.createScaledBitmap(srcBitmap, (int) (historyWidth / widthRatio), (int) (historyHeight / heightRatio), false);
		return srcBitmap;
	}

	/**
	 * Same sampling as above, but both sides are divided by the smaller ratio, so the result
	 * covers the box: a decoded 2000x1500 into 600x600 gives ratios 3.33 and 2.5 and a result of
	 * 800x600.
	 */
	public static Bitmap getBitmapThumbnail(String FileUrl, int maxWidth, int maxHeight) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(FileUrl, opts);
		opts.inJustDecodeBounds = false;
		int outHeight = opts.outHeight;
		int outWidth = opts.outWidth;
		int initialWidth = outWidth / maxWidth;
		int initialHeight = outHeight / maxHeight;
		opts.inSampleSize = initialWidth < initialHeight ? initialWidth : initialHeight;
		if (opts.inSampleSize <= 0) {
			opts.inSampleSize = 1;
		}
		Bitmap srcBitmap = null;
		srcBitmap = BitmapFactory.decodeFile(FileUrl, opts);
		int historyWidth = srcBitmap.getWidth();
		int historyHeight = srcBitmap.getHeight();
		float widthRatio = ((float) historyWidth / (float) maxWidth);
		float heightRatio = ((float) historyHeight / (float) maxHeight);
		if (widthRatio > heightRatio) {
			widthRatio = heightRatio;
		}
		srcBitmap = Bitmap.createScaledBitmap(srcBitmap, (int) (historyWidth / widthRatio), (int) (historyHeight / widthRatio), false);
		return srcBitmap;
	}

	// 获取附加信息中的旋转角度
	public static int getExifOrientation(String filepath) {
		// Yields 90, 180 or 270 only for the three plain rotation tags; an unreadable file, a
		// missing tag or any other tag value gives 0.
		int degree = 0;
		ExifInterface exif = null;
		try {
			exif = new ExifInterface(filepath);
		} catch (IOException ex) {
		}
		if (exif != null) {
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
			if (orientation != -1) {
				// We only recognize a subset of orientation tag values.
				switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					degree = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					degree = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					degree = 270;
					break;
				}
			}
		}
		return degree;
	}

	/**
	 * After the same sampling, only a non-square image whose longer side exceeds its limit is
	 * scaled so that side matches the limit; 1600x1200 into 800x800 becomes 800x600, while square
	 * images come back at their decoded size.
	 */
	public static Bitmap getImageThumbnail(String urlPath, int maxWidth, int maxHeight) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(urlPath, opts);
		opts.inJustDecodeBounds = false;
		int outHeight = opts.outHeight;
		int outWidth = opts.outWidth;
		int initialWidth = outWidth / maxWidth;
		int initialHeight = outHeight / maxHeight;
		opts.inSampleSize = initialWidth < initialHeight ? initialWidth : initialHeight;
		if (opts.inSampleSize <= 0) {
			opts.inSampleSize = 1;
		}
		Bitmap srcBitmap = null;
		srcBitmap = BitmapFactory.decodeFile(urlPath, opts);

		int historyWidth = srcBitmap.getWidth();
		int historyHeight = srcBitmap.getHeight();
		if (historyWidth > historyHeight && historyWidth > maxWidth) {
			srcBitmap = Bitmap.createScaledBitmap(srcBitmap, maxWidth, (int) (((float) maxWidth / (float) historyWidth) * historyHeight), false);
		} else if (historyWidth < historyHeight && historyHeight > maxHeight) {
			srcBitmap = Bitmap.createScaledBitmap(srcBitmap, (int) (((float) maxHeight / (float) historyHeight) * historyWidth), maxHeight, false);
		}
		return srcBitmap;
	}

	/**
	 * Dropping the path makes refreshPreview show the whole picture re-centred, and the frame is
	 * shown again.
	 */
	protected void cancelClip() {
		clipPath = null;
		clipView.setVisibility(View.VISIBLE);
		refreshPreview();
		clipActive = false;
	}

	// 根据选中模板外框裁切图片
	public void clipImage() {
		Paint maskPaint = new Paint();
		maskPaint.setAntiAlias(true);
		maskPaint.setDither(true);

		// Builds a closed polygon from the frame's points: moveTo for the first x,y pair and
		// lineTo for each later pair.
		float[] tempPoints = clipView.getMapPoints();
		Path maskPath = new Path();

		for (int i = 0, count = tempPoints.length; i < count; i += 2) {
			if (i == 0)
				maskPath.moveTo(tempPoints[0], tempPoints[1]);
			else
				maskPath.lineTo(tempPoints[i], tempPoints[i + 1]);
		}
		maskPath.close();

		RectF bounds = new RectF();
		maskPath.computeBounds(bounds, true);

		Bitmap contentBitmap = contentView.getBitmap();
		// ARGB_8888 keeps everything outside the polygon transparent in the PNG; the picture is
		// drawn at contentView's own position, so it lines up with the frame's points.
		Bitmap resultBitmap = Bitmap.createBitmap(clipContainer.getWidth(), clipContainer.getHeight(), Bitmap.Config.ARGB_8888);

		Canvas maskCanvas = new Canvas(resultBitmap);
		maskCanvas.clipPath(maskPath);
		maskCanvas.drawBitmap(contentBitmap, contentView.getX(), contentView.getY(), null);

		Bitmap clipped;
		// Clamps the box so Bitmap.createBitmap does not reject a region outside the source;
		// clamping left or top shifts the box without shrinking it, while an overrun on the right,
		// e.g. left 600 and width 200 in 720, cuts width to 120.
		int left = (int) bounds.left;
		int top = (int) bounds.top;
		int width = (int) bounds.width();
		int height = (int) bounds.height();

		if (left <= 0)
			left = 0;
		if (top <= 0)
			top = 0;

		if (width + left >= resultBitmap.getWidth())
			width = resultBitmap.getWidth() - left;

		if (height + top >= resultBitmap.getHeight())
			height = resultBitmap.getHeight() - top;

		Bitmap bitmask = Bitmap.createBitmap(resultBitmap, left, top, width, height);

		// The cut is stretched to cropWidth x cropHeight whatever the box's aspect ratio, without
		// filtering, and saved as PNG to outputPath.
		clipped = Bitmap.createScaledBitmap(bitmask, cropWidth, cropHeight, false);
		BitmapUtil.saveBitmap(outputPath, clipped, Bitmap.CompressFormat.PNG);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_round_clip);
		context = this;
		intent = getIntent();
		// The extras bundle must exist and carry "imgUrl"; a missing int extra reads as 0.
		imagePath = getIntent().getExtras().getString("imgUrl");
		cropWidth = getIntent().getExtras().getInt("imgCropWidth");
		cropHeight = getIntent().getExtras().getInt("imgCropHeight");
		exifDegree = getExifOrientation(imagePath);
		Util.LogE("ImageDegree", "Image degree:" + exifDegree);

		IOHelper.createDefaultDirectory(this, "usupp");
		outputPath = IOHelper.GuanjiaUserSaved + Util.getRandomStringByTime() + ".png";
		// The final file name is the hash code of the first, time-based path, in the same
		// directory, and a negative hash gives a name starting with '-'.
		outputPath = IOHelper.GuanjiaUserSaved + outputPath.hashCode() + ".png";

		getTitleManager().getTvSubject().setVisibility(View.VISIBLE);
		getTitleManager().getTvSubject().setText("裁剪");
		getTitleManager().getTvRight().setVisibility(View.VISIBLE);
		getTitleManager().getTvRight().setText("确定");
		getTitleManager().getTvRight().setOnClickListener(new ConfirmClickListener(this));
		// Takes the template at initialSlot; its points and size shape the frame that replaces the
		// temporary one after the first focus.
		clipPoints = CommonClipPoints.getClipPoints(this).get(initialSlot);

		Bitmap leftTopBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.clip_corner_left_top);
		Bitmap leftBottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.clip_corner_left_bottom);
		Bitmap rightTopBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.clip_corner_right_top);
		Bitmap rightBottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.clip_corner_right_bottom);
		rotateButton = (ImageView) findViewById(R.id.magic_clip_pic_rotate);
		rotateButton.setOnClickListener(new RotateClickListener(this, leftTopBitmap, leftBottomBitmap, rightTopBitmap, rightBottomBitmap));
		magicClipViews = new ArrayList<MagicClipView>();
		clipContainer = (RelativeLayout) findViewById(R.id.magic_draw_area);
		// Every drag and scale on the container goes through onTouch.
		clipContainer.setOnTouchListener(this);
		// clipPaint is the paint refreshPreview uses when drawing through the clip path.
		clipPaint.setAntiAlias(true);
		clipPaint.setDither(true);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Before setup adds a frame the list is empty and the event is refused; after that
		// selectedView is non-null.
		if (magicClipViews.size() == 0) {
			return false;
		}
		centerPoint = selectedView.getCenter();
		curX = event.getX();
		curY = event.getY();

		switch (event.getAction()) {
		// Records the start state, then hit-tests in this order: the handler area selects scaling,
		// the delete area selects mode 3, otherwise each view's main rectangle is tested for
		// dragging.
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			startWidth = selectedView.getW();
			startHeight = selectedView.getH();
			diagonal = Math.sqrt((startWidth / 2.0 * (startWidth / 2.0))
					+ (startHeight / 2.0 * (startHeight / 2.0)));
			startAngle = Util.getInitialAngle(startWidth, startHeight);
			startWidthF = startWidth;
			startHeightF = startHeight;
			startViewX = selectedView.getX();
			startViewY = selectedView.getY();
			try {
				float downX = event.getX();
				float downY = event.getY();
				handlerRect = selectedView.getHandlerRect();
				if (Quadrangle.pInQuadrangle(handlerRect[0], handlerRect[1], handlerRect[2], handlerRect[3], new PointF(downX, downY))) {
					mode = 2;
				} else {
					deleteRect = selectedView.getDeleteRect();
					if (Quadrangle.pInQuadrangle(deleteRect[0], deleteRect[1], deleteRect[2], deleteRect[3], new PointF(downX, downY))) {
						mode = 3;
					} else {
						// Views that are not hit are redrawn, and each hit view is collected.
						selectedViews.clear();
						for (MagicClipView magicClipView : magicClipViews) {
							mainRects = magicClipView.getMainRect();

							if (Quadrangle.pInQuadrangle(mainRects[0], mainRects[1], mainRects[2], mainRects[3], new PointF(downX, downY))) {
								selectedViews.add(magicClipView);
								mode = 1;
							} else {
								Util.LogE("Track points", "Track points, Ou Side: x," + downX + " - y," + downY + ", bm LX," + mainRects[0].x + " - bm LY," + mainRects[0].y + ", bm RX," + mainRects[2].x + " - bm RY," + mainRects[2].y);
								magicClipView.drawBitmap();
							}
						}

						// With no hit, moves do nothing; with one hit that view gets a border,
						// moves to the front unless it is the first in the list, and becomes
						// selectedView, and the old selection is redrawn when it changes.
						if (selectedViews.size() == 0) {
							mode = 0;
						} else if (selectedViews.size() == 1) {
							if (selectedView != selectedViews.get(0)) {
								selectedView.drawBitmap();
							}
							selectedViews.get(0).setBorder(true);
							if (selectedViews.get(0) != magicClipViews.get(0)) {
								selectedViews.get(0).bringToFront();
							}
							selectedViews.get(0).drawBitmap();
							selectedView = selectedViews.get(0);
						} else {
							// With several hits the view with the highest child index, the one
							// drawn on top, wins; indices 1 and 2 pick the view at 2.
							int index = -1;
							MagicClipView topChild = null;
							for (int i = 0; i < selectedViews.size(); i++) {
								int tempIndex = clipContainer.indexOfChild(selectedViews.get(i));
								if (index < tempIndex) {
									index = tempIndex;
									topChild = selectedViews.get(i);
								}
							}
							if (selectedView != topChild) {
								selectedView.drawBitmap();
							}
							topChild.setBorder(true);
							if (topChild != magicClipViews.get(0)) {
								topChild.bringToFront();
							}
							topChild.drawBitmap();
							selectedView = topChild;
						}
					}
				}
			} catch (Exception e) {
				// Any exception during hit-testing reports the event as unhandled.
				return false;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Events with no change in position are skipped, and lastX/lastY only advance after a
			// real move.
			if (curX != lastX || curY != lastY) {
				switch (mode) {
				case 1:
					// Drag: new position is old position plus finger delta, clamped to between 0
					// and container size minus the frame's extent; container 720 wide, extent 300,
					// proposed x 500 gives 420.
					float[] bounds = getPointsBounds();

					float originalXLocation = selectedView.getX();
					float originalYLocation = selectedView.getY();

					newX = originalXLocation + curX - lastX;
					newY = originalYLocation + curY - lastY;

					if (newX <= 0.0f)
						newX = 0.0f;

					if (newY <= 0.0f)
						newY = 0.0f;

					if (newX > clipContainer.getWidth() - (bounds[0] - bounds[2]))
						newX = clipContainer.getWidth() - (bounds[0] - bounds[2]);

					if (newY > clipContainer.getHeight() - (bounds[1] - bounds[3]))
						newY = clipContainer.getHeight() - (bounds[1] - bounds[3]);

					selectedView.setLocation(newX, newY);
					selectedView.drawBitmap();
					break;

				case 2:
					// Scale factors are the finger's distance from the view's start position
					// divided by its start size; start x 100, width 400, finger at 700 gives
					// 600/400 = 1.5.
					float curLengthX = curX - startViewX;
					float curLengthY = curY - startViewY;
					float widthScale = curLengthX / startWidthF;
					float heightScale = curLengthY / startHeightF;

					// If width or height times the width factor would drop below 200 px, the event
					// is consumed with no change.
					if ((selectedView.getWidth() * widthScale < 200) || (selectedView.getHeight() * widthScale < 200)) {
						selectedView.getWidth();
						DensityUtil.dip2px(context, 45);
						return true;
					}

					float[] oldBoundes = getPointsBounds();
					float oldXLocation = selectedView.getX();
					float oldYLocation = selectedView.getY();
					selectedView.setLocation(oldXLocation, oldYLocation);
					// The averaged factor is floored so the width less the handle margin stays at
					// least 200 px, e.g. a shortWidth of 358 with factor 0.5 gives 179, so the
					// factor becomes 200/358 ≈ 0.559.
					float scaler = (widthScale + heightScale) / 2;
					int shortWidth = selectedView.getWidth() - DensityUtil.dip2px(context, 45 + 2.5f);
					if (shortWidth * scaler < 200) {
						scaler = (float)200 / shortWidth;
					}
					selectedView.setScale(scaler, scaler);
					selectedView.drawBitmap();
					break;
				}
				lastX = curX;
				lastY = curY;
			}
			break;
		}
		return true;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Setup waits for window focus because in onCreate the container is not laid out yet and
		// reports a size of 0.
		if (!windowFocusHandled) {
			windowFocusHandled = true;

			if (contentView == null) {
				clipView = new MagicClipView(CommonRoundClipActivity.this, null);
				clipView.setVisibility(View.GONE);

				containerWidth = clipContainer.getWidth();
				containerHeight = clipContainer.getHeight();

				try {
					// The square target box is the container width less a dp margin; a decode
					// failure is caught here and leaves thumbnailBitmap null.
					int targetWidth = clipContainer.getWidth() - DensityUtil.dip2px(context, 44 + 3.5f);
					int targetHeight = targetWidth;
					thumbnailBitmap = getBitmapThumbnail(imagePath, targetWidth, targetHeight);
				} catch (Exception e) {
				}

				// On failure the launcher icon is used and message 0 goes to handler; no frame is
				// added, so the check below shows a toast and finishes.
				if (thumbnailBitmap == null) {
					thumbnailBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
					handler.sendEmptyMessage(0);
				} else {
					thumbnailBitmap.copy(Bitmap.Config.RGB_565, false);

					contentView = new MagicClipView(CommonRoundClipActivity.this);
					contentView.setBorder(false);
					contentOffsetX = containerWidth / 2 - thumbnailBitmap.getWidth() / 2;
					contentOffsetY = containerHeight / 2 - thumbnailBitmap.getHeight() / 2;

					contentView.setBitmap(thumbnailBitmap);
					contentView.setLocation(contentOffsetX, contentOffsetY);
					contentView.createRealBitmap();

					clipContainer.addView(contentView);

					// A temporary rectangle frame of the crop size, centred horizontally over the
					// picture and 50 px below its top.
					float[] point = CommonClipPoints.Rectangle;

					int w = cropWidth;
					int h = cropHeight;

					clipView.setBorder(true);
					clipView.isDrawPoint(false);
					clipView.isDrawPath(true);
					clipView.setPoints(point);
					clipView.setWidthHeight(w, h);
					clipView.setLocation(contentView.getX() + (contentView.getW() - clipView.getW()) / 2, contentView.getY() + 50);
					selectedView = clipView;
					clipContainer.addView(clipView);

					magicClipViews.add(clipView);

					// Rotating by degree minus 360, e.g. 90 as -270, gives the same final
					// orientation; resetting to 0 stops a second rotation.
					if (exifDegree > 0) {
						rotateImage(exifDegree - 360);
						exifDegree = 0;
					}
				}
			}

			if (magicClipViews.size() <= 0) {
				CustomToast.showToast("加载图片失败");
				finish();
			} else {
				// The temporary frame is replaced by one built from the template, centred
				// horizontally over the picture and vertically in the container; height 1000 with
				// template height 400 puts it at y 300.
				float originalX = clipView.getX();
				float originalY = clipView.getY();

				clipContainer.removeView(clipView);
				magicClipViews.remove(0);

				clipView = new MagicClipView(CommonRoundClipActivity.this, null);
				clipView.setBorder(true);
				clipView.isDrawPoint(clipPoints.isDrawPoint);
				clipView.isDrawPath(clipPoints.isDrawPath);
				clipView.setPoints(clipPoints.points);
				clipView.setLocation(originalX, originalY);
				clipView.setWidthHeight(clipPoints.width, clipPoints.height);

				selectedView = clipView;
				selectedView.setLocation(contentView.getX() + (contentView.getW() - selectedView.getW()) / 2, (containerHeight - clipPoints.height) / 2);
				clipContainer.addView(clipView);
				magicClipViews.add(clipView);

				clipView.drawBitmap();

				initialized = true;
			}
		}
	}

	/**
	 * Receives message 0 when the picture cannot be loaded.
	 */
	public Handler handler = new LoadErrorHandler(CommonRoundClipActivity.this);

	/**
	 * Rotates the thumbnail about its centre; the new bitmap takes the rotated bounds, so 600x450
	 * turned by -270 becomes 450x600, and refreshPreview re-centres it when no clip path is set.
	 */
	protected void rotateImage(int degree) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degree, thumbnailBitmap.getWidth() / 2, thumbnailBitmap.getHeight() / 2);

		thumbnailBitmap = Bitmap.createBitmap(thumbnailBitmap, 0, 0, thumbnailBitmap.getWidth(), thumbnailBitmap.getHeight(), matrix, true);
		refreshPreview();
	}
}
