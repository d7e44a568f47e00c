package com.branomex.image.cache;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * 内存缓存
 *
 */

public class MemoryCache {

    /** 缓存 */
    private LruCache<String, Bitmap> cache;

    /** 构造函数 */
    public MemoryCache() {
        // 设置最大使用内存值为系统最大可用内存的1/8
        int memClass = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
        // The limit is in KB, matching BitmapLruCache.sizeOf. Example: a 256 MB heap gives 32768
        // KB.
        cache = new BitmapLruCache(this,memClass);
    }

    /**
     * get bitmap size
     *
     * @param bitmap
     * @return
     */
    static long getBitmapSize(Bitmap bitmap) {
        // Byte size is row stride times height, so row padding is included.
        return bitmap == null?0:bitmap.getRowBytes() * bitmap.getHeight();
    }

    /** 清空缓存 */
    public void clear() {
        cache.evictAll();
    }

    /**
     * 通过key获取对应的value
     *
     * @param key
     * @return cache中的value
     */
    public android.graphics.Bitmap get(String key) {
        return key==null?null:cache.get(key);
    }

    /**
     * put
     *
     * @param key
     * @param value
     */
    public void put(String key, Bitmap value) {
        // LruCache不接受null的key或value
        if (key != null && value != null && get(key) == null) {
            // An existing entry is kept and never replaced by a new bitmap for the same key.
            cache.put(key, value);
        }
    }
}
