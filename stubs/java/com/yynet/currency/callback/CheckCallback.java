package com.yynet.currency.callback;

/**
 * Stand-in for the maker's status-check callback: told when AppChecker.checkStatus has fetched the config.
 */
public interface CheckCallback {
    void onChecked();
}
