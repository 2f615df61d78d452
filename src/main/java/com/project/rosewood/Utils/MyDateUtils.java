/*
 * Static date helpers built on SimpleDateFormat and Calendar: formatting and parsing with a chosen
 * pattern and locale, shifting a date by days or hours, comparing dates by day or by month,
 * counting whole days between dates, listing years and months counted from now, and turning a
 * month name and year into a card expiry string or seconds into an HH:MM string. Each parse helper
 * returns null instead of throwing when the text does not match, and all Calendar work uses the
 * default time zone.
 */
package com.project.rosewood.Utils;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class MyDateUtils {
    /**
     * Index 0 is January, matching the numbering of Calendar.MONTH.
     */
    public static String[] longMonths = new String[] { "January", "February", "March",
            "April", "May", "June", "July", "August", "September", "October",
            "November", "December" };

    private static final SimpleDateFormat format1 = new SimpleDateFormat(
            "ddMMyyyy", Locale.ENGLISH);

    private static final SimpleDateFormat format3 = new SimpleDateFormat(
            "yyyyMMdd", Locale.ENGLISH);

    private static final SimpleDateFormat format2 = new SimpleDateFormat(
            "dd/MM/yyyy", Locale.ENGLISH);

    private static final int MILLISECONDS_IN_DAY = 86400000;

    /**
     * Uses the shared ddMMyyyy formatter, so the 5th of March comes out as 0503 followed by the
     * four-digit year, with no separators.
     */
    public static String format(Date date) {
        return format1.format(date);
    }

    public static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Builds a new formatter for each call with an English locale, so month and weekday names
     * never follow the device language.
     */
    public static String format(Date date, String formatString) {
        SimpleDateFormat format = new SimpleDateFormat(formatString,
                Locale.ENGLISH);
        return format.format(date);
    }

    public static String format(Date date, String formatString,
                                Locale locale) {
        SimpleDateFormat format = new SimpleDateFormat(formatString, locale);
        return format.format(date);
    }

    /**
     * Returns null when the text cannot be parsed, so callers must check; DateFormat.parse(String)
     * may stop before the end of the text, so trailing characters do not cause a failure.
     */
    public static Date dateFromStringWithFormat(String dateAsString,
                                                String format) {

        try {
            SimpleDateFormat dateFormatLocal = new SimpleDateFormat(format,
                    Locale.ENGLISH);
            return dateFormatLocal.parse(dateAsString);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Same as dateFromStringWithFormat but parses with the device locale, so a pattern with month
     * names expects names in the device language.
     */
    public static Date dateFromStringWithFormat2(String dateAsString,
                                                 String format) {

        try {
            SimpleDateFormat dateFormatLocal = new SimpleDateFormat(format,
                    Locale.getDefault());
            return dateFormatLocal.parse(dateAsString);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date dateFromStringWithFormat3(String dateAsString,
                                                 String format) {

        try {
            SimpleDateFormat dateFormatLocal = new SimpleDateFormat(format,
                    Locale.getDefault());
            return dateFormatLocal.parse(dateAsString);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Calendar.add carries into month and year, so adding 3 days to the 30th of a 31-day month
     * gives the 2nd of the next month; a negative count moves backwards.
     */
    public static Date addDaysToDate(Date referanceDate, int addDays) {
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(referanceDate);
        nowCalendar.add(Calendar.DAY_OF_MONTH, addDays);

        return nowCalendar.getTime();
    }

    public static Date addHoursToDate(Date referanceDate, int addHours,
                                      boolean addMoreThanADay) {
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(referanceDate);
        // Calendar.add treats HOUR and HOUR_OF_DAY alike, adding the amount in hours with carry
        // into days, so both branches give the same result.
        if (addMoreThanADay) {
            nowCalendar.add(Calendar.HOUR_OF_DAY, addHours);
        } else {
            nowCalendar.add(Calendar.HOUR, addHours);
        }

        return nowCalendar.getTime();
    }

    /**
     * Compares year, month and day in the default time zone and ignores the time of day.
     */
    public static boolean datesEqualsWithoutTime(Date date, Date secondateDate) {

        Calendar clendarDate = Calendar.getInstance();
        clendarDate.setTime(date);

        Calendar clendarSecondDate = Calendar.getInstance();
        clendarSecondDate.setTime(secondateDate);

        return (clendarDate.get(Calendar.MONTH) == clendarSecondDate
                .get(Calendar.MONTH))
                && (clendarDate.get(Calendar.YEAR) == clendarSecondDate
                .get(Calendar.YEAR))
                && (clendarDate.get(Calendar.DAY_OF_MONTH) == clendarSecondDate
                .get(Calendar.DAY_OF_MONTH));
    }

    public static int datesCompareToWithoutTime(Date date, Date secondateDate) {
        // Drops the time by formatting each date as yyyy/MM/dd and parsing it back at midnight;
        // compareTo then gives a negative, zero or positive result.
        return (dateFromStringWithFormat(
                format(date, "yyyy/MM/dd"), "yyyy/MM/dd")
                .compareTo(dateFromStringWithFormat(
                        format(secondateDate, "yyyy/MM/dd"), "yyyy/MM/dd")));

    }

    public static int datesMonthAndYearCompareTo(Date date,
                                                 Date secondateDate) {
        // Uses the deprecated Date.getYear and getMonth; when years differ the result is the year
        // difference alone, otherwise the month gap, so March against January of the same year
        // gives 2.
        int rsult = date.getYear() - secondateDate.getYear();
        if (rsult == 0) {
            rsult = (date.getMonth() - secondateDate.getMonth());
        }
        return rsult;
    }

    public static long countDaysBetween(Date fromDate, Date toDate) {

        // Equal dates pass and give 0; only a toDate strictly earlier throws.
        if (toDate.before(fromDate)) {
            throw new IllegalArgumentException(
                    "The end date must be later than the start date");
        }

        Calendar start = GregorianCalendar.getInstance();
        start.setTime(fromDate);

        //rest hours to count day to day.
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);

        // Adding each day's DST offset keeps a range across a daylight-saving change from losing a
        // day: ten midnights apart across a spring change are 239 hours raw, which divides to 9,
        // but adding the one-hour offset at the end makes 240 hours and 10 days.
        long startMilliseconds = start.getTimeInMillis() + start.get(Calendar.DST_OFFSET);

        Calendar end = GregorianCalendar.getInstance();
        end.setTime(toDate);

        // rest hours to count day to day.
        end.set(Calendar.HOUR_OF_DAY, 0);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);

        long endMilliseconds = end.getTimeInMillis() + end.get(Calendar.DST_OFFSET);

        return (endMilliseconds - startMilliseconds) / MILLISECONDS_IN_DAY;
    }

    public static String[] getMonthsOfYear() {
        DateFormatSymbols symbols = new DateFormatSymbols(Locale.ENGLISH);
        String[] month_name = symbols.getMonths();
        // getMonths returns 13 entries, the last one empty for the Gregorian calendar, so only the
        // first 12 are copied.
        String[] result = new String[12];
        for (int i = 0; i < 12; i++) {
            result[i] = month_name[i];
        }
        return result;
    }

    /**
     * Index 0 holds the current year and each later index one year more; a count of 0 gives an
     * empty array.
     */
    public static String[] getNYearsLaterString(int years) {
        String[] result = new String[years];
        for (int i = 0; i < years; i++) {
            result[i] = getNYearsLaterDate(i);
        }
        return result;
    }


    public static String getNYearsLaterDate(int i) {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        SimpleDateFormat year = new SimpleDateFormat("yyyy");
        calendar.add(Calendar.YEAR, i);
        date = calendar.getTime();
        return year.format(date);
    }

    public static String[] getNMonthsPreviousDate(int howMach, String formatOutput) {
        String[] result = new String[howMach];
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(formatOutput, Locale.ENGLISH);
        for (int i = 0; i < howMach; i++) {
            // The calendar is reset to now on each pass, so offset counts back from today instead
            // of adding up; going back from the 31st into a 30-day month lands on the 30th.
            calendar.setTime(new Date());
            int offset = i * -1;
            calendar.add(Calendar.MONTH, offset);
            Date dateNext = calendar.getTime();
            result[i] = sdf.format(dateNext);
        }
        return result;
    }

    public static String getDateForExpiryCreditCard(String month, String year) {
        if (Util.isEmptyString(month) || Util.isEmptyString(year)) {
            return "";
        }
        String expDate = "";
        try {
            // Only the month field is parsed: "March" with year "27" gives 3, padded to "03", so
            // the result is "0327"; a name that fails to parse leaves expDate empty and "" is
            // returned.
            Date date = new SimpleDateFormat("MMMM", Locale.ENGLISH).parse(month);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int numMonth = calendar.get(Calendar.MONTH) + 1;
            expDate = numMonth > 9 ? String.valueOf(numMonth) : "0" + String.valueOf(numMonth);
            expDate += year;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return expDate;
    }

    public static long getDifferenceBetweenDates(Date date1, Date date2) {
        // Positive when date1 is later; integer division truncates toward zero, so 1999 ms gives 1
        // second.
        long diff = date1.getTime() - date2.getTime();
        long diffSeconds = diff/1000;
        return diffSeconds;
    }

    public static boolean isWithinRange(Date testDate, Date startDate, Date endDate) {
        // Both bounds are inclusive, and a null start or end gives false before testDate is
        // touched.
        return startDate != null && endDate != null && !testDate.before(startDate) && !testDate.after(endDate);
    }

    public static String convertSecondsToHHMM(long totalSeconds) {
        // The local named seconds ends up holding the minute part; leftover seconds are dropped
        // and hours wrap at 24, so 3725 gives 01:02 and 90000 gives 01:00.
        long seconds = totalSeconds;
        long minutes = seconds / 60;
        seconds = minutes % 60;
        long hours = minutes / 60;
        hours = hours % 24;
        return String.format("%02d:%02d", hours,  seconds);
    }
}
