/*
 * Robolectric tests of the main screen in both modes the online config allows. Every test builds
 * MainActivity through start(). A test that needs the passed mode first calls config(), which
 * writes a properties file and publishes its path in the currency.config system property, and the
 * @After method clears that property again. The static helpers walk view trees, read the resource
 * a drawable came from, and take started intents. ScreensTest reuses views and resourceOf.
 */
package com.android.shanshanshan159;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import com.android.shanshanshan159.app.AuditFragment.FunctionFragment;
import com.android.shanshanshan159.app.AuditFragment.HomeFragment;
import com.android.shanshanshan159.app.Calculator.CalActivity;
import com.android.shanshanshan159.app.NewsActivity.ContentActivity;
import com.android.shanshanshan159.app.NewsActivity.NewsActivity1;
import com.android.shanshanshan159.app.NewsActivity.NewsActivity2;
import com.android.shanshanshan159.app.NewsActivity.NewsActivity3;
import com.android.shanshanshan159.app.NewsActivity.NewsActivity4;
import com.android.shanshanshan159.app.PassFragment.RecommendFragment;
import com.android.shanshanshan159.app.SecondActivity.AboutActivity;
import com.android.shanshanshan159.app.SecondActivity.PlanActivity;
import com.android.shanshanshan159.app.utils.ViewPagerIndicator;
import com.ajq.creditapp.activity.CreditActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.yynet.currency.AppChecker;
import com.yynet.currency.CurrencyWebActivity;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric gives each test method its own simulated Android environment and application
 * instance.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * AuditStatus treats only the exact text false as passed. The four URLs are checked in
     * recommendTabsLoadTheirConfiguredPages, one for each of tabs 0 to 3, in this order.
     */
    static final String PASSED = "audit=false\nRecommendURL=http://localhost/r\nLoanURL=http://localhost/l\n"
            + "HotURL=http://localhost/h\nCardURL=http://localhost/c\n";

    /**
     * Set by start(); recheck and the recreate steps act on the last activity it built, so they
     * must come after a start() call.
     */
    ActivityController<MainActivity> controller;

    @After
    public void clearConfig() {
        // The property is JVM-wide, so without this a config written by one test would carry over
        // to the next, and a test expecting audit mode would start in passed mode.
        System.clearProperty("currency.config");
    }

    /** Points the config setting at a file holding these lines. */
    static void config(String lines) throws Exception {
        File file = File.createTempFile("config", ".properties");
        // The file is deleted only when the JVM exits, so it outlives the test that wrote it.
        file.deleteOnExit();
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(lines);
        }
        System.setProperty("currency.config", file.getPath());
    }

    /** Starts the app as Android does: myApplication (already created once, so again with the config), then MainActivity. */
    MainActivity start() {
        RuntimeEnvironment.getApplication().onCreate();
        // setup() takes the activity through create, start and resume, so its views and first
        // fragments exist before the assertions run.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /**
     * Depth-first and pre-order: a matching root comes first, then each child's matches in child
     * order. Views that are not ViewGroups end the loop at once.
     */
    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    static int resourceOf(ImageView view) {
        // Robolectric records which resource id a drawable was inflated from; the tests compare
        // this id with R constants instead of comparing pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static void assertStarted(Activity from, Class<?> expected) {
        // getNextStartedActivity takes the intent off Robolectric's record, so a second call does
        // not see it again. If nothing was started, getComponent() is called on null and the test
        // fails with a NullPointerException.
        assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    static int[] tabIcons(MainActivity activity, String... tags) {
        FragmentTabHost tabHost = activity.findViewById(android.R.id.tabhost);
        int[] icons = new int[tags.length];
        for (int i = 0; i < tags.length; i++) {
            // The indicator view is read from the spec that the TabHost shadow recorded for the
            // tag, not from the tab widget's children.
            View indicator = shadowOf(shadowOf(tabHost).getSpecByTag(tags[i])).getIndicatorAsView();
            icons[i] = resourceOf((ImageView) indicator.findViewById(R.id.img_indicator));
        }
        // The icons come back in the order of the tags passed in, so they can be compared with an
        // expected array directly.
        return icons;
    }

    @Test
    public void startShowsAuditTabsWithoutConfigAndRecommendTabsOncePassed() throws Exception {
        // No config file is set, so the audit key keeps its default "true" and the app starts in
        // audit mode with three tabs.
        MainActivity audit = start();
        assertTrue(audit.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
        assertArrayEquals(new int[]{R.drawable.indicator_home, R.drawable.indicator_function,
                R.drawable.indicator_mine}, tabIcons(audit, "simple", "custom", "throttle"));

        config(PASSED);
        MainActivity passed = start();
        assertTrue(passed.getSupportFragmentManager().getFragments().get(0) instanceof RecommendFragment);
        // Tag contacts exists only in passed mode, and the same tag custom carries the function
        // icon in audit mode but the hot icon here.
        assertArrayEquals(new int[]{R.drawable.indicator_recommend, R.drawable.indicator_loan1,
                R.drawable.indicator_hot, R.drawable.indicator_card},
                tabIcons(passed, "simple", "contacts", "custom", "throttle"));
    }

    /** Resumes the activity again, then waits until the re-check that this started has called back. */
    void recheck() throws Exception {
        // Pausing and then resuming runs the activity's resume path again, which is where the test
        // expects the status re-check to start.
        controller.pause().resume();
        final CountDownLatch done = new CountDownLatch(1);
        // The latch is counted down by the callback of this extra checkStatus call. If the
        // callback has not come within five seconds, the assertion fails instead of waiting
        // forever.
        AppChecker.checkStatus(controller.get(), "APPTYPE_LOAN", done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Runs work that was posted to the main thread, so a restart or finish shows up before the
        // caller's assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recheckRestartsOnlyWhenTheStatusChanged() throws Exception {
        MainActivity activity = start();
        // audit=true matches the default, so the status has not changed and the activity must
        // neither finish nor start anything.
        config("audit=true\n");
        recheck();
        assertFalse(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // Switching to passed changes the status, so the activity is expected to finish itself and
        // start a new MainActivity.
        config(PASSED);
        recheck();
        assertTrue(activity.isFinishing());
        assertStarted(activity, MainActivity.class);
    }

    @Test
    public void backOnceShowsTheToastAndStartsOverAfterTwoSeconds() {
        MainActivity activity = start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Calling onKeyDown directly skips key dispatch, so only the activity's own handling runs.
        // It returns false and shows the hint instead of finishing.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Moving the clock forward 2 seconds lets the window close, so the next press counts as a
        // first press again: the toast shows once more and nothing finishes.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Resetting the toast record makes the next assertion prove that a new toast was shown,
        // not the old one.
        ShadowToast.reset();
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    static float highlightX(ViewPagerIndicator indicator) {
        // A new canvas for each call keeps its circle history to this one draw. The bitmap size
        // does not matter because only the recorded circles are read.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        indicator.draw(canvas);
        // The last circle drawn is the highlight, so its centre x grows as the position moves
        // forward.
        return shadowOf(canvas).getDrawnCircle(shadowOf(canvas).getCirclePaintHistoryCount() - 1).centerX;
    }

    @Test
    public void bannerAdvancesOnePageEachFiveSecondsUntilStopped() {
        MainActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.fragment_home_pager);
        ViewPagerIndicator indicator = activity.findViewById(R.id.indicator_home);
        int first = pager.getCurrentItem();
        float firstMark = highlightX(indicator);

        // One 5-second step of the simulated clock moves the banner exactly one page and moves the
        // highlight to the right.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(first + 1, pager.getCurrentItem());
        assertTrue(highlightX(indicator) > firstMark);

        // After pause and stop, 10 more seconds, enough for two more steps, must leave the page
        // where it was, so the auto-advance stops with the activity.
        controller.pause().stop();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(first + 1, pager.getCurrentItem());
    }

    @Test
    public void homeTabOpensItsPages() {
        MainActivity activity = start();
        // Parallel arrays: tapping ids[i] must start pages[i], checked in order because each
        // assertStarted takes the intent off the record.
        int[] ids = {R.id.zhenxin, R.id.xinshou, R.id.shendai, R.id.tiedu, R.id.licai};
        Class<?>[] pages = {CreditActivity.class, NewsActivity1.class, NewsActivity2.class, NewsActivity3.class,
                NewsActivity4.class};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            assertStarted(activity, pages[i]);
        }
        activity.findViewById(R.id.gotomsg).performClick();
        FragmentTabHost tabHost = activity.findViewById(android.R.id.tabhost);
        // gotomsg switches the tab host to index 1 instead of starting an activity.
        assertEquals(1, tabHost.getCurrentTab());
    }

    /** Taps the first banner page that shows this image and returns what it started. */
    static Intent tapBanner(MainActivity activity, int image) {
        // Pre-order over the pager's image views; the first one whose drawable came from the given
        // resource is tapped. If none matches, null is returned and the caller's next call on it
        // throws.
        for (ImageView banner : views(activity.findViewById(R.id.fragment_home_pager), ImageView.class)) {
            if (resourceOf(banner) == image) {
                banner.performClick();
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        return null;
    }

    @Test
    public void bannerTapOpensThePlanOfItsPosition() {
        Intent intent = tapBanner(start(), R.mipmap.banner3);
        // The position travels as a string extra: banner3 is expected at position "1", not as an
        // int.
        assertEquals("1", intent.getStringExtra("position"));
        PlanActivity plan = Robolectric.buildActivity(PlanActivity.class, intent).setup().get();
        // Given position "1", PlanActivity replaces its picture with pic_myhb; ScreensTest checks
        // that position "0" keeps banner.
        assertEquals(R.mipmap.pic_myhb, resourceOf((ImageView) plan.findViewById(R.id.mypic)));
        plan.findViewById(R.id.back_ziliao).performClick();
        assertTrue(plan.isFinishing());

        // recreated by the system (after a rotation, say), the pages keep their positions
        controller.recreate();
        // tapBanner needs the recreated activity from controller.get(), because the old instance's
        // views are no longer in use.
        assertEquals("1", tapBanner(controller.get(), R.mipmap.banner3).getStringExtra("position"));
    }

    @Test
    public void functionTabListsNewsAndCalculators() {
        MainActivity activity = start();
        activity.selectSecondTab();
        // Switching tabs adds the fragment through a transaction posted to the main looper, so the
        // looper must run before the fragment's views can be found.
        shadowOf(Looper.getMainLooper()).idle();
        SmartTabLayout tabs = activity.findViewById(R.id.viewpagertab);
        assertEquals("资讯", ((TextView) tabs.getTabAt(0)).getText().toString());
        assertEquals("计算器", ((TextView) tabs.getTabAt(1)).getText().toString());

        FunctionFragment function = (FunctionFragment) activity.getSupportFragmentManager().findFragmentByTag("custom");
        // The function fragment's child fragments are read by index: 0 is the news list and 1 is
        // the calculator menu.
        View news = function.getChildFragmentManager().getFragments().get(0).getView();
        ListView list = news.findViewById(R.id.function_list);
        // Eight news entries; ScreensTest opens positions 0 and 7, the two ends of this list.
        assertEquals(8, list.getCount());
        // The item view may be null here; position 3 is what ends up, as the string "3", in the
        // position extra.
        list.performItemClick(null, 3, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("position"));

        View calculators = function.getChildFragmentManager().getFragments().get(1).getView();
        int[] tiles = {R.id.loan_cal, R.id.gjj_cal, R.id.business_cal, R.id.car_cal};
        for (int i = 0; i < tiles.length; i++) {
            calculators.findViewById(tiles[i]).performClick();
            intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(CalActivity.class.getName(), intent.getComponent().getClassName());
            // Tile i starts CalActivity with type String.valueOf(i), so loan_cal to car_cal map to
            // types "0" to "3", the same order ScreensTest uses for the titles.
            assertEquals(String.valueOf(i), intent.getStringExtra("type"));
        }

        // recreated by the system, the second page is the calculator menu still
        controller.recreate();
        function = (FunctionFragment) controller.get().getSupportFragmentManager().findFragmentByTag("custom");
        calculators = function.getChildFragmentManager().getFragments().get(1).getView();
        // The second child page must still show cal_function after the system rebuilds the
        // fragments from saved state.
        assertEquals(View.VISIBLE, calculators.findViewById(R.id.cal_function).getVisibility());
    }

    @Test
    public void mineTabShowsItsToastsAndOpensAbout() {
        MainActivity activity = start();
        FragmentTabHost tabHost = activity.findViewById(android.R.id.tabhost);
        // Index 2 is the mine tab in audit mode, the mode start() produces without a config.
        tabHost.setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        int[] ids = {R.id.logman, R.id.mine_msg, R.id.gengxin};
        // Each tap only shows a toast, so the latest toast text is enough to tell which button
        // ran.
        String[] toasts = {"登录功能正在路上(￣▽￣)／", "无最近消息(Ｔ▽Ｔ)", "已是最新版本"};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        activity.findViewById(R.id.about).performClick();
        assertStarted(activity, AboutActivity.class);
    }

    @Test
    public void recommendTabsLoadTheirConfiguredPages() throws Exception {
        config(PASSED);
        MainActivity activity = start();
        FragmentTabHost tabHost = activity.findViewById(android.R.id.tabhost);
        // With config(PASSED), tab i must load pages[i], which is the URL PASSED gives for that
        // tab.
        String[] pages = {"http://localhost/r", "http://localhost/l", "http://localhost/h", "http://localhost/c"};
        for (int i = 0; i < pages.length; i++) {
            tabHost.setCurrentTab(i);
            shadowOf(Looper.getMainLooper()).idle();
            WebView web = activity.findViewById(R.id.webView_home);
            assertEquals(pages[i], shadowOf(web).getLastLoadedUrl());
            web.performClick();
            assertEquals(View.VISIBLE, web.findViewById(R.id.title).getVisibility());
            // canGoBack is forced to true so that webback takes the goBack path; the test then
            // expects exactly one goBack call.
            shadowOf(web).setCanGoBack(true);
            activity.findViewById(R.id.webback).performClick();
            assertEquals(1, shadowOf(web).getGoBackInvocations());
            activity.findViewById(R.id.kefu_shenhe).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // kefu_shenhe opens CurrencyWebActivity with the title extra 客服, the same in every
            // tab.
            assertEquals(CurrencyWebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("客服", intent.getStringExtra("title"));
        }
    }
}
