package com.yynet.appfeature.feature;

/**
 * Stand-in calculator: a commercial home loan, equal monthly instalments at the banks' rate of 4.9 %.
 */
public class LoanShangyeFragment extends LoanCountFragment {

    public LoanShangyeFragment() {
        super("4.9");
    }
}
