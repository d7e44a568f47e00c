/*
 * Detects and strips chars outside the ranges kept as text, checking one UTF-16 char at a time.
 * filterEmoji rebuilds the string only when containsEmoji finds such a char.
 */
package com.branomex.util;

// 表情过滤器  
public class EmojiFilter {  
	
	// 不属于常规文本字符的视为表情字符
	private static boolean isEmojiChar(char codePoint) {  
		// Kept as text are NUL, tab, newline, carriage return, 0x20-0xD7FF and 0xE000-0xFFFD.
		// Surrogate halves of characters above 0xFFFF, other control chars, 0xFFFE and 0xFFFF all
		// count as emoji.
		return (codePoint != 0x0) && (codePoint != 0x9) && (codePoint != 0xA) &&  
				(codePoint != 0xD) && ((codePoint < 0x20) || (codePoint > 0xD7FF)) &&  
				((codePoint < 0xE000) || (codePoint > 0xFFFD)) && ((codePoint < 0x10000)
				|| (codePoint > 0x10FFFF));  
	}  
	
	
	/** 
	 * 检测是否有emoji表情   
	 * @param source 
	 * @return 
	 */
	public static boolean containsEmoji(String source) {  
		// Null, empty and whitespace-only input report no emoji, so filterEmoji returns such input
		// unchanged.
		if(source == null || "".equals(source.trim())) return false;
		  
		int len = source.length();   
		  
		for (int i = 0; i < len; i++) 
		{  
			char codePoint = source.charAt(i);   
		      
			if (isEmojiChar(codePoint)) 
			{     
				return true;    
			}   
		} 

		return false;  
	}  
      
  
  
	/** 
	 * 过滤emoji 或者 其他非文字类型的字符  
	 * @param source 
	 * @return 
	 */
	public static String filterEmoji(String source) {   
		if(containsEmoji(source)){
			int len = source.length();   
			StringBuilder buf = null;   
			for (int i = 0; i < len; i++) 
			{    
				char codePoint = source.charAt(i);    
				if (!isEmojiChar(codePoint)) 
				{      
					if (buf == null)      
					{       
						buf = new StringBuilder(source.length());       
					}  
					
					buf.append(codePoint);    
				} 
			}   
			
			// If every char was removed, buf is still null and the result is an empty string.
			if (buf == null)
			{
				return "";
			}
			
			if (buf.length() != len) 
			{     
				source = buf.toString();   
			} 
			
			return source;
		}else
			return source;
	} 
}
