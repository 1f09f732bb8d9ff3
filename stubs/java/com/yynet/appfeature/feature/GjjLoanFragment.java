package com.yynet.appfeature.feature;

/**
 * Stand-in calculator: a housing-fund loan, equal monthly instalments at the fund's rate of 3.25 %.
 */
public class GjjLoanFragment extends LoanCountFragment {

    public GjjLoanFragment() {
        super("3.25");
    }
}
