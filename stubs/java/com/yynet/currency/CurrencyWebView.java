package com.yynet.currency;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.util.Map;

/**
 * Stand-in for the maker's web view: a WebView that opens links inside itself, tells its PageInterface each
 * loaded page's address and title, and holds a title view (id title, hidden at first) with the page's title.
 */
public class CurrencyWebView extends WebView {

    public interface PageInterface {
        void onPageUrl(String url);

        void onPageTitle(String title);
    }

    private PageInterface pageInterface;

    public CurrencyWebView(Context context) {
        this(context, null);
    }

    public CurrencyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TextView title = new TextView(context);
        title.setId(R.id.title);
        title.setVisibility(GONE);
        addView(title);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                title.setText(view.getTitle());
                if (pageInterface != null) {
                    pageInterface.onPageUrl(url);
                    pageInterface.onPageTitle(view.getTitle());
                }
            }
        });
    }

    public void load(Activity activity, String url, Map<String, String> headers) {
        loadUrl(url, headers);
    }

    public void setPageInterface(PageInterface pageInterface) {
        this.pageInterface = pageInterface;
    }
}
