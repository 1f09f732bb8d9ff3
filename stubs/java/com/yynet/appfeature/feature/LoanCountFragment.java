package com.yynet.appfeature.feature;

import com.yynet.basetools.appfeature.AppFeatureNative;

import java.util.Locale;

/**
 * Stand-in calculator: a loan repaid in equal monthly instalments (annual rate 4.35 % unless typed otherwise);
 * gives the monthly instalment and the total interest.
 */
public class LoanCountFragment extends AppFeatureNative {

    public LoanCountFragment() {
        this("4.35");
    }

    protected LoanCountFragment(String rate) {
        super(new String[]{"贷款金额（元）", "贷款年限（年）", "年利率（%）"}, new String[]{"", "", rate});
    }

    @Override
    protected String compute(double[] numbers) {
        double amount = numbers[0];
        double months = Math.round(numbers[1] * 12);
        double rate = numbers[2] / 100 / 12;
        double growth = Math.pow(1 + rate, months);
        double monthly = rate == 0 ? amount / months : amount * rate * growth / (growth - 1);
        return String.format(Locale.CHINA, "每月还款：%.2f 元\n总利息：%.2f 元", monthly, monthly * months - amount);
    }
}
