/*
 * Fragment showing a two-page ViewPager linked to a SmartTabLayout strip; each page is a
 * FunctionReuseFragment given its index, and titles come from tabTitles.
 */
package com.android.shanshanshan159.app.AuditFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.shanshanshan159.R;
import com.android.shanshanshan159.app.SecondFragment.FunctionReuseFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

@SuppressLint("ValidFragment")
public class FunctionFragment extends Fragment {

    private final String[] tabTitles = new String[]{"资讯", "计算器"};

    /**
     * Page count and titles both come from tabTitles, so adding a title adds a page; getItem
     * builds a fragment only when the pager has none cached for that position.
     */
    private final class TabPagerAdapter extends FragmentPagerAdapter {

        private TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return new FunctionReuseFragment(position);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    public void setupViewPager(View rootView) {

        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        // The child fragment manager keeps the pages nested under this fragment instead of the
        // activity.
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));

        SmartTabLayout viewPagerTab = (SmartTabLayout) rootView.findViewById(R.id.viewpagertab);
        // Must follow setAdapter, because the tab strip reads the titles and count from the
        // pager's adapter.
        viewPagerTab.setViewPager(viewPager);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_function, null);
        setupViewPager(rootView);

        return rootView;
    }
}
