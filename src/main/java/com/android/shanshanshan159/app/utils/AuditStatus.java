package com.android.shanshanshan159.app.utils;

import com.yynet.currency.OnlineConfig;

/**
 * The app's review status, as the online config gives it: audit mode until the config's "audit" key says "false".
 */
public class AuditStatus {

    public static boolean isAudit() {
        return !"false".equals(OnlineConfig.getString("audit", "true"));
    }
}
