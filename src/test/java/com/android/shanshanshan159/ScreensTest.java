/*
 * Robolectric tests for the secondary screens, each built directly from an intent without going
 * through MainActivity. Extras are passed as strings, as MainActivity sends them. For the
 * calculators, compute() fills the form that the calculator fragment builds, taps its button and
 * reads the result, so the expected strings follow LoanCountFragment and InsuranceCardFragment
 * arithmetic.
 */
package com.android.shanshanshan159;

import static com.android.shanshanshan159.MainActivityTest.resourceOf;
import static com.android.shanshanshan159.MainActivityTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.shanshanshan159.app.Calculator.CalActivity;
import com.android.shanshanshan159.app.NewsActivity.ContentActivity;
import com.android.shanshanshan159.app.NewsActivity.NewsActivity1;
import com.android.shanshanshan159.app.NewsActivity.NewsActivity2;
import com.android.shanshanshan159.app.NewsActivity.NewsActivity3;
import com.android.shanshanshan159.app.NewsActivity.NewsActivity4;
import com.android.shanshanshan159.app.SecondActivity.AboutActivity;
import com.android.shanshanshan159.app.SecondActivity.Plan2Activity;
import com.android.shanshanshan159.app.SecondActivity.Plan3Activity;
import com.android.shanshanshan159.app.SecondActivity.PlanActivity;
import com.android.shanshanshan159.app.SecondActivity.WebActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static <T extends Activity> T open(Class<T> type, String key, String value) {
        Intent intent = new Intent().putExtra(key, value);
        // setup() takes the activity through create, start and resume, so the layout and the
        // intent's effects are in place when it returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void eachArticleLoadsItsPageAndClosesOnItsFirstBack() {
        // Positions 0 and 7 are the first and last of the eight news entries; only the end of each
        // loaded URL is compared.
        String[] positions = {"0", "7"};
        String[] pages = {"newslist/city/beijing.html", "id/97734.html"};
        for (int i = 0; i < positions.length; i++) {
            ContentActivity article = open(ContentActivity.class, "position", positions[i]);
            WebView web = article.findViewById(R.id.webView_content);
            assertTrue(shadowOf(web).getLastLoadedUrl().endsWith(pages[i]));
            article.findViewById(R.id.detail_back).performClick();
            assertTrue(article.isFinishing());
        }
    }

    /** Types the numbers into the calculator that CalActivity shows and returns the result it computes. */
    static String compute(CalActivity activity, String... numbers) {
        View form = activity.findViewById(R.id.framelayout_activity_common);
        // Pre-order matches the order in which the form adds its fields. Fields beyond the numbers
        // given keep their preset values, such as the annual rate.
        List<EditText> fields = views(form, EditText.class);
        for (int i = 0; i < numbers.length; i++) {
            fields.get(i).setText(numbers[i]);
        }
        // The form has a single Button, which is the calculate button.
        views(form, Button.class).get(0).performClick();
        List<TextView> texts = views(form, TextView.class);
        // Button and EditText are TextViews too, so the list mixes them. The result line is added
        // to the form last, so it is the final entry.
        return texts.get(texts.size() - 1).getText().toString();
    }

    @Test
    public void calculatorOfEachTypeComputesFromWhatIsTyped() {
        String[] titles = {"贷款计算器", "公积金计算器", "商业贷款计算器", "车险计算器"};
        // The loans are 100000 over 1 year; the insurance takes only the car price.
        String[][] inputs = {{"100000", "1"}, {"100000", "1"}, {"100000", "1"}, {"100000"}};
        // The car price 100000 gives 950, 459 + 1088 = 1547 and 120 + 490 = 610, for a total of
        // 3107. For the first loan, 8530.99 × 12 − 100000 = 2371.88 of interest.
        String[] results = {"每月还款：8530.99 元\n总利息：2371.88 元", "每月还款：8480.76 元\n总利息：1769.15 元",
                "每月还款：8556.17 元\n总利息：2673.99 元",
                "交强险：950.00 元\n车损险：1547.00 元\n盗抢险：610.00 元\n合计：3107.00 元"};
        for (int type = 0; type < titles.length; type++) {
            CalActivity activity = open(CalActivity.class, "type", String.valueOf(type));
            assertEquals(titles[type], ((TextView) activity.findViewById(R.id.cal_cal)).getText().toString());
            assertEquals(results[type], compute(activity, inputs[type]));
            activity.findViewById(R.id.cal_back).performClick();
            assertTrue(activity.isFinishing());
        }
        // An empty amount makes Double.parseDouble throw NumberFormatException, so the result line
        // shows the enter-a-number message instead of a sum.
        assertEquals("请输入数字", compute(open(CalActivity.class, "type", "0"), "", "1"));
    }

    @Test
    public void staticPagesCloseOnTheirBack() {
        Class<?>[] pages = {NewsActivity1.class, NewsActivity2.class, NewsActivity3.class, NewsActivity4.class,
                Plan2Activity.class, Plan3Activity.class, AboutActivity.class};
        // Parallel to pages: backs[i] is the back view in the layout of pages[i].
        int[] backs = {R.id.news_bc1, R.id.news_bc2, R.id.news_bc3, R.id.bk_4, R.id.bk, R.id.bk3, R.id.about_back};
        for (int i = 0; i < pages.length; i++) {
            // asSubclass narrows the class object so it fits buildActivity's generic bound; a
            // class that is not an Activity would throw ClassCastException here.
            Activity page = Robolectric.buildActivity(pages[i].asSubclass(Activity.class)).setup().get();
            page.findViewById(backs[i]).performClick();
            assertTrue(page.isFinishing());
        }
    }

    static WebActivity web(String title) {
        Intent intent = new Intent().putExtra("webUrl", "http://localhost/page").putExtra("title", title);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Test
    public void webPageShowsItsTitleAndCloses() {
        WebActivity activity = web("资讯");
        assertEquals("http://localhost/page",
                shadowOf((WebView) activity.findViewById(R.id.activity_webview_common)).getLastLoadedUrl());
        assertEquals("资讯", ((TextView) activity.findViewById(R.id.activity_tv_titile)).getText().toString());
        // For an ordinary title the title bar keeps a positive height.
        assertTrue(activity.findViewById(R.id.layout_activity_title).getLayoutParams().height > 0);
        activity.findViewById(R.id.activity_iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void calculatorPagesHideTheTitleBar() {
        for (String title : new String[]{"房贷计算器", "组合贷款计算器"}) {
            // For these two calculator titles the title bar's height is set to 0.
            assertEquals(0, web(title).findViewById(R.id.layout_activity_title).getLayoutParams().height);
        }
    }

    @Test
    public void planOfTheFirstBannerKeepsTheLayoutPicture() {
        PlanActivity plan = open(PlanActivity.class, "position", "0");
        // Position "0" leaves the layout's banner picture in place, unlike position "1" in
        // MainActivityTest.
        assertEquals(R.mipmap.banner, resourceOf((ImageView) plan.findViewById(R.id.mypic)));
    }
}
