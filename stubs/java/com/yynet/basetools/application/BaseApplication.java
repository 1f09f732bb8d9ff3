package com.yynet.basetools.application;

import android.app.Activity;
import android.app.Application;

/**
 * Stand-in for the maker's base-tools Application: holds the activity that the tools' screens start from.
 */
public class BaseApplication extends Application {
    public static Activity baseActivity;
}
