package com.ajq.creditapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the credit-report query service: a plain screen that says so; nothing is queried.
 */
public class CreditActivity extends Activity {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, CreditActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("征信查询（替身：此处没有征信查询服务）");
        setContentView(text);
    }
}
