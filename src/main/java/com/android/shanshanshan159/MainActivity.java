/*
 * Shows a tabbed main screen whose set of tabs is picked once, at creation, from
 * AuditStatus.isAudit(): three tabs when it returns true and four when it returns false. The
 * chosen value is kept in isReviewMode. On each resume after the first, AppChecker.checkStatus is
 * asked to refresh, and its callback reads isAudit() again. If the value has changed, the activity
 * finishes and starts a fresh instance, so onCreate rebuilds the tabs for the new mode. The back
 * key exits only when pressed twice within about two seconds.
 */
package com.android.shanshanshan159;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.android.shanshanshan159.app.AuditFragment.FunctionFragment;
import com.android.shanshanshan159.app.AuditFragment.HomeFragment;
import com.android.shanshanshan159.app.AuditFragment.MineFragment;
import com.android.shanshanshan159.app.PassFragment.CardFragment;
import com.android.shanshanshan159.app.PassFragment.HotWealFragment;
import com.android.shanshanshan159.app.PassFragment.LoanAllFragment;
import com.android.shanshanshan159.app.PassFragment.RecommendFragment;
import com.android.shanshanshan159.app.utils.AuditStatus;
import com.android.shanshanshan159.app.utils.ExitToast;
import com.yynet.currency.AppChecker;
import com.yynet.currency.callback.CheckCallback;

public class MainActivity extends BaseActivity {

    public static int launchCount = 0;
    FragmentTabHost tabHost;
    /**
     * Holds the isAudit() value the current tabs were built from; the onResume callback compares
     * against it to decide whether to restart.
     */
    boolean isReviewMode;
    //let onResume skip the first invoke
    public boolean skipFirstResume = true;

    /**
     * Entry i is the icon for tab i in setupNormalTabs, so this array needs at least as many
     * entries as tabs added there (three).
     */
    private int[] normalTabIcons = new int[]{
            R.drawable.indicator_home,
            R.drawable.indicator_function,
            R.drawable.indicator_mine
    };
    /**
     * Same pairing as normalTabIcons, for the four tabs added in setupRecommendTabs.
     */
    private int[] recommendTabIcons = new int[]{
            R.drawable.indicator_recommend,
            R.drawable.indicator_loan1,
            R.drawable.indicator_hot,
            R.drawable.indicator_card
    };


    private View createNormalIndicator(int index) {
        View indicator = getLayoutInflater().inflate(R.layout.tab_indicator, null);
        ImageView iv_indicator = (ImageView) indicator.findViewById(R.id.img_indicator);

        iv_indicator.setImageResource(normalTabIcons[index]);
        return indicator;
    }

    private View createRecommendIndicator(int index) {
        View indicator = getLayoutInflater().inflate(R.layout.tab_indicator, null);
        ImageView iv_indicator = (ImageView) indicator.findViewById(R.id.img_indicator);

        iv_indicator.setImageResource(recommendTabIcons[index]);
        return indicator;
    }

    /**
     * Tab order fixes the indices used by setCurrentTab, so index 1 here is FunctionFragment,
     * while in setupRecommendTabs it is LoanAllFragment.
     */
    private void setupNormalTabs() {
        tabHost.addTab(
                tabHost.newTabSpec("simple").setIndicator(createNormalIndicator(0)),
                HomeFragment.class,
                null);
        tabHost.addTab(
                tabHost.newTabSpec("custom").setIndicator(createNormalIndicator(1)),
                FunctionFragment.class,
                null);
        tabHost.addTab(
                tabHost.newTabSpec("throttle").setIndicator(createNormalIndicator(2)),
                MineFragment.class,
                null);
    }

    private void setupRecommendTabs() {
        tabHost.addTab(
                tabHost.newTabSpec("simple").setIndicator(createRecommendIndicator(0)),
                RecommendFragment.class,
                null);
        tabHost.addTab(
                tabHost.newTabSpec("contacts").setIndicator(createRecommendIndicator(1)),
                LoanAllFragment.class,
                null);
        tabHost.addTab(
                tabHost.newTabSpec("custom").setIndicator(createRecommendIndicator(2)),
                HotWealFragment.class,
                null);
        tabHost.addTab(
                tabHost.newTabSpec("throttle").setIndicator(createRecommendIndicator(3)),
                CardFragment.class,
                null);
    }

    public void initTabs() {
        // The host is looked up in the layout set by setContentView, so this must run after it,
        // and setup must be called before any addTab.
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        tabHost.getTabWidget().setDividerDrawable(android.R.color.transparent);


        // Exactly one of the two tab sets is added, which keeps the tags shared between them
        // unique within this host.
        setupTabsByMode();
    }
    /**
     * Called from HomeFragment; it selects whichever tab sits at index 1 in the set that was
     * built.
     */
    public void selectSecondTab(){
        tabHost.setCurrentTab(1);
    }

    public void setupTabsByMode() {
        isReviewMode = AuditStatus.isAudit();

        if (this.isReviewMode) {
            setupNormalTabs();
        } else {
            setupRecommendTabs();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //init the tabs
        initTabs();
    }
    /**
     * Static, so the flag belongs to the class rather than to one instance; the Handler below
     * clears it two seconds after the first press.
     */
    private static boolean backPressedOnce = false;
    Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            backPressedOnce = false;
        }
    };
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores the auto-repeat events sent while the key is held down.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            if (backPressedOnce){
                finish();
                // After finish, System.exit(0) also ends the process.
                System.exit(0);
            }else {
                backPressedOnce = true;
                ExitToast.make(this).show();
                exitHandler.sendEmptyMessageDelayed(0,2000);
                // Returning here without calling super keeps the default back handling from
                // closing the activity on this first press.
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume comes straight after onCreate, which has just read the status, so the
        // check is skipped that time.
        if (skipFirstResume) {
            skipFirstResume = false;
            return;
        }

        AppChecker.checkStatus(this,
                "APPTYPE_LOAN",
                new CheckCallback() {
                    @Override
                    public void onChecked() {
                        boolean reviewMode = AuditStatus.isAudit();
                        // Example: the tabs were built with true, and the check now yields false,
                        // so the activity restarts and the new onCreate adds the four recommend
                        // tabs.
                        if (reviewMode != isReviewMode) {
                            isReviewMode = reviewMode;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Finishing first and then starting a new instance means the
                                    // old tab set is dropped and initTabs runs again from scratch.
                                    finish();
                                    Intent intent = new Intent(MainActivity.this, MainActivity.class);
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }
        );
    }

}
