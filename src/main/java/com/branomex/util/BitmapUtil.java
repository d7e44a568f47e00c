/*
 * Decodes images from resources, files or byte arrays at reduced size, then can rescale, rotate,
 * crop to a circle or save them. Each decode first reads the bounds, then picks a sample size with
 * getSampleSize, then decodes. The overloads that take a BitmapScaleType pass the result to the
 * Bitmap overload, which divides both sides by getScaleRatio. saveBitmap recycles the bitmap after
 * writing; saveBitmapWithoutDel leaves it alive.
 */
package com.branomex.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil
{

	/**
	 * 图片缩放类型
	 */
	public enum BitmapScaleType
	{
		FitOutToBound, // 缩放到覆盖目标尺寸
		FitToBound, // 缩放到恰好放入目标尺寸
		FitInBound // 超出目标尺寸时缩小到其中
	}

	/**
	 * 读取一个缩放后的图片
	 * 
	 * @param context
	 *            上下文
	 * @param resId
	 *            图片资源ID
	 * @param destWidth
	 *            目标宽度
	 * @param destHeight
	 *            目标高度
	 * @return 缩放后的图片
	 */
	public static Bitmap getBitmapScaled(Context context, int resId,
			int destWidth, int destHeight)
	{
		// 读取图片尺寸
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// This bounds-only pass fills outWidth and outHeight without allocating pixels, so the
		// sample size can be chosen before the real decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(context.getResources(), resId, options);
		// 读取图片
		options.inJustDecodeBounds = false;
		options.inSampleSize = getSampleSize(destWidth, destHeight, options);
		return BitmapFactory.decodeResource(context.getResources(), resId,
				options);
	}

	/**
	 * 读取一个缩放后的图片
	 * 
	 * @param context
	 *            上下文
	 * @param resId
	 *            图片资源ID
	 * @param destWidth
	 *            目标宽度
	 * @param destHeight
	 *            目标高度
	 * @param type
	 *            缩放类型
	 * @return 缩放后的图片
	 */
	public static Bitmap getBitmapScaled(Context context, int resId,
			int destWidth, int destHeight, BitmapScaleType type)
	{
		// Sampling at decode time only gets roughly near the target size, so the exact factor is
		// then applied to the smaller decoded bitmap.
		Bitmap bitmap = getBitmapScaled(context, resId, destWidth, destHeight);
		return getBitmapScaled(bitmap, destWidth, destHeight, type);
	}

	/**
	 * 获取位图，从现有位图缩放
	 * 
	 * @param bitmap
	 *            位图
	 * @param destWidth
	 *            目标宽度
	 * @param destHeight
	 *            目标高度
	 * @param type
	 *            缩放类型
	 * @return 缩放后的图片
	 */
	public static Bitmap getBitmapScaled(Bitmap bitmap, int destWidth,
			int destHeight, BitmapScaleType type)
	{
		final int srcWidth = bitmap.getWidth();
		final int srcHeight = bitmap.getHeight();
		final float scale = getScaleRatio(srcWidth, srcHeight, destWidth,
				destHeight, type);

		// A ratio of exactly 1 returns the same instance. Otherwise a new bitmap is made and the
		// input is not recycled.
		if (scale == 1f)
			return bitmap;
		// Division truncates: 1000x500 at ratio 2.5 gives 400x200, and at ratio 3 gives 333x166.
		// Filtering is off.
		return Bitmap.createScaledBitmap(bitmap,
				(int) (srcWidth / scale), (int) (srcHeight / scale),
				false);
	}

	/**
	 * 读取一个缩放后的图片
	 * 
	 * @param pathName
	 *            图片路径
	 * @param destWidth
	 *            目标宽度
	 * @param destHeight
	 *            目标高度
	 * @return 缩放后的图片
	 */
	public static Bitmap getBitmapScaled(String pathName, int destWidth,
			int destHeight)
	{
		// 读取图片尺寸
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, options);
		// 读取图片
		options.inJustDecodeBounds = false;
		options.inSampleSize = getSampleSize(destWidth, destHeight, options);
		return BitmapFactory.decodeFile(pathName, options);
	}

	/**
	 * 读取一个缩放后的图片
	 * 
	 * @param pathName
	 *            图片路径
	 * @param destWidth
	 *            目标宽度
	 * @param destHeight
	 *            目标高度
	 * @param type
	 *            缩放类型
	 * @return 缩放后的图片
	 */
	public static Bitmap getBitmapScaled(String pathName, int destWidth,
			int destHeight, BitmapScaleType type)
	{
		Bitmap bitmap = getBitmapScaled(pathName, destWidth, destHeight);
		return getBitmapScaled(bitmap, destWidth, destHeight, type);
	}

	/**
	 * 读取一个缩放后的图片
	 * 
	 * @param bytes
	 *            字节数据
	 * @param destWidth
	 *            目标宽度
	 * @param destHeight
	 *            目标高度
	 * @return 缩放后的图片
	 */
	public static Bitmap getBitmapScaled(byte[] bytes, int destWidth,
			int destHeight)
	{
		// 读取图片尺寸
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
		// 读取图片
		options.inJustDecodeBounds = false;
		options.inSampleSize = getSampleSize(destWidth, destHeight, options);
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
	}

	/**
	 * 读取一个缩放后的图片
	 * 
	 * @param bytes
	 *            字节数据
	 * @param destWidth
	 *            目标宽度
	 * @param destHeight
	 *            目标高度
	 * @param type
	 *            缩放类型
	 * @return 缩放后的图片
	 */
	public static Bitmap getBitmapScaled(byte[] bytes, int destWidth,
			int destHeight, BitmapScaleType type)
	{
		Bitmap bitmap = getBitmapScaled(bytes, destWidth, destHeight);
		return getBitmapScaled(bitmap, destWidth, destHeight, type);
	}

	/**
	 * 获取圆角的位图图片
	 */
	public static Bitmap getRoundedBitmap(String pathName)
	{

		Bitmap bitmap;
		// 读取图片尺寸
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, options);
		// 读取图片
		options.inJustDecodeBounds = false;
		// outWidth and outHeight still hold the first pass's result; clearing inJustDecodeBounds
		// does not reset them.
		int outWidth = options.outWidth;
		int outHeight = options.outHeight;
		// Images wider or taller than 80 dp are decoded with subsampling; smaller ones are decoded
		// at full size.
		int roundWidth = DensityUtil.dip2px(AppContext.getContext(), 80);
		if (outWidth > roundWidth || outHeight > roundWidth)
			bitmap = getBitmapScaled(pathName, roundWidth, roundWidth);
		else
			bitmap = BitmapFactory.decodeFile(pathName);


		// 宽高
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();


		// 圆角半径与居中的正方形裁剪区域
		float radius;
		float left;
		float right;
		float bottom;
		// Portrait and square images keep the top square, from (0,0) to (width,width). Landscape
		// images keep a horizontally centred square: for 120x80, left is 20, right 100, side 80
		// and radius 40. The halving is integer division, so an 81-pixel side gives radius 40.
		if (width <= height)
		{
			left = 0;
			right = width;
			bottom = width;
			height = width;
			radius = width / 2;
		}
		else
		{
			left = (width - height) / 2;
			right = width - left;
			bottom = height;
			width = height;
			radius = height / 2;
		}


		// 裁剪后得到的圆角图片
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);


		// 裁剪
		Paint paint = new Paint();
		Rect src = new Rect((int) left, 0, (int) right, (int) bottom);
		Rect dst = new Rect(0, 0, width, height);
		RectF rectF = new RectF(dst);


		paint.setAntiAlias(true);
		// Clears the canvas to transparent so that only the mask drawn next is opaque.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		// With the radius at half the side, the rounded rectangle becomes a full circle. Only the
		// paint's opaque alpha matters for the mask.
		canvas.drawRoundRect(rectF, radius, radius, paint);


		// SRC_IN keeps the image pixels only where the circle was drawn, leaving the corners
		// transparent in the ARGB_8888 output.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, src, dst, paint);


		return output;
	}

	/**
	 * 获取采样尺寸
	 * 
	 * @param destWidth
	 *            目标宽度
	 * @param destHeight
	 *            目标高度
	 * @param options
	 *            已读取尺寸的解码选项
	 * @return 采样尺寸
	 */
	public static int getSampleSize(int destWidth, int destHeight,
			BitmapFactory.Options options)
	{
		final int srcWidth = options.outWidth;
		final int srcHeight = options.outHeight;

		// Uses integer ratios, and the smaller one wins. For 4000x3000 into 800x800, min(5,3) is
		// 3, which is made even to 4. For 1000x500 into 800x800 the result is 0, which is returned
		// as 1. Both targets must be non-zero, since they are divisors.
		int sampleSize = Math.min(srcWidth / destWidth, srcHeight / destHeight);
		if (sampleSize <= 1)
			return 1;
		if ((sampleSize % 2) == 1)
			sampleSize += 1;
		return sampleSize;
	}

	/**
	 * 获取缩放比例
	 * 
	 * @param srcWidth
	 *            原始宽度
	 * @param srcHeight
	 *            原始高度
	 * @param destWidth
	 *            目标宽度
	 * @param destHeight
	 *            目标高度
	 * @param type
	 *            缩放类型
	 * @return 缩放比例
	 */
	public static float getScaleRatio(int srcWidth, int srcHeight,
			int destWidth, int destHeight, BitmapScaleType type)
	{
		// Ratios are source size over target size, and the caller divides by them. A ratio above 1
		// therefore shrinks the image and a ratio below 1 enlarges it. A type that matches no
		// branch, including null, keeps the ratio at 1.
		float scale = 1f;
		float scaleWidth = (float) srcWidth / destWidth;
		float scaleHeight = (float) srcHeight / destHeight;
		if (type == BitmapScaleType.FitInBound)
		{
			// Only shrinks. For 1000x500 into 400x400, the larger ratio 2.5 is used and the image
			// fits at 400x200, while a 300x200 image stays at ratio 1.
			if (srcWidth > destWidth || srcHeight > destHeight)
			{
				scale = scaleWidth > scaleHeight ? scaleWidth : scaleHeight;
			}
		}
		else if (type == BitmapScaleType.FitOutToBound)
		{
			// The smaller ratio makes the image cover the target: 1000x500 into 400x400 uses 1.25
			// and gives 800x400.
			scale = scaleWidth < scaleHeight ? scaleWidth : scaleHeight;
		}
		else if (BitmapScaleType.FitToBound == type)
		{
			// Always uses the larger ratio, so small images are enlarged too: 200x100 into 400x400
			// uses 0.5 and gives 400x200.
			scale = scaleWidth > scaleHeight ? scaleWidth : scaleHeight;
		}
		return scale;
	}

	/**
	 * Rotates the whole bitmap by the given number of degrees, with filtering off. A 90-degree
	 * turn swaps width and height.
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, float rotate)
	{
		Matrix m = new Matrix();
		m.setRotate(rotate);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), m, false);
	}

	/**
	 * 以JPEG格式、质量100保存bitmap到文件
	 * 
	 * @param filePath
	 *            保存路径
	 * @param bitmap
	 *            图片
	 */
	public static void saveBitmap(String filePath, Bitmap bitmap)
	{
		// Saves as JPEG at quality 100 by delegating to the four-argument form, which recycles the
		// bitmap.
		saveBitmap(filePath, bitmap, Bitmap.CompressFormat.JPEG, 100);
	}

	/**
	 * 以质量100保存bitmap到文件
	 * 
	 * @param filePath
	 *            保存路径
	 * @param bitmap
	 *            图片
	 * @param saveType
	 *            保存类型
	 */
	public static void saveBitmap(String filePath, Bitmap bitmap,
			Bitmap.CompressFormat saveType)
	{
		saveBitmap(filePath, bitmap, saveType, 100);
	}

	/**
	 * 保存bitmap到文件，保存后回收bitmap
	 * 
	 * @param filePath
	 *            保存路径
	 * @param bitmap
	 *            图片
	 * @param saveType
	 *            保存类型
	 * @param quality
	 *            保存质量
	 */
	public static void saveBitmap(String filePath, Bitmap bitmap,
			Bitmap.CompressFormat saveType, int quality)
	{
		FileOutputStream os = null;
		File file = new File(filePath);
		try
		{
			// createNewFile returns false for an existing file, which the output stream then
			// overwrites. An IOException here returns early without writing or recycling.
			file.createNewFile();
		}
		catch (IOException e)
		{
			return;
		}

		try
		{
			os = new FileOutputStream(file);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		bitmap.compress(saveType, quality, os);
		try
		{
			os.flush();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		try
		{
			os.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Recycling in finally leaves the caller's bitmap unusable after this call, whether or
			// not close succeeded.
			bitmap.recycle();
		}
	}

	/**
	 * Follows the same steps as the four-argument saveBitmap but does not recycle the bitmap, so
	 * the caller keeps ownership of it.
	 */
	public static void saveBitmapWithoutDel(String filePath, Bitmap bitmap,
			Bitmap.CompressFormat saveType, int quality)
	{
		FileOutputStream os = null;
		File file = new File(filePath);
		try
		{
			file.createNewFile();
		}
		catch (IOException e)
		{
			return;
		}

		try
		{
			os = new FileOutputStream(file);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		bitmap.compress(saveType, quality, os);
		try
		{
			os.flush();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		try
		{
			os.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
