/*
 * Supplies the main screen's four pages to a ViewPager2. It builds a new fragment whenever the
 * pager asks for a page index, and the pager keeps their state through the given fragment manager
 * and lifecycle.
 */
package com.obdevio.app.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obdevio.app.activities.MainActivity;
import com.obdevio.app.fragments.DiscoverFragment;
import com.obdevio.app.fragments.HomeFragment;
import com.obdevio.app.fragments.LiveTvFragment;
import com.obdevio.app.fragments.WatchListFragment;

/**
 * The four main pages: 0 Home, 1 Discover, 2 Live TV, 3 Watchlist.
 */
public class ViewPagerAdapter extends FragmentStateAdapter {

    public ViewPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, MainActivity activity) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 1:
                return new DiscoverFragment();
            case 2:
                return new LiveTvFragment();
            case 3:
                return new WatchListFragment();
            // Index 0, and any index outside 1 to 3, falls through to the home page.
            default:
                return new HomeFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Fixed page count; it must stay in step with the cases in createFragment, or the extra
        // indices all show the home page.
        return 4;
    }
}
