/*
 * Builds the short exit-hint toast without showing it, so the caller must call show().
 */
package com.android.shanshanshan159.app.utils;

import android.content.Context;
import android.widget.Toast;

public class ExitToast {

    public static Toast make(Context context) {
        return Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT);
    }
}
