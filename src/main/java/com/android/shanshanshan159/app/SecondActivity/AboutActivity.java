/*
 * Holds no state and does all its work in onCreate, which must set the layout before looking up
 * the back view, because the lookup searches only the views that layout created.
 */
package com.android.shanshanshan159.app.SecondActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.android.shanshanshan159.R;

/**
 * Shows the activity_about layout; the about_back view only finishes this activity.
 */
public class AboutActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Assumes activity_about contains about_back; if it did not, findViewById would return
        // null and setting the listener would throw.
        findViewById(R.id.about_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AboutActivity.this.finish();
            }
        });
    }
}
