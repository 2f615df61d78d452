/*
 * Keeps one Calendar on the first day of the shown month and rebuilds the days list from it in
 * drawMonth; the grid adapter draws that list, and the prev, next and day taps all redraw it. Taps
 * go through onDayClicked, which holds a pending check-in in checkIn until a later day closes the
 * stay. While no check-in is pending, cells highlight the range already stored in the shared
 * static BookingFragment.selectedDates, so reopening the screen shows the last stay.
 */
package com.project.rosewood;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.project.rosewood.fragment.booking_hotel.BookingFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Month grid for the stay: the first tap picks check-in, a tap on a later day picks check-out, then
 * BookingFragment.selectedDates gets every day from check-in to check-out and the screen closes.
 */
public class CalendarActivity extends Activity {

    /**
     * Always midnight on day 1 of the shown month; prev and next shift it by whole months, and
     * drawMonth only reads a copy of it.
     */
    private final Calendar month = Calendar.getInstance();
    /**
     * One entry per grid cell: leading nulls for the blank cells before the 1st, then each day of
     * the month at midnight.
     */
    private final List<Date> days = new ArrayList<>();
    /**
     * Start of the current day, set once in onCreate; days before it are drawn grey and ignore
     * taps.
     */
    private Date today;
    /**
     * Pending check-in, null until the first valid tap; while it is set, it is the only
     * highlighted cell.
     */
    private Date checkIn;
    private TextView monthText, hintText;
    private ArrayAdapter<Date> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        monthText = findViewById(R.id.calendar_month);
        hintText = findViewById(R.id.calendar_hint);
        // Midnight matters here: the grid's days are midnights too, so equals and before compare
        // whole days.
        today = midnight(new Date());
        month.setTime(today);
        month.set(Calendar.DAY_OF_MONTH, 1);

        adapter = new ArrayAdapter<Date>(this, R.layout.calendar_day, days) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled cell when one is given, else inflates a new one.
                TextView cell = (TextView) (convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.calendar_day, parent, false));
                Date day = days.get(position);
                // Blank padding cells carry null and show no text.
                cell.setText(day == null ? "" : new SimpleDateFormat("d").format(day));
                cell.setTextColor(day != null && day.before(today) ? Color.LTGRAY : Color.BLACK);
                cell.setBackgroundColor(day != null && isSelected(day)
                        ? getResources().getColor(R.color.calendar_selected) : Color.TRANSPARENT);
                return cell;
            }
        };
        GridView grid = findViewById(R.id.calendar_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onDayClicked(days.get(position));
            }
        });
        findViewById(R.id.calendar_prev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                month.add(Calendar.MONTH, -1);
                drawMonth();
            }
        });
        findViewById(R.id.calendar_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                month.add(Calendar.MONTH, 1);
                drawMonth();
            }
        });
        drawMonth();
    }

    private boolean isSelected(Date day) {
        if (checkIn != null)
            return day.equals(checkIn);
        List<Date> stay = BookingFragment.selectedDates;
        // Both ends are cut to midnight and compared inclusively, so a stored stay from the 10th
        // to the 12th highlights the 10th, 11th and 12th.
        return stay != null && !stay.isEmpty() && !day.before(midnight(stay.get(0)))
                && !day.after(midnight(stay.get(stay.size() - 1)));
    }

    private void onDayClicked(Date day) {
        // Blank cells and past days are ignored.
        if (day == null || day.before(today))
            return;
        // With no check-in pending, or on a tap on or before it, the tapped day becomes check-in
        // instead of closing the stay.
        if (checkIn == null || !day.after(checkIn)) {
            checkIn = day;
            drawMonth();
            return;
        }
        List<Date> stay = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        cal.setTime(checkIn);
        // Steps one day at a time and keeps both ends: check-in on the 10th and a tap on the 12th
        // give three dates.
        while (!cal.getTime().after(day)) {
            stay.add(cal.getTime());
            cal.add(Calendar.DATE, 1);
        }
        // The stay is handed over only through this static field; nothing is returned to the
        // caller.
        BookingFragment.selectedDates = stay;
        finish();
    }

    private void drawMonth() {
        monthText.setText(new SimpleDateFormat("MMMM yyyy").format(month.getTime()));
        // The hint follows the step: the check-in prompt until one is pending, then the check-out
        // prompt.
        hintText.setText(checkIn == null ? R.string.calendar_check_in : R.string.calendar_check_out);
        days.clear();
        // Works on a clone so the shown month stays on day 1.
        Calendar cal = (Calendar) month.clone();
        // Pads the first week: DAY_OF_WEEK counts SUNDAY as 1, so a month starting on a Wednesday
        // (4) gets three null cells.
        for (int i = Calendar.SUNDAY; i < cal.get(Calendar.DAY_OF_WEEK); i++)
            days.add(null);
        // Number of days in the shown month, e.g. 29 for a leap February.
        int count = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < count; i++) {
            days.add(cal.getTime());
            cal.add(Calendar.DATE, 1);
        }
        // The adapter wraps this same list, so clearing and refilling it and then notifying is
        // enough to redraw the grid.
        adapter.notifyDataSetChanged();
    }

    /**
     * Copy of the date at 00:00:00.000 in the default time zone; the input itself is left as is.
     */
    private static Date midnight(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }
}
