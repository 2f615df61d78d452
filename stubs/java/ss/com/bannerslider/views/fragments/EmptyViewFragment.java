// Stand-in for ss.com.bannerslider.views.fragments.EmptyViewFragment (library not served by any
// registry): the page shown when there are no banners, inflating the given layout.
package ss.com.bannerslider.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class EmptyViewFragment extends Fragment {

    public static EmptyViewFragment newInstance(int layoutResource) {
        EmptyViewFragment fragment = new EmptyViewFragment();
        Bundle args = new Bundle();
        args.putInt("layout", layoutResource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getArguments().getInt("layout"), container, false);
    }
}
