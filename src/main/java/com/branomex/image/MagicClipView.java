/*
 * Draws one bitmap through a matrix that onDraw rebuilds each time from the location, degree and
 * scale fields that callers set. When the path or point flag is on, it draws the points from
 * setPoints mapped through that matrix instead, as a closed outline or as dots, and keeps their
 * view coordinates for getMapPoints. After drawing, it records the bitmap's four mapped corners, a
 * delete-button area beside one corner and a handle drawn at another, each exposed through
 * getters. createRealBitmap makes the next plain draw render the transformed bitmap into
 * screenShot and show that instead.
 */
package com.branomex.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.branomex.upifa.supplier.R;

public class MagicClipView extends View {
	public static final String TAG = MagicClipView.class.getSimpleName();

	private Bitmap bitmap = null;
	private Bitmap deleteBitmap;
	private Bitmap handlerBitmap;
	//
	int bmWidth;
	/**
	 * bmWidth and bmHeight are the unscaled bitmap size. They set the rotation pivot, getCenter
	 * and the corners mapped into mainRect, and both setBitmap and setWidthHeight write them.
	 */
	int bmHeight;
	private Paint bitmapPaint = null;
	Paint pointPaint = new Paint();
	Paint pathPaint = new Paint();
	Paint rectPaint = new Paint();
	/**
	 * Each array holds mapped corners in the order (0,0), (w,0), (w,h), (0,h) of the untransformed
	 * image. They stay null until an onDraw reaches the step that fills them.
	 */
	PointF[] mainRect = new PointF[4];
	PointF[] deleteRect = new PointF[4];
	PointF[] handlerRect = new PointF[4];
	//
	float[] matrixValues = new float[9];
	float[] tempPoint = new float[2];
	//
	float[] srcPoints;
	/**
	 * srcPoints is flat x,y pairs in bitmap coordinates; mappedPoints gets the same pairs in view
	 * coordinates, so setPoints must run before drawPath or drawPoints is switched on.
	 */
	float[] mappedPoints;
	//
	float cropWidth = 100;
	float cropHeight = 100;
	Path path;
	boolean fillPath = false;
	//
	boolean drawPath = false;
	boolean drawPoints = false;
	boolean drawHandler = false;
	//
	float locationX = 0;
	float locationY = 0;
	//
	float degree = 0.0f;
	float scaleX = 1.0f;
	float scaleY = 1.0f;
	//
	private boolean drawBorder = true;
	//
	public Bitmap screenShot;
	/**
	 * Set by createRealBitmap; cleared only by the plain-bitmap branch of onDraw, so it stays set
	 * while path or point drawing is on.
	 */
	boolean needCapture = false;
	//
	public String Name;

	public MagicClipView(Context context) {
		this(context, null);
	}

	public MagicClipView(Context context, AttributeSet attrs) {
		super(context, attrs);
		bitmapPaint = new Paint(Paint.DITHER_FLAG);
		bitmapPaint.setAntiAlias(true);
		bitmapPaint.setStyle(Paint.Style.STROKE);

		deleteBitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.record_card_opration_delete);
		handlerBitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.record_card_opration_distort);

		//
		pointPaint.setAntiAlias(true);
		pointPaint.setDither(true);
		pointPaint.setStyle(Paint.Style.STROKE);
		pointPaint.setStrokeWidth(3f);
		pointPaint.setColor(0xffffffff);
		//
		pathPaint.setAntiAlias(true);
		pathPaint.setDither(true);
		pathPaint.setStyle(Paint.Style.STROKE);
		pathPaint.setStrokeWidth(1f);
		pathPaint.setColor(0xffffffff);
		//
		rectPaint.setStrokeWidth(1);
		rectPaint.setStyle(Paint.Style.STROKE);
		rectPaint.setAntiAlias(true);
		rectPaint.setDither(true);
	}

	public void createRealBitmap() {
		needCapture = true;
		this.invalidate();
	}

	public void drawBitmap() {
		this.invalidate();
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public int getBmHeight() {
		return bmHeight;
	}

	public int getBmWidth() {
		return bmWidth;
	}

	/**
	 * 获得中心点坐标
	 */
	public PointF getCenter() {
		// Ignores scale and rotation and halves with integer division; location (10,20) with size
		// 201x100 gives (110,70).
		return new PointF(locationX + bmWidth / 2, locationY + bmHeight / 2);
	}

	/**
	 * 获得旋转角度
	 */
	public float getDegree() {
		return degree;
	}

	public PointF[] getDeleteRect() {
		return deleteRect;
	}

	public int getH() {
		return bmHeight;
	}

	public int getHandlerHeight() {
		return handlerBitmap.getHeight();
	}

	public PointF[] getHandlerRect() {
		return handlerRect;
	}

	public int getHandlerWidth() {
		return handlerBitmap.getWidth();
	}

	public PointF[] getMainRect() {
		return mainRect;
	}

	public float[] getMapPoints() {
		return mappedPoints;
	}

	public Path getPath() {
		return path;
	}

	/**
	 * 由矩阵映射得到凸四边形顶点
	 * 
	 * @param matrix
	 *            矩阵数值
	 * @param bmpWidth
	 *            位图宽
	 * @param bmpHeight
	 *            位图高
	 * @param save
	 *            保存数组
	 * @param keepOriginal
	 *            未使用
	 */
	protected void getRectFourPointers(float[] matrix, int bmpWidth,
			int bmpHeight, PointF[] save, boolean keepOriginal) {
		// Treats the values as the affine rows of Matrix.getValues and ignores perspective.
		// Translation (10,20) with no rotation or scale and a 100x50 size gives (10,20), (110,20),
		// (110,70), (10,70).
		PointF old0 = new PointF();
		PointF old1 = new PointF();
		PointF old2 = new PointF();
		PointF old3 = new PointF();
		old0.x = matrix[0] * 0 + matrix[1] * 0 + matrix[2] * 1;
		old0.y = matrix[3] * 0 + matrix[4] * 0 + matrix[5] * 1;
		//
		old1.x = matrix[0] * bmpWidth + matrix[1] * 0 + matrix[2] * 1;
		old1.y = matrix[3] * bmpWidth + matrix[4] * 0 + matrix[5] * 1;
		//
		old2.x = matrix[0] * bmpWidth + matrix[1] * bmpHeight
				+ matrix[2] * 1;
		old2.y = matrix[3] * bmpWidth + matrix[4] * bmpHeight
				+ matrix[5] * 1;
		//
		old3.x = matrix[0] * 0 + matrix[1] * bmpHeight + matrix[2] * 1;
		old3.y = matrix[3] * 0 + matrix[4] * bmpHeight + matrix[5] * 1;
		//
		save[0] = old0;
		save[1] = old1;
		save[2] = old2;
		save[3] = old3;
	}

	@Override
	public float getScaleX() {
		return scaleX;
	}

	@Override
	public float getScaleY() {
		return scaleY;
	}

	public int getW() {
		return bmWidth;
	}

	@Override
	public float getX() {
		return locationX;
	}

	@Override
	public float getY() {
		return locationY;
	}

	public void isDrawHandler(boolean drawHandler) {
		this.drawHandler = drawHandler;
	}

	public void isDrawPath(boolean drawPath) {
		this.drawPath = drawPath;
	}

	public void isDrawPoint(boolean drawPoints) {
		this.drawPoints = drawPoints;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.save();
		Matrix matrix = new Matrix();
		// 平移
		matrix.preTranslate(locationX, locationY);
		// 旋转
		matrix.preRotate(degree, bmWidth / 2, bmHeight / 2);
		// A 200-pixel-wide bitmap at scaleX 0.04 is 8 pixels wide, so nothing is drawn and the
		// corner arrays keep their previous values.
		if ((scaleX * bmWidth < 10) || (scaleY * bmHeight < 10)) {
			// 不进行绘制
			return;
		}
		// 画的大小
		matrix.preScale(scaleX, scaleY, 0, 0);
		// The capture is view-sized and drawn without bitmapPaint, so it matches the transformed
		// image in view coordinates.
		if (needCapture) {
			screenShot = Bitmap.createBitmap(getWidth(), getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(screenShot);
			c.drawBitmap(bitmap, matrix, null);
		}
		if (drawPath) {
			// A fresh path replaces any set by setPath, starting at the first mapped pair and
			// closing back to it.
			path = new Path();
			// Pairs are counted with n/2, so an odd trailing value in srcPoints is ignored.
			for (int i = 1; i <= srcPoints.length / 2; ++i) {
				tempPoint = new float[2];
				tempPoint[0] = srcPoints[2 * i - 2];
				tempPoint[1] = srcPoints[2 * i - 1];
				matrix.mapPoints(tempPoint);
				if (i == 1) {
					path.moveTo(tempPoint[0], tempPoint[1]);
				} else {
					path.lineTo(tempPoint[0], tempPoint[1]);
				}
				mappedPoints[2 * i - 2] = tempPoint[0];
				mappedPoints[2 * i - 1] = tempPoint[1];
			}
			path.close();
			canvas.drawPath(path, pathPaint);
		} else if (drawPoints) {
			for (int i = 1; i <= srcPoints.length / 2; ++i) {
				tempPoint = new float[2];
				tempPoint[0] = srcPoints[2 * i - 2];
				tempPoint[1] = srcPoints[2 * i - 1];
				matrix.mapPoints(tempPoint);
				mappedPoints[2 * i - 2] = tempPoint[0];
				mappedPoints[2 * i - 1] = tempPoint[1];
			}
			canvas.drawPoints(mappedPoints, pointPaint);
		} else {
			// Shows the captured image once at the view origin, then returns to drawing the bitmap
			// through the matrix.
			if (needCapture) {
				canvas.drawBitmap(screenShot, 0, 0, null);
				needCapture = false;
			} else {
				canvas.drawBitmap(bitmap, matrix, bitmapPaint);
			}
		}
		canvas.restore();
		// 计算删除按钮区域并画旋转按钮
		matrix.getValues(matrixValues);
		getRectFourPointers(matrixValues, bmWidth, bmHeight, mainRect, true);
		if (!drawBorder)
			return;
		try {
			canvas.save();
			matrix = new Matrix();
			// 根据左下角相对中心点的方位确定删除框的左上角坐标
			PointF corner = mainRect[3];
			PointF dstPoint = null;
			// With a NaN corner no delete area or handle is placed, and deleteRect and handlerRect
			// keep their old values.
			if (!Float.isNaN(corner.x) && !Float.isNaN(corner.y)) {
				PointF center = getCenter();
				// The delete area is pushed away from the center on the (0,h) corner's side. At
				// location (0,0), size 200x100 and no rotation, that corner (0,100) is left of and
				// below the center (100,50), so the last branch places it at (-deleteWidth, 100).
				if (corner.x >= center.x && corner.y >= center.y) {
					dstPoint = new PointF(corner.x, corner.y);
				} else if (corner.x >= center.x && corner.y <= center.y) {
					dstPoint = new PointF(corner.x, corner.y
							- deleteBitmap.getHeight());
				} else if (corner.x <= center.x && corner.y <= center.y) {
					dstPoint = new PointF(corner.x - deleteBitmap.getWidth(),
							corner.y - deleteBitmap.getHeight());
				} else if (corner.x <= center.x && corner.y >= center.y) {
					dstPoint = new PointF(corner.x - deleteBitmap.getWidth(),
							corner.y);
				}
			}
			if (dstPoint != null) {
				matrix.preTranslate(dstPoint.x, dstPoint.y);
				canvas.restore();
				matrix.getValues(matrixValues);
				getRectFourPointers(matrixValues, deleteBitmap.getWidth(),
						deleteBitmap.getHeight(), deleteRect, false);
				//
				canvas.save();
				matrix = new Matrix();
				// The handle's top-left sits on the mapped (w,h) corner, and it turns by degree
				// about its own bottom-left point.
				matrix.preTranslate(mainRect[2].x, mainRect[2].y);
				matrix.preRotate(degree, 0, handlerBitmap.getHeight());
				canvas.restore();
				canvas.drawBitmap(handlerBitmap, matrix, bitmapPaint);
				//
				matrix.getValues(matrixValues);
				getRectFourPointers(matrixValues, handlerBitmap.getWidth(),
						handlerBitmap.getHeight(), handlerRect, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		// 待检查 无法检查调用执行顺序和是否为空
		bmWidth = bitmap.getWidth();
		bmHeight = bitmap.getHeight();
	}

	/**
	 * 是否绘制边框
	 */
	public void setBorder(boolean drawBorder) {
		this.drawBorder = drawBorder;
	}

	/**
	 * @param x
	 *            左上角坐标
	 * @param y
	 *            左上角坐标
	 */
	public void setLocation(float x, float y) {
		locationX = x;
		locationY = y;
	}

	public void setPath(Path p) {
		path = p;
	}

	public void setPath(Path p, boolean fillPath) {
		path = p;
		this.fillPath = fillPath;
	}

	public void setPoints(float[] p) {
		srcPoints = p;
		// mappedPoints is reallocated to match, so a new point count takes effect on the next
		// draw.
		mappedPoints = new float[srcPoints.length];
	}

	/**
	 * 设置旋转角度
	 * 
	 * @param degree
	 */
	public void setRotate(float degree) {
		this.degree = degree;
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public void setWidthHeight(int width, int height) {
		// Changes the size used for pivot and corners without touching the bitmap, so drawing and
		// the corner arrays can disagree with its real size.
		bmWidth = width;
		bmHeight = height;
	}
}
