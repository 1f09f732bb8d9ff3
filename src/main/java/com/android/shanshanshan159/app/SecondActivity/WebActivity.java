/*
 * Displays a web page inside the app under a shared title bar. onCreate inflates the layout, then
 * initViews looks up the title text, the web view and the title bar. loadPage then reads the
 * "webUrl" and "title" extras, sets up the title bar and the web view settings, and loads the URL.
 * loadPage uses the fields that initViews fills, so initViews has to run first.
 */
package com.android.shanshanshan159.app.SecondActivity;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.shanshanshan159.R;

/**
 * 此activity为公共部分显示 没有特定标记
 */
public class WebActivity extends AppCompatActivity {

    private TextView titleView;
    private WebView webView;
    private RelativeLayout titleLayout;



    //标题栏返回按钮
    public void backHome(View view) {
        finish();
    }



    /**
     * Caches the three views that loadPage needs and makes the back image finish the activity, the
     * same as backHome does.
     */
    public void initViews() {

        titleView = (TextView) findViewById(R.id.activity_tv_titile);
        webView = (WebView) findViewById(R.id.activity_webview_common);
        titleLayout = (RelativeLayout)findViewById(R.id.layout_activity_title);

        ImageView backBtnIv = (ImageView) findViewById(R.id.activity_iv_back); //返回
        backBtnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void loadPage() {

        Intent intent = getIntent();
        String url = intent.getStringExtra("webUrl");

        String title = intent.getStringExtra("title");
        // A null title leaves the title bar as the layout sets it. The two calculator titles
        // collapse the bar to zero height instead of showing text, so the web view has the screen
        // to itself. Any other title becomes the bar text.
        if(title!=null) {
            if(title.equals("房贷计算器")) {
                // Changing the height on the existing LayoutParams takes effect only after
                // setLayoutParams is called again, which requests a new layout pass.
                ViewGroup.LayoutParams param = titleLayout.getLayoutParams();
                param.height = 0;
                titleLayout.setLayoutParams(param);

            }else if(title.equals("组合贷款计算器")){
                ViewGroup.LayoutParams param = titleLayout.getLayoutParams();
                param.height = 0;
                titleLayout.setLayoutParams(param);
            }else {
                titleView.setText(title);
            }
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // 支持缩放
        webView.getSettings().setSupportZoom(true);
        // 使用宽视口
        webView.getSettings().setUseWideViewPort(true);
        // 网页自适应
        webView.getSettings().setLoadWithOverviewMode(true);
        // 加载一个网页
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
            // 当WebView得到一个SSL证书错误时调用
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // 证书错误时取消加载
                handler.cancel();
            }


            // 当重定向链接时此方法被调用
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 使用当前webView打开所链接的页面
                view.loadUrl(url);
                return false;

            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initViews();
        loadPage();

    }
}
