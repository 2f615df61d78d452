/*
 * Drives hotel booking end to end under Robolectric against the stub booking server, starting from
 * a signed-in member. The helpers chain together. The stay screen picks dates in CalendarActivity,
 * availability leads to the room list, and the list leads to rates, nightly rates and the booking
 * form. Screens are found through the fragment in the container after idling the main looper. The
 * @After hook tears the activity down, so each test starts a clean app. Tests cover stay criteria,
 * sold-out stays, reservation, listing, modifying and cancelling bookings, and token renewal.
 */
package com.project.rosewood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.MyDateUtils;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.bean.User;
import com.project.rosewood.fragment.booking_hotel.BookingFragment;
import com.project.rosewood.fragment.booking_hotel.MyBookingFragment;
import com.project.rosewood.fragment.booking_hotel.RoomBookingDetailFragment;
import com.project.rosewood.fragment.booking_hotel.RoomBookingFragment;
import com.project.rosewood.fragment.booking_hotel.RoomBookingNowFragment;
import com.project.rosewood.fragment.booking_hotel.RoomsBookingDetailFragment;
import com.project.rosewood.retrofit.ApiRetrofitSynxis;
import com.project.rosewood.retrofit.booking_hotel.ApiCancelBookingInterfaceAWS;
import com.project.rosewood.widget.CustomDatePicker;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.honorato.multistatetogglebutton.MultiStateToggleButton;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

/** Hotel booking from the app's start against the stub booking server. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    /**
     * Dates shown on screen are compared in this yyyy-MM-dd form.
     */
    static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");
    static ContainerActivity home;

    /** Ends the test's app screen, so that the next start can show the screens' shared fragments. */
    @After
    public void close() {
        closeApp();
    }

    static void closeApp() {
        // Runs pause, stop and destroy in lifecycle order, so the activity's fragments are torn
        // down before the next start.
        Instrumentation app = InstrumentationRegistry.getInstrumentation();
        app.callActivityOnPause(home);
        app.callActivityOnStop(home);
        app.callActivityOnDestroy(home);
    }

    /** Signs a member in as the app's restore does (ContainerActivity.getSavedUser). */
    static ContainerActivity startSignedIn(String id) {
        home = TestApp.start();
        Map<String, Object> m = new HashMap<>();
        m.put("id_guest", id);
        m.put("email", id + "@mail.example");
        m.put("firstName", "Ann");
        m.put("lastName", "Lee");
        m.put("salut", "Ms");
        m.put("country", "France");
        m.put("city", "Paris");
        m.put("phone", "+33612345678");
        m.put("preferences", new ArrayList<>());
        // The member must be stored and flagged signed in before the drawer refresh, which
        // rebuilds its entries for a signed-in user.
        DataHelper.getInstance().setUser(new User(m));
        DataHelper.getInstance().setSignedIn(true);
        home.refreshNavigationView();
        return home;
    }

    static Fragment screen(ContainerActivity home) {
        // Idling first applies pending fragment transactions, so the fragment returned is the one
        // just navigated to.
        TestApp.idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static View view(ContainerActivity home, int id) {
        return screen(home).getView().findViewById(id);
    }

    static String text(ContainerActivity home, int id) {
        return ((TextView) view(home, id)).getText().toString();
    }

    /** The message of the last CustomDialogFragment shown, or "" when there is none. */
    static String dialogText(ContainerActivity home) {
        TestApp.idle();
        Fragment f = home.getSupportFragmentManager().findFragmentByTag("dialog");
        // Returns an empty string for a missing fragment, dialog or message view, so waitUntil can
        // keep polling without failing.
        if (f == null) return "";
        Dialog d = ((DialogFragment) f).getDialog();
        TextView message = d == null ? null : (TextView) d.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** Waits for the dialog's message, then closes it as its Close button does. */
    static void waitDialog(ContainerActivity home, int text) {
        // Resolves the string resource so the check follows the app's own text.
        String want = home.getString(text);
        TestApp.waitUntil(() -> dialogText(home).equals(want));
        ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("dialog")).dismiss();
        TestApp.idle();
    }

    /** Taps "yes" on the last custom_red_dialog. */
    static void confirm() {
        // button_left is the confirming button of custom_red_dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_left).performClick();
        TestApp.idle();
    }

    /** The row at pos, after laying the list out tall enough to hold every row. */
    static View row(RecyclerView list, int pos) {
        // A 20000 px tall layout makes the RecyclerView bind every row. Otherwise
        // findViewHolderForAdapterPosition would return null for rows below the fold.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static void openDrawerEntry(ContainerActivity home, String title) {
        home.findViewById(R.id.btn_menu).performClick();
        RecyclerView drawer = home.findViewById(R.id.drawer_list);
        // Loops over the adapter's item count instead of the laid-out children, so entries off
        // screen are found too.
        for (int i = 0; i < drawer.getAdapter().getItemCount(); i++) {
            View r = row(drawer, i);
            if (((TextView) r.findViewById(R.id.title)).getText().toString().equals(title)) {
                r.performClick();
                TestApp.idle();
                return;
            }
        }
        throw new AssertionError("no drawer entry " + title);
    }

    /** The slides of the screen's slider after leaving the app and coming back. */
    static int slidesOnResume(ContainerActivity home) {
        // Pause then resume mimics leaving the app and coming back, which the screen may use to
        // rebuild its slider.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        // getRealCount gives the number of actual slides, not the repeated count the infinite
        // adapter reports.
        return ((InfinitePagerAdapter) ((ViewPagerEx) view(home, R.id.daimajia_slider_viewpager)).getAdapter()).getRealCount();
    }

    static Date day(int fromToday) {
        // Counted from the current date, so stays land in the future whenever the tests run.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, fromToday);
        return c.getTime();
    }

    static void tapDay(CalendarActivity cal, Date day) {
        // The header uses this month and year form. The loop only moves forward, so the day must
        // fall in the shown month or a later one.
        String month = new SimpleDateFormat("MMMM yyyy").format(day);
        while (!((TextView) cal.findViewById(R.id.calendar_month)).getText().toString().equals(month)) {
            cal.findViewById(R.id.calendar_next).performClick();
        }
        GridView grid = cal.findViewById(R.id.calendar_grid);
        for (int i = 0; i < grid.getCount(); i++) {
            // Grid cells can be null, so those are skipped. Dates are compared in yyyy-MM-dd form,
            // which ignores the time of day.
            Object d = grid.getItemAtPosition(i);
            if (d != null && DAY.format((Date) d).equals(DAY.format(day))) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no day " + day);
    }

    /** Opens CalendarActivity from the stay screen, taps check-in then check-out, and comes back. */
    static void pickStay(ContainerActivity home, int in, int out) {
        view(home, R.id.date_in_btn).performClick();
        // Robolectric records the started intent without running it, so the calendar activity is
        // built by hand from that intent.
        Intent started = shadowOf(home).getNextStartedActivity();
        CalendarActivity cal = Robolectric.buildActivity(CalendarActivity.class, started).setup().get();
        tapDay(cal, day(in));
        tapDay(cal, day(out));
        // A second tap, the check-out day, finishes the calendar.
        assertTrue(cal.isFinishing());
        // Pausing and resuming the stay screen stands for returning from the calendar to it.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
    }

    /** Stay screen: dates from the calendar, then check availability until the room list shows. */
    static RecyclerView searchRooms(ContainerActivity home, int in, int out) {
        pickStay(home, in, out);
        view(home, R.id.check_availability_button).performClick();
        // Availability is fetched in the background; the switch to RoomBookingFragment marks its
        // arrival.
        TestApp.waitUntil(() -> screen(home) instanceof RoomBookingFragment);
        return (RecyclerView) view(home, R.id.my_recycler_view);
    }

    /** Room list -> first room's rates -> first rate's nightly rates -> booking form. */
    static void openForm(ContainerActivity home, RecyclerView rooms) {
        // The thumbnail opens the room's rates, a rate row opens its nightly rates, and continue
        // opens the form.
        row(rooms, 0).findViewById(R.id.thumbnail).performClick();
        assertTrue(screen(home) instanceof RoomsBookingDetailFragment);
        row((RecyclerView) view(home, R.id.my_recycler_view), 0).performClick();
        assertTrue(screen(home) instanceof RoomBookingDetailFragment);
        view(home, R.id.btn_continue).performClick();
        assertTrue(screen(home) instanceof RoomBookingNowFragment);
        TestApp.idle();
        ((TextView) view(home, R.id.cardnumber_edit_text)).setText("4111111111111111");
        ((TextView) view(home, R.id.card_owner_edit_text)).setText("Ann Lee");
    }

    /** Books the first rate of the first room for the stay, as a new booking from the drawer. */
    static void bookRoom(ContainerActivity home, int in, int out) {
        openDrawerEntry(home, "Book a Room");
        openForm(home, searchRooms(home, in, out));
        view(home, R.id.btn_book_now).performClick();
        // The booking counts as made only when the success dialog appears; the helper then closes
        // it.
        waitDialog(home, R.string.booking_success);
    }

    @Test
    public void stayCriteriaNightsFromCalendarAndAvailability() {
        ContainerActivity home = startSignedIn("G13");
        openDrawerEntry(home, "Book a Room");
        // One tap raises the adults from the default to the 2 checked below.
        view(home, R.id.plus_aduts).performClick();
        pickStay(home, 40, 43);
        // Check-in at day 40 and check-out at day 43 give 3 nights.
        assertEquals("3", text(home, R.id.number_nights));
        assertEquals(DAY.format(day(40)), text(home, R.id.date_in_text));
        assertEquals(DAY.format(day(43)), text(home, R.id.date_out_text));
        long in = new GregorianCalendar(2030, Calendar.MARCH, 4, 10, 0).getTimeInMillis();
        long out = new GregorianCalendar(2030, Calendar.MARCH, 5, 10, 0).getTimeInMillis();
        // The two times are 1 day minus 800 ms apart, yet the count is 1, so days are counted by
        // date rather than by whole 24-hour spans.
        assertEquals(1, MyDateUtils.countDaysBetween(new Date(in + 900), new Date(out + 100)));
        view(home, R.id.check_availability_button).performClick();
        TestApp.waitUntil(() -> screen(home) instanceof RoomBookingFragment);
        assertEquals(2, DataHelper.getInstance().getAdults());
        assertEquals("3 Nights stay", text(home, R.id.nights));
        // The server offers two rooms for this stay.
        assertEquals(2, ((RecyclerView) view(home, R.id.my_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void soldOutStayShowsNoRoomDialog() {
        ContainerActivity home = startSignedIn("G13");
        openDrawerEntry(home, "Book a Room");
        // Two taps raise the room count to the number that the server reports as unavailable.
        view(home, R.id.plus_room).performClick();
        view(home, R.id.plus_room).performClick();
        view(home, R.id.check_availability_button).performClick();
        waitDialog(home, R.string.no_room_available);
        // After the no-room dialog the user stays on the stay screen.
        assertTrue(screen(home) instanceof BookingFragment);
    }

    @Test
    public void roomsRatesNightlyRatesAndReservation() {
        ContainerActivity home = startSignedIn("G14");
        openDrawerEntry(home, "Book a Room");
        RecyclerView rooms = searchRooms(home, 50, 51);
        // The room row shows the nightly price of its first rate.
        assertEquals("189.05", ((TextView) row(rooms, 0).findViewById(R.id.amount)).getText().toString());
        row(rooms, 0).findViewById(R.id.info_icon).performClick();
        // The info icon starts InfoActivitydesc; it is built from the recorded intent to read the
        // room name.
        Activity info = Robolectric.buildActivity(InfoActivitydesc.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Deluxe Room", ((TextView) info.findViewById(R.id.info_title)).getText().toString());
        row(rooms, 0).findViewById(R.id.thumbnail).performClick();
        RecyclerView rates = (RecyclerView) view(home, R.id.my_recycler_view);
        assertEquals(2, rates.getAdapter().getItemCount());
        assertEquals("189.05", ((TextView) row(rates, 0).findViewById(R.id.amount)).getText().toString());
        row(rates, 0).findViewById(R.id.info_icon).performClick();
        info = Robolectric.buildActivity(InfoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Best Available Rate", ((TextView) info.findViewById(R.id.info_title)).getText().toString());
        // The rates screen still shows its two slides after a leave and return, and so does the
        // nightly screen after it.
        assertEquals(2, slidesOnResume(home));
        row(rates, 0).performClick();
        assertEquals(2, slidesOnResume(home));
        RecyclerView nights = (RecyclerView) view(home, R.id.my_recycler_view);
        // A stay from day 50 to day 51 has one night, dated the check-in day.
        assertEquals(1, nights.getAdapter().getItemCount());
        assertEquals(DAY.format(day(50)), ((TextView) row(nights, 0).findViewById(R.id.tv_date)).getText().toString());
        view(home, R.id.btn_continue).performClick();
        // The form total equals the single night's price.
        assertEquals("189.05", text(home, R.id.amount));
        ((TextView) view(home, R.id.cardnumber_edit_text)).setText("4111111111111111");
        view(home, R.id.btn_book_now).performClick();
        waitDialog(home, R.string.booking_success);
    }

    @Test
    public void myBookingsListModifyAndCancel() throws Exception {
        ContainerActivity home = startSignedIn("G15");
        // Creates the first booking, for days 60 to 62.
        bookRoom(home, 60, 62);
        openDrawerEntry(home, "My Bookings");
        RecyclerView first = (RecyclerView) view(home, R.id.my_recycler_view);
        TestApp.waitUntil(() -> first.getAdapter() != null && first.getAdapter().getItemCount() == 1);
        // Starts a modification, which this test leaves by booking anew from the drawer.
        row(first, 0).findViewById(R.id.update).performClick();
        confirm();
        bookRoom(home, 56, 57); // the modification left for a new booking

        openDrawerEntry(home, "My Bookings");
        RecyclerView list = (RecyclerView) view(home, R.id.my_recycler_view);
        TestApp.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The untouched booking from day 60 is listed first.
        assertEquals("From :" + DAY.format(day(60)), ((TextView) row(list, 0).findViewById(R.id.indate)).getText());

        row(list, 0).findViewById(R.id.update).performClick();
        confirm();
        // Modifying prefills the stay screen with the booking's check-in date.
        assertEquals(DAY.format(day(60)), text(home, R.id.date_in_text));
        openForm(home, searchRooms(home, 70, 71));
        // The form knows it is updating, so the button reads Modify booking.
        assertEquals("Modify booking", text(home, R.id.btn_book_now));
        view(home, R.id.date_expiry_edit_text).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        CustomDatePicker picker = d.findViewById(R.id.datePicker1);
        ((NumberPicker) picker.getChildAt(2)).setValue(2020);
        picker.onValueChange((NumberPicker) picker.getChildAt(2), 0, 2020);
        d.findViewById(R.id.button_right).performClick(); // Cancel keeps the shown expiry, not 2020
        view(home, R.id.btn_book_now).performClick();
        // The form keeps its expiry after the cancelled dialog, and the update goes through.
        waitDialog(home, R.string.update_booking_success);

        openDrawerEntry(home, "My Bookings");
        RecyclerView updated = (RecyclerView) view(home, R.id.my_recycler_view);
        // Waits until the list reloads with the booking moved to day 70.
        TestApp.waitUntil(() -> ((TextView) row(updated, 0).findViewById(R.id.indate)).getText()
                .toString().equals("From :" + DAY.format(day(70))));
        row(updated, 0).findViewById(R.id.cancel).performClick();
        confirm();
        waitDialog(home, R.string.booking_cancelled);
        // After cancelling, that booking shows Canceled in the second row, and the day 56 booking
        // is first.
        TestApp.waitUntil(() -> ((TextView) row(updated, 1).findViewById(R.id.cancel)).getText().toString().equals("Canceled"));
        assertEquals("From :" + DAY.format(day(56)), ((TextView) row(updated, 0).findViewById(R.id.indate)).getText());

        row(updated, 0).findViewById(R.id.update).performClick();
        confirm();
        openForm(home, searchRooms(home, 75, 76));
        // The body names the booking now open in the form and the member it belongs to.
        String cancel = "{\"confirmationNumber\":\"" + DataHelper.getInstance().getBookingtobeUpdated().getConfirmationNumber()
                + "\",\"userId\":\"G15\"}"; // cancelled elsewhere while it is being changed
        // Sent synchronously with execute, using the app's current token and the same headers the
        // app uses, so the booking is already cancelled when the form submits.
        ApiRetrofitSynxis.getRetrofitAWS().create(ApiCancelBookingInterfaceAWS.class).getCalcelledbookingsformations(
                RequestBody.create(MediaType.parse("application/json"), cancel), "Bearer " + Util.getNCSToken(home), "rosewood").execute();
        view(home, R.id.btn_book_now).performClick();
        // Updating a booking the server has cancelled ends with the failure dialog.
        waitDialog(home, R.string.update_booking_failed);

        openDrawerEntry(home, "My Bookings");
        RecyclerView drawn = (RecyclerView) view(home, R.id.my_recycler_view);
        TestApp.waitUntil(() -> drawn.getAdapter() != null);
        // Switching the member id makes the next refresh query a guest with no bookings.
        DataHelper.getInstance().getUser().setId_guest("G15-none"); // the refresh finds no booking
        ((MultiStateToggleButton) view(home, R.id.mstb_multi_id)).setValue(0);
        TestApp.waitUntil(() -> view(home, R.id.no_booking_history).getVisibility() == View.VISIBLE);
        // With no bookings, the list is hidden and the empty message shows.
        assertEquals(View.GONE, drawn.getVisibility());
    }

    @Test
    public void expiredTokenIsRenewedAndTheCallGoesThrough() {
        ContainerActivity home = startSignedIn("G13");
        // A stored token the server refuses. The search still succeeds, so the app must have
        // fetched and saved a new one.
        Util.saveParam(home, "ncs_token", "expired-token");
        openDrawerEntry(home, "Book a Room");
        searchRooms(home, 80, 81);
        assertNotEquals("expired-token", Util.getNCSToken(home));

        // a server that refuses the renewed token too: each call is sent again once, then ends
        home.onBackPressed();
        // The hotel preferences file is where saveParam stores ncs_token.
        SharedPreferences prefs = home.getSharedPreferences("hotel", 0);
        int[] renewals = {0};
        // Counts each renewed token saved and writes the refused one back at once. Writing it back
        // fires the listener again, but the equality check ends that loop.
        SharedPreferences.OnSharedPreferenceChangeListener refused = (p, key) -> {
            if (!p.getString("ncs_token", "").equals("expired-token")) {
                renewals[0]++;
                p.edit().putString("ncs_token", "expired-token").apply();
            }
        };
        prefs.registerOnSharedPreferenceChangeListener(refused);
        // Saving the refused token itself is not counted.
        Util.saveParam(home, "ncs_token", "expired-token");
        view(home, R.id.check_availability_button).performClick();
        // Availability renews once, retries once, is refused again and ends with the no-room
        // dialog. That is renewal 1.
        waitDialog(home, R.string.no_room_available);
        // Unhooked so the form can be reached with a working token.
        prefs.unregisterOnSharedPreferenceChangeListener(refused);
        openForm(home, searchRooms(home, 80, 81));
        prefs.registerOnSharedPreferenceChangeListener(refused);
        Util.saveParam(home, "ncs_token", "expired-token");
        view(home, R.id.btn_book_now).performClick();
        // Booking renews, retries and fails, which is renewal 2.
        waitDialog(home, R.string.booking_failed);
        // Loading My Bookings makes renewal 3.
        openDrawerEntry(home, "My Bookings");
        long settled = System.currentTimeMillis() + 1500;
        // Waits for 1.5 s so any late renewal would be counted before the total is checked.
        TestApp.waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(3, renewals[0]);
        prefs.unregisterOnSharedPreferenceChangeListener(refused);
    }
}
