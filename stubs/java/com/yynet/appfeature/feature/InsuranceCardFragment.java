package com.yynet.appfeature.feature;

import com.yynet.basetools.appfeature.AppFeatureNative;

import java.util.Locale;

/**
 * Stand-in calculator: a family car's yearly insurance from its price: the compulsory cover (950 元), vehicle
 * damage (459 元 + 1.088 % of the price), theft (120 元 + 0.49 % of the price) and their total.
 */
public class InsuranceCardFragment extends AppFeatureNative {

    public InsuranceCardFragment() {
        super(new String[]{"车辆价格（元）"}, new String[]{""});
    }

    @Override
    protected String compute(double[] numbers) {
        double compulsory = 950;
        double damage = 459 + numbers[0] * 0.01088;
        double theft = 120 + numbers[0] * 0.0049;
        return String.format(Locale.CHINA, "交强险：%.2f 元\n车损险：%.2f 元\n盗抢险：%.2f 元\n合计：%.2f 元",
                compulsory, damage, theft, compulsory + damage + theft);
    }
}
