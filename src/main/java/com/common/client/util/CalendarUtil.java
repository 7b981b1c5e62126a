/*
 * Formats dates and times for display. It reads the current date, reshapes server timestamps into
 * MM/dd/yyyy-style strings, and renders tee times in 12- or 24-hour form following the device's
 * system setting. Most methods parse with one SimpleDateFormat pattern and print with another,
 * returning the input unchanged or a fallback string when parsing fails. The calendar field is
 * overwritten by each call that uses it, and getInstance creates a fresh object every time, so no
 * instance is shared between callers.
 */
package com.common.client.util;

import android.content.Context;
import android.provider.Settings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarUtil {
    /**
     * date() and both year() overloads reset this to the current time in the default zone before
     * reading it.
     */
    private Calendar calendar = null;

    public synchronized static CalendarUtil getInstance() {
        return new CalendarUtil();
    }


    /**
     * 得到日历的格式化日期
     */
    public String date() {
        int month, dayOfMonth, year;
        calendar = Calendar.getInstance();
        month = calendar.get(Calendar.MONTH) + 1;
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        year = calendar.get(Calendar.YEAR);
        // Builds M/d/yyyy without padding and passes it through format, which pads month and day,
        // so month 3 and day 5 come out as 03/05.
        return format(month + "/" + dayOfMonth + "/" + year);
    }

    public int year() {
        calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }


    public int year(String birthday) {
        calendar = Calendar.getInstance();
        // Falls back to the current year when the birthday is rejected by StringUtil.isVale or
        // DateTimeTool.parseBirth returns null.
        if (StringUtil.isVale(birthday)) {
            Date date = DateTimeTool.parseBirth(birthday);
            if (date != null) {
                calendar.setTime(date);
                return calendar.get(Calendar.YEAR);
            }
        }
        return calendar.get(Calendar.YEAR);

    }

    /**
     *
     * @param dateString  course review
     */
    public String formatCourseReviewDate(String dateString) {
        if(!StringUtil.isEmpty(dateString)) {
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
            Date response = null;
            // The +00:00 is literal text here, not a zone field. Only strings with exactly that
            // suffix parse, and the time is read in the device's default zone.
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+00:00");
            try {
                response = input.parse(dateString.trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (response != null) {
                return formatter.format(response);
            } else {
                // On parse failure the text before the first T is returned, so a timestamp with
                // another offset keeps only its yyyy-MM-dd part.
                return dateString.split("T", 2)[0];
            }
        }else{
            return "";
        }

    }
    public String formatBookingShareDate(String dateString) {
        if(!StringUtil.isEmpty(dateString)) {
            // Parsing is the same as in formatCourseReviewDate, but the output keeps the time as
            // HH:mm:ss.
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
            Date response = null;
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+00:00");
            try {
                response = input.parse(dateString.trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (response != null) {
                return formatter.format(response);
            } else {
                return dateString.split("T", 2)[0];
            }
        }else{
            return "";
        }

    }
    public String formatTeeTimeDate(String dateString) {
        if(!StringUtil.isEmpty(dateString)) {
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
            Date response = null;
            // No offset suffix is expected here, and any text after the seconds is ignored by
            // parse.
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            try {
                response = input.parse(dateString.trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (response != null) {
                return formatter.format(response);
            } else {
                return dateString.split("T", 2)[0];
            }
        }else{
            return "";
        }

    }
    public String format(String date) {
        // Round-trips through MM/dd/yyyy to normalize padding; unparseable input comes back
        // unchanged.
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        Date response = null;
        try {
            response = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
        return formatter.format(response);
    }
    public String format_Line(String date) {
        // Same round trip with dashes as separators.
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy");
        Date response = null;
        try {
            response = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
        return formatter.format(response);
    }
    public String formatSimple(String date){
        // The yy output keeps only the last two digits of the year.
        SimpleDateFormat formatter=new SimpleDateFormat("MM/dd/yy");
        Date response=null;
        try {
            response=formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
        return formatter.format(response);
    }
    public String formatLine(String date){
        // If formatSimple could not parse, the original string still has its slashes replaced.
        String str = formatSimple(date);
        return str.replaceAll("/", "-");
    }


    //get tee time
    public String getTeeTime(String teeTime, Context context) {
        // An unset TIME_12_24 value and "12" both select 12-hour output; any other value, such as
        // "24", selects 24-hour.
        String time = Settings.System.getString(context.getContentResolver(), Settings.System.TIME_12_24);

        if (StringUtil.isEmpty(time)) {
            return format_to12Hours(teeTime);
        } else if (time.equals("12")) {
            return format_to12Hours(teeTime);
        } else {
            return format_to24Hours(teeTime);
        }

    }
    public String getTeeTimeLowercase(String teeTime, Context context) {
        String time = Settings.System.getString(context.getContentResolver(), Settings.System.TIME_12_24);

        if (StringUtil.isEmpty(time)) {
            return format_to12HoursLowercase(teeTime);
        } else if (time.equals("12")) {
            return format_to12HoursLowercase(teeTime);
        } else {
            return format_to24Hours(teeTime);
        }

    }
    // 12 hours
    public String format_to12Hours(String teeTime) {
        // Hours 1 to 11 get AM; hour 0 and hours from 12 up get PM. So "09:15" gives "09:15AM",
        // and "12:30", which parses as hour 0, gives "12:30PM".
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm");
        Date date = null;
        try {
            date = formatter.parse(teeTime);
            String time = formatter.format(date);

            int hour = date.getHours();
            if (hour <= 11 && hour != 0) {
                time += "AM";
            } else {
                time += "PM";
            }
            return time;
        } catch (ParseException e) {
            e.printStackTrace();
            return teeTime;
        }
    }
    public String format_to12HoursLowercase(String teeTime) {
        // Same rules as format_to12Hours, with a lowercase am or pm suffix.
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm");
        Date date = null;
        try {
            date = formatter.parse(teeTime);
            String time = formatter.format(date);

            int hour = date.getHours();
            if (hour <= 11 && hour != 0) {
                time += "am";
            } else {
                time += "pm";
            }
            return time;
        } catch (ParseException e) {
            e.printStackTrace();
            return teeTime;
        }
    }

    // 24 hours
    public String format_to24Hours(String teeTime) {

        // Printing with HH pads single-digit hours, so "9:05" becomes "09:05".
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        Date date = null;
        try {
            date = formatter.parse(teeTime);
            return formatter.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return teeTime;
        }
    }

    /**
     * The index is offset from 6: 0 gives "6AM", 6 gives "12PM" and 7 gives "1PM".
     */
    public String getRangebarTime(int index) {
        int time = index + 6;
        String value = String.valueOf(time);
        if (time < 12) {
            value += "AM";
        } else {
            // Hours past noon wrap to 12-hour form; index 10 gives 16, which prints as "4PM".
            time = time > 12 ? time - 12 : time;
            value = time + "PM";
        }

        return value;
    }

}
