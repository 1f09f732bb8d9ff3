package com.yynet.currency;

import java.util.Properties;

/**
 * Stand-in for the maker's online config: answers from the config that AppChecker fetched last.
 */
public class OnlineConfig {

    static volatile Properties config = new Properties();

    public static String getString(String key, String def) {
        return config.getProperty(key, def);
    }
}
