package engine.app.server.v2;

import android.content.Context;

/**
 * Stand-in for the engine's remote config and premium state (engine core and its server not
 * available). Strings hold defaults (never null); the plan flags start unpaid and are mirrored from
 * BillingPreference by EngineAppApplication.
 */
public class Slave {
    public static boolean IS_PRO, IS_YEARLY, IS_HALFYEARLY, IS_QUARTERLY, IS_MONTHLY, IS_WEEKLY;

    public static String ETC_1 = "0", ETC_2 = "0", ETC_3 = "0", ETC_4 = "", ETC_5 = "";

    public static String REWARDED_VIDEO_status = "false", REWARDED_VIDEO_start_date = "",
            REWARDED_VIDEO_perdaylimit = "", REWARDED_VIDEO_freeusecount = "";

    public static String INAPP_VIDEO_URL = "", INAPP_THUMB_URL = "", INAPP_TOP_TITLE = "",
            INAPP_BENEFIT_TITLE = "", INAPP_BENEFIT_SUBTITLE = "", INAPP_THEME2_OFFER_ICON = "",
            INAPP_THEME2_PREMIUM_DEFAULT = "", INAPP_IS_SHOW_FEATURE_ICON = "", INAPP_IS_SHOW_ICON = "";

    public static String INAPP_EXPERIMENT_STATUS = "", INAPP_EXPERIMENT_TYPE = "", INAPP_EXPERIMENT_ISTIMER = "",
            INAPP_EXPERIMENT_END_DATE = "0", INAPP_EXPERIMENT_BANNERID = "", INAPP_EXPERIMENT_ID = "";

    public static boolean hasPurchased(Context context) {
        return IS_PRO || IS_YEARLY || IS_HALFYEARLY || IS_QUARTERLY || IS_MONTHLY || IS_WEEKLY;
    }
}
