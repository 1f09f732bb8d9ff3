package com.ajq.creditapp.application;

import android.app.Activity;

import com.yynet.basetools.application.BaseApplication;

/**
 * Stand-in for the credit-report SDK's Application: holds the activity that the credit query starts from.
 */
public class CreditApplication extends BaseApplication {
    public static Activity creditActivity;
}
