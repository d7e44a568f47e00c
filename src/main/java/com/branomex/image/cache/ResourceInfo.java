package com.branomex.image.cache;

/**
 * Resource Info
 *
 */
public class ResourceInfo {

    /** 资源请求宽度 */
    public int request_width;
    /** 资源请求高度 */
    public int request_height;
    /** 缓存目录名称，不够地址的文件名称 */
    public String cacheDir;
    /** 资源URL */
    public String resourceUrl;
    /**
     * <b>URL</b>普通url
     */
    public static final int TYPE_URL = 0;
    /**
     * <b>Assets</b> 本地资源
     */
    public static final int TYPE_ASSETS = 1;
    /**
     * <b>TFS</b> 图片云服务资源
     */
    public static final int TYPE_TFS = 2;

    /**
     * 资源类型
     */
    public int resourceType;

    /**
     * 默认构造函数
     */
    public ResourceInfo() {

    }

    /**
     * 构造函数
     * 
     * @param resUrl 资源URL
     */
    public ResourceInfo(String resUrl) {
        this(null, resUrl);
    }

    /**
     * ResourceInfo
     * 
     * @param cacheDir
     * @param resUrl
     */
    public ResourceInfo(String cacheDir, String resUrl) {
        this(cacheDir, resUrl, TYPE_URL);
    }

    /**
     * ResourceInfo
     * 
     * @param cacheDir
     * @param resUrl <b>URL</b> 可以是网络图片或者本地图片
     *            <b>TFS</b> 图片云服务资源
     * @param resType:0
     *            [url],1[asserts],2[tfs]
     */
    public ResourceInfo(String cacheDir, String resUrl, int resType) {
        // resType selects the loading path: 1 reads from assets; every other value goes through
        // the file cache, then the network or a local path.
        this.cacheDir = cacheDir;
        this.resourceUrl = resUrl;
        this.resourceType = resType;
    }

}
