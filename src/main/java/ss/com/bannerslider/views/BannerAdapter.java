/*
 * Feeds a fragment pager one page per banner, built on demand from the banner list. Looping adds
 * edge pages copying the last and first banners, and with no banners and a positive empty-view id
 * one placeholder page is shown. Each mutator refreshes the pager after its change.
 */
package ss.com.bannerslider.views;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import ss.com.bannerslider.banners.Banner;
import ss.com.bannerslider.views.fragments.BannerFragment;
import ss.com.bannerslider.views.fragments.EmptyViewFragment;

public class BannerAdapter extends FragmentStatePagerAdapter {

    private List<Banner> banners = new ArrayList<>();
    private boolean isLooping = false;
    /**
     * Placeholder resource id; only a value above zero enables the empty page.
     */
    private int emptyView;

    public BannerAdapter(FragmentManager fm, boolean isLooping) {
        super(fm);
        this.isLooping = isLooping;
    }

    public void addBanner(Banner banner) {
        banners.add(banner);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        if (banners.size() == 0 && emptyView > 0) {
            return EmptyViewFragment.newInstance(emptyView);
        }
        if (isLooping) {
            // Looping adds a copy of the last banner in front and of the first banner at the end
            if (position == 0) {
                return BannerFragment.newInstance(banners.get(banners.size() - 1));
            } else if (position == banners.size() + 1) {
                return BannerFragment.newInstance(banners.get(0));
            } else {
                // Example with banners A, B, C: the count is 5, and positions 0 to 4 give C, A, B,
                // C, A.
                return BannerFragment.newInstance(banners.get(position - 1));
            }
        } else {
            return BannerFragment.newInstance(banners.get(position));
        }
    }

    @Override
    public int getCount() {
        if (banners.size() == 0) {
            // A count of zero keeps the pager from requesting any page.
            return emptyView > 0 ? 1 : 0;
        } else {
            return isLooping ? banners.size() + 2 : banners.size();
        }
    }


    public void setEmptyView(int emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();

    }
}
