/*
 * Shows a back label that finishes the screen, the intent's title, and a CurrencyWebView loading
 * the intent's url with no extra headers.
 */
package com.yynet.currency;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the maker's web screen: a back control and the title over a CurrencyWebView that loads the address.
 */
public class CurrencyWebActivity extends Activity {

    public static void start(Activity activity, String url, String title) {
        activity.startActivity(new Intent(activity, CurrencyWebActivity.class)
                .putExtra("url", url).putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView back = new TextView(this);
        back.setText("返回");
        back.setPadding(24, 24, 48, 24);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        title.setPadding(0, 24, 0, 24);
        LinearLayout bar = new LinearLayout(this);
        bar.addView(back);
        bar.addView(title);
        CurrencyWebView webView = new CurrencyWebView(this);
        webView.load(this, getIntent().getStringExtra("url"), null);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(bar);
        layout.addView(webView);
        setContentView(layout);
    }
}
