/*
 * Arithmetic on doubles routed through BigDecimal to avoid binary rounding error, plus a formatter
 * for doubles.
 */
package com.branomex.util;

import java.math.BigDecimal;

public class MathUtil {
	//四则运算 -- 加法   
	  public static double sum(double a,double b) {    
	// Going through Double.toString uses the shortest decimal form of each operand, so sum(0.1,
	// 0.2) is exactly 0.3 rather than 0.30000000000000004.
	BigDecimal b1 = new BigDecimal(Double.toString(a));    
	BigDecimal b2 = new BigDecimal(Double.toString(b));    
	return b1.add(b2).doubleValue();    
	  }    
	    
	  //四则运算 -- 减法   
	  public static double sub(double a,double b) {    
	BigDecimal b1 = new BigDecimal(Double.toString(a));    
	BigDecimal b2 = new BigDecimal(Double.toString(b));    
	return b1.subtract(b2).doubleValue();    
	  }    
	    
	  //四则运算 -- 乘法   
	  public static double mul(double a,double b) {    
	BigDecimal b1 = new BigDecimal(Double.toString(a));    
	BigDecimal b2 = new BigDecimal(Double.toString(b));    
	return b1.multiply(b2).doubleValue();    
	  }    
	    
	  //四则运算 -- 小于精度的除法   
	  /**  
	 * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指 
	 * 定精度，以后的数字四舍五入。 
	 *  
	 * @param a 
	 *            被除数 
	 * @param b 
	 *            除数 
	 * @param scale 
	 *            表示表示需要精确到小数点以后几位。 
	 * @return 两个参数的商 
	 */
	public static double div(double a, double b, int scale) {
		// Rounds the quotient half-up to scale decimal places, e.g. div(2, 3, 2) gives 0.67. A
		// zero b makes BigDecimal.divide throw ArithmeticException.
		BigDecimal b1 = new BigDecimal(Double.toString(a));
		BigDecimal b2 = new BigDecimal(Double.toString(b));
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
	
	
	   public static double round(double d, int scale, int round_mode) {
		      // Unlike the other methods, this takes the exact binary value of d, so round(2.675,
		      // 2, BigDecimal.ROUND_HALF_UP) gives 2.67 because 2.675 is stored slightly below
		      // itself.
		      BigDecimal bd = new BigDecimal(d);
		      bd = bd.setScale(scale, round_mode);
		      return bd.doubleValue();
		   }
	   
	   public static String getDoubleString(double value){
	
		   // Whole numbers get ".0" appended to their int form, e.g. 3.0 becomes "3.0"; other
		   // values go through String.valueOf, e.g. 2.5 becomes "2.5".
		   return (value % 1 ==0? String.valueOf((int)value)+".0" : String.valueOf(value));
		   
	   }
}
