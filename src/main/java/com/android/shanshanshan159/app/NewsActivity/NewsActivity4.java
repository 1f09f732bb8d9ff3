/*
 * Shows a fixed news layout with no other logic. Clicking the bk_4 view finishes the activity and
 * closes this screen.
 */
package com.android.shanshanshan159.app.NewsActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.android.shanshanshan159.R;

public class NewsActivity4 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news4);
		
		findViewById(R.id.bk_4).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}
