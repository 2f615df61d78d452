/*
 * Drives the home shell of the app through Robolectric. Each test starts the app afresh from the
 * launcher, then clicks grid tiles, drawer rows and header buttons. It checks which fragment sits
 * in the container or what the latest dialog says. The helpers all act on the activity field set
 * in setUp, and they drain the main looper before reading state, because fragment transactions and
 * dialogs only take effect once queued work has run. Sign-in and data cases are steered by
 * changing the DataHelper singleton directly.
 */
package com.project.rosewood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.fragment.MapsFragment;
import com.project.rosewood.fragment.gallery.GalleryFragment;
import com.project.rosewood.fragment.home.AlertsFragment;
import com.project.rosewood.fragment.home.HomeFragment;
import com.project.rosewood.fragment.home.SettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    /**
     * The activity under test, set in setUp and reassigned by a test that restarts with another
     * intent, so the helpers act on the latest start.
     */
    private ContainerActivity a;

    @Before
    public void setUp() {
        a = TestApp.start();
    }

    private Fragment current() {
        // Fragment transactions are committed on the main looper, so it is drained first;
        // otherwise the previous fragment would still be found in the container.
        TestApp.idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private String dialogText() {
        TestApp.idle();
        // Reads the message of the most recent dialog shown anywhere in the process, so a check
        // made when no new dialog appeared reads the older one.
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Matches the title against the chapter string array, taking its order as the grid's position
     * order. The tile view is built from the adapter at that position, and a title not in the
     * array clicks nothing.
     */
    private void clickChapter(String title) {
        GridView grid = (GridView) a.findViewById(R.id.gridView);
        String[] titles = a.getResources().getStringArray(R.array.chapter_array);
        for (int i = 0; i < titles.length; i++) {
            if (titles[i].equals(title)) {
                grid.getAdapter().getView(i, null, grid).findViewById(R.id.title).performClick();
            }
        }
    }

    private List<String> drawer() {
        a.findViewById(R.id.btn_menu).performClick();
        // The drawer list is filled only after the menu click, so this waits until it has rows
        // before reading them.
        TestApp.waitUntil(() -> ((RecyclerView) a.findViewById(R.id.drawer_list)).getChildCount() > 0);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.drawer_list);
        BookingTest.row(list, 0); // lays out every entry, as scrolling the drawer shows them
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    private void clickDrawer(String title) {
        RecyclerView list = (RecyclerView) a.findViewById(R.id.drawer_list);
        // drawer() reopens the menu and returns titles in child order, so indexOf gives the
        // position of the child to click.
        list.getChildAt(drawer().indexOf(title)).performClick();
    }

    @Test
    public void startLoadsHotelAndShowsChapterGrid() {
        assertTrue(current() instanceof HomeFragment);
        // Eight tiles are expected, one per chapter the grid shows after a normal start.
        assertEquals(8, ((GridView) a.findViewById(R.id.gridView)).getAdapter().getCount());
        assertEquals("+97120000000", DataHelper.getInstance().getHotelinfos().get(0).getTelephone());
        assertEquals(View.VISIBLE, a.getButtonUser().getVisibility());

        // A second start carrying the fcmbody extra must land on the alerts screen instead of
        // home.
        a = TestApp.start(new Intent().putExtra("fcmbody", "fcmbody"));
        assertTrue(current() instanceof AlertsFragment);
    }

    @Test
    public void drawerEntriesFollowSignInAndOpenScreens() {
        assertTrue(drawer().contains("Sign In"));
        assertFalse(drawer().contains("Log Out"));
        clickDrawer("Settings");
        assertTrue(current() instanceof SettingsFragment);
        a.onBackPressed();
        assertTrue(current() instanceof HomeFragment);

        DataHelper.getInstance().setSignedIn(true);
        // refreshNavigationView is called after the flag changes, so the next drawer() reads
        // entries built from the signed-in state.
        a.refreshNavigationView();
        assertTrue(drawer().contains("My Profile"));
        clickDrawer("Log Out");
        assertFalse(DataHelper.getInstance().isSignedIn());
        assertTrue(drawer().contains("Sign In"));
    }

    @Test
    public void chapterOpensSectionOrNoDataDialog() {
        // Null spa data makes the Spa tile show the no-data dialog, while an empty gallery list
        // still opens the gallery, so null and empty take different paths.
        DataHelper.getInstance().setSpas(null);
        clickChapter("Spa");
        assertEquals(a.getString(R.string.no_data_available), dialogText());

        DataHelper.getInstance().setItemGallery(new ArrayList<>());
        clickChapter("Gallery");
        assertTrue(current() instanceof GalleryFragment);
    }

    @Test
    public void contactButtonsAndMap() {
        a.findViewById(R.id.btn_facebook).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://facebook.example/harborhotel", i.getDataString());

        // The saved geolocalistation parameter decides where the map button goes: OFF opens
        // settings, ON opens the map with the hotel's name as its title.
        Util.saveParam(a, "geolocalistation", "OFF");
        a.findViewById(R.id.btn_map).performClick();
        assertTrue(current() instanceof SettingsFragment);
        a.onBackPressed();
        assertTrue(current() instanceof HomeFragment);

        Util.saveParam(a, "geolocalistation", "ON");
        a.findViewById(R.id.btn_map).performClick();
        assertTrue(current() instanceof MapsFragment);
        assertEquals("Harbor Hotel", ((TextView) a.findViewById(R.id.map_title)).getText().toString());
    }

    @Test
    public void dialogsShowTheirText() {
        // Code 0 shows a fixed string resource, while the two-argument form shows the given text
        // as the message.
        a.showdialog(0);
        assertEquals(a.getString(R.string.no_connection), dialogText());
        a.showdialog(52, "Table for two confirmed");
        assertEquals("Table for two confirmed", dialogText());
    }
}
