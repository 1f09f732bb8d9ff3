/*
 * Hosts a web view whose page address comes from online configuration under the key "LoanURL". It
 * also wires a back button for the web view and a button that opens a customer-service chat page.
 * onCreateView inflates fragment_loan_all only when rootView is still null and reuses it
 * afterwards. setupWebView runs on every call, so each new view creation loads the page again and
 * replaces the page listener and all three click listeners.
 */
package com.android.shanshanshan159.app.PassFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.shanshanshan159.R;
import com.yynet.currency.CurrencyWebActivity;
import com.yynet.currency.CurrencyWebView;
import com.yynet.currency.OnlineConfig;

@SuppressLint("ValidFragment")
public class LoanAllFragment extends Fragment {

	private View rootView;
	private View titleView;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            
            // The cached rootView survives while the fragment instance does, so a second
            // onCreateView returns the same view object instead of a fresh inflation.
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_loan_all, null);
            }
            setupWebView();
            return rootView;
    }

    private void setupWebView() {
            final CurrencyWebView webView = (CurrencyWebView)rootView.findViewById(R.id.webView_home);//初始化
            // The configuration key is read at each setup. If no LoanURL value is configured, the
            // empty default string is handed to load.
            webView.load(getActivity(), OnlineConfig.getString("LoanURL", ""), null);
            // Both page callbacks are empty, so page title and URL changes have no effect on this
            // fragment.
            webView.setPageInterface(new CurrencyWebView.PageInterface() {
                    @Override
                    public void onPageUrl(String url) {
                            
                    }
                    @Override
                    public void onPageTitle(String title) {
                            
                    }
            });
            webView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The lookup searches within the clicked web view, not rootView, and reassigns
                    // the field each time.
                    titleView = v.findViewById(R.id.title);
                    titleView.setVisibility(View.VISIBLE);
                }
        });
        rootView.findViewById(R.id.webback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The webView local is final so these anonymous listeners can capture it.
                webView.goBack();
            }
        });
        rootView.findViewById(R.id.kefu_shenhe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CurrencyWebActivity.start(getActivity(),"http://admin.weikefu.net/AppKeFu/float/wap/chat.php?wg=YOUR_WEIKEFU_ID&robot=false&history=true&nickname=","客服");//联系客服
            }
        });
    }
}
