// Stand-in for ss.com.bannerslider.views.fragments.BannerFragment (library not served by any
// registry): one page showing its banner's image.
package ss.com.bannerslider.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import ss.com.bannerslider.banners.Banner;

public class BannerFragment extends Fragment {

    public static BannerFragment newInstance(Banner banner) {
        BannerFragment fragment = new BannerFragment();
        Bundle args = new Bundle();
        args.putSerializable("banner", banner);
        fragment.setArguments(args);
        return fragment;
    }

    public Banner getBanner() {
        return (Banner) getArguments().getSerializable("banner");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(inflater.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(getBanner().getDrawable());
        return image;
    }
}
