/*
 * Builds the home tab's view once per fragment instance and keeps it in rootView, so later
 * onCreateView calls reuse it without rewiring. It connects buttons to other screens and to
 * MainActivity's second tab, starts a vertical notice flipper, and sets up a banner pager. The
 * banner has bannerImages.length × 10000 pages, each mapped by modulo to an image, and starts in
 * the middle so it can be scrolled both ways for a long time. A self-reposting Runnable moves the
 * banner forward every five seconds unless the user is dragging it. onStop removes that Runnable
 * and onStart posts it again.
 */
package com.android.shanshanshan159.app.AuditFragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import com.ajq.creditapp.activity.CreditActivity;
import com.android.shanshanshan159.MainActivity;
import com.android.shanshanshan159.R;
import com.android.shanshanshan159.app.NewsActivity.NewsActivity1;
import com.android.shanshanshan159.app.NewsActivity.NewsActivity2;
import com.android.shanshanshan159.app.NewsActivity.NewsActivity3;
import com.android.shanshanshan159.app.NewsActivity.NewsActivity4;
import com.android.shanshanshan159.app.SecondFragment.HomeBannerFragment;
import com.android.shanshanshan159.app.utils.ViewPagerIndicator;
import com.android.shanshanshan159.myApplication;

@SuppressLint("ValidFragment")
public class HomeFragment extends Fragment {

    /**
     * The length drives the page count, the page-to-image modulo and the indicator count; with an
     * empty array the modulo in getItem and onPageSelected would throw ArithmeticException.
     */
    public static final int[] bannerImages = new int[]{
            R.mipmap.banner1,
            R.mipmap.banner2,
    };
    private View rootView;
    private LayoutInflater layoutInflater;
    private Runnable autoScrollTask;
    /**
     * Set by the page listener while a drag is in progress; the auto-scroll task skips its step
     * while it is true.
     */
    private boolean isUserDragging;
    /**
     * True only between initBanner and the next onStart, so that onStart does not post a second
     * auto-scroll task.
     */
    private boolean skipNextStart;
    private ViewPager bannerPager;
    private ViewPagerIndicator bannerIndicator;
    private BannerPagerAdapter bannerAdapter;
    private ViewFlipper noticeFlipper;

    /**
     * Uses rootView, so it must run after the layout is inflated.
     */
    private void bindClickListeners() {
        // The cast assumes the host activity is MainActivity.
        rootView.findViewById(R.id.gotomsg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).selectSecondTab();
            }
        });
        noticeFlipper = (ViewFlipper) rootView.findViewById(R.id.flip_home);
        noticeFlipper.setInAnimation(getActivity(), R.anim.push_up_in);
        noticeFlipper.setOutAnimation(getActivity(), R.anim.push_up_out);
        noticeFlipper.startFlipping();
        myApplication.setCreditActivity(getActivity());
        rootView.findViewById(R.id.zhenxin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreditActivity.launch(getActivity());
            }
        });
        rootView.findViewById(R.id.shendai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NewsActivity2.class));
            }
        });
        rootView.findViewById(R.id.tiedu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NewsActivity3.class));
            }
        });
        rootView.findViewById(R.id.licai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NewsActivity4.class));
            }
        });
        rootView.findViewById(R.id.xinshou).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NewsActivity1.class));
            }
        });
    }

    private void initBanner() {
        bannerPager = (ViewPager) rootView.findViewById(R.id.fragment_home_pager);
        bannerIndicator = (ViewPagerIndicator) rootView.findViewById(R.id.indicator_home);

        bannerAdapter = new BannerPagerAdapter(getChildFragmentManager());
        bannerPager.setAdapter(bannerAdapter);

        // The task is posted here, and skipNextStart stops the onStart that follows from posting a
        // second copy, which would double the scroll speed.
        startAutoScroll();
        skipNextStart = true;

        // start in the middle so the banner can be scrolled both ways
        int startPositionIndex = bannerImages.length * 10000 / 2;
        // With two images this is 2 × 10000 / 2 = 10000, and 10000 % 2 = 0, so the banner opens on
        // the first image.
        bannerPager.setCurrentItem(startPositionIndex);

        bannerIndicator.setIndicatorCount(bannerImages.length);
    }

    private void startAutoScroll() {
        // Each call replaces the field, so onStop can only remove the most recently posted task.
        autoScrollTask = new Runnable() {
            @Override
            public void run() {
                // While dragging, the advance is skipped, but the task still reschedules itself
                // below.
                if (bannerImages.length > 0 && !isUserDragging) {
                    bannerPager.setCurrentItem(bannerPager.getCurrentItem() + 1);
                }
                // Reposting keeps the loop running until removeCallbacks is called in onStop.
                bannerPager.postDelayed(this, 5000);
            }
        };

        bannerPager.postDelayed(autoScrollTask, 5000);

        bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the virtual page to an image index for the indicator; for example, page
                // 10001 with two images gives 10001 % 2 = 1.
                bannerIndicator.setPosition(0.0f, position % bannerImages.length);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        isUserDragging = true;
                        break;
                    default:
                        // Any state other than dragging, such as idle or settling, lets
                        // auto-scroll resume.
                        isUserDragging = false;
                        break;
                }
            }
        });
    }

    class BannerPagerAdapter extends FragmentPagerAdapter {

        public BannerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each virtual page gets a fresh HomeBannerFragment for its image index.
            return new HomeBannerFragment(position % bannerImages.length);
        }

        @Override
        public int getCount() {
            // With two images this gives 20000 virtual pages.
            return bannerImages.length * 10000;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;

        // When the tab is left and re-entered, the same view is returned, so listeners, the
        // flipper and the banner are set up only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, null);

            bindClickListeners();
            initBanner();
        }

        return rootView;
    }

    @Override
    public void onStart() {
        // The first onStart after initBanner consumes the flag, because the task is already
        // posted; later starts repost it after onStop removed it.
        if (skipNextStart) {
            skipNextStart = false;
        } else {
            startAutoScroll();
        }

        super.onStart();
    }

    @Override
    public void onStop() {
        // Stops the banner advancing while the fragment is not visible.
        bannerPager.removeCallbacks(autoScrollTask);

        super.onStop();
    }
}
