package com.branomex.image.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.branomex.util.DensityUtil;
import com.branomex.util.SysUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The private constructor makes getInstance the only way to create a loader. Fields are
 * package-visible so the task classes can read memoryCache, context and backgroundColor.
 */
public class ImageLoader {
    /**
     * 内存缓存
     */
    MemoryCache memoryCache = new MemoryCache();
    /** file cache */
    private AbstractFileCache fileCache;
    /** 需要显示图片的imageview集合 */
    private Map<ImageView, String> imageViews = Collections
            .synchronizedMap(new WeakHashMap<ImageView, String>());
    /** 线程池 */
    private ExecutorService executor;
    
    /**
     * Applied to a background view after a bitmap is shown: on a memory hit it goes to the view's
     * tag, and in DisplayResultRunnable to PhotoToLoad.bg.
     */
    int backgroundColor=Color.WHITE;
    

    /** static instance */
    private static ImageLoader instance;
    /** context */
    Context context;

    /**
     * Keeps the context from the first getInstance call for the life of the instance.
     * ImageDownloadTask casts it to Activity for its callbacks.
     */
    private ImageLoader(Context context) {
        this.context = context;
        fileCache = new FileCache(context);
        int numCores=SysUtil.getNumCores();
        // A single-core count is raised to two threads, so one slow download does not hold up
        // every other load.
        if(numCores==1){
        	numCores++;
        }
        // With n threads, at most n images load at once; further DisplayImage calls queue here.
        executor = Executors.newFixedThreadPool(numCores);
    }

    /**
     * 将输入流的内容复制到输出流
     *
     * @param is
     * @param os
     */
    public static void CopyStream(InputStream is, OutputStream os) {
        // Copies in 1 KB chunks until read returns -1. Errors are printed and rethrown unchecked,
        // so the caller can tell a partial copy from a complete one.
        try {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer, 0, buffer.length)) != -1) {
                os.write(buffer, 0, len);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
    }



    /**
     * 加载图片
     *
     * <b>url</b> 可以是网络图片(http://、https://)或者本地图片(file:// 或文件路径)
     *
     * <b>resType</b> 0 普通url，1 Assets资源，2 TFS资源
     *
     * @param resourceInfo 资源信息
     */
    Bitmap loadBitmap(ResourceInfo resourceInfo) {
        // 该资源是本地资源情况
        if (resourceInfo.resourceType == ResourceInfo.TYPE_ASSETS) {
            // 从assets加载资源
            try {
                // Assets are decoded at full size; request_width and request_height are ignored,
                // and an IOException falls through to return null.
                return BitmapFactory.decodeStream(context.getAssets().open(
                        resourceInfo.resourceUrl));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // The cache file location comes from fileCache; a readable cached file skips the
            // network entirely.
            File file = fileCache.getFile(resourceInfo);
            
            Bitmap bitmap = null;
            
            //直接从file缓存加载图片
			if (file != null && file.exists()) {
				// decodeSampledBitmap returns null on a corrupt or partial file, which sends
				// control on to a fresh fetch below.
				bitmap = decodeSampledBitmap(file, resourceInfo.request_width,
						resourceInfo.request_height);
			}

			if (bitmap != null) {
				return bitmap;
			}

			// 网络资源
			String url = resourceInfo.resourceUrl == null ? null
					: resourceInfo.resourceUrl.trim().toLowerCase(Locale.US);

			// Null or blank urls end here with null, after the cache lookup has already failed.
			if (url == null || "".equals(url)) {
				return null;
			}

			// 小写形式只用于判断协议，访问资源时保留原始大小写
			String path = resourceInfo.resourceUrl.trim();

			if (url.startsWith("http://") || url.startsWith("https://")) {
				try {
					// This is a blocking network read on a pool thread.
					HttpURLConnection conn = (HttpURLConnection) new URL(path)
							.openConnection();
					conn.setConnectTimeout(30000);
					conn.setReadTimeout(30000);
					conn.setInstanceFollowRedirects(true);
					InputStream is = conn.getInputStream();
					// The download overwrites the cache file, so the next load of this resource is
					// served from the file without the network.
					OutputStream os = new FileOutputStream(file);
					CopyStream(is, os);
					os.close();
					// 加载概要图
					return decodeSampledBitmap(file, resourceInfo.request_width,
							resourceInfo.request_height);
				} catch (Exception ex) {
					// Any failure, including CopyStream's RuntimeException, deletes the partial
					// file so a truncated image is not picked up by the file-cache check, then
					// returns null.
					ex.printStackTrace();
					if (file != null) {
						file.delete();
					}
				} 
			} else {
				// 从文件加载图片
				if (url.startsWith("file://")) {
					try {
						file = new File(new URI(path));
					} catch (URISyntaxException e) {
						e.printStackTrace();
					}
				} else {
					// Anything else is taken as a plain file system path.
					file = new File(path);
				}

				// 加载概要图
				if(file!=null&&file.exists()){
					return decodeSampledBitmap(file, resourceInfo.request_width,
						resourceInfo.request_height);
				}
					
			}
		}
        // Reached after an assets failure, a failed download, or a missing local file.
        return null;
    }

   

    /**
     * Decode Sampled Bitmap
     *
     * @param file
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    private static Bitmap decodeSampledBitmap(File file, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only outWidth and outHeight, allocating no pixels.
        options.inJustDecodeBounds = true;

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // 获取大小
            BitmapFactory.decodeStream(fis, null, options);

            // The bounds pass consumed this stream, so it is closed and the file reopened for the
            // real decode.
            fis.close();
            // 计算缩放比
            options.inJustDecodeBounds = false;
            int inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            // A fresh Options is used, so only inSampleSize differs from default decoding.
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = inSampleSize;

            fis = new FileInputStream(file);
            // 缩略图
            return BitmapFactory.decodeStream(fis, null, decodeOptions);

        } catch (OutOfMemoryError error) {
            // An OutOfMemoryError from a large decode is caught and turned into a null result
            // instead of ending the pool thread.
            error.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes whichever stream fis last referred to; closing the already-closed first
            // stream again has no effect.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
       
        return null;
    }

    /**
     * Calculate In sample Size
     *
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
            int reqHeight) {
        // 原始图片大小
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Example: a 2000 x 1500 image with a 300 x 300 request gives halves 1000 and 750. The
        // loop goes 1 -> 2 (1000 > 300 and 750 > 300), 2 -> 4 (500 > 300 and 375 > 300), then
        // stops at 250. The result is 4, decoding to 500 x 375.
        if (height > reqHeight || width > reqWidth) {

            // Testing the halves before doubling keeps both decoded sides larger than the request,
            // so the image is never shrunk below it.
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // 计算最大inSampleSize 值
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                // Only powers of two are produced, matching how BitmapFactory applies
                // inSampleSize.
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * 获取单例
     *
     * @param context
     */
    public static synchronized ImageLoader getInstance(Context context) {
        // The context is used only on the first call; later callers get the existing loader
        // whatever context they pass.
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    /**
     * 显示imageview
     *
     * @param url 资源所在地址
     * @param imageView 显示图片的ImageView
     * @param request_width 请求资源的大小
     * @param request_height
     * @param cacheOnly 只缓存
     * @return 是否哟缓存数据
     */
    public boolean DisplayImage(String url, ImageView imageView, int request_width,
            int request_height, boolean cacheOnly) {
         // A null listener means the bitmap is set straight on the view.
         return DisplayImage(url, imageView, request_width, request_height, cacheOnly,null);
    }
    
    /**
     * 显示imageview
     *
     * @param url 资源所在地址
     * @param imageView 显示图片的ImageView
     * @param request_width 请求资源的大小
     * @param request_height
     * @param cacheOnly 只缓存
     * @param listener 加载完成后回调通知
     * @return 是否哟缓存数据
     */
    public boolean DisplayImage(String url, ImageView imageView, int request_width,
            int request_height, boolean cacheOnly, OnImageLoadListener listener) {
        // Registered before the cache lookup, so this url replaces any earlier request for the
        // same view and makes that request's pending task drop its result. The WeakHashMap does
        // not by itself keep views alive.
        imageViews.put(imageView, url);
        boolean hasCache = false;

        // 从缓存中获取图片，如果缓存中没有则继续从网络加载
        Bitmap bitmap = memoryCache.get(url);

        // A cached bitmap whose width or height is 1 or less counts as a miss.
        if (bitmap != null  && bitmap.getWidth()>1 && bitmap.getHeight()>1) {
            if(listener!=null){
                // Memory hits pass null as the picture directory.
                listener.onLoadingComplete(imageView, bitmap, null);
            }else{
                imageView.setImageBitmap(bitmap);
                // The tag, when set, must be a View; it gets backgroundColor once the image is
                // shown.
                if (imageView.getTag() != null) {
                    View bg = (View) imageView.getTag();
                    bg.setBackgroundColor(backgroundColor);
                }
            }
            // true only for this synchronous hit; a background load reports later through the
            // listener or the view.
            hasCache = true;
        } else if (!cacheOnly) {
            // resourceType keeps its default 0 (TYPE_URL) and cacheDir stays null, so loadBitmap
            // takes the file cache and url branch, and callbacks receive a null directory.
            ResourceInfo resourceInfo = new ResourceInfo();
            resourceInfo.request_width = request_width;
            resourceInfo.request_height = request_height;
            resourceInfo.resourceUrl = url;
            // No bg view is given, so the background path never recolours a background view.
            PhotoToLoad p = new PhotoToLoad(resourceInfo, imageView,listener);
            executor.submit(new LoadImageTask(this, p));
        }

        // With cacheOnly true, a miss returns false and starts no load, leaving the view
        // unchanged.
        return hasCache;
    }


    
    /**
     * 显示imageview
     *
     * @param url 资源所在地址
     * @param imageView 显示图片的ImageView
     * @param cacheOnly 只缓存
     * @return 是否哟缓存数据
     */
    public boolean DisplayImage(String url, ImageView imageView,boolean cacheOnly) {
        // Requests a square two thirds of the screen width, e.g. a 1080 px wide screen gives 720 x
        // 720.
        int request_width = (DensityUtil.getScreenSize().screenWidth ) * 2 / 3;
        int request_height = request_width;
         return DisplayImage(url, imageView, request_width, request_height, cacheOnly,null);
    }
    
    
    /**
     *  显示imageview
     * @param url 资源所在地址
     * @param imageView 显示图片的ImageView
     * @param cacheOnly 只缓存
     * @param listener 加载完成后回调通知
     * @return 是否哟缓存数据
     */
    public boolean DisplayImage(String url, ImageView imageView,boolean cacheOnly,OnImageLoadListener listener) {
        // Same default square size as the overload above, with the listener passed through.
        int request_width = (DensityUtil.getScreenSize().screenWidth ) * 2 / 3;
        int request_height = request_width;
         return DisplayImage(url, imageView, request_width, request_height, cacheOnly,listener);
    }

    /**
     * Is View Reused
     *
     * @param photoToLoad
     * @return
     */
    final boolean isViewReused(PhotoToLoad photoToLoad) {
        // The map holds the url most recently requested for this view by DisplayImage.
        String tag = imageViews.get(photoToLoad.imageView);
        // A view counts as reused when no url is registered for it or a different url replaced it;
        // a repeated request for the same url still counts as current.
        return (tag == null || !tag.equals(photoToLoad.imageInfo.resourceUrl));
    }

    /**
     * clear cache
     */
    public void clearCache() {
        // Both caches are emptied and then replaced with new instances. LoadImageTask reads
        // loader.memoryCache when it stores a result, so tasks still running fill the new cache.
        memoryCache.clear();
        fileCache.clear();
        // recreate cache
        memoryCache = new MemoryCache();
        fileCache = new FileCache(context);
    }

	/**
	 * Early outcomes call the listener synchronously on the calling thread; a real download
	 * reports later on the UI thread through ImageDownloadTask.
	 */
	public void downloadImage(final String url,
			final OnImageDownloadedListener listener) {
		if (url == null || "".equals(url)) {
			// The listener must be non-null; an empty url reports null immediately.
			listener.onDownloaded(null);
			return;
		}
		File file = fileCache.getFile(url);
		if (file != null && file.exists()) {
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(file.getPath(), opt);
			// BitmapFactory sets the bounds to -1 when the file cannot be decoded, so only a
			// readable image counts as cached; otherwise the file is downloaded again over the
			// same path.
			if (opt.outWidth != -1 && opt.outHeight != -1) {
				// Here the listener receives the cache file's parent directory, whereas a
				// completed download receives the file's own path.
				listener.onDownloaded(file.getParent());
				return;
			}
		}
		// Only http and https are fetched; any other url, including local paths, reports null.
		if (!url.trim().toLowerCase(Locale.US).startsWith("http://")
				&& !url.trim().toLowerCase(Locale.US).startsWith("https://")) {
			listener.onDownloaded(null);
			return;
		}
		// Each call gets its own thread outside the executor, so downloads do not queue behind
		// display loads.
		Thread thread=new Thread(new ImageDownloadTask(this, url, file, listener));
		thread.start();
	}

    /**
     * download image resource
     *
     * @param url
     * @return
     */
    @SuppressLint("DefaultLocale")
    public boolean downloadImage(String url) {
        // This blocking variant reports whether the image is in the file cache afterwards, and it
        // does its network I/O on the calling thread.
        if (url == null || "".equals(url)) {
            return false;
        }
        File file = fileCache.getFile(url);
        if (file != null && file.exists()) {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), opt);
            // Uses the same readability test as the listener variant.
            if (opt.outWidth != -1 && opt.outHeight != -1) {
                return true;
            }
        }
        if (!url.trim().toLowerCase(Locale.getDefault()).startsWith("http://")
                && !url.trim().toLowerCase().startsWith("https://")) {
            return false;
        }

        // 网络资源

        try {
            final HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setInstanceFollowRedirects(true);
            final InputStream is = conn.getInputStream();
            final OutputStream os = new FileOutputStream(file);

            CopyStream(is, os);

            os.close();
            // Returns true once the bytes are copied; the content is not decoded or checked as an
            // image.
            return true;
        } catch (Exception ex) {
            // A failure deletes the partial file and returns false.
            if (file != null) {
                file.delete();
            }
        } 
        return false;
    }

    /**
     * 获取缓存数据
     * @param url
     * @return
     */
    public File getCacheFile(String url) {
        // Only resolves the cache location; the file may not exist yet.
        return fileCache.getFile(url);
    }

    public String getDefaultCacheDir() {
        return fileCache.getCacheDir();
    }
    
    /**
     * 执行任务
     * @param runnable
     */
    public void run(Runnable runnable){
        // Shares the display thread pool, so a long runnable delays image loads.
        executor.submit(runnable);
    }

    /**
     * 图片下载完成通知
     *
     */
    public interface OnImageDownloadedListener {
        /**
         * onDownloaded
         * @param filePath
         */
        void onDownloaded(String filePath);
    }

    /**
     * 图片加载完成通知
     *
     */
    public interface OnImageLoadListener {

        /**
         * For memory hits this is called on the thread that invoked DisplayImage, with a null
         * pictureDir. For background loads it is called on the UI thread, with
         * ResourceInfo.cacheDir.
         */
        void onLoadingComplete(View imageView,Bitmap bitmap,String pictureDir);
        
        /**
         * Only background loads report failure, when loadBitmap returned null.
         */
        void onLoadingFailed(View imageView,String pictureDir);
    }

    /**
     * Photo To Load
     *
     */
    public static class PhotoToLoad {

    	// 显示图片的信息
    	public ResourceInfo imageInfo;
    	// 需要显示的imageview
    	public ImageView imageView;
    	// 加载完成回调
    	public OnImageLoadListener listener;

    	/**
    	 * An optional view recoloured with backgroundColor after a successful display.
    	 */
    	public View bg;

    	public PhotoToLoad(ResourceInfo imageInfo, ImageView imageView) {
    		this(imageInfo, imageView, null);
    	}

    	public PhotoToLoad(ResourceInfo imageInfo, ImageView imageView,
    			OnImageLoadListener listener) {
    		this(imageInfo, imageView, listener, null);
    	}
    	
    	public PhotoToLoad(ResourceInfo imageInfo, ImageView imageView,
    			OnImageLoadListener listener,View bg) {
    		this.imageInfo = imageInfo;
    		this.imageView = imageView;
    		this.listener = listener;
    		this.bg = bg;
    	}
    }
}
