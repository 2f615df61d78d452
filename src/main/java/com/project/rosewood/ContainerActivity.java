/*
 * Hosts every screen in one fragment container: each goto method builds a fragment and hands it to
 * show, which replaces the container's content and pushes the change on the back stack, while
 * goToHome clears that stack. The right-side drawer's entries are rebuilt from DataHelper's
 * sign-in flag whenever it opens or the flag may have changed, as after getSavedUser, logOut and
 * add_badge. Back first closes the drawer, then lets the current BaseFragment handle it. onCreate
 * stores this activity in the static BaseFragment.mActivity.
 */
package com.project.rosewood;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.adapter.DrawerMenuAdapter;
import com.project.rosewood.bean.Notif;
import com.project.rosewood.bean.User;
import com.project.rosewood.bean.Userbd;
import com.project.rosewood.dialog.CustomDialogFragment;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.fragment.MapsFragment;
import com.project.rosewood.fragment.PdfFragment;
import com.project.rosewood.fragment.booking_hotel.BookingFragment;
import com.project.rosewood.fragment.booking_hotel.MyBookingFragment;
import com.project.rosewood.fragment.booking_hotel.RoomBookingDetailFragment;
import com.project.rosewood.fragment.booking_hotel.RoomBookingFragment;
import com.project.rosewood.fragment.booking_hotel.RoomBookingNowFragment;
import com.project.rosewood.fragment.booking_hotel.RoomsBookingDetailFragment;
import com.project.rosewood.fragment.booking_restaurant.BookingRestaurantFragment;
import com.project.rosewood.fragment.booking_restaurant.RestaurantBookingNowFragment;
import com.project.rosewood.fragment.explore_city.AttractionsFragment;
import com.project.rosewood.fragment.explore_city.ExploreCityFragment;
import com.project.rosewood.fragment.explore_hotel.ChannelListFragment;
import com.project.rosewood.fragment.explore_hotel.ExploreHotelFragment;
import com.project.rosewood.fragment.explore_hotel.MonarClubFragment;
import com.project.rosewood.fragment.explore_hotel.OccasionsFragment;
import com.project.rosewood.fragment.explore_hotel.OurStoryFragment;
import com.project.rosewood.fragment.explore_hotel.ServiceDirectoryFragment;
import com.project.rosewood.fragment.explore_hotel.WellnessFragment;
import com.project.rosewood.fragment.gallery.GalleryFragment;
import com.project.rosewood.fragment.home.AlertDeatilFragment;
import com.project.rosewood.fragment.home.AlertsFragment;
import com.project.rosewood.fragment.home.HomeFragment;
import com.project.rosewood.fragment.home.SettingsFragment;
import com.project.rosewood.fragment.myprofile.JoinNow;
import com.project.rosewood.fragment.myprofile.Profile;
import com.project.rosewood.fragment.mystay.MyStayFragment;
import com.project.rosewood.fragment.mystay.MyStayLoginFragment;
import com.project.rosewood.fragment.mystay.MyStayViewBillFragment;
import com.project.rosewood.fragment.offrespromotions.DayEventsFragment;
import com.project.rosewood.fragment.offrespromotions.EventsFragment;
import com.project.rosewood.fragment.offrespromotions.EventsOffersFragment;
import com.project.rosewood.fragment.offrespromotions.FacebookEventsFragment;
import com.project.rosewood.fragment.offrespromotions.OffresPromotionsFragment;
import com.project.rosewood.fragment.restaurants.RestaurantsFragment;
import com.project.rosewood.fragment.roomdinning.RoomDinningFragment;
import com.project.rosewood.fragment.spa.SpaFragment;
import com.project.rosewood.fragment.spa.SpaMenuDetailFragment;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * The app's one screen host: a top bar (user and menu buttons), the fragment container and the
 * right-side drawer. Every screen is shown through a goto method here.
 */
public class ContainerActivity extends AppCompatActivity {

    private DrawerLayout mDrawerLayout;
    private RecyclerView mDrawerList;
    /**
     * Kept so getButtonUser can hand the top bar's user button to callers.
     */
    private View buttonUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so the shared static field points at this activity, replacing any earlier
        // instance.
        BaseFragment.mActivity = this;
        setContentView(R.layout.activity_container);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (RecyclerView) findViewById(R.id.drawer_list);
        // A RecyclerView shows no rows until it has a layout manager.
        mDrawerList.setLayoutManager(new LinearLayoutManager(this));
        buttonUser = findViewById(R.id.btn_user);
        buttonUser.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                gotoSignIn();
            }
        });
        findViewById(R.id.btn_menu).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Rebuilt on every open so the entries match the sign-in state at that moment.
                refreshNavigationView();
                mDrawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
        // Order matters: the saved user must be restored before the drawer is first built, or a
        // signed-in member would see the signed-out menu.
        getSavedUser();
        refreshNavigationView();
        // Only on a fresh start; after re-creation the fragment manager restores the shown screen
        // and its back stack.
        if (savedInstanceState == null) {
            goToHome();
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the first Back and nothing else happens.
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
            return;
        }
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.container);
        // BaseFragment screens decide Back themselves; the default pop-or-finish runs only for
        // other content.
        if (current instanceof BaseFragment) {
            ((BaseFragment) current).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Pushed with no name, so Back returns to the screen before it; commitAllowingStateLoss
     * commits without throwing even after the activity's state has been saved.
     */
    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public void showdialog(int id) {
        // Both overloads show their dialog under the tag "dialog".
        CustomDialogFragment.newInstance(id).show(getSupportFragmentManager(), "dialog");
    }

    public void showdialog(int id, String message) {
        CustomDialogFragment.newInstance(id, message).show(getSupportFragmentManager(), "dialog");
    }

    /** Unread alerts in the loaded list, else the count kept by the push service. */
    public int countUnreadedNotifications() {
        // Worked example: three loaded alerts with isread "0", "1" and "0" give 2.
        int count = 0;
        try {
            for (Notif notif : DataHelper.getInstance().getNotifications()) {
                if (notif.getIsread().equals("0"))
                    ++count;
            }
        } catch (Exception e) {
            try {
                // Reached only when reading the loaded list throws; getParam gives "" when nothing
                // was saved, which fails to parse and is ignored.
                count = Integer.parseInt(Util.getParam(this, "badgeCount"));
            } catch (NumberFormatException ignored) {
            }
        }
        return count;
    }

    /** Shows the unread count on the launcher icon and in the drawer. */
    public void add_badge() {
        // Saves the fresh count first so the fallback in countUnreadedNotifications sees it, then
        // sets the launcher badge and rebuilds the drawer.
        int count = countUnreadedNotifications();
        Util.saveParam(this, "badgeCount", "" + count);
        ShortcutBadger.applyCount(this, count);
        refreshNavigationView();
    }

    public View getButtonUser() {
        return buttonUser;
    }

    public DrawerLayout getmDrawerLayout() {
        return mDrawerLayout;
    }

    /** Drawer entries follow the sign-in state. */
    public void refreshNavigationView() {
        // Signed-in and signed-out menus are separate string arrays.
        String[] titles = getResources().getStringArray(DataHelper.getInstance().isSignedIn()
                ? R.array.drawer_menu_signed_in : R.array.drawer_menu_signed_out);
        // A new adapter is made on each call, replacing the previous one.
        mDrawerList.setAdapter(new DrawerMenuAdapter(this, titles));
    }

    /** Restores the member saved in the local database, if any. */
    public void getSavedUser() {
        // Only the first stored row is used; a null or empty result leaves the user and the
        // sign-in flag untouched.
        List<Userbd> users = DataHelper.getInstance().getuRepo().findAll();
        if (users != null && !users.isEmpty()) {
            DataHelper.getInstance().setUser(new User(users.get(0)));
            DataHelper.getInstance().setSignedIn(true);
        }
    }

    public void logOut() {
        // Clears the sign-in flag, the three local repositories and the user, then rebuilds the
        // drawer in its signed-out form and returns to Home.
        DataHelper.getInstance().setSignedIn(false);
        DataHelper.getInstance().getuRepo().clearAll();
        DataHelper.getInstance().getpRepo().clearAll();
        DataHelper.getInstance().getvRepo().clearAll();
        DataHelper.getInstance().setUser(null);
        refreshNavigationView();
        goToHome();
    }

    public void goToHome() {
        FragmentManager fm = getSupportFragmentManager();
        // Pops every back stack entry so Home becomes the root.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Not added to the back stack, so Back on Home goes to the fragment's own handling if it
        // is a BaseFragment, else to the default.
        fm.beginTransaction().replace(R.id.container, HomeFragment.newInstance("", "")).commitAllowingStateLoss();
    }

    /**
     * Every goto below goes through show, so each can be undone with Back; only goToHome resets
     * the stack.
     */
    public void gotoAlerts() { show(AlertsFragment.getInstance()); }

    public void gotoAlertDetail() { show(AlertDeatilFragment.getInstance()); }

    public void gotoSignIn() { show(JoinNow.newInstance("", "")); }

    public void gotoProfile() { show(Profile.getInstance()); }

    public void gotoSettings() { show(SettingsFragment.getInstance()); }

    public void gotoMyBooking() { show(MyBookingFragment.getInstance()); }

    public void gotoMyStay() { show(MyStayFragment.getInstance()); }

    public void gotoMyStayLogin() { show(MyStayLoginFragment.getInstance()); }

    public void gotoMyStayViewBill() { show(MyStayViewBillFragment.getInstance()); }

    public void gotoMap() { show(MapsFragment.getInstance()); }

    public void gotoPdffragment() { show(PdfFragment.getInstance()); }

    public void gotoExploreHotel() { show(ExploreHotelFragment.getInstance()); }

    public void gotoExploreCity() { show(ExploreCityFragment.getInstance()); }

    public void gotoEvents_Offers() { show(EventsOffersFragment.getInstance()); }

    public void gotoRoomDinning() { show(RoomDinningFragment.getInstance()); }

    public void gotoSpa() { show(SpaFragment.getInstance()); }

    public void gotoSpaMenuDetail() { show(SpaMenuDetailFragment.getInstance()); }

    public void gotoRestaurants() { show(RestaurantsFragment.getInstance()); }

    public void gotoGallery() { show(GalleryFragment.getInstance()); }

    public void gottOurStory() { show(OurStoryFragment.getInstance()); }

    public void gotoMonarClub() { show(MonarClubFragment.getInstance()); }

    public void gotoWellness() { show(WellnessFragment.getInstance()); }

    public void gottOccasions() { show(OccasionsFragment.getInstance()); }

    public void gotoServiceDirectories() { show(new ServiceDirectoryFragment()); }

    public void gotoChannelList() { show(ChannelListFragment.getInstance()); }

    public void gotoAttractions() { show(AttractionsFragment.getInstance()); }

    public void gotoEvents() { show(EventsFragment.getInstance()); }

    public void gotoDayEvents() { show(DayEventsFragment.getInstance()); }

    public void gotoOffresPromotions() { show(OffresPromotionsFragment.getInstance()); }

    public void gotoFacebookEvents() { show(FacebookEventsFragment.getInstance()); }

    public void gotoBooking() { show(BookingFragment.getInstance()); }

    public void gotoRoomBooking() { show(new RoomBookingFragment()); }

    public void gotoRoomsBookingDetail() { show(RoomsBookingDetailFragment.getInstance()); }

    public void gotoRoomBookingDetail() { show(RoomBookingDetailFragment.getInstance()); }

    public void gotoRoomBookingNowFragment() { show(RoomBookingNowFragment.getInstance()); }

    public void gotoBookingRestaurant() { show(BookingRestaurantFragment.getInstance()); }

    public void gotoRestaurantBookingNowFragment() { show(RestaurantBookingNowFragment.getInstance()); }
}
