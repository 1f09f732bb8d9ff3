/*
 * Application class that extends CreditApplication and at startup initializes AppChecker with app
 * type "loan" and JPush in debug mode. Static setters store an activity in static fields of
 * CreditApplication and BaseApplication for the code that reads them.
 */
package com.android.shanshanshan159;

import android.app.Activity;

import cn.jpush.android.api.JPushInterface;

import com.ajq.creditapp.application.CreditApplication;
import com.yynet.basetools.application.BaseApplication;
import com.yynet.currency.AppChecker;

public class myApplication extends CreditApplication {


    public static void setCreditActivity(Activity activity){
        CreditApplication.creditActivity = activity;
    }
    public static void setBaseActivity(Activity activity){
        BaseApplication.baseActivity = activity;
    }

    @Override
    public void onCreate() {
        // super.onCreate runs first, so the parent application's own startup finishes before
        // AppChecker and JPush are initialized.
        super.onCreate();
        AppChecker.init(this);
        AppChecker.setAppType(this,"loan");
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }
}
