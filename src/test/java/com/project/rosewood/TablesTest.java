/*
 * Walks the restaurant table booking flow end to end against the stub server. The static helpers
 * open the booking screen from the chapter grid, then choose party size and date and read the
 * returned time slots. They fill and send the form and then find the booking under My Bookings.
 * Each step waits on the main looper for the server's reply before touching the next view, so the
 * helpers must run in the order the tests use. They lean on BookingTest for view lookup, dialogs
 * and sign-in. Each test signs in with its own code, and tablesTab expects exactly one booking in
 * the list.
 */
package com.project.rosewood;

import static com.project.rosewood.BookingTest.confirm;
import static com.project.rosewood.BookingTest.openDrawerEntry;
import static com.project.rosewood.BookingTest.row;
import static com.project.rosewood.BookingTest.startSignedIn;
import static com.project.rosewood.BookingTest.text;
import static com.project.rosewood.BookingTest.view;
import static com.project.rosewood.BookingTest.waitDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.adapter.BookingRestaurantAdapter;
import com.project.rosewood.bean.Booking_restaurant;
import com.project.rosewood.fragment.booking_restaurant.RestaurantBookingNowFragment;
import com.project.rosewood.fragment.home.ChapterFragment;
import com.project.rosewood.widget.CustomDYMPicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** Restaurant table booking from the app's start against the stub hotel server. */
@RunWith(RobolectricTestRunner.class)
public class TablesTest {
    /**
     * Captured when the test object is built, so close() can undo the time zone change made by
     * tablesTabConfirmModifyCancel.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void close() {
        BookingTest.closeApp();
        TimeZone.setDefault(zone);
    }

    /** The given weekday, at least a day and then some whole weeks from today. */
    static Calendar next(int weekday, int weeks) {
        Calendar c = Calendar.getInstance();
        // Starts from tomorrow, so today is never chosen even when it is the wanted weekday. For
        // example, on a Monday, next(MONDAY, 1) first steps seven days to the following Monday,
        // then adds one more week, giving fourteen days ahead.
        c.add(Calendar.DATE, 1);
        while (c.get(Calendar.DAY_OF_WEEK) != weekday) c.add(Calendar.DATE, 1);
        c.add(Calendar.DATE, 7 * weeks);
        return c;
    }

    /** Chapter grid -> Restaurants & Bars -> Book now on the first restaurant. */
    static void openTableBooking(ContainerActivity home) {
        GridView grid = home.findViewById(R.id.gridView);
        // The tile position is the Restaurants_Bars ordinal, so the grid is taken to list chapters
        // in enum order.
        int tile = ChapterFragment.Chapter.Restaurants_Bars.ordinal();
        grid.getAdapter().getView(tile, null, grid).findViewById(R.id.title).performClick();
        // The restaurant list comes from the server, so the Book now frame exists only after that
        // reply is handled.
        TestApp.waitUntil(() -> home.findViewById(R.id.frame_booknow) != null);
        home.findViewById(R.id.frame_booknow).performClick();
        TestApp.idle();
    }

    /** Party size and date (scrolling the day picker), then the open slots. */
    static TabLayout checkSlots(ContainerActivity home, int people, Calendar date) {
        ((TabLayout) view(home, R.id.tablayout)).getTabAt(people - 1).select();
        // Party size was picked as tab people - 1, because tabs count from zero; two guests
        // selects tab 1. The date button then opens the custom picker dialog.
        view(home, R.id.date_in_btn).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        CustomDYMPicker picker = d.findViewById(R.id.datePicker1);
        // The picker's children are taken as day, month and year at positions 0, 1 and 2. Calendar
        // months count from zero and are passed to the month picker as they are.
        NumberPicker day = (NumberPicker) picker.getChildAt(0);
        ((NumberPicker) picker.getChildAt(2)).setValue(date.get(Calendar.YEAR));
        ((NumberPicker) picker.getChildAt(1)).setValue(date.get(Calendar.MONTH));
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
        // Setting picker values in code does not fire the change listener, so onValueChange is
        // called by hand, as a scroll would, with 1 as the old day.
        picker.onValueChange(day, 1, day.getValue());
        // button_left is the dialog's OK, which writes the chosen date to the screen.
        d.findViewById(R.id.button_left).performClick();
        view(home, R.id.check_availability_button).performClick();
        return (TabLayout) view(home, R.id.tablayout_time);
    }

    /** Picks the time and continues to the form, its button as given; every slot booked here is for dinner. */
    static void bookSlot(ContainerActivity home, TabLayout times, String time, String button, String weekday) {
        // The button reads Continue only once the slots have arrived, so it signals that times
        // holds them.
        TestApp.waitUntil(() -> text(home, R.id.check_availability_button).equals("Continue"));
        for (int i = 0; i < times.getTabCount(); i++) {
            // Selects the tab whose label matches exactly; if none matches, the tab already
            // selected stays.
            if (times.getTabAt(i).getText().toString().equals(time)) times.getTabAt(i).select();
        }
        view(home, R.id.check_availability_button).performClick();
        assertTrue(BookingTest.screen(home) instanceof RestaurantBookingNowFragment);
        assertEquals(button, text(home, R.id.btn_book_now));
        // The date text begins with the short weekday name and a space, which checks that the
        // chosen date reached the form.
        assertTrue(text(home, R.id.date_text_view).startsWith(weekday + " "));
        assertEquals("DINNER", text(home, R.id.type));
    }

    /** Sends the form with the email field emptied, then as filled in. */
    static void bookWithoutEmailThenWith(ContainerActivity home, int failed) {
        EditText email = (EditText) view(home, R.id.email_edit_text);
        String filled = email.getText().toString();
        // Blanking the email makes the first send fail with the given error dialog. The saved text
        // then puts the field back as it was for the second send.
        email.setText("");
        view(home, R.id.btn_book_now).performClick();
        waitDialog(home, failed);
        email.setText(filled);
        view(home, R.id.btn_book_now).performClick();
    }

    /**
     * Opens My Bookings and switches to its second segment, which holds table bookings. It waits
     * until the list holds exactly one booking whose date text ends with the given time, e.g.
     * 08:00 PM for the 20:00 slot.
     */
    static RecyclerView tablesTab(ContainerActivity home, String firstTime) {
        openDrawerEntry(home, "My Bookings");
        ((android.view.ViewGroup) view(home, R.id.mstb_multi_id)).getChildAt(1).performClick();
        RecyclerView list = (RecyclerView) view(home, R.id.my_recycler_view_table);
        TestApp.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && ((TextView) row(list, 0).findViewById(R.id.indate)).getText().toString().endsWith(firstTime));
        return list;
    }

    @Test
    public void bookATable() {
        ContainerActivity home = startSignedIn("T16");
        openTableBooking(home);
        // Two guests on the Monday a week after the coming one; the stub offers four slots that
        // day, and 20:00 appears as 08:00 PM in the list.
        TabLayout times = checkSlots(home, 2, next(Calendar.MONDAY, 1));
        TestApp.waitUntil(() -> times.getTabCount() == 4);
        bookSlot(home, times, "20:00", "Book now", "Mon");
        // The send without email fails with booking_failed; the send with email then succeeds.
        bookWithoutEmailThenWith(home, R.string.booking_failed);
        waitDialog(home, R.string.booking_success);
        tablesTab(home, "08:00 PM");
    }

    @Test
    public void closedDayShowsClosedDialog() {
        ContainerActivity home = startSignedIn("T16");
        openTableBooking(home);
        TabLayout times = checkSlots(home, 2, next(Calendar.MONDAY, 1));
        TestApp.waitUntil(() -> times.getTabCount() == 4);
        // Choosing another date checks its slots again, and the stub answers Tuesday with the
        // closed dialog instead of times.
        checkSlots(home, 2, next(Calendar.TUESDAY, 1)); // another date: its slots are checked anew
        waitDialog(home, R.string.restaurant_closed);

        // The picker opens on today: OK without scrolling takes today.
        view(home, R.id.date_in_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_left).performClick();
        assertEquals(new SimpleDateFormat("dd MMMM yyyy").format(new Date()), text(home, R.id.date_in_text));
    }

    @Test
    public void tablesTabConfirmModifyCancel() {
        // close() puts the saved zone back so later tests see the usual default.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Dubai")); // east of GMT, as the hotel
        ContainerActivity home = startSignedIn("T17");
        openTableBooking(home);
        // The Friday two weeks past the coming one, booked for four at 19:30.
        Calendar friday = next(Calendar.FRIDAY, 2);
        bookSlot(home, checkSlots(home, 4, friday), "19:30", "Book now", "Fri");
        // Sent at once with the form as filled, so a single success dialog is expected.
        view(home, R.id.btn_book_now).performClick();
        waitDialog(home, R.string.booking_success);

        RecyclerView list = tablesTab(home, "07:30 PM");
        // The row shows the weekday, the date with US-English month names, then ",4 guests"; the
        // 19:30 slot is listed as 07:30 PM.
        String date = new SimpleDateFormat("dd MMMM yyyy", Locale.US).format(friday.getTime());
        assertTrue(((TextView) row(list, 0).findViewById(R.id.indate)).getText().toString().startsWith("Fri " + date + " ,4 guests"));
        row(list, 0).findViewById(R.id.confirm).performClick();
        confirm();
        waitDialog(home, R.string.confirm_booking_success);
        // Confirming disables the row's confirm button once the list rebinds.
        TestApp.waitUntil(() -> !row(list, 0).findViewById(R.id.confirm).isEnabled());

        DataHelper.getInstance().getRestaurants().clear(); // the hotel's list no longer has it
        // Update goes through the booking screen again, now with three guests at 21:00. The form's
        // button reads Update instead of Book now, and a failed send uses the update strings.
        row(list, 0).findViewById(R.id.update).performClick();
        confirm();
        bookSlot(home, checkSlots(home, 3, friday), "21:00", "Update", "Fri");
        bookWithoutEmailThenWith(home, R.string.update_booking_failed);
        waitDialog(home, R.string.update_booking_success);

        // The moved booking is now the only row, ending in 09:00 PM. Cancelling it relabels the
        // cancel button and hides update.
        RecyclerView moved = tablesTab(home, "09:00 PM");
        row(moved, 0).findViewById(R.id.cancel).performClick();
        confirm();
        waitDialog(home, R.string.booking_cancelled);
        TestApp.waitUntil(() -> ((TextView) row(moved, 0).findViewById(R.id.cancel)).getText().toString().equals("Cancelled"));
        assertFalse(row(moved, 0).findViewById(R.id.update).getVisibility() == View.VISIBLE);
    }

    /** A recycled row shows the booking bound last, even one with fields missing or no changes allowed. */
    @Test
    public void recycledRowFollowsItsBooking() {
        ContainerActivity home = startSignedIn("T18");
        // A template with two %s slots, one for the key and one for extra fields, so the second
        // booking can leave out serviceType.
        String row = "{'key':'%s','restaurantId':'R1','restaurantName':'Harbor Grill','date':'06/05/2026','time':'08:00 PM',"
                + "'partySize':'2','isConfirmed':'false','isCanceled':false,%s}";
        List<Booking_restaurant> bookings = new ArrayList<>();
        bookings.add(new Gson().fromJson(String.format(row, "1", "'serviceType':'Dinner','canUserModify':'true'"), Booking_restaurant.class));
        RecyclerView.Adapter adapter = new BookingRestaurantAdapter(home, bookings);
        // The holder is created and bound directly, then rebound at the same position to a
        // different booking, which is what recycling does to a row.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(home), 0);
        adapter.bindViewHolder(holder, 0);
        bookings.set(0, new Gson().fromJson(String.format(row, "2", "'canUserModify':'false'"), Booking_restaurant.class));
        adapter.bindViewHolder(holder, 0);
        // The second booking has no serviceType and forbids changes, so the row must clear the
        // text left from the first bind and hide update.
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.serviceType)).getText().toString());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.update).getVisibility());
    }
}
