/*
 * Callback for a changed background, given its type, the file's MD5 and its local path.
 */
package com.branomex.upifa.supplier.util;

public interface IBackgroundChange {
	// 回调类型：闪屏图
	public int CALLBACK_TYPE_SPLASH = 0;

	public void onBackgroundChange(int type, String fileMD5, String backgroundPath);
}
