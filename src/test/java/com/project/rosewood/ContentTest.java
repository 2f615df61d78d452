/*
 * Robolectric tests that drive the content chapters of the app from the home grid down to their
 * detail screens and check what each screen shows. Each test taps a chapter tile with chapter(),
 * then a menu row with row(), then reads pager pages through pageView() and page(). Every helper
 * lets the main looper run afterwards, so fragment transactions have finished before the next
 * lookup. Several tests change the shared DataHelper data before opening a screen. tearDown
 * empties the back stack so screens left open do not carry into the next test.
 */
package com.project.rosewood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.gson.Gson;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.bean.FacebookEvent;
import com.project.rosewood.bean.ValItemGallery;
import com.project.rosewood.fragment.PdfFragment;
import com.project.rosewood.fragment.explore_city.AttractionsFragment;
import com.project.rosewood.fragment.explore_hotel.ExploreHotelFragment;
import com.project.rosewood.fragment.explore_hotel.MonarClubFragment;
import com.project.rosewood.fragment.gallery.GalleryFragment;
import com.project.rosewood.fragment.offrespromotions.DayEventsFragment;
import com.project.rosewood.fragment.offrespromotions.EventsFragment;
import com.project.rosewood.fragment.offrespromotions.FacebookEventsFragment;
import com.project.rosewood.fragment.offrespromotions.OffresPromotionsFragment;
import com.project.rosewood.fragment.spa.SpaMenuDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    /**
     * The activity under test, replaced in setUp before each test; every helper looks up views and
     * fragments through it.
     */
    private ContainerActivity a;

    @Before
    public void setUp() {
        a = TestApp.start();
    }

    /** Frees the app's single-instance screens from this activity for the next test. */
    @After
    public void tearDown() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the stack, not just the
        // top one.
        a.getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private Fragment current() {
        // Lets pending transactions run first, so a click just made has already swapped the
        // fragment shown in the container.
        TestApp.idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void chapter(String title) {
        // Builds a fresh tile view for each matching title and clicks its title view. The loop
        // does not stop at the first match, so a duplicated title would be clicked twice. A title
        // missing from chapter_array clicks nothing, and the test then fails on the screen it
        // expected.
        GridView grid = (GridView) a.findViewById(R.id.gridView);
        String[] titles = a.getResources().getStringArray(R.array.chapter_array);
        for (int i = 0; i < titles.length; i++) {
            if (titles[i].equals(title)) grid.getAdapter().getView(i, null, grid).findViewById(R.id.title).performClick();
        }
        TestApp.idle();
    }

    /** Taps the row of the current menu screen whose title is the given text. */
    private void row(String title) {
        RecyclerView list = (RecyclerView) current().getView().findViewById(R.id.my_recycler_view);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = list.getAdapter();
        for (int i = 0; i < rows.getItemCount(); i++) {
            // Creates and binds a holder for each position outside the list's own layout, so rows
            // not on screen can be tapped too; if no row matches, nothing is tapped.
            RecyclerView.ViewHolder row = rows.createViewHolder(list, rows.getItemViewType(i));
            rows.bindViewHolder(row, i);
            TextView t = (TextView) row.itemView.findViewById(R.id.title);
            if (t.getText().toString().equals(title)) t.performClick();
        }
        TestApp.idle();
    }

    private ViewPager pager() {
        return (ViewPager) current().getView().findViewById(R.id.vpPager);
    }

    /** A view of the pager page at the position, shown. */
    private View pageView(int position, int id) {
        ViewPager pager = pager();
        // Jumping without a smooth scroll makes the page current at once, so the pager has created
        // it before the adapter is asked for it.
        pager.setCurrentItem(position, false);
        TestApp.idle();
        // The adapter's object for the position is cast to Fragment, so these helpers only fit
        // pagers whose pages are fragments whose views already exist.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        return page.getView().findViewById(id);
    }

    private String page(int position, int id) {
        return ((TextView) pageView(position, id)).getText().toString();
    }

    private void back() {
        a.onBackPressed();
        TestApp.idle();
    }

    @Test
    public void exploreHotel() {
        chapter("Explore Hotel");
        row("Manor Club");
        assertTrue(current() instanceof MonarClubFragment);
        assertEquals(2, pager().getAdapter().getCount());
        assertEquals("Club Rooms", page(1, R.id.tv_title));
        // Two back presses bring the Explore Hotel menu back, so row() can tap another entry on
        // it.
        back();
        back();
        row("Channel List");
        current().getView().findViewById(R.id.pdfView).performClick();
        assertTrue(current() instanceof PdfFragment);
    }

    @Test
    public void exploreCity() {
        chapter("Explore City");
        row("Abu Dhabi");
        assertTrue(current() instanceof AttractionsFragment);
        assertEquals(2, pager().getAdapter().getCount());
        assertEquals("Grand Mosque", page(1, R.id.tv_title));
        pageView(1, R.id.btn_web).performClick();
        // The web button starts an activity whose data URI ends with that page's own file, here
        // the one for position 1.
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().endsWith("/place4.html"));
    }

    @Test
    public void senseOfPagesShowTheirOwnEntries() {
        chapter("Explore City");
        row("Sense Of");
        assertEquals(2, pager().getAdapter().getCount());
        assertEquals("Pearl diving stories.", page(1, R.id.tv_description));
        back();
        back();
        row("Dubai");
        // Dubai's pager holds a single page, so the two Sense Of pages were not carried over into
        // it.
        assertEquals(1, pager().getAdapter().getCount());
    }

    @Test
    public void eventsAndOffers() {
        chapter("Events & Offers");
        row("OFFERS & Promotions");
        assertTrue(current() instanceof OffresPromotionsFragment);
        // two pictures: the dots show
        assertEquals(View.VISIBLE, pageView(0, R.id.custom_indicator).getVisibility());
        assertEquals("Spa Weekend", page(1, R.id.tv_title));
        back();
        back();
        row("Rosewood Experiences");
        assertTrue(current() instanceof FacebookEventsFragment);
        RecyclerView cards = (RecyclerView) current().getView().findViewById(R.id.my_recycler_view);
        // The cards fill in after the screen appears, so the test polls until the list has an
        // adapter and at least one laid-out child.
        TestApp.waitUntil(() -> cards.getAdapter() != null && cards.getChildCount() > 0);
        assertEquals(2, cards.getAdapter().getItemCount());
        assertEquals("Sunset Concert", ((TextView) cards.getChildAt(0).findViewById(R.id.subject)).getText().toString());
        // a row bound again for an event without a place keeps nothing of the one before
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = cards.getAdapter();
        // The holder is bound to event 0 before event 1, so rebinding it checks that fields set
        // for the first event are reset for the second.
        RecyclerView.ViewHolder row = rows.createViewHolder(cards, 0);
        rows.bindViewHolder(row, 0);
        // The place is cleared in the shared DataHelper list that the adapter binds from, so the
        // change shows on the next bind without a reload.
        DataHelper.getInstance().getFacebookEvents().get(1).setPlace(null);
        rows.bindViewHolder(row, 1);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.address)).getText().toString());
        assertFalse(row.itemView.findViewById(R.id.btn_going).hasOnClickListeners());
        // noon comes after the morning of the same day
        FacebookEvent noon = new FacebookEvent(), morning = new FacebookEvent();
        noon.setStart_time("2027-05-07T12:30:00+0400");
        morning.setStart_time("2027-05-07T09:00:00+0400");
        // Both times share the date and the +0400 offset, so the order can only come from the time
        // of day.
        assertTrue(noon.compareTo(morning) > 0);
    }

    @Test
    public void dayEvents() {
        chapter("Events & Offers");
        row("F&B EVENTS");
        assertTrue(current() instanceof DayEventsFragment);
        row("Friday");
        assertTrue(current() instanceof EventsFragment);
        assertEquals("Seafood Buffet", page(1, R.id.tv_title));
    }

    @Test
    public void emptySectionShowsNoData() {
        // Clearing the occasions before the chapter opens leaves that row with nothing to show.
        // The screen stays on ExploreHotelFragment, and the newest dialog must carry the
        // no_data_available text.
        DataHelper.getInstance().setOccasions(null);
        chapter("Explore Hotel");
        row("Occasions");
        assertTrue(current() instanceof ExploreHotelFragment);
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(a.getString(R.string.no_data_available), message.getText().toString());
    }

    @Test
    public void restaurants() {
        chapter("Restaurants & Bars");
        assertEquals("Sky Lounge", page(1, R.id.tv_title));
        ListView menus = (ListView) current().getView().findViewById(R.id.listView_menu);
        // A freshly built view of the first menu row is clicked and must open the PDF screen;
        // back() then returns to the restaurants pager.
        menus.getAdapter().getView(0, null, menus).performClick();
        assertTrue(current() instanceof PdfFragment);
        back();
        // leaving the app and coming back
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        View slider = pageView(0, R.id.slider);
        // getRealCount gives the slider's own slide count rather than the looping count the
        // infinite adapter reports. Two means the slides were neither lost nor doubled by the
        // pause and resume.
        assertEquals(2, ((InfinitePagerAdapter) ((ViewPagerEx) slider.findViewById(R.id.daimajia_slider_viewpager)).getAdapter()).getRealCount());
        current().getView().findViewById(R.id.frame_booknow).performClick();
        // The screen is matched by its simple class name, so the test needs no import of that
        // class.
        assertEquals("JoinNow", current().getClass().getSimpleName());
    }

    @Test
    public void inRoomDining() {
        chapter("In-Room Dining");
        assertEquals(2, pager().getAdapter().getCount());
        assertEquals("Night Menu", page(1, R.id.tv_title));
    }

    @Test
    public void spa() {
        chapter("Spa");
        assertEquals("Spa Garden", page(0, R.id.tv_title));
        ListView treatments = (ListView) current().getView().findViewById(R.id.listView_menu);
        assertEquals(2, treatments.getAdapter().getCount());
        treatments.getAdapter().getView(1, null, treatments).performClick();
        assertTrue(current() instanceof SpaMenuDetailFragment);
        // The detail screen must show the title of the tapped row, index 1 of the two treatments.
        assertEquals("Facial Ritual", ((TextView) current().getView().findViewById(R.id.tv_title)).getText().toString());
    }

    /** The centre pixel of the view drawn, as a screenshot shows it. */
    private static int centre(View v) {
        // The view must already be laid out, because Bitmap.createBitmap rejects a zero width or
        // height.
        Bitmap shot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(shot));
        // For a 400 by 300 view this reads pixel (200, 150).
        return shot.getPixel(v.getWidth() / 2, v.getHeight() / 2);
    }

    /**
     * Native graphics mode makes View.draw put real pixels into the bitmap, which centre() depends
     * on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gallery() throws Exception {
        // the spa gallery's second picture has a blank path
        DataHelper.getInstance().getItemGallery().get(2).getVal_items_gallery().set(1, new Gson().fromJson("{\"image_path\": \" \"}", ValItemGallery.class));
        // The blank path above went into the third gallery, which is pager page 2, titled "offer
        // spa".
        chapter("Gallery");
        assertTrue(current() instanceof GalleryFragment);
        assertEquals(3, pager().getAdapter().getCount());
        assertEquals("senseof", pager().getAdapter().getPageTitle(0));
        assertEquals("offer spa", pager().getAdapter().getPageTitle(2));
        SliderLayout slider = (SliderLayout) pageView(1, R.id.slider);
        // held on its first slide: on a slow machine the wait below can outlast the 4-s cycle
        slider.stopAutoCycle();
        int picture;
        // The top-left pixel of the current slide's own image file becomes the reference colour.
        try (InputStream in = new URL(slider.getCurrentSlider().getUrl()).openStream()) {
            picture = BitmapFactory.decodeStream(in).getPixel(0, 0);
        }
        // Polls until the slider's drawn centre pixel equals the file's top-left pixel, so the
        // check holds only when those two pixels agree.
        TestApp.waitUntil(() -> centre(slider) == picture);
        pageView(1, R.id.share_tw).performClick();
        // The share_tw button must start an ACTION_SEND whose text starts with the caption and
        // whose stream extra is the picture's Uri.
        Intent tweet = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, tweet.getAction());
        assertTrue(tweet.getStringExtra(Intent.EXTRA_TEXT).startsWith("Deluxe Room"));
        assertTrue(tweet.getParcelableExtra(Intent.EXTRA_STREAM) instanceof Uri);
        pageView(1, R.id.share_fb).performClick();
        // The share_fb button must start the Facebook SDK activity by its class name.
        assertEquals("com.facebook.FacebookActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // On page 2, slide 1 is the blank-path picture, so sharing it must start no activity at
        // all.
        View share = pageView(2, R.id.share_fb);
        ((SliderLayout) pageView(2, R.id.slider)).setCurrentPosition(1, false);
        share.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
