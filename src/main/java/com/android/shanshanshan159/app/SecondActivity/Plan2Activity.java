/*
 * Shows the static activity_plan2 screen, whose only behaviour is that clicking the view with id
 * bk finishes this activity and returns to the screen that started it.
 */
package com.android.shanshanshan159.app.SecondActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.android.shanshanshan159.R;

public class Plan2Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan2);
        findViewById(R.id.bk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Plan2Activity.this.finish();
            }
        });
    }
}
