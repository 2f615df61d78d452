/*
 * Robolectric tests for member accounts: signing in, recovering a forgotten password, joining,
 * editing the profile, deleting it with a mailed code, and logging out. Screens are reached
 * through the navigation drawer with drawer() and filled with type(). Results are awaited through
 * waitDialog(), which polls until the newest showing dialog carries an expected message. State is
 * checked in DataHelper and in the three local tables counted by rows(), and restarting with
 * TestApp.start() checks what survives into the next start. MembersHandler.mail returns the text a
 * member was sent, which the tests use for the password and the delete code.
 */
package com.project.rosewood;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.bean.User;
import com.project.rosewood.bean.ValPreference;
import com.project.rosewood.dialog.CustomDialogFragment;
import com.project.rosewood.fragment.home.HomeFragment;
import com.project.rosewood.fragment.myprofile.Profile;
import com.sellevia.bluecrunchverification.VerificationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.MembersHandler;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Set in setUp, and set again by tests that restart the app.
     */
    private ContainerActivity a;

    @Before
    public void setUp() {
        // the country and phone-code spinners select each other; only a real spinner stops at the same item
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        a = TestApp.start();
    }

    @After
    public void tearDown() {
        // Cleared after each test, so the real-spinner setting does not carry over to other tests
        // in the same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    private Fragment current() {
        TestApp.idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void drawer(String title) {
        // Opens a drawer entry by its title through the helper in BookingTest.
        BookingTest.openDrawerEntry(a, title);
    }

    /** Rows of the local database's member, preference and value tables. */
    private static int[] rows() {
        DataHelper d = DataHelper.getInstance();
        // Counts members, preferences and values, in that order; {0, 0, 0} means nothing of the
        // member is stored.
        return new int[] {d.getuRepo().findAll().size(), d.getpRepo().findAll().size(), d.getvRepo().findAll().size()};
    }

    private boolean signedIn() {
        return DataHelper.getInstance().isSignedIn();
    }

    private void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private void waitDialog(int message) {
        TestApp.waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // A missing, hidden or message-less dialog counts as not yet shown, so the poll keeps
            // waiting instead of failing on null.
            TextView m = d == null || !d.isShowing() ? null : d.findViewById(android.R.id.message);
            return m != null && m.getText().toString().equals(a.getString(message));
        });
    }

    private void signIn(String login, String password) {
        drawer("Sign In");
        type(a.getWindow().getDecorView(), R.id.id_number_edit_text, login);
        type(a.getWindow().getDecorView(), R.id.password_edit_text, password);
        // Only starts the sign-in; callers wait for signedIn() or for a dialog themselves.
        a.findViewById(R.id.sign_in_button).performClick();
    }

    private View openProfile() {
        drawer("My Profile");
        TestApp.idle();
        return current().getView();
    }

    @Test
    public void signInIsSavedAndRestoredAtTheNextStart() {
        signIn("jane.doe@example.com", "rose123");
        TestApp.waitUntil(this::signedIn);
        assertTrue(current() instanceof HomeFragment);
        // Starting the app again must restore the signed-in member and their preferences from
        // storage.
        a = TestApp.start();
        assertTrue(signedIn());
        User user = DataHelper.getInstance().getUser();
        assertEquals("Jane", user.getFirstName());
        assertEquals("Foam", user.getPreferences().get(0).getPreference_values().get(0).getDescription());
        // Opening My Profile with the restored member must not throw.
        drawer("My Profile");
    }

    @Test
    public void wrongPasswordShowsItsDialog() {
        signIn("jane.doe@example.com", "wrong");
        waitDialog(R.string.invalid_password);
        assertFalse(signedIn());
        // The MEMBER_NOT_FOUND dialog is shown directly, to check that it carries the invalidlogin
        // text.
        a.showdialog(CustomDialogFragment.MEMBER_NOT_FOUND);
        waitDialog(R.string.invalidlogin);
    }

    @Test
    public void memberWithNoPreferencesSignsIn() {
        signIn("sam.lee@example.com", "pass3");
        TestApp.waitUntil(this::signedIn);
        assertTrue(DataHelper.getInstance().getUser().getPreferences().isEmpty());
    }

    @Test
    public void forgotPasswordWithAKnownEmail() throws Exception {
        drawer("Sign In");
        a.findViewById(R.id.forget_password_text_view).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        type(d.getWindow().getDecorView(), R.id.name, "jane.doe@example.com");
        d.findViewById(R.id.button_left).performClick();
        waitDialog(R.string.forget_password_message_success);
        // The recovery mail sent to that address must contain the member's password.
        assertTrue(MembersHandler.mail("jane.doe@example.com").contains("rose123"));
    }

    private void join(String email) {
        drawer("Sign In");
        a.findViewById(R.id.register_textview).performClick();
        View v = current().getView();
        TestApp.idle();
        // Checks that the form is in join mode, with its button reading sign_up_title, before
        // filling it.
        assertEquals(a.getString(R.string.sign_up_title), ((TextView) v.findViewById(R.id.sign_up_button)).getText());
        type(v, R.id.name_edit_text, "Ana");
        type(v, R.id.lastname_edit_text, "Silva");
        type(v, R.id.email_edit_text, email);
        type(v, R.id.password_edit_text, "secret9");
        type(v, R.id.confirm_password_edit_text, "secret9");
        v.findViewById(R.id.birthdate_edit_text).performClick();
        // The birth-date picker is confirmed unchanged, so the saved birthday is the current day,
        // as joinCreatesTheMember checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_left).performClick();
        // The second preference type gets its value at index 1.
        pick(v, 2, 1);
        v.findViewById(R.id.sign_up_button).performClick();
    }

    /** Picks the value at index in the picker of the preference type at row (1 = the first) of the form. */
    private void pick(View form, int row, int index) {
        ((ViewGroup) form.findViewById(R.id.body3)).getChildAt(row).findViewById(R.id.spinnerMulti).performClick();
        // The multi-select opens an AlertDialog list. The item is clicked through its shadow, then
        // the positive button confirms it. Row 1 is body3's second child, so child 0 is not a
        // preference row.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(d.getListView()).performItemClick(index);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.idle();
    }

    @Test
    public void joinCreatesTheMember() {
        join("ana.silva@example.com");
        waitDialog(R.string.account_created_text);
        assertTrue(current() instanceof HomeFragment);
        signIn("ana.silva@example.com", "secret9");
        TestApp.waitUntil(this::signedIn);
        assertEquals("Silva", DataHelper.getInstance().getUser().getLastName());
        // Formatted as MM-dd-yyyy from the run's own clock, to match the picker left unchanged.
        assertEquals(new SimpleDateFormat("MM-dd-yyyy").format(new Date()), DataHelper.getInstance().getUser().getBirthDay());
        // Preference index 1 holds the value chosen by pick(v, 2, 1).
        assertEquals("Arabic", DataHelper.getInstance().getUser().getPreferences().get(1).getPreference_values().get(0).getDescription());
    }

    @Test
    public void joinWithAnExistingLoginShowsExistingUser() {
        join("jane.doe@example.com");
        // Joining with the e-mail of an existing member must end on the existing_user_text dialog.
        waitDialog(R.string.existing_user_text);
    }

    @Test
    public void profileShowsTheMemberAndSavesAnEdit() {
        signIn("omar.khan@example.com", "pass1");
        TestApp.waitUntil(this::signedIn);
        View v = openProfile();
        assertEquals("Omar", ((EditText) v.findViewById(R.id.name_edit_text)).getText().toString());
        ExpandableListView list = v.findViewById(R.id.expandableListView);
        // Before any click, the list shows exactly its two group rows, all fitting.
        allRowsShow(list, 2);
        // Clicking group 0 expands it and adds one child row; the form's body3 gains one child as
        // well.
        list.performItemClick(list.getChildAt(0), 0, 0);
        TestApp.idle();
        allRowsShow(list, 2 + 1);
        assertEquals(2 + 1, ((ViewGroup) v.findViewById(R.id.body3)).getChildCount());
        pick(v, 1, 0);
        type(v, R.id.city_edit_text, "Dubai");
        v.findViewById(R.id.sign_up_button).performClick();
        waitDialog(R.string.account_update_text);
        assertEquals("Dubai", DataHelper.getInstance().getUser().getCity());
        // After the edit there is one member row, two preference rows and two value rows.
        assertArrayEquals(new int[] {1, 2, 2}, rows());
        list = openProfile().findViewById(R.id.expandableListView);
        // pick(v, 1, 0) made Feather the first type's value, and the reopened profile must show
        // it.
        assertEquals("Feather", ((ValPreference) list.getExpandableListAdapter().getChild(0, 0)).getDescription());
        assertEquals("English", ((ValPreference) list.getExpandableListAdapter().getChild(1, 0)).getDescription());
        a = TestApp.start();
        User user = DataHelper.getInstance().getUser();
        assertEquals("Dubai", user.getCity());
        assertEquals("Feather", user.getPreferences().get(0).getPreference_values().get(0).getDescription());
    }

    private static void allRowsShow(ExpandableListView list, int rows) {
        assertEquals(rows, list.getChildCount());
        // The last row ending exactly at the list's height means the list is sized to its rows,
        // with no space left over and no row cut off.
        assertEquals(list.getHeight(), list.getChildAt(rows - 1).getBottom());
    }

    @Test
    public void deleteAsksForTheCodeAndRefusesAWrongOne() throws Exception {
        signIn("lena.meyer@example.com", "pass2");
        TestApp.waitUntil(this::signedIn);
        View v = openProfile();
        v.findViewById(R.id.delete_profile_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_left).performClick();
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.verification_layout) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        VerificationView code = d.findViewById(R.id.verification_layout);
        String sent = mailedCode();
        // A wrong code is the sent one plus one, wrapped and padded: 0412 gives 0413 and 9999
        // gives 0000, so it is always four digits and never the sent code.
        enter(code, String.format("%04d", (Integer.parseInt(sent) + 1) % 10000));
        d.findViewById(R.id.tvVerify).performClick();
        // A refused code empties the entry fields and leaves the member signed in.
        TestApp.waitUntil(() -> code.getVerificationCodeText().isEmpty());
        assertTrue(signedIn());
        d.findViewById(R.id.resendTxt).performClick();
        // Resend closes the first dialog and opens a new one, so the wait needs a different dialog
        // object that holds the code view.
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() != d && ShadowDialog.getLatestDialog().findViewById(R.id.verification_layout) != null);
        assertFalse(d.isShowing());
        Dialog again = ShadowDialog.getLatestDialog();
        enter(again.findViewById(R.id.verification_layout), mailedCode());
        again.findViewById(R.id.tvVerify).performClick();
        TestApp.waitUntil(() -> !signedIn());
        // A deleted member leaves all three tables empty, and signing in with the old login then
        // gets invalidlogin.
        assertArrayEquals(new int[3], rows());
        assertTrue(current() instanceof HomeFragment);
        signIn("lena.meyer@example.com", "pass2");
        waitDialog(R.string.invalidlogin);
    }

    private String mailedCode() throws Exception {
        // Keeps only the mail's digits, so the code must be the only number in that mail.
        return MembersHandler.mail("lena.meyer@example.com").replaceAll("\\D", "");
    }

    private void enter(VerificationView view, String code) {
        // Puts one digit into each child EditText, left to right, so the view needs at least as
        // many children as the code has digits.
        for (int i = 0; i < code.length(); i++) {
            ((EditText) view.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    @Test
    public void logOutReturnsHomeSignedOut() {
        signIn("jane.doe@example.com", "rose123");
        TestApp.waitUntil(this::signedIn);
        openProfile();
        // Logging out clears the signed-in flag, the user and all three tables at once, with no
        // wait.
        drawer("Log Out");
        assertFalse(signedIn());
        assertNull(DataHelper.getInstance().getUser());
        assertArrayEquals(new int[3], rows());
        assertTrue(current() instanceof HomeFragment);
        drawer("Sign In");
        a.findViewById(R.id.register_textview).performClick();
        // The join form opened after logging out has no adapter on its preference list.
        assertNull(((ExpandableListView) current().getView().findViewById(R.id.expandableListView)).getExpandableListAdapter());
        // The signed-out state must also hold after a restart.
        a = TestApp.start();
        assertFalse(signedIn());
    }
}
