package com.branomex.util;

/**
 * 字符串的工具类
 * 
 */
public class CharUtils
{

	/**
	 * 判断一个字符是否是汉字
	 * 
	 * @param c
	 * @return
	 */
	public static boolean isChinese(char c)
	{
	    // Only U+4E00..U+9FA5. Extension blocks and surrogate halves return false.
	    if(c>= 0x4e00 && c <= 0x9FA5)
		{
			return true;
		}
		return false;
	}
}
