package com.branomex.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Turns millisecond or second timestamps into date parts and display strings. Recent times get
 * relative labels, earlier days get a relative day label or a date, and the rest use fixed
 * patterns. getSendedTime builds on getTimeByLong; the other methods stand alone.
 */
public class DateUtil {
	/**
	 * Indexed by whole days before today's midnight: index 0 for 0 days, 1 for 1 day, and 2 for
	 * anything from 2 to 6 days.
	 */
	private static String[] relativeDayLabels = {"昨天","前天","三天前"};
	
	/**
	 * 获取指定时间的日期时间：
	 * @param msel
	 * @return int[]{year,month,day,hour,minute};
	 */
	public static int[] getDate(long msel) {

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(msel);
		// Setting the zone after the instant makes get() report the fields in GMT+8. MONTH is
		// zero-based, hence the +1.
		calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		return new int[] { calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH) + 1,
				calendar.get(Calendar.DAY_OF_MONTH),
				calendar.get(Calendar.HOUR_OF_DAY),
				calendar.get(Calendar.MINUTE) };
	}
	/**
	 * 得到最近时间的格式化
	 * @param msel
	 * @return
	 */
	public static CharSequence getRecentTime(long msel) {
		CharSequence dateCs = "";
		long sel = msel ;
		Date curDate = new Date(sel);
		// Counts whole minutes by integer division: 90 minutes ago gives 90, shown as 1 hour. A
		// future time gives a negative count and falls into the first branch.
		long min = ( (System.currentTimeMillis() - sel) / 1000 / 60);
		if(min < 1){
			dateCs= "刚刚";
		}else if( min < 60) {
			dateCs = min+"分钟前";
		} else if (min < 60 * 24) {
			dateCs = min/60+"小时前";
		} else {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			dateCs = formatter.format(curDate);
		}
		return dateCs;
	}
	public static CharSequence getRecommendTime(int sel){
		Date nowCurDate = new Date(System.currentTimeMillis());
		// sel is in seconds. The long literal makes the product a long, so it cannot overflow int.
		Date curDate = new Date(sel * 1000l);
		
		long min = ( (nowCurDate.getTime()-curDate.getTime())/ 1000 / 60);
		
		CharSequence dateCs = "";
		if(min < 1){
			dateCs= "刚刚";
		}else if( min < 60) {
			dateCs = min+"分钟前";
		} else if (min < 60 * 24) {
			dateCs = min/60+"小时前";
		} else {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			dateCs = formatter.format(curDate);
		}
		return dateCs;
	}
	
	
	/**
	 * 格式化时间：今天显示时分，之前显示相对天数或日期
	 * @param msel
	 * @return
	 */
	public static String getSendedTime(long msel) {
		String dateCs = "";
		long sel = msel ;
		
		Calendar todayCal = Calendar.getInstance();
		todayCal.set(Calendar.HOUR_OF_DAY, 0);
		todayCal.set(Calendar.SECOND, 0);
		todayCal.set(Calendar.MINUTE, 0);
		todayCal.set(Calendar.MILLISECOND, 0);
		long todaySelection = todayCal.getTimeInMillis();
		if (sel < todaySelection) {
			// Takes the floor of the gap to today's midnight. 23:00 yesterday is 1 hour back, so
			// difDay is 0 and the first label is used; 23:00 the day before is 25 hours back, so
			// difDay is 1.
			int difDay = (int) ((todaySelection - sel) / (24 * 60 * 60 * 1000));
			if (difDay >= 0 && difDay < 2) {
				dateCs = relativeDayLabels[difDay];
			} else if (difDay >= 2 && difDay <= 6) {
				dateCs = relativeDayLabels[2];
			} else {
				dateCs = getTimeByLong(sel, "M月d日");
			}
		} else {
			// Any time at or after today's midnight shows only hours and minutes.
			dateCs = getTimeByLong(sel, "HH:mm");
		}
		return dateCs;
	}

	public static CharSequence getTime(long msel) {
		CharSequence dateCs = "";
		long sel = msel ;
		Date curDate = new Date(sel);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		dateCs = formatter.format(curDate);
		return dateCs;
	}
	/**
	 * 返回日期时间：
	 * @param msel
	 * @param pattern 日期格式
	 * @return
	 */
	public static String getTimeByLong(long msel, String pattern) {
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(msel);
		calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		return formatter.format(calendar.getTime());
	}
}
