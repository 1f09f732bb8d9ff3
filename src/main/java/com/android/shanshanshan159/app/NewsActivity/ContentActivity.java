/*
 * Shows one web page chosen by an integer index passed in the launching intent, with a back
 * control. onCreate parses the "position" extra and picks one of eight fixed page addresses for
 * indices 0 through 7. It loads that page into the layout's CurrencyWebView and attaches a page
 * listener. The back control's click handler reads and flips finishOnBack to choose between
 * closing the activity and stepping back in the web view's history.
 */
package com.android.shanshanshan159.app.NewsActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.android.shanshanshan159.R;
import com.yynet.currency.CurrencyWebView;

public class ContentActivity extends Activity {

	/**
	 * Each ContentActivity has its own, so its first back closes it.
	 */
	public boolean finishOnBack = true;
	/**
	 * Assigned only inside the switch, so it stays null when the index is outside 0 to 7.
	 */
	private CurrencyWebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content);

		// The extra must be a decimal integer string: parseInt throws NumberFormatException for a
		// missing (null) or non-numeric value, ending onCreate. For example, "3" selects case 3.
		String position = this.getIntent().getStringExtra("position");
		// Each case repeats the same three steps with only the URL changing; an index with no
		// case, such as 8 or -1, loads nothing.
		switch (Integer.parseInt(position)) {
		case 0:
			webView = (CurrencyWebView) findViewById(R.id.webView_content);
			webView.load(this, "http://8.yun.haodai.com/Mobile/newslist/city/beijing.html", null);
			// Both callbacks are empty, so page title and URL reports are received but ignored;
			// the same holds in every case below.
			webView.setPageInterface(new CurrencyWebView.PageInterface() {

				@Override
				public void onPageTitle(String title) {

				}

				@Override
				public void onPageUrl(String url) {

				}
			});
			break;
		case 1:
			webView = (CurrencyWebView) findViewById(R.id.webView_content);
			webView.load(this,
					"http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97972.html",
					null);
			webView.setPageInterface(new CurrencyWebView.PageInterface() {

				@Override
				public void onPageTitle(String title) {

				}

				@Override
				public void onPageUrl(String url) {

				}
			});
			break;
		case 2:
			webView = (CurrencyWebView) findViewById(R.id.webView_content);
			webView.load(this,
					"http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97966.html",
					null);
			webView.setPageInterface(new CurrencyWebView.PageInterface() {

				@Override
				public void onPageTitle(String title) {

				}

				@Override
				public void onPageUrl(String url) {

				}
			});
			break;
		case 3:
			webView = (CurrencyWebView) findViewById(R.id.webView_content);
			webView.load(this,
					"http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97915.html",
					null);
			webView.setPageInterface(new CurrencyWebView.PageInterface() {

				@Override
				public void onPageTitle(String title) {

				}

				@Override
				public void onPageUrl(String url) {

				}
			});
			break;
		case 4:
			webView = (CurrencyWebView) findViewById(R.id.webView_content);
			webView.load(this,
					"http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97916.html",
					null);
			webView.setPageInterface(new CurrencyWebView.PageInterface() {

				@Override
				public void onPageTitle(String title) {

				}

				@Override
				public void onPageUrl(String url) {

				}
			});
			break;
		case 5:
			webView = (CurrencyWebView) findViewById(R.id.webView_content);
			webView.load(this,
					"http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97873.html",
					null);
			webView.setPageInterface(new CurrencyWebView.PageInterface() {

				@Override
				public void onPageTitle(String title) {

				}

				@Override
				public void onPageUrl(String url) {

				}
			});
			break;
		case 6:
			webView = (CurrencyWebView) findViewById(R.id.webView_content);
			webView.load(this,
					"http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97773.html",
					null);
			webView.setPageInterface(new CurrencyWebView.PageInterface() {

				@Override
				public void onPageTitle(String title) {

				}

				@Override
				public void onPageUrl(String url) {

				}
			});
			break;
		case 7:
			webView = (CurrencyWebView) findViewById(R.id.webView_content);
			webView.load(this,
					"http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97734.html",
					null);
			webView.setPageInterface(new CurrencyWebView.PageInterface() {

				@Override
				public void onPageTitle(String title) {

				}

				@Override
				public void onPageUrl(String url) {

				}
			});
			break;
		}

		findViewById(R.id.detail_back).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// With the flag true, as it starts, a click clears it and finishes the
						// activity. The else branch runs only if the flag is already false. It
						// goes back one page in the web view and sets the flag true, so the next
						// click closes the screen.
						if (finishOnBack) {
							finishOnBack = false;
							ContentActivity.this.finish();
						} else {
							webView.goBack();
							finishOnBack = true;
						}
					}
				});
	}

}
