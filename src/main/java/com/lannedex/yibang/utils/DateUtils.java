/*
 * Static date and time helpers that format dates to strings and parse strings back in the fixed
 * patterns declared below. Most methods build a new SimpleDateFormat through createFormat, which
 * uses the default locale, or a new Calendar in the default time zone. A call chain such as
 * dayFloor → formatDate → parseDateSafely goes through a string to strip the time of day. The only
 * state held across calls is the per-thread formatter in timeFormatHolder. Many helpers read the
 * clock, so their results depend on when they run, and endOfDayOf, toStartOfDay and toEndOfDay
 * change the Date they are given.
 */
package com.lannedex.yibang.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Extends the commons-lang3 DateUtils, so that library's static helpers can also be called through
 * this class name.
 */
public class DateUtils extends org.apache.commons.lang3.time.DateUtils {
	public static final long SECONDS_PER_MINUTE = 60L;
	public static final long SECONDS_PER_HOUR = 3600L;
	public static final long SECONDS_PER_DAY = 86400L;
	/**
	 * 86,400 × 12 = 1,036,800 seconds.
	 */
	public static final long SECONDS_PER_12_DAYS = SECONDS_PER_DAY * 12L;
	public static final long MILLIS_PER_DAY = 86400000L;
	public static final long DAY_IN_MILLIS = 86400000L;
	
	
	public static final String MONTH_DAY_PATTERN = "MM-dd";
	public static final String CHINESE_DATE_PATTERN = "yyyy年MM月dd日";
	public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
	public static final String DATE_PATTERN = "yyyy-MM-dd";
	public static final String TIME_PATTERN = "HH:mm:ss";
	public static final String HOUR_MINUTE_PATTERN = "HH:mm";
	public static final String YEAR_PATTERN = "yyyy";
	public static final String WEEKDAY_PATTERN = "EEEE";
	public static final String COMPACT_DATE_PATTERN = "yyyyMMdd";
	public static final String COMPACT_DATE_TIME_PATTERN = "yyyyMMddHHmmss";
	
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own HH:mm formatter, built
     * lazily on that thread's first get(). Unlike createFormat, no locale is passed here.
     */
    public static final ThreadLocal<SimpleDateFormat> timeFormatHolder = new ThreadLocal() {
        @Override
        protected Object initialValue() {
            return createDefaultFormat();
        }

        protected SimpleDateFormat createDefaultFormat() {
            return new SimpleDateFormat(DateUtils.HOUR_MINUTE_PATTERN);
        }
    };


	/**
	 * 返回yyyy-MM-dd HH:mm:ss的当前时间字符串
	 * 
	 * @return
	 * @see #DATE_TIME_PATTERN
	 */
	public static String currentDateTime() {
		// A new formatter is built on every call, so concurrent callers never share one.
		return createFormat(DATE_TIME_PATTERN).format(new Date());
	}

	/**
	 * 返回当前的时间
	 * 
	 * @return
	 */
	public static Date currentDate() {
		return new Date();
	}

	/**
	 * 将yyyyMMdd转化成日期
	 * 
	 * @param dt
	 * @return
	 * @throws ParseException
	 */
	public final static Date parseCompactDate(String dt) throws ParseException {
		// Returns null when StringUtils.isNullOrBlank reports true. Otherwise the default lenient
		// parse rolls bad fields over, so "20240230" becomes 2024-03-01, and an unreadable string
		// throws ParseException.
		if (StringUtils.isNullOrBlank(dt)) {
			return null;
		}
		DateFormat format = createFormat(COMPACT_DATE_PATTERN);
		return format.parse(dt);
	}


	/**
	 * 将yyyy-MM-dd转换成日期
	 * 
	 * @param dt
	 * @return
	 * @throws ParseException
	 */
	public final static Date parseDashedDate(String dt) throws ParseException {
		if (StringUtils.isNullOrBlank(dt)) {
			return null;
		}
		DateFormat format = createFormat(DATE_PATTERN);
		return format.parse(dt);
	}

	/**
	 * 将yyyy-MM-dd HH:mm:ss转化成日期
	 * 
	 * @param dt
	 * @return
	 */
	public final static Date parseDateTime(String dt) throws ParseException {
		if (StringUtils.isNullOrBlank(dt)) {
			return null;
		}
		DateFormat format = createFormat(DATE_TIME_PATTERN);
		return format.parse(dt);
	}

	/**
	 * 按指定格式创建日期格式化对象
	 * 
	 * @param pattern
	 * @return
	 */
	public final static DateFormat createFormat(String pattern) {
		// Each call returns a new lenient formatter in the default locale and time zone. Callers
		// never keep it, which is why the static methods can be used from any thread.
		return new SimpleDateFormat(pattern,
				Locale.getDefault());
	}

	public final static String formatDateTime(final Date date) {
		// A null date gives an empty string. The compact formatters further down return null
		// instead.
		return date == null ? "" : createFormat(DATE_TIME_PATTERN).format(date);
	}

	public final static String formatDate(final Date date) {
		return date == null ? "" : createFormat(DATE_PATTERN).format(date);
	}

	/**
	 * millis is milliseconds since the epoch, shown as month-day in the default zone.
	 */
	public final static String formatMonthDay(Long millis) {
		return millis == null ? "" : createFormat(MONTH_DAY_PATTERN)
				.format(new Date(
						millis));
	}

	/**
	 * An invalid pattern makes the SimpleDateFormat constructor throw IllegalArgumentException,
	 * which is not caught here.
	 */
	public static final String formatWithPattern(Date dt, String format) {
		return dt == null ? "" : createFormat(format).format(dt);
	}

	/**
	 * 返回当前格式化日期
	 * 
	 * @param pattern
	 * @return
	 */
	public static final String formatNow(String pattern) {
		return formatWithPattern(currentDate(), pattern);
	}

	/**
	 * 用yyyy-MM-dd解析日期，失败时返回null
	 * 
	 * @param dt
	 * @return
	 * @see {@link #parseDashedDate(String)}
	 */
	public final static Date parseDateSafely(String dt) {
		// Stays null when the input is null or when parsing fails.
		Date result = null;
		if (dt != null) {
			try {
				// Any exception is swallowed, so a blank or malformed string yields null instead
				// of an error.
				result = createFormat(DATE_PATTERN).parse(dt);
			} catch (Exception unsafe) {
			}
		}
		return result;
	}

	/**
	 * 
	 * 处理过的天数，并用yyyy-MM-dd返回
	 * 
	 * @param dt
	 * @param days
	 * @return
	 */
	public final static String plusDaysAsString(Date dt, int days) {
		// Calendar.add carries across month and year ends, so 2024-01-31 plus 1 day is
		// "2024-02-01". A negative days moves backward.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(dt);
		calendar.add(Calendar.DATE, days);
		return formatDate(calendar.getTime());
	}

	/**
	 * 
	 * 处理过的月份，并用yyyy-MM-dd返回
	 * 
	 * @param dt
	 * @param months
	 * @return
	 */
	public final static String plusMonthsAsString(Date dt, int months) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(dt);
		// Adding months clamps the day to the target month's length, so 2024-01-31 plus 1 month is
		// "2024-02-29".
		calendar.add(Calendar.MONTH, months);
		return formatDate(calendar.getTime());
	}

	/**
	 * Drops the time of day by formatting to yyyyMMdd and strictly parsing that string back, which
	 * gives midnight of the same local day as a new Date. If the parse ever failed, the original
	 * argument would be returned unchanged.
	 */
	public static Date normalizeDay(Date date) {
		SimpleDateFormat formatter = new SimpleDateFormat(COMPACT_DATE_PATTERN);
		formatter.setLenient(false);
		String s = formatter.format(date);
		try {
			date = formatter.parse(s);
		} catch (ParseException ignore) {
		}
		return date;
	}

	/**
	 * 将日期转换成中文时间格式（yyyy年MM月dd日）
	 * 
	 * @param date
	 * @return
	 */
	public final static String formatChineseDate(final Date date) {
		return date == null ? "" : createFormat(CHINESE_DATE_PATTERN).format(date);
	}

	/**
	 * 将日期字符串转换成中文时间格式
	 * 
	 * @param dt
	 * @return
	 * @throws ParseException
	 * @see {@link #parseDashedDate(String)}
	 * @see #formatChineseDate(Date)
	 */
	public final static String formatChineseDateString(final String dt)
			throws ParseException {
		// Only null short-circuits to an empty string. Every other input goes through
		// parseDashedDate, so a malformed string throws ParseException.
		return dt == null ? "" : createFormat(CHINESE_DATE_PATTERN).format(parseDashedDate(dt));
	}


	/**
	 * Pads a partial timestamp to yyyy-MM-dd HH:mm:ss, choosing the suffix by length: "2024-05-06"
	 * (10) gets " 00:00:00", "2024-05-06 " (11) gets "00:00:00", "2024-05-06 08" (13) gets
	 * ":00:00" and "2024-05-06 08:30" (16) gets ":00". Strings of any other length are parsed as
	 * they are.
	 */
	public final static Date parseStartOfDay(final String dt)
			throws ParseException {
		if (dt == null) {
			return null;
		}
		String fmt = dt;
		if (dt.length() == 11) {
			fmt = fmt + "00:00:00";
		} else if (dt.length() == 13) {
			fmt = fmt + ":00:00";
		} else if (dt.length() == 16) {
			fmt = fmt + ":00";
		} else if (dt.length() == 10) {
			fmt = fmt + " 00:00:00";
		}
		return createFormat(DATE_TIME_PATTERN).parse(fmt);
	}


	/**
	 * Uses the same length-based padding as parseStartOfDay but fills in the latest values, so
	 * "2024-05-06 08" becomes 08:59:59 and "2024-05-06" becomes 23:59:59.
	 */
	public final static Date parseEndOfDay(final String dt)
			throws ParseException {
		if (dt == null) {
			return null;
		}
		String fmt = dt;
		if (dt.length() == 11) {
			fmt = fmt + "23:59:59";
		} else if (dt.length() == 13) {
			fmt = fmt + ":59:59";
		} else if (dt.length() == 16) {
			fmt = fmt + ":59";
		} else if (dt.length() == 10) {
			fmt = fmt + " 23:59:59";
		}
		return createFormat(DATE_TIME_PATTERN).parse(fmt);
	}

	/**
	 * 将日期的时间设为当天23:59:59
	 * 
	 * @param endDate
	 * @return
	 */
	public final static Date endOfDayOf(Date endDate) {
		// Changes the argument in place and returns the same instance. Milliseconds are left as
		// they were.
		if (endDate == null) {
			return null;
		}
		endDate.setHours(23);
		endDate.setMinutes(59);
		endDate.setSeconds(59);
		return endDate;
	}

	/**
	 * 去掉时间部分，返回当天零点
	 * 
	 * @param date
	 * @return
	 */
	public final static Date dayFloor(Date date) {
		// The formatted string keeps only the local date, so re-parsing it gives a new Date at
		// 00:00:00.000.
		return date == null ? null : parseDateSafely(formatDate(date));
	}


	/**
	 * 获取两个日期字符串间的天数
	 * 
	 * @param startDay
	 * @param endDay
	 * @return
	 * @throws ParseException
	 */
	public final static int daysBetweenStrings(String startDay, String endDay)
			throws ParseException {
		Date start = createFormat(DATE_PATTERN).parse(startDay);
		Date end = createFormat(DATE_PATTERN).parse(endDay);
		// Integer division truncates toward zero, so only whole 24-hour spans count. "2024-05-01"
		// to "2024-05-03" gives 2, and reversed arguments give -2.
		return (int) (millisBetween(start, end) / 1000 / 3600 / 24);
	}

    public static int daysBetween(Date sd, Date ed)
        {
            Calendar sdCal = new GregorianCalendar();
            sdCal.setTime(sd);

            Calendar edCal = new GregorianCalendar();
            edCal.setTime(ed);

            // Computes sd minus ed, so sd 2024-05-03 and ed 2024-05-01 give 2. The result is
            // positive when the first argument is the later one.
            return (int)((sdCal.getTimeInMillis()-edCal.getTimeInMillis())/(24*60*60*1000));
        }

	/**
	 * 获取两个日期间的毫秒时间
	 * 
	 * @param start
	 * @param end
	 * @return
	 */
	public final static long millisBetween(Date start, Date end) {
		// Computes end minus start, so the result is negative when end comes first.
		// isWithinMonthsBefore and isCurrentBetween depend on this sign.
		return end.getTime() - start.getTime();
	}

	/**
	 * 将yyyyMMdd转化成日期
	 * 
	 * @param dt
	 * @return
	 * @throws ParseException
	 */
	public final static Date parseCompactDateNullable(String dt)
			throws ParseException {
		// Only null is short-circuited. A blank string reaches parse and throws ParseException.
		if (dt == null)
			return null;
		return createFormat(COMPACT_DATE_PATTERN).parse(dt);
	}

	/**
	 * 转化yyyy-MM-dd为yyyyMMdd
	 * 
	 * @param dt
	 * @return
	 * @throws ParseException
	 */
	public final static String compactFromString(String dt)
			throws ParseException {
		if (dt == null)
			return null;
		// An unparseable string becomes null here, and formatCompactDate then returns null, so bad
		// input gives null rather than an exception.
		final Date date = parseDateSafely(dt);
		return formatCompactDate(date);
	}

	/**
	 * 返回yyyyMMdd的字符形式
	 * 
	 * @param date
	 * @return
	 */
	public final static String formatCompactDate(Date date) {
		// A null date gives null, not the empty string that formatDate returns.
		return date == null ? null : createFormat(COMPACT_DATE_PATTERN)
				.format(date);
	}

	/**
	 * 返回yyyyMMddHHmmss的字符形式
	 * 
	 * @param date
	 * @return
	 */
	public final static String formatCompactDateTime(Date date) {
		return date == null ? null : createFormat(COMPACT_DATE_TIME_PATTERN)
				.format(date);
	}

	/**
	 * 将yyyy-MM-dd的日期字符串转换成毫秒
	 * 
	 * @param dashedDate
	 * @return
	 * @throws ParseException
	 */
	public final static Long toEpochMillis(String dashedDate)
			throws ParseException {
		// Null or blank input gives null, because parseDashedDate returns null for it.
		Date date = parseDashedDate(dashedDate);
		return date == null ? null : date.getTime();
	}

	public final static String formatTime(Date d) {
		return d == null ? "" : createFormat(TIME_PATTERN).format(d);
	}

	public final static String daysFromTodayAsString(int afterDays) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		// A negative afterDays gives a past date.
		calendar.add(Calendar.DATE, afterDays);
		return formatDate(calendar.getTime());
	}

	public static Date tomorrowStart() {
		// Moves the current time forward one day, then floors it to local midnight.
		return dayFloor(plusDays(currentDate(), 1));
	}

	public final static Date todayPlusDays(int afterDays) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		calendar.add(Calendar.DATE, afterDays);
		return calendar.getTime();
	}

	/**
	 * The same formatter both parses and re-formats, so the output keeps the caller's pattern:
	 * "20240531" with "yyyyMMdd" and shift 1 gives "20240601". On any failure the input string is
	 * returned unchanged.
	 */
	public final static String shiftDateString(String dt, String format,
			int shift) {
		DateFormat f = new SimpleDateFormat(format);
		try {
			Date d = f.parse(dt);
			Calendar cal = Calendar.getInstance();
			cal.setTime(d);
			cal.add(Calendar.DATE, shift);
			return f.format(cal.getTime());
		} catch (Exception e) {
			return dt;
		}
	}

	public final static String offsetDaysHoursAsString(int shiftDays,
			int shiftHours) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		cal.add(Calendar.DATE, shiftDays);
		// Hours are added after days, and only the date is formatted. Hours matter only when they
		// cross midnight, so at 22:00 with 0 days and 3 hours the result is tomorrow's date.
		cal.add(Calendar.HOUR, shiftHours);
		return formatDate(cal.getTime());
	}

	/**
	 * Builds yyyyMMdd digits with zero-padded month and day, so 2024-03-07 becomes 20240307L.
	 */
	public final static Long toCompactLong(Date date) {
		if (date == null)
			return null;
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		String month = "";
		if (calendar.get(Calendar.MONTH) + 1 >= 10) {
			month = month + (calendar.get(Calendar.MONTH) + 1);
		} else {
			month = "0" + (calendar.get(Calendar.MONTH) + 1);
		}
		String day = "";
		if (calendar.get(Calendar.DATE) >= 10) {
			day = day + (calendar.get(Calendar.DATE));
		} else {
			day = "0" + (calendar.get(Calendar.DATE));
		}
		String s = calendar.get(Calendar.YEAR) + month + day;
		return new Long(s);
	}

	/**
	 * beginMonth is parsed as yyyyMMdd. Adding the month's length minus one reaches the month's
	 * last day when beginMonth is the 1st: "20240201" plus 28 days gives endDate "20240229".
	 */
	public static Map<String, String> monthRange(String beginMonth, int num)
			throws ParseException {
		Map<String, String> map = new HashMap<String, String>();
		Date d = parseCompactDateNullable(beginMonth);
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		int day = c.getActualMaximum(Calendar.DATE);
		c.add(Calendar.DATE, day - 1);
		Date endTime = c.getTime();
		map.put("endDate", formatCompactDate(endTime));
		// The same calendar is moved again, so startDate is counted from endDate. A num of -6
		// gives "20240223".
		c.add(Calendar.DATE, num);
		Date startTime = c.getTime();
		map.put("startDate", formatCompactDate(startTime));
		return map;
	}

	public static String addOneMonthCompact(String beginMonth)
			throws ParseException {
		Date d = parseCompactDateNullable(beginMonth);
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		// Month addition clamps the day, so "20240131" becomes "20240229".
		c.add(Calendar.MONTH, 1);
		Date nextMonth = c.getTime();
		return formatCompactDate(nextMonth);
	}

	public static String nextDayString(String dateStr) throws ParseException {
		Date d = parseDashedDate(dateStr);
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		c.add(Calendar.DATE, 1);
		Date nextDay = c.getTime();
		return formatDate(nextDay);
	}

	public static String nextDayStringOf(Date date) throws ParseException {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.DATE, 1);
		Date nextDay = c.getTime();
		return formatDate(nextDay);
	}

	/**
	 * Expects yyyyMMdd, not the dashed form used by nextDayString, and returns the next day at
	 * midnight as a Date.
	 */
	public static Date nextDayDate(String dateStr) throws ParseException {
		Date d = parseCompactDateNullable(dateStr);
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		c.add(Calendar.DATE, 1);
		return c.getTime();
	}

	public static long daysBetweenDashed(String first, String second) {
		long betweenDays = 0;
		try {
			Date a = parseDashedDate(first);
			Date b = parseDashedDate(second);
			// Computes second minus first in whole days, so "2024-05-01" and "2024-05-10" give 9.
			// A parse failure leaves the result at 0.
			betweenDays = (b.getTime() - a.getTime()) / (24 * 3600 * 1000);
		} catch (ParseException ex) {
		}
		return betweenDays;
	}

	public static Date shiftMonths(Date date, int month) {
		// Cloning keeps the caller's Date unchanged. setMonth overflows instead of clamping, so
		// 2024-01-31 plus 1 month becomes 2024-03-02, unlike the Calendar-based helpers.
		date = (Date) date.clone();
		date.setMonth(date.getMonth() + month);
		return date;
	}

	public static int daysBetweenOrMinusOne(Date d1, Date d2) {
		if ((d1 == null) || (d2 == null)) {
			return -1;
		}
		// Gives d2 minus d1 in whole days. The -1 returned for a null argument cannot be told
		// apart from a real distance of -1.
		return (int) ((d2.getTime() - d1.getTime()) / (24 * 3600 * 1000));
	}

	public static boolean isWithinDays(Date a, Date b, int days) {
		int distance = daysBetweenOrMinusOne(a, b);
		// True when b lies at most days whole days after a. Any b before a passes when days is
		// zero or more, and so does the -1 that a null argument produces.
		return distance <= days;
	}
	
	public static String daysAfterAsString(Date date,int days){
		Calendar calendar = Calendar.getInstance();
		// A null date means now.
		if(date==null){			
			calendar.setTime(new Date());
		}else{
			calendar.setTime(date);
		}
		calendar.add(Calendar.DATE, days);
		return formatDate(calendar.getTime());
	}
	
	public static boolean isValidTime(String time) {
	    // Accepts only three colon-separated integers within 8 characters: hour 0–23, minute and
	    // second 0–59. "9:5:7" passes. "12:30:" fails because split drops the trailing empty part
	    // and leaves 2 parts.
	    if (time.length() > 8) return false;
		String[] arr = time.split(":");
		if (arr.length != 3) return false;
		
		for (int i = 0; i < arr.length; i++) {
			try {
				Integer num = new Integer(arr[i]);
				if (i == 0) {
				  if (num > 23 || num < 0) return false;
				} else {
				  if (num > 59 || num < 0) return false;
				}
			} catch (Exception ex) {
				return false;
			}
		}
		return true;		
	}

	/**
	 * 非空且长度为8时返回yyyyMMdd字符串，否则返回null
	 * 
	 * @param dateStr
	 * @return
	 */
	public static final String compactDateOrNull(String dateStr) {
		if (StringUtils.isNullOrBlank(dateStr) || dateStr.length() != 8) {
			return null;
		}
		// The three substrings rejoin the same eight characters, so a non-blank 8-character input
		// is returned as it is.
		return dateStr.substring(0, 4) + dateStr.substring(4, 6)
				+ dateStr.substring(6, 8);
	}

	public static Date parseOrNull(String time, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		Date result = null;
		try {
			// An unparseable string gives null. The formatter uses the default locale.
			result = format.parse(time);
		} catch (ParseException ignore) {
		}
		return result;
	}

	public static boolean isSameDayAfterDays(Date date, int days) {
	    if (date == null)
	      throw new IllegalArgumentException("The date must not be null");
	    Calendar calendar = Calendar.getInstance();
	    calendar.setTime(date);
	    Calendar target = Calendar.getInstance();
	    // Today shifted by days is compared on year and day-of-year, so today 2024-12-31 with days
	    // 1 targets 2025, day 1. The time of day is ignored.
	    target.add(Calendar.DAY_OF_YEAR, days);
	    return calendar.get(Calendar.YEAR) == target.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR);
	  }
	
	public static final Date withTime(Date date,int hour,int minute,int second){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Calendar.set is lenient, so hour 24 becomes 00 of the next day. Milliseconds are kept.
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, second);
		return calendar.getTime();
	}
	
	/**
	 * Returns true when date is at or after base moved back plusMonths months. Only one year is
	 * borrowed: month index 1 with plusMonths 3 becomes index 10 of the previous year. A day past
	 * the target month's end overflows forward through the lenient calendar.
	 */
	public final static boolean isWithinMonthsBefore(Date date, Date base, int plusMonths) {
		Calendar c = Calendar.getInstance();
		c.setTime(base);
		int yy = c.get(Calendar.YEAR);
		int mm = c.get(Calendar.MONTH);
		int dd = c.get(Calendar.DATE);
		int hh = c.get(Calendar.HOUR_OF_DAY);
		int mi = c.get(Calendar.MINUTE);
		int ss = c.get(Calendar.SECOND);
		
		if (mm - plusMonths < 0) {
			yy--;
			mm = mm - plusMonths + 11 + 1;
		} else {
			mm = mm - plusMonths;
		}

		// set(y, m, d, h, mi, s) leaves MILLISECOND as read from base, so the comparison instant
		// keeps base's milliseconds.
		c.set(yy, mm, dd, hh, mi, ss);
		return DateUtils.millisBetween(date, c.getTime()) <= 0L;
	}
	
	public static Date plusMonthsAndDays(Date date, int month,int days) {
	    Calendar calendar = new GregorianCalendar();
	    calendar.setTime(date);
	    // Months are added before days, and the order changes the result: 2024-01-30 plus 1 month
	    // and 1 day gives 2024-03-01, while adding the day first would give 2024-02-29.
	    calendar.add(Calendar.MONTH, month);
	    calendar.add(Calendar.DATE, days);
	    return calendar.getTime();
	  }

	 public static boolean isAfterNow(Date date)
	  {
	    
	    // Null gives false. Otherwise the result is true only when date is strictly later than
	    // now.
	    return (date != null) && (currentTimestamp().compareTo(date) < 0);
	  }
	 
	 public static Date currentTimestamp()
	  {
	    return Calendar.getInstance().getTime();
	  }


	public final static Date plusDays(Date date, int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DATE, days);
		return calendar.getTime();
	}
	
	public final static Date plusHours(Date date, int hours) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// For add, Calendar.HOUR moves the time by whole hours, the same as HOUR_OF_DAY.
		calendar.add(Calendar.HOUR, hours);
		return calendar.getTime();
	}
	
	public final static Date plusMinutes(Date date, int minutes) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.MINUTE, minutes);
		return calendar.getTime();
	}

	public final static boolean isLeapYear(int year) {
		// Gregorian rule: 2024 and 2000 are leap years, 1900 is not.
		return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
	}

	public static Date startOfYear(int year) {
		Calendar c = Calendar.getInstance();
		// clear() resets every field, so the result is January 1 at 00:00:00.000 in the default
		// zone.
		c.clear();
		c.set(Calendar.YEAR, year);
		return c.getTime();
	}
	
	/**
	 * Rolling back one day from the first day wraps to the year's last day, at midnight, without
	 * changing the year.
	 */
	public static Date endOfYear(int year)
	  {
	    Calendar c = Calendar.getInstance();
	    c.clear();
	    c.set(Calendar.YEAR, year);
	    c.roll(Calendar.DAY_OF_YEAR, -1);
	    return c.getTime();
	  }

	public final static boolean isWeekday(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		final int day = c.get(Calendar.DAY_OF_WEEK);
		// DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. Only those two end values are
		// excluded.
		return day != Calendar.SATURDAY && day != Calendar.SUNDAY;
	}
	
	public final static List<Date> daysOfYear(final int year) {
		// The deprecated Date constructor takes the year minus 1900 and a 0-based month, giving
		// January 1 at local midnight. The list holds 365 or 366 consecutive days.
		Date dateOfYear = new Date(year - 1900, 0, 1);
		int days = 365;
		if (isLeapYear(year)) {
			days = 366;
		}
		final List dates = new ArrayList();
		int i = 1;
		while (i <= days) {
			dates.add(plusDays(dateOfYear, i - 1));
			++i;
		}
		return dates;
	}

	public final static List<Date> daysOfMonth(final int year, final int month) {
		int days = 30;
		// month is 1-based here. The days-per-month table is filled by hand, with February taking
		// 29 days only in leap years.
		Date dateOfYear = new Date(year - 1900, month - 1, 1);
		if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8
				|| month == 10 || month == 12) {
			days = 31;
		}
		if (month == 2) {
			days = (isLeapYear(year) ? 29 : 28);
		}
		final List dates = new ArrayList();
		int i = 1;
		while (i <= days) {
			dates.add(plusDays(dateOfYear, i - 1));
			++i;
		}
		return dates;
	}

	public final static Date buildDate(int yearV, int monthV, int dayV) {
		// The Date constructor normalises out-of-range values, so buildDate(2024, 3, 0) gives
		// 2024-02-29.
		return new Date(yearV - 1900, monthV - 1, dayV);
	}

	public final static String formatWeekdayName(Date date) {
		// The weekday name comes from the default locale.
		return createFormat(WEEKDAY_PATTERN).format(date);
	}

	public final static Date todayStart() {
		final Date date = new Date();
		// Rebuilding from year, month and day gives today's local midnight with zero milliseconds.
		return new Date(date.getYear(), date.getMonth(), date.getDate());
	}


	public static Date parseWithPatternChecked(String time, String pattern)
			throws ParseException {
		if (StringUtils.isNullOrBlank(pattern)) {
			throw new ParseException("Null format. ", 0);
		}
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		// Input shorter than the pattern is rejected before parsing, so "2024-5-6" (8 characters)
		// against "yyyy-MM-dd" (10) throws.
		if (time == null || time.length() < pattern.length()) {
			throw new ParseException("length too little", 0);
		}
		return format.parse(time);
	}

	public final static Date nextHalfHour() {
		// At minute 17 the result is :30 of the same hour, and at minute 45 it is :00 of the next
		// hour. At hour 23 the lenient calendar rolls over into the next day. Seconds and
		// milliseconds are left as they were.
		final Calendar c = Calendar.getInstance();
		if (c.get(Calendar.MINUTE) < 30) {
			c.set(Calendar.MINUTE, 30);
		} else {
			c.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY) + 1);
			c.set(Calendar.MINUTE, 0);
		}
		return c.getTime();
	}

	/**
	 * Floors the current time to :00 or :30. Seconds and milliseconds are left as they were.
	 */
	public final static Date currentHalfHour() {
		final Calendar c = Calendar.getInstance();
		if (c.get(Calendar.MINUTE) < 30) {
			c.set(Calendar.MINUTE, 0);
		} else {
			c.set(Calendar.MINUTE, 30);
		}
		return c.getTime();
	}

	public static Date[] weekRange(Date safeEnd) {
		if (safeEnd == null) {
			safeEnd = currentDate();
		}
		final Calendar c = Calendar.getInstance();
		c.setTime(safeEnd);
		final int day = c.get(Calendar.DAY_OF_WEEK);
		// With Sunday = 1, subtracting day - 2 lands on Monday and adding 8 - day lands on Sunday.
		// Wednesday 2024-05-08 (day 4) gives 2024-05-06 to 2024-05-12. A Sunday input (day 1) maps
		// to the following Monday and Sunday.
		final Date startOfWeek = plusDays(safeEnd, -day + 2);
		final Date endOfWeek = plusDays(safeEnd, 8 - day);
		// The start is midnight and the end is 23:59 with zero seconds.
		return new Date[] {
				new Date(startOfWeek.getYear(), startOfWeek.getMonth(),
						startOfWeek.getDate()),
				new Date(endOfWeek.getYear(), endOfWeek.getMonth(),
						endOfWeek.getDate(), 23, 59) };
	}

	public static void toStartOfDay(Date date) {
		if (date == null) {
			return;
		}
		// Changes the argument in place. Milliseconds are left as they were, unlike startOfDay.
		date.setHours(0);
		date.setMinutes(0);
		date.setSeconds(0);
	}

	public static void toEndOfDay(Date date) {
		if (date == null) {
			return;
		}
		date.setHours(23);
		date.setMinutes(59);
		date.setSeconds(59);
	}

	public static String dashedToCompact(String dateStr) {
		if (StringUtils.isNullOrBlank(dateStr)) {
			return "";
		}
		// Characters are taken by position without checking the separators, so "2024-05-06"
		// becomes "20240506". Any other length gives "".
		if (dateStr.length() == 10) {
			return dateStr.substring(0, 4) + dateStr.substring(5, 7)
					+ dateStr.substring(8, 10);
		}
		return "";
	}

	public static int dayOfWeek(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// Sunday = 1 through Saturday = 7.
		return c.get(Calendar.DAY_OF_WEEK);
	}
	
	public static String firstDayOfMonthString()
	  {
	    Calendar c = Calendar.getInstance();
	    c.setTime(new Date());
	    c.set(Calendar.DATE, 1);
	    return formatDate(c.getTime());
	  }

	public static String firstDayOfMonthFor(String day) {
		Date f = parseDateSafely(day);
		Calendar c = Calendar.getInstance();
		c.setTime(f);		
		c.set(Calendar.DATE, 1);
		return formatDate(c.getTime());
	}
	
	/**
	 * MONTH is 0-based, and the four ranges do not overlap, so exactly one branch sets the
	 * quarter's first month. 2024-05-20 (month 4) gives "2024-04-01".
	 */
	public static String firstDayOfQuarter() {
	    Calendar c = Calendar.getInstance();
	    c.setTime(new Date());
	    int month = c.get(Calendar.MONTH);

	    if (month >= 0 && month <= 2) {
	      c.set(Calendar.MONTH, 0);
	    }

	    if (month >= 3 && month <= 5) {
	      c.set(Calendar.MONTH, 3);
	    }

	    if (month >= 6 && month <= 8) {
	      c.set(Calendar.MONTH, 6);
	    }

	    if (month >= 9 && month <= 11) {
	      c.set(Calendar.MONTH, 9);
	    }

	    // Both set calls are resolved together at getTime, so a current day of 31 does not
	    // overflow the new month.
	    c.set(Calendar.DATE, 1);
	    return formatDate(c.getTime());
	  }
	
	public static String firstDayOfQuarterFor(String day){
	    // Same quarter mapping as firstDayOfQuarter, applied to a yyyy-MM-dd string.
	    Date f = parseDateSafely(day);
	    Calendar c = Calendar.getInstance();
	    c.setTime(f);

	    int month = c.get(Calendar.MONTH);

	    if (month >= 0 && month <= 2) {
	      c.set(Calendar.MONTH, 0);
	    }

	    if (month >= 3 && month <= 5) {
	      c.set(Calendar.MONTH, 3);
	    }

	    if (month >= 6 && month <= 8) {
	      c.set(Calendar.MONTH, 6);
	    }

	    if (month >= 9 && month <= 11) {
	      c.set(Calendar.MONTH, 9);
	    }

	    c.set(Calendar.DATE, 1);
	    return formatDate(c.getTime());
	  }
	
	public static String firstDayOfNextMonthFor(String dayStr)
	  {
	    Calendar cal = Calendar.getInstance();
	    Date day = parseDateSafely(dayStr);
	    cal.setTime(day);
	    // The month is added before the day is set to 1, so clamping cannot skip a month:
	    // 2024-01-31 becomes 2024-02-29, then "2024-02-01".
	    cal.add(Calendar.MONTH, 1);
	    cal.set(Calendar.DATE, 1);
	    return formatDate(cal.getTime());
	  }
	
	public static String mondayOfWeek(String dayStr){
	    Date day = parseDateSafely(dayStr);
	    Calendar cal = Calendar.getInstance();
	    cal.setTime(day);
	    // DAY_OF_WEEK is resolved within the week defined by the default locale's first day. Where
	    // weeks start on Sunday, Sunday 2024-05-12 maps forward to "2024-05-13".
	    cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
	    return formatDate(cal.getTime());
	  }
	
	public static String mondayOfWeekLocale(String dayStr)
	  {
	    Date day = parseDateSafely(dayStr);
	    Calendar cal = Calendar.getInstance();
	    // With Monday as the first day of the week, a Sunday maps back to the preceding Monday
	    // rather than forward.
	    cal.setFirstDayOfWeek(Calendar.MONDAY);
	    cal.setTime(day);
	    cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
	    return formatDate(cal.getTime());
	  }

	public static boolean isWeekend(String dayStr) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(parseDateSafely(dayStr));
		int day = cal.get(Calendar.DAY_OF_WEEK);
		// Unlike isWeekday, this takes a yyyy-MM-dd string.
		return day == Calendar.SUNDAY || day == Calendar.SATURDAY;
	}
	
	public static String sundayOfNextWeek(String daystr) {
		Date day = parseDateSafely(daystr);
		Calendar cal = Calendar.getInstance();
		cal.setTime(day);
		// The date moves one week ahead, then the locale's week decides which Sunday is picked.
		cal.add(Calendar.WEEK_OF_YEAR, 1);
		cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		return formatDate(cal.getTime());
	}
	
	public static String thursdayOfWeek(String daystr)
	  {
	    Date day = parseDateSafely(daystr);
	    Calendar cal = Calendar.getInstance();
	    cal.setTime(day);
	    cal.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
	    return formatDate(cal.getTime());
	  }
	
	public static String fridayOfPreviousWeek(String daystr){
	    Date day = parseDateSafely(daystr);
	    Calendar cal = Calendar.getInstance();
	    cal.setTime(day);
	    // Moves back one week, then picks Friday within that week by the locale's first day.
	    cal.add(Calendar.WEEK_OF_YEAR, -1);
	    cal.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
	    return formatDate(cal.getTime());
	  }
	
	public static Date firstDayOfPreviousMonth()
	  {
	    Calendar c = Calendar.getInstance();
	    	  c.setTime(new Date());
	      	    int month = c.get(Calendar.MONTH);
	      	    int year=c.get(Calendar.YEAR);
	      	    // January borrows from the previous year, so January 2024 gives December 1, 2023.
	      	    // The time of day is kept from now.
	      	    if(month==0)
	      	    {
	      	    	year=year-1;
	      	    	month=11;
	      	    }else{
	      	    	--month;
	      	    }
	    c.set(Calendar.YEAR, year);
	    c.set(Calendar.MONTH, month);
	    c.set(Calendar.DATE, 1);
	    return c.getTime();
	  }
	
	
	public static Date lastDayOfPreviousMonth()
	  {
	    Calendar c = Calendar.getInstance();
	    c.add(Calendar.MONTH, -1);
	    c.set(Calendar.DATE, 1);
	    // roll wraps within the month without changing it, so from the 1st it moves to the last
	    // day: in March 2024 it gives 2024-02-29 at the current time of day.
	    c.roll(Calendar.DATE, -1);
	    return c.getTime();
	  }
	
	public static int dayOfMonth()
	  {
	    Calendar cal = Calendar.getInstance();
	    cal.setTime(new Date());
	    return cal.get(Calendar.DATE);
	  }
	
	public static Date withDayOfMonth(int day){
	    Calendar cal = Calendar.getInstance();
	    cal.setTime(new Date());
	    // The lenient calendar turns day 0 into the last day of the previous month and day 32 into
	    // a day of the next month.
	    cal.set(Calendar.DATE, day);
	    return cal.getTime();
	  }
	
	
	public static String currentYearString(){
	return createFormat(YEAR_PATTERN).format(new Date());
	}

	
	public static boolean isCurrentBetween(Date startDate, Date endDate){
		// Both ends are inclusive, and the clock is read separately for each comparison.
		return (millisBetween(startDate,new Date()) >= 0)&&(millisBetween(new Date(), endDate) >= 0);
	}
	
	public static String formatPreviousMonthStart(String format){
		// Only null, "" and a single space fall back to the fixed pattern. Other whitespace
		// reaches createFormat as a pattern.
		if(format==null||format.equals("")||format.equals(" ")){
			return createFormat("yyyy-MM-dd hh:mm:ss").format(firstDayOfPreviousMonth());
		}		
		return createFormat(format).format(firstDayOfPreviousMonth());
	}
	
	public static String formatPreviousMonthEnd(String format){
		if(format==null||format.equals("")||format.equals(" ")){
			return createFormat("yyyy-MM-dd hh:mm:ss").format(lastDayOfPreviousMonth());
		}
		return createFormat(format).format(lastDayOfPreviousMonth());
	}
	
	public static Date sameDayPreviousMonth(){
		Calendar aCalendar = Calendar.getInstance();
		aCalendar.setTime(new Date());
		int year=aCalendar.get(Calendar.YEAR);
	    int month=aCalendar.get(Calendar.MONTH);
	    int day=aCalendar.get(Calendar.DAY_OF_MONTH);
	    if(month==0)
  	    {
  	    	year=year-1;
  	    	month=11;
  	    }else{
  	    	--month;
  	    }
	    // set() is lenient and keeps the current milliseconds, so on 2024-03-31 the result is
	    // February 31, which becomes 2024-03-02 00:00:00.
	    aCalendar.set(year,month,day,0,0,0);
	    return aCalendar.getTime();
	}
	
	public static Date endOfToday(){
	    Calendar c = Calendar.getInstance();
	    c.setTime(new Date());
	    int year=c.get(Calendar.YEAR);
 	    int month=c.get(Calendar.MONTH);
 	    int day=c.get(Calendar.DAY_OF_MONTH);
 	   // Milliseconds are kept from the current time.
 	   c.set(year,month,day,23,59,59);
 	    return c.getTime();  	    
	}
	
	
	public static String formatSameDayPreviousMonth(String format){
		
		 return createFormat(format).format(sameDayPreviousMonth());
	}
	
	public static String formatEndOfToday(String format){
		
		 return createFormat(format).format(endOfToday());
	}

	/**
	 * Returns a new Date at local midnight with milliseconds cleared. The argument is not changed,
	 * unlike toStartOfDay.
	 */
	public static final Date startOfDay(Date date)
	  {
	    Calendar cal = Calendar.getInstance();
	    cal.setTime(date);
	    cal.set(Calendar.HOUR_OF_DAY, 0);
	    cal.set(Calendar.MINUTE, 0);
	    cal.set(Calendar.SECOND, 0);
	    cal.set(Calendar.MILLISECOND, 0);
	    return cal.getTime();
	  }

}
