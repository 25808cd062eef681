/*
 * Formats and converts dates for display. It gives relative Chinese labels ("N minutes ago"
 * style), calendar-aware smart dates, and minute/second and h:mm:ss duration strings. Parsing and
 * plain formatting share one DateFormat per thread, held in a ThreadLocal. Epoch-second values are
 * turned into Date objects by multiplying by 1000. Every method is static, and the constructor
 * throws, so the class is never instantiated.
 */
package com.bratezo.superwish.util;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateTimeUtils {

	/**
	 * DateFormat is not thread-safe, so each thread gets its own instance instead of sharing one.
	 */
	private static final ThreadLocal<DateFormat> dateFormat = new DateFormatThreadLocal();

	private DateTimeUtils() {
		throw new AssertionError();
	}

	/**
	 * The argument is seconds since the epoch, not milliseconds.
	 */
	public static String formatRelativeDate(Context context, long seconds) {
		return formatRelativeDate(context, dateFromSeconds(seconds));
	}

	/**
	 * Buckets the age of the date into whole units, using integer division at each step. For
	 * example, 90 minutes gives 5400 s, then 90 min, then 1 hour, so the result is the hour label
	 * with 1. Future dates give a negative delta, which is below 60, so they get the "now" label.
	 * From 7 days on, a locale date is shown, with the year left out when the date is under 365
	 * days old.
	 */
	public static String formatRelativeDate(Context context, Date date) {
		String ago;
		if (date == null) {
			ago = "";
		} else {
			long timestamp = date.getTime();
			long timeDelta = System.currentTimeMillis() - timestamp;

			long seconds = timeDelta / 1000L;
			if (seconds < 60) {
				ago = "现在";
			} else {
				long minutes = seconds / 60;
				if (minutes < 60) {
					ago = Long.toString(minutes) + "分钟前";
				} else {
					long hours = minutes / 60;
					if (hours < 24) {
						ago = Long.toString(hours) + "小时前";
					} else {
						long days = hours / 24;
						if (days < 7) {
							ago = Long.toString(days) + "天前";
						} else {
							if (days < 365) {
								ago = DateUtils.formatDateTime(context, timestamp, DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_NO_YEAR);
							} else {
								ago = DateUtils.formatDateTime(context, timestamp, DateUtils.FORMAT_ABBREV_ALL);
							}
						}
					}
				}
			}
		}
		return ago;
	}

	public static String formatDate(Date date) {
		return date == null ? "" : dateFormat.get().format(date);
	}

	public static String formatDateFromSeconds(long seconds) {
		return formatDate(dateFromSeconds(seconds));
	}

	/**
	 * Subtracts the local zone's raw offset, plus the DST saving when the date falls in daylight
	 * time. For example, in a UTC+8 zone with no DST, 20:00 local becomes a Date 8 hours earlier.
	 * A null date gives null.
	 */
	public static Date shiftToUtc(Date date) {
		Date d;
		if (date == null) {
			d = null;
		} else {
			TimeZone timeZone = TimeZone.getDefault();
			int timeZoneOffset = timeZone.getRawOffset();
			if (timeZone.inDaylightTime(date)) {
				timeZoneOffset += timeZone.getDSTSavings();
			}
			d = new Date(date.getTime() - timeZoneOffset);
		}
		return d;
	}

	public static Date now() {
		return shiftToUtc(new Date());
	}

	/**
	 * Returns null instead of throwing when the text does not match the thread's format.
	 */
	public static Date parseDate(String dateText) {
		Date d = null;
		try {
			d = dateFormat.get().parse(dateText);
		} catch (ParseException e) {
		}
		return d;
	}

	// Parses the text and returns its time in seconds, or 0 if it cannot be parsed
	public static long parseSeconds(String dateText) {
		Date d = parseDate(dateText);
		return d == null ? 0L : d.getTime() / 1000L;
	}

	public static Date dateFromSeconds(long seconds) {
		return new Date(seconds * 1000L);
	}

	/**
	 * The difference is absolute, so argument order does not matter, and it is truncated toward
	 * zero. For example, 2999 ms gives 2 s. A null date on either side gives 0.
	 */
	public static int secondsBetween(Date date1, Date date2) {
		long millis = millisBetween(date1, date2);
		return millis == 0 ? 0 : (int) (millis / 1000L);
	}

	public static int minutesBetween(Date date1, Date date2) {
		long millis = millisBetween(date1, date2);
		return millis == 0 ? 0 : (int) (millis / (60 * 1000L));
	}

	/**
	 * 12 gives 12 followed by a double-quote mark. Negative input gives an empty string.
	 */
	public static String formatSeconds(int seconds) {
		String tip = "";
		if (seconds < 0) {
			return tip;
		}
		tip = seconds + "\"";
		return tip;
	}

	/**
	 * Only the minutes within the hour and the seconds are printed. Seconds are zero-padded only
	 * when minutes are shown. For example, 125 gives 2'05", 60 gives 1'00", 7 gives 7", and 0
	 * gives an empty string.
	 */
	public static String formatSecondsShort(int seconds) {
		StringBuffer result = new StringBuffer("");
		long minutes = seconds % 3600 / 60;
		long remainingSeconds = seconds % 60;
		if (minutes > 0) {
			result.append(minutes).append("'");
		}

		if (remainingSeconds <= 0) {
			if (minutes > 0) {
				result.append("00\"");
			}
		} else {
			if (remainingSeconds >= 10) {
				result.append(remainingSeconds).append("\"");
			} else {
				if (minutes > 0) {
					result.append("0");
				}
				result.append(remainingSeconds).append("\"");
			}
		}
		return result.toString();
	}

	public static long millisBetween(Date date1, Date date2) {
		long millis = 0;
		if (date1 != null && date2 != null) {
			millis = Math.abs(date1.getTime() - date2.getTime());
		}
		return millis;
	}

	/**
	 * The input is in seconds. Minutes and seconds are always two digits, and the hour appears
	 * unpadded only when it is non-zero. For example, 3725 gives 1:02:05, 65 gives 01:05, and 0
	 * gives 00:00.
	 */
	public static String formatDuration(long duration) {

		long d_hour = duration / 3600;
		long d_minute = duration % 3600 / 60;
		long d_second = duration % 60;
		StringBuffer result = new StringBuffer("");
		if (d_hour > 0) {
			result.append(d_hour).append(":");
		}

		if (d_minute > 0) {
			if (d_minute >= 10) {
				result.append(d_minute).append(":");
			} else {
				result.append("0").append(d_minute).append(":");
			}
		} else {
			result.append("00:");
		}

		if (d_second > 0) {
			if (d_second >= 10) {
				result.append(d_second);
			} else {
				result.append("0").append(d_second);
			}
		} else {
			result.append("00");
		}
		return result.toString();
	}

	/**
	 * Compares year, then month, then day with the current local date. Another year shows the full
	 * date, and another month shows month and day. The "yesterday" label appears only when the day
	 * is exactly one less within the same month, so on the 1st of a month the previous day shows
	 * as month and day. Today shows H:mm.
	 */
	public static String formatSmartDate(Context context, Date date) {
		String result;
		if (date == null) {
			result = "";
		} else {
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);

			c.setTime(new Date());
			int currentYear = c.get(Calendar.YEAR);
			int currentMonth = c.get(Calendar.MONTH);
			int currentDay = c.get(Calendar.DAY_OF_MONTH);

			if (year != currentYear) {
				result = new SimpleDateFormat("yyyy年M月d日").format(date);
			} else if (month != currentMonth) {
				result = new SimpleDateFormat("M月d日").format(date);
			} else if (day != currentDay) {
			    if (day + 1 == currentDay) {
			        result = "昨天";
			    } else {
			        result = new SimpleDateFormat("M月d日").format(date);
			    }
			} else {
				result = new SimpleDateFormat("H:mm").format(date);
			}
		}
		return result;
	}

}
