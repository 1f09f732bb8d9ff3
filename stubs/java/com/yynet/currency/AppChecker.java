package com.yynet.currency;

import android.content.Context;
import android.util.Log;

import com.yynet.currency.callback.CheckCallback;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the maker's status checker. It fetches the online config, a properties file (keys such as audit,
 * RecommendURL, LoanURL, HotURL, CardURL), from the address in the system property "currency.config": a file
 * path, or a URL such as a server on this machine. Without that setting the config stays empty.
 */
public class AppChecker {

    private static final Executor FETCHER = Executors.newSingleThreadExecutor();
    private static String appType;

    /** Fetches the config at once, so that the first screen already follows it. */
    public static void init(Context context) {
        OnlineConfig.config = new Properties();
        fetch();
    }

    public static void setAppType(Context context, String type) {
        appType = type;
    }

    /** Fetches the config again in the background, then calls back, also when the fetch failed. */
    public static void checkStatus(Context context, String key, final CheckCallback callback) {
        FETCHER.execute(new Runnable() {
            @Override
            public void run() {
                fetch();
                callback.onChecked();
            }
        });
    }

    private static void fetch() {
        String address = System.getProperty("currency.config");
        if (address == null) {
            return;
        }
        try {
            URLConnection connection = (address.contains("://") ? new URL(address)
                    : new File(address).toURI().toURL()).openConnection();
            if (appType != null) {
                connection.setRequestProperty("App-Type", appType);
            }
            Properties config = new Properties();
            try (InputStream in = connection.getInputStream()) {
                config.load(new InputStreamReader(in, "UTF-8"));
            }
            OnlineConfig.config = config;
        } catch (Exception e) {
            Log.w("AppChecker", "config not fetched from " + address + ", old values kept", e);
        }
    }
}
