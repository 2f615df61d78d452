/*
 * Checks the banner adapter's page count and order in looping and plain modes, and that a page
 * renders as an image inside a ViewPager. With looping on, three banners give five pages. The last
 * banner is copied in front and the first at the end, so positions 0 and 4 hold c and a. With
 * looping off, pages match the banners one to one.
 */
package ss.com.bannerslider.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ss.com.bannerslider.banners.Banner;
import ss.com.bannerslider.views.fragments.BannerFragment;
import ss.com.bannerslider.views.fragments.EmptyViewFragment;

@RunWith(RobolectricTestRunner.class)
public class BannerAdapterTest {

    @Test
    public void loopingPagesEmptyView() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ViewPager pager = new ViewPager(activity);
        pager.setId(0x7f0f0001);
        activity.setContentView(pager);

        BannerAdapter adapter = new BannerAdapter(activity.getSupportFragmentManager(), true);
        adapter.setEmptyView(android.R.layout.simple_list_item_1);
        // Before any banner is added, the empty view is the only page.
        assertEquals(1, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof EmptyViewFragment);

        Banner a = new Banner(android.R.drawable.star_on), b = new Banner(android.R.drawable.star_off),
                c = new Banner(android.R.drawable.ic_delete);
        adapter.addBanner(a);
        adapter.addBanner(b);
        adapter.addBanner(c);
        assertEquals(5, adapter.getCount());
        assertEquals(c, ((BannerFragment) adapter.getItem(0)).getBanner());
        assertEquals(a, ((BannerFragment) adapter.getItem(1)).getBanner());
        assertEquals(a, ((BannerFragment) adapter.getItem(4)).getBanner());

        pager.setAdapter(adapter);
        pager.setCurrentItem(1);
        // The pager adds its fragment pages through the main looper, so it is drained before the
        // children are counted.
        ShadowLooper.idleMainLooper();
        assertTrue(pager.getChildCount() > 0);
        assertTrue(pager.getChildAt(0) instanceof ImageView);

        BannerAdapter plain = new BannerAdapter(activity.getSupportFragmentManager(), false);
        plain.addBanner(a);
        plain.addBanner(b);
        assertEquals(2, plain.getCount());
        assertEquals(b, ((BannerFragment) plain.getItem(1)).getBanner());
    }
}
