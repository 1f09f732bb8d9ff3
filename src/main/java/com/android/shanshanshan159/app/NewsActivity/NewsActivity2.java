/*
 * Shows a fixed news layout with no other logic. Clicking the news_bc2 view finishes the activity
 * and closes this screen.
 */
package com.android.shanshanshan159.app.NewsActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.android.shanshanshan159.R;

public class NewsActivity2 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news2);
		
		findViewById(R.id.news_bc2).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}
